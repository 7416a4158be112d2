/*
 * Pairs a keyword with an optional link; either one may be null.
 */
package com.obviro.library.api.model

data class FeedKeyword(
    val keyword: String?,
    val link: String?,
)
