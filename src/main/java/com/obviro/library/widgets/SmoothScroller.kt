/*
 * Both startScroll overloads pass durationMs to the five-argument super call, so the pager's
 * requested duration is ignored and every scroll slows toward its end.
 */
package com.obviro.library.widgets

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

/**
 * A Scroller for ViewPager whose every scroll takes durationMs.
 */
class SmoothScroller(context: Context, private val durationMs: Int) : Scroller(context, DecelerateInterpolator()) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, durationMs)
    }

    /**
     * Covered too, so a scroll started without a duration also takes durationMs.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, durationMs)
    }
}
