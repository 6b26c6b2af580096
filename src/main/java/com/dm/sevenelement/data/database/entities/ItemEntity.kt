/*
 * Defines a row of the Room table item that Gson also fills. SerializedName maps keys such as
 * category_id, while the Room columns keep names like categoryId.
 */
package com.dm.sevenelement.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * hashKey has no Kotlin default, so every construction must pass it. Its empty defaultValue
 * applies only in SQL.
 */
@Entity(tableName = "item")
data class ItemEntity (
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
    @ColumnInfo(name = "hash_key", defaultValue = "")
    var hashKey: String,
)
