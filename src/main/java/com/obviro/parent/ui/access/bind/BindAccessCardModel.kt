/*
 * Sends the create-access-card GraphQL mutation through the shared Apollo client. The three ids go
 * into one input object, the response is reduced to its data, and work is scheduled with the
 * ioToMain transformer.
 */
package com.obviro.parent.ui.access.bind

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.CreateAccessCard
import com.obviro.library.api.type.CreateAccessCardInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object BindAccessCardModel:BindAccessCardContract.Model {

    override fun bindAccessCard(
        studentId: String,
        kindergartenId: String,
        accessCardNumber: String
    ): Observable<CreateAccessCard.Data?> {
        val createAccessCardInput = CreateAccessCardInput.builder()
            .kindergartenId(kindergartenId)
            .studentId(studentId)
            .number(accessCardNumber)
            .build()
        val query = CreateAccessCard.builder().input(createAccessCardInput).build()
        // Nothing is sent until the returned Observable is subscribed, and mapping to
        // response.data() discards any GraphQL errors on the response.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(query))
            .map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }
}
