/*
 * Models one album entry read by Gson, where @SerializedName maps snake_case JSON keys onto
 * camelCase properties.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

/**
 * pageNumber and unreadImage are nullable, so callers must handle their absence; term carries the
 * album's id and name.
 */
data class AlbumItem(
    val term: AlbumTerm,
    val href: String,
    @SerializedName("is_locked")
    val isLocked: Boolean,
    @SerializedName("is_current")
    val isCurrent: Boolean,
    @SerializedName("page_number")
    val pageNumber: Int?,
    @SerializedName("vertical_cover_img")
    val verticalCoverImg: String,
    @SerializedName("unread_image")
    val unreadImage: AlbumUnreadImage? = null
)
