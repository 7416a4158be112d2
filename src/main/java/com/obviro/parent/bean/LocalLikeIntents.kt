/*
 * Keeps the latest local like state per context and feed and overlays it on fetched snapshots.
 * Versions come from one counter shared by beginRead and record, so only a read begun after the
 * like was recorded, and agreeing with it, replaces the local state with the server's.
 */
package com.obviro.parent.bean

import com.obviro.library.bean.Like

class LocalLikeIntents {
    private data class Key(val context: TeacherFeedContext, val feedId: String)

    private data class State(
        var liked: Boolean,
        var own: Like?,
        var version: Long,
        var pending: Boolean
    )

    private val states = mutableMapOf<Key, State>()
    private var sequence = 0L

    fun beginRead(): Long {
        sequence += 1L
        return sequence
    }

    /**
     * Stores the snapshot's isLiked and own like as the intended state.
     */
    fun record(snapshot: TeacherFeedInteractions) {
        states[Key(snapshot.context, snapshot.feedId)] = State(
            liked = snapshot.isLiked,
            own = snapshot.likes.firstOrNull(snapshot::isMyLike)?.copy(),
            version = ++sequence,
            pending = true
        )
    }

    fun reconcile(snapshot: TeacherFeedInteractions, readVersion: Long): TeacherFeedInteractions {
        val state = states[Key(snapshot.context, snapshot.feedId)] ?: return snapshot
        // Accept the server state once it is newer and agrees with a pending local like
        return if (readVersion >= state.version && (!state.pending || snapshot.isLiked == state.liked)) {
            // Pending states jump past issued reads once settled; settled ones track the accepted
            // read, so older responses get overlaid.
            state.version = if (state.pending) ++sequence else readVersion
            state.pending = false
            state.liked = snapshot.isLiked
            state.own = snapshot.likes.firstOrNull(snapshot::isMyLike)?.copy()
            snapshot
        } else {
            state.overlay(snapshot)
        }
    }

    fun protect(snapshot: TeacherFeedInteractions): TeacherFeedInteractions {
        return states[Key(snapshot.context, snapshot.feedId)]?.overlay(snapshot) ?: snapshot
    }

    private fun State.overlay(snapshot: TeacherFeedInteractions): TeacherFeedInteractions {
        // A blank or missing own id yields a null myLikeId even when liked.
        val likedId = if (liked) own?.id?.takeIf { it.isNotBlank() } else null
        // Drops every like the snapshot marks as mine, then adds the recorded one only when liked.
        val existing = snapshot.likes.filterNot(snapshot::isMyLike)
        val local = if (liked) listOfNotNull(own?.copy()) else emptyList()
        return snapshot.copy(
            isLiked = liked,
            myLikeId = likedId,
            likes = existing + local
        )
    }

    fun clear() {
        states.clear()
        sequence += 1L
    }

    companion object {
        val shared = LocalLikeIntents()
    }
}
