/*
 * Models a home companion entry with its read and finish state, mapping snake_case JSON keys onto
 * fields through SerializedName.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must pass id, title, backgroundColor, isRead, isFinished and readsCount; every
 * other field defaults to null.
 */
data class HomeCompanion(
    val id: Long,
    val title: String,
    @SerializedName("background_color") val backgroundColor: String,
    val content: String? = null,
    @SerializedName("scene_title") val sceneTitle: String? = null,
    val ability: String? = null,
    @SerializedName("h5_url") val h5Url: String? = null,
    val image: CompanionImage? = null,
    val medal: CompanionMedal? = null,
    val description: String? = null,
    @SerializedName("is_read") val isRead: Boolean,
    @SerializedName("is_finished") val isFinished: Boolean,
    @SerializedName("finished_at") val finishedAt: String? = null,
    @SerializedName("reads_count") val readsCount: Int
)
