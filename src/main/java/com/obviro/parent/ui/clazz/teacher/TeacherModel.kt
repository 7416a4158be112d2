/*
 * Supplies data for the teacher activity screen, loading pages of teacher activities over REST and
 * a reminder count over GraphQL, and handing like and comment actions to
 * FeedInteractionRepository. Both fetches pass through SchedulerUtils.ioToMain before they reach
 * callers. The three interaction methods return the repository's observables unchanged.
 */
package com.obviro.parent.ui.clazz.teacher

import com.obviro.library.api.ActivityRemindCountQuery
import com.obviro.library.api.model.FeedActionResponse
import com.obviro.library.bean.Comment
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.parent.bean.TeacherActivityListQuery
import com.obviro.parent.bean.TeacherActivityPage
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.toTeacherActivityPage
import com.obviro.parent.ui.detail.teacher.FeedInteractionRepository

import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.Observable

object TeacherModel : TeacherContract.Model {
    override fun getTeacherFeeds(
        query: TeacherActivityListQuery,
        afterId: String?
    ): Observable<TeacherActivityPage> {
        // Student and kindergarten ids come from the query's context, and afterId is sent as the
        // page cursor.
        return RetrofitManager.getApiCommonService()
            .getTeacherActivities(
                query.context.studentId,
                query.context.kindergartenId,
                afterId,
                query.status,
                query.termId?.takeIf { it.isNotBlank() },
                query.collectionFilter
            )
            .map { it.toTeacherActivityPage(query.context, afterId) }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun requestRemindCount(childId: String, clazzId: String): Observable<ActivityRemindCountQuery.Data> {
        val query = ActivityRemindCountQuery.builder()
            .childId(childId)
            .clazzId(clazzId)
            .build()

        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun setLike(
        id: String,
        context: TeacherFeedContext,
        liked: Boolean
    ): Observable<FeedActionResponse> {
        // Pure delegation to the repository, with no scheduler change applied here.
        return FeedInteractionRepository.setLike(id, context, liked)
    }

    override fun addComment(
        id: String,
        context: TeacherFeedContext,
        content: String,
        parentId: String?
    ): Observable<Comment> {
        return FeedInteractionRepository.addComment(id, context, content, parentId)
    }

    override fun deleteComment(
        id: String,
        context: TeacherFeedContext,
        commentId: String
    ): Observable<FeedActionResponse> {
        return FeedInteractionRepository.deleteComment(id, context, commentId)
    }
}
