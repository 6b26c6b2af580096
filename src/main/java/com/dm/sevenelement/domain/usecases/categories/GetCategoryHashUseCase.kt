/*
 * Reads saved hash keys for categories from the injected repositories. invoke works on the IO
 * dispatcher from category and subcategory records, while getHashKeyForCategory passes a
 * category's stored locale hashes and the locale list to getCategoryHashWithLocale.
 */
package com.dm.sevenelement.domain.usecases.categories

import com.dm.sevenelement.data.models.wrappers.getCategoryHashWithLocale
import com.dm.sevenelement.domain.repositories.CategoryHashRepository
import com.dm.sevenelement.domain.repositories.CategoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetCategoryHashUseCase : KoinComponent {

    private val categoryHashRepository: CategoryHashRepository by inject()
    private val categoryRepository: CategoryRepository by inject()

    /**
     * The locally saved hash of a subcategory of the category, or of the category itself when both
     * ids are the same. Fails when nothing is saved under that id.
     */
    suspend operator fun invoke(categoryId: String, subcategoryId: String): Result<String> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Equal ids read the category's own key: ("a","a") uses category a's hashKey,
                // while ("a","b") searches a's subcategories for id b.
                val hash = if (categoryId == subcategoryId) {
                    categoryRepository.getLocalCategory(categoryId)?.hashKey
                } else {
                    categoryRepository.getLocalSubCategories(categoryId)
                        .firstOrNull { it.id == subcategoryId }
                        ?.hashKey
                }
                hash ?: throw NoSuchElementException("No saved hash for $subcategoryId")
            }
        }

    /**
     * Unlike invoke, this runs in the caller's context and throws instead of returning a failed
     * Result.
     */
    suspend fun getHashKeyForCategory(categoryId: String, localeList: List<String>): String {
        val categoryHashes = categoryHashRepository.getLocalCategoryHashForCategory(categoryId)
        return getCategoryHashWithLocale(localeList, categoryHashes)
    }
}
