/*
 * Category and subcategory data comes from two sources here: remote calls through the injected API
 * service, wrapped in Result, and a local database whose DAO rows are converted to and from domain
 * models by two mappers. The network methods check connectivity first and turn any thrown
 * exception into a failure instead of letting it propagate, while the local methods return plain
 * values or null. ApiService, Database and NetworkHandler are resolved lazily through Koin's
 * inject, so they must be registered before first use. updateCategories replaces the stored
 * category set by clearing the table and then saving.
 */
package com.dm.sevenelement.data.repository

import com.dm.sevenelement.data.database.Database
import com.dm.sevenelement.data.mappers.CategoryDBMapper
import com.dm.sevenelement.data.mappers.SubCategoryDBMapper
import com.dm.sevenelement.data.models.AllContentResponse
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.data.models.SubCategory
import com.dm.sevenelement.data.network.ApiService
import com.dm.sevenelement.domain.repositories.CategoryRepository
import com.dm.sevenelement.utils.NetworkHandler
import com.dm.sevenelement.utils.exceptions.IOExceptionNoNetworkConnection
import com.dm.sevenelement.utils.exceptions.RetrofitException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryRepositoryImpl : CategoryRepository, KoinComponent {

    private val apiService: ApiService by inject()
    private val dbService: Database by inject()
    /**
     * Mappers are created directly rather than injected; map converts domain models to database
     * rows and reverse converts rows back.
     */
    private val categoryDBMapper: CategoryDBMapper = CategoryDBMapper()
    private val subCategoryDBMapper: SubCategoryDBMapper = SubCategoryDBMapper()
    private val networkHandler: NetworkHandler by inject()

    /**
     * When offline, this returns a failure holding a network-error RetrofitException without
     * calling the API. Otherwise it awaits the deferred response, and any exception from the call
     * or the await becomes Result.failure.
     */
    override suspend fun getAllContent(categoriesHash: String, storiesHash: String): Result<AllContentResponse> {
        return try {
            if (!networkHandler.isConnected())
                return Result.failure(RetrofitException.networkError(IOExceptionNoNetworkConnection()))

            Result.success(apiService.getAllContentAsync(categoriesHash, storiesHash).await())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * A missing row yields null; a found row is converted back to a domain Category through
     * reverse.
     */
    override suspend fun getLocalCategory(categoryId: String): Category? {
        val category = dbService.getCategoryDao().getCategory(categoryId)
        if (category != null) return categoryDBMapper.reverse(category)
        return null
    }

    /**
     * Same lookup pattern as getLocalCategory, using the subcategory DAO and mapper.
     */
    override suspend fun getLocalSubCategory(subcategoryId: String): SubCategory? {
        val subCategory = dbService.getSubCategoryDao().getSubCategory(subcategoryId)
        if (subCategory != null) return subCategoryDBMapper.reverse(subCategory)
        return null
    }

    override suspend fun getLocalCategories(): List<Category> {
        val categories = dbService.getCategoryDao().getAllCategories()
        return categoryDBMapper.reverse(categories)
    }

    /**
     * Uses the same offline check and exception capture as getAllContent, for one category's
     * subcategories.
     */
    override suspend fun getSubcategories(categoryId: String): Result<List<SubCategory>> {
        return try {
            if (!networkHandler.isConnected())
                return Result.failure(RetrofitException.networkError(IOExceptionNoNetworkConnection()))

            Result.success(apiService.getSubcategoriesAsync(categoryId).await())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getLocalSubCategories(categoryId: String): List<SubCategory> {
        val subCategories = dbService.getSubCategoryDao().getAllSubCategories(categoryId)
        return subCategoryDBMapper.reverse(subCategories)
    }

    override suspend fun saveCategoriesToDB(categoriesList: List<Category>) {
        dbService.getCategoryDao().saveCategories(categoryDBMapper.map(categoriesList))
    }

    override suspend fun saveCategoryToDB(category: Category) {
        dbService.getCategoryDao().saveOneCategory(categoryDBMapper.map(category))
    }

    /**
     * Passes the id and hash straight to the DAO with no mapping, unlike the save methods that
     * write whole objects.
     */
    override suspend fun saveCategoryHashToDB(categoryId: String, categoryHash: String) {
        dbService.getCategoryDao().updateCategoryHash(categoryId, categoryHash)
    }

    override suspend fun saveSubCategoryToDB(subCategory: SubCategory) {
        dbService.getSubCategoryDao().saveOneSubCategory(subCategoryDBMapper.map(subCategory))
    }

    override suspend fun saveSubCategoryHashToDB(subCategoryId: String, subCategoryHash: String) {
        dbService.getSubCategoryDao().updateSubCategoryHash(subCategoryId, subCategoryHash)
    }

    override suspend fun saveSubCategoriesToDB(subCategoriesList: List<SubCategory>) {
        dbService.getSubCategoryDao().saveSubCategories(subCategoryDBMapper.map(subCategoriesList))
    }

    override suspend fun removeAllCategories() {
        dbService.getCategoryDao().removeAllCategories()
    }

    override suspend fun removeAllSubCategories() {
        dbService.getSubCategoryDao().removeAllSubCategories()
    }

    /**
     * Removal runs before saving, so categories missing from the list are gone afterwards; if
     * saving throws, the removal has already taken effect.
     */
    override suspend fun updateCategories(list: List<Category>) {
        removeAllCategories()
        saveCategoriesToDB(list)
    }

    /**
     * Answered directly by the DAO query, with no mapping step.
     */
    override suspend fun isSubCategoryCustomizable(subcategoryId: String): Boolean {
        return dbService.getSubCategoryDao().isSubCategoryCustomizable(subcategoryId)
    }

    override suspend fun isCategoryCustomizable(categoryId: String): Boolean {
        return dbService.getCategoryDao().isCategoryCustomizable(categoryId)
    }
}
