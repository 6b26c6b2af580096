/*
 * Reads stored hash keys for subcategories from the local category data. run picks the one
 * subcategory named by params and returns its hash, or a failure if it is not found or has no
 * hash. invoke takes a category id directly, ignores params, and returns the hashes of every
 * stored subcategory of that category that has at least one custom color.
 */
package com.dm.sevenelement.domain.usecases.subcategories

import com.dm.sevenelement.domain.repositories.CategoryRepository
import com.dm.sevenelement.domain.repositories.CustomColorRepository
import com.dm.sevenelement.domain.usecases.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class GetLocalSavedSubCategoryHashUseCase : UseCase<GetLocalSavedSubCategoryHashUseCase.Params, String>() {

    private val categoryRepository by inject<CategoryRepository>()
    private val customColorRepository by inject<CustomColorRepository>()

    data class Params(
        val categoryId: String,
        val subCategoryId: String
    )

    /**
     * The hashes saved for the subcategories of the category, one per stored subcategory that has
     * a custom color of its own.
     */
    suspend operator fun invoke(categoryId: String): Result<List<String>> =
        withContext(Dispatchers.IO) {
            // runCatching turns any exception from either repository into a failure Result; the
            // color lookup runs once for each stored subcategory.
            runCatching {
                categoryRepository.getLocalSubCategories(categoryId)
                    .filter { customColorRepository.getColorsForCategory(it.id).isNotEmpty() }
                    .map { it.hashKey }
            }
        }

    override suspend fun run(): Result<String> {
        if (params == null) throw IllegalArgumentException("Parameters required")
        return try {
            val params = params!!
            // If no stored subcategory has this subCategoryId, subCategory is null and the failure
            // branch below is taken.
            val subCategory = categoryRepository.getLocalSubCategories(params.categoryId).firstOrNull { it.id == params.subCategoryId }
            val hash = subCategory?.hashKey
            if (hash != null) Result.success(hash)
            else Result.failure(Exception("Hash key for ${params.subCategoryId} is empty"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
