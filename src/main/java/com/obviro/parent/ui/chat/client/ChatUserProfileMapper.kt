/*
 * Converts an SDK user into ChatUserProfile by reading the extra fields from the user's server
 * extension JSON. Missing, blank or unparsable values become null, or ROLE_UNKNOWN for the role.
 */
package com.obviro.parent.ui.chat.client

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import org.json.JSONObject

object ChatUserProfileMapper {

    private const val KEY_NICKNAME = "nickname"
    private const val KEY_ROLE = "role"
    private const val KEY_GUARDIAN_ROLE = "guardianRole"
    private const val KEY_TEACHER_ID = "teacherId"
    private const val KEY_STUDENT_ID = "studentId"
    private const val KEY_CLAZZ_ID = "clazzId"
    private const val KEY_GUARDIAN_ID = "guardianId"

    fun toChatUserProfile(user: V2NIMUser): ChatUserProfile {
        // An absent, empty or malformed extension makes ext null instead of throwing, so every
        // extension-based field below takes its fallback.
        val ext = runCatching { JSONObject(user.serverExtension.orEmpty()) }.getOrNull()
        return ChatUserProfile(
            accountId = user.accountId.orEmpty(),
            name = user.name.orEmpty(),
            nickname = ext?.optString(KEY_NICKNAME)?.orNullIfBlank(),
            avatar = user.avatar.orEmpty(),
            role = ext?.optInt(KEY_ROLE, ChatUserProfile.ROLE_UNKNOWN) ?: ChatUserProfile.ROLE_UNKNOWN,
            guardianRole = ext?.optString(KEY_GUARDIAN_ROLE)?.orNullIfBlank(),
            teacherId = ext?.optString(KEY_TEACHER_ID)?.orNullIfBlank(),
            studentId = ext?.optString(KEY_STUDENT_ID)?.orNullIfBlank(),
            clazzId = ext?.optString(KEY_CLAZZ_ID)?.orNullIfBlank(),
            guardianId = ext?.optString(KEY_GUARDIAN_ID)?.orNullIfBlank(),
        )
    }

    private fun String?.orNullIfBlank(): String? = this?.takeIf { it.isNotBlank() }
}
