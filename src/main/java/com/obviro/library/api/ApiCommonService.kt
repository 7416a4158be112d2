/*
 * Declares Retrofit calls for class feeds, teacher activities and teacher feed details, for
 * liking, unliking, commenting on and deleting comments of teacher feeds, and for albums,
 * companion pages and companion-feed creation. Most calls name the student and kindergarten
 * through the X-Student-Id and X-Kind-Id headers rather than in the URL. Paths have no leading
 * slash, so they resolve under the base URL path. likeTeacherFeed defaults its body to an empty
 * map, so a Kotlin caller can omit it and the POST still sends that map as its body.
 */
package com.obviro.library.api

import com.obviro.library.api.model.AlbumListResponse
import com.obviro.library.api.model.ClassFeedsResponse
import com.obviro.library.api.model.CompanionListResponse
import com.obviro.library.api.model.CreateCompanionFeedRequest
import com.obviro.library.api.model.CreateCompanionFeedResponse
import com.obviro.library.api.model.CreateFeedCommentRequest
import com.obviro.library.api.model.CreateFeedCommentResponse
import com.obviro.library.api.model.FeedActionResponse
import com.obviro.library.api.model.TeacherActivitiesResponse
import com.obviro.library.api.model.TeacherFeedResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 服务 common
 */

interface ApiCommonService {

  /**
   * Retrofit skips a header or query parameter whose value is null, so either ID header or feed_id
   * can be left out on the read calls. In the like, unlike, comment and comment-delete calls, the
   * kindergarten header is non-null and is therefore always sent.
   */
  @GET("g/feeds")
  fun getClassFeeds(
      @Header("X-Student-Id") studentId: String?,
      @Header("X-Kind-Id") kindergartenId: String?,
      @Query("feed_id") feedId: String?
  ): Observable<ClassFeedsResponse>

  /**
   * 获取动态列表数据
   * */
  @GET("g/teacher_activities")
  fun getTeacherActivities(
      @Header("X-Student-Id") studentId: String?,
      @Header("X-Kind-Id") kindergartenId: String?,
      @Query("feed_id") feedId: String?,
      @Query("status") status: Int,
      @Query("term_id") termId: String?,
      @Query("is_collected") isCollected: Boolean?
  ): Observable<TeacherActivitiesResponse>


  /**
   * 获取老师动态详情数据
   * */
  @GET("g/feeds/{id}")
  fun getTeacherFeed(
      @Path("id") id: String,
      @Header("X-Student-Id") studentId: String?,
      @Header("X-Kind-Id") kindergartenId: String?
  ): Observable<TeacherFeedResponse>



  /**
   *  Teacher feed点赞
   */
  @POST("g/feeds/{feed_id}/like")
  fun likeTeacherFeed(
      @Path("feed_id") feedId: String,
      @Header("X-Student-Id") studentId: String?,
      @Header("X-Kind-Id") kindergartenId: String,
      @Body body: Map<String, String> = emptyMap()
  ): Observable<FeedActionResponse>

  /**
   *  Teacher feed取消点赞
   */
  @DELETE("g/feeds/{feed_id}/like")
  fun unlikeTeacherFeed(
      @Path("feed_id") feedId: String,
      @Header("X-Student-Id") studentId: String?,
      @Header("X-Kind-Id") kindergartenId: String
  ): Observable<FeedActionResponse>

  /**
   *  Teacher feed 评论
   */
  @POST("g/feeds/{feed_id}/comments")
  fun commentTeacherFeed(
    @Path("feed_id") feedId: String,
    @Header("X-Student-Id") studentId: String?,
    @Header("X-Kind-Id") kindergartenId: String,
    @Body body: CreateFeedCommentRequest
  ): Observable<CreateFeedCommentResponse>

  /**
   *  Teacher feed删除评论
   */
  @DELETE("g/feeds/{feed_id}/comments/{id}")
  fun deleteTeacherFeedComment(
    @Path("feed_id") feedId: String,
    @Path("id") commentId: String,
    @Header("X-Student-Id") studentId: String?,
    @Header("X-Kind-Id") kindergartenId: String
  ): Observable<FeedActionResponse>

  /**
   * Sends only the student header, with no kindergarten header or query.
   */
  @GET("g/albums")
  fun getAlbums(@Header("X-Student-Id") studentId: String?): Observable<AlbumListResponse>

  /**
   * Pages companions by an integer page number and sends no identifying headers.
   * createCompanionFeed below likewise carries only its request body.
   */
  @GET("g/companions")
  fun getCompanions(@Query("page") page: Int): Observable<CompanionListResponse>


  /**
   * 创建父母圈动态
   *
   */
  @POST("g/companion_feeds")
  fun createCompanionFeed(
      @Body request: CreateCompanionFeedRequest
  ) : Observable<CreateCompanionFeedResponse>

}
