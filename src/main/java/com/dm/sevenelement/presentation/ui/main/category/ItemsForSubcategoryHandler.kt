/*
 * Handles the subcategory items result by clearing loading and refreshing for either outcome and
 * passing successful items to getFavoriteItems. On failure it reports the error and publishes an
 * empty list with the empty state.
 */
package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.data.models.Item

internal class ItemsForSubcategoryHandler(private val model: CategoryViewModel) : (Result<List<Item>>) -> Unit {
    override fun invoke(result: Result<List<Item>>) {
        model.loading.value = false
        model.isRefreshing.value = false
        if (result.isSuccess) model.getFavoriteItems(result.getOrThrow())
        result.exceptionOrNull()?.let { e ->
            model.handleRetrofitError(e)
            model.items.value = listOf()
            model.showEmptyState.value = true
        }
    }
}
