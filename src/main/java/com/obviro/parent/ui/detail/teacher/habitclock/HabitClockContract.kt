/*
 * Declares the view, presenter and model roles of a habit clock detail screen. The Model returns
 * RxJava Observables of GraphQL results: the habit detail, cursor-paged Connection lists of
 * guardian habit entries and a list of unfinished habits. The Presenter runs these same queries
 * and passes the results to the View. The View shows the habit, the class count and a paged list
 * of GuardianHabitEdge, and it can replace a single entry.
 */
package com.obviro.parent.ui.detail.teacher.habitclock

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.obviro.library.api.TeacherHabitFeedQuery
import com.obviro.library.api.fragment.DetailHabitFeedFragment
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.Connection
import com.obviro.parent.bean.GuardianHabitEdge
import io.reactivex.Observable

interface HabitClockContract {

    interface View : IBaseView, IListPage<GuardianHabitEdge> {
        fun setHabitDetail(feed: TeacherHabitFeedQuery.Feed)
        fun setClazzCount(count: Int)
        /**
         * Empty default bodies let a View implement only the callbacks its screen uses.
         */
        fun setUnfinishedHabits(habits: ArrayList<DetailHabitFeedFragment>) {}
        fun refreshMyGuardianClock(data: GuardianHabitEdge, position: Int) {}
    }

    interface Presenter : IPresenter<View> {
        fun queryHabitDetail(id: String, childId: String)
        /**
         * count is the page size and after is the cursor of the page to continue from, null for
         * the first page.
         */
        fun queryClazzGuardianClock(id: String, clazzId: String, childId: String, count: Int, after: String?)
        fun queryMyGuardianClock(id: String, clazzId: String, childId: String, count: Int, after: String?)
        /**
         * No Model method takes position; it matches the position argument of
         * View.refreshMyGuardianClock.
         */
        fun queryOneMyGuardianClock(id: String, clazzId: String, childId: String, after: String?, position: Int)
        /**
         * The caller picks the Apollo HTTP cache policy, so the same query can be served from the
         * cache or forced to the network.
         */
        fun queryUnfinishedHabits(clazzId: String, childId: String, cachePolicy: HttpCachePolicy.Policy)
    }

    interface Model {
        fun queryHabitDetail(id: String, childId: String): Observable<TeacherHabitFeedQuery.Data>
        fun queryClazzGuardianClock(id: String, clazzId: String, childId: String, count: Int, after: String?): Observable<Connection<GuardianHabitEdge>>
        fun queryMyGuardianClock(id: String, clazzId: String, childId: String, count: Int, after: String?): Observable<Connection<GuardianHabitEdge>>
        fun queryUnfinishedHabits(clazzId: String, childId: String, cachePolicy: HttpCachePolicy.Policy): Observable<ArrayList<DetailHabitFeedFragment>>
    }
}
