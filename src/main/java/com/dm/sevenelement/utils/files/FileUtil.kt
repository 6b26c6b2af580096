/*
 * Resolves file names from URIs and checks whether a URL's file exists in the app's external
 * downloads directory. isFileExists keeps the File it builds in the shared file field. getFileName
 * prefers a content provider's display name and falls back to the last segment of the URI path.
 */
package com.dm.sevenelement.utils.files

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns

import androidx.core.content.ContextCompat

import java.io.File

object FileUtil {

    /**
     * Set only by isFileExists when a path was built; otherwise keeps its previous value.
     */
    var file: File? = null

    fun isFileExists(context: Context, fileUrl: String): Boolean {
        return try {

            val uri: Uri = Uri.parse(fileUrl)
            val fileName = uri.lastPathSegment
            // Only the first returned directory is checked; any exception is logged and gives
            // false.
            val fileUriString = "file://" + (ContextCompat.getExternalFilesDirs(
                context,
                Environment.DIRECTORY_DOWNLOADS
            ))[0] + "/" + fileName
            val fileUri = Uri.parse(fileUriString)
            val path = fileUri.path
            if (path != null) {
                file = File(path)
                file!!.exists()
            } else
                false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @SuppressLint("Range")
    fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        if (uri.scheme.equals("content")) {
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            cursor.use {
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    result = if (index >= 0) cursor.getString(index) else null
                }
            }
        }
        if (result == null) {
            result = uri.path
            // Falls back to the last path segment, so /docs/a.ttf gives a.ttf.
            val cut: Int = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result!!.substring(cut + 1)
            }
        }
        return result
    }
}
