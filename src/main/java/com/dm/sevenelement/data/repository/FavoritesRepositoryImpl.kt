/*
 * Stores and reads favorite categories and items, plus per-item custom colors and per-category
 * hashes, through the favorites DAO of the injected database. Whole models are converted to
 * database form with one of two mappers before writing, and DAO results are converted back with
 * the same mapper's reverse. Every method is a suspend function making a single DAO call, and the
 * class keeps no state beyond its dependencies.
 */
package com.dm.sevenelement.data.repository

import com.dm.sevenelement.data.database.Database
import com.dm.sevenelement.data.mappers.FavoriteCategoryDBMapper
import com.dm.sevenelement.data.mappers.FavoriteItemDBMapper
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.data.models.Item
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FavoritesRepositoryImpl : FavoritesRepository, KoinComponent {
    /**
     * Resolved from Koin on first access, so a Database must be registered before any method here
     * is called.
     */
    private val dbService by inject<Database>()
    private val favoriteCategoryDBMapper = FavoriteCategoryDBMapper()
    private val favoriteItemDBMapper = FavoriteItemDBMapper()

    override suspend fun addCategoryToFavorites(category: Category) {
        dbService.favoritesDao.addCategoryToFavorites(favoriteCategoryDBMapper.map(category))
    }

    override suspend fun removeCategoryFromFavorites(categoryId: String) {
        dbService.favoritesDao.removeCategoryFromFavorites(categoryId)
    }

    override suspend fun getFavoriteCategories(): List<Category> {
        // The DAO rows come back in database form and are turned into Category models by one
        // reverse call on the whole list.
        return favoriteCategoryDBMapper.reverse(dbService.favoritesDao.getFavoriteCategories())
    }

    override suspend fun addItemToFavorites(item: Item) {
        dbService.favoritesDao.addItemToFavorites(favoriteItemDBMapper.map(item))
    }

    override suspend fun removeItemFromFavorites(itemId: String) {
        dbService.favoritesDao.removeItemFromFavorites(itemId)
    }

    override suspend fun getFavoriteItems(): List<Item> {
        return favoriteItemDBMapper.reverse(dbService.favoritesDao.getFavoriteItems())
    }

    override suspend fun updateAllFavoriteCategories(favs: List<Category>) {
        // Maps the entire list and writes it with one addAllToFavorites call rather than one call
        // per category.
        dbService.favoritesDao.addAllToFavorites(favoriteCategoryDBMapper.map(favs))
    }

    override suspend fun isCategoryFavorite(categoryId: String): Boolean {
        return dbService.favoritesDao.isCategoryFavorite(categoryId)
    }

    override suspend fun isItemFavorite(itemId: String): Boolean {
        return dbService.favoritesDao.isItemFavorite(itemId)
    }

    override suspend fun setCustomColor(itemId: String, color: String?) {
        dbService.favoritesDao.setCustomColor(itemId, color)
    }

    override suspend fun removeCustomColor(itemId: String) {
        // Clears the color by passing null to the same DAO call that setCustomColor uses.
        dbService.favoritesDao.setCustomColor(itemId, null)
    } 
    
    override suspend fun saveCategoryHashToDB(categoryId: String, categoryHash: String) {
        dbService.favoritesDao.updateCategoryHash(categoryId, categoryHash)
    }
}
