/*
 * Declares the main screen's model-view-presenter contract. Model methods return RxJava
 * Observables of query data or REST responses. Presenter methods return nothing and are the calls
 * the screen makes. View methods take results as arguments. MainActivity implements View and
 * attaches itself through IPresenter.
 */
package com.obviro.parent.ui.main

import com.apollographql.apollo.api.Response
import com.google.gson.JsonObject
import com.obviro.library.api.ClazzGraduationInfoQuery
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.HomePopupWindow
import com.obviro.library.api.MailboxUnreadQuery
import com.obviro.library.api.OrderQuery
import com.obviro.library.api.ShareInvitationQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.TermFeedGuideQuery
import com.obviro.library.api.type.PopupLocationEnum
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.IpResponse
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.net.RestResponse

import io.reactivex.Observable

import java.util.ArrayList

interface MainContract {

    /**
     * Only getChildren and setNewLoginedChildId keep Apollo's Response wrapper, which carries
     * GraphQL errors next to the data; the other queries emit their data directly.
     */
    interface Model {

        fun getIpAddress(): Observable<IpResponse>

        fun getChildren(userId: String): Observable<Response<GuardianQuery.Data>>

        fun setNewLoginedChildId(childId: String, studentId: String): Observable<Response<SwitchChild.Data>>

        fun getMailboxUnread(studentId: String): Observable<MailboxUnreadQuery.Data>

        fun getDocuments(): Observable<DocumentsQuery.Data>

        fun getOrderInfo(orderId: String): Observable<OrderQuery.Data>

        fun createNimAccount(guardianId: String, currentChildId: String, userNimInfo: NimUserInfo):
                Observable<RestResponse<JsonObject>>

        /**
         * childId may be null here and in the Presenter, while studentId is required.
         */
        fun requestNeedShowShare(studentId: String, childId: String?):
                Observable<ShareInvitationQuery.Data>

        fun getInvitationsResult(): Observable<JsonObject>

        fun getYouzanRdSafeCode(): Observable<String?>

        fun requestTermFeedGuide(studentId: String): Observable<TermFeedGuideQuery.Data>

        fun getClazzGraduationInfo(clazzId: String, termId: String):
                Observable<ClazzGraduationInfoQuery.Data>

        fun queryPopupWindow(location: PopupLocationEnum, studentId: String?):
                Observable<HomePopupWindow.PopupWindowDetail?>
    }

    /**
     * Nullability differs from the Model in places: guardianId, userNimInfo, clazzId and termId
     * may be null here, and queryPopupWindow requires studentId here but not in the Model, so a
     * Presenter has to settle those nulls before calling the Model.
     */
    interface Presenter : IPresenter<MainContract.View> {

        fun getIpAddress()

        fun requestChildren(userId: String)

        fun setNewLoginedChildId(childId: String, studentId: String)

        fun getMailboxUnread(studentId: String)

        fun requestDocuments()

        fun getOrderInfo(orderId: String)
        fun createNimAccount(guardianId: String?, currentChildId: String, userNimInfo: NimUserInfo?)

        fun getClazzGraduationInfo(clazzId: String?, termId: String?)

        fun requestNeedShowShare(studentId: String, childId: String?)
        fun getInvitationsResult()

        fun getYouzanRdSafeCode()
        fun requestTermFeedGuide(studentId: String)
        fun queryPopupWindow(location: PopupLocationEnum, studentId: String)
    }

    /**
     * Several callbacks take nullable data and must cope with null (`needShowShareDialog` gets null
     * when the query fails); `onGuardianLoad` always receives a value.
     */
    interface View : IBaseView {

        /**
         * Receives a non-null string; MainActivity stores it as ipAddress.
         */
        fun onIpAddress(data: String)
        fun onMailboxUnread(data: MailboxUnreadQuery.Data?)

        fun setDocument(documents: ArrayList<DocumentsQuery.Document>)

        fun onPopupWindow(data: HomePopupWindow.PopupWindowDetail?)

        fun onOrderInfo(data: OrderQuery.Data?)

        fun onClazzGraduationInfo(data: ClazzGraduationInfoQuery.Data?)
        /**
         * Both values may be null; MainActivity ignores the result unless both are non-empty.
         */
        fun loadCreateNimAccountResult(token: String?, accid: String?)

        fun needShowShareDialog(invitation: ShareInvitationQuery.InvitationShare?)

        fun loadInvitationsResult(result: JsonObject)

        fun onYouzanRdSafeCode(code: String?)

        fun loadTermFeedGuideResult(isShow: Boolean)
        fun onGuardianLoad(data: GuardianQuery.Data)
    }
}
