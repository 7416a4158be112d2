/*
 * Mutable record of a comment's content, creator and target, where feedId and isDeleted have
 * defaults.
 */
package com.obviro.library.bean

data class Comment(
    var id: String,
    var content: String,
    var creatorId: String,
    var creatorAvatar: String?,
    var creatorName: String,
    var createAt: String?,
    var targetName: String?,
    var feedId: String? = "",
    var isDeleted: Boolean = false
)
