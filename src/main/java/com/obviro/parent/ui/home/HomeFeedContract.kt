/*
 * Contract for the paged class feed and its like and comment actions. The Model fetches pages by
 * query and cursor, and mutates interactions by feed id and context. The View receives each
 * outcome tagged with the query or context it belongs to.
 */
package com.obviro.parent.ui.home

import com.obviro.library.api.model.FeedActionResponse
import com.obviro.library.base.IBaseView
import com.obviro.library.bean.Comment
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.bean.HomeFeedPage
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.TeacherFeedInteractions
import io.reactivex.Observable

interface HomeFeedContract {
    interface Model {
        /**
         * A null afterId requests the first page. A non-null afterId asks for the page after that
         * item.
         */
        fun getFeeds(query: HomeFeedQuery, afterId: String?): Observable<HomeFeedPage>
        fun setLike(id: String, context: TeacherFeedContext, isLike: Boolean): Observable<FeedActionResponse>
        fun addComment(id: String, context: TeacherFeedContext, content: String, parentId: String?): Observable<Comment>
        fun deleteComment(id: String, context: TeacherFeedContext, commentId: String): Observable<FeedActionResponse>
    }

    interface View : IBaseView {
        /**
         * append tells the view whether to add the page to its list or replace the list. The
         * returned query and requestRevision let it tell which request a result belongs to.
         */
        fun onPageLoaded(query: HomeFeedQuery, page: HomeFeedPage, append: Boolean, requestRevision: Long)
        fun onPageError(query: HomeFeedQuery, append: Boolean)
        fun onItemLoaded(query: HomeFeedQuery, item: HomeFeedItem, requestRevision: Long)
        fun onLikeSaved(id: String, context: TeacherFeedContext, isLike: Boolean)
        fun onCommentAdded(id: String, context: TeacherFeedContext, comment: Comment)
        fun onCommentDeleted(id: String, context: TeacherFeedContext, commentId: String)
        /**
         * Reports only success or failure for a comment submission, separate from onCommentAdded,
         * which carries the saved comment.
         */
        fun onCommentSubmissionResult(context: TeacherFeedContext, success: Boolean)
        fun onInteractionsLoaded(snapshot: TeacherFeedInteractions)
        fun onInteractionError(context: TeacherFeedContext)
    }
}
