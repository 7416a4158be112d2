/*
 * Declares the Model, View and Presenter roles for the album purchase flow. The Presenter takes
 * string ids and calls the Model's matching method, which returns an Observable of GraphQL
 * response data. The Presenter then passes results to the View through its callbacks. Presenter
 * methods return Unit, so results arrive only through View callbacks, and createEmptyOrder has no
 * View callback at all.
 */
package com.obviro.parent.ui.book.buy

import com.obviro.library.api.AlbumPurchaseRaffleStatusQuery
import com.obviro.library.api.CreateAlbumPurchaseShareFeedMutation
import com.obviro.library.api.PurchaseAlbumCollectionMutation
import com.obviro.library.api.RaffleAlbumGiftMutation
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

interface YouZanContract {
    interface Model {
        /**
         * Takes termId first, unlike the other methods; since every id is a String, swapped
         * arguments still compile.
         */
        fun createEmptyOrder(termId: String, studentId: String, guardianId: String): Observable<PurchaseAlbumCollectionMutation.Data>
        fun requestAlbumPurchaseRaffleStatus(studentId: String, termId: String): Observable<AlbumPurchaseRaffleStatusQuery.Data>
        fun createPurchaseShareFeed(studentId: String, termId: String): Observable<CreateAlbumPurchaseShareFeedMutation.Data>
        fun requestRaffleGiftResult(studentId: String, guardianId: String, termId: String): Observable<RaffleAlbumGiftMutation.Data>

    }

    interface View : IBaseView {
        /**
         * Nullable because the presenter forwards the raffle status field unchanged.
         */
        fun loadAlbumPurchaseRaffleStatus(canRaffle: Boolean?)
        fun createPurchaseShareFeedResult(feed: CreateAlbumPurchaseShareFeedMutation.Feed)
        fun loadRaffleGiftResult(result: RaffleAlbumGiftMutation.Data?)
    }

    interface Presenter : IPresenter<View> {
        fun createEmptyOrder(termId: String, studentId: String, guardianId: String)
        fun requestAlbumPurchaseRaffleStatus(studentId: String, termId: String)
        fun createPurchaseShareFeed(studentId: String, termId: String)
        fun requestRaffleGiftResult(studentId: String, guardianId: String, termId: String)
    }
}
