/*
 * Declares the edit-feed-detail screen's three roles. The Model fetches and saves either a feed or
 * an observed record as Observable<JsonObject>. The Presenter exposes the same four operations but
 * returns nothing. Results therefore reach the screen only through the View's callbacks:
 * loadFeedDetail, loadUpdateFeedDetail or onLoadResult.
 */
package com.obviro.parent.ui.book.edit.detail

import com.google.gson.JsonObject
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.base.ListResult
import com.obviro.library.bean.BookFeedItem
import io.reactivex.Observable

interface EditFeedDetailContract {
    interface Model {

        fun getFeedDetail(studentId: String, feedId: String): Observable<JsonObject>

        fun updateFeedDetail(studentId: String, feedId: String, body: BookFeedItem): Observable<JsonObject>

        /**
         * The observed variant adds termId, feedType and feedSort to the student and feed ids, and
         * only feedType is carried over to updateObservedDetail.
         */
        fun getObservedDetail(
            studentId: String,
            feedId: String,
            termId: Int,
            feedType: String,
            feedSort: Int
        ): Observable<JsonObject>

        fun updateObservedDetail(
            studentId: String,
            feedId: String,
            feedType: String,
            body: BookFeedItem
        ): Observable<JsonObject>
    }

    interface View : IBaseView {
        fun loadFeedDetail(feed: BookFeedItem)
        fun loadUpdateFeedDetail(isSuccess: Boolean)
        fun onLoadResult(result: ListResult)
    }

    interface Presenter : IPresenter<View> {
        fun getFeedDetail(studentId: String, feedId: String)
        fun updateFeedDetail(studentId: String, feedId: String, body: BookFeedItem)
        fun getObservedDetail(
            studentId: String,
            feedId: String,
            termId: Int,
            feedType: String,
            feedSort: Int
        )

        fun updateObservedDetail(
            studentId: String,
            feedId: String,
            feedType: String,
            body: BookFeedItem
        )
    }
}
