/*
 * Lays items out in a horizontal row and snaps them with a LinearSnapHelper attached once the
 * RecyclerView is in a window. On each return to idle, it measures every laid-out child to find
 * the one centred and reports that child's position.
 */
package com.dm.sevenelement.presentation.ui.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Horizontal slider: the item nearest the centre snaps to it, and when scrolling stops the centred
 * item is reported through callback. The RecyclerView needs side padding of about half its width
 * minus half an item, with clipToPadding off, so the first and last items can reach the centre.
 */
class SliderLayoutManager(context: Context?) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    /**
     * Receives the layout position of the centred item each time scrolling comes to rest.
     */
    var callback: OnItemSelectedListener? = null

    private val snapHelper = LinearSnapHelper()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Attaching again to the same view does nothing.
        snapHelper.attachToRecyclerView(view)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        // The child whose centre is closest to the middle of the list is the selected one.
        val center = width / 2
        var minDistance = Int.MAX_VALUE
        var position = RecyclerView.NO_POSITION
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // Decorated edges include item decoration offsets, so spacing added by decorations
            // counts toward a child's centre.
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
            val distance = abs(childCenter - center)
            // Example: a width of 1080 gives a center of 540, and a child spanning 390 to 690 has
            // its centre at 540, distance 0, and wins. On a tie, the first child scanned keeps the
            // selection because the test is strict.
            if (distance < minDistance) {
                minDistance = distance
                position = getPosition(child)
            }
        }
        // Stays NO_POSITION only when no child is laid out, and then the callback is not called.
        if (position != RecyclerView.NO_POSITION) {
            callback?.onItemSelected(position)
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(layoutPosition: Int)
    }
}
