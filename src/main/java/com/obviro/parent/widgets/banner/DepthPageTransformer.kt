/*
 * Gives a ViewPager a depth effect. A page left of centre slides normally at full size. A page
 * right of centre is held in place while it fades and shrinks toward 75%, so the next page seems
 * to rise from behind.
 */
package com.obviro.parent.widgets.banner

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class DepthPageTransformer : ViewPager.PageTransformer {
    companion object {
        private const val MIN_SCALE = 0.75f
    }

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width.toFloat()

        when {
            position < -1 -> // [-infinity, -1] 选择器离开屏幕的左边
                view.alpha = 0f
            position <= 0 -> { // (-1, 0] 选择器从屏幕中心位置向左边转换
                view.alpha = 1f
                view.translationX = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }
            position <= 1 -> { // (0, 1] 选择器从屏幕中心位置向右边转换
                // 淡出页面
                view.alpha = 1 - position
                // 抵消默认的切换动画
                view.translationX = pageWidth * -position
                // 缩小页面
                val scaleFactor: Float = (MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position)))
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            }
            else -> // [1, +infinity] 选择器离开屏幕右边的页面
                view.alpha = 0f
        }
    }
}
