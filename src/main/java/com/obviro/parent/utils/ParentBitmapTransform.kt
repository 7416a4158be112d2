/*
 * A Glide BitmapTransformation that first either center-crops or circle-crops the bitmap, then
 * rotates it, optionally trims it to 4:3, and finally rounds its corners unless it was
 * circle-cropped. Every constructor setting is folded into one ID string, whose bytes form the
 * disk-cache key, so each configuration caches separately.
 */
package com.obviro.parent.utils

import android.graphics.Bitmap

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.obviro.library.utils.DensityUtil

import java.security.MessageDigest

import kotlin.math.min

class ParentBitmapTransform(
    private val cornerDp: Float = -1f,
    val centerCrop: Boolean,
    private val circleCorp: Boolean,
    val rotation: Float = 0f,
    private val needMatrix: Boolean = false,
) : BitmapTransformation() {

    /**
     * Lists all five constructor values, so transforms that differ in any setting write different
     * disk-cache keys.
     */
    private val ID = "com.obviro.parent.utils.ParentBitmapTransform" +
            ",corner:$cornerDp,center:$centerCrop,circle:$circleCorp,rotation:$rotation,matrix:$needMatrix"
    private val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // centerCrop takes precedence, so if both flags are true, circleCorp only disables the
        // rounded corners.
        val baseBitmap =
            if (centerCrop) {
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
            } else if (circleCorp) {
                TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
            } else {
                toTransform
            }

        // The rotation is truncated to whole degrees, so 90.7 becomes 90.
        val rotatedBitmap = TransformationUtils.rotateImage(baseBitmap, rotation.toInt())
        val matrixBitmap = if (needMatrix) transformMatrix(rotatedBitmap) else rotatedBitmap
        // The default cornerDp of -1 turns corner rounding off. The dp value is converted to
        // pixels by DensityUtil.dip2px.
        return if (cornerDp > 0f && !circleCorp) {
            TransformationUtils.roundedCorners(pool, matrixBitmap, DensityUtil.dip2px(cornerDp))
        } else {
            matrixBitmap
        }
    }

    // Crops the bitmap towards a 4:3 aspect ratio
    private fun transformMatrix(toTransform: Bitmap): Bitmap {
        val bitmapWidth = toTransform.width
        val bitmapHeight = toTransform.height

        var bitmap = toTransform
        // Target height is three quarters of the width. If the bitmap is already exactly that
        // height, no branch runs and the input is returned as is.
        val reviseHeight = (bitmapWidth * 0.75f).toInt()
        if (reviseHeight > bitmapHeight) {
            // For a frame that is too wide, the width is trimmed evenly from both sides. Example:
            // 400x200 gives reviseWidth 266, x offset 67, and a 266x200 crop.
            val reviseWidth = (bitmapHeight * (1.0f / 0.75f)).toInt()
            bitmap = Bitmap.createBitmap(
                toTransform,
                (toTransform.width - reviseWidth) / 2,
                0,
                reviseWidth,
                bitmapHeight
            )
        } else if (reviseHeight < bitmapHeight) {
            // For a frame that is too tall, the top offset is capped at a quarter of the width, so
            // the crop leans toward the upper part. Example: 300x600 gives reviseHeight 225, and
            // min(187, 75) gives cropTop 75.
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

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Only the ID bytes are fed into the digest.
        messageDigest.update(ID_BYTES)
    }
}
