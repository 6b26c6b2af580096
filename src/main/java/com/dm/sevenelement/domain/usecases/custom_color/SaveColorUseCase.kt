/*
 * Stores one color for an item, tagged with its CustomColorItemType, by passing the Params fields
 * straight to the repository's saveColor. All three fields are non-null, so the only check is that
 * Params itself was set. That check throws outside the try, and repository exceptions become
 * Result.failure.
 */
package com.dm.sevenelement.domain.usecases.custom_color

import com.dm.sevenelement.data.enums.CustomColorItemType
import com.dm.sevenelement.domain.repositories.CustomColorRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SaveColorUseCase : UseCase<SaveColorUseCase.Params, Unit>(), KoinComponent {
    private val repository: CustomColorRepository by inject()

    data class Params(val itemId: String, val colorHex: String, val type: CustomColorItemType)

    override suspend fun run(): Result<Unit> {
        if (params == null)
            throw IllegalArgumentException("Parameters required")
        return try {
            params!!.let { params ->
                repository.saveColor(params.itemId, params.colorHex, params.type)
                Result.success(Unit)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
