/*
 * Shows the loading view only while no items are held yet, and hides it when loading ends.
 */
package com.dm.sevenelement.presentation.ui.main.category

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CategoryFragment.observeLoading(model: CategoryViewModel) {
    model.loading.collectLatest { show ->
        when {
            show && model.items.value.isEmpty() -> showLoadingState()
            !show -> hideLoadingState()
        }
    }
}
