/*
 * Carries a graduation message and redirect link, with the nested FeedGraduationInfo read from the
 * guardian_graduation_classmate_message_info key.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class FeedGraduationMessage(
    val title: String?,
    val content: String?,
    @SerializedName("redirect_url") val redirectUrl: String?,
    @SerializedName("guardian_graduation_classmate_message_info") val info: FeedGraduationInfo?
)
