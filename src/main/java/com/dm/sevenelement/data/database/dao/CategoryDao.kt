/*
 * Queries and writes the category table. Categories are matched by id, and REPLACE inserts
 * overwrite any row with the same primary key.
 */
package com.dm.sevenelement.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dm.sevenelement.data.database.entities.CategoryEntity

@Dao
interface CategoryDao {
    @Query("SELECT * FROM category")
    fun getAllCategories(): List<CategoryEntity>

    /**
     * Returns null when no category has this id.
     */
    @Query("SELECT * FROM category WHERE id = :id  LIMIT 1")
    fun getCategory(id: String): CategoryEntity?

    @Query("SELECT isCustomizable FROM category WHERE id = :categoryId")
    fun isCategoryCustomizable(categoryId: String): Boolean

    /**
     * Deletes only the category row. Its items and subcategories are removed separately, through
     * ItemDao and SubCategoryDao.
     */
    @Query("DELETE FROM category where id=:id")
    fun removeCategory(id: String)

    /**
     * A row whose primary key already exists is replaced whole, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCategories(categories: List<CategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveOneCategory(categoryEntity: CategoryEntity)

    /**
     * Changes only hashKey. When no row has this id, nothing changes.
     */
    @Query("UPDATE category SET hashKey = :hashKey WHERE id = :id")
    fun updateCategoryHash(id: String, hashKey: String)

    @Query("DELETE FROM category")
    fun removeAllCategories()
}
