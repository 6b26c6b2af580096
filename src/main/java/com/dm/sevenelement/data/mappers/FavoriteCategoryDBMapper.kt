/*
 * Converts a Category to and from the FavoriteCategoryEntity row that stores it. Ids, timestamps,
 * image URLs, counts and creator fields are copied straight across, while localized titles are
 * flattened into four name columns, so map and reverse are not exact inverses.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.FavoriteCategoryEntity
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.data.models.Title

/**
 * Mapper to convert Category to FavoriteCategoryEntity
 */
class FavoriteCategoryDBMapper : Mapper<Category, FavoriteCategoryEntity>() {
    
    /**
     * Each name column takes the first title with the matching code, or an empty string if there
     * is none, and titles in any other code are dropped. For titles [en "Cats", de "Katzen"], name
     * becomes "Cats" and the other three columns are empty.
     */
    override fun map(from: Category): FavoriteCategoryEntity {
        return FavoriteCategoryEntity(
            id = from.id,
            createdAt = from.createdAt,
            imageUrl = from.image,
            bwImageUrl = from.bwImage,
            isCustomizable = from.isCustomizable,
            itemsCount = from.itemsCount,
            modifiedAt = from.modifiedAt,
            name = from.titles.firstOrNull { it.code == "en" }?.name ?: "",
            nameRus = from.titles.firstOrNull { it.code == "ru" }?.name ?: "",
            nameUkr = from.titles.firstOrNull { it.code == "uk" }?.name ?: "",
            namePl = from.titles.firstOrNull { it.code == "pl" }?.name ?: "",
            subCategoriesCount = from.subCategoriesCount,
            hashKey = from.hashKey,
            specialCode = from.specialCode,
            creatorName = from.creatorName,
            creatorUrl = from.creatorUrl
        )
    }

    /**
     * Titles always come back as four entries ordered en, uk, ru, pl, even when a name is empty,
     * so the Cats example above returns with three empty titles and no de entry. The unnamed null
     * is passed by position between creatorUrl and titles.
     */
    override fun reverse(to: FavoriteCategoryEntity): Category {
        return Category(
            id = to.id,
            createdAt = to.createdAt,
            image = to.imageUrl,
            bwImage = to.bwImageUrl,
            isCustomizable = to.isCustomizable,
            itemsCount = to.itemsCount,
            modifiedAt = to.modifiedAt,
            subCategoriesCount = to.subCategoriesCount,
            hashKey = to.hashKey,
            specialCode = to.specialCode,
            creatorName = to.creatorName,
            creatorUrl = to.creatorUrl,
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
