/*
 * Holds teacher activity list filters and derives request values from them.
 */
package com.obviro.parent.bean

data class TeacherActivityListQuery(
    val context: TeacherFeedContext,
    val termId: String? = null,
    val isCollected: Boolean? = null,
    val unreadOnly: Boolean = false
) {
    val status: Int
        get() = if (unreadOnly) 1 else 0

    /**
     * Yields isCollected only when termId is non-blank, otherwise null.
     */
    val collectionFilter: Boolean?
        get() = isCollected
            .takeIf { !termId.isNullOrBlank() }
}
