/*
 * Comment request body, whose nullable parentId is serialized under the key parent_id.
 */
package com.obviro.library.api.model

import com.google.gson.annotations.SerializedName

data class CreateFeedCommentRequest(
    val content: String,
    @SerializedName("parent_id")
    val parentId: Long?,
)
