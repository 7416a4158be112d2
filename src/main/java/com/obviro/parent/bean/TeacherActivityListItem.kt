/*
 * Maps a teacher-activities response into a page of list items, each linked to the feed before it.
 * The mapper throws IllegalArgumentException when the feeds list or an activity is missing, or
 * when a feed has a non-positive id or a type other than 1.
 */
package com.obviro.parent.bean

import com.obviro.library.bean.Media
import com.obviro.library.api.model.TeacherActivitiesResponse

data class TeacherActivityListItem(
    val id: String,
    val teacherId: String,
    val teacherName: String?,
    val teacherAvatar: String?,
    val happenedAt: String,
    val title: String?,
    val content: String?,
    val media: List<Media>,
    val mediaCount: Int,
    val studentAiImagesCount: Int,
    val isCollected: Boolean,
    val readStatus: TeacherActivityReadStatus?,
    val interactions: TeacherFeedInteractions,
    val previousFeedId: String?
) {
    /**
     * True only for UNREAD or UPDATED; a null readStatus counts as not needing reading.
     */
    val needsReading: Boolean
        get() = readStatus == TeacherActivityReadStatus.UNREAD ||
            readStatus == TeacherActivityReadStatus.UPDATED
}

fun TeacherActivitiesResponse.toTeacherActivityPage(
    context: TeacherFeedContext,
    afterId: String?
): TeacherActivityPage {
    val feeds = requireNotNull(feeds) { "Missing teacher activities" }
    // Example: afterId "5" with feeds 7 and 9 gives previousFeedId "5" then "7", and nextFeedId
    // "9".
    val items = feeds.mapIndexed { index, feed ->
        require(feed.id > 0 && feed.type == 1) {
            "Expected a teacher activity feed"
        }
        val activity = requireNotNull(feed.activity) { "Missing teacher_activity" }
        // teacherId is empty when the teacher or its id is missing; mediaCount falls back to the
        // media list size when the response gives none.
        TeacherActivityListItem(
            id = feed.id.toString(),
            teacherId = feed.teacher?.id?.toString().orEmpty(),
            teacherName = feed.teacher?.nickname,
            teacherAvatar = feed.teacher?.avatarUrl,
            happenedAt = feed.happenedAt.orEmpty(),
            title = activity.title,
            content = activity.content,
            media = feed.media.orEmpty().map { it.toMedia() },
            mediaCount = feed.mediaCount ?: feed.media.orEmpty().size,
            studentAiImagesCount = activity.studentAiImagesCount,
            isCollected = activity.isCollected,
            readStatus = TeacherActivityReadStatus.from(activity.readStatus),
            interactions = feed.toTeacherFeedInteractions(context),
            // Each item points at the feed before it; the first one uses the page's cursor.
            previousFeedId = if (index == 0) afterId else feeds[index - 1].id.toString()
        )
    }
    // nextFeedId is null when feeds is empty.
    return TeacherActivityPage(
        items = items,
        nextFeedId = feeds.lastOrNull()?.id?.toString()
    )
}
