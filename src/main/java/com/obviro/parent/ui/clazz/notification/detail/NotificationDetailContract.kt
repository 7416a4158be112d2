/*
 * Declares the three roles of the notification detail screen. Model returns Rx streams for loading
 * one notice and for confirming it. Presenter takes the same arguments and starts those calls, and
 * View receives each result. Presenter is typed to this View.
 */
package com.obviro.parent.ui.clazz.notification.detail

import com.obviro.library.api.BoardQuery
import com.obviro.library.api.ConfirmBoard
import com.obviro.library.api.type.BoardConfirmEnum
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import io.reactivex.Observable

interface NotificationDetailContract {
    interface Model {

        fun getNotificationDetail(id: String, studentId: String, childId: String): Observable<BoardQuery.Data>
        fun confirmBoard(id: String, studentId: String, confirmType: BoardConfirmEnum): Observable<ConfirmBoard.Data>;
    }

    interface View : IBaseView {
        fun loadNotificationDetail(data: BoardQuery.Data);
        fun loadConfirmBoard(confirmBoard: ConfirmBoard.Data);
    }

    interface Presenter : IPresenter<NotificationDetailContract.View> {
        fun getNotificationDetail(id: String, studentId: String, childId: String);
        fun confirmBoard(id: String, studentId: String, confirmType: BoardConfirmEnum)
    }
}
