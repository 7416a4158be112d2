/*
 * Describes a companion card with a title, a background color string, an h5Url link and an
 * optional FeedImage, all nullable.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class FeedCompanionCard(
    val id: Long,
    val title: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("h5_url") val h5Url: String?,
    val image: FeedImage?
)
