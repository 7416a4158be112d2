/*
 * Holds one page of activity items; any non-empty page reports hasMore.
 */
package com.obviro.parent.bean

data class TeacherActivityPage(
    val items: List<TeacherActivityListItem>,
    val nextFeedId: String?
) {
    val hasMore: Boolean
        get() = items.isNotEmpty()
}
