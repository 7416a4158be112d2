package com.obviro.library.track

import com.obviro.library.utils.TimeUtils

/**
 * clickTime is read-only and fixed when the object is constructed.
 */
class BannerTrack(
    /** 用户id */
    var userId: String,
    /** 学生id */
    var childId: String,
    /** banner id */
    var bannerId: String = "",
    /** 用户行为 */
    var actionType: String = "",
    /** banner 位置 */
    var location: String = "",
    /** 点击时间 */
    val clickTime: String = TimeUtils.getCurrentTime()
)
