/*
 * Switches the no-internet empty state between its retry button and its progress bar.
 */
package com.dm.sevenelement.presentation.ui.main.category

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

private fun CategoryFragment.updateNoInternetState(firstPage: Boolean) {
    with(binding.incNoInternetEmptyState) {
        // For example, when firstPage is true and the empty state is visible, retry becomes
        // invisible (keeping its space) and progress shows. Otherwise retry shows and progress is
        // gone.
        btnRetry.isInvisible = firstPage && binding.emptyStateContainer.isVisible
        pbProgress.isVisible = firstPage && binding.emptyStateContainer.isVisible
    }
}
