/*
 * Reads the favorite categories from the injected favorites repository and returns them reversed
 * inside a Result. Any Exception from the repository is caught and returned as a failure instead
 * of being thrown.
 */
package com.dm.sevenelement.domain.usecases.categories

import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.usecases.UseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class GetFavoriteCategoriesUseCase : UseCase<Unit, List<Category>>(), KoinComponent {
    
    /**
     * Resolved through Koin on first access, not when the use case is constructed.
     */
    private val repository: FavoritesRepository by inject()

    override suspend fun run(): Result<List<Category>> {
        return try {
            val favoriteCategories = repository.getFavoriteCategories()
            // A non-empty list such as [A, B, C] comes back as [C, B, A]; an empty one yields a
            // new empty list.
            if (favoriteCategories.isNotEmpty()) {
                Timber.d("Found %s favorite categories in DB", favoriteCategories.size)
                // Most recently added favorites come first
                Result.success(favoriteCategories.reversed())
            } else {
                Timber.d("No fav categories in DB")
                Result.success(emptyList())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
