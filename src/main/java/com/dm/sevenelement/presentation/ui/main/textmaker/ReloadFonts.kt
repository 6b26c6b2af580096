/*
 * Reacts to a download-complete signal by clearing the view model's flag and reloading fonts,
 * either the colour set or the general set depending on the fragment's screen.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

class ReloadFonts(private val fragment: TextMakerFragment) {
    suspend operator fun invoke(downloadComplete: Boolean) {
        if (downloadComplete) {
            // The flag is reset before reloading, and a false value does nothing.
            fragment.viewModel.resetDownloadCompleteValue()
            fragment.viewModel.getAllFonts(fragment.requireContext(), fragment.isColorFontsScreen)
        }
    }
}
