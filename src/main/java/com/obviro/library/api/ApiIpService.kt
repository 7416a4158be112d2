package com.obviro.library.api

import com.obviro.library.bean.IpResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface ApiIpService {

  /**
   * With an absolute URL, Retrofit ignores the base URL, and format=json is always sent.
   */
  @GET("https://api.ipify.cn?format=json")
  fun getPublicIpAddress(): Observable<IpResponse>

}
