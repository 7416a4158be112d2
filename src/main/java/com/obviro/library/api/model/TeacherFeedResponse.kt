/*
 * Gson response wrapper whose one nullable field holds the feed.
 */
package com.obviro.library.api.model

data class TeacherFeedResponse(val feed: RestTeacherFeed?)
