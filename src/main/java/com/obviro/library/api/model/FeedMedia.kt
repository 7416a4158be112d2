/*
 * Media entry with a nullable image and video, collected and student AI match flags, and an
 * optional read status that defaults to null.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class FeedMedia(
    val image: FeedImage?,
    val video: FeedVideo?,
    @SerializedName("is_collected") val isCollected: Boolean,
    @SerializedName("student_ai_matched") val studentAiMatched: Boolean,
    @SerializedName("read_status") val readStatus: Int? = null,
)
