/*
 * Feeds each item list from the model into the adapter, scrolling to the top once applied if
 * back-press refresh is set.
 */
package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.presentation.models.ItemUIItem

import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

internal suspend fun CategoryFragment.observeItems(model: CategoryViewModel) {
    model.items.collectLatest { list: List<ItemUIItem> ->
        Timber.w("getItemsForSubcategory -> get items for ${list.firstOrNull()?.item?.subCategoryId}")
        // Scrolling waits for this callback so it sees the new rows.
        adapter.submitList(list) {
            if (shouldUpdateContentOnBackPress == true) {
                binding.rvItems.scrollToPosition(0)
            }
        }
    }
}
