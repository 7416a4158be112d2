/*
 * Declares the teacher activity screen's view, presenter and model. Each presenter call is backed
 * by one model call that returns an Observable. Answers come back to the view tagged with what
 * they belong to: pages with their query and revision, likes and comments with the feed id and
 * TeacherFeedContext. A view that has moved on can therefore drop them.
 */
package com.obviro.parent.ui.clazz.teacher

import com.obviro.library.api.ActivityRemindCountQuery
import com.obviro.library.api.model.FeedActionResponse
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.Comment
import com.obviro.parent.bean.TeacherActivityListItem
import com.obviro.parent.bean.TeacherActivityListQuery
import com.obviro.parent.bean.TeacherActivityPage
import com.obviro.parent.bean.TeacherFeedContext

import io.reactivex.Observable

interface TeacherContract {
    interface View : IBaseView {
        /** query and revision come back with each page so the view can match it to its request. */
        fun onPageLoaded(query: TeacherActivityListQuery, page: TeacherActivityPage, append: Boolean, revision: Long)
        /**
         * append says whether the failed request was a load-more.
         */
        fun onPageError(query: TeacherActivityListQuery, append: Boolean)
        fun setRemindCount(data: ActivityRemindCountQuery.Data)
        fun onLikeSaved(feedId: String, context: TeacherFeedContext, isLiked: Boolean)
        fun onCommentAdded(feedId: String, context: TeacherFeedContext, comment: Comment)
        fun onCommentDeleted(feedId: String, context: TeacherFeedContext, commentId: String)
        /**
         * Lets the view close the input after a saved comment or keep it open after a failed one.
         */
        fun onCommentSubmissionResult(context: TeacherFeedContext, success: Boolean)
        fun onInteractionError(context: TeacherFeedContext)
    }

    interface Presenter : IPresenter<View> {
        /**
         * afterId is the nextFeedId of the last page, or null to start over; append adds the page
         * after the current items instead of replacing them.
         */
        fun requestFeeds(query: TeacherActivityListQuery, afterId: String?, append: Boolean, revision: Long)
        fun requestRemindCount(childId: String, clazzId: String)
        /**
         * myName is the label the view uses for its own like.
         */
        fun setLike(query: TeacherActivityListQuery, item: TeacherActivityListItem, liked: Boolean, myName: String)
        fun addComment(feedId: String, context: TeacherFeedContext, content: String, parentId: String?)
        fun deleteComment(feedId: String, context: TeacherFeedContext, commentId: String)
    }

    interface Model {
        fun getTeacherFeeds(query: TeacherActivityListQuery, afterId: String?): Observable<TeacherActivityPage>
        fun requestRemindCount(childId: String, clazzId: String): Observable<ActivityRemindCountQuery.Data>
        fun setLike(id: String, context: TeacherFeedContext, liked: Boolean): Observable<FeedActionResponse>
        fun addComment(id: String, context: TeacherFeedContext, content: String, parentId: String?): Observable<Comment>
        fun deleteComment(id: String, context: TeacherFeedContext, commentId: String): Observable<FeedActionResponse>
    }
}
