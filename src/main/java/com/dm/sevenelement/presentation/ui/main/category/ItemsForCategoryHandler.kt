package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.data.models.Item

internal class ItemsForCategoryHandler(private val model: CategoryViewModel): (Result<List<Item>>) -> Unit {
    override fun invoke(p1: Result<List<Item>>) {
        model.loading.value = false
        if (p1.isSuccess) {
            model.getFavoriteItems(p1.getOrThrow())
        }
        // On failure, items are cleared and the empty state shows. isRefreshing is reset only on
        // this path.
        p1.exceptionOrNull()?.let { e ->
            model.isRefreshing.value = false
            model.handleRetrofitError(e)
            model.items.value = listOf()
            model.showEmptyState.value = true
        }
    }
}
