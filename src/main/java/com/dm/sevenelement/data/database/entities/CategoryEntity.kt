package com.dm.sevenelement.data.database.entities

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class CategoryEntity(
	@ColumnInfo(name = "order")
	var order: Long? = null,
	@PrimaryKey
	@NonNull
	var id: String,
	@SerializedName("created_at")
	@ColumnInfo(name = "created_at")
	val createdAt: String,
	@SerializedName("image")
	@ColumnInfo(name = "image_url")
	var imageUrl: String,
	var bwImageUrl: String,
	@SerializedName("is_customizable")
	@ColumnInfo(name = "is_customizable")
	var isCustomizable: Boolean,
	@SerializedName("items\u0421ount")
	@ColumnInfo(name = "items_count") var itemsCount: Int,
	@SerializedName("modified_at")
	@ColumnInfo(name = "modified_at")
	val modifiedAt: String,
	var name: String,
	@SerializedName("ru")
	@ColumnInfo(name = "name_rus")
	var nameRus: String,
	@SerializedName("ukr")
	@ColumnInfo(name = "name_ukr")
	var nameUkr: String,
	@ColumnInfo(name = "name_pl")
	var namePl: String,
	@SerializedName("subcategories\u0421ount")
	@ColumnInfo(name = "subcategories_count") var subCategoriesCount: Int,
	@SerializedName("hash_key")
	@ColumnInfo(name = "hash_key") val hashKey: String,
	val specialCode: String,
    val creatorName: String,
    val creatorUrl: String,
)
