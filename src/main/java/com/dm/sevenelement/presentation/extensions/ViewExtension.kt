package com.dm.sevenelement.presentation.extensions

import android.graphics.Rect
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.dm.sevenelement.presentation.ui.extensions.doOnApplyWindowInsets
import com.dm.sevenelement.presentation.ui.extensions.updatePadding
import com.dm.sevenelement.utils.RoundedCornersOutlineProvider
import com.dm.sevenelement.utils.SafeClickListener

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

/**
 * Set the corners radius. Affects background, border, image, etc.
 */
fun View.roundCorners(
    allCorners: Float? = null,
    topLeft: Float? = null,
    topRight: Float? = null,
    bottomLeft : Float? = null,
    bottomRight: Float? = null
) {
    outlineProvider = RoundedCornersOutlineProvider(allCorners, topLeft, topRight,
        bottomLeft, bottomRight)
    // Without clipping, the outline only shapes the shadow; content and background would still
    // draw square corners.
    clipToOutline = true
}

/**
 * Edge-to-edge must be switched on before the listener, or the window keeps fitting content inside
 * the system bars.
 */
fun View.applyWindowInsetsToRootView(window: Window) {
    // Requesting to lay out an app in full-screen mode.
    // Content doesn't fit system windows. For this reason it can draw behind system bars.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    rootView.doOnApplyWindowInsets { v, windowInsets, padding ->
        val left = padding.left
        val right = padding.right
        // Top is left unpadded so content can draw under the status bar.
        val bottom = padding.bottom
        v.updatePadding(
            left = left,
            right = right,
            bottom = bottom
        )
        // Replace the system window insets with the system bars top and the navigation bars bottom.
        windowInsets.replaceSystemWindowInsets(
            Rect(
                0,
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                0,
                windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
        )
        // Return consumed insets
    }
}
