/*
 * Keeps a stable display order for a teacher's media list and tracks which items count as updated.
 * The first accept call fixes the upload order and the updated set, limited to keys present then;
 * later calls only append unseen keys, so positions stay put across refreshes. ordered sorts by
 * that order, puts updated items first and reverses each group when descending. Free helpers sort
 * by a key order and pick a list position.
 */
package com.obviro.parent.ui.detail.teacher

import com.obviro.library.bean.Media
import com.obviro.parent.bean.teacherMediaKey

class TeacherMediaSession(
    initialOrder: List<String>? = null,
    initialUpdates: Set<String> = emptySet(),
    var descending: Boolean = false,
    var bannerDismissed: Boolean = false,
) {
    /**
     * Any initial order, even an empty one, marks the session initialized, so accept then only
     * appends keys.
     */
    var initialized: Boolean = initialOrder != null
        private set
    var uploadOrder: List<String> = initialOrder.orEmpty()
        private set
    var updatedKeys: Set<String> = initialUpdates
        private set

    fun accept(media: List<Media>, updates: Set<String>) {
        val currentKeys = media.map(Media::teacherMediaKey)
        if (!initialized) {
            uploadOrder = currentKeys
            // Updates naming keys absent from this first list are dropped, and later accept calls
            // never change updatedKeys.
            updatedKeys = updates.intersect(currentKeys.toSet())
            initialized = true
            return
        }

        val knownKeys = uploadOrder.toHashSet()
        // Example: order [a, b] and current [c, a, d] give [a, b, c, d]; keys that vanish stay in
        // the order.
        uploadOrder = uploadOrder + currentKeys.filter { it !in knownKeys }
    }

    fun ordered(media: List<Media>): List<Media> {
        val sourceOrder = orderTeacherMedia(media, uploadOrder)
        val (updatedMedia, sourceNewMedia) = sourceOrder.partition { it.teacherMediaKey() in updatedKeys }
        return if (descending) {
            // Each group is reversed on its own, so updated items stay on top in both directions.
            updatedMedia.asReversed() + sourceNewMedia.asReversed()
        } else {
            updatedMedia + sourceNewMedia
        }
    }

    fun updatedPhotoCount(media: List<Media>): Int {
        return media.count { it.image != null && it.teacherMediaKey() in updatedKeys }
    }

    fun updatedVideoCount(media: List<Media>): Int {
        return media.count { it.video != null && it.teacherMediaKey() in updatedKeys }
    }

    /** Index of the first updated item in the shown order, or 0. */
    fun scrollPosition(media: List<Media>): Int =
        media.indexOfFirst { it.teacherMediaKey() in updatedKeys }.coerceAtLeast(0)

    fun showBanner(media: List<Media>): Boolean {
        if (bannerDismissed) return false
        return media.any { it.teacherMediaKey() in updatedKeys }
    }
}

fun orderTeacherMedia(media: List<Media>, order: List<String>): List<Media> {
    val index = order.withIndex().associate { it.value to it.index }
    // Keys absent from the order sort last; sortedBy is stable, so they keep their input order.
    return media.sortedBy { item -> index[item.teacherMediaKey()] ?: Int.MAX_VALUE }
}

fun teacherMediaPosition(
    media: List<Media>,
    selectedKey: String?,
    fallback: Int,
): Int {
    val selectedIndex = selectedKey?.let { key ->
        media.indexOfFirst { it.teacherMediaKey() == key }
    } ?: -1
    if (selectedIndex >= 0) return selectedIndex
    if (media.isEmpty()) return 0
    // Example: fallback 9 with three items gives 2, and a negative fallback gives 0.
    return fallback.coerceIn(media.indices)
}
