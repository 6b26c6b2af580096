/*
 * Manages the font table, where is_color divides rows into color fonts and regular fonts, and
 * parentId links style rows to their font. Lists can be replaced with saveFonts and cleared per
 * kind. Single rows are updated for the downloaded and favorite flags.
 */
package com.dm.sevenelement.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dm.sevenelement.data.database.entities.FontEntity

@Dao
interface FontDao {

    /**
     * is_color = 1 and is_color = 0 split the table between the two list queries.
     */
    @Query("SELECT * FROM font WHERE is_color = 1")
    fun getAllColorFonts(): List<FontEntity>

    /**
     * Returns null when no font has this id.
     */
    @Query("SELECT * FROM font WHERE id = :fontId LIMIT 1")
    fun getFont(fontId: String): FontEntity?

    @Query("SELECT * FROM font WHERE parentId = :fontId ORDER BY id")
    fun getFontStyles(fontId: String): List<FontEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFont(font: FontEntity)

    /**
     * Deletes only the row with this id. Rows whose parentId points to it remain until deleteFont
     * runs.
     */
    @Query("DELETE FROM font WHERE id = :fontId")
    fun removeFont(fontId: String)

    /**
     * Deletes the style rows whose parentId is fontId. The row whose own id is fontId is kept, so
     * removing a font completely needs removeFont as well.
     */
    @Query("DELETE FROM font WHERE parentId = :fontId")
    fun deleteFont(fontId: String)

    /**
     * Sets downloaded to 1 for a single row. An unknown id changes nothing.
     */
    @Query("UPDATE font SET downloaded = 1 where id = :fontId")
    fun markFontAsDownloaded(fontId: String)

    @Query("SELECT * FROM font WHERE is_color = 0")
    fun getAllRegularFonts(): List<FontEntity>

    /**
     * Rows with existing ids are replaced, including their downloaded and favorite values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFonts(fonts: List<FontEntity>)

    /**
     * Clears the is_color = 1 rows, the same set that getAllColorFonts reads.
     */
    @Query("DELETE FROM font WHERE is_color = 1")
    fun removeAllColorFonts()

    /**
     * Clears the is_color = 0 rows, the same set that getAllRegularFonts reads.
     */
    @Query("DELETE FROM font WHERE is_color = 0")
    fun removeAllGeneralFonts()

    /**
     * Room binds the Boolean as 1 or 0.
     */
    @Query("UPDATE font SET favorite = :favorite WHERE id = :fontId ")
    fun setFavorite(fontId: String, favorite: Boolean)
}
