/*
 * Linear layout manager whose horizontal drag scrolling and smooth-scroll timing both scale with
 * one speed ratio. Each constructor builds the single smooth scroller that is reused for every
 * call.
 */
package com.obviro.library.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedLinearLayoutManager : LinearLayoutManager {
    private var smoothScroller: MySmoothScroller? = null
    private var speedRatio: Double = 1.0

    constructor(context: Context) : super(context) {
        smoothScroller = MySmoothScroller(context)
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        smoothScroller = MySmoothScroller(context)
    }

    /**
     * Position 0 falls back to the stock smooth scroll. Other positions reuse the shared scroller.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        if (position == 0) {
            super.smoothScrollToPosition(recyclerView, state, position)
            return
        }
        smoothScroller!!.targetPosition = position
        startSmoothScroll(smoothScroller!!)
    }

    /**
     * Requests dx scaled by the ratio; e.g. ratio 2 and dx 10 ask for 20. If all 20 are consumed
     * it reports 10, so the caller sees its full request used; otherwise it reports the partial
     * amount reached at an edge.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy((speedRatio * dx).toInt(), recycler, state)
        if (scrolled == (speedRatio * dx).toInt()) {
            return dx
        }
        return scrolled
    }

    fun setSpeedRatio(speed: Double) {
        speedRatio = speed
    }

    inner class MySmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateTimeForScrolling(dx: Int): Int {
            // Returns the same time for any distance, e.g. ratio 0.5 gives 500 ms, so a larger
            // ratio slows this scroll while it speeds up dragging.
            return (1000 * speedRatio).toInt()
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
