package com.dm.sevenelement.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dm.sevenelement.data.database.entities.CategoryEntity

@Dao
interface CategoryDao {
    @Query("SELECT * FROM CategoryEntity")
    fun getAllCategories(): List<CategoryEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM CategoryEntity WHERE id = :id  LIMIT 1")
    fun getCategory(id: String): CategoryEntity?

    @Query("SELECT isCustomizable FROM CategoryEntity WHERE id = :categoryId")
    fun isCategoryCustomizable(categoryId: String): Boolean

    @Query("DELETE FROM CategoryEntity where id=:id")
    fun removeCategory(id: String)

    /**
     * REPLACE deletes and reinserts any row whose primary key already exists, so the incoming
     * categories overwrite the stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCategories(categories: List<CategoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveOneCategory(categoryEntity: CategoryEntity)

    /**
     * Only the hash column changes. An unknown id updates no rows and raises no error.
     */
    @Query("UPDATE CategoryEntity SET hashKey = :hashKey WHERE id = :id")
    fun updateCategoryHash(id: String, hashKey: String)

    @Query("DELETE FROM CategoryEntity")
    fun removeAllCategories()
}
