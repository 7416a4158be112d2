/*
 * Function object that passes each comment change to the home fragment to apply.
 */
package com.obviro.parent.ui.home

import com.obviro.parent.bean.FeedCommentChange

internal class CommentChangeHandler(
    private val fragment: HomeFragment
) : (FeedCommentChange) -> Unit {

    override fun invoke(change: FeedCommentChange) {
        fragment.applyCommentChange(change)
    }
}
