/*
 * Declares the view, presenter and model roles for a paged list of board entries of share or
 * notice type, filtered by student and child.
 */
package com.obviro.parent.ui.clazz.notification

import com.obviro.library.api.BoardsQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

interface NotificationContract {
    interface View : IBaseView, IListPage<BoardsQuery.Edge>

    interface Presenter : IPresenter<View> {
        /**
         * originSize is the number of items the view already holds; the presenter treats zero as a
         * first load.
         */
        fun requestNotifications(afterId: String?, originSize: Int, isRefresh: Boolean,isShare:Boolean,studentId:String,childId:String)

    }

    interface Model {


        fun getNotifications(
            first: Int?,
            after: String?,
            studentId: String,
            isShare: Boolean,
            childId: String
        ): Observable<BoardsQuery.Boards?>

    }
}
