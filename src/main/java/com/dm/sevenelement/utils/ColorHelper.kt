/*
 * Decides whether a color string is light enough that content on it should switch to black, using
 * a weighted perceived-brightness formula. Strings that fail to parse are logged and give false.
 */
package com.dm.sevenelement.utils

import android.graphics.Color
import timber.log.Timber
import kotlin.math.sqrt

object ColorHelper {

    fun shouldInvertToBlack(colorString: String): Boolean {
        try {
            val color = Color.parseColor(colorString)
            // Only exact zero (fully transparent black) takes this branch, and it counts as light.
            return if (Color.TRANSPARENT == color) {
                true
            } else {
                val rgb = intArrayOf(Color.red(color), Color.green(color), Color.blue(color))
                // The weights sum to 1, so white (255,255,255) gives sqrt(65025)=255, which is
                // light. Red (255,0,0) gives sqrt(15671)≈125, which is below 200 and not light.
                val brightness = sqrt(
                    rgb[0] * rgb[0] * .241 +
                            rgb[1] * rgb[1] * .691 +
                            rgb[2] * rgb[2] * .068
                ).toInt()

                // color is light
                val DARKNESS_THRESHOLD = 200
                brightness >= DARKNESS_THRESHOLD
            }
        } catch (exception: Exception) {
            Timber.d("Cannot convert this color")
            return false
        }
    }
}
