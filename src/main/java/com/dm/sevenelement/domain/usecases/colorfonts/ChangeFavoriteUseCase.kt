/*
 * Sets a color font's favorite flag through the injected ColorFontRepository and turns any
 * repository exception into a failed Result.
 */
package com.dm.sevenelement.domain.usecases.colorfonts

import com.dm.sevenelement.domain.repositories.ColorFontRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.inject

class ChangeFavoriteUseCase : UseCase<ChangeFavoriteUseCase.Params?, Unit>() {
    override suspend fun run(): Result<Unit> {
        // Missing params throw here, outside the try, so the caller gets an exception rather than
        // a failed Result.
        if (getParams() == null) throw IllegalArgumentException("Parameters required")

        return try {
            val params = getParams()!!
            fontRepository.setFavorite(params.id, params.isFavorite)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    data class Params(
        val id: String,
        val isFavorite: Boolean
    )

    private val fontRepository: ColorFontRepository by inject()
}
