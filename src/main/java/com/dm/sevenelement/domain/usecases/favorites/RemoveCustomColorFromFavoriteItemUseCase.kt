/*
 * Clears the custom color stored for one favorite item by delegating to the repository. It reports
 * a normal return as a successful Result of Unit, and any repository exception as Result.failure.
 */
package com.dm.sevenelement.domain.usecases.favorites

import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RemoveCustomColorFromFavoriteItemUseCase : UseCase<RemoveCustomColorFromFavoriteItemUseCase.Params, Unit>(), KoinComponent {
    private val repository: FavoritesRepository by inject()
    
    data class Params(
        val itemId: String
    )
    
    override suspend fun run(): Result<Unit> {
        // Missing params throw here instead of yielding Result.failure; only errors inside the
        // try are wrapped.
        requireNotNull(params) { "Parameters required" }
            
        return try {
            val params = params!!
            // Success only means this call returned; whether the item existed or had a color is
            // not checked here.
            repository.removeCustomColor(params.itemId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
