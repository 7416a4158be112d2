/*
 * Declares the MVP contract for album purchase and sharing: a Presenter bound to a View calls the
 * Model, whose Observables carry GraphQL results, and passes those results back through the View
 * callbacks. Presenter methods take nullable ids while Model methods require non-null ones, except
 * albumVersion and the WeChat studentId, so the presenter must settle nulls before delegating.
 */
package com.obviro.parent.ui.web

import com.obviro.library.api.AlbumQuery
import com.obviro.library.api.PurchaseAlbumCollectionMutation
import com.obviro.library.api.PurchaseAlbumMutation
import com.obviro.library.api.fragment.AlbumShareFragment
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import io.reactivex.Observable

interface WebContract {

    interface View : IBaseView {
        fun setPreBuyResult(result: PurchaseAlbumMutation.PurchaseAlbum?)
        /**
         * The url never reaches the Model; the presenter carries it over from requestBuyCollection
         * so the view gets it back beside the purchase data.
         */
        fun setPreBuyCollectionResult(result: PurchaseAlbumCollectionMutation.Data?, url: String)
        fun setAlbum(data: AlbumQuery.Album?)
        /**
         * Receives the flag from Model.createClazzShare, which is true only when a class feed was
         * created.
         */
        fun onCreateClazzShareFinished(result: Boolean)
        fun setShareWeChatResult(share: AlbumShareFragment?)
    }

    interface Presenter : IPresenter<View> {
        fun requestBuy(termId: String?, studentId: String?, guardianId: String?, albumVersion: String?)
        fun requestBuyCollection(studentId: String?, guardianId: String?, url: String)

        /**
         * 查询相册
         */
        fun requestAlbum(studentId: String?, childId: String?)
        /**
         * Argument order differs from createWeChatShare, which takes childId first and studentId
         * last.
         */
        fun createClazzShare(studentId: String?, childId: String?, termId:String?)

        /**
         * 查询分享到微信的相册信息
         */
        fun createWeChatShare(childId: String?, termId: String?, studentId: String?)
    }

    interface Model {
        /**
         * 提交网络相册购买
         */
        fun requestBuy(
            termId: String,
            studentId: String,
            guardianId: String,
            albumVersion: String?
        ): Observable<PurchaseAlbumMutation.Data?>

        /**
         * 提交网络相册合集购买
         */
        fun requestBuyCollection(
            studentId: String,
            guardianId: String
        ): Observable<PurchaseAlbumCollectionMutation.Data?>

        /**
         * 查询网络相册信息
         */
        fun requestAlbum(studentId: String, childId: String): Observable<AlbumQuery.Data?>

        /**
         * 将相册分享到班级动态，返回是否生成了动态
         */
        fun createClazzShare(studentId: String, childId: String, termId:String): Observable<Boolean>

        /**
         * 查询分享到微信的相册信息
         */
        fun createWeChatShare(
            childId: String,
            termId: String,
            studentId: String?
        ): Observable<AlbumShareFragment?>
    }
}
