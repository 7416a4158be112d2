/*
 * Deletes one comment from a feed node through the fragment's feed presenter.
 */
package com.obviro.parent.ui.home

import com.obviro.library.bean.Comment
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.bean.TeacherFeedContext

internal class CommentDeleteAction(
    private val scope: TeacherFeedContext,
    private val fragment: HomeFragment,
    private val node: HomeFeedItem.Node,
    private val comment: Comment
) : () -> Unit {

    override fun invoke() {
        // The delete only runs while the fragment's current feed query still uses the context
        // captured when this action was built; otherwise the call does nothing.
        if (scope == fragment.feedQuery().context) {
            fragment.feedPresenter.deleteComment(node.id, scope, comment.id)
        }
    }
}
