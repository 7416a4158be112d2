/*
 * Mutable data class bundling user, child, class, term and device values; most nullable fields
 * default to null, but termId and each non-nullable field must be passed explicitly.
 */
package com.obviro.library.bean

data class GrowthBookToWebData(
    var token: String,
    var userId: String,
    var childId: String,
    var studentId: String,
    var classId: String,
    var termId: String?,
    var client: String,
    var currentTermId: String,
    var childName: String,
    var enterType: String? = null,
    var appVersion: String? = null,
    var platform: String? = null,
    var kindergartenId: String,
    var navBarHeight: String? = null,
    var key: String? = null,
    var timestamp: String? = null,
    var deviceId: String? = null
)
