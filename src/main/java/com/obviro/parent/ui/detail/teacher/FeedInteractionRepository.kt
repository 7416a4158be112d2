/*
 * Wraps the teacher-feed endpoints of the common Retrofit service for liking or unliking an item,
 * posting a comment and deleting one. Each call sends the feed id together with the student and
 * kindergarten ids from TeacherFeedContext. Every returned Observable is composed with
 * SchedulerUtils.ioToMain.
 */
package com.obviro.parent.ui.detail.teacher

import com.obviro.library.api.model.CreateFeedCommentRequest
import com.obviro.library.api.model.FeedActionResponse
import com.obviro.library.bean.Comment
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.toComment
import io.reactivex.Observable

object FeedInteractionRepository {

    fun setLike(id: String, context: TeacherFeedContext, liked: Boolean): Observable<FeedActionResponse> {
        // The flag picks the endpoint: true calls likeTeacherFeed and false calls
        // unlikeTeacherFeed, and both give a FeedActionResponse.
        return if (liked) {
            RetrofitManager.getApiCommonService().likeTeacherFeed(
                id,
                context.studentId,
                context.kindergartenId
            )
        } else {
            RetrofitManager.getApiCommonService().unlikeTeacherFeed(
                id,
                context.studentId,
                context.kindergartenId
            )
        }.compose(SchedulerUtils.ioToMain())
    }

    fun addComment(
        id: String,
        context: TeacherFeedContext,
        content: String,
        parentId: String?
    ): Observable<Comment> {
        // Because of defer, the parent id check runs at subscription, so a bad id reaches
        // subscribers as onError instead of being thrown by addComment itself.
        return Observable.defer {
            // A blank parent id means a top-level comment; otherwise it must be a positive number
            val parsedParentId = parentId
                ?.takeIf { it.isNotBlank() }
                ?.let { candidate ->
                    candidate.toLongOrNull()?.takeIf { it > 0L }
                        ?: throw IllegalArgumentException("Invalid parent comment id")
                }

            // For example, null or " " send no parent id and "42" sends 42, while "0", "-3" or
            // "x1" fail before any request is made.
            RetrofitManager.getApiCommonService().commentTeacherFeed(
                id,
                context.studentId,
                context.kindergartenId,
                CreateFeedCommentRequest(content = content, parentId = parsedParentId)
            ).map { response ->
                val dto = response.comment ?: throw IllegalArgumentException("Missing comment")
                // A response without a comment fails the stream; otherwise the DTO is converted
                // with the feed id.
                dto.toComment(id)
            }
        }.compose(SchedulerUtils.ioToMain())
    }

    fun deleteComment(id: String, context: TeacherFeedContext, commentId: String): Observable<FeedActionResponse> {
        return RetrofitManager.getApiCommonService().deleteTeacherFeedComment(
            id,
            commentId,
            context.studentId,
            context.kindergartenId
        ).compose(SchedulerUtils.ioToMain())
    }
}
