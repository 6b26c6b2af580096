/*
 * Paints the checker pattern on every draw from the view's current size. The square size is fixed
 * at construction from the display density, and both colours are resolved once into Paints.
 */
package com.dm.sevenelement.presentation.ui.editormodels

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dm.sevenelement.R
import kotlin.math.ceil

/**
 * Chessboard of two alternating colours drawn behind the text editor, so transparent or
 * semi-transparent text colours can be told apart from the background. The top-left square uses
 * grid_rect_color_one.
 */
class ChessBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Side of one square in pixels (8 dp).
     */
    private val squareSize = 8 * resources.displayMetrics.density

    private val paintOne = Paint().apply {
        color = ContextCompat.getColor(context, R.color.grid_rect_color_one)
    }

    private val paintTwo = Paint().apply {
        color = ContextCompat.getColor(context, R.color.grid_rect_color_two)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The last row and column are cut off by the view's bounds.
        val rows = ceil(height / squareSize).toInt()
        val columns = ceil(width / squareSize).toInt()
        for (row in 0 until rows) {
            for (column in 0 until columns) {
                val left = column * squareSize
                val top = row * squareSize
                // Neighbouring squares differ by one in row plus column, so the parity test
                // alternates the colours in both directions.
                canvas.drawRect(
                    left,
                    top,
                    left + squareSize,
                    top + squareSize,
                    if ((row + column) % 2 == 0) paintOne else paintTwo
                )
            }
        }
    }
}
