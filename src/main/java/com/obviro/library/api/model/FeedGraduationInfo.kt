/*
 * Holds the graduation card details read from JSON, with snake_case keys mapped through
 * @SerializedName; every field is nullable.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class FeedGraduationInfo(
    val url: String?,
    val desc: String?,
    @SerializedName("card_title") val cardTitle: String?,
    @SerializedName("card_name") val cardName: String?,
    @SerializedName("card_term") val cardTerm: String?,
    @SerializedName("style_image_url") val styleImageUrl: String?
)
