package com.obviro.library.bean

import com.obviro.library.utils.TimeUtils

data class VideoPageTrack(
    var userId: String,
    var studentId: String,
    var videoId: String?,
    var enterTime: String? = TimeUtils.getCurrentTime(),
    var videoStartTime: String? = null,
    var videoPlayTime: String? = null,
    var videoEndTime: String? = null,
    var exitTime: String? = null,
    var actionType: String? = null
)
