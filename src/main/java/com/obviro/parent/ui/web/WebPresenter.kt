/*
 * Turns requests from the web screen into model calls and sends the results back to the attached
 * view. Every method follows the same pattern. Required arguments are null-checked with an early
 * return. The model call is subscribed with a success handler and an error handler, and the
 * subscription goes to addSubscription. Each error handler prints the stack trace, and most also
 * report the throwable to Sentry.
 */
package com.obviro.parent.ui.web

import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class WebPresenter(private var model: WebContract.Model) : BasePresenter<WebContract.View>(),
    WebContract.Presenter {

    override fun createClazzShare(studentId: String?, childId: String?, termId: String?) {
        // If any of the three ids is null, the method returns before subscribing, so the view gets
        // no onCreateClazzShareFinished callback at all. An error reports false.
        val subscription =
            model.createClazzShare(studentId ?: return, childId ?: return, termId ?: return)
                .subscribe({ success -> mRootView?.onCreateClazzShareFinished(success) }, { throwable ->
                    throwable.printStackTrace()
                    mRootView?.onCreateClazzShareFinished(false)
                })
        addSubscription(subscription)
    }

    override fun requestBuy(
        termId: String?,
        studentId: String?,
        guardianId: String?,
        albumVersion: String?
    ) {
        checkViewAttached()
        // albumVersion may stay null. A success whose purchaseAlbum() is null, or any error,
        // leaves the view without a callback.
        val subscription =
            model.requestBuy(termId ?: return, studentId ?: return, guardianId ?: return, albumVersion)
                .subscribe({ data ->
                    if (data?.purchaseAlbum() != null) {
                        mRootView?.setPreBuyResult(data.purchaseAlbum()!!)
                    }

                }, { throwable ->
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })
        addSubscription(subscription)
    }

    override fun requestBuyCollection(studentId: String?, guardianId: String?, url: String) {
        checkViewAttached()
        // The url is never sent to the model. It is passed back with the result, and an error
        // sends null with the same url.
        val subscription =
            model.requestBuyCollection(studentId ?: return, guardianId ?: return)
                .subscribe({
                    mRootView?.setPreBuyCollectionResult(it, url)
                }, { throwable ->
                    mRootView?.setPreBuyCollectionResult(null, url)
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })
        addSubscription(subscription)

    }

    override fun createWeChatShare(childId: String?, termId: String?, studentId: String?) {
        checkViewAttached()
        // studentId is passed on even when null. An error still calls the view, with null.
        val subscription =
            model.createWeChatShare(childId ?: return, termId ?: return, studentId)
                .subscribe({ data ->
                    mRootView?.setShareWeChatResult(data)
                }, { throwable ->
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                    mRootView?.setShareWeChatResult(null)
                })
        addSubscription(subscription)

    }

    override fun requestAlbum(studentId : String?,childId: String?) {
        checkViewAttached()
        // As in requestBuy, a null album() or an error produces no view callback.
        val subscription =
            model.requestAlbum(studentId ?: return, childId ?: return)
                .subscribe({ data ->
                    if(data?.album() != null){
                        mRootView?.setAlbum(data.album()!!)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })
        addSubscription(subscription)
    }
}
