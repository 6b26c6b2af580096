/*
 * Builds the fragment's tabs, using the model's ready-made tabs when present and otherwise waiting
 * on subcategories.
 */
package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.data.models.SubCategory
import com.dm.sevenelement.presentation.mappers.toCategoryTab

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CategoryFragment.observeTabs(model: CategoryViewModel) {
    when {
        model.tabs.isNotEmpty() -> setupTabLayout(model.tabs)
        else -> {
            // Suspends here collecting subcategories; empty lists are skipped.
            model.subcategories.collectLatest { list: List<SubCategory> ->
                if (list.isNotEmpty()) {
                    // Only an explicit false builds tabs; true or null hands the list to
                    // proceedSubCategory.
                    if (shouldUpdateContentOnBackPress == false) {
                        setupTabLayout(list.map { it.toCategoryTab() })
                    } else {
                        proceedSubCategory(list)
                    }
                }
            }
        }
    }
}
