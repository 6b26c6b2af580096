/*
 * Fetches items for a category or subcategory from the remote API, caches them in the local
 * database, and reads them back by id and hash. Network fetches catch any exception and return it
 * as a failed Result, so callers receive either the fetched list or the error. The cache is
 * written only after the fetch succeeds. Local reads, removals and hash updates go straight to the
 * item DAO. The same mapper converts between API items and database rows in both directions.
 */
package com.dm.sevenelement.data.repository

import com.dm.sevenelement.data.database.Database
import com.dm.sevenelement.data.mappers.ItemDBMapper
import com.dm.sevenelement.data.models.Item
import com.dm.sevenelement.data.models.requests.GetCategoriesRequest
import com.dm.sevenelement.data.models.requests.GetSubcategoriesRequest
import com.dm.sevenelement.data.network.ApiService
import com.dm.sevenelement.domain.repositories.ItemRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ItemRepositoryImpl : ItemRepository, KoinComponent {

    /**
     * Koin injects these lazily, so each is resolved on first use.
     */
    private val apiService: ApiService by inject()
    private val dbService: Database by inject()

    private val itemDBMapper = ItemDBMapper()

    override suspend fun getItemsForCategory(
            categoryId: String,
            localeList: List<String>
    ): Result<List<Item>> {
        return try {
            val itemsRequest = GetCategoriesRequest(categoryId, localeList)
            val items = apiService.getItemsForCategoriesByRegionAsync(itemsRequest).await()
            // Saving runs before success is returned, so a database error also becomes a failure
            // Result even though the network call succeeded.
            dbService.itemDao.saveItems(itemDBMapper.map(items))
            Result.success(items)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getLocalItemsForCategory(categoryId: String, categoryHash: String): List<Item> {
        // Only rows that match both the category id and the hash are returned.
        val localItems = dbService.itemDao.getItemsOfCategory(categoryId, categoryHash)

        return itemDBMapper.reverse(localItems)
    }

    override suspend fun removeLocalItems(categoryId: String) {
        dbService.itemDao.removeItemsOfCategory(categoryId)
    }

    override suspend fun getItemsForSubcategory(
            subcategoryId: String,
            localeList: List<String>
    ): Result<List<Item>> {
        Timber.d("getItemsForSubcategory - Repository")

        return try {
            val itemsRequest = GetSubcategoriesRequest(subcategoryId, localeList)
            val items = apiService.getItemsForSubcategoriesByRegionAsync(itemsRequest).await()
            dbService.itemDao.saveItems(itemDBMapper.map(items))
            Result.success(items)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getLocalItemsForSubcategory(subcategoryId: String, subCategoryHash: String): List<Item> =
            itemDBMapper.reverse(dbService.itemDao.getItemsOfSubCategory(subcategoryId, subCategoryHash))

    override suspend fun removeAllItems() {
        dbService.itemDao.removeAllItems()
    }

    override suspend fun updateHashCodeForItems(items: List<Item>, hashKey: String) {
        // Makes one DAO update per item, and none when the list is empty.
        items.forEach {
            dbService.itemDao.updateHashKeyForItem(it.id, hashKey)
        }
    }
}
