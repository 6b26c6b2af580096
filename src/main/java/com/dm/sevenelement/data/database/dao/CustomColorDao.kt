package com.dm.sevenelement.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dm.sevenelement.data.database.entities.CustomColorEntity

@Dao
interface CustomColorDao {

    @Query("SELECT * FROM CustomColorEntity")
    fun getAllColors(): List<CustomColorEntity>

    @Query("SELECT * FROM CustomColorEntity WHERE itemId = :itemId")
    fun getColorsForItem(itemId: String): List<CustomColorEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveColor(item: CustomColorEntity)

    /**
     * Removes only rows that match both the item and the exact hex string. SQLite's default
     * comparison is case-sensitive.
     */
    @Query("DELETE FROM CustomColorEntity WHERE itemId = :itemId AND hexColor = :colorHex")
    fun removeColorForItem(itemId: String, colorHex: String)

    @Query("DELETE FROM CustomColorEntity WHERE itemId = :itemId")
    fun removeAllColorsForItem(itemId: String)

    @Query("DELETE FROM CustomColorEntity")
    fun removeAll()

    /**
     * Sets every stored color of the item to the same value. It does not change a single color.
     */
    @Query("UPDATE CustomColorEntity SET hexColor = :newColor WHERE itemId = :itemId")
    fun updateColor(itemId: String, newColor: String)
}
