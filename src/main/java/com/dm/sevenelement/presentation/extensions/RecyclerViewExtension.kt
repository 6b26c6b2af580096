/*
 * Extension functions that give a RecyclerView an adapter plus a new linear or grid layout
 * manager, and one that smooth-scrolls to a position with a chosen snap. Each setup call replaces
 * whatever adapter and layout manager were set before.
 */
package com.dm.sevenelement.presentation.extensions

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setup(
    context: Context,
    adapter: RecyclerView.Adapter<*>
) {
    this.adapter = adapter
    layoutManager = LinearLayoutManager(context)
}

fun RecyclerView.setupHorizontal(
    context: Context,
    adapter: RecyclerView.Adapter<*>
) {
    this.adapter = adapter
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}

fun RecyclerView.setupWithGridLayout(
    context: Context,
    adapter: RecyclerView.Adapter<*>,
    spanCount: Int
) {
    this.adapter = adapter
    layoutManager = GridLayoutManager(
        context,
        spanCount
    )
}

fun RecyclerView.setupWithHorizontalGridLayout(
    context: Context,
    adapter: RecyclerView.Adapter<*>,
    spanCount: Int,
    reversed: Boolean = false
) {
    this.adapter = adapter
    layoutManager = GridLayoutManager(
        context,
        spanCount,
        LinearLayoutManager.HORIZONTAL,
        reversed
    )
}

fun RecyclerView.smoothSnapToPosition(
    position: Int,
    snapMode: Int = LinearSmoothScroller.SNAP_TO_START
) {
    // Overriding both snap preferences makes the same snapMode apply whether the list scrolls
    // vertically or horizontally; SNAP_TO_START aligns the target item with the list start.
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = snapMode
        override fun getHorizontalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    // Does nothing while no layout manager is set, so call one of the setup functions first.
    layoutManager?.startSmoothScroll(smoothScroller)
}
