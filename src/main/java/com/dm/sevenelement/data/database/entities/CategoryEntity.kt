/*
 * Maps one category both as a row of the Room table "category" and as a record that Gson parses
 * from JSON. Where a JSON key differs from the column name, SerializedName and ColumnInfo each
 * name their own key, and unannotated properties use their own name for both.
 */
package com.dm.sevenelement.data.database.entities

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Rows are keyed by "order", which Room fills in on insert when it is null, while id has a unique
 * index. A second row with an existing id therefore conflicts with the stored one. Columns with a
 * defaultValue get that value in the table schema.
 */
@Entity(tableName = "category", indices = [Index(value = ["id"], unique = true)])
data class CategoryEntity(
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "order")
	var order: Long? = null,
	@NonNull
	var id: String,
	@SerializedName("created_at")
	@ColumnInfo(name = "createdAt")
	val createdAt: String,
	@SerializedName("image")
	@ColumnInfo(name = "imageUrl")
	var imageUrl: String,
	@ColumnInfo(name = "bwImage", defaultValue = "")
	var bwImageUrl: String,
	@SerializedName("is_customizable")
	@ColumnInfo(name = "isCustomizable")
	var isCustomizable: Boolean,
	@SerializedName("items\u0421ount")
	@ColumnInfo(name = "itemsCount") var itemsCount: Int,
	@SerializedName("modified_at")
	@ColumnInfo(name = "modifiedAt")
	val modifiedAt: String,
	var name: String,
	@SerializedName("ru")
	@ColumnInfo(name = "nameRus")
	var nameRus: String,
	@SerializedName("ukr")
	@ColumnInfo(name = "nameUkr")
	var nameUkr: String,
	@ColumnInfo(name = "namePl", defaultValue = "")
	var namePl: String,
	@SerializedName("subcategories\u0421ount")
	@ColumnInfo(name = "subCategoriesCount") var subCategoriesCount: Int,
	@SerializedName("hash_key")
	@ColumnInfo(name = "hashKey") val hashKey: String,
	@ColumnInfo(name = "special_code", defaultValue = "")
	val specialCode: String,
    @ColumnInfo(name = "creator_name", defaultValue = "")
    val creatorName: String,
    @ColumnInfo(name = "creator_url", defaultValue = "")
    val creatorUrl: String,
)
