/*
 * Reads the favorite items from the Koin-injected repository and returns them in reversed order,
 * logging the count. Repository exceptions come back as a failed Result rather than being thrown.
 */
package com.dm.sevenelement.domain.usecases.items

import com.dm.sevenelement.data.models.Item
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.usecases.UseCase

import org.koin.core.component.inject

import timber.log.Timber

class GetFavoriteItemUseCase : UseCase<Unit, List<Item>>() {

    private val repository: FavoritesRepository by inject()

    override suspend fun run(): Result<List<Item>> {
        return try {
            val favoriteItems = repository.getFavoriteItems()
            if (favoriteItems.isNotEmpty()) {
                Timber.d("Found %s favorite items in DB", favoriteItems.size)
                // Reversal flips the stored order, so [a, b, c] comes back as [c, b, a].
                Result.success(favoriteItems.reversed())
            } else {
                Timber.d("No fav items in DB")
                Result.success(emptyList())
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

}
