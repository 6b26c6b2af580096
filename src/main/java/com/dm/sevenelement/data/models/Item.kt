package com.dm.sevenelement.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One piece of content of a category or subcategory, read from the items endpoints. customColor is
 * not sent by the server; it is set on the client when the item is recoloured.
 */
@Parcelize
data class Item(
    val id: String,
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("subcategory_id")
    val subCategoryId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("modified_at")
    val modifiedAt: String,
    @SerializedName("image")
    val image: String,
    val paid: Boolean,
    @SerializedName("preview_image")
    val previewImage: String,
    @SerializedName("is_customizable")
    val isCustomizable: Boolean,
    var customColor: String?
) : Parcelable
