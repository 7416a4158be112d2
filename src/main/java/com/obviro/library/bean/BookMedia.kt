package com.obviro.library.bean

import java.io.Serializable

/**
 * 绘本中的多媒体资源; show controls whether it appears in the book.
 */
open class BookMedia(open val id: Int, open val url: String, open var show: Boolean) : Serializable
