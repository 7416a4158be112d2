/*
 * Runs a card-bind request and reports its outcome to the view. bindAccessCard first calls
 * checkViewAttached, then shows loading and subscribes to the model's call. It maps the
 * createAccessCard result's error value to one of several view callbacks. The disposable goes to
 * addSubscription, so the base presenter holds the subscription.
 */
package com.obviro.parent.ui.access.bind

import com.obviro.library.api.type.MutationErrorEnum
import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

class BindAccessCardPresenter(model: BindAccessCardContract.Model) : BasePresenter<BindAccessCardContract.View>(),
    BindAccessCardContract.Presenter {
    val model = model
    override fun bindAccessCard(studentId: String, kindergartenId:String, accessCardNumber: String) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = model.bindAccessCard(studentId, kindergartenId, accessCardNumber).subscribe({
            mRootView?.dismissLoading()
            // A null response or payload is reported as a generic bind error.
            it?.createAccessCard()?.let{
                // A null error means success. INVALID, DUPLICATE, OFFLINE and NOT_FOUND each have
                // their own callback, and any other enum value falls through to the generic error.
                when(it.error()){
                    null -> mRootView?.bindAccessCardSuccess()
                    MutationErrorEnum.INVALID -> mRootView?.bindAccessCardInvalid()
                    MutationErrorEnum.DUPLICATE -> mRootView?.bindAccessCardDuplicate()
                    MutationErrorEnum.OFFLINE -> mRootView?.bindAccessCardServerOffline()
                    MutationErrorEnum.NOT_FOUND -> mRootView?.bindAccessCardNotFound()
                    else -> mRootView?.bindAccessCardError()
                }
            } ?: run {
                mRootView?.bindAccessCardError()
            }

        }, {
            // A failed stream is sent to Sentry and ends like an empty response: loading is
            // dismissed and the generic error is shown.
            Sentry.capture(it)
            mRootView?.dismissLoading()
            mRootView?.bindAccessCardError()
            it.printStackTrace()
        })
        addSubscription(disposable)
    }
}
