/*
 * A ScrollView that reports each scroll position change to an optional listener after the base
 * class has handled it.
 */
package com.obviro.parent.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {
    /**
     * 滚动接口
     */
    interface CustomScrollListener {
        fun onScrollChanged(scrollView: CustomScrollView?, x: Int, y: Int, oldX: Int, oldY: Int)
    }

    /**
     * Stays null until set; while null, no scroll change is reported.
     */
    var mScrollListener: CustomScrollListener? = null

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        if (mScrollListener != null) {
            mScrollListener!!.onScrollChanged(this, x, y, oldx, oldy)
        }
    }
}
