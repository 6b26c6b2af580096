/*
 * Supplies font data from two sources: the remote API for the font catalogue, and the local
 * database's font DAO for stored fonts, styles, and favorite and downloaded flags. The responses
 * getAllFonts returns are the type saveFontsToLocal accepts, and it flattens them into database
 * entities before a single bulk save. Remote access reports errors through Result, while the local
 * methods are thin suspend wrappers around single DAO calls.
 */
package com.dm.sevenelement.data.repository

import com.dm.sevenelement.data.database.Database
import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.data.mappers.FontDBMapper
import com.dm.sevenelement.data.models.Font
import com.dm.sevenelement.data.models.FontResponse
import com.dm.sevenelement.data.network.ApiService
import com.dm.sevenelement.domain.repositories.FontRepository
import com.dm.sevenelement.utils.NetworkHandler
import com.dm.sevenelement.utils.exceptions.IOExceptionNoNetworkConnection
import com.dm.sevenelement.utils.exceptions.RetrofitException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FontRepositoryImpl : FontRepository, KoinComponent {
    /**
     * All three dependencies are resolved lazily from Koin on first access.
     */
    private val apiService by inject<ApiService>()
    private val dbService by inject<Database>()
    private val networkHandler by inject<NetworkHandler>()
    private val fontDBMapper = FontDBMapper()


    override suspend fun getAllFonts(): Result<List<FontResponse>> {
        try {
            // Connectivity is checked before calling the API; when offline, no request is made and
            // a failure holding a network-error RetrofitException that wraps
            // IOExceptionNoNetworkConnection is returned.
            if (networkHandler.isConnected()) {
                return Result.success(apiService.getAllFontsAsync().await())
            } else {
                return Result.failure(RetrofitException.networkError(IOExceptionNoNetworkConnection()))
            }
        } catch (e: Exception) {
            // Any exception thrown while awaiting the deferred response is returned as a failure
            // instead of propagating, so callers inspect the Result rather than catching.
            return Result.failure(e)
        }
    }

    override suspend fun getAllLocalFonts(): List<FontEntity> {
        // Returns only what the DAO's regular-fonts query selects, not every stored font entity.
        return dbService.fontDao.getAllRegularFonts()
    }

    override suspend fun getStylesForFont(fontId: String): List<FontEntity> {
        return dbService.fontDao.getFontStyles(fontId)
    }

    override suspend fun getFont(id: String): Font? {
        return null
    }

    override suspend fun saveFontsToLocal(fonts: List<FontResponse>) {
        val fontsFlat = mutableListOf<FontEntity>()
        fonts.forEach {
            // Each response maps to a list of entities, so two responses mapping to 3 and 2
            // entities give a flat list of 5, saved in one call below.
            fontsFlat.addAll(fontDBMapper.map(it))
        }
        dbService.fontDao.saveFonts(fontsFlat)
    }

    override suspend fun markAsDownloaded(fontId: String) {
        dbService.fontDao.markFontAsDownloaded(fontId)
    }


    override suspend fun setFavorite(fontId: String, favorite: Boolean) {
        dbService.fontDao.setFavorite(fontId, favorite)
    }

    override suspend fun saveUserFont(font: FontEntity) {
        dbService.fontDao.saveFont(font)
    }

    override suspend fun removeUserFont(fontId: String) {
        dbService.fontDao.removeFont(fontId)
    }

    override suspend fun removeAllGeneralFonts() {
        return dbService.fontDao.removeAllGeneralFonts()
    }

    override suspend fun removeAllColorFonts() {
        return dbService.fontDao.removeAllColorFonts()

    }
}
