package com.obviro.parent.bean

/** Read marker for a teacher feed. */
data class TeacherFeedRead(val feedId: String, val context: TeacherFeedContext)
