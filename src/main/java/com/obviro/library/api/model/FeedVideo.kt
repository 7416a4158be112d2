/*
 * Describes a feed video: its link, duration, rotation and an optional preview image.
 */
package com.obviro.library.api.model

data class FeedVideo(
    val id: Long,
    val url: String?,
    val duration: Long,
    val rotation: Long,
    val image: FeedImage?
)
