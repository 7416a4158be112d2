/*
 * Backs the login flow with network calls. Each method forwards its arguments either to a REST
 * call on RetrofitManager's auth or SMS service, or to a GraphQL operation on
 * ApolloClientManager's shared client. It then returns the Observable composed with
 * SchedulerUtils.ioToMain(). The object holds no state, so the calls need no particular order.
 */
package com.obviro.parent.ui.login

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.JsonObject
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RestResponse
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

object LoginModel : LoginContract.Model {

    override fun getStatus(phone: String): Observable<RestResponse<JsonObject>> {
        return RetrofitManager.getAuthService().getStatus(phone)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun login(phone: String, password: String, did: String): Observable<RestResponse<JsonObject>> {
        return RetrofitManager.getAuthService().login(phone, password, did)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Unlike the auth calls that emit RestResponse, this method and the next two emit a bare
     * JsonObject, so callers must read the reply fields themselves.
     */
    override fun getVerificationCode(phone: String, platform: String, action: String, consumer_id: String, code_wide: String): Observable<JsonObject> {
        return RetrofitManager.getSmsService().getVerificationCode(phone, platform, action, consumer_id, code_wide)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun setPwd(phone: String, code: String, password: String, did: String): Observable<RestResponse<JsonObject>> {
        return RetrofitManager.getAuthService().setPassWord(phone, code, password, did)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getSmsCodeVerifyResult(phone: String, code: String): Observable<JsonObject> {
        return RetrofitManager.getAuthService().getSmsCodeVerifyResult(phone, code)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getInvitationsResult(): Observable<JsonObject> {
        return RetrofitManager.getAuthService().getInvitationsResult()
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The userId becomes the query's guardianId, and Rx2Apollo.from wraps the Apollo call as an
     * Observable of the raw Response, so callers check both its data and its errors.
     */
    override fun getChildList(userId: String): Observable<Response<GuardianQuery.Data>> {
        val query = GuardianQuery.builder().guardianId(userId).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Both ids go into one SwitchChild operation, sent through mutate rather than query.
     */
    override fun setNewLoginedChildId(childId: String, studentId: String): Observable<Response<SwitchChild.Data>> {
        val switchChild = SwitchChild.builder().childId(childId).studentId(studentId).build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(switchChild))
                .compose(SchedulerUtils.ioToMain())
    }
}
