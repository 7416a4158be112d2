/*
 * Describes one image by id, URL, width, height and rotation.
 */
package com.obviro.parent.bean

data class HomeFeedImage(
    val id: String,
    val url: String,
    val width: Int,
    val height: Int,
    val rotation: Int,
)
