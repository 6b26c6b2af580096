/*
 * Marks the font with the id in Params as downloaded through FontRepository, returning success or
 * the caught exception as a Result.
 */
package com.dm.sevenelement.domain.usecases.fonts

import com.dm.sevenelement.domain.repositories.FontRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.inject

class MarkFontAsDownloadedUseCase : UseCase<MarkFontAsDownloadedUseCase.Params, Unit>() {

    private val fontRepository: FontRepository by inject()

    data class Params(val id: String)

    override suspend fun run(): Result<Unit> {
        // Thrown outside the try, so missing Params escape as an exception instead of a failed
        // Result; params must be set before run is called.
        if (params == null) throw IllegalArgumentException("Parameters required")
        return try {
            val id = params!!.id
            fontRepository.markAsDownloaded(id)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
