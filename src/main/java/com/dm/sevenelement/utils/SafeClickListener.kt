/*
 * Wraps an action as a View.OnClickListener that throttles clicks by the device's elapsed real
 * time, which keeps counting during sleep.
 */
package com.dm.sevenelement.utils

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores clicks coming within defaultInterval ms of the last one it passed on,
 * so a double tap does not run the action twice.
 */
class SafeClickListener(
    private val defaultInterval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long? = null

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // The first click always passes. For example, with 1000 ms, clicks at 0, 400 and 1100 ms
        // run the action at 0 and 1100; the click at 400 is dropped without updating the stored
        // time.
        lastTimeClicked?.let { if (now - it < defaultInterval) return }
        lastTimeClicked = now
        onSafeClick(v)
    }
}
