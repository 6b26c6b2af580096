/*
 * Returns category hashes by always reading the locally stored list first and calling the locale
 * lookup only when isNeedUpdate is true. A failed lookup falls back to the local list, while any
 * thrown exception becomes a failed Result after conversion by asRetrofitException.
 */
package com.dm.sevenelement.domain.usecases.categories

import com.dm.sevenelement.data.models.CategoryHash
import com.dm.sevenelement.domain.repositories.CategoryHashRepository
import com.dm.sevenelement.domain.usecases.UseCase
import com.dm.sevenelement.utils.exceptions.asRetrofitException
import org.koin.core.component.inject

class GetCategoryHashListUseCase : UseCase<GetCategoryHashListUseCase.Params, GetCategoryHashListUseCase.ContentResult>() {

    data class Params(val localeList: List<String>, val isNeedUpdate: Boolean)

    data class ContentResult(var list: List<CategoryHash>)

    private val categoryHashRepository: CategoryHashRepository by inject()

    /**
     * Overwritten on every run, so it holds only the local list read by the latest call.
     */
    private var localList: List<CategoryHash> = emptyList()

    override suspend fun run(): Result<ContentResult> {
        val params = params
        // Missing parameters are thrown to the caller, not wrapped in a failed Result
        if (params == null) throw IllegalArgumentException("Parameters required")
        try {
            localList = categoryHashRepository.getAllLocalCategoriesHash()
            // With no update requested, the local list is returned as is and no locale lookup
            // happens.
            if (!params.isNeedUpdate) return Result.success(ContentResult(localList))
            val result = categoryHashRepository.getCategoryHashByLocale(params.localeList)
            // Fall back to the locally stored hashes when the update fails
            return Result.success(ContentResult(result.getOrNull() ?: localList))
        } catch (e: Exception) {
            return Result.failure(e.asRetrofitException())
        }
    }
}
