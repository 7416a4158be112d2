/*
 * Share target with a link in href and an image URL read from the image_url key.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class FeedShareValue(
    val href: String?,
    @SerializedName("image_url") val imageUrl: String?,
)
