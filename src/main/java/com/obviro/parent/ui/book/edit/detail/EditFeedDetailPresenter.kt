/*
 * Loads and saves a student's book feed item through the model's reactive calls and turns each
 * reply into view callbacks. Every method follows the same order: check the view is attached, show
 * loading, subscribe to the model call, then hand the disposable to addSubscription. Each reply is
 * stringified and parsed into a map by JsonToMapList, and only a "code" equal to 0 counts as
 * success. A non-zero code and a thrown error both end as NO_INTERNET, and loading is dismissed
 * last on every path.
 */
package com.obviro.parent.ui.book.edit.detail

import com.google.gson.Gson
import com.obviro.library.base.ListResult
import com.obviro.library.bean.BookFeedItem
import com.obviro.library.utils.JsonToMapList
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry
import org.json.JSONObject

class EditFeedDetailPresenter(private var model: EditFeedDetailContract.Model) : BasePresenter<EditFeedDetailContract.View>(),
    EditFeedDetailContract.Presenter {
    /**
     * 获取反馈详情
     */
    override fun getFeedDetail(studentId: String, feedId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = model
            .getFeedDetail(studentId, feedId)
            .subscribe({
                val dataString: String = it.toString()
                val map: HashMap<String, Any>? = JsonToMapList.getMap(dataString)
                // A null map from an unparseable reply, a missing "code" or any non-zero code all
                // fall to the else branch, so server-side rejections look the same to the view as
                // network failures.
                if (map?.get("code") != null && map["code"] == 0) {
                    // Filtering JSONObject.NULL stops a JSON null from becoming the text "null".
                    // For example, {"code":0,"data":null} yields null after takeIf, then "" after
                    // orEmpty, which takes the NO_DATA path.
                    val jsonString = map["data"]?.takeIf { it != JSONObject.NULL }?.toString().orEmpty()
                    // A null, absent or blank "data" is shown as NO_DATA rather than being parsed
                    // into an empty item.
                    if (jsonString.isNotBlank()) {
                        // The data value is turned back into a string and parsed again by Gson.
                        // The item is delivered before NORMAL is reported, so the view already
                        // holds it when the state changes. If Gson throws here, RxJava sends the
                        // exception to the error lambda below.
                        mRootView?.loadFeedDetail(Gson().fromJson(jsonString, BookFeedItem::class.java))
                        mRootView?.onLoadResult(ListResult.NORMAL)
                    } else {
                        mRootView?.onLoadResult(ListResult.NO_DATA)
                    }
                } else {
                    mRootView?.onLoadResult(ListResult.NO_INTERNET)
                }
                // Loading is dismissed only after the result state has been set, on both the
                // success and the failure branches.
                mRootView?.dismissLoading()
            }, {
                // Errors are sent to Sentry and printed, then shown with the same NO_INTERNET
                // state as a bad code.
                Sentry.capture(it)
                it.printStackTrace()
                mRootView?.onLoadResult(ListResult.NO_INTERNET)
                mRootView?.dismissLoading()
            })
        addSubscription(disposable)
    }

    /**
     * The response's data is never read, only its code. Success is signalled only as
     * loadUpdateFeedDetail(true), since false is never passed, and a failure shows only through
     * onLoadResult.
     */
    override fun updateFeedDetail(studentId: String, feedId: String, body: BookFeedItem) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = model
            .updateFeedDetail(studentId, feedId, body)
            .subscribe({
                val dataString: String = it.toString()
                val map: HashMap<String, Any>? = JsonToMapList.getMap(dataString)
                if (map?.get("code") != null && map["code"] == 0) {
                    mRootView?.loadUpdateFeedDetail(true)
                    mRootView?.onLoadResult(ListResult.NORMAL)
                } else {
                    mRootView?.onLoadResult(ListResult.NO_INTERNET)
                }
                mRootView?.dismissLoading()
            }, {
                Sentry.capture(it)
                it.printStackTrace()
                mRootView?.onLoadResult(ListResult.NO_INTERNET)
                mRootView?.dismissLoading()
            })
        addSubscription(disposable)
    }
    /**
     * 获取反馈观察详情
     */
    override fun getObservedDetail(studentId: String, feedId: String, termId: Int, feedType: String, feedSort: Int) {
        // Parses the reply the same way as getFeedDetail but also sends termId, feedType and
        // feedSort. The item reaches the view through the same loadFeedDetail callback.
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = model
            .getObservedDetail(studentId, feedId, termId, feedType, feedSort)
            .subscribe({
                val dataString: String = it.toString()
                val map: HashMap<String, Any>? = JsonToMapList.getMap(dataString)
                if (map?.get("code") != null && map["code"] == 0) {
                    val jsonString = map["data"]?.takeIf { it != JSONObject.NULL }?.toString().orEmpty()
                    if (jsonString.isNotBlank()) {
                        mRootView?.loadFeedDetail(Gson().fromJson(jsonString, BookFeedItem::class.java))
                        mRootView?.onLoadResult(ListResult.NORMAL)
                    } else {
                        mRootView?.onLoadResult(ListResult.NO_DATA)
                    }
                } else {
                    mRootView?.onLoadResult(ListResult.NO_INTERNET)
                }
                mRootView?.dismissLoading()
            }, {
                Sentry.capture(it)
                it.printStackTrace()
                mRootView?.onLoadResult(ListResult.NO_INTERNET)
                mRootView?.dismissLoading()
            })

        addSubscription(disposable)
    }
    /**
     * 更新观察内容
     */
    override fun updateObservedDetail(studentId: String, feedId: String, feedType: String, body: BookFeedItem) {
        // Sends feedType along with the body. Success is reported through the same
        // loadUpdateFeedDetail(true) callback as updateFeedDetail, so the view cannot tell which
        // save finished.
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = model
            .updateObservedDetail(studentId, feedId, feedType, body)
            .subscribe({
                val dataString: String = it.toString()
                val map: HashMap<String, Any>? = JsonToMapList.getMap(dataString)
                if (map?.get("code") != null && map["code"] == 0) {
                    mRootView?.loadUpdateFeedDetail(true)
                    mRootView?.onLoadResult(ListResult.NORMAL)
                } else {
                    mRootView?.onLoadResult(ListResult.NO_INTERNET)
                }
                mRootView?.dismissLoading()
            }, {
                Sentry.capture(it)
                it.printStackTrace()
                mRootView?.onLoadResult(ListResult.NO_INTERNET)
                mRootView?.dismissLoading()
            })
        addSubscription(disposable)
    }
}
