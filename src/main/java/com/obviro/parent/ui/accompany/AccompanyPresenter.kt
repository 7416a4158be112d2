/*
 * Loads finished companion feeds and companion details from the model and hands the results to the
 * attached view. Each request subscribes to a model Observable and passes the disposable to
 * addSubscription. For feeds, a null firstCursor marks a first page that replaces the list, while
 * any other cursor appends. Feed errors are reported to the view as NO_INTERNET; errors from both
 * requests are printed and sent to Sentry.
 */
package com.obviro.parent.ui.accompany

import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

class AccompanyPresenter constructor(private val mModel: AccompanyContract.Model) : BasePresenter<AccompanyContract.View>(), AccompanyContract.Presenter {
    override fun getClazzFinishedCompanionFeeds(clazzId: String, companionId: String, childId: String, firstCursor: String?, count: Int) {
        checkViewAttached()
        val disposable = mModel.getClazzFinishedCompanionFeeds(clazzId, companionId, childId, firstCursor, count).subscribe({
            val companionFeedsWhenFellowCompanionFinished = it
            val hasNextPage = companionFeedsWhenFellowCompanionFinished.pageInfo.hasNextPage
            // A null cursor means a fresh load, so setData replaces the list; a non-null cursor
            // continues paging through addItemsOnFoot.
            if (firstCursor == null) {
                mRootView?.setData(companionFeedsWhenFellowCompanionFinished.edges, hasNextPage)
            } else {
                mRootView?.addItemsOnFoot(companionFeedsWhenFellowCompanionFinished.edges, hasNextPage)
            }
            // An empty page gives NO_DATA even when appending, so a later page with zero edges
            // also ends as NO_DATA.
            mRootView?.onLoadFinish(if (companionFeedsWhenFellowCompanionFinished.edges.isEmpty()) ListResult.NO_DATA else ListResult.NORMAL)
        }, {
            // Every failure ends as NO_INTERNET, whatever its cause.
            mRootView?.onLoadFinish(ListResult.NO_INTERNET)
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(disposable)
    }

    override fun getCompanionDetail(clazzId: String, companionId: String, childId: String) {
        checkViewAttached()
        val disposable = mModel.getCompanionDetail(clazzId, companionId, childId).subscribe({
            mRootView?.onCompanionDetail(it)
        },{
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(disposable)
    }
}
