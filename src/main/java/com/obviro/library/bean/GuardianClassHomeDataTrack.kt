/*
 * Holds a tracking record with a type, a category and a list of visit entries; platform defaults
 * to "Android".
 */
package com.obviro.library.bean

data class GuardianClassHomeDataTrack(
    var track_type: String,
    var category: String,
    var contents: List<Contents>,
    var platform: String? = "Android",
) {
    data class Contents(
        var guardianId: String,
        var studentId: String,
        var toDoNumber: Int,
        var enterTime: String,
        var exitType: String,
        var exitTime: String,
    )
}
