/*
 * Like entry whose creator_type and creator_id keys are mapped by Gson, with nullable teacher and
 * guardian details.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class FeedLike(
    val id: Long,
    @SerializedName("creator_type") val creatorType: Int,
    @SerializedName("creator_id") val creatorId: Long,
    val teacher: FeedTeacher?,
    val guardian: FeedGuardian?,
)
