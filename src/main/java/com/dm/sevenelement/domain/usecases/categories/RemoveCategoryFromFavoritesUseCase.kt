/*
 * Removes the category with the given id from favorites through the injected repository, returning
 * success with Unit or the caught exception as a failure.
 */
package com.dm.sevenelement.domain.usecases.categories

import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.usecases.UseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RemoveCategoryFromFavoritesUseCase : UseCase<RemoveCategoryFromFavoritesUseCase.Params, Unit>(), KoinComponent {
    
    private val repository: FavoritesRepository by inject()
    
    data class Params(val categoryId: String)
    
    override suspend fun run(): Result<Unit> {
        // Missing params throw before the try, so this error is not wrapped in a Result.
        if (params == null) {
            throw IllegalArgumentException("Parameters required")
        }
        
        return try {
            repository.removeCategoryFromFavorites(params!!.categoryId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
