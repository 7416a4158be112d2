/*
 * Wraps an optional title and text around an optional FeedCompanionCard.
 */
package com.obviro.library.api.model

data class FeedCompanionContent(
    val title: String?,
    val content: String?,
    val companion: FeedCompanionCard?
)
