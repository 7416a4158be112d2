/*
 * Blurs a bitmap with RenderScript's intrinsic blur on a half-size copy, so the result has half
 * the input's width and height. A RenderScript context and its allocations are created on each
 * call and destroyed before returning.
 */
package com.obviro.parent.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object BlurBitmapUtil {
    /**
     * Halving the size first cuts the pixel work to a quarter and widens the blur relative to the
     * original image.
     */
    private const val BITMAP_SCALE = 0.5F

    fun blurBitmap(context: Context?, image: Bitmap, blurRadius: Float): Bitmap {
        // 先缩放图像
        val scaledBitmap = Bitmap.createScaledBitmap(
            image,
            Math.round(image.width * BITMAP_SCALE),
            Math.round(image.height * BITMAP_SCALE),
            false
        )

        val outputBitmap = Bitmap.createBitmap(scaledBitmap)

        val rs = RenderScript.create(context)
        val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        val tmpIn = Allocation.createFromBitmap(rs, scaledBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)

        // 设置模糊半径
        intrinsicBlur.setRadius(blurRadius)
        intrinsicBlur.setInput(tmpIn)
        intrinsicBlur.forEach(tmpOut)

        tmpOut.copyTo(outputBitmap)

        tmpIn.destroy()
        tmpOut.destroy()
        intrinsicBlur.destroy()
        rs.destroy()

        return outputBitmap
    }
}
