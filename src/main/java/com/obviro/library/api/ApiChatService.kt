/*
 * Declares Retrofit POST calls for chat identity: fetching or creating an IM account ID and
 * logging that account in and out.
 */
package com.obviro.library.api

import com.google.gson.JsonObject
import com.obviro.library.net.RestResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each call takes a prebuilt OkHttp RequestBody, so the caller chooses the content type and
 * encoding. Every reply is wrapped in RestResponse.
 */
interface ApiChatService {
  /**
   * 获取聊天发起的 ID
   **/
  @POST("user/getaccid")
  fun getAccid(@Body body: RequestBody): Observable<RestResponse<JsonObject>>

  /**
   * 创建 IM ID
   **/
  @POST("user/create")
  fun createAccid(@Body body: RequestBody): Observable<RestResponse<JsonObject>>

  /**
   * 登录聊天
   **/
  @POST("user/login")
  fun login(@Body body: RequestBody): Observable<RestResponse<JsonObject>>

  /**
   * 登出
   **/
  @POST("user/logout")
  fun logout(@Body body: RequestBody): Observable<RestResponse<JsonObject>>

}
