package com.obviro.library.api

import com.obviro.library.bean.IpResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface ApiIpService {

  /**
   * Resolved against the ip host of Config; format=json is always sent.
   */
  @GET("?format=json")
  fun getPublicIpAddress(): Observable<IpResponse>

}
