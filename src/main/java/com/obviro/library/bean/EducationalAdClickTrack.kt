/*
 * Banner click record for guardian and student; clickTime defaults to current time.
 */
package com.obviro.library.bean

import com.obviro.library.utils.TimeUtils

data class EducationalAdClickTrack(
    var guardianId: String,
    var studentId: String,
    var bannerId: String?,
    var clickTime: String? = TimeUtils.getCurrentTime()
)
