package com.obviro.library.utils

import android.content.Context
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

object ViewUtils {

    /**
     * Widens the touch area of view by the given pixels on each side, through its parent's
     * TouchDelegate.
     */
    fun expandViewTouchDelegate(view: View, top: Int, bottom: Int, left: Int, right: Int) {
        val parent = view.parent as? View ?: return
        parent.post {
            val bounds = Rect()
            view.getHitRect(bounds)
            bounds.top -= top
            bounds.bottom += bottom
            bounds.left -= left
            bounds.right += right
            parent.touchDelegate = TouchDelegate(bounds, view)
        }
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
