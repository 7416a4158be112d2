/*
 * Drives the to-do list screen with a first-page load, cursor-based appends, a single-item refresh
 * and a confirm action. Each one subscribes to the model's Observable and registers the
 * subscription with addSubscription. Results reach mRootView through safe calls, so a response
 * that arrives while the view is null is dropped. Errors go to Sentry and the stack trace.
 */
package com.obviro.parent.ui.todo

import com.obviro.library.api.BacklogsQuery
import com.obviro.library.api.type.BacklogTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class TodoListPresenter(val model: TodoListContract.Model) :
    BasePresenter<TodoListContract.View>(), TodoListContract.Presenter {

    override fun getTodoEvents(clazzId: String, childId: String, limit: Int, originSize: Int, validTypes: ArrayList<BacklogTypeEnum>) {
        checkViewAttached()
        mRootView?.showLoading()
        // Passing null as lastId makes this a first-page request with no cursor.
        addSubscription(model.getTodoEvents(clazzId, childId, limit, null, validTypes)
            .subscribe({ response ->
                mRootView?.dismissLoading()
                // A null response, or one carrying GraphQL errors, is reported as NO_INTERNET, the
                // same as a thrown error.
                if (response != null && !response.hasErrors()) {
                    val result = ArrayList<BacklogsQuery.Edge>()
                    val backlogsV1 = response.data()?.backlogsV1()
                    backlogsV1?.edges()?.let { result.addAll(it) }
                    // A missing pageInfo counts as no next page.
                    val hasNextPage = backlogsV1?.pageInfo()?.hasNextPage() ?: false
                    mRootView?.setData(result, hasNextPage)
                    mRootView?.setTodoCount(backlogsV1?.totalCount() ?: 0)
                    // NO_DATA is chosen from the edges actually received, not from totalCount, so
                    // totalCount 5 with zero edges still shows NO_DATA.
                    if (result.size > 0) {
                        mRootView?.onLoadFinish(ListResult.NORMAL)
                    } else {
                        mRootView?.onLoadFinish(ListResult.NO_DATA)
                    }
                } else {
                    mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                }
            }, { e ->
                Sentry.capture(e)
                mRootView?.dismissLoading()
                mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                e.printStackTrace()
            })
        )
    }

    override fun getMoreEvents(clazzId: String, childId: String, limit: Int, lastId: String, validTypes: ArrayList<BacklogTypeEnum>) {
        checkViewAttached()
        addSubscription(model.getTodoEvents(clazzId, childId, limit, lastId, validTypes)
            .subscribe({ response ->
                mRootView?.onLoadMore(false)
                // Only null is checked here, not hasErrors(). A response with errors and no data
                // traces to empty edges, so the view gets an empty append with hasNextPage false.
                if (response != null) {
                    val result = ArrayList<BacklogsQuery.Edge>()
                    val backlogsV1 = response.data()?.backlogsV1()
                    backlogsV1?.edges()?.let { result.addAll(it) }
                    val hasNextPage = backlogsV1?.pageInfo()?.hasNextPage() ?: false
                    if (result.size > 0) {
                        mRootView?.addItemsOnFoot(result, hasNextPage)
                    } else {
                        mRootView?.addItemsOnFoot(ArrayList(), false)
                    }

                }
            }, { e ->
                Sentry.capture(e)
                mRootView?.onLoadMore(false)
                e.printStackTrace()
            })
        )
    }

    override fun getTodoEvent(id: String, position: Int) {
        checkViewAttached()
        addSubscription(model.getTodoEvent(id).subscribe({  response ->
                val todoFragment = response?.data()?.backlog()?.fragments()?.backlogFragment()
                // A missing fragment or a failure leaves the item at position unchanged.
                if (todoFragment != null) {
                    mRootView?.setTodoEvent(todoFragment, position)
                }

            }, { e ->
                Sentry.capture(e)
                e.printStackTrace()
            }))
    }

    override fun confirmBacklog(id: String) {
        checkViewAttached()
        // The mutation's result is not read, and only failures reach Sentry.
        addSubscription(model.confirmBacklog(id).subscribe({  data ->

            }, { e ->
                Sentry.capture(e)
                e.printStackTrace()
            }))
    }

}
