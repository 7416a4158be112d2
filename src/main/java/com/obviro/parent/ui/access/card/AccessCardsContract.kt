/*
 * Declares the model, view and presenter for the access card screen. The Model returns RxJava
 * Observables of GraphQL data for cards, the unbind mutation, attendance faces and HikOnline
 * status. The Presenter methods return nothing, so results reach the screen only through the View
 * callbacks.
 */
package com.obviro.parent.ui.access.card

import com.obviro.library.api.AccessCardsQuery
import com.obviro.library.api.AttendanceFacesQuery
import com.obviro.library.api.HikOnlineQuery
import com.obviro.library.api.UnbindAccessCardMutation
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

import java.util.ArrayList

interface AccessCardsContract {

    interface Model {

        fun getAccessCardList(studentId: String): Observable<AccessCardsQuery.Data>

        /**
         * The data is nullable here, unlike the other Model methods, so callers must handle a
         * response that carries no payload.
         */
        fun removeAccessCard(studentId: String, accessCardNumber: String): Observable<UnbindAccessCardMutation.Data?>

        fun getAttendanceFaceList(studentId: String): Observable<AttendanceFacesQuery.Data>

        fun getHikOnline(clazzId: String): Observable<HikOnlineQuery.Data>

    }

    interface View : IBaseView, IListPage<AccessCardsQuery.AccessCard> {

        fun loadRemoveAccessCardSuccess()

        fun setFaceData(data: ArrayList<AttendanceFacesQuery.AttendanceFace>)

        /**
         * The empty default body lets a View that ignores HikOnline status skip overriding it.
         */
        fun setHikOnline(data: HikOnlineQuery.Data) {}

        fun loadRemoveAccessCardFail()

        fun loadRemoveAccessServerOffline()

    }

    interface Presenter : IPresenter<View> {

        fun getAttendanceFaceList(studentId: String)

        fun removeAccessCard(studentId: String, accessCardNumber: String)

        fun getHikOnline(clazzId: String)

        fun getAccessCardList(studentId : String)

    }
}
