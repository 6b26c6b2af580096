/*
 * Turns a colour font model into a font database row, copying the name, file and preview URLs, the
 * paid flag and the language flags.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.data.models.ColorFont

class ColorFontDBMapper : Mapper<ColorFont, FontEntity>() {
    override fun map(from: ColorFont): FontEntity {
        // parentId is always null here. The last four positional arguments are fixed constants,
        // matched by FontEntity's parameter order.
        return FontEntity(
            id = from.id,
            parentId = null,
            name = from.name,
            fileUrl = from.fileUrl,
            previewImageUrl = from.previewImageUrl,
            isPaid = from.isPaid,
            isRu = from.isRu,
            isUa = from.isUa,
            isEn = from.isEn,
            isPl = from.isPl,
            isCyrillic = from.isCyrillic,
            true,
            0,
            false,
            false
        )
    }

    /**
     * Throws NotImplementedError for any input, so conversion works only from ColorFont to
     * FontEntity.
     */
    override fun reverse(to: FontEntity): ColorFont {
        throw NotImplementedError("Not implemented")
    }
}
