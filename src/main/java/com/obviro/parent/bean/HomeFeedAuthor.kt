/*
 * Immutable author record; the avatar url and student id may be null.
 */
package com.obviro.parent.bean

data class HomeFeedAuthor(
    val id: String,
    val nickname: String,
    val avatarUrl: String?,
    val studentId: String?,
)
