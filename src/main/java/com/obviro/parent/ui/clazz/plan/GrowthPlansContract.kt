/*
 * Declares the model–view–presenter contract for a paged feed of growth-plan releases plus a guide
 * status. The View takes list pages of feed edges and the guide status. The Presenter turns screen
 * requests into Model calls. The Model returns Observables of GraphQL data.
 */
package com.obviro.parent.ui.clazz.plan

import com.obviro.library.api.GrowthPlanFeeds
import com.obviro.library.api.GrowthPlanGuidePlan
import com.obviro.library.api.UpdateGrowthPlanGuideStatus
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IListPage
import com.obviro.library.base.IPresenter

import io.reactivex.Observable

interface GrowthPlansContract {
    interface Model {
        fun getPlans(first: Int?, after: String?, last: Int?, before: String?, childId: String, classId: String): Observable<GrowthPlanFeeds.Data>
        fun updateGrowthPlanGuideStatus(): Observable<UpdateGrowthPlanGuideStatus.Data>
        fun loadGrowthPlanGuideStatus(): Observable<GrowthPlanGuidePlan.Data>
    }

    interface View : IBaseView, IListPage<GrowthPlanFeeds.Edge> {
        fun loadGrowthPlanGuideStatus(result: GrowthPlanGuidePlan.Data)
    }

    interface Presenter : IPresenter<View> {
        /**
         * originSize is the item count before this load; together with isRefresh it decides
         * whether results replace or extend the list.
         */
        fun requestPlans(clazzId: String, childId: String, afterId: String?, originSize: Int, isRefresh: Boolean)
        fun updateGrowthPlanGuideStatus()
        fun loadGrowthPlanGuideStatus()
    }
}
