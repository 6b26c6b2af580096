/*
 * Marks one color font as downloaded by id through the injected ColorFontRepository and returns
 * success or the caught exception as a Result.
 */
package com.dm.sevenelement.domain.usecases.colorfonts

import com.dm.sevenelement.domain.repositories.ColorFontRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.inject

class MarkColorFontAsDownloadedUseCase : UseCase<MarkColorFontAsDownloadedUseCase.Params?, Unit>() {
    override suspend fun run(): Result<Unit> {
        // Null params throw before the try block, so this case is not wrapped in a failed Result.
        if (getParams() == null) throw IllegalArgumentException("Parameters required")

        return try {
            val params = getParams()!!
            fontRepository.markAsDownloaded(params.id)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    data class Params(
        val id: String
    )

    private val fontRepository: ColorFontRepository by inject()
}
