/*
 * Immutable audio record holding an id, a url and a Long duration.
 */
package com.obviro.parent.bean

data class HomeFeedAudio(
    val id: String,
    val url: String,
    val duration: Long,
)
