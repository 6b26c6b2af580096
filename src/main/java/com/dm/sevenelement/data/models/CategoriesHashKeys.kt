/*
 * Holds one hash key for an object and region, with each field bound to its JSON key through
 * SerializedName.
 */
package com.dm.sevenelement.data.models

import com.google.gson.annotations.SerializedName

class CategoriesHashKeys(
    @SerializedName("id")
    var id: String,
    @SerializedName("object_id")
    var objectId: String,
    @SerializedName("region")
    var region: String,
    @SerializedName("hashkey")
    var hashkey: String
)
