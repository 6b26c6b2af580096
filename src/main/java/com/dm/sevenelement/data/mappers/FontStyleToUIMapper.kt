/*
 * Wraps a FontStyle in a StyleUIItem that always starts unselected, keeping the style object
 * itself as the item's style.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.models.FontStyle
import com.dm.sevenelement.presentation.models.StyleUIItem

class FontStyleToUIMapper : Mapper<FontStyle, StyleUIItem>() {
    override fun map(from: FontStyle): StyleUIItem {
        return StyleUIItem(
            style = from,
            isSelected = false
        )
    }

    override fun reverse(to: StyleUIItem): FontStyle {
        throw NotImplementedError("Not Implemented yet")
    }

}
