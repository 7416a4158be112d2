package com.obviro.parent.bean

import com.obviro.library.bean.Media

data class TeacherActivityListItem(
    val id: String,
    val teacherId: String,
    val teacherName: String?,
    val teacherAvatar: String?,
    val happenedAt: String,
    val title: String?,
    val content: String?,
    val media: List<Media>,
    val mediaCount: Int,
    val studentAiImagesCount: Int,
    val isCollected: Boolean,
    val readStatus: TeacherActivityReadStatus?,
    val interactions: TeacherFeedInteractions,
    val previousFeedId: String?
) {
    /**
     * True only for UNREAD or UPDATED; a null readStatus or any other status means no reading is
     * needed.
     */
    val needsReading: Boolean
        get() = readStatus == TeacherActivityReadStatus.UNREAD ||
            readStatus == TeacherActivityReadStatus.UPDATED
}
