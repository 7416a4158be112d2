/*
 * Page style with a URL and an image, plus an optional title and type that default to null.
 */
package com.obviro.library.api.model

data class FeedPageStyle(
    val url: String?,
    val image: FeedImage?,
    val title: String? = null,
    val type: Int? = null,
)
