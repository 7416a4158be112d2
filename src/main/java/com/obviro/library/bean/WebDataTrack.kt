package com.obviro.library.bean

import com.google.gson.annotations.SerializedName

data class WebDataTrack(
    @SerializedName("track_type") var type: String,
    var category: String,
    var contents: List<Contents>,
    var platform: String? = "Android"
) {
    data class Contents(
        var userId: String,
        var enterTime: String,
        var accessType: String,
        var url: String,
        var studentId: String,
        var exitTime: String
    )
}
