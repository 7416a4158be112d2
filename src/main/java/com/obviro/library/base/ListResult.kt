/*
 * Passed to IListPage.onLoadFinish; a when over it must cover four constants.
 */
package com.obviro.library.base

/**
 * 标记上次加载结果，以更新界面
 */
enum class ListResult {
    NORMAL,
    NO_INTERNET,
    NO_DATA,
    NO_PERMISSION
}
