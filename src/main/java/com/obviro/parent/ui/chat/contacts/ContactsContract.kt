/*
 * Defines the contract for the contacts screen. The Model returns Observables for the contact list
 * and for the account-id response. The Presenter takes the same arguments, attaches to a View
 * through IPresenter and pushes results back through the View's callbacks. The View receives the
 * list together with the class name, the account id to open a chat with, and a ListResult that
 * describes how loading ended.
 */
package com.obviro.parent.ui.chat.contacts

import com.google.gson.JsonObject
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Contact
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.net.RestResponse

import io.reactivex.Observable

interface ContactsContract {

    interface Model {
        fun loadContacts(
            guardianId: String,
            currentChildId: String,
            currentStudentId: String
        ): Observable<ArrayList<Contact>>

        /**
         * The response body is a JsonObject, which the presenter has to turn into the plain
         * account id that View.loadContactAccid receives.
         */
        fun getContactAccid(
            userId: String,
            studentId: String,
            teacherId: String,
            teacherClazzId: String,
            userInfo: NimUserInfo
        ): Observable<RestResponse<JsonObject>>
    }

    interface View : IBaseView {
        fun loadContacts(contacts: ArrayList<Contact>, clazzName: String?)
        fun loadContactAccid(accid: String)

        /**
         * Reports how loading ended; the activity treats NO_INTERNET specially and treats every
         * other value alike.
         */
        fun onLoadResult(result: ListResult)
    }

    interface Presenter : IPresenter<View> {
        fun loadContacts(guardianId: String, currentChildId: String, currentStudentId: String)
        fun getContactAccid(
            userId: String,
            studentId: String,
            teacherId: String,
            teacherClazzId: String,
            userInfo: NimUserInfo
        )
    }

}
