/*
 * Draws a thin dashed underline beneath every laid-out line of text, in the current text colour,
 * on top of what AppCompatTextView draws. The paint and path are built once, and the path is
 * refilled on each draw from the Layout's line bounds.
 */
package com.obviro.parent.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that draws a dashed line under each line of its text.
 */
class DashLinetextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        // Dashes of 4 dp with 3 dp gaps and a 1 dp stroke; at density 2 that is 8 px on, 6 px off,
        // 2 px thick.
        pathEffect = DashPathEffect(floatArrayOf(4 * density, 3 * density), 0f)
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout = layout ?: return
        dashPaint.color = currentTextColor
        path.reset()
        for (line in 0 until layout.lineCount) {
            val y = totalPaddingTop + layout.getLineBottom(line) - density
            path.moveTo(totalPaddingLeft + layout.getLineLeft(line), y)
            path.lineTo(totalPaddingLeft + layout.getLineRight(line), y)
        }
        canvas.drawPath(path, dashPaint)
    }
}
