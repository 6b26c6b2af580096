package com.dm.sevenelement.data.database.entities

import com.google.gson.annotations.SerializedName

/**
 * Unannotated id and paid are read under their property names. customColor is the only field
 * declared nullable.
 */
data class FavoriteItemEntity(
    var id: String,
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("subcategory_id")
    val subCategoryId: String,
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("modified_at")
    var modifiedAt: String,
    @SerializedName("image")
    var imageUrl: String,
    var paid: Boolean,
    @SerializedName("preview_image")
    var previewImage: String,
    @SerializedName("is_customizable")
    var isCustomizable: Boolean,
    @SerializedName("custom_color")
    var customColor: String?,
)
