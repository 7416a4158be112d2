/*
 * Holds a tracking record whose contents describe share-popup events; platform defaults to
 * "Android", and an entry's studentId may be null.
 */
package com.obviro.library.bean

data class GuardianLotterySharePopup(
    var track_type: String,
    var category: String,
    var contents: List<Contents>,
    var platform: String? = "Android",
) {
    data class Contents(
        var studentId: String?,
        var guardianId: String,
        var happenedTime: String,
        var shareLottery: Boolean,
        var hasReceivedGift: Boolean,
    )
}
