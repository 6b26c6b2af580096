/*
 * Answers whether a sub-category is customizable by asking the category repository with the id
 * from Params, which must be set before run.
 */
package com.dm.sevenelement.domain.usecases.subcategories

import com.dm.sevenelement.domain.repositories.CategoryRepository
import com.dm.sevenelement.domain.usecases.UseCase
import org.koin.core.component.inject

class IsSubCategoryCustomizableUseCase : UseCase<IsSubCategoryCustomizableUseCase.Params, Boolean>() {

    private val categoryRepository: CategoryRepository by inject()

    data class Params(val subCategoryId: String)

    override suspend fun run(): Result<Boolean> {
        // Missing parameters throw here rather than returning a failed Result.
        if (getParams() == null) {
            throw IllegalArgumentException("Parameters required")
        } else {
            return try {
                Result.success(
                    categoryRepository.isSubCategoryCustomizable(
                        getParams()!!.subCategoryId
                    )
                )
            } catch (ex: Exception) {
                // Repository exceptions are returned as they are, without any mapping.
                Result.failure(ex)
            }
        }
    }
}
