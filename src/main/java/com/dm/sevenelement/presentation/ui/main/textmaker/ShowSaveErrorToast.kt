/*
 * Reports a failed save to the user. The save progress is hidden first, but only while the
 * fragment is added. The short error toast then appears only if the fragment still has a context.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import android.widget.Toast
import com.dm.sevenelement.R

class ShowSaveErrorToast(private val fragment: TextMakerFragment) {
    suspend operator fun invoke() {
        if (fragment.isAdded) {
            fragment.hideSaveProgress()
        }
        // A fragment that is no longer attached shows no toast.
        val context = fragment.context ?: return
        Toast.makeText(
            context,
            context.getString(R.string.toast_error_unable_to_save_file),
            Toast.LENGTH_SHORT
        ).show()
    }
}
