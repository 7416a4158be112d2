/*
 * Wraps one nullable image URL, held by AlbumPageStyle's image field.
 */
package com.obviro.parent.bean

data class AlbumPageStyleImage(
        var url: String?
        )
