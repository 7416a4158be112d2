/*
 * Holds one feed comment as decoded by Gson, with snake_case JSON keys mapped to Kotlin properties
 * through @SerializedName.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

/**
 * The author and the replied-to party each pair an Int type code with optional teacher and
 * guardian objects; parentId and all target fields are nullable.
 */
data class FeedComment(
    val id: Long,
    val content: String?,
    @SerializedName("creator_type") val creatorType: Int,
    @SerializedName("creator_id") val creatorId: Long,
    @SerializedName("created_at") val createdAt: String?,
    val teacher: FeedTeacher?,
    val guardian: FeedGuardian?,
    @SerializedName("parent_id") val parentId: Long?,
    // 被回复者信息
    @SerializedName("target_type") val targetType: Int?,
    @SerializedName("target_teacher") val targetTeacher: FeedTeacher?,
    @SerializedName("target_guardian") val targetGuardian: FeedGuardian?
)
