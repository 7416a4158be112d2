package com.obviro.library.track

/**
 * Every field is nullable and has no default, so each must be passed explicitly.
 */
class BubblePublishTrack(
    /** 用户id */
    var userId: String?,
    /** 学生id */
    var studentId: String?,
    /** 泡泡id */
    var bubbleId: String?,
    /** feed id */
    var feedID: String?
)
