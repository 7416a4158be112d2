/*
 * Converts between dp, sp and pixels and reads screen and status bar sizes, all from the
 * application's display metrics except px2sp, which uses the passed context.
 */
package com.obviro.library.utils

import android.content.Context
import android.util.TypedValue
import com.obviro.library.app.LibApplication

object DensityUtil {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(dpValue: Float): Int {
        // applyDimension multiplies by density and toInt truncates, so 1.5dp at density 3 gives
        // 4.5, then 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, LibApplication.instance.resources.displayMetrics).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(pxValue: Float): Int {
        val scale = LibApplication.instance.applicationContext.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 301px at density 2 gives 150.5 + 0.5 =
        // 151.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    fun sp2px(spValue: Float): Int {
        val fontScale = LibApplication.instance.applicationContext.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * px转sp
     * @param context context
     */
    fun px2sp(context: Context, pxVal: Float): Float {
        return pxVal / context.resources.displayMetrics.scaledDensity
    }

    /**
     * 计算状态栏的高度
     */
    fun calcStatusBarHeight(): Int {
        // getIdentifier returns 0 when the platform has no such dimen, which leads to -1.
        val resourceId = LibApplication.instance.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            return LibApplication.instance.resources.getDimensionPixelSize(resourceId)
        }
        return -1
    }

    fun fitSystemWindows() {
    }

    /**
     * The JVM name keeps this getter from clashing with getScreenWidth.
     */
    @get:JvmName("screenWidthProp")
    val screenWidth get() = getScreenWidth()

    fun getScreenWidth(): Int {
        return LibApplication.instance.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return LibApplication.instance.resources.displayMetrics.heightPixels
    }
}
