/*
 * Stateless singleton model: each method builds a GraphQL query from its single argument, runs it
 * on the shared Apollo client, wraps the call as an RxJava 2 Observable, unwraps the response data
 * and applies the shared SchedulerUtils.ioToMain transformer before returning it for the presenter
 * to subscribe to.
 */
package com.obviro.parent.ui.vip

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.VipQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

object RenewalModel : RenewalContract.Model {

    override fun requestVipInfo(studentId: String): Observable<VipQuery.Data> {
        val query = VipQuery    //引用提前编译好的Request
            .builder()
            .studentId(studentId)
            .build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getDocuments(type: DocumentEnum): Observable<DocumentsQuery.Data> {
        val query = DocumentsQuery    //引用提前编译好的Request
            .builder()
            .type(type)
            .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }
}
