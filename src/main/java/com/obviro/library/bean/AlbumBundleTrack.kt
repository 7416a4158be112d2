/*
 * Mutable record of child and guardian IDs with enter and exit types and times; most fields
 * nullable.
 */
package com.obviro.library.bean

data class AlbumBundleTrack(
    var studentId: String?,
    var childId: String,
    var guardianId: String,
    var enterType: String?,
    var enterTime: String?,
    var exitType: String?,
    var exitTime: String?,
    var isClickButton: Int?,
    var albumAmount: Int?,
)
