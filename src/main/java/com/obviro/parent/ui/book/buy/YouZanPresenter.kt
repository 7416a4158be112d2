/*
 * Connects the View to a YouZanContract.Model passed in through the constructor. Each method calls
 * checkViewAttached, subscribes to the model's Observable, registers the subscription with
 * addSubscription and forwards the result to mRootView. Because mRootView may be null, the safe
 * call skips delivery in that case. Errors print a stack trace and go to Sentry, and the View is
 * never told of a failure.
 */
package com.obviro.parent.ui.book.buy

import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

class YouZanPresenter(private val mModel: YouZanContract.Model) : BasePresenter<YouZanContract.View>(), YouZanContract.Presenter {

    override fun requestRaffleGiftResult(studentId: String, guardianId: String, termId: String) {
        checkViewAttached()
        addSubscription(mModel.requestRaffleGiftResult(studentId, guardianId, termId)
                .subscribe({
                    mRootView?.loadRaffleGiftResult(it)
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                }))
    }

    override fun createPurchaseShareFeed(studentId: String, termId: String) {
        checkViewAttached()
        addSubscription(mModel.createPurchaseShareFeed(studentId, termId)
                .subscribe({
                    // Calls the View only when the payload, the created share feed object and its
                    // feed are all non-null; otherwise the result is dropped silently.
                    it?.createAlbumPurchaseShareFeed()?.feed()?.let { feed ->
                        mRootView?.createPurchaseShareFeedResult(feed)
                    }
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                }))
    }

    override fun requestAlbumPurchaseRaffleStatus(studentId: String, termId: String) {
        checkViewAttached()
        addSubscription(mModel.requestAlbumPurchaseRaffleStatus(studentId, termId)
                .subscribe({
                    val canRaffle = it.albumPurchaseRaffleStatus()
                    mRootView?.loadAlbumPurchaseRaffleStatus(canRaffle)
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                }))
    }

    override fun createEmptyOrder(termId: String, studentId: String, guardianId: String) {
        checkViewAttached()
        addSubscription(mModel.createEmptyOrder(termId, studentId, guardianId)
                .subscribe({}, {
                    it.printStackTrace()
                    Sentry.capture(it)
                }))
    }
}
