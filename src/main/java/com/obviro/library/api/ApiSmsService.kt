/*
 * Declares one form-encoded POST that requests a verification code. It sends the phone with the
 * platform, action, consumer_id and code_wide fields and returns a raw JsonObject.
 */
package com.obviro.library.api

import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiSmsService {

  /**
   * 获取验证码
   */
  @POST("sms/v1/sms/captcha/send")
  @FormUrlEncoded
  fun getVerificationCode(
      @Field("phone") phone: String,
      @Field("platform") platform: String,
      @Field("action") acton: String,
      @Field("consumer_id") consumer_id: String,
      @Field("code_wide") code_wide: String
  ): Observable<JsonObject>
}
