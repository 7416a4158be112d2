/*
 * Defines the share feature's MVP roles: the Presenter accepts requests, the Model performs them
 * as RxJava Observables, and the View receives each outcome through a callback. The four Presenter
 * operations repeat in the Model with the same parameters. For example, the Model's
 * createClazzShare returns an Observable<Boolean>, matching the Boolean that
 * onCreateClazzShareFinished takes.
 */
package com.obviro.parent.ui.inviteshare

import com.obviro.library.api.CreateCommentMutation
import com.obviro.library.api.DeleteFeedMutation
import com.obviro.library.api.FeedQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import io.reactivex.Observable

interface ShareContract {
    interface Presenter : IPresenter<View> {
        fun requestSharedFeed(feedId: String, childId: String)
        fun createClazzShare(studentId: String, childId: String)
        fun deleteShare(shareId: String)
        fun sendComment(content: String, childId: String, shareId: String)
    }

    interface View : IBaseView {
        fun setSharedFeed(feed: FeedQuery.Feed?)
        fun onCreateClazzShareFinished(result: Boolean)
        fun onDeleteShareFinished(deletedFeedId: String?)
        fun onSendCommentFinished(success: Boolean)
    }

    interface Model {
        fun requestSharedFeed(feedId: String, childId: String): Observable<FeedQuery.Data>
        fun createClazzShare(studentId: String, childId: String): Observable<Boolean>
        fun deleteShare(shareId: String): Observable<DeleteFeedMutation.Data>
        fun sendComment(content: String, childId: String, shareId: String): Observable<CreateCommentMutation.Data>
    }
}
