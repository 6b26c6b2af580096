/*
 * Declares non-suspend storage of hex colors tied to item ids: save with a type, update, query by
 * category or all, and removal by id and color, by category or entirely.
 */
package com.dm.sevenelement.domain.repositories

import com.dm.sevenelement.data.enums.CustomColorItemType
import com.dm.sevenelement.data.models.CustomColor

interface CustomColorRepository {
    fun saveColor(itemId: String, colorHex: String, type: CustomColorItemType)
    fun updateColor(itemId: String, colorHex: String)
    fun getColorsForCategory(categoryId: String): List<CustomColor>
    fun removeColorsForCategory(id: String)
    fun getAllColors(): List<CustomColor>
    fun removeAll()
    fun removeColor(id: String, colorHex: String)
}
