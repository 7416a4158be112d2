/*
 * Fetches and updates home screen data by building either an Apollo GraphQL query or mutation, or
 * a Retrofit REST call, and returning it as an RxJava Observable passed through
 * SchedulerUtils.ioToMain(). Most GraphQL methods map the Apollo Response down to its data
 * payload. confirmBacklog instead returns the whole Response, and REST methods return the
 * service's RestResponse or result as is. Each method is independent and builds a fresh call, so
 * callers may invoke them in any order. The only state is the fixed companion page and the
 * singleton clients obtained from ApolloClientManager and RetrofitManager.
 */
package com.obviro.parent.ui.home

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.AlbumBuyBannerQuery
import com.obviro.library.api.ConfimBacklogMutation
import com.obviro.library.api.DeleteFeedMutation
import com.obviro.library.api.ExternalAttendanceQuery
import com.obviro.library.api.GraduationStatusQuery
import com.obviro.library.api.HomePageIconsQuery
import com.obviro.library.api.HomeRemindCountQuery
import com.obviro.library.api.MessageRemindQuery
import com.obviro.library.api.OnlineEducationContentAdQuery
import com.obviro.library.api.ThirdPartyApplicationsQuery
import com.obviro.library.api.UpdateFeedVisibleTypeMutation
import com.obviro.library.api.VipQuery
import com.obviro.library.api.model.HomeCompanion
import com.obviro.library.api.type.ConfirmBacklogInput
import com.obviro.library.api.type.DeleteFeedInput
import com.obviro.library.api.type.UpdateFeedVisibleInput
import com.obviro.library.bean.Banner
import com.obviro.library.bean.HomepageIconData
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RestResponse
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

/**
 * As a Kotlin object there is one shared, stateless instance, so presenters can call it from
 * anywhere without setup.
 */
object HomeModel : HomeContract.Model {

    /**
     * Fixed page passed to getCompanions, so the home screen only ever asks the service for page 1
     * of companions.
     */
    private const val HOME_COMPANION_PAGE = 1

    /**
     * childId may be null and is handed to the query builder as is, while clazzId is required.
     */
    override fun getMessageRemind(clazzId: String, childId: String?): Observable<MessageRemindQuery.Data> {
        val msgRemindQuery = MessageRemindQuery.builder()
                .clazzId(clazzId)
                .childId(childId)
                .build()
        // Rx2Apollo.from gives a cold Observable, so the request is only sent on subscription.
        // Under RxJava 2, a null data() from map ends the stream with an error instead of
        // emitting.
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(msgRemindQuery))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The companions list is copied into an ArrayList to satisfy the declared return type.
     */
    override fun getAccompanyCards(): Observable<ArrayList<HomeCompanion>> {
        return RetrofitManager.getApiCommonService()
                .getCompanions(HOME_COMPANION_PAGE)
                .map { ArrayList(it.companions) }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun requestAlbumBuyBanner(clazzId: String): Observable<AlbumBuyBannerQuery.Data> {
        val query = AlbumBuyBannerQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun requestRemindCount(childId: String, clazzId: String): Observable<HomeRemindCountQuery.Data> {
        val query = HomeRemindCountQuery.builder()
                .childId(childId)
                .clazzId(clazzId)
                .build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Unlike the other GraphQL calls, this keeps the full Apollo Response, so the caller can
     * inspect errors alongside the data.
     */
    override fun confirmBacklog(id: String): Observable<Response<ConfimBacklogMutation.Data>> {
        val input = ConfirmBacklogInput.builder().id(id).build()
        val mutation = ConfimBacklogMutation.builder().input(input).build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(mutation))
                .compose(SchedulerUtils.ioToMain())
    }

    override fun queryHomepageIcon(kindId: String): Observable<HomePageIconsQuery.Data> {
        val query = HomePageIconsQuery.builder()
                .kindId(kindId)
                .build()
        // NETWORK_FIRST makes Apollo try the network and fall back to its HTTP cache on failure,
        // so icons can still load offline after a previous success.
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query).httpCachePolicy(HttpCachePolicy.NETWORK_FIRST))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getExternalAttendance(studentId: String): Observable<ExternalAttendanceQuery.Data> {
        val query = ExternalAttendanceQuery.builder().studentId(studentId).build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * REST counterpart to queryHomepageIcon that also sends clazzId and leaves the RestResponse
     * wrapper for the caller to unpack.
     */
    override fun queryHomepageIcons(kindId: String, clazzId: String): Observable<RestResponse<HomepageIconData>> {
        return RetrofitManager.getSplashService().getHomepageIcons(kindId, clazzId).compose(SchedulerUtils.ioToMain())
    }

    override fun getThirdPartyApplications(kindergartenId: String, studentId: String): Observable<ThirdPartyApplicationsQuery.Data> {
        val query = ThirdPartyApplicationsQuery.builder()
                .kindergartenId(kindergartenId)
                .studentId(studentId)
                .build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The feed id is wrapped in a DeleteFeedInput because the mutation takes a single input
     * object.
     */
    override fun deleteFeed(feedId: String): Observable<DeleteFeedMutation.Data> {
        val querry = DeleteFeedMutation.builder()
                .input(DeleteFeedInput.builder().id(feedId).build())
                .build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(querry))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())

    }

    /**
     * The caller builds the UpdateFeedVisibleInput, so this method only wraps it in the mutation.
     */
    override fun updateFeedVisibleMutaion(input: UpdateFeedVisibleInput): Observable<UpdateFeedVisibleTypeMutation.Data> {
        val mutation = UpdateFeedVisibleTypeMutation.builder().input(input).build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(mutation))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * location is forwarded unchanged to the splash service to choose which banner slot to load.
     */
    override fun getBanners(location: Int): Observable<RestResponse<ArrayList<Banner>>> {
        return RetrofitManager.getSplashService().getBanners(location).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Reuses the splash service and returns a single Banner wrapped in a RestResponse.
     */
    override fun requestUserGuide(): Observable<RestResponse<Banner>> {
        return RetrofitManager.getSplashService().getUserGuide().compose(SchedulerUtils.ioToMain())
    }

    /**
     * Takes both class and child ids, in that order, unlike requestRemindCount, which takes
     * childId first.
     */
    override fun requestGraduationStatus(clazzId: String, childId: String): Observable<GraduationStatusQuery.Data> {
        val query = GraduationStatusQuery.builder()
                .clazzId(clazzId)
                .childId(childId)
                .build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun requestVipInfo(studentId: String): Observable<VipQuery.Data> {
        val query = VipQuery.builder()
                .studentId(studentId)
                .build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }


    /**
     * The builder is given no variables, so every caller receives the same request.
     */
    override fun requestOnlineEducationAd(): Observable<OnlineEducationContentAdQuery.Data> {
        val query = OnlineEducationContentAdQuery.builder().build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }
}
