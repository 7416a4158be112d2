package com.obviro.library.bean

/**
 * 点赞. creatorType 2 marks a guardian's like; targetId is the liked feed.
 */
data class Like(
    var id: String,
    var creatorName: String,
    var creatorId: String,
    var creatorAvatarUrl: String = "",
    var isDeleted: Boolean = false,
    var targetId: String = "",
    var creatorType: Int = 0,
    var teacherId: String = "",
    var feedId: String = ""
)
