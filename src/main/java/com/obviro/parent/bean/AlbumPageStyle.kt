/*
 * Holds one album page style entry: nullable, mutable title, uri, type and image.
 */
package com.obviro.parent.bean

import com.obviro.library.api.type.AlbumPageStyleTypeEnum

data class AlbumPageStyle(
        var title: String?,
        var uri: String?,
        var type: AlbumPageStyleTypeEnum?,
        var image: AlbumPageStyleImage?
        )
