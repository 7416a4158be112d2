/*
 * Declares the view, presenter and model roles of the feed detail screen. The presenter takes a
 * request and calls the matching model method, which returns an RxJava Observable. It then reports
 * the outcome back through the view callbacks.
 */
package com.obviro.parent.ui.detail.child

import com.obviro.library.api.DeleteFeedMutation
import com.obviro.library.api.FeedQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.base.ListResult
import io.reactivex.Observable

interface DetailContract {
    interface View : IBaseView {
        fun onLoadResult(result: ListResult)
        fun loadFeedDetail(feed: FeedQuery.Data)
        /**
         * Receives whether the feed delete succeeded. Deleting a collected feed reports through
         * its own callback below.
         */
        fun onDeleteResult(result: Boolean)
        fun onDeleteCollectionFeedResult(result: Boolean)
    }

    interface Presenter : IPresenter<View> {
        /**
         * 获取成长动态
         */
        fun getFeedDetail(childId: String, id: String)

        /**
         * 删除成长动态
         */
        fun deleteFeed(feedId: String)

        /**
         * 删除收藏成长动态
         */
        fun deleteCollectionFeed(feedId: String)
    }

    interface Model {
        /**
         * 获取详情
         */
        fun getFeedDetail(childId: String, id: String): Observable<FeedQuery.Data>

        /**
         * 删除成长动态
         */
        fun deleteFeed(feedId: String): Observable<DeleteFeedMutation.Data>

        /**
         * 删除收藏成长动态
         */
        fun deleteCollectionFeed(feedId: String): Observable<Boolean>
    }
}
