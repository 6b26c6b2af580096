/*
 * Fetches the hash key for one category using the model's locale list, saves it on the model, then
 * starts an item refresh.
 */
package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.data.models.Category

internal class CategoryHashFetcher(private val model: CategoryViewModel, private val category: Category) {
    suspend operator fun invoke() {
        val hash = model.getCategoryHashUseCase.getHashKeyForCategory(category.id, model.readLocaleList().toList())
        // Assigned before refreshItems is called, so the new hash is already in place when the
        // refresh starts.
        model.currentCategoryHash = hash
        model.refreshItems()
    }
}
