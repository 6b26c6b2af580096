/*
 * Shows or hides the fragment's empty state as the model's flag changes.
 */
package com.dm.sevenelement.presentation.ui.main.category

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CategoryFragment.observeEmptyState(model: CategoryViewModel) {
    model.showEmptyState.collectLatest { show ->
        when {
            // A true flag with items present and loading true changes nothing.
            show && (model.items.value.isEmpty() || model.loading.value == false) -> {
                showEmptyState()
            }
            !show -> hideEmptyState()
        }
    }
}
