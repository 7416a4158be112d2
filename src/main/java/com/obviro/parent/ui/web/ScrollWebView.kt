/*
 * Each scroll change reaches the listener after WebView's own handling, so the listener sees the
 * positions already applied.
 */
package com.obviro.parent.ui.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that reports its scroll changes to a listener.
 */
class ScrollWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    interface ScrollListener {
        fun onScrollChanged(webView: WebView, l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private var scrollListener: ScrollListener? = null

    /**
     * Only one listener is kept; a new one replaces the previous one, and null removes it.
     */
    fun setScrollChangeListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
