/*
 * Holds one attachment's data; sourceUri copies uri at construction and does not follow later
 * changes to uri.
 */
package com.obviro.parent.ui.clazz.notification

data class FileItem(
    var uri: String,
    val name: String,
    val size: Long,
    var id: String = "",
    var progress: Int = 0,
    var bucket: String? = null,
    var url: String? = null,
    var sourceUri: String = uri
)
