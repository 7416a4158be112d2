/*
 * Pairs an image URL with an integer location, compared by value.
 */
package com.obviro.library.bean

data class FirstRowIcon(
    val image_url: String,
    val location: Int
)
