package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

// ── Purchase share ──

data class FeedPurchaseShare(
    val title: String?,
    val content: String?,
    @SerializedName("redirect_url") val redirectUrl: String?,
    @SerializedName("image_url") val imageUrl: String?,
)
