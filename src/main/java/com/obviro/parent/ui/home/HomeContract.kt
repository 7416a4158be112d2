/*
 * Declares the home screen's model, view and presenter contract. The Model returns Observables of
 * Apollo GraphQL query or mutation data, or REST responses wrapped in RestResponse. The Presenter
 * methods take mostly the same ids, plus UI-only arguments such as freshBt, position and
 * graduationStatusWithoutVip. The View has one callback per result. Results are meant to travel
 * from Model to Presenter to View, while the presenter reaches the view through IPresenter<View>.
 */
package com.obviro.parent.ui.home

import com.apollographql.apollo.api.Response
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
import com.obviro.library.api.type.GraduationStatusEnum
import com.obviro.library.api.type.UpdateFeedVisibleInput
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.Banner
import com.obviro.library.bean.HomepageIconData
import com.obviro.library.net.RestResponse
import com.obviro.parent.bean.TeacherFeedContext
import io.reactivex.Observable
import java.util.ArrayList

interface HomeContract {

    /**
     * Data-source side of the home screen. Each method only builds an Observable. Nothing here
     * says which scheduler it runs on or whether the request starts before subscription.
     */
    interface Model {
        fun getMessageRemind(clazzId: String, childId: String?): Observable<MessageRemindQuery.Data>
        fun getBanners(location: Int): Observable<RestResponse<ArrayList<Banner>>>
        fun requestUserGuide(): Observable<RestResponse<Banner>>
        /**
         * The argument order here is childId then clazzId, the reverse of getMessageRemind and
         * requestGraduationStatus. Swapped String arguments still compile, so check the order at
         * call sites.
         */
        fun requestRemindCount(childId: String, clazzId: String): Observable<HomeRemindCountQuery.Data>
        fun requestVipInfo(studentId: String): Observable<VipQuery.Data>
        fun requestGraduationStatus(clazzId: String, childId: String): Observable<GraduationStatusQuery.Data>
        fun requestAlbumBuyBanner(clazzId: String): Observable<AlbumBuyBannerQuery.Data>
        fun requestOnlineEducationAd(): Observable<OnlineEducationContentAdQuery.Data>
        fun getExternalAttendance(studentId: String): Observable<ExternalAttendanceQuery.Data>
        fun getThirdPartyApplications(kindergartenId: String, studentId: String): Observable<ThirdPartyApplicationsQuery.Data>
        /**
         * Two different sources share similar names. queryHomepageIcons is a REST call keyed by
         * kindergarten and class, while queryHomepageIcon is a GraphQL query keyed by kindergarten
         * only.
         */
        fun queryHomepageIcons(kindId: String, clazzId: String): Observable<RestResponse<HomepageIconData>>
        fun queryHomepageIcon(kindId: String): Observable<HomePageIconsQuery.Data>
        fun getAccompanyCards(): Observable<ArrayList<HomeCompanion>>
        /**
         * This returns the whole Apollo Response rather than only its Data, so the caller can
         * inspect GraphQL errors as well as the payload.
         */
        fun confirmBacklog(id: String): Observable<Response<ConfimBacklogMutation.Data>>
        fun updateFeedVisibleMutaion(input: UpdateFeedVisibleInput): Observable<UpdateFeedVisibleTypeMutation.Data>
        fun deleteFeed(feedId: String): Observable<DeleteFeedMutation.Data>
    }

    /**
     * Callbacks the presenter invokes with finished results. Several take nullable data, such as
     * setAlbumBuyBanner, onOnlineEducationAd and setHomepageIcon, so implementations must handle
     * an absent result.
     */
    interface View : IBaseView {
        fun setMessageRemind(unReadCount: Int, chatHeadUrl: String?)
        fun setUserGuide(userGuide: Banner?, closable: Boolean)
        fun setRemindCount(data: HomeRemindCountQuery.Data)
        /**
         * graduationStatusWithoutVip is not part of VipQuery data. It matches the extra argument
         * of Presenter.requestVipInfo, so the value given there can be handed back here with the
         * VIP result.
         */
        fun onVipInfo(data: VipQuery.Data, graduationStatusWithoutVip: GraduationStatusEnum?)
        fun onGraduationStatus(data: GraduationStatusQuery.Data)
        fun setAlbumBuyBanner(data: AlbumBuyBannerQuery.Data?)
        fun onOnlineEducationAd(data: OnlineEducationContentAdQuery.Data?)
        fun setHomepageIcon(homepageIcon: HomePageIconsQuery.HomepageIcon?)
        fun setHomepageIcons(data: HomepageIconData)
        /**
         * This is the only View method that returns a value. The presenter can read the current
         * TeacherFeedContext from the view instead of receiving it as an argument.
         */
        fun feedContext(): TeacherFeedContext
        fun onThirdPartyApplications(data: ThirdPartyApplicationsQuery.Data?, freshBt: Boolean)
        fun onJumpThirdPartyApp(data: ThirdPartyApplicationsQuery.Data?, name: String)
        fun setBanners(position: Int, banners: ArrayList<Banner>)
        fun setExternalAttendance(data: ExternalAttendanceQuery.Data)
        fun setAccompanyCards(cards: ArrayList<HomeCompanion>)
        fun onUpdateFeedVisible(data: UpdateFeedVisibleTypeMutation.Data, position: Int)
        fun onDeleteResult(success: Boolean, feedId: String)
    }

    /**
     * Entry points the home screen calls. They return Unit, so every result or failure must reach
     * the View through its callbacks.
     */
    interface Presenter : IPresenter<View> {
        fun requestMessageRemind(clazzId: String, childId: String?)
        fun requestBanners(location: Int)
        fun requestUserGuide()
        fun requestRemindCount(childId: String, clazzId: String)
        fun requestVipInfo(studentId: String, graduationStatusWithoutVip: GraduationStatusEnum?)
        fun requestGraduationStatus(clazzId: String, childId: String)
        fun requestAlbumBuyBanner(clazzId: String)
        fun requestOnlineEducationAd()
        fun getExternalAttendance(studentId: String)
        /**
         * freshBt has no counterpart in the Model call. It matches the flag on
         * View.onThirdPartyApplications.
         */
        fun getThirdPartyApplications(kindergartenId: String, studentId: String, freshBt: Boolean)
        fun queryHomepageIcons(kindId: String, clazzId: String)
        fun queryHomepageIcon(kindId: String)
        fun jumpThirdPartyApp(kindergartenId: String, studentId: String, moduleIdentification: String)
        fun requestAccompanyCards()
        fun confirmBacklog(messageId: String)
        /**
         * position matches onUpdateFeedVisible's position. deleteFeed's position has no
         * counterpart in onDeleteResult, which reports by feedId.
         */
        fun updateFeedVisibleMutaion(input: UpdateFeedVisibleInput, position: Int)
        fun deleteFeed(feedId: String, position: Int)
    }
}
