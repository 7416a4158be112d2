/*
 * Loads one page of platform notifications from the model and tells the attached view how to show
 * it. requestPlatformNotifications subscribes through addSubscription, copies the returned edges
 * into a list and reads hasNextPage. It then picks a ListResult and either replaces or appends the
 * list, depending on originSize and isRefresh. Errors are sent to Sentry and shown as NO_INTERNET,
 * and both paths end with dismissLoading.
 */
package com.obviro.parent.ui.clazz.platformnotification

import com.obviro.library.api.PlatformNotificationQuery
import com.obviro.library.base.ListResult
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

/**
 * @Description: 平台通知
 */
class PlatformNotificationPresenter(private var model: PlatformNotificationContract.Model)
    : BasePresenter<PlatformNotificationContract.View>(),
        PlatformNotificationContract.Presenter {

    override fun requestPlatformNotifications(afterId: String?, originSize: Int, isRefresh: Boolean, studentId:String) {
        checkViewAttached()
        addSubscription(
                model.getPlatformNotifications(10, afterId, studentId).subscribe({
                    // 数据返回正常
                    val result = ArrayList<PlatformNotificationQuery.Edge>()
                    // Missing notifications or edges leave result empty instead of failing.
                    it?.notifications()?.edges()?.run {
                        for (item in this) {
                            result.add(item)
                        }
                    }
                    // Missing notifications or page info counts as having no further page.
                    val hasNextPage =
                            if (it != null && it.notifications() != null && it.notifications()!!.pageInfo() != null) {
                                it!!.notifications()!!.pageInfo()!!.hasNextPage()
                            } else {
                                false
                            }
                    // 如果是首次加载
                    if (originSize == 0) {
                        // originSize 0 means nothing is shown yet. A null response gives
                        // NO_INTERNET, an empty page gives NO_DATA, and only a non-empty page sets
                        // the list.
                        if (it == null) {
                            // 未返回数据
                            mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                        } else if (result.size == 0) {
                            // 页面数据为 0
                            mRootView?.onLoadFinish(ListResult.NO_DATA)
                        } else {
                            // 页面正常加载出数据
                            mRootView?.onLoadFinish(ListResult.NORMAL)
                            mRootView?.setData(result, hasNextPage)
                        }
                    } else if (result.size > 0) {
                        // With items already shown, a refresh replaces them and a load-more
                        // appends after them.
                        if (isRefresh) {
                            mRootView?.setData(result, hasNextPage)
                        } else {
                            mRootView?.addItemsOnFoot(result, hasNextPage)
                        }
                        mRootView?.onLoadFinish(ListResult.NORMAL)
                    } else {
                        // An empty refresh shows NO_DATA, while an empty load-more is treated as a
                        // normal end of the list.
                        if (isRefresh) {
                            mRootView?.onLoadFinish(ListResult.NO_DATA)
                        } else {
                            mRootView?.onLoadFinish(ListResult.NORMAL)
                        }
                    }
                    mRootView?.dismissLoading()
                }, { throwable ->
                    Sentry.capture(throwable)
                    // Any failure, on the first load or a later one, ends in NO_INTERNET.
                    mRootView?.onLoadFinish(ListResult.NO_INTERNET)
                    mRootView?.dismissLoading()
                    throwable.printStackTrace()
                })
        )
    }
}
