/*
 * Declares font access: a FontResponse list wrapped in Result, local FontEntity records and the
 * styles of a font, favorite and downloaded flags, a single Font lookup, and separate clears for
 * color fonts, general fonts and one user font.
 */
package com.dm.sevenelement.domain.repositories

import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.data.models.Font
import com.dm.sevenelement.data.models.FontResponse

interface FontRepository {
    suspend fun getAllFonts(): Result<List<FontResponse>>
    suspend fun setFavorite(fontId: String, favorite: Boolean)
    suspend fun getAllLocalFonts(): List<FontEntity>
    suspend fun markAsDownloaded(fontId: String)
    suspend fun getStylesForFont(fontId: String): List<FontEntity>
    suspend fun removeAllColorFonts()
    suspend fun removeAllGeneralFonts()
    suspend fun getFont(id: String): Font?
    suspend fun saveFontsToLocal(fonts: List<FontResponse>)
    suspend fun removeUserFont(fontId: String)
    suspend fun saveUserFont(font: FontEntity)
}
