/*
 * Function object that forwards each comment change to the activity's applyCommentChange.
 */
package com.obviro.parent.ui.detail.teacher

import com.obviro.parent.bean.FeedCommentChange

internal class ApplyCommentChangeRef(
    private val activity: TeacherDetailActivity
) : (FeedCommentChange) -> Unit {
    override fun invoke(change: FeedCommentChange) {
        activity.applyCommentChange(change)
    }
}
