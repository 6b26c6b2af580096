package com.dm.sevenelement.presentation.ui.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Horizontal slider: the item nearest the centre snaps to it, items shrink with their distance from
 * the centre, and when scrolling stops the centred item is reported through callback. The
 * RecyclerView needs side padding of about half its width minus half an item, with
 * clipToPadding off, so the first and last items can reach the centre.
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

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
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
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
            val distance = abs(childCenter - center)
            if (distance < minDistance) {
                minDistance = distance
                position = getPosition(child)
            }
        }
        if (position != RecyclerView.NO_POSITION) {
            callback?.onItemSelected(position)
        }
    }

    /**
     * The centred item keeps its full size; items half the list width away shrink to about 60%.
     */
    private fun scaleChildren() {
        if (width == 0) return
        val center = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance = abs(center - childCenter).coerceAtMost(width.toFloat())
            val scale = 1f - sqrt(distance / width) * 0.55f
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(layoutPosition: Int)
    }
}
