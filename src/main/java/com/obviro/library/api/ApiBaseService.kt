/*
 * Declares one GET whose response body arrives as a String Observable.
 */
package com.obviro.library.api

import io.reactivex.Observable
import retrofit2.http.GET

interface ApiBaseService {
  /**
   * 请求有赞 RD 安全码
   */
  @GET("rest/youzan_rd_safe_code")
  fun getYouzanRdSafeCode(): Observable<String>
}
