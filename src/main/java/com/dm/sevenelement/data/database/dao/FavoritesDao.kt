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
     * Returns only rows whose pageName is 'main'. Favorites stored under other page names are
     * never read here.
     */
    @Query("SELECT * FROM FavoriteItemEntity where pageName = 'main'")
    fun getFavoriteItems(): List<FavoriteItemEntity>

    /**
     * When no row exists for the item, Room returns false.
     */
    @Query("SELECT isFavorite FROM FavoriteItemEntity where itemId = :itemId ")
    fun isItemFavorite(itemId: String): Boolean

    @Query("SELECT isFavorite FROM FavoriteCategoryEntity where categoryId = :categoryId ")
    fun isCategoryFavorite(categoryId: String): Boolean

    @Query("SELECT * FROM FavoriteCategoryEntity")
    fun getFavoriteCategories(): List<FavoriteCategoryEntity>

    @Query("DELETE FROM FavoriteCategoryEntity where categoryId = :categoryId")
    fun removeCategoryFromFavorites(categoryId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCategoryToFavorites(category: FavoriteCategoryEntity)

    /**
     * The row is deleted rather than having isFavorite cleared, so isItemFavorite then finds no
     * row.
     */
    @Query("DELETE FROM FavoriteItemEntity where itemId = :itemId")
    fun removeItemFromFavorites(itemId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addItemToFavorites(item: FavoriteItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAllToFavorites(categories: List<FavoriteCategoryEntity>)

    @Query("UPDATE FavoriteCategoryEntity SET categoryHashKey = :hashKey where categoryId = :id")
    fun updateCategoryHash(id: String, hashKey: String)

    /**
     * Changes existing favorite rows only and never creates one.
     */
    @Query("UPDATE FavoriteItemEntity SET customColor = :color where itemId = :itemId")
    fun setCustomColor(itemId: String, color: String)
}
