/*
 * Request body carrying only a nullable regions list, serialised under "regions".
 */
package com.dm.sevenelement.data.models.requests

import com.google.gson.annotations.SerializedName

data class GetHashKeysRequest(
    @SerializedName("regions")
    val regions: List<String>?
)
