/*
 * Sets out the view, presenter and model for a companion screen. The presenter receives class,
 * companion and child ids and asks the model for Observables. It then hands the view the companion
 * detail through onCompanionDetail, and the finished feed entries as ClazzFeedEdge pages through
 * IListPage.
 */
package com.obviro.parent.ui.accompany

import com.obviro.library.api.CompanionDetailQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.Connection
import com.obviro.parent.bean.ClazzFeedEdge
import io.reactivex.Observable

interface AccompanyContract {

    interface View : IBaseView, IListPage<ClazzFeedEdge> {
        /**
         * The data is nullable, so the view has to cope with no detail being returned.
         */
        fun onCompanionDetail(data: CompanionDetailQuery.Data?)
    }

    interface Presenter : IPresenter<View> {
        fun getCompanionDetail(clazzId: String, companionId: String, childId: String)
        /**
         * The cursor may be null; count sets how many edges are requested after it.
         */
        fun getClazzFinishedCompanionFeeds(clazzId: String, companionId: String, childId: String, firstCursor: String?, count: Int)
    }

    interface Model {
        fun getCompanionDetail(clazzId: String, companionId: String, childId: String): Observable<CompanionDetailQuery.Data>
        fun getClazzFinishedCompanionFeeds(clazzId: String, companionId: String, childId: String, firstCursor: String?, count: Int): Observable<Connection<ClazzFeedEdge>>
    }
}
