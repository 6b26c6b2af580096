/*
 * Builds File objects and absolute paths for named pictures without creating or checking the
 * files.
 */
package com.dm.sevenelement.utils.files

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Locates the app's own image files by name, in its external Pictures folder (internal files when
 * there is no external storage).
 */
object FileManager {

    fun getFile(context: Context, fileName: String): File {
        // getExternalFilesDir returns null when shared storage is unavailable; the app's private
        // filesDir is used in that case.
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return File(directory, fileName)
    }

    fun getFilePath(context: Context, fileName: String): String = getFile(context, fileName).absolutePath
}
