/*
 * Contract a list page implements to receive load state, a ListResult and item batches flagged
 * with hasMore.
 */
package com.obviro.library.base

import java.util.ArrayList

interface IListPage<T> {
    /**
     * 是否可以响应加载更多动作
     */
    fun onLoadMore(loading: Boolean)
    fun onLoadFinish(result: ListResult)

    fun setData(data: ArrayList<T>, hasMore: Boolean)

    fun addItemsOnFoot(data: ArrayList<T>, hasMore: Boolean)
}
