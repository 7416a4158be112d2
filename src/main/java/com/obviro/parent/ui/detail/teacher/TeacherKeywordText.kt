/*
 * Display text paired with the keyword ranges found in it.
 */
package com.obviro.parent.ui.detail.teacher

data class TeacherKeywordText(
    val text: String,
    val ranges: List<TeacherKeywordRange>
)
