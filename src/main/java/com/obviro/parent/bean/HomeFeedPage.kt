/*
 * One loaded feed page; its server IDs drive paging.
 */
package com.obviro.parent.bean

data class HomeFeedPage(
    val items: List<HomeFeedItem>,
    val serverIds: List<String>,
) {
    val nextFeedId: String? get() = serverIds.lastOrNull()
    /**
     * An empty ID list ends paging, and nextFeedId is then null.
     */
    val hasMore: Boolean get() = serverIds.isNotEmpty()
}
