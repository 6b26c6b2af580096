/*
 * Stores category hash rows. Each row has its own id and points to a category through object_id.
 */
package com.dm.sevenelement.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dm.sevenelement.data.database.entities.CategoryHashEntity

@Dao
interface CategoryHashDao {

    @Query("SELECT * FROM category_hash")
    fun getAllCategoriesHash(): List<CategoryHashEntity>

    /**
     * Filters on object_id, not id, so one category can return several hash rows.
     */
    @Query("SELECT * FROM category_hash WHERE object_id = :id")
    fun getHashByCategoryId(id: String): List<CategoryHashEntity>

    @Query("SELECT * FROM category_hash WHERE id = :id LIMIT 1")
    fun getHashById(id: String): CategoryHashEntity

    /**
     * A row whose id already exists is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCategoriesHashes(categories: List<CategoryHashEntity>)

    /**
     * Clears the whole table, across every category.
     */
    @Query("DELETE FROM category_hash")
    fun removeAllCategoriesHash()
}
