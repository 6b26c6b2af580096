/*
 * Converts sizes between sp, dp and pixels with the context's display metrics; both conversions to
 * pixels truncate toward zero through toInt.
 */
package com.dm.sevenelement.utils.extensions

import android.content.Context
import android.util.TypedValue

fun Float.spToPx(context: Context): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics).toInt()
}

fun Float.dpToPx(context: Context): Int {
    val px = this * context.resources.displayMetrics.density
    return px.toInt()
}

fun Float.pxToDp(context: Context): Float {
    // Divides by scaledDensity, which includes the user's font scale, so 30px at scale 3 gives 10;
    // a non-positive scale returns 0.
    val scale: Float = context.resources.displayMetrics.scaledDensity
    return if (scale > 0) {
        this / scale
    } else {
        0f
    }
}
