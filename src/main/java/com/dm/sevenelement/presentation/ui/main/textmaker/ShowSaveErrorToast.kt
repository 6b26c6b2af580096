package com.dm.sevenelement.presentation.ui.main.textmaker

import android.widget.Toast
import com.dm.sevenelement.R

class ShowSaveErrorToast(private val fragment: TextMakerFragment) {
    suspend operator fun invoke() {
        if (fragment.isAdded) {
            fragment.hideSaveProgress()
        }
        // Unlike the hide above, requireContext is not guarded and throws if the fragment is
        // detached.
        Toast.makeText(
            fragment.requireContext(),
            fragment.getString(R.string.toast_error_unable_to_save_file),
            Toast.LENGTH_SHORT
        ).show()
    }
}
