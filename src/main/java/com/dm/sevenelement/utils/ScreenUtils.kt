/*
 * Display-metric helpers: the screen width in pixels, and dp converted to px rounded to the
 * nearest pixel, e.g. 3 dp at density 2.75 gives 8.
 */
package com.dm.sevenelement.utils

import android.app.Activity
import android.content.Context
import kotlin.math.roundToInt

object ScreenUtils {

    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
