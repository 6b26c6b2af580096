/*
 * Request body with a nullable categoryId and regions list, sent under matching JSON keys.
 */
package com.dm.sevenelement.data.models.requests

import com.google.gson.annotations.SerializedName

data class GetCategoriesRequest(
    @SerializedName("categoryId")
    val categoryId: String?,

    @SerializedName("regions")
    val regions: List<String>?
)
