/*
 * Supplies the home feed Model as a stateless singleton. Page loads go through the common REST
 * service. Like and comment actions are forwarded unchanged to FeedInteractionRepository, with the
 * same id, context and arguments.
 */
package com.obviro.parent.ui.home

import com.obviro.library.api.model.FeedActionResponse
import com.obviro.library.bean.Comment
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.parent.bean.HomeFeedPage
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.toHomeFeedPage
import com.obviro.parent.ui.detail.teacher.FeedInteractionRepository
import io.reactivex.Observable

object HomeFeedRepository : HomeFeedContract.Model {
    override fun getFeeds(query: HomeFeedQuery, afterId: String?): Observable<HomeFeedPage> {
        // afterId is passed both to the request and to toHomeFeedPage, together with the query's
        // context. Only this method applies ioToMain here. The three interaction calls keep
        // whatever scheduling FeedInteractionRepository gives them.
        return RetrofitManager.getApiCommonService()
            .getClassFeeds(query.context.studentId, query.context.kindergartenId, afterId)
            .map { page -> page.toHomeFeedPage(query.context, afterId) }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun setLike(id: String, context: TeacherFeedContext, isLike: Boolean): Observable<FeedActionResponse> {
        return FeedInteractionRepository.setLike(id, context, isLike)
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
