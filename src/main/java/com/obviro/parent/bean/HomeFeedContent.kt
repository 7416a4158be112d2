/*
 * Holds one home-feed entry's text, author, child, media, task and companion data, and derives
 * whether it has been read from its read status.
 */
package com.obviro.parent.bean

import com.obviro.library.api.model.FeedCompanionCard
import com.obviro.library.api.model.FeedTask
import com.obviro.library.bean.Media

/**
 * Only id, images, media, the counts, both boolean flags and image are required; every other field
 * may be null.
 */
data class HomeFeedContent(
    val id: String,
    val title: String?,
    val content: String?,
    val creator: HomeFeedAuthor?,
    val child: HomeFeedChild?,
    val images: List<HomeFeedImage>,
    val video: HomeFeedVideo?,
    val audio: HomeFeedAudio?,
    val media: List<Media>,
    val mediaCount: Int,
    val showHappenedAt: Boolean,
    val readStatus: TeacherActivityReadStatus?,
    val isCollected: Boolean,
    val studentAiImagesCount: Int,
    val companion: FeedCompanionCard?,
    val teacherTaskFeed: FeedTask?,
    val completedSortNumber: Int?,
    val image: HomeFeedImage,
    val shareImageUrl: String?,
    val redirectUrl: String?,
) {
    /**
     * A null status counts as read, because null equals neither UNREAD nor UPDATED.
     */
    val isRead: Boolean
        get() = readStatus != TeacherActivityReadStatus.UNREAD &&
            readStatus != TeacherActivityReadStatus.UPDATED
}
