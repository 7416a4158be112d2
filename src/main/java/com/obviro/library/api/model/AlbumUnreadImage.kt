/*
 * Holds an image id and its URL for AlbumItem's unreadImage property.
 */
package com.obviro.library.api.model

data class AlbumUnreadImage(
    val id: Long,
    val url: String
)
