/*
 * Removes the user font named by the fontId in Params through FontRepository and reports the
 * outcome as a Result, following the same shape as the download-marking use case.
 */
package com.dm.sevenelement.domain.usecases.fonts

import com.dm.sevenelement.domain.repositories.FontRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.inject

class SafetyClearMyFontUseCase : UseCase<SafetyClearMyFontUseCase.Params, Unit>() {

    /**
     * Injected lazily by Koin, so the FontRepository binding is resolved only when run first
     * touches it.
     */
    private val fontRepository: FontRepository by inject()

    data class Params(val fontId: String)

    override suspend fun run(): Result<Unit> {
        if (params == null) throw IllegalArgumentException("Parameters required")
        // Any repository error is returned as a failure, not thrown.
        return try {
            val fontId = params!!.fontId
            fontRepository.removeUserFont(fontId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
