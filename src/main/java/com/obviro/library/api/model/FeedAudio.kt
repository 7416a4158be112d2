/*
 * Feed audio item whose url may be null, while id and duration cannot be.
 */
package com.obviro.library.api.model

data class FeedAudio(
    val id: Long,
    val url: String?,
    val duration: Long,
)
