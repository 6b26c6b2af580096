package com.dm.sevenelement.data.models

import com.dm.sevenelement.data.database.entities.FontEntity

/**
 * A font file the user imported. fullName is the file name in the fonts cache folder (with its
 * extension), name the same without the extension.
 */
data class FontUser(
    val id: String,
    val name: String,
    val fullName: String,
    val dateDownload: Long,
    val isUserFont: Boolean
)

/**
 * The file is already on disk, so the row is stored as downloaded. fileUrl holds the file name,
 * which FileDownloader resolves inside the fonts cache folder.
 */
fun FontUser.toDb(): FontEntity = FontEntity(
    id = id,
    parentId = null,
    name = name,
    fileUrl = fullName,
    previewImageUrl = "",
    isPaid = false,
    isRu = false,
    isUa = false,
    isEn = false,
    isPl = false,
    isCyrillic = null,
    isColor = false,
    itemOrder = 0,
    downloaded = true,
    favorite = false,
    fullName = fullName,
    dateDownload = dateDownload,
    isUserFont = isUserFont
)
