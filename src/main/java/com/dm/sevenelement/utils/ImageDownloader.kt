/*
 * Downloads an image by URL and saves it into the device MediaStore as a PNG, optionally tinted
 * with one solid color. downloadImage builds a Picasso Target, hands it to
 * PicassoHelper.helper.get, and when the bitmap arrives calls saveImage. saveImage inserts a
 * MediaStore row and compresses the bitmap into that row's output stream. Results reach the caller
 * only through the optional onFailed and onCompleted callbacks. The single target field is shared
 * by all calls, so each new download replaces the held reference to the previous target.
 */
package com.dm.sevenelement.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import timber.log.Timber
import java.io.IOException
import java.util.UUID

object ImageDownloader {

    private const val DIR_NAME = "7element"
    /**
     * Holds one target at a time; a second downloadImage call overwrites it, so an earlier target
     * is no longer held here.
     */
    private var target: Target? = null

    fun downloadImage(
        context: Context,
        imageUrl: String,
        customColor: String?,
        onFailed: ((message: String) -> Unit)? = null,
        onCompleted: (() -> Unit)? = null
    ) {
        try {
            // Held in the field: Picasso keeps only a weak reference to its target.
            target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    // The name is the URL's last path segment, so a path ending in /cats/photo.jpg
                    // gives "photo.jpg", kept as is even though the data is written as PNG; a URL
                    // with no path segment gets a random UUID instead.
                    val bitmapName =
                        Uri.parse(imageUrl).lastPathSegment ?: UUID.randomUUID().toString()
                    val result = saveImage(context, bitmapName, bitmap, customColor)

                    // A false result from saveImage becomes the generic failure message. Its
                    // exception is only printed.
                    if (result) onCompleted?.invoke() else onFailed?.invoke("Failed to save image")
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    e?.printStackTrace()
                    onFailed?.invoke("Failed to get image - possible URL is not correct")
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    Timber.d("Prepare load image")
                }
            }
            // Only an IllegalArgumentException raised synchronously by this call is caught below;
            // load failures after submission arrive through onBitmapFailed.
            PicassoHelper.helper.get(imageUrl, target!!)
        } catch (e: IllegalArgumentException) {
            Timber.e("Error: ${e.localizedMessage}")
            onFailed?.invoke("Error: ${e.localizedMessage}")
        }
    }

    /**
     * Q is API 29 (Android 10), the first level where VOLUME_EXTERNAL_PRIMARY and RELATIVE_PATH
     * are used here.
     */
    private fun isNewSDKVersion(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /** Add an Image to MediaStore For Android */
    fun saveImage(context: Context, name: String, bmp: Bitmap?, customColor: String?): Boolean {

        // Android Version 10 and higher
        val mediaCollection = if (isNewSDKVersion()) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        // Width and height are set only for a non-null bmp; with a null bmp the row is still
        // inserted, nothing is written, and saveImage returns true.
        val mediaContentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            bmp?.let {
                put(MediaStore.MediaColumns.WIDTH, it.width)
                put(MediaStore.MediaColumns.HEIGHT, it.height)
            }

            // Save the files in a sub-folder instead of storing them in the root folder.
            // Android Version 10 and higher
            if (isNewSDKVersion()) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + DIR_NAME)
            }
        }

        return try {
            val contentResolver = context.contentResolver
            // insert returns null when the row cannot be created; the thrown IOException is caught
            // below and turns into false.
            val uri = contentResolver.insert(mediaCollection, mediaContentValues)
                ?: throw IOException("Failed to create Media Store entry")

            // use closes the stream even when compress fails or an exception is thrown inside.
            contentResolver.openOutputStream(uri).use {
                bmp?.apply {
                    // To add a custom tint to an image
                    if (!customColor.isNullOrBlank()) {
                        // The tint is drawn into a mutable ARGB_8888 copy, so the caller's bitmap
                        // is left unchanged.
                        val bitmapCopied = this.copy(Bitmap.Config.ARGB_8888, true)
                        val paint = Paint().apply {
                            // customColor must be a form Color.parseColor accepts, such as
                            // "#FF0000". Any other string throws IllegalArgumentException, which
                            // ends in the same catch as a storage failure.
                            val pf: ColorFilter =
                                PorterDuffColorFilter(
                                    Color.parseColor(customColor),
                                    PorterDuff.Mode.SRC_IN
                                )
                            this.colorFilter = pf
                        }
                        val canvas = Canvas(bitmapCopied)
                        // The copy is drawn onto itself through the SRC_IN filter, so pixels keep
                        // their alpha but take the custom color: opaque areas become solid color
                        // and fully transparent ones stay transparent.
                        canvas.drawBitmap(bitmapCopied, 0f, 0f, paint)

                        // PNG is lossless, so the quality value 100 is ignored; a false return
                        // from compress becomes an IOException and then false.
                        if (!bitmapCopied.compress(Bitmap.CompressFormat.PNG, 100, it)) {
                            throw IOException("Failed to save filtered Bitmap")
                        }
                    } else if (!compress(Bitmap.CompressFormat.PNG, 100, it)) {
                        throw IOException("Failed to save Bitmap")
                    }
                }
            }

            true
        } catch (e: Exception) {
            // Every exception ends here, including a bad color string from parseColor, and
            // saveImage reports it only as false.
            e.printStackTrace()
            false
        }
    }
}
