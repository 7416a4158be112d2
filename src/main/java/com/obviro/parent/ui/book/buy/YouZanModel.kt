/*
 * Builds one Apollo GraphQL operation per method from the given ids, runs it on the shared
 * ApolloClientManager client through Rx2Apollo, and returns an Observable of the response's data
 * payload. The object holds no state of its own. Every method ends with the same map to data() and
 * the SchedulerUtils.ioToMain() transformer, so the presenter subscribes to ready payloads.
 */
package com.obviro.parent.ui.book.buy

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.AlbumPurchaseRaffleStatusQuery
import com.obviro.library.api.CreateAlbumPurchaseShareFeedMutation
import com.obviro.library.api.PurchaseAlbumCollectionMutation
import com.obviro.library.api.RaffleAlbumGiftMutation
import com.obviro.library.api.type.CreateAlbumPurchaseShareFeedInput
import com.obviro.library.api.type.PurchaseAlbumCollectionInput
import com.obviro.library.api.type.RaffleAlbumGiftInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object YouZanModel : YouZanContract.Model {
    /**
     * Sends the guardian, term and student ids as one RaffleAlbumGiftInput mutation; the presenter
     * hands the result to the View's loadRaffleGiftResult.
     */
    override fun requestRaffleGiftResult(studentId: String, guardianId: String, termId: String): Observable<RaffleAlbumGiftMutation.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient
                .mutate(RaffleAlbumGiftMutation
                        .builder()
                        .input(RaffleAlbumGiftInput.builder()
                                .guardianId(guardianId)
                                .termId(termId)
                                .studentId(studentId)
                                .build())
                        .build()))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Takes only the student and term ids; the presenter reads the created feed out of this
     * payload.
     */
    override fun createPurchaseShareFeed(studentId: String, termId: String): Observable<CreateAlbumPurchaseShareFeedMutation.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient
                .mutate(CreateAlbumPurchaseShareFeedMutation
                        .builder()
                        .input(CreateAlbumPurchaseShareFeedInput
                                .builder()
                                .termId(termId)
                                .studentId(studentId)
                                .build())
                        .build()))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The only query here; its ids go straight on the query builder instead of inside an input
     * object as in the mutations.
     */
    override fun requestAlbumPurchaseRaffleStatus(studentId: String, termId: String): Observable<AlbumPurchaseRaffleStatusQuery.Data> {
        return Rx2Apollo.from(
                ApolloClientManager.apolloClient.query(AlbumPurchaseRaffleStatusQuery
                        .builder()
                        .studentId(studentId)
                        .termId(termId)
                        .build()))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Its data is discarded by the presenter, which only reports failures of this mutation.
     */
    override fun createEmptyOrder(termId: String, studentId: String, guardianId: String): Observable<PurchaseAlbumCollectionMutation.Data> {
        return Rx2Apollo.from(
                ApolloClientManager.apolloClient.mutate(PurchaseAlbumCollectionMutation.builder()
                        .input(PurchaseAlbumCollectionInput
                                .builder()
                                .studentId(studentId)
                                .guardianId(guardianId)
                                .termId(termId)
                                .build()
                        ).build())
        ).map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }
}
