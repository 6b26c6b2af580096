package com.dm.sevenelement.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dm.sevenelement.data.database.entities.FontEntity

@Dao
interface FontDao {

    /**
     * 'colorFonts' and 'regularFonts' split the table. A font with any other type appears in
     * neither list query.
     */
    @Query("SELECT * FROM FontEntity WHERE type = 'colorFonts'")
    fun getAllColorFonts(): List<FontEntity>

    @Query("SELECT * FROM FontEntity WHERE id = :fontId LIMIT 1")
    fun getFont(fontId: String): FontEntity?

    @Query("SELECT * FROM FontEntity WHERE parentId = :fontId ORDER BY id")
    fun getFontStyles(fontId: String): List<FontEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFont(font: FontEntity)

    /**
     * Removes the font's own row by id. deleteFont below removes its style rows instead.
     */
    @Query("DELETE FROM FontEntity WHERE id = :fontId")
    fun removeFont(fontId: String)

    /**
     * Deletes rows whose parentId equals fontId, which leaves the parent font row in place.
     */
    @Query("DELETE FROM FontEntity WHERE parentId = :fontId")
    fun deleteFont(fontId: String)

    /**
     * Stored as 1. No query here sets it back to 0.
     */
    @Query("UPDATE FontEntity SET isDownloaded = 1 where id = :fontId")
    fun markFontAsDownloaded(fontId: String)

    @Query("SELECT * FROM FontEntity WHERE type = 'regularFonts'")
    fun getAllRegularFonts(): List<FontEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFonts(fonts: List<FontEntity>)

    @Query("DELETE FROM FontEntity WHERE type = 'colorFonts'")
    fun removeAllColorFonts()

    /**
     * Clears the 'regularFonts' rows, the same set that getAllRegularFonts reads.
     */
    @Query("DELETE FROM FontEntity WHERE type = 'regularFonts'")
    fun removeAllGeneralFonts()

    @Query("UPDATE FontEntity SET isFavorite = :favorite WHERE id = :fontId ")
    fun setFavorite(fontId: String, favorite: Boolean)
}
