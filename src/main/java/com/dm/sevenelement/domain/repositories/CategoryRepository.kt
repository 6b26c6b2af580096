/*
 * Declares category and subcategory storage: a fetch of all content keyed by a categories hash and
 * a stories hash, local save, read and removal at both levels, and hash saves by id.
 */
package com.dm.sevenelement.domain.repositories

import com.dm.sevenelement.data.models.AllContentResponse
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.data.models.SubCategory

interface CategoryRepository {
    /**
     * Outcomes come back wrapped in Result, so callers handle failure as a value instead of
     * reading the response directly.
     */
    suspend fun getAllContent(categoriesHash: String, storiesHash: String): Result<AllContentResponse>
    suspend fun saveCategoriesToDB(categoriesList: List<Category>)
    suspend fun removeAllCategories()
    suspend fun removeAllSubCategories()
    suspend fun saveSubCategoriesToDB(subCategoriesList: List<SubCategory>)
    suspend fun getLocalCategories(): List<Category>
    /**
     * Returns null when no stored category has this id.
     */
    suspend fun getLocalCategory(categoryId: String): Category?
    suspend fun getSubcategories(categoryId: String): Result<List<SubCategory>>
    /**
     * Local lookups return plain values with no Result, unlike getSubcategories for the same
     * category id.
     */
    suspend fun getLocalSubCategories(categoryId: String): List<SubCategory>
    suspend fun getLocalSubCategory(subcategoryId: String): SubCategory?
    suspend fun isCategoryCustomizable(categoryId: String): Boolean
    suspend fun isSubCategoryCustomizable(subcategoryId: String): Boolean
    suspend fun updateCategories(list: List<Category>)
    suspend fun saveCategoryToDB(category: Category)
    suspend fun saveSubCategoryToDB(subCategory: SubCategory)
    /**
     * The hash saves take only an id and a hash string, so a hash can be stored without a full
     * category object.
     */
    suspend fun saveCategoryHashToDB(categoryId: String, categoryHash: String)
    suspend fun saveSubCategoryHashToDB(subCategoryId: String, subCategoryHash: String)

}
