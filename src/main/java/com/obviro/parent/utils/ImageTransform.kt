/*
 * Applies an optional crop, rounded corners and rotation to a bitmap with Glide's
 * TransformationUtils and the application's shared bitmap pool. The crop runs first, then the
 * corners, then the rotation, each working on the previous result.
 */
package com.obviro.parent.utils

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.global.IApplication

class ImageTransform
/**
 *
 * @param cornerDp 圆角,小于等于0时无圆角
 * @param centerCrop 中部裁剪
 * @param circleCorp 环形裁剪
 * @param rotation 角度，为-1时不旋转
 */
constructor(
    private val cornerDp: Float = -1f,
    private val centerCrop: Boolean = false,
    private val circleCorp: Boolean = false,
    private var rotation: Float = -1f
) {
    /**
     * 裁剪、加圆角并旋转图片
     */
    fun transform(toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var newToTransform = toTransform
        // When both flags are set, only centerCrop applies, and the corner step below is still
        // skipped because circleCorp is true.
        if (centerCrop) {
            newToTransform = TransformationUtils.centerCrop(POOL, newToTransform, outWidth, outHeight)
        } else if (circleCorp) {
            newToTransform = TransformationUtils.circleCrop(POOL, newToTransform, outWidth, outHeight)
        }

        if (cornerDp > 0 && !circleCorp) {
            newToTransform = TransformationUtils.roundedCorners(POOL, newToTransform, DensityUtil.dip2px(cornerDp))
        }

        // Only -1 means no rotation; other values are normalised, so -90 becomes (-90 % 360 + 360)
        // % 360 = 270 and 450 becomes 90, and toInt drops fractional degrees.
        if (rotation == -1f) return newToTransform
        else {
            rotation = (rotation % 360 + 360) % 360
            return TransformationUtils.rotateImage(newToTransform, rotation.toInt())
        }
    }

    companion object {
        /**
         * Read when the companion object is first accessed, so IApplication.instance must already
         * be set by then.
         */
        val POOL: BitmapPool = Glide.get(IApplication.instance).bitmapPool
    }

}
