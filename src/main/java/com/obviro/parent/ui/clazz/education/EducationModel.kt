/*
 * Builds the education feed GraphQL query from the given filters and cursor, and runs it through
 * the shared Apollo client. The result is an RxJava Observable of the response data, with its
 * threading set by SchedulerUtils.ioToMain.
 */
package com.obviro.parent.ui.clazz.education

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.CoEducationFeedsQuery
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object EducationModel : CoEducationContract.Model {

    /**
     * after is the cursor of the last loaded edge, or null; expired may also be null.
     */
    override fun getEducations(first: Int?, after: String?, childId: String, clazzId: String, finished: Boolean, expired: Boolean?): Observable<CoEducationFeedsQuery.Data> {
        val query = CoEducationFeedsQuery.builder()
            .first(10)
            .after(after)
            .clazzId(clazzId)
            .childId(childId)
            .finished(finished)
            .expired(expired)
            .build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

}
