/*
 * Gson model for a teacher activity; @SerializedName binds the snake_case JSON keys to the
 * camelCase fields.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class TeacherActivity(
    val title: String?,
    val content: String?,
    @SerializedName("is_collected") val isCollected: Boolean = false,
    @SerializedName("read_status") val readStatus: Int? = null,
    @SerializedName("student_ai_images_count") val studentAiImagesCount: Int = 0
)
