/*
 * Reply to a feed action that carries only an optional message.
 */
package com.obviro.library.api.model

data class FeedActionResponse(
    val message: String?,
)
