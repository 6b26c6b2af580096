/*
 * Returns all fonts, preferring local storage: the online catalog is fetched only when no local
 * general (non-user) fonts exist, then saved locally and the list re-read so callers get local
 * entities.
 */
package com.dm.sevenelement.domain.usecases.fonts

import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.domain.repositories.FontRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.inject

class GetAllFontsUseCase : UseCase<Unit, List<FontEntity>>() {

    private val fontRepository: FontRepository by inject()

    override suspend fun run(): Result<List<FontEntity>> {
        val localFonts = fontRepository.getAllLocalFonts()
        val localUserFonts = localFonts.filter { it.isUserFont }
        val localGeneralFonts = localFonts.filter { !it.isUserFont }

        if (localGeneralFonts.isNotEmpty())
            return Result.success(localFonts)
        else {
            val onlineFonts = fontRepository.getAllFonts()
            if (onlineFonts.isFailure)
                // If the online fetch fails, only the local user fonts are returned, still as a
                // success.
                return Result.success(localUserFonts)
            fontRepository.saveFontsToLocal(onlineFonts.getOrThrow().filter { it.font.name != "Yarin" })
            return Result.success(fontRepository.getAllLocalFonts())
        }
    }
}
