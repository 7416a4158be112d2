/*
 * Declares the three roles of the grow-up book screen as a model-view-presenter contract. Model
 * exposes each backend request as an RxJava Observable. Presenter repeats every Model method name
 * with the same parameters but returns nothing, and View receives finished results through setter
 * callbacks. Because Presenter methods return Unit, the View bound through IPresenter is the only
 * outlet this contract declares for their results.
 */
package com.obviro.parent.ui.growupbook

import com.obviro.library.api.AlbumBannerQuery
import com.obviro.library.api.AlbumIntroQuery
import com.obviro.library.api.AlbumOrderQuery
import com.obviro.library.api.AlbumQuery
import com.obviro.library.api.ClazzGraduationInfoQuery
import com.obviro.library.api.PurchaseAlbumMutation
import com.obviro.library.api.TermRecordActivitiesQuery
import com.obviro.library.api.TermRecordActivityClosePopMutation
import com.obviro.library.api.TermsQuery
import com.obviro.library.api.model.AlbumItem
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.AlbumCard
import com.obviro.library.net.RestResponse

import io.reactivex.Observable

import java.util.ArrayList

interface GrowUpBookContract {
    /**
     * setTermActivity, onClazzGraduationInfo and setAlbumCards accept null, so implementations
     * must cope with an absent result there.
     */
    interface View : IBaseView {
        /**
         * Takes a non-null Album, while Model.requestAlbum emits a nullable AlbumQuery.Data, so a
         * caller has to unwrap and null-check before calling this.
         */
        fun setAlbum(data: AlbumQuery.Album)
        fun setAlbumList(albums: ArrayList<AlbumItem>)
        /**
         * Receives a plain term list rather than the TermsQuery.Data that Model.getTermsInfo
         * emits.
         */
        fun setTermsInfo(terms: ArrayList<TermsQuery.Term>)
        fun setTermActivity(result: TermRecordActivitiesQuery.Data?)
        /**
         * The view gets only a flag, whereas Model.requestAlbumOrder emits the full
         * AlbumOrderQuery.Data.
         */
        fun setAlbumOrderEntrance(isShow: Boolean)
        fun setAlbumBanner(data: AlbumBannerQuery.Data)
        fun onClazzGraduationInfo(data: ClazzGraduationInfoQuery.Data?)
        fun setAlbumCards(data: ArrayList<AlbumCard>?)
        fun setAlbumIntro(intro: AlbumIntroQuery.Data)
        fun setAlbumError()
        fun setPreBuyResult(result: PurchaseAlbumMutation.PurchaseAlbum)
    }

    interface Model {
        fun requestAlbums(studentId: String): Observable<ArrayList<AlbumItem>>
        /**
         * Takes no student or class id, unlike every other request in Model.
         */
        fun getTermsInfo(): Observable<TermsQuery.Data>
        fun requestAlbumOrder(studentId: String): Observable<AlbumOrderQuery.Data>
        fun requestTermActivity(
            termId: String,
            studentId: String
        ): Observable<TermRecordActivitiesQuery.Data>

        fun closeActivityPopWindow(
            id: String,
            termId: String,
            studentId: String
        ): Observable<TermRecordActivityClosePopMutation.Data>

        fun getAlbumBanner(studentId: String): Observable<AlbumBannerQuery.Data>

        fun getClazzGraduationInfo(
            clazzId: String,
            termId: String
        ): Observable<ClazzGraduationInfoQuery.Data>

        /**
         * Only getAlbumCards and trackAnalysisBannerClick wrap their payload in RestResponse; the
         * other methods emit query or mutation Data directly.
         */
        fun getAlbumCards(
            studentId: String,
            termId: String
        ): Observable<RestResponse<ArrayList<AlbumCard>>>

        fun trackAnalysisBannerClick(
            studentId: String,
            category: String
        ): Observable<RestResponse<Boolean>>

        fun requestAlbumIntro(
            clazzId: String,
            studentId: String
        ): Observable<AlbumIntroQuery.Data>

        /**
         * This and requestBuy are the two methods whose Observable is typed to emit nullable Data.
         */
        fun requestAlbum(
            studentId: String,
            childId: String
        ): Observable<AlbumQuery.Data?>

        fun requestBuy(
            termId: String,
            studentId: String,
            guardianId: String
        ): Observable<PurchaseAlbumMutation.Data?>

    }

    /**
     * closeActivityPopWindow and trackAnalysisBannerClick have no matching View callback, so their
     * outcome has no declared route back to the screen.
     */
    interface Presenter : IPresenter<GrowUpBookContract.View> {
        fun requestAlbums(studentId: String)
        fun getTermsInfo()
        fun requestAlbumOrder(studentId: String)
        fun requestTermActivity(termId: String, studentId: String)
        fun closeActivityPopWindow(id: String, termId: String, studentId: String)
        fun getAlbumBanner(studentId: String)
        fun getClazzGraduationInfo(clazzId: String, termId: String)
        fun trackAnalysisBannerClick(studentId: String, category: String)
        fun getAlbumCards(studentId: String, termId: String)
        fun requestAlbumIntro(clazzId: String, studentId: String)
        fun requestAlbum(studentId: String, childId: String)
        fun requestBuy(termId: String, studentId: String, guardianId: String)
    }
}
