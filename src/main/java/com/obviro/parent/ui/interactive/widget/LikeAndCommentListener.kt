/*
 * Full contract for a likes-and-comments panel: the list setters plus liked state, share
 * visibility, click listener and single-comment add or delete.
 */
package com.obviro.parent.ui.interactive.widget

import com.obviro.library.bean.Comment

interface LikeAndCommentListener : SimpleLikeAndCommentListener{
    fun showShareView(isShow: Boolean)
    @Throws(IllegalAccessException::class)
    fun setIsLiked(isLiked: Boolean)
    fun setCommentClickListener(listener: CommentClickListener)
    fun addComment(comment: Comment)
    fun deleteComment(comment: Comment)
    fun deleteComment(index: Int)
}
