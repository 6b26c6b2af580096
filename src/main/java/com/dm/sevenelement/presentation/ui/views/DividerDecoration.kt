/*
 * Draws a horizontal divider drawable under each visible RecyclerView child except the last, inset
 * by the same padding on the left and right. Only onDraw is replaced, so the space reserved for
 * each item still comes from the parent DividerItemDecoration.
 */
package com.dm.sevenelement.presentation.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(
    private val divider: Drawable?,
    private val padding: Int,
    context: Context
) : DividerItemDecoration(context, RecyclerView.VERTICAL) {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.let { drawable ->
            val left = padding
            val right = parent.width - padding
            val items = parent.children.toList()
            // no divider after the last child
            for (i in 0..items.size - 2) {
                val params = items[i].layoutParams as RecyclerView.LayoutParams
                // The divider starts just below the child's bottom margin. For example, bottom 120
                // and margin 8 give top 128, and bottom is 128 plus the drawable's intrinsic
                // height.
                val top = items[i].bottom + params.bottomMargin
                val bottom = top + drawable.intrinsicHeight
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)
            }
        }
    }
}
