/*
 * Manages the favorite_item and favorite_category tables. Adding uses REPLACE inserts keyed by id.
 * Removing deletes the row instead of clearing the isFavorite flag. Favorite categories keep their
 * own hashKey, and favorite items keep their own customColor.
 */
package com.dm.sevenelement.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dm.sevenelement.data.database.entities.FavoriteCategoryEntity
import com.dm.sevenelement.data.database.entities.FavoriteItemEntity

@Dao
interface FavoritesDao {

    /**
     * Only rows whose pageName is 'main' are returned. Rows with any other pageName stay in the
     * table but are not read here.
     */
    @Query("SELECT * FROM favorite_item where pageName = 'main'")
    fun getFavoriteItems(): List<FavoriteItemEntity>

    /**
     * Reads the stored isFavorite column of the row with this id.
     */
    @Query("SELECT isFavorite FROM favorite_item where id = :itemId ")
    fun isItemFavorite(itemId: String): Boolean

    @Query("SELECT isFavorite FROM favorite_category where id = :categoryId ")
    fun isCategoryFavorite(categoryId: String): Boolean

    @Query("SELECT * FROM favorite_category")
    fun getFavoriteCategories(): List<FavoriteCategoryEntity>

    /**
     * Deletes the whole row instead of setting isFavorite to false.
     */
    @Query("DELETE FROM favorite_category where id = :categoryId")
    fun removeCategoryFromFavorites(categoryId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCategoryToFavorites(category: FavoriteCategoryEntity)

    @Query("DELETE FROM favorite_item where id = :itemId")
    fun removeItemFromFavorites(itemId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addItemToFavorites(item: FavoriteItemEntity)

    /**
     * Takes favorite categories only. Items are added one at a time through addItemToFavorites.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAllToFavorites(categories: List<FavoriteCategoryEntity>)

    /**
     * favorite_category has its own hashKey column. A hash change made through
     * CategoryDao.updateCategoryHash does not reach it, so this update writes it separately.
     */
    @Query("UPDATE favorite_category SET hashKey = :hashKey where id = :id")
    fun updateCategoryHash(id: String, hashKey: String)

    /**
     * Passing null stores NULL in customColor.
     */
    @Query("UPDATE favorite_item SET customColor = :color where id = :itemId")
    fun setCustomColor(itemId: String, color: String?)
}
