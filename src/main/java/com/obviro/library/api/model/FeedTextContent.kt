/*
 * Pairs an optional title with optional body text for a feed item.
 */
package com.obviro.library.api.model

data class FeedTextContent(
    val title: String?,
    val content: String?
)
