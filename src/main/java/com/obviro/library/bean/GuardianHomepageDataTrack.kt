/*
 * Holds one guardian and student visit record, with enter time, exit type and exit time as
 * strings.
 */
package com.obviro.library.bean

data class GuardianHomepageDataTrack(
    var guardianId: String,
    var studentId: String,
    var enterTime: String,
    var exitType: String,
    var exitTime: String,
)
