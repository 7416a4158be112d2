/*
 * Wraps one GraphQL feed query and two delete mutations as RxJava observables on the shared Apollo
 * client, each passed through SchedulerUtils.ioToMain(). Responses are reduced before they reach
 * the presenter: missing query data becomes an empty Data, and the collection delete becomes a
 * Boolean.
 */
package com.obviro.parent.ui.detail.child

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.DeleteCollectionFeedMutation
import com.obviro.library.api.DeleteFeedMutation
import com.obviro.library.api.FeedQuery
import com.obviro.library.api.type.DeleteEntireCollectionsInput
import com.obviro.library.api.type.DeleteFeedInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

object DetailModel : DetailContract.Model {

    override fun getFeedDetail(childId: String, id: String): Observable<FeedQuery.Data> {
        val query = FeedQuery.builder().childId(childId).id(id).build()
        // A response with no data becomes FeedQuery.Data(null), so subscribers get an object whose
        // feed() is null instead of a null item, which RxJava 2 would reject in map.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(query))
            .map { it.data() ?: FeedQuery.Data(null) }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun deleteFeed(feedId: String): Observable<DeleteFeedMutation.Data> {
        val mutation = DeleteFeedMutation.builder().input(DeleteFeedInput.builder().id(feedId).build()).build()
        return Rx2Apollo.from<DeleteFeedMutation.Data>(ApolloClientManager.apolloClient.mutate(mutation))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun deleteCollectionFeed(feedId: String): Observable<Boolean> {
        val mutation = DeleteCollectionFeedMutation.builder().input(DeleteEntireCollectionsInput.builder().feedId(feedId).build()).build()
        // Any null step along this chain yields false, so true means only that a non-empty feed id
        // came back.
        return Rx2Apollo.from<DeleteCollectionFeedMutation.Data>(ApolloClientManager.apolloClient.mutate(mutation))
            .map { it.data()?.deleteEntireCollections()?.feed()?.id()?.isNotEmpty() ?: false }
            .compose(SchedulerUtils.ioToMain())
    }
}
