package com.obviro.library.bean

// 扩展page_event
data class ExtensionWebEvent(
    var studentId: String?,
    var classId: String?,
    var webViewId: String?,
    var enterPage: String?,
    var enterTime: String?,
    var exitPage: String?,
    var exitTime: String?
)
