package com.dm.sevenelement.data.database.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake_case keys given in SerializedName; isPl, isCyrillic, isColor, downloaded and
 * favorite have none, so their JSON keys are the property names.
 */
data class FontEntity(
    var id: String,
    @SerializedName("parent_id")
    var parentId: String?,
    var name: String?,
    @SerializedName("file_url")
    var fileUrl: String?,
    @SerializedName("preview_image_url")
    var previewImageUrl: String,
    @SerializedName("is_paid")
    var isPaid: Boolean,
    @SerializedName("is_ru")
    var isRu: Boolean,
    @SerializedName("is_ua")
    var isUa: Boolean,
    @SerializedName("is_en")
    var isEn: Boolean,
    var isPl: Boolean,
    var isCyrillic: Boolean?,
    var isColor: Boolean,
    @SerializedName("item_order")
    var itemOrder: Int,
    var downloaded: Boolean,
    var favorite: Boolean,
    var fullName: String? = null,
    var dateDownload: Long? = null,
    var isUserFont: Boolean = false
)
