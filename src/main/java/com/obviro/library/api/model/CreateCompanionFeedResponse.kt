/*
 * Models the JSON reply to creating a companion feed, nested as Feed, then CompanionFeed, then
 * Companion with optional Image and Medal, while @SerializedName maps snake_case keys.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class CreateCompanionFeedResponse(
    val feed: Feed,
) {
    data class Feed(
        val id: Long,
        val type: Int,
        @SerializedName("companion_feed")
        val companionFeed: CompanionFeed?,
    )

    /**
     * Both this object and its companion may be null, so callers must check each level before
     * reading Companion fields.
     */
    data class CompanionFeed(
        val companion: Companion?,
        @SerializedName("finished_count")
        val finishedCount: Int,
        @SerializedName("finished_companions_count")
        val finishedCompanionsCount: Int,
    )

    data class Companion(
        val id: Long,
        val title: String,
        @SerializedName("background_color")
        val backgroundColor: String,
        @SerializedName("h5_url")
        val h5Url: String?,
        val image: Image?,
        val medal: Medal?,
    )

    data class Image(
        val url: String,
    )

    data class Medal(
        val id: Long?,
    )
}
