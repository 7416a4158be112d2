/*
 * Holds one feed task entry: its text, a visibility flag and optional submission requirements.
 */
package com.obviro.library.api.model

data class FeedTask(
    val id: Long,
    val title: String?,
    val content: String?,
    val visible: Boolean,
    val task: FeedTaskRequirements?
)
