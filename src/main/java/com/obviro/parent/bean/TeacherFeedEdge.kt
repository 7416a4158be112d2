/*
 * Holds one feed item in cursor-paginated form: an edge pairs the item's cursor with its Node, and
 * the Node's optional Fragment carries the content, media and creator details. All properties are
 * var, so data-class equality and copy follow whatever values they hold at the time.
 */
package com.obviro.parent.bean

import com.obviro.library.api.type.ActivityAiSearchStatusEnum
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.Audio
import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like
import com.obviro.library.bean.Media
import com.obviro.library.bean.PersonalLike

import java.util.ArrayList

data class TeacherFeedEdge(
    var cursor: String,
    var node: Node
) {
    /**
     * fragment may be null, while like, likes and comments are always non-null; createAt and
     * happenedAt stay as unparsed strings.
     */
    data class Node(
        var id: String,
        var type: FeedTypeEnum?,
        var createAt: String,
        var happenedAt: String,
        var visibleType: FeedVisibleTypeEnum?,
        var like: PersonalLike,
        var likes: ArrayList<Like>,
        var comments: ArrayList<Comment>,
        var fragment: Fragment?
    )

    /**
     * mediaTotalCount is stored apart from medias, so nothing here makes it equal medias.size.
     */
    data class Fragment(
        var title: String?,
        var audio: Audio?,
        var content: String?,
        var countValue: Int,
        var creatorId: String,
        var creatorAvatar: String?,
        var creatorName: String?,
        var isCollected: Boolean,
        var isRead: Boolean,
        var mediaTotalCount: Int,
        var medias: ArrayList<Media>,
        var aiSearchStatus: ActivityAiSearchStatusEnum?,
        var studentAiImagesCount: Int?
    )
}
