/*
 * Maps one feed entry from JSON through Gson. Annotated properties bind snake_case keys such as
 * happened_at and is_liked to camelCase names. Most properties are nullable nested blocks, such as
 * teacher activity, guardian task and album share, so a JSON object that omits one leaves that
 * property null.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin defaults only apply when code calls this constructor. id, type, teacher, happenedAt,
 * activity, media, style, isLiked, likes and comments have no default, so any caller building an
 * entry must pass them. type stays a raw Int, and the happenedAt and createdAt timestamps stay
 * unparsed strings.
 */
data class RestTeacherFeed(
    val id: Long,
    val type: Int,
    val teacher: FeedTeacher?,
    @SerializedName("happened_at") val happenedAt: String?,
    @SerializedName("teacher_activity") val activity: TeacherActivity?,
    val media: List<FeedMedia>?,
    @SerializedName("album_page_style") val style: FeedPageStyle?,
    @SerializedName("is_liked") val isLiked: Boolean,
    val likes: List<FeedLike>?,
    val comments: List<FeedComment>?,
    val keywords: List<FeedKeyword>? = null,
    @SerializedName("media_count") val mediaCount: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    val audio: FeedAudio? = null,
    @SerializedName("creator_type") val creatorType: Int? = null,
    @SerializedName("creator_id") val creatorId: Long? = null,
    @SerializedName("student_id") val studentId: Long? = null,
    @SerializedName("visible_type") val visibleType: Int? = null,
    @SerializedName("show_happened_at") val showHappenedAt: Boolean = false,
    @SerializedName("is_works_show") val isWorksShow: Boolean = false,
    val guardian: FeedGuardian? = null,
    @SerializedName("guardian_activity") val guardianActivity: FeedTextContent? = null,
    @SerializedName("guardian_task") val guardianTask: FeedGuardianTask? = null,
    @SerializedName("companion_feed") val companionFeed: FeedCompanionContent? = null,
    @SerializedName("album_share") val albumShare: FeedAlbumShare? = null,
    @SerializedName("album_purchase_share") val albumPurchaseShare: FeedPurchaseShare? = null,
    @SerializedName("guardian_graduation_classmate_message") val graduationMessage: FeedGraduationMessage? = null
)
