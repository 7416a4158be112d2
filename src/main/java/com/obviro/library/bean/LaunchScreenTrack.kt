package com.obviro.library.bean

import com.obviro.library.utils.TimeUtils

/**
 * seconds: how long the launch screen played.
 */
data class LaunchScreenTrack(
    var guardianId: String,
    var seconds: Int,
    var exitTime: String? = TimeUtils.getCurrentTime()
)
