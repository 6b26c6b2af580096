package com.dm.sevenelement.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A row exists only while the category is a favourite; isFavorite is stored as true.
 */
@Entity(tableName = "favorite_category")
data class FavoriteCategoryEntity(
    @PrimaryKey
    var id: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("image")
    var imageUrl: String,
    @ColumnInfo(name = "bwImage", defaultValue = "")
    var bwImageUrl: String,
    @SerializedName("is_customizable")
    var isCustomizable: Boolean,
    @SerializedName("items\u0421ount")
    var itemsCount: Int,
    @SerializedName("modified_at")
    val modifiedAt: String,
    var name: String,
    @SerializedName("ru")
    var nameRus: String,
    @SerializedName("ukr")
    var nameUkr: String,
    @ColumnInfo(defaultValue = "")
    var namePl: String,
    @SerializedName("subcategories\u0421ount")
    var subCategoriesCount: Int,
    @SerializedName("hash_key")
    val hashKey: String,
    @ColumnInfo(name = "special_code", defaultValue = "")
    val specialCode: String,
    @ColumnInfo(name = "creator_name", defaultValue = "")
    val creatorName: String,
    @ColumnInfo(name = "creator_url", defaultValue = "")
    val creatorUrl: String,
    var isFavorite: Boolean = true
)
