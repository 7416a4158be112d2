/*
 * Declares the co-education screen's view, presenter and model. The view is an IListPage of feed
 * edges that also takes a count. The presenter has a first-page call and a more-pages call for
 * each of unfinished and finished items. The model serves all four through getEducations, whose
 * finished and expired flags choose the set.
 */
package com.obviro.parent.ui.clazz.education

import com.obviro.library.api.CoEducationFeedsQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

interface CoEducationContract {
    interface View : IBaseView, IListPage<CoEducationFeedsQuery.Edge> {
        /** The number of unfinished tasks and habits that have not expired yet. */
        fun setUnexpiredUnfinishedCount(count: Int)
    }

    interface Presenter : IPresenter<View> {
        fun requestUnFinishedEducations(clazzId: String, childId: String, expired: Boolean)

        fun loadMoreUnFinishedEducations(clazzId: String, childId: String, after: String?)

        fun queryFinishedEducations(clazzId: String, childId: String)

        fun queryMoreFinishedEducations(clazzId: String, childId: String, after: String?)
    }

    interface Model {
        fun getEducations(
            first: Int?,
            after: String?,
            childId: String,
            clazzId: String,
            finished: Boolean,
            expired: Boolean?
        ): Observable<CoEducationFeedsQuery.Data>
    }
}
