/*
 * Drives a single load: it shows loading, subscribes to the model stream and hands non-null data
 * to the view. Both success and error hide loading, and errors also go to Sentry.
 */
package com.obviro.parent.ui.chat.mailbox.detail

import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

class MailDetailpresenter(private val model: MailDetailContract.Model): BasePresenter<MailDetailContract.View>(), MailDetailContract.Presenter {
    override fun getMailDetail(id: String) {
        checkViewAttached()
        mRootView?.showLoading()
        // The subscription is registered so BasePresenter can manage it.
        addSubscription(
            model.getMailDetail(id).subscribe({ data ->
                mRootView?.apply {
                    data?.let { loadMailDetail(it) }
                    dismissLoading()
                }
            },{
                Sentry.capture(it)
                it.printStackTrace()
                mRootView?.apply {
                    dismissLoading()
                }
            })
        )
    }


}
