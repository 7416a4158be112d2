/*
 * Callbacks for a tap or a long press on a comment, given its item position and comment position.
 */
package com.obviro.parent.ui.interactive.widget

import android.view.View

/**
 * 评论事件监听
 *
 */
interface CommentClickListener {
    fun onCommentClick(view: View, itemPosition: Int, commPosition: Int)

    fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int)
}
