/*
 * MainPresenter passes the main screen's requests from its view to a MainModel, subscribes to each
 * stream the model returns, and sends the results back through mRootView callbacks. Every
 * subscription goes through addSubscription, and every method except requestNeedShowShare calls
 * checkViewAttached before starting work. Each failure is sent to Sentry and printed. Some methods
 * also send the view a fallback value (null or false) or dismiss the loading indicator, so the
 * view does not wait forever.
 */
package com.obviro.parent.ui.main

import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.type.PopupLocationEnum
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.utils.JsonToMapList
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class MainPresenter : BasePresenter<MainContract.View>(), MainContract.Presenter {
    /**
     * Built on the first request and then shared by all the request methods of this presenter.
     */
    private val model: MainContract.Model by lazy {
        MainModel()
    }

    override fun requestChildren(userId: String) {
        checkViewAttached()
        addSubscription(model.getChildren(userId)
                .subscribe({ response ->
                    response.data()?.let {
                        mRootView?.onGuardianLoad(it)
                    }
                }, { throwable ->
                    Sentry.capture(throwable)
                    throwable?.printStackTrace()
                }))
    }

    override fun getInvitationsResult() {
        checkViewAttached()
        // The loading indicator is shown before subscribing, and both the success and the error
        // path dismiss it.
        mRootView?.showLoading()
        addSubscription(model.getInvitationsResult()
                .subscribe({
                    mRootView?.apply {
                        this.loadInvitationsResult(it)
                        dismissLoading()
                    }
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                    mRootView?.dismissLoading()
                }))
    }

    override fun requestDocuments() {
        checkViewAttached()
        addSubscription(model.getDocuments()
                .subscribe({
                    // A null response or a null document list gives an empty list, so setDocument
                    // is called even when nothing came back.
                    val documents = ArrayList<DocumentsQuery.Document>()
                    it?.documents()?.let {
                        it.forEach {
                            documents.add(it)
                        }
                    }
                    mRootView?.setDocument(documents)
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                }))
    }

    override fun requestNeedShowShare(studentId: String, childId: String?) {
        // Unlike the other requests, this one does not call checkViewAttached first.
        addSubscription(model.requestNeedShowShare(studentId, childId)
                .subscribe({
                    mRootView?.needShowShareDialog(it?.invitationShare())
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                    // On error the view gets null, the same value a reply without share data would
                    // give.
                    mRootView?.needShowShareDialog(null)
                }))
    }

    override fun createNimAccount(guardianId: String?, currentChildId: String, userNimInfo: NimUserInfo?) {
        checkViewAttached()
        // Returns before showLoading, so a missing guardianId or userNimInfo shows nothing and
        // sends no request.
        if (guardianId == null || userNimInfo == null) return
        mRootView?.showLoading()
        addSubscription(model.createNimAccount(guardianId, currentChildId, userNimInfo)
                .subscribe({ it ->
                    mRootView?.apply {
                        // Any code other than 0 skips parsing, but the loading indicator is still
                        // dismissed below.
                        if (it.code == 0) {
                            // A reply without "info", "token" or "accid" does not call
                            // loadCreateNimAccountResult.
                            val mapResult = JsonToMapList.getMap("${it.data}")
                            val mapUser = JsonToMapList.getMap("${mapResult?.get("info")}")
                            val userAccid = mapUser?.get("accid")?.toString()
                            val userToken = mapUser?.get("token")?.toString()
                            if (userAccid != null && userToken != null) {
                                loadCreateNimAccountResult(userToken, userAccid)
                            }
                        }
                        dismissLoading()
                    }
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                    mRootView?.dismissLoading()
                }))
    }

    override fun requestTermFeedGuide(studentId: String) {
        checkViewAttached()
        addSubscription(model.requestTermFeedGuide(studentId)
                .subscribe({
                    // A null response or a null flag counts as false, and the error path also
                    // sends false, so the view gets an answer on both paths.
                    val isNeed = it?.needTermFeedBubble() ?: false
                    mRootView?.loadTermFeedGuideResult(isNeed)
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                    mRootView?.loadTermFeedGuideResult(false)
                }
                ))
    }

    override fun getMailboxUnread(studentId: String) {
        checkViewAttached()
        addSubscription(model.getMailboxUnread(studentId)
                .subscribe({
                    mRootView?.onMailboxUnread(it)
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                }))
    }

    override fun getOrderInfo(orderId: String) {
        checkViewAttached()
        addSubscription(model.getOrderInfo(orderId)
                .subscribe({
                    mRootView?.onOrderInfo(it)
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                }))
    }

    override fun getIpAddress() {
        checkViewAttached()
        addSubscription(model.getIpAddress()
                .subscribe({
                    // Only the ip field of the result goes to the view.
                    mRootView?.onIpAddress(it.ip)
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                }))
    }

    override fun getYouzanRdSafeCode() {
        checkViewAttached()
        addSubscription(model.getYouzanRdSafeCode().subscribe({
            mRootView?.onYouzanRdSafeCode(it)
        }, {
            it.printStackTrace()
            Sentry.capture(it)
        }))
    }

    override fun queryPopupWindow(location: PopupLocationEnum, studentId: String) {
        checkViewAttached()
        addSubscription(model.queryPopupWindow(location, studentId)
                .subscribe({
                    // A null result makes no call to the view.
                    it?.apply { mRootView?.onPopupWindow(this) }
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                }))
    }

    override fun getClazzGraduationInfo(clazzId: String?, termId: String?) {
        checkViewAttached()
        // Null ids return before any request, and in that case the view is not told anything.
        if (clazzId == null || termId == null) return
        addSubscription(model.getClazzGraduationInfo(clazzId, termId)
                .subscribe({
                    mRootView?.onClazzGraduationInfo(it)
                }, {
                    // On failure the view gets null, so it can tell a failure apart from a loaded
                    // result.
                    mRootView?.onClazzGraduationInfo(null)
                    it.printStackTrace()
                    Sentry.capture(it)
                }))
    }

    override fun setNewLoginedChildId(childId: String, studentId: String) {
        checkViewAttached()
        // The result is ignored. Only a failure is acted on, by reporting it.
        addSubscription(model.setNewLoginedChildId(childId, studentId)
                .subscribe({
                    // Nothing to do.
                }, {
                    Sentry.capture(it)
                    it.printStackTrace()
                }))
    }
}
