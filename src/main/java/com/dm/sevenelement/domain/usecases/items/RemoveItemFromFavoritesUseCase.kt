/*
 * Removes one item from favorites through the injected FavoritesRepository, taking the item id
 * from params and wrapping success or any thrown exception in a Result.
 */
package com.dm.sevenelement.domain.usecases.items

import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.inject

class RemoveItemFromFavoritesUseCase: UseCase<RemoveItemFromFavoritesUseCase.Params, Unit>() {

    private val repository by inject<FavoritesRepository>()

    data class Params(
        val itemId: String
    )

    override suspend fun run(): Result<Unit> {
        // A missing params throws here instead of returning a failure Result, so params must be
        // set before run is called.
        if (params == null) throw IllegalArgumentException("Parameters required")
        return try {
            repository.removeItemFromFavorites(params!!.itemId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
