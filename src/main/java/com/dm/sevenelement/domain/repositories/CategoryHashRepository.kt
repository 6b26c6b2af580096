/*
 * Declares access to stored category hash records, looked up by category, by subcategory or all at
 * once, plus a locale-filtered fetch wrapped in Result and a full clear.
 */
package com.dm.sevenelement.domain.repositories

import com.dm.sevenelement.data.models.CategoryHash

interface CategoryHashRepository {
    suspend fun getLocalCategoryHashForCategory(categoryId: String): List<CategoryHash>
    suspend fun getLocalCategoryHashForSubcategory(subcategoryId: String): List<CategoryHash>
    suspend fun getAllLocalCategoriesHash(): List<CategoryHash>
    suspend fun getCategoryHashByLocale(localeList: List<String>): Result<List<CategoryHash>>
    suspend fun removeAllCategoryHash()
}
