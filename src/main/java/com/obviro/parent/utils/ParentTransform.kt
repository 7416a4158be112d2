/*
 * Runs the same pipeline as ParentBitmapTransform outside Glide's transformation API: optional
 * center or circle crop, rotation, optional 4:3 trim, then rounded corners when not circular.
 * Callers invoke transform directly. All pooled bitmaps come from one BitmapPool shared through
 * the companion object.
 */
package com.obviro.parent.utils

import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.global.IApplication

import kotlin.math.min

class ParentTransform(
    private val cornerDp: Float = -1f,
    val centerCrop: Boolean,
    private val circleCorp: Boolean,
    val rotation: Float = 0f,
    private val needMatrix: Boolean = false,
) {

    fun transform(
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val baseBitmap =
            if (centerCrop) {
                // centerCrop wins over circleCorp when both flags are true.
                TransformationUtils.centerCrop(POOL, toTransform, outWidth, outHeight)
            } else if (circleCorp) {
                TransformationUtils.circleCrop(POOL, toTransform, outWidth, outHeight)
            } else {
                toTransform
            }

        // Rotation is cast to Int, which drops any fractional degrees.
        val rotatedBitmap = TransformationUtils.rotateImage(baseBitmap, rotation.toInt())
        var matrixBitmap = if (needMatrix) transformMatrix(rotatedBitmap) else rotatedBitmap
        // A cornerDp of zero or less, such as the default -1, skips rounding.
        if (cornerDp > 0f && !circleCorp) {
            matrixBitmap = TransformationUtils.roundedCorners(POOL, matrixBitmap, DensityUtil.dip2px(cornerDp))
        }
        return matrixBitmap
    }

    // Crops the bitmap towards a 4:3 aspect ratio
    private fun transformMatrix(toTransform: Bitmap): Bitmap {
        val bitmapWidth = toTransform.width
        val bitmapHeight = toTransform.height

        var bitmap = toTransform
        // A bitmap whose height is already exactly width * 0.75 passes through untouched.
        val reviseHeight = (bitmapWidth * 0.75f).toInt()
        if (reviseHeight > bitmapHeight) {
            // Width trim example: 800x300 gives reviseWidth 400, and the crop starts at x 200.
            val reviseWidth = (bitmapHeight * (1.0f / 0.75f)).toInt()
            bitmap = Bitmap.createBitmap(
                toTransform,
                (toTransform.width - reviseWidth) / 2,
                0,
                reviseWidth,
                bitmapHeight
            )
        } else if (reviseHeight < bitmapHeight) {
            // Height trim example: 200x400 gives reviseHeight 150, and min(125, 50) gives cropTop
            // 50.
            val cropTop = min(
                (toTransform.height - reviseHeight) / 2,
                (bitmapWidth * 0.25f).toInt()
            )
            bitmap = Bitmap.createBitmap(
                toTransform,
                0,
                cropTop,
                bitmapWidth,
                reviseHeight
            )
        }

        return bitmap
    }

    companion object {
        /**
         * Initialized when the companion is first touched, so IApplication.instance must already
         * be set before any ParentTransform is used.
         */
        val POOL: BitmapPool = Glide.get(IApplication.instance).bitmapPool
    }
}
