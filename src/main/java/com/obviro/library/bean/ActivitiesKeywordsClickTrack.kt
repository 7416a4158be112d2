package com.obviro.library.bean

/**
 * 活动中心，课程关键字点击上报
 */
data class ActivitiesKeywordsClickTrack(
    var studentId: String?,
    var childId: String,
    var guardianId: String,
    var classId: String,
    var clickTime: String,
    var keyword: String
)
