package com.dm.sevenelement.data.models

/**
 * Error body the server sends with a failed HTTP call.
 */
data class ServerErrorApiModel(
    val errorCode: String?,
    val message: String?
)
