package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.data.models.Font
import com.dm.sevenelement.presentation.models.FontUIItem

class ColorFontDBToUIListMapper : ListMapper<List<FontEntity>, List<FontUIItem>>() {
    override fun map(from: List<FontEntity>):  List<FontUIItem> {
        return from.map {
            // Every item is marked as colour, and favorite and downloaded come from the entity. A
            // null name becomes an empty string, and the positional 0 is the same for every item.
            FontUIItem(
                font = Font(
                    id = it.id,
                    name = it.name ?: "",
                    fileUrl = it.fileUrl,
                    previewImageUrl = it.previewImageUrl,
                    isPaid = it.isPaid,
                    isRu = it.isRu,
                    isUa = it.isUa,
                    isEn = it.isEn,
                    isPl = it.isPl,
                    isCyrillic = it.isCyrillic,
                    0,
                    isDownloaded = it.downloaded
                ),
                isFavorite = it.favorite,
                isColor = true
            )
        }
    }

    override fun reverse(to: List<FontUIItem>): List<FontEntity> {
        throw NotImplementedError("Not Implemented yet")
    }
}
