/*
 * Rewrite a snapshot's own like, optimistically or from another snapshot, telling it apart from
 * others with isMyLike.
 */
@file:JvmName("FeedLikeWriteKt")

package com.obviro.parent.bean

import com.obviro.library.bean.Like

fun TeacherFeedInteractions.withLocalLike(liked: Boolean, myName: String): TeacherFeedInteractions {
    val existing = likes.firstOrNull { isMyLike(it) }
    val others = likes.filterNot { isMyLike(it) }
    // Keeps an existing own like; otherwise builds one only for a non-blank name, so liking with a
    // blank name adds no entry.
    val mine = existing ?: myName.takeIf { it.isNotBlank() }?.let {
        Like(myLikeId.orEmpty(), it, context.userId, "", false, feedId, 2)
    }
    return copy(
        isLiked = liked,
        myLikeId = if (liked) myLikeId else null,
        likes = others + if (liked) listOfNotNull(mine) else emptyList()
    )
}

/**
 * Either a creatorType 2 like by the context user, or a match on a non-blank myLikeId.
 */
internal fun TeacherFeedInteractions.isMyLike(like: Like): Boolean =
    like.creatorType == 2 && like.creatorId == context.userId ||
        myLikeId?.isNotBlank() == true && like.id == myLikeId

fun TeacherFeedInteractions.withLikeState(
    snapshot: TeacherFeedInteractions
): TeacherFeedInteractions = copy(
    isLiked = snapshot.isLiked,
    myLikeId = snapshot.myLikeId,
    likes = likes.filterNot { isMyLike(it) } +
        if (snapshot.isLiked) listOfNotNull(snapshot.likes.firstOrNull { snapshot.isMyLike(it) }?.copy()) else emptyList()
)
