/*
 * Manages the subcategory table. Subcategories are listed by parent category and can be saved,
 * re-hashed, looked up or deleted singly, per category or all at once. Saves use REPLACE, so a row
 * with an existing id is overwritten.
 */
package com.dm.sevenelement.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dm.sevenelement.data.database.entities.SubCategoryEntity

@Dao
interface SubCategoryDao {
    /**
     * Unlike ItemDao's list queries, no hash filter applies here. Every subcategory of the
     * category is returned, and the list is empty if there are none.
     */
    @Query("SELECT * FROM subcategory WHERE categoryId = :categoryId")
    fun getAllSubCategories(categoryId: String): List<SubCategoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSubCategories(items: List<SubCategoryEntity>)

    /**
     * Clears subcategories of every category. Their items stay in the item table.
     */
    @Query("DELETE FROM subcategory")
    fun removeAllSubCategories()

    /**
     * Changes only hashKey. When no row has this id, nothing changes.
     */
    @Query("UPDATE subcategory SET hashKey = :hashKey WHERE id = :id")
    fun updateSubCategoryHash(id: String, hashKey: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveOneSubCategory(item: SubCategoryEntity)

    /**
     * Deletes a single subcategory by its own id.
     */
    @Query("DELETE FROM subcategory where id = :id")
    fun removeSubCategory(id: String)

    /**
     * Deletes the subcategory rows of one category. Items in the item table are not touched.
     */
    @Query("DELETE FROM subcategory where categoryId = :categoryId")
    fun removeSubCategoriesOfCategory(categoryId: String)

    /**
     * Returns null when no subcategory has this id.
     */
    @Query("SELECT * FROM subcategory WHERE id = :id LIMIT 1")
    fun getSubCategory(id: String): SubCategoryEntity?

    @Query("SELECT isCustomizable FROM subcategory WHERE id = :subCategoryId")
    fun isSubCategoryCustomizable(subCategoryId: String): Boolean
}
