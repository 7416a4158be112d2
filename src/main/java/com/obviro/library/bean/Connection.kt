/*
 * Holds one page of edges and a flag telling whether another page follows.
 */
package com.obviro.library.bean

data class Connection<T>(
    var pageInfo: PageInfo,
    var edges: ArrayList<T>
) {
    data class PageInfo(
        var hasNextPage: Boolean
    )
}
