/*
 * Pairs a bottom tab's normal-state icon image URL with its location.
 */
package com.obviro.library.bean

data class BottomTabNormalIcon(val image_url: String, val location: Int)
