/*
 * Callbacks from a comment input for keyboard visibility changes and sending typed text.
 */
package com.obviro.parent.ui.interactive.widget

interface SimpleInputEventListener {
    fun onKeyboardStateChanged(isShown: Boolean)
    fun onActionSendClick(commentContent: String)
}
