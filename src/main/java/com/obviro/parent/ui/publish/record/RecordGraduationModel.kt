/*
 * Sends the four graduation-record GraphQL mutations through the shared Apollo client. Each method
 * builds an input object from its arguments and wraps it in the mutation. Rx2Apollo turns the call
 * into an RxJava Observable, which is mapped to the response's data payload.
 * SchedulerUtils.ioToMain() is applied last, so callers only need to subscribe.
 */
package com.obviro.parent.ui.publish.record

import com.obviro.library.api.CreateChildFeed
import com.obviro.library.api.CreateGraduationSeasonWishMutation
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.api.UpdateGraduationSeasonWishMutation
import com.obviro.library.api.type.CreateChildFeedInput
import com.obviro.library.api.type.CreateGraduationSeasonWishInput
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.UpdateFeedInput
import com.obviro.library.api.type.UpdateGraduationSeasonWishInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable

object RecordGraduationModel : RecordGraduationContract.Model {
    override fun publish(audioId: String?, createTime: String, childId: String, studentId: String): Observable<CreateChildFeed.Data> {
        // Visibility is fixed to ALL_CHILDREN and the graduation-classmate flag to true. A null
        // audioId is passed to the builder as given.
        val input = CreateChildFeedInput.builder()
                .audioId(audioId)
                .visibleType(FeedVisibleTypeEnum.ALL_CHILDREN)
                .happenedAt(createTime)
                .childId(childId)
                .studentId(studentId)
                .isGraduationClassmateMessage(true)
                .build()
        // childId is sent twice, once inside the input and once as a separate mutation variable.
        val query = CreateChildFeed.builder().input(input).childId(childId).build()
        // If the response carries no data, the map lambda returns null. RxJava 2 reports this as a
        // NullPointerException to the subscriber's error callback instead of emitting an item.
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(query))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun edit(feedId: String, audioId: String?, createTime: String, childId: String): Observable<UpdateFeedMutation.Data> {
        // Only id, audioId and happenedAt go into the update; visibility, student and the
        // graduation flag are not sent.
        val input = UpdateFeedInput.builder()
                .id(feedId)
                .audioId(audioId)
                .happenedAt(createTime)
                .build()
        val query = UpdateFeedMutation.builder().input(input).childId(childId).build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(query))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun createWhisper(audioId: String, clazzId: String, studentId: String, termId: String): Observable<CreateGraduationSeasonWishMutation.Data> {
        val input = CreateGraduationSeasonWishInput.builder()
                .audioId(audioId)
                .clazzId(clazzId)
                .studentId(studentId)
                .termId(termId)
                .build()
        // Unlike the feed mutations, the wish mutations take no childId variable; the class,
        // student and term ids all travel inside the input.
        val query = CreateGraduationSeasonWishMutation.builder().input(input).build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(query))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }

    override fun updateWhisper(id: String, audioId: String): Observable<UpdateGraduationSeasonWishMutation.Data> {
        val input = UpdateGraduationSeasonWishInput.builder().id(id).audioId(audioId).build()
        val query = UpdateGraduationSeasonWishMutation.builder().input(input).build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(query))
                .map { it.data() }
                .compose(SchedulerUtils.ioToMain())
    }
}
