/*
 * Returns a category's sub-categories, using the locally stored list when it is non-empty and
 * otherwise fetching them. Each fetched item gets a hash key built from the locales and its
 * matching stored category hashes, then the list is saved so later calls can be served locally.
 * Params must be set before run, and fetch failures come back as failures mapped by
 * asRetrofitException.
 */
package com.dm.sevenelement.domain.usecases.subcategories

import com.dm.sevenelement.data.models.SubCategory
import com.dm.sevenelement.data.models.wrappers.getRemoteHash
import com.dm.sevenelement.domain.repositories.CategoryHashRepository
import com.dm.sevenelement.domain.repositories.CategoryRepository
import com.dm.sevenelement.domain.usecases.UseCase
import com.dm.sevenelement.utils.exceptions.asRetrofitException
import org.koin.core.component.inject

class GetSubCategoriesUseCase : UseCase<GetSubCategoriesUseCase.Params, List<SubCategory>>() {

    private val categoryRepository: CategoryRepository by inject()
    private val categoryHashRepository: CategoryHashRepository by inject()

    data class Params(val categoryId: String, val localeList: List<String>)

    override suspend fun run(): Result<List<SubCategory>> {
        // The throw sits outside the try, so missing parameters reach the caller as an exception,
        // not as a failed Result.
        if (getParams() == null) {
            throw IllegalArgumentException("Parameters required")
        } else {
            try {
                val params = getParams()!!
                val categoryId = params.categoryId
                val localSubCategories = categoryRepository.getLocalSubCategories(categoryId)
                val localCategoryHashes = categoryHashRepository.getAllLocalCategoriesHash()
                // An empty local list counts as not cached, so a category with zero stored
                // sub-categories goes to the remote fetch.
                if (localSubCategories.isNotEmpty()) {
                    return Result.success(localSubCategories)
                } else {
                    // onFailure and onSuccess are inline, so the returns inside them leave run
                    // directly.
                    categoryRepository.getSubcategories(categoryId)
                        .onFailure { ex ->
                            ex.printStackTrace()
                            return Result.failure(
                                ex.asRetrofitException()
                            )
                        }
                        .onSuccess { subCategories ->
                            // Each sub-category's hash key is built from its id, the locales and its stored hashes
                            subCategories.forEach {
                                it.hashKey = getRemoteHash(
                                    it.id,
                                    params.localeList,
                                    localCategoryHashes.filter { categoryHash ->
                                        categoryHash.objectId == it.id
                                    }
                                )
                            }
                            // Saving happens after the hash keys are set, so the stored rows carry
                            // them.
                            categoryRepository.saveSubCategoriesToDB(subCategories)
                            return Result.success(subCategories)
                        }
                }

                return Result.failure(IllegalStateException())
            } catch (ex: Exception) {
                // Exceptions from the local reads, hash building and saving are mapped the same
                // way as fetch failures.
                return Result.failure(ex.asRetrofitException())
            }
        }
    }
}
