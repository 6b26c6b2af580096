/*
 * Answers whether an id is marked as a favorite by choosing a category or item lookup from
 * Params.type, and returns the answer as a Result. Params must be non-null before run is called.
 */
package com.dm.sevenelement.domain.usecases.favorites

import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * CheckFavoriteUseCase
 * Checks if an item or category is in favorites
 */
class CheckFavoriteUseCase : UseCase<CheckFavoriteUseCase.Params, Boolean>(), KoinComponent {
    /**
     * Koin resolves this lazily on first access, which happens inside run's try, so a failed
     * lookup is reported as Result.failure.
     */
    private val repository: FavoritesRepository by inject()
    
    data class Params(
        val id: String,
        val type: Type
    )
    
    enum class Type {
        CATEGORY,
        ITEM
    }
    
    override suspend fun run(): Result<Boolean> {
        // This check sits outside the try, so missing params throw IllegalArgumentException to the
        // caller.
        requireNotNull(params) { "Parameters required" }
            
        return try {
            val params = params!!
            // The when covers every Type constant, so adding a constant will not compile until a
            // branch is added here.
            val isFavorite = when (params.type) {
                Type.CATEGORY -> repository.isCategoryFavorite(params.id)
                Type.ITEM -> repository.isItemFavorite(params.id)
            }
            Result.success(isFavorite)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
