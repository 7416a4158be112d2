/*
 * Callbacks that report a comment added to, or deleted from, a child entry of a grouped list.
 */
package com.obviro.parent.ui.interactive.widget

import com.obviro.library.bean.Comment

/**
 * 子列表评论更改监听
 *
 */
interface CompanionFeedAdapterListener {
    fun addComment(groupPosition: Int, childPosition: Int, comment: Comment)

    fun deleteComment(groupPosition: Int, childPosition: Int, commentPosition: Int)
}
