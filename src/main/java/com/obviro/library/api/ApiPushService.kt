/*
 * Declares push registration calls: a form-encoded POST registers a cid, and a DELETE with that
 * cid in the path removes it.
 */
package com.obviro.library.api

import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Both paths start with a slash and resolve from the host root. Both replies are a raw JsonObject.
 */
interface ApiPushService {

  /**
   * 注册 Push
   */
  @POST("/rest/pusher/registrations")
  @FormUrlEncoded
  fun registerPush(@Field("cid") cid: String): Observable<JsonObject>

  /**
   * 取消 push 注册
   */
  @DELETE("/rest/pusher/registrations/{cid}")
  fun unregisterPush(@Path("cid") cid: String): Observable<JsonObject>

}
