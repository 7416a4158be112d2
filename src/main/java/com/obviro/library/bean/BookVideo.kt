/*
 * Models a book video with a duration and preview image on top of the shared BookMedia fields.
 * Equality and hashing both use the same five constructor fields, so equal objects always produce
 * equal hash codes.
 */
package com.obviro.library.bean

import java.io.Serializable

data class BookVideo(
    override val id: Int,
    override val url: String,
    override var show: Boolean,
    val duration: Int,
    val image: BookImage
) : BookMedia(id, url, show), Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a BookVideo.
        if (javaClass != other?.javaClass) return false

        other as BookVideo

        if (id != other.id) return false
        if (url != other.url) return false
        if (show != other.show) return false
        if (duration != other.duration) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + url.hashCode()
        result = 31 * result + show.hashCode()
        result = 31 * result + duration
        result = 31 * result + image.hashCode()
        return result
    }
}
