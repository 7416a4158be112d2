/*
 * Reports on-screen keyboard visibility changes for a view. Its apply-insets listener and a global
 * layout listener, held only while the view is attached, feed one shared dispatch that reads the
 * root window insets. wasVisible starts false and turns readings into transitions, so a keyboard
 * hidden at start is never reported.
 */
package com.obviro.parent.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Lets SystemBarCompat handle the IME for the hosting activity and reports
 * keyboard visibility changes of this view's window.
 */
fun View.applyImeInsets(
    onImeVisibilityChanged: (Boolean) -> Unit = {},
) {
    // ContextWrapper bases are unwrapped until an Activity is found; without one, only the
    // observer is installed.
    findActivity(context)?.let(SystemBarCompat::handleIme)
    observeImeVisibility(onImeVisibilityChanged)
}

fun View.observeImeVisibility(onImeVisibilityChanged: (Boolean) -> Unit) {
    var wasVisible = false
    fun dispatch(insets: WindowInsetsCompat?) {
        // Null insets leave the last state untouched.
        val visible = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: return
        if (wasVisible != visible) {
            wasVisible = visible
            onImeVisibilityChanged(visible)
        }
    }

    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        dispatch(ViewCompat.getRootWindowInsets(this) ?: insets)
        // This replaces any apply-insets listener already set on the view; the insets are returned
        // unconsumed so children still receive them.
        insets
    }

    var treeObserver: ViewTreeObserver? = null
    val globalCallback = ViewTreeObserver.OnGlobalLayoutListener {
        dispatch(ViewCompat.getRootWindowInsets(this))
    }

    fun detachGlobalListener() {
        // Removing from a dead ViewTreeObserver throws, so only a live one is touched.
        treeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(globalCallback)
        treeObserver = null
    }

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            treeObserver = v.viewTreeObserver.also {
                it.addOnGlobalLayoutListener(globalCallback)
            }
            ViewCompat.requestApplyInsets(v)
        }

        override fun onViewDetachedFromWindow(v: View) {
            detachGlobalListener()
        }
    })

    // The attach callback fires only on later attachments, so a view that is already attached
    // registers here.
    if (isAttachedToWindow) {
        treeObserver = viewTreeObserver.also {
            it.addOnGlobalLayoutListener(globalCallback)
        }
        ViewCompat.requestApplyInsets(this)
    }
}

private fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}
