/*
 * Draws a short horizontal scroll indicator centered along the bottom of a RecyclerView, over its
 * items. On every draw pass it strokes a gray track, then reads the RecyclerView's horizontal
 * scroll extent, range and offset to place a shorter yellow thumb on that track; when nothing can
 * scroll, yellow covers the whole track.
 */
package com.obviro.parent.widgets

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.utils.DensityUtil

class HorizontalScrollBarDecoration : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val lineWidth = DensityUtil.dip2px(4f)
        val scrollLineHeight = DensityUtil.dip2px(24f)
        val scrollBarHeight = DensityUtil.dip2px(16f)
        val mPaddingBottom = DensityUtil.dip2px(0f)
        // The track is scrollLineHeight (24dp) long and centered: a 1080px-wide view with 24dp =
        // 72px gives trackLeft 540 - 36 = 504.
        val trackLeft: Int = parent.width / 2 - scrollLineHeight / 2
        val mScreenHeight: Int = parent.height

        val startX = trackLeft.toFloat()
        val startY = (mScreenHeight - mPaddingBottom - lineWidth).toFloat()
        val stopX = (trackLeft + scrollLineHeight).toFloat()
        val paint = Paint()
        paint.isAntiAlias = true // 设置抗锯齿
        paint.color = "#DADADA".toColorInt()
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = lineWidth.toFloat()

        c.drawLine(startX, startY, stopX, startY, paint) // 一条灰色底线，滑块会画在其上

        val horizontalScrollExtent = parent.computeHorizontalScrollExtent()
        val horizontalScrollRange = parent.computeHorizontalScrollRange()
        val horizontalScrollOffset = parent.computeHorizontalScrollOffset()
        val scrollableWidth = horizontalScrollRange - horizontalScrollExtent
        // scrollableWidth is how far the content can still move; the thumb's offset maps the
        // scrolled fraction onto the free track (24dp - 16dp = 8dp), so offset 250 of 500 moves
        // the thumb 4dp.
        if (scrollableWidth.toFloat() > 0) {
            // 可滑动
            val thumbOffset =
                (horizontalScrollOffset.toFloat() / scrollableWidth) * (scrollLineHeight - scrollBarHeight)
            paint.color = "#FFE239".toColorInt()
            c.drawLine(startX + thumbOffset, startY, startX + thumbOffset + scrollBarHeight, startY, paint)
        } else {
            // 不可滑动
            paint.color = "#FFE239".toColorInt()
            c.drawLine(startX, startY, stopX, startY, paint)
        }
    }
}
