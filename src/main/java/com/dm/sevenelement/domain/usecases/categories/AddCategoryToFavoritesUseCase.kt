/*
 * Adds one category to the favorites through the injected favorites repository, turning the
 * outcome into a Result; params must be set before run is called.
 */
package com.dm.sevenelement.domain.usecases.categories

import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.inject

class AddCategoryToFavoritesUseCase : UseCase<AddCategoryToFavoritesUseCase.Params, Unit>() {

    data class Params(val category: Category)

    private val repository: FavoritesRepository by inject()

    override suspend fun run(): Result<Unit> {
        /**
         * Copying params into a local lets the null check smart-cast it for the rest of run.
         */
        val params = params
        // Missing parameters are thrown to the caller, not wrapped in a failed Result
        if (params == null) throw IllegalArgumentException("Parameters required")
        try {
            repository.addCategoryToFavorites(params.category)
            return Result.success(Unit)
        } catch (e: Exception) {
            // Only Exception subclasses become a failed Result; other Throwables still propagate.
            return Result.failure(e)
        }

    }
}
