/*
 * A thin wrapper over an injected Picasso that starts loading a URL into either an ImageView or a
 * Target.
 */
package com.dm.sevenelement.utils

import android.widget.ImageView
import android.os.Handler
import android.os.Looper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Loads images through the app's Picasso instance (disk cache set up in NetworkModule).
 */
class PicassoImageHelper(private val picasso: Picasso) {

    /**
     * There is no thread switch here, unlike in the Target overload, so the caller must already be
     * on the main thread, as Picasso's into() requires.
     */
    fun get(url: String?, target: ImageView) {
        picasso.load(url).into(target)
    }

    /**
     * Picasso keeps only a weak reference to the target, so the caller must hold it until a
     * callback arrives.
     */
    fun get(url: String, target: Target) {
        // into() must run on the main thread; callers may be on a background dispatcher.
        Handler(Looper.getMainLooper()).post { picasso.load(url).into(target) }
    }
}
