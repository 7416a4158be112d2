/*
 * Implements the access card Model as a single object that shares
 * ApolloClientManager.apolloClient. Each method builds a query or mutation from the given id,
 * wraps the call in an Rx2Apollo Observable, maps the response to its data() payload and applies
 * the SchedulerUtils.ioToMain() transformer. Nothing runs until the caller subscribes.
 */
package com.obviro.parent.ui.access.card

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.AccessCardsQuery
import com.obviro.library.api.AttendanceFacesQuery
import com.obviro.library.api.HikOnlineQuery
import com.obviro.library.api.UnbindAccessCardMutation
import com.obviro.library.api.type.UnbindAccessCardInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object AccessCardsModel : AccessCardsContract.Model {

    override fun getAccessCardList(studentId: String): Observable<AccessCardsQuery.Data> {
        val query = AccessCardsQuery.builder()
            .studentId(studentId)
            .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map {
                // When the response has no data, data() is null, and RxJava 2's map emits an error
                // instead of passing the null on.
                it.data()
            }.compose(SchedulerUtils.ioToMain())
    }

    override fun getAttendanceFaceList(studentId: String): Observable<AttendanceFacesQuery.Data> {
        val query = AttendanceFacesQuery.builder()
            .studentId(studentId)
            .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map {
                it.data()
            }.compose(SchedulerUtils.ioToMain())
    }

    override fun removeAccessCard(
        studentId: String,
        accessCardNumber: String
    ): Observable<UnbindAccessCardMutation.Data?> {
        // The card number and the student id go together in one input, and both are needed to pick
        // the card to unbind.
        val input = UnbindAccessCardInput.builder()
            .number(accessCardNumber)
            .studentId(studentId)
            .build()
        val mutation = UnbindAccessCardMutation.builder()
            .input(input)
            .build()
        // This goes through mutate rather than query, and its result is mapped to data() in the
        // same way as the queries.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
            .map {
                it.data()
            }.compose(SchedulerUtils.ioToMain())
    }

    override fun getHikOnline(clazzId: String): Observable<HikOnlineQuery.Data> {
        // This request is keyed by a class id, while the other methods use a student id.
        val query = HikOnlineQuery.builder().clazzId(clazzId).build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map {
                it.data()
            }.compose(SchedulerUtils.ioToMain())
    }
}
