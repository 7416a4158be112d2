/*
 * Fetches student or teacher contact details and chat account identifiers through the model, then
 * hands the results to the attached view. Each method checks that a view is attached and shows
 * loading. It then subscribes to the model's stream and registers the disposable with
 * addSubscription so the base presenter owns its lifetime. Both the success and error handlers
 * dismiss loading, and errors go to Sentry. Contact loads report NORMAL or NO_INTERNET through
 * onLoadResult, while the account calls only pass values on when the response code is 0.
 */
package com.obviro.parent.ui.chat.contactinfo

import com.obviro.library.base.ListResult
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.utils.JsonToMapList
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class ContactInfoPresenter(private val model: ContactInfoContract.Model) : BasePresenter<ContactInfoContract.View>(), ContactInfoContract.Presenter {

    override fun loadStudentContactInfo(studentId: String) {
        checkViewAttached()
        mRootView?.showLoading()

        val disposable = model.loadStudentContactInfo(studentId)
                .subscribe({
                    // A null result is reported as NO_INTERNET, the same as a stream error.
                    if (it == null) {
                        mRootView?.onLoadResult(ListResult.NO_INTERNET)
                    } else {
                        mRootView?.loadStudentContactInfo(it)
                        mRootView?.onLoadResult(ListResult.NORMAL)
                    }
                    mRootView?.dismissLoading()
                }, {
                    mRootView?.onLoadResult(ListResult.NO_INTERNET)
                    mRootView?.dismissLoading()
                    Sentry.capture(it)
                    it?.printStackTrace()
                })

        addSubscription(disposable)
    }

    override fun loadTeacherContactInfo(teacherId: String) {
        checkViewAttached()
        mRootView?.showLoading()

        val disposable = model.loadTeacherContactInfo(teacherId)
                .subscribe({
                    if (it == null) {
                        mRootView?.onLoadResult(ListResult.NO_INTERNET)
                    } else {
                        mRootView?.loadTeacherContactInfo(it)
                        mRootView?.onLoadResult(ListResult.NORMAL)
                    }
                    mRootView?.dismissLoading()
                }, {
                    mRootView?.onLoadResult(ListResult.NO_INTERNET)
                    mRootView?.dismissLoading()
                    Sentry.capture(it)
                    it?.printStackTrace()
                })

        addSubscription(disposable)
    }


    override fun createNimAccount(guardianId: String, currentChildId: String, userNimInfo: NimUserInfo) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = model.createNimAccount(guardianId, currentChildId, userNimInfo)
                .subscribe({ response ->
                    mRootView?.apply {
                        // Inside apply, the whole block, including dismissLoading, is skipped if
                        // the view has gone by the time the response arrives.
                        if (response.code == 0) {
                            // Parsing takes two steps: the body becomes a map, then its "info"
                            // entry is turned back into a string and parsed again to reach accid
                            // and token.
                            val map = JsonToMapList.getMap(response.data.toString())
                            val infoMap = JsonToMapList.getMap(map?.get("info").toString())
                            val accid = infoMap?.get("accid")?.toString()
                            val token = infoMap?.get("token")?.toString()
                            // Both values must be present; otherwise the view gets no result
                            // callback, only dismissLoading.
                            if (accid != null && token != null) loadCreateNimAccountResult(token, accid)
                        }
                        dismissLoading()
                    }


                }, { e ->
                    Sentry.capture(e)
                    // Unlike the contact loads, a failure here never calls onLoadResult; the view
                    // only stops loading.
                    e.printStackTrace()
                    mRootView?.dismissLoading()
                })
        addSubscription(disposable)
    }

    override fun getContactAccid(userId: String, studentId: String, teacherId: String, teacherClazzId: String, userInfo: NimUserInfo) {
        checkViewAttached()
        mRootView?.showLoading()
        val disposable = model.getContactAccid(userId, studentId, teacherId, teacherClazzId, userInfo)
                .subscribe({ response ->
                    mRootView?.apply {
                        if (response.code == 0) {
                            val map = JsonToMapList.getMap(response.data.toString())
                            // This uses the same nested parsing as createNimAccount but reads only
                            // accid; without it, loadContactAccid is not called.
                            val accid = JsonToMapList.getMap(map?.get("info").toString())?.get("accid")
                            if (accid != null) {
                                loadContactAccid(accid.toString())
                            }
                        }
                        dismissLoading()
                    }

                }, { e ->
                    Sentry.capture(e)
                    e.printStackTrace()
                    mRootView?.dismissLoading()
                })

        addSubscription(disposable)
    }
}
