/*
 * Extends the simple input events with callbacks for the comment and like counters.
 */
package com.obviro.parent.ui.interactive.widget

interface InputEventListener: SimpleInputEventListener {

    fun onActionCommentClick()

    fun onActionLikeClick(isLiked: Boolean)

}
