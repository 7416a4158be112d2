/*
 * Generic tracking payload whose contents list takes entries of any type; category defaults to
 * Guardian.
 */
package com.obviro.library.bean

data class TrackEvent(
    var track_type: String,
    var category: String = TrackCategory.Guardian.type,
    var contents: List<Any>,
    var platform: String = "Android"
)
