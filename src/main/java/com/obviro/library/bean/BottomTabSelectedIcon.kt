/*
 * Pairs a bottom tab's selected-state icon image URL with its location.
 */
package com.obviro.library.bean

data class BottomTabSelectedIcon(val image_url: String, val location: Int)
