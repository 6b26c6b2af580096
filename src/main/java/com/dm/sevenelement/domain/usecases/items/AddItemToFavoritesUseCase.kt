/*
 * Adds one item to the favorites repository, which Koin injects, and wraps the outcome in a Result
 * so callers get success or the caught exception.
 */
package com.dm.sevenelement.domain.usecases.items

import com.dm.sevenelement.data.models.Item
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.usecases.UseCase

import org.koin.core.component.inject

class AddItemToFavoritesUseCase : UseCase<AddItemToFavoritesUseCase.Params, Unit>() {

    private val repository: FavoritesRepository by inject()

    override suspend fun run(): Result<Unit> {
        // A missing params value throws rather than returning a failure, because this check sits
        // outside the try.
        if (params == null) throw IllegalArgumentException("Parameters required")
        return try {
            repository.addItemToFavorites(params!!.item)
            Result.success(Unit)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    data class Params(val item: Item)

}
