/*
 * Looks up system and app resources by name at runtime instead of through generated resource IDs.
 */
package com.dm.sevenelement.presentation.extensions

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Looks up the platform dimension by name; getIdentifier yields 0 when it is absent, so 0 is
 * returned.
 */
val Context.navigationBarHeight: Int get() {
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

val Context.statusBarHeight: Int get() {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

/**
 * Uses the same navigation_bar_height dimension as navigationBarHeight, so both give equal values.
 */
val Context.bottomNavigationBarHeight: Int get() {
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}


/**
 * Resolves the drawable by name within the app's own package.
 */
fun Context.getDrawableByName(resName: String): Drawable? {
    return getDrawable(resources.getIdentifier(resName, "drawable", packageName))
}

fun Context.getStringByName(resName: String): String {
    return getString(resources.getIdentifier(resName, "string", packageName))
}
