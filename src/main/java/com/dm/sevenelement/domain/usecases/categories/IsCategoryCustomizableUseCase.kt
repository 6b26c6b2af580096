/*
 * Asks the injected category repository whether the category with the given id is customizable and
 * returns the answer inside a Result.
 */
package com.dm.sevenelement.domain.usecases.categories

import com.dm.sevenelement.domain.repositories.CategoryRepository
import com.dm.sevenelement.domain.usecases.UseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IsCategoryCustomizableUseCase : UseCase<IsCategoryCustomizableUseCase.Params, Boolean>(), KoinComponent {
    
    private val categoryRepository: CategoryRepository by inject()
    
    data class Params(val categoryId: String)
    
    override suspend fun run(): Result<Boolean> {
        // The null check sits outside the try, so missing params reach the caller as a thrown
        // IllegalArgumentException, not as a failed Result.
        if (params == null) {
            throw IllegalArgumentException("Parameters required")
        }
        
        return try {
            val isCustomizable = categoryRepository.isCategoryCustomizable(params!!.categoryId)
            Result.success(isCustomizable)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
