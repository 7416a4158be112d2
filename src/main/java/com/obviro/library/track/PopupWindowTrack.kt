/*
 * Popup tracking record; actionType defaults to the Exit value, and clickTime is set once, when
 * the object is constructed.
 */
package com.obviro.library.track

import com.obviro.library.utils.TimeUtils

class PopupWindowTrack {
    /** 学生id */
    var studentId: String? = null
    /** 用户id */
    var userId: String? = null
    /** 弹窗id */
    var popupId: String = ""
    /** 用户行为 */
    var actionType: String = PopupAction.Exit.type
    /** 点击时间 */
    val clickTime: String = TimeUtils.getCurrentTime()
}
