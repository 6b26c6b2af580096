/*
 * Hides the fragment's save progress, but only while the fragment is still added.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

class HideSaveProgressCallback(private val fragment: TextMakerFragment) {
    operator fun invoke() {
        if (fragment.isAdded) {
            fragment.hideSaveProgress()
        }
    }
}
