/*
 * Folds one comment insert, replace or delete (null comment) into a matching feed interactions
 * snapshot.
 */
package com.obviro.parent.bean

import com.obviro.library.bean.Comment

data class FeedCommentChange(
    val feedId: String,
    val context: TeacherFeedContext,
    val commentId: String,
    val comment: Comment?,
    val own: Boolean = true
) {
    /** Replaces or removes the targeted comment, keeping its position when it was already present. */
    fun applyTo(snapshot: TeacherFeedInteractions): TeacherFeedInteractions {
        if (snapshot.feedId != feedId || snapshot.context != context) return snapshot
        val position = snapshot.comments.indexOfFirst { it.id == commentId }
        val comments = snapshot.comments.filterNot { it.id == commentId }.toMutableList()
        // E.g. [a, b, c] targeting b: position 1, filtered [a, c], copy reinserted at 1; an
        // unknown id (-1) appends.
        comment?.copy()?.let { comments.add(position.takeIf { index -> index >= 0 }?.coerceAtMost(comments.size) ?: comments.size, it) }
        // The id counts as mine only while the comment exists and own is true.
        val ids = (snapshot.myCommentIds - commentId) + if (comment != null && own) setOf(commentId) else emptySet()
        return snapshot.copy(comments = comments, myCommentIds = ids)
    }
}
