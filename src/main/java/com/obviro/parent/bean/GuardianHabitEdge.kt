/*
 * Pairs a cursor string with an optional node describing one feed item: its id, feed type,
 * optional visibility, like state, likes list and untyped metadata.
 */
package com.obviro.parent.bean

import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.Like
import com.obviro.library.bean.PersonalLike

import java.util.ArrayList

/**
 * onlySelfVisible defaults to false when callers leave it out.
 */
data class GuardianHabitEdge(
    var cursor: String,
    var node: Node?,
    var onlySelfVisible: Boolean = false,
) {
    data class Node(
        var id: String,
        var type: FeedTypeEnum,
        var visibleType: FeedVisibleTypeEnum?,
        var like: PersonalLike,
        var likedList: ArrayList<Like>,
        var metaData: Any?,
    )
}
