package com.obviro.library.bean

import java.io.Serializable

data class BookResource(
    val images: ArrayList<BookImage>?,
    val audios: ArrayList<BookAudio>?,
    val videos: ArrayList<BookVideo>?,
    val medias: ArrayList<BookMedium>?
) : Serializable
