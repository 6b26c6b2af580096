/*
 * Returns the items of one category. It serves the locally cached items when they are still
 * current, and otherwise fetches them. The run method reads the cached items and the locally
 * stored category hash, then derives a current hash from the locale list and compares it with the
 * hash passed in Params. After a successful fetch, the new hash is written to the category store,
 * to favorites if the category is a favorite, and onto the fetched items. Params must be set
 * before run is called.
 */
package com.dm.sevenelement.domain.usecases.items

import com.dm.sevenelement.data.models.wrappers.getCategoryHashWithLocale
import com.dm.sevenelement.data.models.Item
import com.dm.sevenelement.domain.repositories.CategoryHashRepository
import com.dm.sevenelement.domain.repositories.CategoryRepository
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.repositories.ItemRepository
import com.dm.sevenelement.domain.usecases.UseCase
import com.dm.sevenelement.utils.exceptions.asRetrofitException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class GetItemsInCategoryUseCase : UseCase<@JvmSuppressWildcards GetItemsInCategoryUseCase.Params, @JvmSuppressWildcards List<Item>>(), KoinComponent {

    data class Params(
        val categoryId: String,
        val categoryHash: String,
        val localeList: List<String>
    )

    private val itemRepository by inject<ItemRepository>()
    private val categoryHashRepository by inject<CategoryHashRepository>()
    private val categoryRepository by inject<CategoryRepository>()
    private val favoritesRepository by inject<FavoritesRepository>()

    override suspend fun run(): Result<List<Item>> {
        val params = getParams()

        /**
         * A missing Params throws here, outside the try block, so the caller gets an exception
         * rather than a failed Result.
         */
        requireNotNull(params) { "Parameters required" }

        return try {
            val localSavedItems =
                itemRepository.getLocalItemsForCategory(params.categoryId, params.categoryHash)

            val localCategoryHash =
                categoryHashRepository.getLocalCategoryHashForCategory(params.categoryId)

            // Built from the locale list and the locally stored hash. This is the value checked
            // against params.categoryHash, and it is the one saved after a refresh.
            val remoteHash = getCategoryHashWithLocale(params.localeList, localCategoryHash)

            // Refresh when nothing is cached locally or the remote hash differs from the known one
            val needUpdate =
                localSavedItems.isEmpty() || remoteHash != params.categoryHash

            Timber.d("Remote Hash -> $remoteHash")
            Timber.d("Category Hash -> ${params.categoryHash}")
            Timber.d("Hashes is the same -> ${remoteHash == params.categoryHash}")
            Timber.d("Local saved items size -> ${localSavedItems.size}")
            Timber.d("Need update -> $needUpdate")

            if (!needUpdate) {
                Timber.d("No need to update...")
                Timber.d("Has %s items... Get them from the DB", localSavedItems.size)
                Result.success(localSavedItems)

            } else {
                Timber.d("getItemsForCategory - UseCase")

                // Returns directly from run. A failed fetch becomes a failed Result and leaves
                // every stored hash unchanged.
                return itemRepository.getItemsForCategory(
                    params.categoryId,
                    params.localeList
                ).fold(
                    {
                        val isFavorite = favoritesRepository.isCategoryFavorite(params.categoryId)

                        if (isFavorite) {
                            favoritesRepository.saveCategoryHashToDB(params.categoryId, remoteHash)
                        }

                        Timber.w("Saving hash $remoteHash for ${params.categoryId}")

                        categoryRepository.saveCategoryHashToDB(params.categoryId, remoteHash)

                        // Tags the fetched items with remoteHash, the same value just saved for
                        // the category.
                        itemRepository.updateHashCodeForItems(it, remoteHash)

                        Result.success(it)
                    },
                    {
                        it.printStackTrace()
                        Result.failure(it.asRetrofitException())
                    }
                )
            }
        } catch (e: Exception) {
            // Also catches failures from the local reads and the hash derivation, and anything
            // thrown inside either fold branch.
            Result.failure(e.asRetrofitException())
        }
    }
}
