/*
 * Turns a server class-feed response into a page of home-feed items, and turns an item back into
 * data for sharing. toHomeFeedPage checks the raw feed list, then maps each feed's numeric type to
 * a FeedTypeEnum and drops feeds whose type it does not know. For each kept feed it takes the
 * title and content from the sub-object that matches the type, and gathers author, child, media,
 * style and interaction data into a HomeFeedItem. toMomentShareData reads a built item back into
 * MomentShareData and needs a non-null node.
 */
package com.obviro.parent.bean

import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like
import com.obviro.library.bean.PersonalLike
import com.obviro.library.api.model.ClassFeedsResponse
import com.obviro.library.api.model.FeedImage
import com.obviro.library.api.type.AlbumPageStyleTypeEnum

data class HomeFeedItem(
    val cursor: String,
    val node: Node?,
    var isExpand: Boolean = false,
    var isPlayAudio: Boolean = false
) {
    /**
     * Delegates to isPlayAudio, so both names read and write the same field. The setter's JvmName
     * keeps its JVM name from clashing with the setPlayAudio that isPlayAudio already generates.
     */
    @set:JvmName("setPlayAudioAlias") var playAudio by this::isPlayAudio

    data class Node(
        val id: String,
        val happenedAt: String,
        val createdAt: String,
        val type: FeedTypeEnum,
        var visibleType: FeedVisibleTypeEnum?,
        var interactions: TeacherFeedInteractions,
        val feed: HomeFeedContent,
        val isWorksShow: Boolean,
        val albumPageStyle: AlbumPageStyle?,
        val graduationAudio: GraduationAudio?,
        val previousFeedId: String?
    ) {
        /**
         * Built again on every read from the current interactions, so a replaced interactions
         * value is picked up.
         */
        val like: PersonalLike get() = PersonalLike(interactions.isLiked, interactions.myLikeId)

        val likedList: List<Like> get() = interactions.likes
        val commentList: List<Comment> get() = interactions.comments
    }
}

fun ClassFeedsResponse.toHomeFeedPage(
    context: TeacherFeedContext,
    afterId: String?,
): HomeFeedPage {
    // A null list or any id of zero or below throws IllegalArgumentException and fails the whole
    // page, not just one item.
    val feeds = requireNotNull(feeds) { "Missing feeds" }
    feeds.forEach { require(it.id > 0) { "Invalid feed ID" } }
    // The index counts positions in the raw list, dropped feeds included, so index - 1 below is
    // always the raw neighbour.
    val items = feeds.mapIndexedNotNull { index, feed ->
        val type = when (feed.type) {
            1 -> FeedTypeEnum.TEACHER_ACTIVITY
            2 -> FeedTypeEnum.GUARDIAN_ACTIVITY
            6 -> FeedTypeEnum.GUARDIAN_TASK
            10 -> FeedTypeEnum.ALBUM_SHARE
            30 -> FeedTypeEnum.GUARDIAN_GRADUATION_CLASSMATE_MESSAGE
            12 -> FeedTypeEnum.COMPANION_FEED
            13 -> FeedTypeEnum.ALBUM_PURCHASE_SHARE
            else -> return@mapIndexedNotNull null
        }
        // Only type 30 can reach the else branch, because unknown types have already returned
        // null. A missing sub-object for the feed's type throws. Album shares (10) have no title.
        val (title, content) = when (feed.type) {
            1 -> requireNotNull(feed.activity).let { it.title to it.content }
            2 -> requireNotNull(feed.guardianActivity).let { it.title to it.content }
            6 -> requireNotNull(feed.guardianTask).let { it.title to it.content }
            10 -> requireNotNull(feed.albumShare).let { null as String? to it.content }
            12 -> requireNotNull(feed.companionFeed).let { it.title to it.content }
            13 -> requireNotNull(feed.albumPurchaseShare).let { it.title to it.content }
            else -> requireNotNull(feed.graduationMessage).let { it.title to it.content }
        }
        // takeIf ignores sub-objects that do not belong to the feed's type, even when the server
        // sends them.
        val activity = feed.activity.takeIf { feed.type == 1 }
        val guardianTask = feed.guardianTask.takeIf { feed.type == 6 }
        val companionFeed = feed.companionFeed.takeIf { feed.type == 12 }
        val albumShare = feed.albumShare.takeIf { feed.type == 10 }
        val albumPurchaseShare = feed.albumPurchaseShare.takeIf { feed.type == 13 }
        val graduationMessage = feed.graduationMessage.takeIf { feed.type == 30 }

        val child = feed.guardian?.child?.let {
            HomeFeedChild(it.id.toString(), it.name, it.avatarUrl, it.avatarBorderUrl)
        }
        // Without creatorType, a type 1 feed is treated as teacher-made and every other type as
        // guardian-made. For example, a type 6 feed gets the guardian's role as its nickname and
        // the child's avatar as its avatar.
        val creator = when (feed.creatorType ?: if (feed.type == 1) 1 else 2) {
            1 -> feed.teacher?.let {
                HomeFeedAuthor(it.id.toString(), it.nickname ?: "", it.avatarUrl, null)
            }

            2 -> feed.guardian?.let {
                HomeFeedAuthor(it.id.toString(), it.role ?: "", child?.avatarUrl, feed.studentId?.toString())
            }

            else -> null
        }
        val media = feed.media.orEmpty()
        // Only the first media entry that carries a video becomes the item's video.
        val video = media.firstOrNull { item -> item.video != null }?.video?.let {
            HomeFeedVideo(it.id.toString(), it.url ?: "", it.duration, it.image.toHomeImage())
        }
        val audio = feed.audio?.let {
            HomeFeedAudio(it.id.toString(), it.url ?: "", it.duration)
        }

        // images keeps only the image entries, while the media list maps every entry. The purchase
        // image always has an empty id and zero sizes, and the redirect URL takes the purchase
        // share before the graduation message.
        val feedContent = HomeFeedContent(
            feed.id.toString(),
            title,
            content,
            creator,
            child,
            media.mapNotNull { item -> item.image?.toHomeImage() },
            video,
            audio,
            media.map { item -> item.toMedia() },
            feed.mediaCount ?: media.size,
            feed.showHappenedAt,
            TeacherActivityReadStatus.from(activity?.readStatus),
            activity?.isCollected ?: false,
            activity?.studentAiImagesCount ?: 0,
            companionFeed?.companion,
            guardianTask?.teacherTaskFeed,
            guardianTask?.completionRank,
            HomeFeedImage("", albumPurchaseShare?.imageUrl ?: "", 0, 0, 0),
            albumShare?.configItem?.value?.imageUrl,
            albumPurchaseShare?.redirectUrl ?: graduationMessage?.redirectUrl,
        )
        // Any style type other than 2, 6 or 9 becomes $UNKNOWN.
        val pageStyle = feed.style?.let {
            AlbumPageStyle(
                it.title,
                it.url,
                when (it.type) {
                    2 -> AlbumPageStyleTypeEnum.GRADUATION_CERTIFICATE
                    6 -> AlbumPageStyleTypeEnum.GRADUATION_LETTER
                    9 -> AlbumPageStyleTypeEnum.GRADUATION_FIRST_STEP
                    else -> AlbumPageStyleTypeEnum.`$UNKNOWN`
                },
                AlbumPageStyleImage(it.image?.url),
            )
        }
        val graduationAudio = graduationMessage?.info?.let {
            GraduationAudio(it.cardName, it.cardTerm, it.desc, it.styleImageUrl, it.url)
        }

        HomeFeedItem(
            feed.id.toString(),
            HomeFeedItem.Node(
                feed.id.toString(),
                feed.happenedAt ?: "",
                feed.createdAt ?: "",
                type,
                homeVisibleType(feed.visibleType),
                feed.toTeacherFeedInteractions(context),
                feedContent,
                feed.isWorksShow,
                pageStyle,
                graduationAudio,
                // Each item's cursor is the id of the feed before it; the first one uses the request cursor.
                if (index == 0) {
                    afterId
                } else {
                    // With raw ids [7, 9, 4] where feed 9 is dropped, the item for feed 4 still
                    // gets "9".
                    feeds[index - 1].id.toString()
                },
            ),
        )
    }

    // serverIds lists every raw feed, including the ones dropped for an unknown type.
    return HomeFeedPage(
        items = items,
        serverIds = feeds.map { it.id.toString() },
    )
}

/**
 * A null image, or missing fields, gives empty strings and zeros instead of failing.
 */
private fun FeedImage?.toHomeImage(): HomeFeedImage = HomeFeedImage(
    this?.id?.toString() ?: "",
    this?.url ?: "",
    this?.width ?: 0,
    this?.height ?: 0,
    this?.rotation ?: 0,
)

/**
 * Null and any value outside 0 to 6 map to $UNKNOWN.
 */
fun homeVisibleType(value: Int?): FeedVisibleTypeEnum = when (value) {
    0 -> FeedVisibleTypeEnum.GUARDIANS_TEACHERS
    1 -> FeedVisibleTypeEnum.ONLY_SELF
    2 -> FeedVisibleTypeEnum.ONLY_GUARDIANS
    3 -> FeedVisibleTypeEnum.SELECTED_CHILDREN
    4 -> FeedVisibleTypeEnum.ALL_CURRENT_CHILDREN
    5 -> FeedVisibleTypeEnum.ALL_CHILDREN
    6 -> FeedVisibleTypeEnum.ALL_COLLECTED_CHILDREN
    else -> FeedVisibleTypeEnum.`$UNKNOWN`
}

fun HomeFeedItem.toMomentShareData(): MomentShareData {
    // Throws IllegalArgumentException for an item without a node.
    val node = requireNotNull(node)
    val fromFeed = node.feed
    return MomentShareData(
        id = node.id,
        happenedAt = node.happenedAt,
        createdAt = node.createdAt,
        type = node.type,
        creatorName = fromFeed.child?.name.orEmpty() + (fromFeed.creator?.nickname.orEmpty()),
        creatorAvatar = fromFeed.creator?.avatarUrl,
        title = fromFeed.teacherTaskFeed?.title ?: fromFeed.title,
        content = fromFeed.content,
        images = ArrayList(
            fromFeed.images.map {
                MomentShareData.Image(
                    url = it.url,
                    rotation = it.rotation,
                )
            },
        ),
        audioRemoteUrl = fromFeed.audio?.url,
        video = fromFeed.video?.let { video ->
            MomentShareData.Video(
                image = video.image.url,
                remoteUrl = video.url,
            )
        },
    )
}
