/*
 * Returns the items of a subcategory. It serves them from the local database when rows exist and
 * the caller's hash matches a hash derived from the stored category hash and the locale list;
 * otherwise it fetches them remotely. After a successful fetch, the derived hash is saved on both
 * the subcategory and the fetched items, so a later call passing that hash can reuse the database
 * copy. Failures come back as Result.failure rather than being thrown, except for missing params.
 */
package com.dm.sevenelement.domain.usecases.items

import com.dm.sevenelement.data.models.Item
import com.dm.sevenelement.data.models.wrappers.getCategoryHashWithLocale
import com.dm.sevenelement.domain.repositories.CategoryHashRepository
import com.dm.sevenelement.domain.repositories.CategoryRepository
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.repositories.ItemRepository
import com.dm.sevenelement.domain.usecases.UseCase
import com.dm.sevenelement.utils.NetworkHandler
import com.dm.sevenelement.utils.exceptions.asRetrofitException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.net.UnknownHostException

class GetItemsInSubCategoryUseCase : UseCase<GetItemsInSubCategoryUseCase.Params, List<Item>>(), KoinComponent {

    private val itemRepository: ItemRepository by inject()
    private val networkHandler: NetworkHandler by inject()
    private val hashRepository: CategoryHashRepository by inject()
    private val categoryRepository: CategoryRepository by inject()
    private val favoritesRepository: FavoritesRepository by inject()

    override suspend fun run(): Result<List<Item>> {
        // This check sits outside the try, so missing params propagate as an exception instead of
        // becoming a failed Result.
        if (params == null) throw IllegalArgumentException("Parameters required")

        return try {
            val parameters = params!!
            val subCategoryId = parameters.subCategoryId

            // The local lookup uses the caller's hash as well as the id.
            val itemsInDb = itemRepository.getLocalItemsForSubcategory(subCategoryId, parameters.subCategoryHash)

            //Check for the latest category hash with current locale
            val categoryHash = hashRepository.getLocalCategoryHashForSubcategory(subCategoryId)
            val remoteHash = getCategoryHashWithLocale(parameters.localeList, categoryHash)
            // Example: 5 local items and matching hashes use the cache, while 0 local items force
            // a fetch even when the hashes match.
            val needToFetchItems = itemsInDb.isEmpty() || remoteHash != parameters.subCategoryHash
            
            Timber.d("Remote Hash -> $remoteHash")
            Timber.d("Category Hash -> ${parameters.subCategoryHash}")
            Timber.d("Hashes is the same -> ${remoteHash == parameters.subCategoryHash}")

            Timber.d("Local saved items size -> ${itemsInDb.size}")
            Timber.d("Need update -> $needToFetchItems")

            if (!needToFetchItems) {
                Timber.d("No need to update...")
                Timber.d("Has %s items... Get them from the DB", itemsInDb.size)
                return Result.success(itemsInDb)
            }

            // Connectivity is checked only after a cache miss, so cached items are still returned
            // offline.
            if (!networkHandler.isConnected) {
                return Result.failure(UnknownHostException().asRetrofitException(null))
            }

            Timber.d("getItemsForSubcategory - UseCase")
            val result = itemRepository.getItemsForSubcategory(subCategoryId, parameters.localeList)

            // The value of fold becomes the value of the try expression, and the hash is persisted
            // only on success.
            result.fold(
                onSuccess = { items ->
                    categoryRepository.saveSubCategoryHashToDB(subCategoryId, remoteHash)
                    itemRepository.updateHashCodeForItems(items, remoteHash)

                    Result.success(items)
                },
                onFailure = { exception ->
                    exception.printStackTrace()
                    Result.failure(exception)
                }
            )
        } catch (e: Exception) {
            // Any exception from the repositories or hash lookup is converted here instead of
            // escaping.
            Result.failure(e.asRetrofitException(null))
        }
    }

    data class Params(
        val subCategoryId: String,
        val subCategoryHash: String,
        val localeList: List<String>
    )
}
