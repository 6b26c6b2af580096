/*
 * Keeps a remote catalog of color fonts alongside a local font table. getAllColorFonts calls the
 * API only when the network handler reports a connection. The other methods read or change rows
 * through the font DAO. Fetched ColorFont lists are stored by saveColorFontsToLocal, which maps
 * them to entities first. Koin resolves the dependencies lazily, on first use.
 */
package com.dm.sevenelement.data.repository

import com.dm.sevenelement.data.database.Database
import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.data.mappers.ColorFontDBMapper
import com.dm.sevenelement.data.models.ColorFont
import com.dm.sevenelement.data.network.ApiService
import com.dm.sevenelement.domain.repositories.ColorFontRepository
import com.dm.sevenelement.utils.NetworkHandler
import com.dm.sevenelement.utils.exceptions.IOExceptionNoNetworkConnection
import com.dm.sevenelement.utils.exceptions.RetrofitException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ColorFontRepositoryImpl : ColorFontRepository, KoinComponent {
    private val apiService : ApiService by inject()
    private val dbService: Database by inject()
    private val networkHandler: NetworkHandler by inject()
    private val fontDBMapper = ColorFontDBMapper()

    override suspend fun getAllColorFonts(): Result<List<ColorFont>> =
        try {
            // Going offline returns a failure that wraps a network error, and no request is made.
            // Any exception thrown while awaiting the call is also returned as Result.failure, so
            // this method reports errors through its result instead of throwing.
            if (!networkHandler.isConnected) Result.failure(RetrofitException.networkError(IOExceptionNoNetworkConnection()))
            else Result.success(apiService.getColorFontsAsync().await())
        } catch (e: Exception) { Result.failure(e) }

    /**
     * Returns raw FontEntity rows without mapping, unlike the remote path, which returns ColorFont
     * models.
     */
    override suspend fun getAllColorLocalFonts(): List<FontEntity> {
        return dbService.getFontDao().getAllColorFonts()
    }

    override suspend fun saveColorFontsToLocal(fonts: List<ColorFont>) {
        dbService.getFontDao().saveFonts(fontDBMapper.map(fonts))
    }

    override suspend fun markAsDownloaded(colorFontId: String) {
        dbService.getFontDao().markFontAsDownloaded(colorFontId)
    }

    override suspend fun setFavorite(fontId: String, favorite: Boolean) {
        dbService.getFontDao().setFavorite(fontId, favorite)
    }

    override suspend fun removeAllColorFonts() {
        dbService.getFontDao().removeAllColorFonts()
    }
}
