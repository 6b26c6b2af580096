/*
 * Returns the color font list, preferring the local store: only when it is empty does it fetch
 * remotely, save that result locally and return a fresh local read.
 */
package com.dm.sevenelement.domain.usecases.colorfonts

import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.domain.repositories.ColorFontRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.inject
import timber.log.Timber

class GetAllColorFontsUseCase() : UseCase<Unit, List<FontEntity>>() {

    private val fontRepository: ColorFontRepository by inject()
    override suspend fun run(): Result<List<FontEntity>> {

        val localFonts = fontRepository.getAllColorLocalFonts()
        Timber.d("Result locallist -> ${localFonts.size}")
        if(localFonts.isNotEmpty()){
            return Result.success(localFonts)
        }
        // Nothing cached locally: fetch remotely, store, then read back from local storage
        val result = fontRepository.getAllColorFonts()
        if(result.isFailure){
            // A failed remote fetch is reported as success with an empty list, so callers cannot
            // tell it apart from having no fonts.
            return Result.success(emptyList())
        }
        fontRepository.saveColorFontsToLocal(result.getOrThrow())

        return Result.success(fontRepository.getAllColorLocalFonts())

    }


}
