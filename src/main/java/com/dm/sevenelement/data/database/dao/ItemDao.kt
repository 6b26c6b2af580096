/*
 * Manages the item table. Each row is tagged with a hash_key, and the two list queries match both
 * the parent id and that hash, so rows saved under an older hash drop out of those results. Rows
 * can be re-tagged one at a time or deleted by category or by id.
 */
package com.dm.sevenelement.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dm.sevenelement.data.database.entities.ItemEntity

@Dao
interface ItemDao {

    /**
     * Items must match both columns. Rows saved with hash_key "a" are not returned when the query
     * passes "b", and the list is empty if no row matches.
     */
    @Query("SELECT * FROM item WHERE categoryId = :categoryId AND hash_key = :categoryHash")
    fun getItemsOfCategory(categoryId: String, categoryHash: String): List<ItemEntity>

    /**
     * Uses the same hash rule as getItemsOfCategory, but filters by subCategoryId.
     */
    @Query("SELECT * FROM item WHERE subCategoryId = :subCategoryId AND hash_key =:hashKey")
    fun getItemsOfSubCategory(subCategoryId: String, hashKey: String): List<ItemEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveItems(items: List<ItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveOneItem(item: ItemEntity)

    /**
     * Deletes every item of the category, whatever its hash_key.
     */
    @Query("DELETE FROM item where categoryId=:categoryId")
    fun removeItemsOfCategory(categoryId: String)

    @Query("DELETE FROM item where id=:id")
    fun removeItem(id: String)

    /**
     * Re-tags one row so that list queries passing the new hash return it again.
     */
    @Query("UPDATE item SET hash_key = :hashKey WHERE id = :id")
    fun updateHashKeyForItem(id: String, hashKey: String)

    /**
     * Returns null when no item has this id.
     */
    @Query("SELECT * FROM item WHERE id = :id LIMIT 1")
    fun getItem(id: String): ItemEntity?

    @Query("DELETE FROM item")
    fun removeAllItems()
}
