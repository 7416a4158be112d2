/*
 * Builds Apollo GraphQL queries for a student's evaluation feed and for a single evaluation, runs
 * them through the shared ApolloClientManager client, and gives the presenter Observables that
 * emit each response's data payload, composed with SchedulerUtils.ioToMain.
 */
package com.obviro.parent.ui.evaluation

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.GuardianEvaluationQuery
import com.obviro.library.api.GuardianEvaluations
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

object EvaluationsModel : EvaluationsContract.Model {

    override fun getEvaluations(studentId: String, after_id: String?, validTypes: ArrayList<FeedTypeEnum>): Observable<GuardianEvaluations.Data> {
        // Pages hold at most 10 edges; a null after_id asks for the first page, while a cursor
        // continues after that item.
        val getEvaluationsQuery =
            GuardianEvaluations.builder().first(10).after(after_id).studentId(studentId)
                .validTypes(validTypes).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(getEvaluationsQuery))
            .map {
                it.data()
            }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getEvaluationDetail(studentId: String, evaluationId: String): Observable<GuardianEvaluationQuery.Data> {
        val getDetailQuery = GuardianEvaluationQuery.builder().studentId(studentId)
            .evaluationId(evaluationId).build()
        // This is the same pipeline as the feed: the response is reduced to its data, then
        // composed with ioToMain.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(getDetailQuery))
            .map {
                it.data()
            }.compose(SchedulerUtils.ioToMain())
    }
}
