/*
 * Holds a child's id, an optional name and avatar URLs, and avatarBorderUrl is null when a Kotlin
 * caller omits it.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class FeedChild(
    val id: Long,
    val name: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("avatar_border_url")
    val avatarBorderUrl: String? = null,
)
