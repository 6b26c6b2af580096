/*
 * Describes one subcategory record that serves both as a Room row in the subcategory table and as
 * a Gson parse target, since most properties carry their JSON key names.
 */
package com.dm.sevenelement.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * name and namePl have no SerializedName, so Gson reads them under their property names.
 */
@Entity(tableName = "subcategory")
data class SubCategoryEntity(
    @PrimaryKey
    val id: String,
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("is_customizable")
    val isCustomizable: Boolean,
    @SerializedName("items_count")
    val itemsCount: Int,
    @SerializedName("modified_at")
    val modifiedAt: String,
    val name: String,
    @SerializedName("ru")
    val nameRus: String,
    @SerializedName("ukr")
    val nameUkr: String,
    @ColumnInfo(defaultValue = "")
    var namePl: String,
    @SerializedName("hash_key")
    val hashKey: String,
) {
}
