/*
 * Subclasses put their work in onDoDoubleClick, which runs only when a second has passed since the
 * last forwarded click.
 */
package com.obviro.parent.utils

import android.view.View

/**
 * 防止重复点击：距上次点击不足 MIN_CLICK_DELAY_TIME 毫秒的点击被忽略
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click always passes; ignored clicks leave the
        // timer unchanged.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now
            onDoDoubleClick(view)
        }
    }

    abstract fun onDoDoubleClick(view: View)

    companion object {
        const val MIN_CLICK_DELAY_TIME = 1000L
    }
}
