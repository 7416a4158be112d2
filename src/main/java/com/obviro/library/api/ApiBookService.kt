/*
 * Declares Retrofit calls for a student's book: paging the feed list, reading the book meta and
 * the term details, reading or replacing single feeds and observation records, and creating feeds.
 * Updates use PUT with a BookFeedItem body, and saveFeedList sends a whole list in one body. The
 * feed list, meta and term calls return a RestResponse wrapper. The single-feed and observation
 * calls return a raw JsonObject.
 */
package com.obviro.library.api

import com.google.gson.JsonObject
import com.obviro.library.bean.BookFeedItem
import com.obviro.library.bean.BookFeedList
import com.obviro.library.bean.BookMeta
import com.obviro.library.net.RestResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit leaves a query parameter out of the URL when its value is null, so getFeedList can omit
 * page, feedID or type. Every path starts with a slash and resolves from the host root.
 * getObservedDetail carries termId as a path segment, while updateObservedDetail has no term
 * segment and only passes feed_type.
 */
interface ApiBookService {
  /**
   * 获取动态列表的 RESTful API
   */
  @GET("/api/students/{studentId}/contents")
  fun getFeedList(
      @Path("studentId") studentId: String, @Query("term") termId: Int,
      @Query("page") page: Int?, @Query("least") least: Int, @Query("feedID") feedId: Int?,
      @Query("newVersion") newVersion: Boolean, @Query("type") type: String?
  ): Observable<RestResponse<BookFeedList>>

  /**
   * 获取稿纸的 RESTful API
   */
  @GET("/api/students/{studentId}/meta")
  fun getBookMeta(@Path("studentId") studentId: String, @Query("term") termId: Int): Observable<RestResponse<BookMeta>>

  /**
   * 获取学期的详细信息
   */
  @GET("/api/term/{term}")
  fun getBookTermData(@Path("term") termId: Int): Observable<RestResponse<JsonObject>>

  /**
   * 根据 Feed ID 拉取动态详情
   */
  @GET("/api/students/{studentId}/contents/feeds/{feedId}")
  fun getFeedDetail(@Path("studentId") studentId: String, @Path("feedId") feedId: String): Observable<JsonObject>

  /**
   * 更新动态
   */
  @PUT("/api/students/{studentId}/contents/feeds/{feedId}")
  fun updateFeedDetail(
      @Path("studentId") studentId: String, @Path("feedId") feedId: String,
      @Body feed: BookFeedItem
  ): Observable<JsonObject>

  /**
   * 根据 Observed ID 获取 「观察记录」的动态详情
   */
  @GET("/api/students/{studentId}/observes/{feedId}/terms/{termId}")
  fun getObservedDetail(
      @Path("studentId") studentId: String, @Path("feedId") feedId: String,
      @Path("termId") termId: Int, @Query("feed_type") feedType: String,
      @Query("feed_sort") feedSort: Int
  ): Observable<JsonObject>

  /**
   * 更新「观察记录」的动态详情
   */
  @PUT("/api/students/{studentId}/observes/{feedId}")
  fun updateObservedDetail(
      @Path("studentId") studentId: String, @Path("feedId") feedId: String,
      @Query("feed_type") feedType: String, @Body feed: BookFeedItem
  ): Observable<JsonObject>

  /**
   * 创建动态
   */
  @PUT("/api/students/{studentId}/contents")
  fun saveFeedList(
      @Path("studentId") studentId: String,
      @Body body: ArrayList<BookFeedItem>
  ): Observable<RestResponse<String>>
}
