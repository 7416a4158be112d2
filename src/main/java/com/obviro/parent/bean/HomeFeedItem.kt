package com.obviro.parent.bean

import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like
import com.obviro.library.bean.PersonalLike

data class HomeFeedItem(
    val cursor: String,
    val node: Node?,
    var isExpand: Boolean = false,
    var isPlayAudio: Boolean = false
) {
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
         * Rebuilt from interactions on every read, so it follows any reassignment of interactions,
         * and each read returns a new PersonalLike.
         */
        val like: PersonalLike get() = PersonalLike(interactions.isLiked, interactions.myLikeId)

        /**
         * A getter, not a stored copy, so it reads whichever interactions is currently assigned.
         */
        val likedList: List<Like> get() = interactions.likes
        val commentList: List<Comment> get() = interactions.comments
    }
}
