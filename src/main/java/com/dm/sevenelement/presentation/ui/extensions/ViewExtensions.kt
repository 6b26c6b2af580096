/*
 * Helpers that fit a view's padding to the system window insets, plus a ViewGroup inflate
 * shortcut. Each padding helper goes through doOnApplyWindowInsets, which captures the starting
 * padding once and installs a listener that recomputes padding from it on every inset pass. It
 * then requests a pass, waiting for attachment if needed.
 */
package com.dm.sevenelement.presentation.ui.extensions

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The padding the view had before any insets were applied is handed to the block as a Rect, so
 * repeated inset passes never add up. The block returns the insets passed on to the children.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    // Example: an initial top padding of 16 and a 72 px status bar give 88, and a second pass
    // gives 88 again, not 160. This listener replaces any earlier one on the view.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding)
    }
    requestApplyInsetsWhenAttached()
}

/**
 * Insets are only dispatched to attached views, so a detached view asks again once attached.
 */
private fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing itself first limits the request to the first attach.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Sides that are not given keep their current padding.
 */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/**
 * Adds the system window top inset (the status bar) to the view's own top padding.
 */
fun View.addSystemTopPadding() {
    doOnApplyWindowInsets { v, insets, initialPadding ->
        v.updatePadding(top = initialPadding.top + insets.systemWindowInsetTop)
        // Handing back the insets unconsumed leaves them for the children.
        insets
    }
}

/**
 * Adds the system window bottom inset (navigation bar, or keyboard where a parent passes that on)
 * to the view's own bottom padding.
 */
fun View.addSystemBottomPadding() {
    doOnApplyWindowInsets { v, insets, initialPadding ->
        v.updatePadding(bottom = initialPadding.bottom + insets.systemWindowInsetBottom)
        insets
    }
}

/**
 * Adds the top and bottom insets in one listener. Calling addSystemTopPadding and then
 * addSystemBottomPadding would not do the same, because each call replaces the previous listener.
 */
fun View.addSystemVerticalPadding() {
    doOnApplyWindowInsets { v, insets, initialPadding ->
        v.updatePadding(
            top = initialPadding.top + insets.systemWindowInsetTop,
            bottom = initialPadding.bottom + insets.systemWindowInsetBottom
        )
        insets
    }
}

/**
 * With attachToRoot false, the layout's root comes back with this group's layout params but not
 * added; with true, it is added and this group is returned.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
