/*
 * Keeps the custom colors saved per item in custom_color. Each row pairs an item_id with a
 * color_hex, so one item can have many rows.
 */
package com.dm.sevenelement.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dm.sevenelement.data.database.entities.CustomColorEntity

@Dao
interface CustomColorDao {

    @Query("SELECT * FROM custom_color")
    fun getAllColors(): List<CustomColorEntity>

    /**
     * Returns an empty list when the item has no saved colors.
     */
    @Query("SELECT * FROM custom_color WHERE item_id = :itemId")
    fun getColorsForItem(itemId: String): List<CustomColorEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveColor(item: CustomColorEntity)

    /**
     * Deletes only rows that match both values. SQLite compares text case-sensitively by default,
     * so the hex must match exactly as it was saved.
     */
    @Query("DELETE FROM custom_color WHERE item_id = :itemId AND color_hex = :colorHex")
    fun removeColorForItem(itemId: String, colorHex: String)

    @Query("DELETE FROM custom_color WHERE item_id = :itemId")
    fun removeAllColorsForItem(itemId: String)

    @Query("DELETE FROM custom_color")
    fun removeAll()

    /**
     * Rewrites every row of the item, not one chosen color. An item with three color rows ends up
     * with three rows holding newColor.
     */
    @Query("UPDATE custom_color SET color_hex = :newColor WHERE item_id = :itemId")
    fun updateColor(itemId: String, newColor: String)
}
