/*
 * Category strings; Guardian's "guardian" is TrackEvent's default category.
 */
package com.obviro.library.bean

enum class TrackCategory(val type: String) {
    Guardian("guardian")
}
