/*
 * Wraps each remote call that the main screen's contract needs as an RxJava 2 Observable and keeps
 * no state of its own. GraphQL queries and the single mutation go through the shared
 * ApolloClientManager.apolloClient and are adapted with Rx2Apollo.from. The REST calls go through
 * services taken from RetrofitManager. Every method ends by composing the same
 * SchedulerUtils.ioToMain() transformer. Each call builds a fresh request, so the methods need no
 * particular calling order.
 */
package com.obviro.parent.ui.main

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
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
import com.obviro.library.api.type.PopupPlatformEnum
import com.obviro.library.bean.IpResponse
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RestResponse
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MainModel : MainContract.Model {

    /**
     * Returns the whole Apollo Response rather than mapping to data(), so the caller sees GraphQL
     * errors alongside the guardian data for the given userId.
     */
    override fun getChildren(userId: String): Observable<Response<GuardianQuery.Data>> {
        return Rx2Apollo.from(
            ApolloClientManager.apolloClient.query(
                GuardianQuery
                    .builder()
                    .guardianId(userId)
                    .build()
            )
        ).compose(SchedulerUtils.ioToMain())
    }

    override fun getInvitationsResult(): Observable<JsonObject> {
        return RetrofitManager.getAuthService()
            .getInvitationsResult()
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Like most query methods here, it maps the Response to its data() object, so subscribers
     * receive only the data payload.
     */
    override fun getDocuments(): Observable<DocumentsQuery.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(DocumentsQuery.builder().build()))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * childId is nullable and is passed to the query builder as it is, while studentId is
     * required.
     */
    override fun requestNeedShowShare(studentId: String, childId: String?): Observable<ShareInvitationQuery.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(
                        ShareInvitationQuery.builder()
                                .studentId(studentId)
                                .childId(childId)
                                .build()
                ))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Builds a JSON body by hand instead of passing typed arguments, because the chat service's
     * createAccid endpoint takes a raw RequestBody.
     */
    override fun createNimAccount(
            guardianId: String,
            currentChildId: String,
            userNimInfo: NimUserInfo
    ): Observable<RestResponse<JsonObject>> {

        val gson = Gson()
        // Keys are the wire field names the endpoint reads. role is the fixed value 2, and Gson
        // serialises userNimInfo as a nested object under user_info.
        val argsMap = HashMap<String,Any?>().apply {
            put("id", guardianId)
            put("role", 2)
            put("record_id", currentChildId)
            put("user_info", userNimInfo)
        }
        val json = gson.toJson(argsMap)
        // The media type declares UTF-8 JSON, matching the String that Gson produced.
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        return RetrofitManager.getChatService()
                .createAccid(requestBody)
                .compose(SchedulerUtils.ioToMain())
    }
    /**
     * Fetches the term feed guide data for one student through the shared Apollo client.
     */
    override fun requestTermFeedGuide(studentId: String): Observable<TermFeedGuideQuery.Data> {
        return Rx2Apollo.from(
                ApolloClientManager.apolloClient.query(TermFeedGuideQuery.builder().studentId(studentId).build())
        ).map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * isReply is always sent as true, so this query only ever asks about unread items with that
     * flag set and never the other case.
     */
    override fun getMailboxUnread(studentId: String): Observable<MailboxUnreadQuery.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(
                        MailboxUnreadQuery.builder()
                                .studentId(studentId)
                                .isReply(true)
                                .build()
                ))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Fetches the order data for a single orderId and emits only its data() payload.
     */
    override fun getOrderInfo(orderId: String): Observable<OrderQuery.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(
                        OrderQuery.builder()
                                .orderId(orderId)
                                .build()
                ))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Plain REST call to the IP service, and the IpResponse is passed through unchanged.
     */
    override fun getIpAddress(): Observable<IpResponse> {
        return RetrofitManager.getIpService()
                .getPublicIpAddress()
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The emitted String is typed nullable and is handed on from the base service as it is.
     */
    override fun getYouzanRdSafeCode(): Observable<String?> {
        return RetrofitManager.getBaseService()
                .getYouzanRdSafeCode()
                .compose(SchedulerUtils.ioToMain())
    }

    override fun queryPopupWindow(location: PopupLocationEnum, studentId: String?): Observable<HomePopupWindow.PopupWindowDetail?> {
        // The platform is fixed to GUARDIANAPP, while the caller chooses the location and may pass
        // a null studentId.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(HomePopupWindow.builder().location(location).platform(
                PopupPlatformEnum.GUARDIANAPP
        ).studentId(studentId).build())).flatMap {
            // RxJava 2 forbids null items, so a missing data() or popupWindowDetail becomes
            // Observable.empty(). Subscribers then get completion with no emission instead of a
            // null.
            val detail = it.data()?.popupWindowDetail()
            if (detail == null) Observable.empty<HomePopupWindow.PopupWindowDetail?>() else Observable.just<HomePopupWindow.PopupWindowDetail?>(detail)
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * clazzId is sent as the query's id argument, and termId narrows the graduation info to one
     * term.
     */
    override fun getClazzGraduationInfo(clazzId: String, termId: String): Observable<ClazzGraduationInfoQuery.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(
                        ClazzGraduationInfoQuery.builder()
                                .id(clazzId)
                                .termId(termId)
                                .build()
                ))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Sends a mutation rather than a query and, like getChildren, keeps the full Response so
     * errors reach the caller.
     */
    override fun setNewLoginedChildId(
        childId: String,
        studentId: String
    ): Observable<Response<SwitchChild.Data>> {
        return Rx2Apollo.from(
            ApolloClientManager.apolloClient.mutate(
                SwitchChild
                    .builder()
                    .childId(childId)
                    .studentId(studentId)
                    .build()
            )
        ).compose(SchedulerUtils.ioToMain())
    }
}
