/*
 * Holds a JSON response's feeds array as RestTeacherFeed entries; feeds is null when the array is
 * absent.
 */
package com.obviro.library.api.model

data class TeacherActivitiesResponse(
    val feeds: List<RestTeacherFeed>?
)
