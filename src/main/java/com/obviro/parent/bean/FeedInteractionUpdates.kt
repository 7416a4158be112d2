/*
 * Applies each local like or comment change through the callbacks, then broadcasts it with send,
 * tagged with this instance's source token. receive skips deliveries bearing that token and
 * applies the rest. Full and received snapshots are first passed through the like and comment
 * intent stores, and likes and comments are copied before being handed on.
 */
package com.obviro.parent.bean

import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like

/**
 * Fan-out for teacher feed interaction snapshots. Legacy like payloads are
 * translated to snapshots before publishing.
 */
class FeedInteractionUpdates(
    private val applySnapshot: (TeacherFeedInteractions, Boolean) -> Unit,
    private val likeIntents: LocalLikeIntents = LocalLikeIntents.shared,
    private val commentIntents: LocalCommentIntents = LocalCommentIntents.shared,
    private val applyCommentChange: (FeedCommentChange) -> Unit = {},
    private val send: (Any) -> Unit = ::postFeedInteractionUpdate
) {
    private data class Delivery(
        val snapshot: TeacherFeedInteractions,
        val source: Any,
        val likeOnly: Boolean
    )
    private data class CommentDelivery(
        val change: FeedCommentChange,
        val source: Any
    )

    // Identity token compared with !== so deliveries from this instance are skipped on receipt.
    private val source = Any()

    fun publish(snapshot: TeacherFeedInteractions) {
        /**
         * Unlike publishLike, full snapshots are filtered through the like store, then the comment
         * store, before delivery.
         */
        deliver(protect(snapshot), likeOnly = false)
    }

    fun publishLike(snapshot: TeacherFeedInteractions) {
        likeIntents.record(snapshot)
        deliver(snapshot, likeOnly = true)
    }

    fun publishLegacyLike(
        feedId: String,
        context: TeacherFeedContext,
        liked: Boolean,
        myLikeId: String?,
        likes: List<Like>
    ) {
        // Tags the like whose id equals myLikeId with creatorType 2, the value isMyLike checks
        // alongside the user id.
        publishLike(
            TeacherFeedInteractions(
                feedId = feedId,
                context = context,
                isLiked = liked,
                myLikeId = myLikeId,
                likes = likes.map { like ->
                    like.copy(creatorType = if (like.id == myLikeId) 2 else like.creatorType)
                },
                comments = emptyList(),
                myCommentIds = emptySet()
            )
        )
    }

    fun publishCommentAdded(feedId: String, context: TeacherFeedContext, comment: Comment) {
        publishComment(FeedCommentChange(feedId, context, comment.id, comment))
    }

    fun publishCommentDeleted(feedId: String, context: TeacherFeedContext, commentId: String) {
        publishComment(FeedCommentChange(feedId, context, commentId, null))
    }

    private fun publishComment(change: FeedCommentChange) {
        commentIntents.record(change)
        // After recording, both the local callback and the broadcast use commentIntents.latest
        // rather than the raw change.
        applyCommentChange(commentIntents.latest(change))
        send(CommentDelivery(commentIntents.latest(change), source))
    }

    private fun protect(snapshot: TeacherFeedInteractions): TeacherFeedInteractions =
        commentIntents.protect(likeIntents.protect(snapshot))

    private fun deliver(snapshot: TeacherFeedInteractions, likeOnly: Boolean) {
        // outbound is copied again for the local callback, so the local and broadcast snapshots
        // share no Like or Comment objects.
        val outbound = detached(snapshot)
        applySnapshot(detached(outbound), likeOnly)
        send(Delivery(outbound, source, likeOnly))
    }

    // Own deliveries are dropped by token; bare TeacherFeedInteractions have no token and are
    // always applied, protected, as full updates; other types are ignored.
    fun receive(data: Any) {
        when (data) {
            is Delivery -> if (data.source !== source) {
                applySnapshot(detached(protect(data.snapshot)), data.likeOnly)
            }
            is CommentDelivery -> if (data.source !== source) {
                applyCommentChange(commentIntents.latest(data.change))
            }
            is TeacherFeedInteractions -> applySnapshot(detached(protect(data)), false)
        }
    }

    private fun detached(snapshot: TeacherFeedInteractions) =
        snapshot.copy(
            likes = snapshot.likes.map { it.copy() },
            comments = snapshot.comments.map { it.copy() }
        )
}
