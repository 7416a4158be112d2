/*
 * Pairs an icon image URL with an integer location value.
 */
package com.obviro.library.bean

data class PublishButtonIcon(
        val image_url: String,
        val location: Int
)
