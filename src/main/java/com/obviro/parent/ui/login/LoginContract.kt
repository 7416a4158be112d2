/*
 * Defines the MVP contract for the login screens. Presenter actions return nothing, so their
 * results reach the screen only through View callbacks. Model calls return RxJava Observables
 * carrying either REST JSON (RestResponse or JsonObject) or Apollo GraphQL Responses.
 */
package com.obviro.parent.ui.login

import com.apollographql.apollo.api.Response
import com.google.gson.JsonObject
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.net.RestResponse
import io.reactivex.Observable
import java.util.HashMap

interface LoginContract {
    /**
     * The first four callbacks each stand for one possible phone status; the others report SMS,
     * password, invitation, child-list and login results.
     */
    interface View : IBaseView {
        fun numberNoInitPassword() // 该号码未初始化
        fun numberFormError() // 号码格式错误
        fun numberIsInit() // 该号码已经初始化
        fun numberNoAccess() // 该号码不存在
        fun sendSmsSuccess() // 发送验证类短信成功
        fun onErrorLimit() // 超过访问限制次数。
        fun smsVerifySuccess() // 验证类验证码验证成功
        /**
         * The map may be null, so implementations must handle a missing payload.
         */
        fun setPwdSuccess(dataMap: HashMap<String, Any>?) // 密码初始化/修改成功 后回调
        fun loadInvitationsResult(result: JsonObject)
        fun loadChildList(data: GuardianQuery.Data)
        fun loginSuccess(dataMap: HashMap<String, Any>?)
    }

    /**
     * Most actions share their name and arguments with a Model call; the View's loading and result
     * callbacks are the only way outcomes return.
     */
    interface Presenter : IPresenter<View> {
        fun getStatus(phone: String)
        fun getInvitationsResult()
        fun getChildList(userId: String)
        fun setNewLoginedChildId(childId: String, studentId: String)
        fun setPwd(phone: String, code: String, password: String, did: String)
        fun getVerificationCode(phone: String, platform: String, action: String, consumer_id: String, code_wide: String)
        fun getSmsCodeVerifyResult(phone: String, code: String)
        fun login(phone: String, password: String, did: String)
    }

    /**
     * The two GraphQL calls, getChildList and setNewLoginedChildId, wrap Apollo Responses; all
     * other calls return JSON.
     */
    interface Model {
        // 查询手机号的状态
        fun getStatus(phone: String): Observable<RestResponse<JsonObject>>
        // 获取短信验证码
        fun getVerificationCode(phone: String, platform: String, action: String, consumer_id: String, code_wide: String): Observable<JsonObject>
        // 获取验证类验证码结果
        fun getSmsCodeVerifyResult(phone: String, code: String): Observable<JsonObject>
        // 初始化或修改密码
        fun setPwd(phone: String, code: String, password: String, did: String): Observable<RestResponse<JsonObject>>
        // 获取 Invitations 结果
        fun getInvitationsResult(): Observable<JsonObject>
        // 登陆
        fun login(phone: String, password: String, did: String): Observable<RestResponse<JsonObject>>
        // 获取所有小孩信息
        fun getChildList(userId: String): Observable<Response<GuardianQuery.Data>>
        // 设置新的登录的孩子id
        fun setNewLoginedChildId(childId: String, studentId: String): Observable<Response<SwitchChild.Data>>
    }
}
