/*
 * Declares one POST that uploads a DetectFaceBody for face detection and returns the raw
 * JsonObject reply.
 */
package com.obviro.library.api

import com.google.gson.JsonObject
import com.obviro.library.bean.DetectFaceBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiFacebodyService {

  /**
   * 上传人像识别图片
   */
  @POST("/detect-face")
  fun detectFace(@Body body: DetectFaceBody): Observable<JsonObject>
}
