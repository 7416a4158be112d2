/*
 * Drives the growth-plan list screen. Each request subscribes to a Model Observable, turns the
 * result into calls on the attached view, reports failures to Sentry and registers the Disposable
 * through addSubscription. Feed loads replace the list, append to it, or show an empty or offline
 * state, depending on the prior item count and whether the load is a refresh. Guide-status
 * failures are not shown to the user.
 */
package com.obviro.parent.ui.clazz.plan

import com.obviro.library.api.GrowthPlanFeeds
import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

class GrowthPlansPresenter(private var model: GrowthPlansContract.Model) : BasePresenter<GrowthPlansContract.View>(), GrowthPlansContract.Presenter {
    override fun requestPlans(clazzId: String, childId: String, afterId: String?, originSize: Int, isRefresh: Boolean) {
        checkViewAttached()
        // afterId is the paging cursor; 10 is the requested page size.
        val disposable = model.getPlans(10, afterId, null, null, childId, clazzId)
                .subscribe(
                        {
                            data ->

                            val list: ArrayList<GrowthPlanFeeds.Edge> = arrayListOf()

                            data?.growthPlanReleases()?.edges()?.forEach {
                                list.add(it)
                            }

                            // A missing releases object or page info yields false for hasNextPage.
                            val hasNextPage = data?.growthPlanReleases()?.pageInfo()?.hasNextPage() ?: false

                            // originSize 0: the list was empty before this load
                            when (originSize) {
                                // On a first load, null data shows the offline state and zero
                                // edges show the empty state. Otherwise NORMAL is reported before
                                // the edges are set. isRefresh is not consulted on this path.
                                0 -> if (data == null) {
                                    mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                                } else {
                                    if (list.size == 0) {
                                        mRootView?.onLoadFinish(ListResult.NO_DATA)
                                    } else {
                                        mRootView?.onLoadFinish(ListResult.NORMAL)
                                        mRootView?.setData(list, hasNextPage)
                                    }
                                }
                                else -> if (list.size > 0) {
                                    if (isRefresh) {
                                        mRootView?.setData(list, hasNextPage)
                                    } else {
                                        mRootView?.addItemsOnFoot(list, hasNextPage)
                                    }
                                    mRootView?.onLoadFinish(ListResult.NORMAL)
                                } else {
                                    // When no edges come back, a refresh shows the empty state,
                                    // while a load-more keeps the current items. For example,
                                    // originSize 20 with isRefresh false and 0 edges gives NORMAL
                                    // with nothing added.
                                    if (isRefresh) {
                                        mRootView?.onLoadFinish(ListResult.NO_DATA)
                                    } else {
                                        mRootView?.onLoadFinish(ListResult.NORMAL)
                                    }
                                }
                            }

                            // Runs after every branch above, so the loading indicator is dismissed
                            // on each success.
                            mRootView?.dismissLoading()
                        },
                        {
                            error ->
                            Sentry.capture(error)
                            // Any failure shows the offline state regardless of originSize or
                            // isRefresh.
                            mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                            mRootView?.dismissLoading()
                            error.printStackTrace()
                        }
                )

        addSubscription(disposable)
    }

    override fun updateGrowthPlanGuideStatus() {
        checkViewAttached()
        // The emitted result is ignored; the view is not notified on success or failure.
        val disposable = model.updateGrowthPlanGuideStatus()
                .subscribe(
                        { },
                        { error ->
                            Sentry.capture(error)
                            error.printStackTrace()
                        }
                )
        addSubscription(disposable)
    }

    override fun loadGrowthPlanGuideStatus() {
        checkViewAttached()
        val disposable = model.loadGrowthPlanGuideStatus()
                .subscribe(
                        { data ->
                            if (data != null){
                                mRootView?.loadGrowthPlanGuideStatus(data)
                            }
                        },
                        { error ->
                            Sentry.capture(error)
                            error.printStackTrace()
                        }
                )
        addSubscription(disposable)
    }
}
