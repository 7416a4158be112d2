/*
 * Debounces scroll changes: each change cancels and reposts a single Runnable, so the listener
 * hears onScrollStop once, STOP_DELAY ms after the last change.
 */
package com.obviro.parent.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that reports when scrolling has come to rest.
 */
class ObservableScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnScrollStatusListener {
        fun onScrollStop()
    }

    private var listener: OnScrollStatusListener? = null

    // Runs once no scroll change has arrived for STOP_DELAY ms.
    private val stopCheck = Runnable { listener?.onScrollStop() }

    fun setOnScrollStatusListener(listener: OnScrollStatusListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Changes at 0, 40 and 80 ms leave one pending callback, which runs at 180 ms.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY)
    }

    override fun onDetachedFromWindow() {
        // Cancelled on detach so the listener is not called for a view that has left its window.
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STOP_DELAY = 100L
    }
}
