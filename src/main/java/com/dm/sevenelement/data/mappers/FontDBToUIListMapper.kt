/*
 * Rebuilds font UI items from flat FontEntity rows. Every row with a null parentId becomes one
 * FontUIItem, and the rows whose parentId equals its id become its styles. Roots and styles keep
 * their input order, and rows whose parent is not in the list are left out. The whole list is
 * scanned once per root, so the work grows with roots times rows.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.data.models.Font
import com.dm.sevenelement.data.models.FontStyle
import com.dm.sevenelement.presentation.models.FontUIItem

class FontDBToUIListMapper : ListMapper<List<FontEntity>, List<FontUIItem>>() {
    override fun map(from: List<FontEntity>): List<FontUIItem> {
        val list = mutableListOf<FontUIItem>()
        from.filter { it.parentId == null }.forEach { fontEntity ->
            val styles = mutableListOf<FontStyle>()
            // Child styles are built from the ten core fields only. For rows [F1, S1 (parent F1),
            // S2 (parent F1), U (root, user font)], the result is F1 with [S1, S2] and U with a
            // single style built from U itself.
            from.filter { it.parentId == fontEntity.id }.forEach { fontStyle ->
                styles.add(
                    FontStyle(
                        fontStyle.id,
                        fontStyle.parentId,
                        fontStyle.fileUrl,
                        fontStyle.previewImageUrl,
                        fontStyle.isPaid,
                        fontStyle.isRu,
                        fontStyle.isUa,
                        fontStyle.isEn,
                        fontStyle.isPl,
                        fontStyle.itemOrder
                    )
                )
            }
            // For user fonts, add the font itself as a style in addition to child styles
            if (fontEntity.isUserFont) {
                // This style reuses the font's own id and null parentId. Unlike the child styles
                // above, it also carries fullName, name and a true flag.
                val defaultStyle = FontStyle(
                    fontEntity.id,
                    fontEntity.parentId,
                    fontEntity.fileUrl,
                    fontEntity.previewImageUrl,
                    fontEntity.isPaid,
                    fontEntity.isRu,
                    fontEntity.isUa,
                    fontEntity.isEn,
                    fontEntity.isPl,
                    fontEntity.itemOrder,
                    fontEntity.fullName,
                    fontEntity.name,
                    true
                )
                styles.add(defaultStyle)
            }
            // A missing name becomes an empty string. The item takes favorite and isUserFont from
            // the row, with a fixed false between them.
            list.add(
                FontUIItem(
                    Font(
                        fontEntity.id,
                        fontEntity.name ?: "",
                        null,
                        fontEntity.previewImageUrl,
                        fontEntity.isPaid,
                        fontEntity.isRu,
                        fontEntity.isUa,
                        fontEntity.isEn,
                        fontEntity.isPl,
                        fontEntity.isCyrillic,
                        fontEntity.itemOrder,
                        styles,
                        fontEntity.downloaded,
                        fontEntity.fullName,
                        fontEntity.dateDownload
                    ),
                    fontEntity.favorite,
                    false,
                    fontEntity.isUserFont
                )
            )
        }
        return list
    }

    override fun reverse(to: List<FontUIItem>): List<FontEntity> {
        throw NotImplementedError("Not Implemented yet")
    }

}
