package com.obviro.library.bean

import java.io.Serializable

data class BookImage(
    override val id: Int,
    override val url: String,
    override var show: Boolean,
    val width: Int,
    val height: Int,
    var rotation: Int
) : BookMedia(id, url, show), Serializable
