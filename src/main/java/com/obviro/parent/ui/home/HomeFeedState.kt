/*
 * Keeps one home feed's item list and merges server pages with local edits. Each local edit raises
 * revision, records the item id with that number, and patches items at once. accept runs every
 * page item through reconcile with the page's requestedRevision, so only edits numbered above it
 * are laid over the server copy, and deleted items are dropped. replace stores a whole item the
 * same way.
 */
package com.obviro.parent.ui.home

import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like
import com.obviro.parent.bean.HomeFeedContent
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.bean.HomeFeedPage
import com.obviro.parent.bean.TeacherActivityReadStatus
import com.obviro.parent.bean.TeacherFeedInteractions
import com.obviro.parent.bean.TeacherFeedRead

class HomeFeedState(val query: HomeFeedQuery) {
    /**
     * Cursors seen since the last non-append accept, used to reject an append that repeats one.
     */
    private val cursors = mutableSetOf<String>()
    private val reads = mutableMapOf<String, Long>()
    private val interactions = mutableMapOf<String, Pair<Long, TeacherFeedInteractions>>()
    private val collections = mutableMapOf<String, Pair<Long, Boolean>>()
    private val visibility = mutableMapOf<String, Pair<Long, FeedVisibleTypeEnum>>()
    private val deletions = mutableMapOf<String, Long>()
    private val replacements = mutableMapOf<String, Pair<Long, HomeFeedItem>>()
    var nextFeedId: String? = null
        private set
    var revision: Long = 0
        private set
    var items: List<HomeFeedItem> = emptyList()
        private set
    var hasMore: Boolean = true
        private set

    fun accept(page: HomeFeedPage, append: Boolean, requestedRevision: Long) {
        val cursor = page.nextFeedId
        // An append whose non-null cursor was already seen throws IllegalArgumentException;
        // refreshes and null cursors always pass.
        require(!append || cursor == null || cursor !in cursors) { "Feed cursor did not advance" }
        if (!append) cursors.clear()
        cursor?.let(cursors::add)
        val accepted = page.items.mapNotNull { reconcile(it, requestedRevision) }
        val merged = if (append) items + accepted else accepted
        // Keeps the first item per node id, so an appended copy of an item already shown is
        // dropped.
        items = merged.distinctBy { it.node?.id }
        // An append page with a null cursor keeps the previous nextFeedId; a refresh with a null
        // cursor clears it.
        nextFeedId = cursor ?: if (append) nextFeedId else null
        hasMore = page.hasMore
    }

    fun restore(cached: List<HomeFeedItem>) {
        // Items from another context are filtered out, and hasMore stays false until the next
        // accept.
        items = cached.filter { it.node?.interactions?.context == query.context }
        hasMore = false
    }

    fun replace(item: HomeFeedItem, requestedRevision: Long) {
        val replacement = reconcile(item, requestedRevision) ?: return
        val id = replacement.node?.id ?: return
        // Ids not currently shown are ignored and nothing is recorded for them.
        if (items.none { it.node?.id == id }) return
        revision += 1
        replacements[id] = revision to replacement
        items = items.map { if (it.node?.id == id) replacement else it }
    }

    /** Applies local edits made after [requestedRevision] on top of a server item; drops it if deleted since. */
    private fun reconcile(item: HomeFeedItem, requestedRevision: Long): HomeFeedItem? {
        // A stored replacement wins only if it was recorded after the request, e.g. stored at 6
        // with request 5.
        val replacement = item.node?.id?.let(replacements::get)
            ?.takeIf { it.first > requestedRevision }?.second ?: item
        val node = replacement.node ?: return null
        val id = node.id ?: return null
        // -1 means never deleted; a deletion at revision 5 drops the item for request 4 but not
        // for request 5.
        if ((deletions[id] ?: -1L) > requestedRevision) return null
        // A local read can only turn the status to READ, never back to unread.
        val feed = node.feed.copy(
            readStatus = if ((reads[id] ?: -1L) > requestedRevision) TeacherActivityReadStatus.READ else node.feed.readStatus,
            isCollected = collections[id]?.takeIf { it.first > requestedRevision }?.second
                ?: node.feed.isCollected,
        )
        return replacement.copy(
            node = node.copy(
                feed = feed,
                interactions = interactions[id]?.takeIf { it.first > requestedRevision }?.second
                    ?: node.interactions,
                visibleType = visibility[id]?.takeIf { it.first > requestedRevision }?.second
                    ?: node.visibleType,
            )
        )
    }

    fun markRead(event: TeacherFeedRead) {
        if (event.context != query.context) return
        // Pre-increment gives the map entry the new revision value.
        reads[event.feedId] = ++revision
        items = items.map {
            val node = it.node ?: return@map it
            if (node.id != event.feedId) return@map it
            it.copy(
                node = node.copy(
                    feed = node.feed.copy(readStatus = TeacherActivityReadStatus.READ)
                )
            )
        }
    }

    fun updateInteractions(snapshot: TeacherFeedInteractions) {
        if (snapshot.context != query.context) return
        // Fresh like and comment instances keep the stored snapshot from sharing elements with the
        // caller's lists.
        val copy = snapshot.copy(likes = snapshot.likes.map { it.copy() }, comments = snapshot.comments.map { it.copy() })
        interactions[snapshot.feedId] = ++revision to copy
        items = items.map {
            val node = it.node ?: return@map it
            if (node.id != snapshot.feedId) return@map it
            it.copy(node = node.copy(interactions = copy))
        }
    }

    /**
     * There is no context check here; the id alone selects the item.
     */
    fun collect(id: String, collected: Boolean) {
        collections[id] = ++revision to collected
        items = items.map {
            val node = it.node ?: return@map it
            if (node.id != id) return@map it
            it.copy(node = node.copy(feed = node.feed.copy(isCollected = collected)))
        }
    }

    fun delete(id: String) {
        deletions[id] = ++revision
        // The deletion record also keeps the item out of later pages requested at an older
        // revision.
        items = items.filterNot { it.node?.id == id }
    }

    fun changeVisibility(id: String, value: FeedVisibleTypeEnum) {
        visibility[id] = ++revision to value
        items = items.map {
            val node = it.node ?: return@map it
            if (node.id != id) return@map it
            it.copy(node = node.copy(visibleType = value))
        }
    }
}
