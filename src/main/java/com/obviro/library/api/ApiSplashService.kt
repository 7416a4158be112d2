/*
 * Declares Retrofit GETs for static content: splash entries for a version, banners for a location,
 * a guide image and the homepage icons. Each response comes inside a RestResponse wrapper, and
 * every path resolves from the host root.
 */
package com.obviro.library.api

import com.obviro.library.bean.Banner
import com.obviro.library.bean.HomepageIconData
import com.obviro.library.bean.Splash
import com.obviro.library.net.RestResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin default arguments fill platform with "guardianApp" for splashes and 4 for banners when a
 * Kotlin caller omits them.
 */
interface ApiSplashService {

  /**
   * 获取 Splash 数据
   */
  @GET("/rest/static/splash")
  fun getSplashes(
      @Query("version") version: String,
      @Query("platform") platform: String = "guardianApp"
  ): Observable<RestResponse<ArrayList<Splash>>>

  /**
   * 获取 Banner 数据
   */
  @GET("/rest/static/banners/{location}")
  fun getBanners(
      @Path("location") location: Int,
      @Query("platform") platform: Int = 4
  ): Observable<RestResponse<ArrayList<Banner>>>

  /**
   * club 首次点开获取引导图
   */
  @GET("/rest/static/user_guidance")
  fun getUserGuide(): Observable<RestResponse<Banner>>

  /**
   * Retrofit drops kindergarten_id or clazz_id from the query when the value is null.
   */
  @GET("/rest/static/guardian_homepage_icons")
  fun getHomepageIcons(
      @Query("kindergarten_id") kindergarten_id: String?,
      @Query("clazz_id") clazz_id: String?
  ): Observable<RestResponse<HomepageIconData>>

}
