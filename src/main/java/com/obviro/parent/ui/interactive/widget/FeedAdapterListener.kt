/*
 * Callbacks that report a comment added to, or deleted from, one list item.
 */
package com.obviro.parent.ui.interactive.widget

import com.obviro.library.bean.Comment

/**
 * 列表评论更改监听
 *
 */
interface FeedAdapterListener {
    fun addComment(itemPosition: Int, comment: Comment)

    fun deleteComment(itemPosition: Int, commentPosition: Int)
}
