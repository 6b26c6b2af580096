/*
 * Sets each grid cell's offsets from its adapter position alone.
 */
package com.dm.sevenelement.presentation.ui.adapterdecorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing in pixels for a grid of spanCount columns. The gap between columns is shared out so
 * every cell keeps the same width. With includeEdge the outer edges and the first row get the full
 * spacing too; without it only the inner gaps do.
 */
open class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // The column comes from position modulo spanCount, so each item must take exactly one
        // span. Example with spanCount 3, spacing 12 and includeEdge: the columns get left/right
        // offsets of 12/4, 8/8 and 4/12. Every cell then loses 16, and each inner gap is 4+8=12.
        val column = position % spanCount

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Without edges the same grid gets 0/8, 4/4 and 8/0: 8 per cell, inner gaps of 12, and
            // none at the sides.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
