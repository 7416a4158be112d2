package com.obviro.library.bean

data class AlbumTab(
    var track_type: String,
    var category: String,
    var contents: List<Contents>,
    var platform: String? = "Android"
) {
    data class Contents(
        var studentId: String,
        var userId: String,
        var enterTime: String,
        var exitType: String,
        var exitTime: String,
        var bannerClickTime: String?,
        var introduceClickTime: String?
    )
}
