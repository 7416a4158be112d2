/*
 * Presenter that forwards each request to the model, subscribes, and hands results to the attached
 * view held in mRootView. Every subscription is passed to addSubscription so the base presenter
 * keeps track of it. Failures in both requests are sent to Sentry and printed, and are not passed
 * to the view.
 */
package com.obviro.parent.ui.vip

import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.VipQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class RenewalPresenter(
    private var model: RenewalContract.Model

) : BasePresenter<RenewalContract.View>(), RenewalContract.Presenter {

    override fun requestVipInfo(studentId: String) {
        checkViewAttached()
        // The loading indicator is dismissed in both the success and the error callback, so it
        // never stays visible after the request ends.
        mRootView?.showLoading()
        val subscribe = model.requestVipInfo(studentId).subscribe({ data: VipQuery.Data ->
            mRootView?.dismissLoading()
            mRootView?.onVipInfo(data)
        }, { throwable: Throwable ->
            mRootView?.dismissLoading()
            throwable.printStackTrace()
            Sentry.capture(throwable)
        })

        addSubscription(subscribe)
    }

    override fun requestDocuments(type: DocumentEnum) {
        checkViewAttached()
        // Unlike the VIP request, this one shows no loading indicator.
        val subscribe = model.getDocuments(type).subscribe({ data: DocumentsQuery.Data? ->

            val list = ArrayList<DocumentsQuery.Document>()
            // Null data or a null document list leaves the list empty, so on success the view
            // always receives a list, possibly with zero items.
            data?.documents()?.let { documents ->
                for (item in documents) {
                    list.add(item)
                }
            }
            mRootView?.setDocuments(list)
        }, { throwable: Throwable ->
            Sentry.capture(throwable)
            throwable.printStackTrace()
        })
        addSubscription(subscribe)
    }
}
