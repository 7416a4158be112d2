/*
 * Comment click callbacks extended with per-position like, comment and share actions for list
 * items.
 */
package com.obviro.parent.ui.interactive.widget

import android.view.View

interface ListCommentClickListener : CommentClickListener {
    fun onActionLikeClick(position: Int, isLiked: Boolean)
    fun onActionCommentClick(view: View, position: Int)
    fun onActionShareClick(view: View, position: Int)
}
