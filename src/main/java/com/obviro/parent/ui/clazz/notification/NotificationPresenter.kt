/*
 * Requests one page from the model and turns the outcome into list view states. originSize
 * separates a first load (zero) from a later one, and isRefresh separates replacing the list from
 * appending to it. The subscription is registered through addSubscription, and every view call
 * goes through the nullable mRootView.
 */
package com.obviro.parent.ui.clazz.notification

import com.obviro.library.api.BoardsQuery
import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter

import io.sentry.Sentry

class NotificationPresenter(private var model: NotificationContract.Model) :
    BasePresenter<NotificationContract.View>(), NotificationContract.Presenter {
    override fun requestNotifications(
        afterId: String?,
        originSize: Int,
        isRefresh: Boolean,
        isShare: Boolean,
        studentId: String,
        childId: String
    ) {

        checkViewAttached()

        val disposable = model.getNotifications(10, afterId,studentId,isShare,childId)
            .subscribe({ data ->

                val list = arrayListOf<BoardsQuery.Edge>()

                data?.edges()?.forEach {
                    list.add(it)
                }

                // Missing page info counts as no further pages.
                val hasMore: Boolean = data?.pageInfo()?.hasNextPage() ?: false
                // On a first load, a null result shows no internet, an empty page shows no data,
                // and only a non-empty page fills the list.
                if (originSize == 0) {
                    when {
                        data == null -> {
                            mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                        }
                        list.size == 0 -> {
                            mRootView?.onLoadFinish(ListResult.NO_DATA)
                        }
                        else -> {
                            mRootView?.onLoadFinish(ListResult.NORMAL)
                            mRootView?.setData(list, hasMore)
                        }
                    }
                } else {
                    if (list.size > 0) {
                        if (isRefresh) {
                            mRootView?.setData(list, hasMore)
                        } else {
                            mRootView?.addItemsOnFoot(list, hasMore)
                        }
                        mRootView?.onLoadFinish(ListResult.NORMAL)
                    } else {
                        // With items already shown, an empty refresh shows no data, while an empty
                        // append keeps the normal state.
                        if (isRefresh) {
                            mRootView?.onLoadFinish(ListResult.NO_DATA)
                        } else {
                            mRootView?.onLoadFinish(ListResult.NORMAL)
                        }
                    }
                }
                mRootView?.dismissLoading()
            }, { e ->
                Sentry.capture(e)

                // Each error is sent to Sentry, then shown as no internet whatever its cause.
                mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                mRootView?.dismissLoading()
                e.printStackTrace()

            })
        addSubscription(disposable)
    }
}
