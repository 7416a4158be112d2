/*
 * Loads a child's class education feeds ten items at a time through the model and hands each page
 * to the view, reporting empty results, null results and errors as list states. Unfinished items
 * come in two phases: unexpired ones first, then expired ones. mExpired records which phase paging
 * is in, so later load-more calls ask the model for the right list. When the unexpired phase runs
 * out, either empty or on its last page, the presenter sets mExpired and fetches the expired first
 * page itself. Finished items are paged separately and never read or change mExpired, and every
 * subscription is passed to addSubscription.
 */
package com.obviro.parent.ui.clazz.education

import com.obviro.library.api.CoEducationFeedsQuery
import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class EducationPresenter(private val model: CoEducationContract.Model) : BasePresenter<CoEducationContract.View>(), CoEducationContract.Presenter {
    // 当前是否在查询已过期的数据；未过期的为空或加载完后切换为已过期
    private var mExpired = false

    override fun requestUnFinishedEducations(clazzId: String, childId: String, expired: Boolean) {
        checkViewAttached()
        // Stored so that loadMoreUnFinishedEducations, which gets no expired flag of its own,
        // keeps paging the same phase.
        mExpired = expired
        val requestDataObservable =
            model.getEducations(10, null, childId, clazzId, false, expired)
        val subscribe = requestDataObservable.subscribe({
            mRootView?.dismissLoading()
            // A null result is shown as the no-network state rather than as an empty list.
            if (it == null) {
                mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                return@subscribe
            }
            val edges: ArrayList<CoEducationFeedsQuery.Edge> = arrayListOf()
            it.coEducationFeeds()?.edges()?.forEach {
                edges.add(it)
            }
            val hasNextPage: Boolean = it.coEducationFeeds()?.pageInfo()?.hasNextPage() ?: false
            if (!expired) {
                // The unexpired total is sent before the empty check, so the view receives it even
                // when it is zero and the list falls back to expired items.
                val unexpiredUnfinishedCount: Int = it.coEducationFeeds()?.totalCount() ?: 0
                mRootView?.setUnexpiredUnfinishedCount(unexpiredUnfinishedCount)
                if (edges.isEmpty()) {
                    //未过期的为空，改为查询已过期的
                    mExpired = true
                    // Restarts as a fresh expired first page, which takes the expired branch below
                    // and gets the two header rows.
                    requestUnFinishedEducations(clazzId, childId, true)
                    return@subscribe
                }
                if (!hasNextPage) {
                    //未过期的已加载完，继续加载已过期的
                    mExpired = true
                    // The unexpired list fits in one page, so the expired first page is fetched
                    // with no cursor and appended through the load-more path.
                    loadMoreUnFinishedEducations(clazzId, childId, null)
                }
            }

            if (edges.size == 0) {
                mRootView?.onLoadFinish(ListResult.NO_DATA)
                return@subscribe
            }
            mRootView?.onLoadFinish(ListResult.NORMAL)
            if (expired) {
                //已过期的第一页，在数据前插入标题项
                val metadata = edges[0].node()?.toBuilder()?.metadata(null)?.build()
                edges.add(0, edges[0].toBuilder().node(metadata).build())
                edges.add(1, edges[0].toBuilder().node(null).build())
            }
            mRootView?.setData(edges, hasNextPage)
        }, {
            Sentry.capture(it)
            mRootView?.onLoadFinish(ListResult.NO_INTERNET)
            mRootView?.dismissLoading()
            it.printStackTrace()
        })
        addSubscription(subscribe)

    }


    override fun loadMoreUnFinishedEducations(clazzId: String, childId: String, after: String?) {
        checkViewAttached()
        val requestDataObservable =
            model.getEducations(10, after, childId, clazzId, false, mExpired)
        val subscribe = requestDataObservable.subscribe({
            mRootView?.dismissLoading()
            val edges: ArrayList<CoEducationFeedsQuery.Edge> = arrayListOf()
            it?.coEducationFeeds()?.edges()?.forEach {
                edges.add(it)
            }
            val hasNextPage: Boolean = it?.coEducationFeeds()?.pageInfo()?.hasNextPage() ?: false
            // Only the expired first page gets a marker here, and it is a single node-less row in
            // front, unlike the two rows added in requestUnFinishedEducations.
            if (mExpired && after == null && edges.isNotEmpty()) {
                //已过期的第一页，在前面插入一个node为空的项
                edges.add(0, edges[0].toBuilder().node(null).build())
            }
            mRootView?.addItemsOnFoot(edges, hasNextPage)
            // After the last unexpired page is appended, paging switches to expired items and
            // starts them from the first page.
            if (!mExpired && !hasNextPage) {
                //未过期的已加载完，继续加载已过期的
                mExpired = true
                loadMoreUnFinishedEducations(clazzId, childId, null)
            }
        }, {
            Sentry.capture(it)
            // A failed page append also reports the no-network state to the view.
            mRootView?.onLoadFinish(ListResult.NO_INTERNET)
            mRootView?.dismissLoading()
            it.printStackTrace()
        })
        addSubscription(subscribe)
    }

    override fun queryFinishedEducations(clazzId: String, childId: String) {
        checkViewAttached()
        // Finished queries pass true and no expired flag, so they do not depend on mExpired.
        val requestDataObservable = model.getEducations(10, null, childId, clazzId, true, null)

        val subscribe = requestDataObservable.subscribe({
            mRootView?.dismissLoading()
            val hasNextPage: Boolean = it?.coEducationFeeds()?.pageInfo()?.hasNextPage() ?: false
            val edges: ArrayList<CoEducationFeedsQuery.Edge> = arrayListOf()
            it.coEducationFeeds()?.edges()?.forEach {
                edges.add(it)
            }

            if (edges.isEmpty()) {
                mRootView?.onLoadFinish(ListResult.NO_DATA)
            } else {
                mRootView?.onLoadFinish(ListResult.NORMAL)
                mRootView?.setData(edges, hasNextPage)
            }

        }, {
            mRootView?.dismissLoading()
            mRootView?.onLoadFinish(ListResult.NO_INTERNET)
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(subscribe)
    }


    override fun queryMoreFinishedEducations(clazzId: String, childId: String, after: String?) {
        checkViewAttached()
        val requestDataObservable =
            model.getEducations(10, after, childId, clazzId, true, null)
        val subscribe = requestDataObservable.subscribe({
            // Appending finished pages only ends the load-more indicator, and on error no list
            // state is reported.
            mRootView?.onLoadMore(false)
            val hasNextPage: Boolean = it?.coEducationFeeds()?.pageInfo()?.hasNextPage() ?: false
            val edges: ArrayList<CoEducationFeedsQuery.Edge> = arrayListOf()
            it?.coEducationFeeds()?.edges()?.forEach {
                edges.add(it)
            }
            mRootView?.addItemsOnFoot(edges, hasNextPage)
        }, {
            mRootView?.onLoadMore(false)
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(subscribe)
    }
}
