/*
 * Drives the notification detail screen. It asks the model for a notice or sends a confirmation,
 * then passes the result to the attached view. Both calls first run checkViewAttached(), report
 * any stream error to Sentry and hand the subscription to the base presenter through
 * addSubscription. Results reach the view only while mRootView is non-null.
 */
package com.obviro.parent.ui.clazz.notification.detail

import com.obviro.library.api.BoardQuery
import com.obviro.library.api.ConfirmBoard
import com.obviro.library.api.type.BoardConfirmEnum
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class NotificationDetailPresenter : NotificationDetailContract.Presenter,
        BasePresenter<NotificationDetailContract.View> {

    private var detailModel: NotificationDetailContract.Model

    constructor(detailModel: NotificationDetailContract.Model) : super() {
        this.detailModel = detailModel;
    }

    override fun getNotificationDetail(id: String, studentId: String, childId: String) {
        checkViewAttached();
        // Loading is dismissed on both the success and the error path, so the indicator does not
        // stay up after the call ends.
        mRootView?.showLoading()
        val subscription = detailModel.getNotificationDetail(id, studentId, childId)
                .subscribe({
                    mRootView?.apply {
                        if (it != null) {
                            loadNotificationDetail(it);
                        }
                        dismissLoading();
                    }
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                    mRootView?.dismissLoading()
                })
        addSubscription(subscription)
    }

    /**
     * Unlike the detail call, this shows no loading indicator, and on failure the view receives no
     * callback at all.
     */
    override fun confirmBoard(id: String, studentId: String, confirmType: BoardConfirmEnum) {
        checkViewAttached()
        val subscription = detailModel.confirmBoard(id, studentId, confirmType)
            .subscribe({
                mRootView?.apply {
                    if (it != null) {
                        loadConfirmBoard(it)
                    }
                }
            }, {
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(subscription)
    }
}
