/*
 * Guardian task parsed by Gson, mapping snake_case keys to camelCase fields and optionally nesting
 * a teacher task feed.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class FeedGuardianTask(
    val title: String?,
    val content: String?,
    @SerializedName("completion_rank") val completionRank: Int,
    @SerializedName("teacher_task_feed") val teacherTaskFeed: FeedTask?,
)
