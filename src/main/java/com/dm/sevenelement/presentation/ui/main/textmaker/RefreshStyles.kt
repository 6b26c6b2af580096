/*
 * Logs the refresh, then hands the new list of styles to the text maker fragment's styles adapter
 * to display.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import com.dm.sevenelement.presentation.models.StyleUIItem
import timber.log.Timber

class RefreshStyles(private val fragment: TextMakerFragment) {
    suspend operator fun invoke(list: List<StyleUIItem>) {
        Timber.d("Refresh styles")
        // The adapter diffs against its current list, so an empty list clears all styles.
        fragment.stylesAdapter.submitList(list)
    }
}
