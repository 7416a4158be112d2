/*
 * Holds one child's id plus optional name, avatar and avatar-border URLs.
 */
package com.obviro.parent.bean

data class HomeFeedChild(
    val id: String,
    val name: String?,
    val avatarUrl: String?,
    val avatarBorderUrl: String?,
)
