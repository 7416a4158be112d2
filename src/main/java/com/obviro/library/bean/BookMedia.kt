package com.obviro.library.bean

import java.io.Serializable

/**
 * 绘本中的多媒体资源; show controls whether it appears in the book. The subclasses override these
 * with their own fields, so these are transient: Gson reads and writes each name once.
 */
open class BookMedia(@Transient open val id: Int, @Transient open val url: String, @Transient open var show: Boolean) : Serializable
