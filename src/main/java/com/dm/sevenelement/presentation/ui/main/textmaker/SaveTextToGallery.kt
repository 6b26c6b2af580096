/*
 * Saves a bitmap through ImageDownloader and reports success or failure on the main thread.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import android.graphics.Bitmap

import com.dm.sevenelement.utils.ImageDownloader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TextMakerFragment.saveTextToGallery(name: String, bitmap: Bitmap) {
    // The save runs in the caller's coroutine context; only the UI callbacks switch to Main.
    val save = ImageDownloader.saveImage(requireContext(), name, bitmap, null)
    if (save) {
        withContext(Dispatchers.Main) {
            showSaveSuccess()
        }
    } else if (!save) {
        withContext(Dispatchers.Main) {
            showSaveFailure()
        }
    }
}
