package com.obviro.library.bean

import com.obviro.library.utils.TimeUtils

data class AllCompanionClickTrack(
    var guardianId: String,
    var studentId: String,
    var clickTime: String? = TimeUtils.getCurrentTime()
)
