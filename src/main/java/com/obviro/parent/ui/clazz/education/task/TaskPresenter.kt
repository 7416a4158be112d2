/*
 * Loads the task item, the first page of works and later pages through the model, and tells the
 * attached view how each load ended as a ListResult state. Each request first calls
 * checkViewAttached and registers its subscription with addSubscription, and every callback
 * reaches the view through the nullable mRootView. Failures are captured with Sentry and printed
 * before the view is updated.
 */
package com.obviro.parent.ui.clazz.education.task

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.obviro.library.base.ListResult
import com.obviro.library.bean.GraphErrorResponse
import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

class TaskPresenter(private var model: TaskContract.Model) : BasePresenter<TaskContract.View>(), TaskContract.Presenter {

    override fun requestTask(taskId: String, childId: String) {
        checkViewAttached()
        // requestTask shows the loading indicator; requestWorks dismisses it when its page or
        // error arrives.
        mRootView?.showLoading()
        addSubscription(
                model.getTask(childId, taskId)
                        .subscribe({ it ->
                            mRootView?.apply {
                                // A null payload skips setTask, but loading is still dismissed.
                                it?.let { setTask(it) }
                                dismissLoading()
                            }
                        }, { t: Throwable ->
                            Sentry.capture(t)
                            t.printStackTrace()
                            mRootView?.dismissLoading()
                            // The message of the error's cause is parsed as a GraphErrorResponse
                            // JSON body; a message that does not parse yields null and ends as
                            // NO_INTERNET.
                            val error = (t.cause?.message)?.let {
                                try {
                                    Gson().fromJson<GraphErrorResponse>(it, GraphErrorResponse::class.java)
                                } catch (e: JsonParseException) {
                                    null
                                }
                            }
                            // Only the first error's extension code is checked: 30403 ends the
                            // load as NO_PERMISSION and returns early, while any other code, or
                            // none, falls through to NO_INTERNET.
                            error?.errors?.firstOrNull()?.extensions?.code?.let {
                                if (it == 30403) {
                                    mRootView?.onLoadFinish(ListResult.NO_PERMISSION)
                                    return@subscribe
                                }
                            }
                            mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                        })
        )
    }

    override fun requestWorks(teacherTaskFeedId: String) {
        checkViewAttached()
        addSubscription(
                model.getWorks(10, null, null, null, teacherTaskFeedId)
                        .subscribe({
                            mRootView?.dismissLoading()
                            // A null result is NO_INTERNET, a non-empty page is NORMAL and goes to
                            // setData, and an empty page is NO_DATA. Example: 4 edges with
                            // hasNextPage false gives NORMAL, then setData with those 4 edges and
                            // false.
                            when {
                                it == null -> mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                                it.edges.size > 0 -> {
                                    mRootView?.onLoadFinish(ListResult.NORMAL)
                                    mRootView?.setData(it.edges, it.pageInfo.hasNextPage)
                                }
                                else -> mRootView?.onLoadFinish(ListResult.NO_DATA)
                            }
                        }, {
                            Sentry.capture(it)
                            mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                            mRootView?.dismissLoading()
                            it.printStackTrace()
                        })
        )
    }

    override fun requestMoreWorks(teacherTaskFeedId: String, afterId: String?, originSize: Int) {
        checkViewAttached()
        addSubscription(
                model.getWorks(10, afterId, null, null, teacherTaskFeedId)
                        .subscribe({
                            // The load-more state is cleared before the result is inspected, so it
                            // is reset whatever the page holds.
                            mRootView?.onLoadMore(false)
                            when {
                                it == null -> mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                                // New edges are appended at the foot with the new hasNextPage; an
                                // empty page adds nothing and sets no list state.
                                it.edges.size > 0 -> mRootView?.addItemsOnFoot(it.edges, it.pageInfo.hasNextPage)
                            }
                        }, {
                            Sentry.capture(it)
                            // A failed page only ends the load-more state; the items already shown
                            // and the list state are left as they are.
                            mRootView?.onLoadMore(false)
                            it.printStackTrace()
                        })
        )
    }
}
