/*
 * Records one album share: child, term, grade, sharing user, time and channel.
 */
package com.obviro.library.bean

data class AlbumShareEvent(
    var studentId: String?,
    var childId: String,
    var termId: String?,
    var gradeId: Int?,
    var userId: String,
    val shareTime: String,
    val shareType: String,  // ClazzShare:班级圈，  WeChat：微信
)
