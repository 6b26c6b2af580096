package com.dm.sevenelement.domain.usecases.categories

import com.dm.sevenelement.data.models.wrappers.getCategoryHashWithLocale
import com.dm.sevenelement.domain.repositories.CategoryHashRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetCategoryHashUseCase : KoinComponent {

    private val categoryHashRepository: CategoryHashRepository by inject()

    /**
     * Reads only locally stored hashes. Exceptions from the repository are not caught and reach
     * the caller.
     */
    suspend fun getHashKeyForCategory(categoryId: String, localeList: List<String>): String {
        val categoryHashes = categoryHashRepository.getLocalCategoryHashForCategory(categoryId)
        // Which hash is returned for the locale list is decided by getCategoryHashWithLocale.
        return getCategoryHashWithLocale(localeList, categoryHashes)
    }
}
