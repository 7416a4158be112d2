/*
 * Mutable record holding child, guardian and class ids, a time and a keyword list.
 */
package com.obviro.library.bean

import java.util.ArrayList

data class ActivitiesKeywordsPvTrack(
    var studentId: String?,
    var childId: String,
    var guardianId: String,
    var classId: String,
    var time: String,
    var keywords: ArrayList<String>
)
