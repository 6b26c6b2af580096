/*
 * Gives a view an outline with rounded corners, sized to its current width and height; the system
 * uses this outline for shadows and, when clipToOutline is set, for clipping.
 */
package com.dm.sevenelement.utils

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline with rounded corners: allCorners rounds all four, otherwise each given corner is rounded
 * by its own radius and a null corner stays square.
 */
class RoundedCornersOutlineProvider(
    private val allCorners: Float? = null,
    private val topLeft: Float? = null,
    private val topRight: Float? = null,
    private val bottomLeft: Float? = null,
    private val bottomRight: Float? = null
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // allCorners takes precedence: when it is set, the per-corner values are ignored even if
        // they are given.
        if (allCorners != null) {
            outline.setRoundRect(0, 0, view.width, view.height, allCorners)
            return
        }
        // A null corner becomes 0f, a square corner; for example, topLeft = 8f alone gives radii
        // 8, 8 followed by six zeros.
        val tl = topLeft ?: 0f
        val tr = topRight ?: 0f
        val br = bottomRight ?: 0f
        val bl = bottomLeft ?: 0f
        val path = Path().apply {
            // The radii array holds an x,y pair for each corner in clockwise order starting at
            // top-left (top-left, top-right, bottom-right, bottom-left), which is why bl comes
            // last.
            addRoundRect(
                RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()),
                floatArrayOf(tl, tl, tr, tr, br, br, bl, bl),
                Path.Direction.CW
            )
        }
        // From Android R on, any path is accepted; older releases take only convex paths, and a
        // rounded rectangle is one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(path)
        } else {
            @Suppress("DEPRECATION")
            outline.setConvexPath(path)
        }
    }
}
