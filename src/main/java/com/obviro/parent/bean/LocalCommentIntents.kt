/*
 * Keeps local comment changes per context, feed and comment id and overlays them on fetched
 * snapshots until the server matches. One counter numbers both reads (beginRead) and changes
 * (record), so a read begun before a change cannot settle it; protect overlays every stored change
 * with no version check.
 */
package com.obviro.parent.bean

import com.obviro.library.bean.Comment

class LocalCommentIntents {
    private data class Key(val context: TeacherFeedContext, val feedId: String, val commentId: String)

    private data class State(
        var change: FeedCommentChange,
        var version: Long,
        var pending: Boolean
    )

    /**
     * Insertion-ordered, so overlays apply in the order keys were first recorded.
     */
    private val states = linkedMapOf<Key, State>()
    private var sequence = 0L

    fun beginRead(): Long {
        sequence += 1
        return sequence
    }

    fun record(change: FeedCommentChange) {
        val key = Key(change.context, change.feedId, change.commentId)
        val copied = change.copy(comment = change.comment?.copy())
        // Example: beginRead gave 3, this change gets 4, so reconcile with 3 still overlays it.
        states[key] = State(copied, ++sequence, pending = true)
    }

    fun reconcile(snapshot: TeacherFeedInteractions, readVersion: Long): TeacherFeedInteractions {
        var result = snapshot
        states.forEach { (key, state) ->
            if (key.context != snapshot.context || key.feedId != snapshot.feedId) return@forEach
            val observed = snapshot.comments.firstOrNull { it.id == key.commentId }
            // A pending change is settled only once the server shows the same presence of the comment
            val synchronizedInsert = !state.pending ||
                (observed != null) == (state.change.comment != null)
            if (readVersion >= state.version && synchronizedInsert) {
                // A settled pending change jumps past all issued reads, and a settled one keeps
                // the accepted read, so late responses from older reads are overlaid with the
                // settled state.
                state.version = if (state.pending) ++sequence else readVersion
                state.pending = false
                state.change = state.change.copy(
                    comment = observed?.copy(),
                    own = key.commentId in snapshot.myCommentIds
                )
            } else {
                result = state.change.applyTo(result)
            }
        }
        return result
    }

    fun latest(change: FeedCommentChange): FeedCommentChange {
        val state = states[Key(change.context, change.feedId, change.commentId)]
        val current = state?.change ?: change
        // Returns a copy so callers cannot alter the stored comment.
        return current.copy(comment = current.comment?.copy())
    }

    fun protect(snapshot: TeacherFeedInteractions): TeacherFeedInteractions {
        var result = snapshot
        states.values.forEach { state -> result = state.change.applyTo(result) }
        return result
    }

    fun clear() {
        states.clear()
        // Bump so reads issued before clearing rank below later versions.
        sequence += 1
    }

    companion object {
        val shared = LocalCommentIntents()
    }
}
