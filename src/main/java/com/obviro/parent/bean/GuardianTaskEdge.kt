/*
 * Pairs a cursor string with an optional node for one feed item; unlike GuardianHabitEdge it
 * carries no onlySelfVisible flag.
 */
package com.obviro.parent.bean

import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.Like
import com.obviro.library.bean.PersonalLike

import java.util.ArrayList

data class GuardianTaskEdge (
    var cursor: String,
    var node: Node?
) {
    /**
     * metaData is typed Any?, so readers must check and cast it themselves.
     */
    data class Node(
        var id: String,
        var type: FeedTypeEnum,
        var visibleType: FeedVisibleTypeEnum?,
        var like: PersonalLike,
        var likedList: ArrayList<Like>,
        var metaData: Any?,
    )
}
