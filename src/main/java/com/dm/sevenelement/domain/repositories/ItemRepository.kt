/*
 * Declares item access per category or subcategory: fetches filtered by a locale list and wrapped
 * in Result, and local reads keyed by an id plus a hash.
 */
package com.dm.sevenelement.domain.repositories

import com.dm.sevenelement.data.models.Item

interface ItemRepository {
    suspend fun getItemsForCategory(
        categoryId: String,
        localeList: List<String>
    ): Result<List<Item>>

    suspend fun getLocalItemsForCategory(categoryId: String, categoryHash: String): List<Item>
    suspend fun getItemsForSubcategory(
        subcategoryId: String,
        localeList: List<String>
    ): Result<List<Item>>

    suspend fun getLocalItemsForSubcategory(subcategoryId: String, subCategoryHash: String): List<Item>
    /**
     * Local removal goes by category id only, and no subcategory counterpart is declared.
     */
    suspend fun removeLocalItems(categoryId: String)
    suspend fun updateHashCodeForItems(items: List<Item>, hashKey: String)
    suspend fun removeAllItems()
}
