/*
 * Declares color font access: a list wrapped in Result, local FontEntity records, favorite and
 * downloaded flags set by id, bulk save and a full clear.
 */
package com.dm.sevenelement.domain.repositories

import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.data.models.ColorFont

interface ColorFontRepository {
    suspend fun getAllColorFonts(): Result<List<ColorFont>>
    suspend fun setFavorite(fontId: String, favorite: Boolean)
    suspend fun getAllColorLocalFonts(): List<FontEntity>
    suspend fun markAsDownloaded(colorFontId: String)
    suspend fun saveColorFontsToLocal(fonts: List<ColorFont>)
    suspend fun removeAllColorFonts()
}
