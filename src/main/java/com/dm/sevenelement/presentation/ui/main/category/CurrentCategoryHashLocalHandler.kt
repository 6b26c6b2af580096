package com.dm.sevenelement.presentation.ui.main.category

import timber.log.Timber

internal class CurrentCategoryHashLocalHandler(private val model: CategoryViewModel): (Result<String>) -> Unit {
    override fun invoke(p1: Result<String>) {
        if (p1.isSuccess) {
            val result = p1.getOrThrow()
            Timber.d("CategoryViewModel -> Local saved hash: $result")
            // The hash is stored before refreshItems. On failure the items are refreshed with the
            // hash already held.
            model.currentCategoryHash = result
            model.refreshItems()
        }
        p1.exceptionOrNull()?.let {
            it.printStackTrace()
            model.refreshItems()
        }
    }
}
