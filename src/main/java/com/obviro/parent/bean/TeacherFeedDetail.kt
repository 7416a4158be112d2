package com.obviro.parent.bean

import com.obviro.library.api.model.FeedPageStyle
import com.obviro.library.bean.Media

/**
 * id, both media lists and interactions are non-null; keywords and updatedMediaKeys default to
 * empty so callers can omit them.
 */
data class TeacherFeedDetail(
    val id: String,
    val teacherId: String?,
    val teacherName: String?,
    val teacherAvatar: String?,
    val happenedAt: String?,
    val title: String?,
    val content: String?,
    val media: List<Media>,
    val studentAiImages: List<Media>,
    val style: FeedPageStyle?,
    val interactions: TeacherFeedInteractions,
    val keywords: List<TeacherFeedKeyword> = emptyList(),
    val updatedMediaKeys: Set<String> = emptySet()
)
