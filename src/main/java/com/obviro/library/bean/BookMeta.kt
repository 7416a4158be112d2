package com.obviro.library.bean

/**
 * 绘本信息: the editing period and the page count of the book.
 */
data class BookMeta(val startTime: String, val endTime: String, val pageNumber: Int)
