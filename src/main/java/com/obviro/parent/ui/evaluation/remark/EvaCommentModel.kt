/*
 * Exposes the GraphQL operations for evaluation remarks as RxJava 2 Observables. Each method
 * builds an Apollo query or mutation from its arguments, wraps the call with Rx2Apollo, maps the
 * response to its data payload and applies SchedulerUtils.ioToMain(). Being a Kotlin object, a
 * single instance is shared, and it keeps no state between calls.
 */
package com.obviro.parent.ui.evaluation.remark

import com.obviro.bff.api.EvaluationsQuery
import com.obviro.library.api.CreateGuardianRemarkMutation
import com.obviro.library.api.DeleteGuardianRemarkMutation
import com.obviro.library.api.EvaluationRemarkFeedQuery
import com.obviro.library.api.UpdateGuardianRemarkMutation
import com.obviro.library.api.type.CreateGuardianRemarkInput
import com.obviro.library.api.type.DeleteGuardianRemarkInput
import com.obviro.library.api.type.UpdateGuardianRemarkInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable

object EvaCommentModel : RemarkContract.Model {

    override fun getRemark(remarkId: String, studentId: String): Observable<EvaluationRemarkFeedQuery.Data> {
        val query = EvaluationRemarkFeedQuery.builder()
            .remarkId(remarkId)
            .build()
        // If a response carries no data, RxJava 2 rejects the null returned from map, and the
        // Observable ends in an error instead of emitting.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The id is sent as evaluationRemarkId together with the content.
     */
    override fun createRemark(remarkId: String, content: String): Observable<CreateGuardianRemarkMutation.Data> {
        val mutation = CreateGuardianRemarkMutation.builder()
            .input(
                CreateGuardianRemarkInput.builder()
                    .evaluationRemarkId(remarkId)
                    .content(content)
                    .build()
            ).build()
        // Nothing is sent until the returned Observable is subscribed.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Carries the same two fields as createRemark, but wrapped in UpdateGuardianRemarkInput and
     * sent as an update mutation.
     */
    override fun saveRemark(remarkId: String, content: String): Observable<UpdateGuardianRemarkMutation.Data> {
        val mutation = UpdateGuardianRemarkMutation.builder()
            .input(
                UpdateGuardianRemarkInput.builder()
                    .evaluationRemarkId(remarkId)
                    .content(content)
                    .build()
            )
            .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Needs only the id; no content is sent.
     */
    override fun deleteRemark(remarkId: String): Observable<DeleteGuardianRemarkMutation.Data> {
        val mutation = DeleteGuardianRemarkMutation.builder()
            .input(
                DeleteGuardianRemarkInput.builder()
                    .evaluationRemarkId(remarkId)
                    .build()
            )
            .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Unlike the remark calls above, this goes through apolloBffClient, and all three ids are
     * placed in the query.
     */
    override fun getEvaluations(clazzId: String, childId: String, studentId: String): Observable<EvaluationsQuery.Data> {
        val query = EvaluationsQuery.builder()
            .clazzID(clazzId)
            .childID(childId)
            .studentID(studentId)
            .build()
        return Rx2Apollo.from(ApolloClientManager.apolloBffClient.query(query))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }
}
