/*
 * Text view that draws a thin translucent line under each laid-out line of text. The line sits
 * below the baseline by half the font descent plus 8 dp and spans only that line's text width.
 * onMeasure adds height, using the same offset that onDraw uses, so the line under the last text
 * line is not clipped.
 */
package com.obviro.parent.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.obviro.parent.R
import kotlin.math.ceil
import kotlin.math.max

class WhiteUnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_CCFFFFFF)
        strokeWidth = 0.5f * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }

    // 横线与文本间距
    private val underlineSpacing = 8f * resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The extra height is how far the line plus half its stroke reaches past the descent. With
        // density 2 and descent 10, the offset is 5 + 16 - 10 = 11; adding 0.5 gives 11.5, which
        // rounds up to 12 px. resolveSize still caps the result to the parent's limit.
        val offset = getUnderlineOffset() - paint.fontMetrics.descent
        val extra = ceil(max(offset + underlinePaint.strokeWidth / 2f, 0f).toDouble())
            .toFloat()
        val height = resolveSize(measuredHeight + extra.toInt(), heightMeasureSpec)
        setMeasuredDimension(measuredWidth, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 文本布局，由 View 内部提供，包含了文本信息、宽高等
        val layout = layout ?: return
        // 文本内容距离 View 顶部的距离
        val textTop = totalPaddingTop.toFloat()
        // 文本内容距离 View 左侧的距离
        val firstLineX = totalPaddingLeft.toFloat()
        for (lineIndex in 0 until layout.lineCount) {
            // 根据文本左上角坐标和行数，计算出横线的起始点
            val lineStartX = firstLineX + layout.getLineLeft(lineIndex)
            val lineY = textTop + layout.getLineBaseline(lineIndex) + getUnderlineOffset()
            // 根据文本右下角坐标和行数，计算出横线的终止尽
            val lineEndX = firstLineX + layout.getLineRight(lineIndex)
            canvas.drawLine(lineStartX, lineY, lineEndX, lineY, underlinePaint)
        }
    }

    // 获取文本下划线的偏移量
    private fun getUnderlineOffset(): Float {
        return paint.fontMetrics.descent / 2f + underlineSpacing
    }
}
