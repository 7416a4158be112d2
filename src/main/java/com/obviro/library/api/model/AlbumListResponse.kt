/*
 * Wraps the album entries that the JSON carries under the albums key.
 */
package com.obviro.library.api.model

data class AlbumListResponse(
    val albums: List<AlbumItem>
)
