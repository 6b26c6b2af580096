/*
 * Handles the category items result by clearing loading and passing successful items to
 * getFavoriteItems. On failure it clears refreshing, reports the error and publishes an empty list
 * with the empty state shown.
 */
package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.data.models.Item

internal class ItemsForCategoryHandler(private val model: CategoryViewModel): (Result<List<Item>>) -> Unit {
    override fun invoke(result: Result<List<Item>>) {
        model.loading.value = false
        if (result.isSuccess) {
            model.getFavoriteItems(result.getOrThrow())
        }
        result.exceptionOrNull()?.let { e ->
            model.isRefreshing.value = false
            model.handleRetrofitError(e)
            model.items.value = listOf()
            model.showEmptyState.value = true
        }
    }
}
