package com.obviro.library.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Kid17
 * <p/>
 * Feed 列表
 */
data class BookFeedList(
	val page: Int,
	val size: Int,
	val total: Int,
	val list: ArrayList<BookFeedItem>
) : Serializable
