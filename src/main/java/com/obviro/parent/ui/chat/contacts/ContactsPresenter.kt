/*
 * Connects the contacts view to its model. Each call checks that a view is attached, shows
 * loading, subscribes to the model's Observable and registers that subscription through
 * addSubscription. Results are turned into view calls, and errors are sent to Sentry before
 * loading is dismissed.
 */
package com.obviro.parent.ui.chat.contacts

import com.google.gson.JsonObject
import com.obviro.library.base.ListResult
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.net.RestResponse
import com.obviro.library.utils.JsonToMapList
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class ContactsPresenter(private val mModel : ContactsContract.Model)
    : BasePresenter<ContactsContract.View>(), ContactsContract.Presenter {

    override fun loadContacts(
        guardianId: String,
        currentChildId: String,
        currentStudentId: String
    ) {
        checkViewAttached()
        mRootView?.showLoading()
        addSubscription(
            mModel.loadContacts(guardianId, currentChildId, currentStudentId).subscribe(
                { list ->
                    mRootView?.dismissLoading()
                    if (list == null) {
                        mRootView?.onLoadResult(ListResult.NO_INTERNET)
                    } else if (list.size > 0) {
                        // The class name comes from the first contact, since the model gives every
                        // contact the same class values.
                        mRootView?.loadContacts(list, list.get(0).clazzName)
                        mRootView?.onLoadResult(ListResult.NORMAL)
                    } else {
                        mRootView?.onLoadResult(ListResult.NO_DATA)
                    }
                },
                {
                    // Every failure is shown as NO_INTERNET, whatever its cause.
                    mRootView?.onLoadResult(ListResult.NO_INTERNET)
                    mRootView?.dismissLoading()
                    Sentry.capture(it)
                    it.printStackTrace()
                }
            )
        )
    }

    override fun getContactAccid(
        userId: String,
        studentId: String,
        teacherId: String,
        teacherClazzId: String,
        userInfo: NimUserInfo
    ) {
        checkViewAttached()
        mRootView?.showLoading()
        addSubscription(
            mModel.getContactAccid(userId, studentId, teacherId, teacherClazzId, userInfo)
                .subscribe({
                // If the view has been detached by the time the response arrives, the result is
                // dropped.
                mRootView?.let { view ->
                    if (it.code == 0){
                        // The data is turned back into a string and parsed into a map, and its
                        // "info" entry is parsed again, so {"info":{"accid":"a1"}} yields "a1".
                        val dataMap = JsonToMapList.getMap(it.data.toString())
                        val infoMap = JsonToMapList.getMap(dataMap?.get("info").toString())

                        val contactInfo = infoMap?.get("accid")
                        // A nonzero code or a missing accid only dismisses loading, and the view
                        // is not told why.
                        if (contactInfo != null) {
                            view.loadContactAccid(contactInfo.toString())
                        }
                    }
                    view.dismissLoading()
                }
            },{
                Sentry.capture(it)
                it.printStackTrace()
                    mRootView?.dismissLoading()
            })
        )
    }

}
