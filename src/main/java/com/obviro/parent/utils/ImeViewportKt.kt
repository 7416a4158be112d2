/*
 * Measures how far the keyboard covers this view's content and reports a new ImeViewport only when
 * the result changes. Each update reads screen positions, the visible display frame, the window
 * bottom and the IME and navigation insets. It then passes them to ImeViewport.resolve with the
 * previous visibility as wasVisible. Insets changes schedule update for the next animation frame,
 * global layouts call it directly, and the layout listener is held only while attached.
 */
package com.obviro.parent.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Observes the measured IME overlap of this view's content bottom.
 *
 * WindowInsets can arrive before, during or after Android finishes resizing
 * the window. Global layout is therefore treated as equally authoritative.
 */
fun View.observeImeViewport(
    activity: Activity,
    onChanged: (ImeViewport) -> Unit,
) {
    SystemBarCompat.handleIme(activity)

    val windowFrame = Rect()
    val location = IntArray(2)
    // Minimum keyboard height of 100dp in pixels, for example 275 at density 2.75.
    val keyboardDetectionThreshold = (100 * resources.displayMetrics.density).toInt()
    var lastViewport: ImeViewport? = null

    fun update() {
        // Before layout the positions are meaningless, so nothing is reported.
        if (!isAttachedToWindow || !isLaidOut || height == 0) return

        activity.window.decorView.getWindowVisibleDisplayFrame(windowFrame)
        if (windowFrame.isEmpty) return

        getLocationOnScreen(location)
        // location holds the top-left corner on screen and is reused below for the decor view.
        val rootBottom = location[1] + height
        val baseContentBottom = rootBottom - paddingBottom
        activity.window.decorView.getLocationOnScreen(location)
        val platformDecorBottom = location[1] + activity.window.decorView.height
        // WindowMetrics bounds are used on API 30 and up; older releases fall back to the decor
        // bottom, and only the former count as stable bounds.
        val currentWindowBottom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds.bottom
        } else {
            platformDecorBottom
        }
        val windowInsets = ViewCompat.getRootWindowInsets(this)
        val imeBottom = windowInsets
            ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
        val navigationBottom = windowInsets
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        val hasStableWindowBounds = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        val viewport = ImeViewport.resolve(
            contentBottom = baseContentBottom,
            windowBottom = currentWindowBottom,
            visibleBottom = windowFrame.bottom,
            imeVisible = windowInsets?.isVisible(WindowInsetsCompat.Type.ime()) == true,
            imeBottom = imeBottom,
            navigationBottom = navigationBottom,
            minimumKeyboardHeight = keyboardDetectionThreshold,
            hasStableWindowBounds = hasStableWindowBounds,
            wasVisible = lastViewport?.isVisible == true,
        )
        // Data class equality suppresses callbacks for identical results.
        if (viewport != lastViewport) {
            lastViewport = viewport
            onChanged(viewport)
        }
    }

    // One shared Runnable lets removeCallbacks drop a pending update, so a burst of insets
    // collapses into one frame.
    val updateAfterInsets = Runnable(::update)
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        removeCallbacks(updateAfterInsets)
        postOnAnimation(updateAfterInsets)
        insets
    }
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener(::update)
    var treeObserver: ViewTreeObserver? = null

    fun attach(view: View) {
        treeObserver = view.viewTreeObserver.also {
            it.addOnGlobalLayoutListener(layoutListener)
        }
        ViewCompat.requestApplyInsets(view)
    }

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = attach(v)

        override fun onViewDetachedFromWindow(v: View) {
            // Cancels a posted update so none runs after detachment.
            removeCallbacks(updateAfterInsets)
            treeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(layoutListener)
            treeObserver = null
        }
    })

    if (isAttachedToWindow) attach(this)
}
