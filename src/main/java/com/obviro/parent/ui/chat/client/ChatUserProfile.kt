/*
 * Holds one chat user's identity and avatar plus optional school-link ids, and picks a display
 * name that prefers a non-blank nickname.
 */
package com.obviro.parent.ui.chat.client

data class ChatUserProfile(
    val accountId: String,
    val name: String,
    val nickname: String?,
    val avatar: String,
    val role: Int = ROLE_UNKNOWN,
    val guardianRole: String? = null,
    val teacherId: String? = null,
    val studentId: String? = null,
    val clazzId: String? = null,
    val guardianId: String? = null,
) {

    /**
     * Example: nickname "  " is blank, so name is returned instead.
     */
    val displayName: String
        get() = nickname?.takeIf { it.isNotBlank() } ?: name

    companion object {
        const val ROLE_UNKNOWN = -1
    }
}
