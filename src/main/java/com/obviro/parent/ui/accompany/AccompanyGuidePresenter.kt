/*
 * Asks the model for companion cards and passes the first one to the attached view, or null when
 * the list is empty. Errors also pass null, after being printed and sent to Sentry.
 */
package com.obviro.parent.ui.accompany

import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

class AccompanyGuidePresenter(private val mModel: GuideContact.Model) : BasePresenter<GuideContact.View>(),
    GuideContact.Presenter {

    override fun queryNewCard() {
        checkViewAttached()
        val disposable = mModel.queryNewCard()
            .subscribe(
                { cards ->
                    mRootView?.setNewCard(cards.firstOrNull())
                },
                { e ->
                    mRootView?.setNewCard(null)
                    e.printStackTrace()
                    Sentry.capture(e)
                }

            )
        addSubscription(disposable)
    }
}
