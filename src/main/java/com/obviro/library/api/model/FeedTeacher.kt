/*
 * Identifies a feed teacher by id, optional nickname and avatar link.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class FeedTeacher(
    val id: Long,
    val nickname: String?,
    @SerializedName("avatar_url") val avatarUrl: String?
)
