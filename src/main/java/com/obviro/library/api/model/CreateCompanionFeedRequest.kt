/*
 * Builds the body for posting a companion feed, with @SerializedName giving each multi-word field
 * a snake_case JSON key.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

/**
 * Media is referenced by ids; title, audioId, imageIds and video may be null, while content and
 * happenedAt are required strings.
 */
data class CreateCompanionFeedRequest(
    @SerializedName("companion_id")
    val companionId: Long,
    @SerializedName("visible_type")
    val visibleType: Int,
    val title: String?,
    val content: String,
    @SerializedName("audio_id")
    val audioId: Long?,
    @SerializedName("image_ids")
    val imageIds: List<Long>?,
    val video: Video?,
    @SerializedName("happened_at")
    val happenedAt: String
) {
    /**
     * Pairs an uploaded video's id with the id of its cover image.
     */
    data class Video(
        val id: Long,
        @SerializedName("cover_image_id")
        val coverImageId: Long
    )
}
