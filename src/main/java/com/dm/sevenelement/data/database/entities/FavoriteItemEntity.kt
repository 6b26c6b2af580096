package com.dm.sevenelement.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Unannotated id and paid are read under their property names. customColor is the only field
 * declared nullable. pageName and isFavorite keep their defaults ('main', true) for every stored
 * favourite.
 */
@Entity(tableName = "favorite_item")
data class FavoriteItemEntity(
    @PrimaryKey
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
    var pageName: String = "main",
    var isFavorite: Boolean = true,
)
