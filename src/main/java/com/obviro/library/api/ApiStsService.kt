/*
 * Declares a GET for an OSS STS token, keyed by user_id and source.
 */
package com.obviro.library.api

import com.obviro.library.bean.StsToken
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 *  OSS 授权
 */
interface ApiStsService {

  /**
   * Returns a Retrofit Call rather than an Observable, so the caller runs it.
   */
  @GET("sts/ali/oss/access_token")
  fun getStsToken(@Query("user_id") user_id: String, @Query("source") source: String): Call<StsToken>

}
