package com.dm.sevenelement.data.database.entities

import com.google.gson.annotations.SerializedName

data class FavoriteCategoryEntity(
    var id: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("image")
    var imageUrl: String,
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
    var namePl: String,
    @SerializedName("subcategories\u0421ount")
    var subCategoriesCount: Int,
    @SerializedName("hash_key")
    val hashKey: String,
    val specialCode: String,
    val creatorName: String,
    val creatorUrl: String
)
