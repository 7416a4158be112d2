package com.obviro.library.track

/**
 * 用户陪读时长track
 */
class AccompanyListTrack(
    var userId: String? = null,
    var childId: String = "",
    /** 进入陪读的方式 */
    var enterType: String? = null,
    /** 退出陪读的时间 */
    var exitTime: String = "",
    /** 退出陪读的方式 */
    var exitType: String? = null,
    /** 进入陪读的时间 */
    var enterTime: String = "",
)
