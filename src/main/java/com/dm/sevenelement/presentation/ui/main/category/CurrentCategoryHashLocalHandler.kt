package com.dm.sevenelement.presentation.ui.main.category

import timber.log.Timber

internal class CurrentCategoryHashLocalHandler(private val model: CategoryViewModel): (Result<String>) -> Unit {
    override fun invoke(result: Result<String>) {
        if (result.isSuccess) {
            val hash = result.getOrThrow()
            Timber.d("CategoryViewModel -> Local saved hash: $hash")
            // The hash is stored before refreshItems. On failure the items are refreshed with the
            // hash already held.
            model.currentCategoryHash = hash
            model.refreshItems()
        }
        result.exceptionOrNull()?.let {
            it.printStackTrace()
            model.refreshItems()
        }
    }
}
