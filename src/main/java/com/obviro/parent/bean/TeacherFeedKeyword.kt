package com.obviro.parent.bean

/** Keyword with its link shown in a teacher feed. */
data class TeacherFeedKeyword(val keyword: String, val link: String)
