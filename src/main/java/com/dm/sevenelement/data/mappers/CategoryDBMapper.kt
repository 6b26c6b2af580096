/*
 * Converts a category between its model, which keeps names as a list of language-coded titles, and
 * its database entity, which keeps one name column per language. map picks titles by code and
 * reverse rebuilds a fixed four-title list, so the two directions agree only for the codes en, ru,
 * uk and pl.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.CategoryEntity
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.data.models.Title

class CategoryDBMapper : Mapper<Category, CategoryEntity>() {
    /**
     * For each language the first matching title wins. A missing language is stored as an empty
     * string, so a later reverse yields a Title with an empty name rather than no title.
     */
    override fun map(from: Category): CategoryEntity {
        return CategoryEntity(
            id = from.id,
            createdAt = from.createdAt,
            imageUrl = from.image,
            bwImageUrl = from.bwImage,
            isCustomizable = from.isCustomizable,
            hashKey = from.hashKey,
            name = from.titles.firstOrNull { it.code == "en" }?.name ?: "",
            itemsCount = from.itemsCount,
            modifiedAt = from.modifiedAt,
            nameRus = from.titles.firstOrNull { it.code == "ru" }?.name ?: "",
            nameUkr = from.titles.firstOrNull { it.code == "uk" }?.name ?: "",
            namePl = from.titles.firstOrNull { it.code == "pl" }?.name ?: "",
            subCategoriesCount = from.subCategoriesCount,
            specialCode = from.specialCode,
            creatorName = from.creatorName,
            creatorUrl = from.creatorUrl
        )
    }

    /**
     * The list is always in the order en, uk, ru, pl, whatever order the original titles had.
     */
    override fun reverse(to: CategoryEntity): Category {
        val titles = listOf(
            Title("en", to.name),
            Title("uk", to.nameUkr),
            Title("ru", to.nameRus),
            Title("pl", to.namePl)
        )
        // The entity has no colour field, so customColor is always null after this conversion.
        return Category(
            id = to.id,
            createdAt = to.createdAt,
            image = to.imageUrl,
            bwImage = to.bwImageUrl,
            isCustomizable = to.isCustomizable,
            hashKey = to.hashKey,
            itemsCount = to.itemsCount,
            modifiedAt = to.modifiedAt,
            subCategoriesCount = to.subCategoriesCount,
            specialCode = to.specialCode,
            creatorName = to.creatorName,
            creatorUrl = to.creatorUrl,
            customColor = null,
            titles = titles
        )
    }

}
