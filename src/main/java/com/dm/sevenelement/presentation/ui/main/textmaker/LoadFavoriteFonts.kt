/*
 * Asks the fragment's view model for the favorite fonts; the passed font list is not read.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import com.dm.sevenelement.presentation.models.FontUIItem

class LoadFavoriteFonts(private val fragment: TextMakerFragment) {
    suspend operator fun invoke(list: List<FontUIItem>) {
        fragment.viewModel.getFavoriteFonts()
    }
}
