package com.dm.sevenelement.domain.repositories

import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.data.models.Item

interface FavoritesRepository {
    /**
     * Custom colours are keyed by item id.
     */
    suspend fun setCustomColor(itemId: String, color: String)
    suspend fun removeCustomColor(itemId: String)
    suspend fun addItemToFavorites(item: Item)
    suspend fun removeItemFromFavorites(itemId: String)
    suspend fun isItemFavorite(itemId: String): Boolean
    suspend fun isCategoryFavorite(categoryId: String): Boolean
    /**
     * Both lists are returned as mutable, so callers may change them in place.
     */
    suspend fun getFavoriteItems(): MutableList<Item>
    suspend fun getFavoriteCategories(): MutableList<Category>
    suspend fun addCategoryToFavorites(category: Category)
    suspend fun updateAllFavoriteCategories(favs: List<Category>)
    suspend fun removeCategoryFromFavorites(categoryId: String)
    /**
     * CategoryRepository declares the same signature.
     */
    suspend fun saveCategoryHashToDB(categoryId: String, categoryHash: String)
}
