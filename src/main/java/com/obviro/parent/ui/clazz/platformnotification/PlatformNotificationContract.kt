/*
 * Declares the view, model and presenter roles for the paged platform notification list. The
 * presenter asks the model for a page by cursor and student, then reports the outcome to a
 * list-page view of edges.
 */
package com.obviro.parent.ui.clazz.platformnotification

import com.obviro.library.api.PlatformNotificationQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter
import io.reactivex.Observable

/**
 * @Description: 平台通知
 */
interface PlatformNotificationContract {

    interface View : IBaseView , IListPage<PlatformNotificationQuery.Edge> {

    }

    interface Model {
        fun getPlatformNotifications(first: Int?, after: String?, studentId: String): Observable<PlatformNotificationQuery.Data>
    }

    interface Presenter : IPresenter<View> {

        fun requestPlatformNotifications(afterId: String?, originSize: Int, isRefresh: Boolean, studentId: String)
    }
}
