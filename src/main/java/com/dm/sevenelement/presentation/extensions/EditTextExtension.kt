/*
 * Renders an EditText's current text into a new bitmap by laying it out again with a StaticLayout
 * that copies its color, typeface, alignment and line count. All sizes are scaled by ratio, and
 * half a text size of padding is added above and below.
 */
package com.dm.sevenelement.presentation.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.widget.EditText

/**
 * The view must already be laid out, since width and layout are read directly.
 */
fun EditText.getBitmapFromView(ratio: Int = 1): Bitmap {
    val text = this.text.toString()
    val maxLines = this.lineCount
    // With ratio 2, a 300px wide view gives a 600px wide bitmap and doubled text size.
    val width = this.width * ratio
    val height = this.layout.height * ratio
    val textSize = this.textSize * ratio
    val cYSpace = textSize / 2
    val textAlignment = this.textAlignment

    // Maps View.TEXT_ALIGNMENT_* values to the layout alignment
    val alignment = when (textAlignment) {
        View.TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
        View.TEXT_ALIGNMENT_TEXT_START -> Layout.Alignment.ALIGN_NORMAL
        View.TEXT_ALIGNMENT_TEXT_END -> Layout.Alignment.ALIGN_OPPOSITE
        View.TEXT_ALIGNMENT_VIEW_START -> Layout.Alignment.ALIGN_NORMAL
        View.TEXT_ALIGNMENT_VIEW_END -> Layout.Alignment.ALIGN_OPPOSITE
        else -> Layout.Alignment.ALIGN_NORMAL
    }

    // Example: layout height 100, text size 40, ratio 1 gives a cYSpace of 20 and a bitmap height
    // of 140.
    val bitmap =
        Bitmap.createBitmap(width, (height + 2 * cYSpace).toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Shifting down by cYSpace leaves equal margins above and below the text.
    canvas.translate(0f, cYSpace)

    val textPaint = TextPaint().apply {
        color = this@getBitmapFromView.currentTextColor
        typeface = this@getBitmapFromView.typeface
        setTextSize(textSize)
    }

    // Wraps at the scaled width and stops after the EditText's own line count.
    val staticLayout = StaticLayout.Builder
        .obtain(text, 0, text.length, textPaint, width)
        .setAlignment(alignment)
        .setLineSpacing(1.0f, 1.0f)
        .setIncludePad(false)
        .setMaxLines(maxLines)
        .build()

    staticLayout.draw(canvas)

    return bitmap
}
