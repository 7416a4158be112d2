/*
 * A nullable, defaulted mail record that can be built with no arguments; only isRead, title and
 * cursor are mutable afterwards.
 */
package com.obviro.library.bean

data class MailBean(
        val clazzName: String? = "",
        val content: String? = "",
        val createdAt: String? = "",
        val creatorAvatarUrl: String? = "",
        val creatorName: String? = "",
        val id: String? = "",
        val isPublic: Boolean? = true,
        var isRead: Boolean? = false,
        var title: String? = "",
        var cursor: String? = ""
)
