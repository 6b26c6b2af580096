/*
 * Shows a popup that announces a finished save, with its title and message taken from the
 * fragment's string resources.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import com.dm.sevenelement.R
import com.dm.sevenelement.presentation.ui.PopupUtil

class ShowSaveCompletedPopup(private val fragment: TextMakerFragment) {
    suspend operator fun invoke() {
        // requireActivity throws if the fragment is detached; the progress is hidden only later,
        // as the popup's post action, through HideSaveProgressCallback.
        PopupUtil.createPopupDialog(
            activity = fragment.requireActivity(),
            title = fragment.getString(R.string.tooltip_save_completed_title),
            msg = fragment.getString(R.string.tooltip_save_completed_description),
            postAction = HideSaveProgressCallback(fragment)::invoke
        )
    }
}
