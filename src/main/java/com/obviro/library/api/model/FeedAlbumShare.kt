/*
 * Album share payload with optional text and a share config read from config_item.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class FeedAlbumShare(
    val content: String?,
    @SerializedName("config_item")
    val configItem: FeedShareConfig?,
)
