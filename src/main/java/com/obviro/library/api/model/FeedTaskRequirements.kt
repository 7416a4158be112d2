/*
 * Lists which answer kinds a task demands as independent flags, so several may be required
 * together; SerializedName maps snake_case JSON keys onto these fields.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class FeedTaskRequirements(
    val id: Long,
    @SerializedName("task_type") val taskType: Int,
    @SerializedName("text_required") val textRequired: Boolean,
    @SerializedName("image_required") val imageRequired: Boolean,
    @SerializedName("audio_required") val audioRequired: Boolean,
    @SerializedName("video_required") val videoRequired: Boolean
)
