package com.dm.sevenelement.presentation.ui.main.category

internal class ItemsForCategoryHandler(private val model: CategoryViewModel): (Result<List<Any>>) -> Unit {
    override fun invoke(p1: Result<List<Any>>) {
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
