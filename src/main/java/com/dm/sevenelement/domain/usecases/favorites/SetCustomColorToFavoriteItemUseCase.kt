/*
 * Stores a custom color for one favorite item through the repository and wraps the outcome in a
 * Result. Repository exceptions become Result.failure, while null params throw from
 * requireNotNull.
 */
package com.dm.sevenelement.domain.usecases.favorites

import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SetCustomColorToFavoriteItemUseCase : UseCase<SetCustomColorToFavoriteItemUseCase.Params, Unit>(), KoinComponent {
    private val repository: FavoritesRepository by inject()
    
    data class Params(
        val itemId: String,
        val color: String?
    )
    
    override suspend fun run(): Result<Unit> {
        requireNotNull(params) { "Parameters required" }
            
        return try {
            val params = params!!
            // The color is nullable and is passed through unchanged, with no format or validation
            // check in this class.
            repository.setCustomColor(params.itemId, params.color)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
