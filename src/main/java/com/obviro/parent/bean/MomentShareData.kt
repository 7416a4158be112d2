/*
 * Holds one feed moment for sharing: creator, timestamps, text, keywords, images, an audio URL and
 * a video, all mutable and nullable except images, which starts as an empty list. type defaults to
 * TEACHER_ACTIVITY.
 */
package com.obviro.parent.bean

import com.obviro.library.api.fragment.FeedNodeFragment
import com.obviro.library.api.type.FeedTypeEnum

data class MomentShareData(
    var id: String? = null,
    var happenedAt: String? = null,
    var createdAt: String? = null,
    var type: FeedTypeEnum? = FeedTypeEnum.TEACHER_ACTIVITY,
    var metaData: FeedNodeFragment.Metadata? = null,
    var creatorName: String? = null,
    var creatorAvatar: String? = null,
    var title: String? = null,
    var content: String? = null,
    var images: ArrayList<Image> = arrayListOf(),
    // 音频
    var audioRemoteUrl: String? = null,
    // 视频
    var video: Video? = null,
    var keywords: String? = null
) {
    /**
     * rotation stays null when none is given.
     */
    data class Image(
        var url: String? = null, var rotation: Int? = null
    )

    data class Video(
        var image: String? = null, var remoteUrl: String? = null
    )
}
