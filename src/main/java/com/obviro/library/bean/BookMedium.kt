package com.obviro.library.bean

import java.io.Serializable

/**
 * One entry of a feed's mixed media list; type is "image", "video" or "audio".
 */
data class BookMedium(
    override val id: Int,
    override val url: String,
    override var show: Boolean,
    val width: Int,
    val height: Int,
    var rotation: Int,
    val duration: Int,
    val image: BookImage,
    val type: String
) : BookMedia(id, url, show), Serializable
