/*
 * After a 200 millisecond pause, saves the text while the edit-text cursor is disabled, then turns
 * the cursor back on.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import kotlinx.coroutines.delay

class ToggleEditTextCursorAfterDelay(private val fragment: TextMakerFragment) {
    suspend operator fun invoke() {
        delay(200)
        fragment.disableEditTextCursor()
        fragment.saveText()
        fragment.enableEditTextCursor()
    }
}
