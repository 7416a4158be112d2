/*
 * Converts a teacher-feed API response into TeacherFeedDetail. toTeacherFeedDetail validates the
 * feed, maps each FeedMedia through toMedia and builds interactions via toTeacherFeedInteractions,
 * whose comments go through toComment. Names and avatars come from actorName and actorAvatar by
 * creator type. The context's userId decides which likes and comments count as the current user's.
 * A missing feed or activity, a wrong type or malformed media throws IllegalArgumentException
 * instead of yielding partial data.
 */
package com.obviro.parent.bean

import com.obviro.library.api.model.FeedPageStyle
import com.obviro.library.bean.Media
import com.obviro.library.api.model.FeedComment
import com.obviro.library.api.model.FeedGuardian
import com.obviro.library.api.model.FeedImage
import com.obviro.library.api.model.FeedMedia
import com.obviro.library.api.model.FeedTeacher
import com.obviro.library.api.model.RestTeacherFeed
import com.obviro.library.api.model.TeacherFeedResponse
import com.obviro.library.bean.Comment
import com.obviro.library.bean.Image
import com.obviro.library.bean.Like
import com.obviro.library.bean.Video

data class TeacherFeedDetail(
    val id: String,
    val teacherId: String?,
    val teacherName: String?,
    val teacherAvatar: String?,
    val happenedAt: String?,
    val title: String?,
    val content: String?,
    val media: List<Media>,
    val studentAiImages: List<Media>,
    val style: FeedPageStyle?,
    val interactions: TeacherFeedInteractions,
    val keywords: List<TeacherFeedKeyword> = emptyList(),
    val updatedMediaKeys: Set<String> = emptySet()
)

/** Maps the teacher-feed contract into UI-owned feed models. */
fun TeacherFeedResponse.toTeacherFeedDetail(context: TeacherFeedContext): TeacherFeedDetail {
    val feed = requireNotNull(feed) { "Missing teacher feed" }
    /**
     * Only a positive id with type 1 passes; id 0 or type 2 throws.
     */
    require(feed.id > 0L && feed.type == 1) { "Expected a teacher activity feed" }
    val activity = requireNotNull(feed.activity) { "Missing teacher_activity" }
    val feedMedia = feed.media.orEmpty()
    /**
     * media keeps feedMedia's order and length, so the zips below pair each source item with its
     * mapped Media.
     */
    val media = feedMedia.map { it.toMedia() }
    /**
     * studentAiImages keeps only matched image items, and items with readStatus 2 add their
     * teacherMediaKey to updatedMediaKeys.
     */
    return TeacherFeedDetail(
        id = feed.id.toString(),
        teacherId = feed.teacher?.id?.toString(),
        teacherName = feed.teacher?.nickname,
        teacherAvatar = feed.teacher?.avatarUrl,
        happenedAt = feed.happenedAt,
        title = activity.title,
        content = activity.content,
        media = media,
        studentAiImages = feedMedia.zip(media).filter { it.first.studentAiMatched && it.second.image != null }
            .map { it.second },
        style = feed.style,
        interactions = feed.toTeacherFeedInteractions(context),
        keywords = feed.keywords.orEmpty().mapNotNull { item ->
            val keyword = item.keyword
            val link = item.link
            // Entries with a blank keyword or link are dropped; only the link is trimmed.
            if (keyword.isNullOrBlank() || link.isNullOrBlank()) null
            else TeacherFeedKeyword(keyword, link.trim())
        },
        updatedMediaKeys = feedMedia.zip(media).filter { it.first.readStatus == 2 }
            .map { it.second.teacherMediaKey() }.toSet(),
    )
}

/** Builds the interaction state; type-2 likes/comments by the current user are marked as own. */
fun RestTeacherFeed.toTeacherFeedInteractions(context: TeacherFeedContext): TeacherFeedInteractions {
    // Searched only when isLiked: the first like with creatorType 2 whose creatorId string equals
    // context.userId, else null.
    val myLikeId = if (isLiked) likes.orEmpty()
        .firstOrNull { it.creatorType == 2 && it.creatorId.toString() == context.userId }?.id?.toString() else null
    // myCommentIds uses the same type-2 and userId match, as a set of id strings.
    return TeacherFeedInteractions(
        feedId = id.toString(), context = context, isLiked = isLiked, myLikeId = myLikeId,
        likes = likes.orEmpty().map {
            // A null avatar becomes an empty string here, unlike in comments.
            Like(
                id = it.id.toString(), creatorName = actorName(it.creatorType, it.teacher, it.guardian),
                creatorId = it.creatorId.toString(),
                creatorAvatarUrl = actorAvatar(it.creatorType, it.teacher, it.guardian).orEmpty(),
                targetId = id.toString(), creatorType = it.creatorType,
            )
        },
        comments = comments.orEmpty().map { it.toComment(id.toString()) },
        myCommentIds = comments.orEmpty().filter { it.creatorType == 2 && it.creatorId.toString() == context.userId }
            .map { it.id.toString() }.toSet(),
    )
}

/** Stable key for an image or video media item. */
fun Media.teacherMediaKey(): String =
    image?.let { "image:${it.id}" } ?: "video:${requireNotNull(video).id}"

/**
 * collected defaults to false, so video cover images are never marked collected.
 */
private fun FeedImage.toImage(collected: Boolean = false) =
    Image(id.toString(), url.orEmpty(), rotation, false, width, height, collected)

fun FeedMedia.toMedia(): Media {
    val nestedImage = image
    val nestedVideo = video
    // Exactly one of image or video must be set; both or neither reach the else branch and throw.
    return when {
        nestedImage != null && nestedVideo == null -> {
            require(nestedImage.id > 0L) { "Missing image id" }
            Media(image = nestedImage.toImage(isCollected), video = null)
        }
        nestedVideo != null && nestedImage == null -> {
            require(nestedVideo.id > 0L) { "Missing video id" }
            Media(image = null, video = Video(
                nestedVideo.id.toString(), nestedVideo.duration, nestedVideo.url, nestedVideo.rotation,
                nestedVideo.image?.toImage(), isCollected,
            ))
        }
        else -> throw IllegalArgumentException("Expected exactly one image or video")
    }
}

/**
 * targetName is set only when targetType is present.
 */
fun FeedComment.toComment(feedId: String): Comment = Comment(
    id = id.toString(), content = content.orEmpty(), creatorId = creatorId.toString(),
    creatorAvatar = actorAvatar(creatorType, teacher, guardian),
    creatorName = actorName(creatorType, teacher, guardian), createAt = createdAt,
    targetName = targetType?.let { actorName(it, targetTeacher, targetGuardian) }, feedId = feedId,
)

/**
 * Type 1 gives the teacher nickname, type 2 joins child name and role with no separator, anything
 * else gives an empty string.
 */
private fun actorName(type: Int, teacher: FeedTeacher?, guardian: FeedGuardian?): String = when (type) {
    1 -> teacher?.nickname.orEmpty()
    2 -> guardian?.child?.name.orEmpty() + guardian?.role.orEmpty()
    else -> ""
}
/**
 * Like actorName, but yields null instead of an empty string.
 */
private fun actorAvatar(type: Int, teacher: FeedTeacher?, guardian: FeedGuardian?): String? = when (type) {
    1 -> teacher?.avatarUrl
    2 -> guardian?.child?.avatarUrl
    else -> null
}
