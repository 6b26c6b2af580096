/*
 * Reacts to a finished category-hash request: on success it rereads the locally stored hashes for
 * the view model's current category and reloads items only when the locale-resolved hash differs
 * from the one the view model holds; failures are only logged.
 */
package com.dm.sevenelement.presentation.ui.main.category

import androidx.lifecycle.viewModelScope
import com.dm.sevenelement.data.models.wrappers.getCategoryHashWithLocale
import com.dm.sevenelement.domain.usecases.categories.GetCategoryHashListUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class HashChangeCallback(
    private val model: CategoryViewModel,
) : (Result<GetCategoryHashListUseCase.ContentResult>) -> Unit {
    override fun invoke(result: Result<GetCategoryHashListUseCase.ContentResult>) {
        result.onSuccess {
            // The work runs on the IO dispatcher in the view model's scope and ends when that
            // scope is cancelled; the success value itself is never read.
            model.viewModelScope.launch(Dispatchers.IO) {
                val currentHashList = model.categoryHashRepository.getLocalCategoryHashForSubcategory(
                    model.currentCategoryId,
                )

                if (currentHashList.isEmpty())
                    Timber.d("CategoryViewModel -> Hash List is empty...")

                for (l in currentHashList)
                    Timber.d("CategoryViewModel -> Hash List Item: $l")

                val currentHash = getCategoryHashWithLocale(model.readLocaleList().toList(), currentHashList)

                // The new hash is stored before refreshItems, so a later callback carrying the
                // same hash goes to the else branch and skips another reload.
                if (model.currentCategoryHash != currentHash) {
                    Timber.d("CategoryViewModel -> Hash was changed - refresh items...")
                    model.currentCategoryHash = currentHash
                    model.refreshItems()
                } else
                    Timber.d("CategoryViewModel -> Hash is the same - no need to update...")
            }
        }
        result.onFailure { e ->
            Timber.e("CategoryViewModel -> failed to retrieve category hashes")
            e.printStackTrace()
        }
    }
}
