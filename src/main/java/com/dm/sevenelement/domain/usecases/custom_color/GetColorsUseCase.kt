/*
 * Fetches custom colors from the injected CustomColorRepository, either for one category or for
 * all categories, and wraps the list in a Result. Params must be set before run is called.
 */
package com.dm.sevenelement.domain.usecases.custom_color

import com.dm.sevenelement.data.models.CustomColor
import com.dm.sevenelement.domain.repositories.CustomColorRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetColorsUseCase : UseCase<GetColorsUseCase.Params, List<CustomColor>>(), KoinComponent {
    private val repository: CustomColorRepository by inject()

    data class Params(val categoryId: String? = null)

    override suspend fun run(): Result<List<CustomColor>> {
        // This check sits outside the try, so a missing Params object is thrown to the caller
        // instead of becoming Result.failure.
        if (params == null)
            throw IllegalArgumentException("Parameters required")
        return try {
            params!!.let { params ->
                // Falls back to all colors when no category is given or the category has none
                val result = params.categoryId?.let { repository.getColorsForCategory(it) }
                    ?: repository.getAllColors()
                Result.success(result)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
