/*
 * Defines a row of the Room table font that also serves as a Gson model. SerializedName sets only
 * the JSON key, such as file_url. Room takes column names from the property names, such as
 * fileUrl, unless ColumnInfo renames them, as with is_pl.
 */
package com.dm.sevenelement.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * fullName, dateDownload and isUserFont have Kotlin defaults, so callers may omit them. Each
 * ColumnInfo defaultValue sets only the SQL column default, and isCyrillic stays nullable even
 * though its column defaults to false.
 */
@Entity(tableName = "font")
data class FontEntity(
    @PrimaryKey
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
    @ColumnInfo(name = "is_pl", defaultValue = "false")
    var isPl: Boolean,
    @ColumnInfo(name = "is_cyrillic", defaultValue = "false")
    var isCyrillic: Boolean?,
    @ColumnInfo(name = "is_color", defaultValue = "false")
    var isColor: Boolean,
    @SerializedName("item_order")
    var itemOrder: Int,
    var downloaded: Boolean,
    var favorite: Boolean,
    @ColumnInfo(name = "full_name", defaultValue = "NULL")
    var fullName: String? = null,
    @ColumnInfo(name = "date_download", defaultValue = "NULL")
    var dateDownload: Long? = null,
    @ColumnInfo(name = "is_user_font", defaultValue = "false")
    var isUserFont: Boolean = false
)
