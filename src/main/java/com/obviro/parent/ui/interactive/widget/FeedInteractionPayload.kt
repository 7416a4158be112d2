/*
 * Records whether likes, comments or both differ between two interaction snapshots, and folds
 * several such records into one.
 */
package com.obviro.parent.ui.interactive.widget

import com.obviro.parent.bean.TeacherFeedInteractions

data class FeedInteractionPayload(
    val likesChanged: Boolean,
    val commentsChanged: Boolean
) {
    companion object {
        /**
         * Likes count as changed when either the like flag or the like count differs.
         */
        fun between(
            old: TeacherFeedInteractions,
            new: TeacherFeedInteractions
        ) = FeedInteractionPayload(
            likesChanged = old.isLiked != new.isLiked ||
                old.likes != new.likes,
            commentsChanged = old.comments != new.comments
        )

        /**
         * Returns null if the list is empty or holds anything else; otherwise ORs the flags, so a
         * likes-only entry plus a comments-only entry gives both true.
         */
        fun merge(payloads: List<Any>): FeedInteractionPayload? =
            payloads.takeIf { it.isNotEmpty() && it.all { payload -> payload is FeedInteractionPayload } }
                ?.filterIsInstance<FeedInteractionPayload>()
                ?.let { changes ->
                    FeedInteractionPayload(
                        likesChanged = changes.any { it.likesChanged },
                        commentsChanged = changes.any { it.commentsChanged }
                    )
                }
    }
}
