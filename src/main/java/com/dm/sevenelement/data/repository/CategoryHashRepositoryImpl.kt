/*
 * Reads category hash records from the local database and converts the rows back to models with
 * the mapper's reverse. The locale call fetches fresh records from the API, stores the mapped
 * rows, then returns the network list wrapped in a Result. The API and database are injected
 * lazily through Koin, so Koin must be started before any method runs.
 */
package com.dm.sevenelement.data.repository

import com.dm.sevenelement.data.database.Database
import com.dm.sevenelement.data.mappers.CategoryHashDBMapper
import com.dm.sevenelement.data.models.CategoryHash
import com.dm.sevenelement.data.models.requests.GetHashKeysRequest
import com.dm.sevenelement.data.network.ApiService
import com.dm.sevenelement.domain.repositories.CategoryHashRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryHashRepositoryImpl: CategoryHashRepository, KoinComponent {

    private val apiService: ApiService by inject()
    private val dbService: Database by inject()

    private val categoryHashDBMapper = CategoryHashDBMapper()
    override suspend fun getAllLocalCategoriesHash(): List<CategoryHash> {
        return categoryHashDBMapper.reverse(dbService.categoryHashDao.getAllCategoriesHash())
    }

    override suspend fun getLocalCategoryHashForCategory(categoryId: String): List<CategoryHash> {
        return categoryHashDBMapper.reverse(dbService.categoryHashDao.getHashByCategoryId(categoryId))
    }

    override suspend fun getLocalCategoryHashForSubcategory(subcategoryId: String): List<CategoryHash> {
        return categoryHashDBMapper.reverse(dbService.categoryHashDao.getHashByCategoryId(subcategoryId))
    }

    override suspend fun getCategoryHashByLocale(localeList: List<String>): Result<List<CategoryHash>> {
        return try {
            val request = GetHashKeysRequest(localeList)
            // await suspends until the response arrives; if it throws, the save is skipped and the
            // stored rows stay as they were.
            val categoriesHashResult = apiService.getCategoryHashKeys(request).await()
            // The save runs before success is returned, so a failing save turns the whole call
            // into a failure even though the network data arrived.
            dbService.categoryHashDao.saveCategoriesHashes(categoryHashDBMapper.map(categoriesHashResult))
            Result.success(categoriesHashResult)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun removeAllCategoryHash() {
        dbService.categoryHashDao.removeAllCategoriesHash()
    }
}
