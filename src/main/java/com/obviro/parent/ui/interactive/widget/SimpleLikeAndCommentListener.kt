/*
 * Minimal contract for replacing a view's whole list of likes and comments at once.
 */
package com.obviro.parent.ui.interactive.widget

import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like

interface SimpleLikeAndCommentListener {
    fun setLikes(likes: ArrayList<Like>)
    fun setComments(comments: ArrayList<Comment>)
}
