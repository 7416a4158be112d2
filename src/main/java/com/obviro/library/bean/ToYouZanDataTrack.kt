/*
 * Same shape as ToBuyDataTrack, but its entries have no interceptType; platform defaults to
 * "Android" and is nullable.
 */
package com.obviro.library.bean

data class ToYouZanDataTrack(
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
    )
}
