/*
 * Works as a no-argument function returning a fresh category-type items adapter.
 */
package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.presentation.ui.main.items.ItemsAdapter

object CategoryAdapterFactory : () -> ItemsAdapter {
    override fun invoke(): ItemsAdapter = ItemsAdapter(ItemsAdapter.Type.CATEGORY)
}
