/*
 * Locates one keyword, and its icon placeholder, within built text.
 */
package com.obviro.parent.ui.detail.teacher

import com.obviro.parent.bean.TeacherFeedKeyword

data class TeacherKeywordRange(
    val keyword: TeacherFeedKeyword,
    val iconStart: Int,
    val start: Int,
    val end: Int
)
