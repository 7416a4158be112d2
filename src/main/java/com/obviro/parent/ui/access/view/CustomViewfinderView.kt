/*
 * Draws the barcode scanner's viewfinder overlay itself, without calling the parent's onDraw. Each
 * pass first refreshes the framing rectangle's size and draws nothing if it is still null. It then
 * paints four yellow corner brackets, each made of two thin rectangles, and covers everything
 * outside the frame with a mask colour.
 */
package com.obviro.parent.ui.access.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.ViewfinderView
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R

class CustomViewfinderView(context: Context?, attrs: AttributeSet?) : ViewfinderView(context, attrs) {

    /**
     * Fraction of the frame's width or height that each bracket arm spans; a 600 px wide frame
     * gives horizontal arms 30 px long.
     */
    private var mLineRate = 0.05f
    /**
     * Thickness of every bracket arm: 3 dp converted to pixels once, when the view is built.
     */
    private var mLineDepth: Float = DensityUtil.dip2px(3f).toFloat()

    override fun onDraw(canvas: Canvas) {
        refreshSizes()
        if (framingRect == null) { return }

        paint.color = ContextCompat.getColor(context, R.color.color_ffe239)
        // Each corner takes a horizontal arm and then a vertical arm, in the order top-left,
        // top-right, bottom-left, bottom-right; every arm starts at the frame's outer edge and
        // extends inward.
        canvas.drawRect(framingRect.left.toFloat(), framingRect.top.toFloat(), (framingRect.left + (framingRect.width() * mLineRate)), framingRect.top + mLineDepth, paint)
        canvas.drawRect(framingRect.left.toFloat(), framingRect.top.toFloat(), framingRect.left + mLineDepth, (framingRect.top + (framingRect.height() * mLineRate)), paint)
        canvas.drawRect((framingRect.right - (framingRect.width() * mLineRate)), framingRect.top.toFloat(), framingRect.right.toFloat(), framingRect.top + mLineDepth, paint)
        canvas.drawRect((framingRect.right - mLineDepth), framingRect.top.toFloat(), framingRect.right.toFloat(), framingRect.top + (framingRect.height() * mLineRate), paint)
        canvas.drawRect(framingRect.left.toFloat(), (framingRect.bottom - mLineDepth), framingRect.left + (framingRect.width() * mLineRate), framingRect.bottom.toFloat(), paint)
        canvas.drawRect(framingRect.left.toFloat(), (framingRect.bottom - (framingRect.height() * mLineRate)), framingRect.left + mLineDepth, framingRect.bottom.toFloat(), paint)
        canvas.drawRect((framingRect.right - (framingRect.width() * mLineRate)), (framingRect.bottom - mLineDepth), framingRect.right.toFloat(), framingRect.bottom.toFloat(), paint)
        canvas.drawRect((framingRect.right - mLineDepth), (framingRect.bottom - (framingRect.height() * mLineRate)), framingRect.right.toFloat(), framingRect.bottom.toFloat(), paint)

        // Once a result bitmap is set, the mask uses resultColor instead of maskColor. The four
        // strips tile everything outside the frame; the right and bottom strips start one pixel
        // past framingRect.right and framingRect.bottom.
        paint.color = if (resultBitmap != null) resultColor else maskColor
        // 上
        canvas.drawRect(0f, 0f, width.toFloat(), framingRect.top.toFloat(), paint)
        // 左
        canvas.drawRect(0f, framingRect.top.toFloat(), framingRect.left.toFloat(), (framingRect.bottom + 1).toFloat(), paint)
        // 右
        canvas.drawRect((framingRect.right + 1).toFloat(), framingRect.top.toFloat(), width.toFloat(), (framingRect.bottom + 1).toFloat(), paint)
        // 下
        canvas.drawRect(0f, (framingRect.bottom + 1).toFloat(), width.toFloat(), height.toFloat(), paint)
    }
}
