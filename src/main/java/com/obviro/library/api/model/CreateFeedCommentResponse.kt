/*
 * Wraps the created comment, which is nullable, so callers must handle its absence.
 */
package com.obviro.library.api.model

data class CreateFeedCommentResponse(
    val comment: FeedComment?,
)
