/*
 * Deletes custom colors through the repository at one of three scopes, chosen by which Params
 * fields are set: every color, one item's colors, or one color of one item. Invalid combinations
 * throw before the repository is touched, while repository errors come back as Result.failure.
 */
package com.dm.sevenelement.domain.usecases.custom_color

import com.dm.sevenelement.domain.repositories.CustomColorRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RemoveColorsUseCase : UseCase<RemoveColorsUseCase.Params, Unit>(), KoinComponent {
    private val repository: CustomColorRepository by inject()

    data class Params(val id: String? = null, val colorHex: String? = null)

    override suspend fun run(): Result<Unit> {
        if (params == null)
            throw IllegalArgumentException("Parameters required")
        // A colorHex without an id has no target, so it throws here. That leaves the three when
        // branches below covering every allowed combination.
        if (params?.id == null) {
            if (params?.colorHex != null)
                throw IllegalArgumentException("Can't pass colorHex without item id")
        }
        return try {
            params!!.let { params ->
                when {
                    params.id == null && params.colorHex == null -> repository.removeAll()
                    params.colorHex == null && params.id != null -> repository.removeColorsForCategory(params.id)
                    // For example, Params(id = "a", colorHex = "x") removes only that one color
                    // from item "a".
                    params.id != null && params.colorHex != null -> repository.removeColor(
                        params.id,
                        params.colorHex
                    )
                }
                Result.success(Unit)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
