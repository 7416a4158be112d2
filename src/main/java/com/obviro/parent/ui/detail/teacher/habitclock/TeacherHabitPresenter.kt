/*
 * Loads habit data through the model and hands results or a load status to the view held in
 * mRootView. All five methods first call checkViewAttached, then register their model subscription
 * with addSubscription. The habit detail load maps failures to a no-permission or no-internet
 * status. The two paged clock lists append rows when given a cursor and replace them otherwise.
 * Every error is printed and sent to Sentry.
 */
package com.obviro.parent.ui.detail.teacher.habitclock

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.google.gson.Gson
import com.obviro.library.base.ListResult
import com.obviro.library.bean.GraphErrorResponse
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class TeacherHabitPresenter(private val mModel: HabitClockContract.Model) : BasePresenter<HabitClockContract.View>(), HabitClockContract.Presenter {

    override fun queryHabitDetail(id: String, childId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        addSubscription(
            mModel.queryHabitDetail(id, childId)
                .subscribe({ data ->
                    mRootView?.dismissLoading()
                    val feed = data?.feed()
                    if (feed != null) {
                        mRootView?.setHabitDetail(feed)
                        // A missing count anywhere along the chain is shown as 0.
                        mRootView?.setClazzCount(data.feed()?.metadata()?.fragments()
                            ?.detailHabitFeedFragment()?.otherFinishedStudentsCount() ?: 0)
                        mRootView?.onLoadFinish(ListResult.NORMAL)
                    } else {
                        mRootView?.onLoadFinish(ListResult.NO_DATA)
                    }
                }, { throwable ->
                    mRootView?.dismissLoading()
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                    // runCatching turns a missing or unparseable cause message into null, so such
                    // errors fall through to NO_INTERNET.
                    val response = runCatching { Gson().fromJson<GraphErrorResponse>(throwable.cause?.message, GraphErrorResponse::class.java) }.getOrNull()
                    // Only an error whose first entry has the code 30403 is shown as
                    // NO_PERMISSION.
                    if (response?.errors?.firstOrNull()?.extensions?.code == 30403) {
                        mRootView?.onLoadFinish(ListResult.NO_PERMISSION)
                    }
                    else {
                        mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                    }

                })
        )
    }

    override fun queryMyGuardianClock(id: String, clazzId: String, childId: String, count: Int, after: String?) {
        checkViewAttached()
        addSubscription(
            mModel.queryMyGuardianClock(id, clazzId, childId, count, after)
                .subscribe({ data ->
                    mRootView?.onLoadMore(false)
                    // A null pageInfo counts as having no further page.
                    val hasMore = data?.pageInfo?.hasNextPage ?: false
                    // A non-null cursor means a later page, so its rows go at the end; a null
                    // cursor loads the first page and replaces the list.
                    if (after != null) mRootView?.addItemsOnFoot(data.edges, hasMore)
                    else mRootView?.setData(data.edges, hasMore)
                }, {
                    // Clears the load-more state on failure as well, so the list does not stay in
                    // a loading state.
                    mRootView?.onLoadMore(false)
                    it.printStackTrace()
                    Sentry.capture(it)
                })
        )
    }
    /**
     * Fetches exactly one edge, starting after the given cursor, and replaces the row at position
     * with it.
     */
    override fun queryOneMyGuardianClock(
        id: String,
        clazzId: String,
        childId: String,
        after: String?,
        position: Int
    ) {
        checkViewAttached()
        addSubscription(
            mModel.queryMyGuardianClock(id, clazzId, childId, 1, after)
                .subscribe({ data ->
                    mRootView?.refreshMyGuardianClock(data.edges.first(), position)
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                })
        )
    }

    override fun queryClazzGuardianClock(
        id: String,
        clazzId: String,
        childId: String,
        count: Int,
        after: String?
    ) {
        checkViewAttached()
        addSubscription(
            mModel.queryClazzGuardianClock(id, clazzId, childId, count, after)
                .subscribe({ data ->
                    mRootView?.onLoadMore(false)
                    val hasMore = data?.pageInfo?.hasNextPage ?: false
                    // Same paging rule as queryMyGuardianClock: append when a cursor is given,
                    // replace otherwise.
                    if (after != null) mRootView?.addItemsOnFoot(data.edges, hasMore)
                    else mRootView?.setData(data.edges, hasMore)
                }, {
                    mRootView?.onLoadMore(false)
                    it.printStackTrace()
                    Sentry.capture(it)
                })
        )
    }

    override fun queryUnfinishedHabits(clazzId: String, childId: String, cachePolicy: HttpCachePolicy.Policy) {
        checkViewAttached()
        addSubscription(
            mModel.queryUnfinishedHabits(clazzId, childId, cachePolicy)
                .subscribe({ data ->
                    mRootView?.setUnfinishedHabits(data)
                    // After showing the cached result, reload from the network
                    if (cachePolicy == HttpCachePolicy.CACHE_FIRST) {
                        // The follow-up call uses NETWORK_FIRST, which fails this check, so a
                        // CACHE_FIRST call causes exactly one extra request.
                        queryUnfinishedHabits(clazzId, childId, HttpCachePolicy.NETWORK_FIRST)
                    }
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                })
        )
    }

}
