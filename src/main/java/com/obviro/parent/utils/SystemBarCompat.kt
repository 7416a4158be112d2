/*
 * register must be called once with the Application. After that, every activity resume reapplies
 * the style setStyle stored for that activity, and the entry is dropped when the activity is
 * destroyed. setStyle stores and applies in one step, so the change shows without waiting for a
 * resume.
 */
package com.obviro.parent.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import java.util.WeakHashMap

/**
 * 状态栏颜色与图标：每个页面设置的样式在页面回到前台时重新应用
 */
object SystemBarCompat {
    private class Style(val color: Int, val darkIcons: Boolean)

    /**
     * A WeakHashMap keyed by activity keeps an activity that is gone from staying reachable
     * through this map.
     */
    private val styles = WeakHashMap<Activity, Style>()

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) = refresh(activity)
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                styles.remove(activity)
            }
        })
    }

    fun setStyle(activity: Activity, color: Int, darkIcons: Boolean) {
        styles[activity] = Style(color, darkIcons)
        refresh(activity)
    }

    /** 重新应用页面设置过的样式，没有设置过的页面保持主题的样式 */
    fun refresh(activity: Activity) {
        val style = styles[activity] ?: return
        val window = activity.window
        @Suppress("DEPRECATION")
        window.statusBarColor = style.color
        // darkIcons true turns on the light-status-bar appearance, which is what draws dark icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = style.darkIcons
    }

    /** 软键盘弹出时窗口让出键盘的高度 */
    fun handleIme(activity: Activity) {
        // Without this mode, a window may pan instead of resizing, and content under the keyboard
        // can stay hidden.
        @Suppress("DEPRECATION")
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
