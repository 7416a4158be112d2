/*
 * One tracked report with a type, a category and a list of media entries; platform defaults to
 * "Android" but may be null.
 */
package com.obviro.library.bean

data class RiskDownload(
    var track_type: String,
    var category: String,
    var contents: List<Contents>,
    var platform: String? = "Android"
) {
    /**
     * Each entry links device, user, child and feed identifiers to one media item.
     */
    data class Contents(
        var ip: String,
        var deviceId: String,
        var deviceModel: String,
        var userId: String,
        var childId: String,
        var feedId: String,
        var mediaId: String,
        var mediaType: String,
        var mediaUrl: String
    )
}
