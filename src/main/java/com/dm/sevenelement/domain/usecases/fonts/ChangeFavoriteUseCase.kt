/*
 * Sets or clears one font's favorite flag through the injected FontRepository, with the id and
 * flag taken from Params, which must be set before run.
 */
package com.dm.sevenelement.domain.usecases.fonts

import com.dm.sevenelement.domain.repositories.FontRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.inject

class ChangeFavoriteUseCase : UseCase<ChangeFavoriteUseCase.Params, Unit>() {

    data class Params(
        val id: String,
        val isFavorite: Boolean
    )

    private val fontRepository: FontRepository by inject()

    override suspend fun run(): Result<Unit> {
        /**
         * Missing Params throws instead of returning a failure, because this check sits outside
         * the try.
         */
        if (params == null) {
            throw IllegalArgumentException("Parameters required")
        }
        return try {
            val params = params!!
            fontRepository.setFavorite(params.id, params.isFavorite)
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
