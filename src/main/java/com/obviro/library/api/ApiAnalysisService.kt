/*
 * Declares Retrofit calls for a student's analysis data: the growth-album cards of one term, the
 * report banner, and a form-encoded POST that records a banner click under a category. Each call
 * returns an RxJava Observable of a RestResponse that wraps the payload.
 */
package com.obviro.library.api

import com.obviro.library.bean.AlbumCard
import com.obviro.library.bean.AnalysisBanner
import com.obviro.library.net.RestResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it from the host root and drops any path in
 * the base URL.
 */
interface ApiAnalysisService {

  /**
   * 获取成长册数据
   */
  @GET("/rest/analysis/student_reports/{student_id}/cards")
  fun getAlbumCard(@Path("student_id") studentId: String, @Query("term_id") termId: String):
      Observable<RestResponse<ArrayList<AlbumCard>>>

  /**
   * 获取报告入口
   */
  @GET("/rest/analysis/banner_reminders/{student_id}")
  fun getReportBanner(@Path("student_id") studentId: String):
      Observable<RestResponse<AnalysisBanner>>

  /**
   * 上报报告入口被点击
   */
  @FormUrlEncoded
  @POST("/rest/analysis/banner_reminders/{student_id}/track")
  fun trackReport(@Path("student_id") studentId: String, @Field("category") category: String):
      Observable<RestResponse<Boolean>>

}
