/*
 * Wraps three Apollo GraphQL operations as RxJava Observables: a paged feed query, a guide-status
 * query and a guide-status mutation. Each method builds its operation and runs it through the
 * shared client from ApolloClientManager via Rx2Apollo. It then maps each response to its data and
 * applies the SchedulerUtils.ioToMain transformer before returning.
 */
package com.obviro.parent.ui.clazz.plan

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.GrowthPlanFeeds
import com.obviro.library.api.GrowthPlanGuidePlan
import com.obviro.library.api.UpdateGrowthPlanGuideStatus
import com.obviro.library.api.type.CreateGrowthPlanGuideInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object GrowthPlansModel : GrowthPlansContract.Model {
    override fun getPlans(first: Int?, after: String?, last: Int?, before: String?, childId: String, classId: String): Observable<GrowthPlanFeeds.Data> {
        // The query asks for a page of 10 edges, bounded by the after and before cursors and
        // scoped to one class and child.
        val query = GrowthPlanFeeds.builder().first(10).after(after).before(before).clazzId(classId).childId(childId).build()

        val dataObservable = Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query))

        // If response.data() is null, RxJava 2's map rejects the null value, so the stream ends in
        // onError with a NullPointerException instead of emitting.
        return dataObservable.map { response -> response.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun updateGrowthPlanGuideStatus():Observable<UpdateGrowthPlanGuideStatus.Data> {
        // The mutation input is built with no fields set.
        val mutation = UpdateGrowthPlanGuideStatus.builder()
                .input(CreateGrowthPlanGuideInput.builder().build())
                .build()
        val dataObservable = Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(mutation))
        return dataObservable.map { response -> response.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun loadGrowthPlanGuideStatus():Observable<GrowthPlanGuidePlan.Data> {
        val query  = GrowthPlanGuidePlan.builder().build()
        val dataObservable = Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query))
        return dataObservable.map { response -> response.data() }
                .compose(SchedulerUtils.ioToMain())
    }
}
