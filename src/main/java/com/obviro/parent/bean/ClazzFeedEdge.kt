/*
 * Pairs a cursor string with a nullable Node of feed data, plus two mutable Boolean flags,
 * isExpand and isPlayAudio, which both start false.
 */
package com.obviro.parent.bean

import com.obviro.library.api.fragment.FeedNodeFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like
import com.obviro.library.bean.PersonalLike

import java.util.ArrayList

data class ClazzFeedEdge(
    var cursor: String, var node: Node?,
    var isExpand: Boolean = false, var isPlayAudio: Boolean = false,
) {
    /**
     * Every field is var; visibleType, metaData, albumPageStyle and graduationAudio may be null,
     * and isWorksShow defaults to false.
     */
    data class Node(
        var id: String, var happenedAt: String,
        var createdAt: String,
        var type: FeedTypeEnum,
        var visibleType: FeedVisibleTypeEnum?,
        var like: PersonalLike,
        var likedList: ArrayList<Like>,
        var commentList: ArrayList<Comment>,
        var metaData: FeedNodeFragment.Metadata?, var isWorksShow: Boolean = false,
        var albumPageStyle: AlbumPageStyle?,
        var graduationAudio: GraduationAudio?,
    )

}
