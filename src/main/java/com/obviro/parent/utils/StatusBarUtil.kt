/*
 * The height comes from the platform's status_bar_height dimen, looked up by name. The padding and
 * margin helpers add it to what the view already has, so calling one twice on a view shifts it
 * twice.
 */
package com.obviro.parent.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat

/**
 * 状态栏高度与图标颜色：沉浸式页面用它把头部让出状态栏的位置
 */
object StatusBarUtil {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Without that resource, the height is 0 and the helpers change nothing.
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /** 顶部内边距加上状态栏高度 */
    fun setPadding(context: Context, view: View) {
        view.setPadding(view.paddingLeft, view.paddingTop + getStatusBarHeight(context),
            view.paddingRight, view.paddingBottom)
    }

    /** 顶部外边距加上状态栏高度 */
    fun setMargin(activity: Activity, view: View) {
        // A view whose layout params carry no margins is left unchanged.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin += getStatusBarHeight(activity)
        view.layoutParams = params
    }

    /** dark 为 true 时状态栏用深色图标 */
    fun darkMode(activity: Activity, dark: Boolean) {
        // The light-status-bar appearance draws dark icons, so dark maps directly onto it.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = dark
    }
}
