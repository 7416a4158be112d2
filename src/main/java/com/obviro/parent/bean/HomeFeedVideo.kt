/*
 * Immutable home feed video with its URL, duration and image.
 */
package com.obviro.parent.bean

data class HomeFeedVideo(
    val id: String,
    val url: String,
    val duration: Long,
    val image: HomeFeedImage
)
