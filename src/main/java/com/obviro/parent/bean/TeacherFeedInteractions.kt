package com.obviro.parent.bean

import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like

/** Current interaction state for a teacher notice. */
data class TeacherFeedInteractions(
    val feedId: String,
    val context: TeacherFeedContext,
    val isLiked: Boolean,
    val myLikeId: String?,
    val likes: List<Like>,
    val comments: List<Comment>,
    val myCommentIds: Set<String>,
)
