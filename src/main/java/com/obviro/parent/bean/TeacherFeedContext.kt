/*
 * Groups the student, kindergarten and user ids passed into feed mappings.
 */
package com.obviro.parent.bean

data class TeacherFeedContext(
    val studentId: String,
    val kindergartenId: String,
    val userId: String
)
