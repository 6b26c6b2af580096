package com.dm.sevenelement.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.provider.MediaStore
import com.dm.sevenelement.BuildConfig
import com.dm.sevenelement.utils.extensions.getFileName
import com.dm.sevenelement.utils.files.FileManager
import java.io.File

object ClipboardHelper {

    /**
     * Registers the saved file in MediaStore as an image and puts the returned content Uri on the
     * clipboard. If the clipboard service is null or MediaStore returns no Uri, nothing is copied.
     */
    fun copyToClipboard(context: Context, fileName: String) {
        // A missing service gives null, so no clip is set. The MediaStore insert below still runs
        // in that case.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val contentValues = ContentValues(2)
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "Image/png")
        // The row points at the existing file by its path. No image bytes are written through the
        // resolver here.
        contentValues.put(
            MediaStore.Images.ImageColumns.DATA,
            FileManager.getFilePath(context, fileName)
        )

        val contentUri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        // If insert returns null, the method returns here before any clip is built.
        val clip: ClipData = ClipData.newUri(context.contentResolver, "Image", contentUri ?: return)
        clipboard?.setPrimaryClip(clip)
    }

    fun shareToInstagram(activity: Activity, file: File) {
        val bitmapUri: Uri = Uri.fromFile(file)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
        // Assignment replaces every flag with just the read grant.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.setPackage("com.instagram.android")
        // setVmPolicy is process-wide, so the empty policy stays in force after this call.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        activity.startActivity(Intent.createChooser(shareIntent, "Share.."))
    }

    fun shareToInstagramByName(activity: Activity, fileName: String) {
        val bitmapUri: Uri = Uri.fromFile(FileManager.getFile(activity, fileName.getFileName()))
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
        // Unlike shareToInstagram, this call adds a new-document flag and sets no read-grant flag.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        shareIntent.setPackage("com.instagram.android")
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        activity.startActivity(Intent.createChooser(shareIntent, "Share.."))
    }

    fun shareToInstagramStory(activity: Activity, fileName: String) {
        val fileNameFinal = fileName.getFileName()
        val bitmapUri: Uri = Uri.fromFile(FileManager.getFile(activity, fileNameFinal))

        // The story intent is matched by action alone. source_application carries this app's id.
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.putExtra("source_application", BuildConfig.APPLICATION_ID)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, bitmapUri)

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        // Read access is granted to the Instagram package directly because this intent carries no
        // grant flag. If no activity resolves the intent, nothing starts.
        activity.grantUriPermission("com.instagram.android", bitmapUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (activity.packageManager.resolveActivity(intent, 0) != null) {
            activity.startActivityForResult(intent, 0)
        }
    }
}
