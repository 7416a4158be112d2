/*
 * Contract for the accompanies list screen. Four presenter queries match model Observables for a
 * banner, theme topics, a cursor-paged list of companions and a finished count. The view receives
 * each result through its setter, and list pages through IListPage.
 */
package com.obviro.parent.ui.accompany.list

import com.obviro.library.api.AccompaniesQuery
import com.obviro.library.api.AccompanyThemesQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.Banner
import com.obviro.parent.bean.CompanionEdge

import io.reactivex.Observable

interface AccompaniesContract {
    interface Model {
        fun queryBanner(location: Int): Observable<Banner>
        fun queryTopics(): Observable<ArrayList<AccompanyThemesQuery.CompanionTheme>>
        /**
         * startCursor is nullable and count sets the page size, mirroring the cursor paging used
         * by the presenter.
         */
        fun queryAccompanies(topicId: String, childId: String, startCursor: String?, count: Int): Observable<AccompaniesQuery.Data>
        fun queryFinishedCount(childId: String, themeId: String): Observable<Int>
    }

    interface View : IBaseView, IListPage<CompanionEdge> {
        fun setBanner(banner: Banner?)
        fun setTopics(topics: ArrayList<AccompanyThemesQuery.CompanionTheme>)
        fun setFinishedCompanionCount(count: Int)
    }

    interface Presenter : IPresenter<View> {
        fun queryBanner(location: Int)
        fun queryTopics()
        /**
         * The argument order is count then cursor, the reverse of the model's queryAccompanies, so
         * a forwarding call must swap them.
         */
        fun queryAccompanies(topicId: String, childId: String, count: Int, cursor: String?)
        fun queryFinishedCount(childId: String, themeId: String)
    }
}
