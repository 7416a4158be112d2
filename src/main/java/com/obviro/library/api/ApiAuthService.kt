/*
 * Declares Retrofit calls for guardian authentication: login, password setting, phone status and
 * SMS code checks, invitations and logout. login sends phone, password and did as form fields,
 * while setPassWord sends phone, code, password and did as query parameters on a PUT.
 */
package com.obviro.library.api

import com.google.gson.JsonObject
import com.obviro.library.net.RestResponse
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Paths have no leading slash, so they resolve under the base URL path. The first three calls
 * return a RestResponse wrapper, and the last three return a raw JsonObject.
 */
interface ApiAuthService {

  /**
   * 登录
   */
  @FormUrlEncoded
  @POST("guardian/auths/login_rsa")
  fun login(
      @Field("phone") phone: String,
      @Field("password") password: String,
      @Field("did") did: String
  ): Observable<RestResponse<JsonObject>>

  /**
   * 注册
   */
  @PUT("guardian/auths/password_rsa")
  fun setPassWord(
      @Query("phone") phone: String,
      @Query("code") code: String,
      @Query("password") password: String,
      @Query("did") did: String
  ): Observable<RestResponse<JsonObject>>

  /**
   * 校验手机号
   */
  @GET("guardian/auths/status")
  fun getStatus(@Query("phone") phone: String): Observable<RestResponse<JsonObject>>

  /**
   * 获取邀请数据
   */
  @GET("guardian/invitations")
  fun getInvitationsResult(): Observable<JsonObject>

  /**
   * 登出
   */
  @DELETE("guardian/auths/logout")
  fun logOut(): Observable<JsonObject>

  /**
   * 短信验证
   */
  @GET("guardian/auths/sms")
  fun getSmsCodeVerifyResult(
      @Query("phone") phone: String,
      @Query("code") code: String
  ): Observable<JsonObject>

}
