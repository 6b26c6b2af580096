/*
 * Request body pairing a nullable subcategoryId with a nullable regions list under matching keys.
 */
package com.dm.sevenelement.data.models.requests

import com.google.gson.annotations.SerializedName

data class GetSubcategoriesRequest(
    @SerializedName("subcategoryId")
    val subcategoryId: String?,

    @SerializedName("regions")
    val regions: List<String>?
)
