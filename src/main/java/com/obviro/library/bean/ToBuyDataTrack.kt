/*
 * Tracking payload with a type, a category and a list of entries; platform defaults to "Android"
 * but is nullable.
 */
package com.obviro.library.bean

data class ToBuyDataTrack(
    var track_type: String,
    var category: String,
    var contents: List<Contents>,
    var platform: String? = "Android"
) {
    data class Contents(
        var userId: String,
        var studentId: String,
        var enterType: String,
        var clickTime: String,
        var interceptType: String
    )
}
