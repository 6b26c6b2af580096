/*
 * Flattens one FontResponse into the FontEntity rows that store it: one row for the font, then one
 * row per style. FontDBToUIListMapper later regroups these rows by parent id.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.data.models.FontResponse

class FontDBMapper : Mapper<FontResponse, List<FontEntity>>() {
    override fun map(from: FontResponse): List<FontEntity> {
        val list = mutableListOf<FontEntity>()
        // The font row goes first and passes null where style rows pass their parentId, which
        // marks it as a root. It also passes null where style rows pass their file URL.
        list.add(
            FontEntity(
                from.font.id,
                null,
                from.font.name,
                null,
                from.font.previewImageUrl,
                from.font.isPaid,
                from.font.isRu,
                from.font.isUa,
                from.font.isEn,
                from.font.isPl,
                from.font.isCyrillic,
                false,
                from.font.itemOrder,
                false,
                false
            )
        )
        // Styles follow in response order, so a response with two styles yields three rows. Style
        // rows pass null where the font row passes isCyrillic.
        from.styles.forEach { style ->
            list.add(
                FontEntity(
                    style.id,
                    style.parentId,
                    null,
                    style.fileUrl,
                    style.previewImageUrl,
                    style.isPaid,
                    style.isRu,
                    style.isUa,
                    style.isEn,
                    style.isPl,
                    null,
                    false,
                    style.itemOrder,
                    false,
                    false
                )
            )
        }
        return list
    }

    override fun reverse(to: List<FontEntity>): FontResponse {
        throw NotImplementedError("Not implemented")
    }

}
