package com.dm.sevenelement.utils.files

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

/**
 * Класс для скачивания файла
 */
object FileDownloader {
    /**
     * Скачивание и сохранение файла в кэш-директорию девайса
     *
     * @param fileUrl - ссылка на файл для скачивания
     * @param onSuccess - колбэк при успешном скачивании файла
     * @param onFailure - колбэк при неудачном скачивании файла с выдачей сообщения о ошибке
     */
    fun downloadFile(
        context: Context,
        fileUrl: String,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null
    ) {
        // When the file is already cached, this returns without invoking either callback.
        if (isFileExists(context, fileUrl)) {
            Timber.d("File exists, no need to download it again")
            return
        }

        Timber.d("Begin file downloading")

        // get or create a directory
        val directory = File(File(context.cacheDir.path).toString() + "/fonts")
        if (!directory.exists()) {
            directory.mkdirs()
            Timber.d("Created fonts directory")
        }

        // parse URI and get a file name from it
        val uri = Uri.parse(fileUrl)
        val fileName = uri.lastPathSegment ?: run {
            Timber.e("Can't retrieve filename from the URL")
            onFailure?.invoke("Can't retrieve filename from the URL")
            return
        }
        Timber.d("File name: $fileName")
        // Rejects names whose canonical path escapes the fonts directory, such as ".." segments,
        // and reports this through onFailure.
        val targetFile = fileInDirectory(directory, fileName) ?: run {
            Timber.e("Invalid file name")
            onFailure?.invoke("Invalid file name")
            return
        }
        val request: Request = Request.Builder().url(fileUrl).build()
        val client: OkHttpClient = OkHttpClient.Builder().build()
        // enqueue runs the call asynchronously, so both callbacks below run on OkHttp's background
        // thread, not the caller's.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e("IOException: Failed to proceed a call: ${e.message}")
                e.printStackTrace()
                onFailure?.invoke("IOException: Failed to proceed a call: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    Timber.d("Created empty destination file")
                    val data: ByteArray = response.body!!.bytes()
                    // An empty body counts as failure, and no file is written.
                    if (data.isEmpty()) {
                        Timber.e("Data is empty")
                        onFailure?.invoke("Data is empty")
                        return
                    }

                    //creat a new empty file
                    val fos = FileOutputStream(targetFile)
                    Timber.d("Writing to a file")
                    fos.write(data)
                    fos.close()
                    onSuccess?.invoke()
                } else {
                    response.close()
                    Timber.e("Unable to proceed the request")
                    onFailure?.invoke("Unable to proceed the request")
                }
            }
        })
    }

    /**
     * Проверка существования файла в кэш-директории девайса
     *
     * @param fileUrl - ссылка на файл, наличие которого следует проверить
     *
     * @return Boolean - true, если файл уже имеется на физическом носителе девайса, false - в ином случае
     */
    fun isFileExists(context: Context, fileUrl: String): Boolean {
        val file = getFontFile(context, fileUrl)
        // A URL with no path segment, or with a name that escapes the directory, counts as not
        // present.
        return file?.exists() ?: false
    }

    fun isFileExistsByName(context: Context, fileName: String?): Boolean {
        if (fileName == null) return false

        val file = File(File(context.cacheDir.path).toString() + "/fonts/" + fileName)
        return file.exists()
    }

    /**
     * Удаление файла с физического носителя девайса
     *
     * @param fileUrl - ссылка на файл, который следует удалить
     *
     * @return Boolean - true, если файл удалён, false - в ином случае
     */
    fun removeFile(context: Context, fileUrl: String): Boolean {
        val file = getFontFile(context, fileUrl)
        // Returns false both when the file is absent and when the name is rejected.
        return file?.delete() ?: false
    }

    fun getFontFile(context: Context, fileUrl: String): File? {
        val uri = Uri.parse(fileUrl)
        val fileName = uri.lastPathSegment ?: return null
        return fileInDirectory(File(File(context.cacheDir.path).toString() + "/fonts"), fileName)
    }

    private fun fileInDirectory(directory: File, fileName: String): File? {
        val file = File(directory, fileName)
        // The trailing separator keeps a sibling such as "fonts2" from matching the "fonts"
        // prefix.
        val basePath = directory.canonicalPath + File.separator
        return if (file.canonicalPath.startsWith(basePath)) file else null
    }

    fun getFontFileByName(context: Context, fileName: String): File {
        return File(File(context.cacheDir.path).toString() + "/fonts/" + fileName)
    }

    fun copyFile(
        context: Context, fileUri: Uri,
        onSuccess: ((String) -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null
    ) {
        val fileName = FileUtil.getFileName(context, fileUri) ?: run {
            onFailure?.invoke("File not found")
            return
        }
        // Only the segment after the last dot counts: "Roboto.TTF" gives "ttf", and a name
        // without a dot gives an empty extension, which is rejected.
        val extension = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)

        if (!listOf("ttf", "otf", "woff").contains(extension)) {
            onFailure?.invoke("File type is not supported")
            return
        }

        // An existing file of the same name is reported through onFailure, whereas downloadFile
        // returns silently in that case.
        if (isFileExistsByName(context, fileName)) {
            Timber.d("File exists, no need to download it again")
            onFailure?.invoke("File exists, no need to download it again")
            return
        }

        Timber.d("Begin file copy")

        // get or create a directory
        val directory = File(File(context.cacheDir.path).toString() + "/fonts")
        if (!directory.exists()) {
            directory.mkdirs()
            Timber.d("Created fonts directory")
        }

        val targetFile = fileInDirectory(directory, fileName) ?: run {
            onFailure?.invoke("Invalid file name")
            return
        }

        // If the resolver returns no stream, neither callback fires; both streams are closed even
        // when copying throws.
        context.contentResolver.openInputStream(fileUri)?.use { input ->
            FileOutputStream(targetFile).use { output ->
                input.copyTo(output)
                onSuccess?.invoke(fileName)
            }
        }
    }
}
