/*
 * Image record with an id, a nullable URL, width, height and rotation.
 */
package com.obviro.library.api.model

data class FeedImage(
    val id: Long,
    val url: String?,
    val width: Int,
    val height: Int,
    val rotation: Int,
)
