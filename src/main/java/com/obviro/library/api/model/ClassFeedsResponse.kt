/*
 * Wraps a feed list that may be null, so callers must null-check it.
 */
package com.obviro.library.api.model

data class ClassFeedsResponse(
    val feeds: List<RestTeacherFeed>?
)
