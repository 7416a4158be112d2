/*
 * Pairs an image URL with an integer location for one icon.
 */
package com.obviro.library.bean

data class SecondRowIcon(
    val image_url: String,
    val location: Int
)
