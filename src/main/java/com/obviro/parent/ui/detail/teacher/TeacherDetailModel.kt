/*
 * Runs the teacher feed detail screen's network calls. The collection add, remove and
 * image-collection mutations go through the shared Apollo client: each wraps `mutate` with
 * `Rx2Apollo`, maps the response to its `data()` and applies `SchedulerUtils.ioToMain()`. The feed
 * fetch uses the Retrofit common service and converts the result with the caller's
 * `TeacherFeedContext`. Like and comment actions return `FeedInteractionRepository`'s observables
 * unchanged. The object keeps no state of its own.
 */
package com.obviro.parent.ui.detail.teacher

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.AddCollectionMutation
import com.obviro.library.api.DeleteCollectionMutation
import com.obviro.library.api.ModifyImagesCollectionsMutation
import com.obviro.library.api.model.FeedActionResponse
import com.obviro.library.api.type.CreateMultiCollectionInput
import com.obviro.library.api.type.DeleteMultiCollectionInput
import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.bean.Comment
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.TeacherFeedDetail
import com.obviro.parent.bean.toTeacherFeedDetail
import com.obviro.parent.common.MediaType
import io.reactivex.Observable

object TeacherDetailModel : TeacherDetailContract.Model {

    override fun putInBook(
        feedId: String,
        mediaId: String,
        mediaType: MediaType,
        studentId: String
    ): Observable<AddCollectionMutation.Data> {
        // The input always names the feed and the student; the media id goes in `videoId` or
        // `imageId` depending on `mediaType`.
        val builder = CreateMultiCollectionInput.builder()
            .feedId(feedId)
            .studentId(studentId)
        // For any `MediaType` other than `VIDEO` or `IMAGE`, no media id is set, so the mutation
        // names only the feed and the student.
        when (mediaType) {
            MediaType.VIDEO -> builder.videoId(mediaId)
            MediaType.IMAGE -> builder.imageId(mediaId)
            else -> {}
        }
        val mutation = AddCollectionMutation.builder()
            .input(builder.build())
            .build()
        // If a response has no data, the mapper returns null, which RxJava 2 emits as an error
        // instead of an item.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun removeFromBook(
        feedId: String,
        mediaId: String,
        mediaType: MediaType,
        childId: String?,
        studentId: String?
    ): Observable<DeleteCollectionMutation.Data> {
        // Unlike `putInBook`, `childId` and `studentId` may be null, and they are passed to the
        // input as given.
        val builder = DeleteMultiCollectionInput.builder()
            .feedId(feedId)
            .childId(childId)
            .studentId(studentId)
        when (mediaType) {
            MediaType.VIDEO -> builder.videoId(mediaId)
            MediaType.IMAGE -> builder.imageId(mediaId)
            else -> {}
        }
        val mutation = DeleteCollectionMutation.builder()
            .input(builder.build())
            .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The same context supplies the student and kindergarten ids for the request and is then
     * handed to `toTeacherFeedDetail`.
     */
    override fun getTeacherFeed(id: String, context: TeacherFeedContext): Observable<TeacherFeedDetail> {
        return RetrofitManager.getApiCommonService()
            .getTeacherFeed(id, context.studentId, context.kindergartenId)
            .map { it.toTeacherFeedDetail(context) }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun setTeacherLike(
        id: String,
        context: TeacherFeedContext,
        liked: Boolean
    ): Observable<FeedActionResponse> {
        return FeedInteractionRepository.setLike(id, context, liked)
    }

    override fun addTeacherComment(
        id: String,
        context: TeacherFeedContext,
        content: String,
        parentId: String?
    ): Observable<Comment> {
        return FeedInteractionRepository.addComment(id, context, content, parentId)
    }

    override fun deleteTeacherComment(
        id: String,
        context: TeacherFeedContext,
        commentId: String
    ): Observable<FeedActionResponse> {
        return FeedInteractionRepository.deleteComment(id, context, commentId)
    }

    /**
     * The caller builds the whole input; it is wrapped as is, with no defaults added.
     */
    override fun modifyImagesCollections(input: ModifyImagesCollectionsInput): Observable<ModifyImagesCollectionsMutation.Data> {
        val mutation = ModifyImagesCollectionsMutation.builder()
            .input(input)
            .build()
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }
}
