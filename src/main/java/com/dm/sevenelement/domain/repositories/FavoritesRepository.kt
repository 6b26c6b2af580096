/*
 * Declares favorite items and categories, with add, remove, membership checks and lists, plus a
 * custom color per item and a category hash save.
 */
package com.dm.sevenelement.domain.repositories

import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.data.models.Item

interface FavoritesRepository {
    /**
     * The color is nullable here, while removeCustomColor is a separate call.
     */
    suspend fun setCustomColor(itemId: String, color: String?)
    suspend fun removeCustomColor(itemId: String)
    suspend fun addItemToFavorites(item: Item)
    suspend fun removeItemFromFavorites(itemId: String)
    suspend fun isItemFavorite(itemId: String): Boolean
    suspend fun isCategoryFavorite(categoryId: String): Boolean
    suspend fun getFavoriteItems(): List<Item>
    suspend fun getFavoriteCategories(): List<Category>
    suspend fun addCategoryToFavorites(category: Category)
    /**
     * Takes the whole list of favorite categories at once, unlike the single add and remove calls.
     */
    suspend fun updateAllFavoriteCategories(favs: List<Category>)
    suspend fun removeCategoryFromFavorites(categoryId: String)
    suspend fun saveCategoryHashToDB(categoryId: String, categoryHash: String)
}
