/*
 * Wraps four GraphQL operations on the shared ApolloClientManager.apolloClient as RxJava 2
 * Observables through Rx2Apollo: a feed query, and mutations that add a comment, create an album
 * share and delete a feed. Each chain maps the Apollo response to its data and then applies
 * SchedulerUtils.ioToMain(), so callers such as SharePresenter only subscribe. No state is kept
 * between calls.
 */
package com.obviro.parent.ui.inviteshare

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.CreateAlbumShareMutation
import com.obviro.library.api.CreateCommentMutation
import com.obviro.library.api.DeleteFeedMutation
import com.obviro.library.api.FeedQuery
import com.obviro.library.api.type.CreateAlbumShareInput
import com.obviro.library.api.type.CreateCommentInput
import com.obviro.library.api.type.DeleteFeedInput
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

class ShareModel : ShareContract.Model {

    override fun requestSharedFeed(feedId: String, childId: String): Observable<FeedQuery.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(
            FeedQuery.builder()
                .id(feedId)
                .childId(childId)
                .build()))
            .map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The share id is sent as the comment's feedId, so a share is addressed here as a feed.
     */
    override fun sendComment(content: String, childId: String, shareId: String): Observable<CreateCommentMutation.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(
            CreateCommentMutation.builder()
                .input(CreateCommentInput.builder()
                    .content(content)
                    .childId(childId)
                    .feedId(shareId)
                    .build())
                .build()
        )).map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Creates a share visible to ALL_CHILDREN and reduces the reply to a Boolean. It is true only
     * when createAlbumShare and its feed are both present, so a missing payload becomes false
     * instead of an error.
     */
    override fun createClazzShare(studentId: String, childId: String): Observable<Boolean> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(
            CreateAlbumShareMutation.builder()
                .input(CreateAlbumShareInput.builder()
                    .studentId(studentId)
                    .childId(childId)
                    .visibleType(FeedVisibleTypeEnum.ALL_CHILDREN)
                    .build())
                .build()
        )).map { response -> response.data()?.createAlbumShare()?.feed() != null }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun deleteShare(shareId: String): Observable<DeleteFeedMutation.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(
            DeleteFeedMutation.builder()
                .input(DeleteFeedInput.builder()
                    .id(shareId)
                    .build())
                .build()
        ))  .map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }

}
