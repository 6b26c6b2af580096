/*
 * Converts a SubCategory to and from the SubCategoryEntity row that stores it. Ids, timestamps,
 * counts and hashKey are copied across, and titles are flattened into four name columns.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.SubCategoryEntity
import com.dm.sevenelement.data.models.SubCategory
import com.dm.sevenelement.data.models.Title

class SubCategoryDBMapper : Mapper<SubCategory, SubCategoryEntity>() {
    /**
     * Each column takes the first title with code en, ru, uk or pl, or else an empty string, and
     * titles in any other code are dropped.
     */
    override fun map(from: SubCategory): SubCategoryEntity {
        return SubCategoryEntity(
            id = from.id,
            createdAt = from.createdAt,
            modifiedAt = from.modifiedAt,
            isCustomizable = from.isCustomizable,
            categoryId = from.categoryId,
            itemsCount = from.itemsCount,
            hashKey = from.hashKey,
            name = from.titles.firstOrNull { it.code == "en" }?.name ?: "",
            nameRus = from.titles.firstOrNull { it.code == "ru" }?.name ?: "",
            nameUkr = from.titles.firstOrNull { it.code == "uk" }?.name ?: "",
            namePl = from.titles.firstOrNull { it.code == "pl" }?.name ?: "",
        )
    }

    /**
     * Titles always return as four entries ordered en, uk, ru, pl, even when names are empty, and
     * an unnamed null is passed by position just before them.
     */
    override fun reverse(to: SubCategoryEntity): SubCategory {
        return SubCategory(
            id = to.id,
            categoryId = to.categoryId,
            createdAt = to.createdAt,
            isCustomizable = to.isCustomizable,
            itemsCount = to.itemsCount,
            modifiedAt = to.modifiedAt,
            hashKey = to.hashKey,
            null,
            titles = listOf(
                Title(code = "en", name = to.name),
                Title(code = "uk", name = to.nameUkr),
                Title(code = "ru", name = to.nameRus),
                Title(code = "pl", name = to.namePl)
            )
        )
    }

}
