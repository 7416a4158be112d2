/*
 * Implements the publish screen's model calls by building GraphQL inputs and running them through
 * the shared Apollo client, wrapped as Rx2 observables, or through Retrofit REST services. Each
 * Apollo result is mapped to its response data, and every observable goes through ioToMain. The
 * create calls always set happenedAt, while the edit calls pass it through withEditedHappenedAt,
 * so a null time leaves the field unset. The object keeps no state of its own.
 */
package com.obviro.parent.ui.publish

import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.JsonObject
import com.obviro.library.api.AlbumPageStyleCategories
import com.obviro.library.api.ConfirmTermFeedMutation
import com.obviro.library.api.CreateChildFeed
import com.obviro.library.api.CreateGuardianTask
import com.obviro.library.api.CreateHabitFeedMutation
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.api.model.CreateCompanionFeedResponse
import com.obviro.library.api.type.ConfirmTermFeedCreatedInput
import com.obviro.library.api.type.CreateChildFeedInput
import com.obviro.library.api.type.CreateGuardianTaskFeedInput
import com.obviro.library.api.type.CreateHabitClockGuardianFeedInput
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.MediaInput
import com.obviro.library.api.type.UpdateFeedInput
import com.obviro.library.api.type.VideoInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RestResponse
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

/**
 * Returns the same builder it was given, calling happenedAt only when time is non-null. For
 * example, null gives the input no happenedAt, and a value sets it.
 */
fun withEditedHappenedAt(builder: UpdateFeedInput.Builder, time: String?): UpdateFeedInput.Builder {
    return builder.apply { time?.let { happenedAt(it) } }
}

object PublishModel : PublishContract.Model {

    override fun publish(
        title: String, content: String, imageList: List<String>?,
        audioList: String?, video: VideoInput?,
        visibleType: FeedVisibleTypeEnum, createTime: String, childId: String,
        studentId: String, isWorksShow: Boolean
    ): Observable<CreateChildFeed.Data> {
        // childId is set both inside the input and on the mutation builder. If data() returns
        // null, RxJava 2's map emits an error instead of a null item.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(
            CreateChildFeed.builder().input(
                CreateChildFeedInput.builder()
                    .title(title)
                    .content(content)
                    .imageIds(imageList)
                    .audioId(audioList)
                    .video(video)
                    .visibleType(visibleType)
                    .happenedAt(createTime)
                    .childId(childId)
                    .studentId(studentId)
                    .isWorksShow(isWorksShow)
                    .build()
            ).childId(childId).build()
        )).map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }


    /**
     * Sends the same content fields as publish, but targets an existing feed by id, has no child
     * or student id, and makes the time optional.
     */
    override fun edit(
        id: String,
        title: String,
        content: String,
        imageList: List<String>?,
        audioId: String?,
        video: VideoInput?,
        visibleType: FeedVisibleTypeEnum,
        createTime: String?
    ): Observable<UpdateFeedMutation.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(
            UpdateFeedMutation.builder().input(
                withEditedHappenedAt(
                    UpdateFeedInput.builder()
                        .id(id)
                        .title(title)
                        .content(content)
                        .imageIds(imageList)
                        .audioId(audioId)
                        .video(video)
                        .visibleType(visibleType),
                    createTime
                ).build()
            ).build()
        )).map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Builds the same UpdateFeedInput as edit; the only difference is that title may be null here.
     */
    override fun editCompanion(
        id: String,
        title: String?,
        content: String,
        imageList: List<String>?,
        audioId: String?,
        video: VideoInput?,
        visibleType: FeedVisibleTypeEnum,
        createTime: String?
    ): Observable<UpdateFeedMutation.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(
            UpdateFeedMutation.builder().input(
                withEditedHappenedAt(
                    UpdateFeedInput.builder()
                        .id(id)
                        .title(title)
                        .content(content)
                        .imageIds(imageList)
                        .audioId(audioId)
                        .video(video)
                        .visibleType(visibleType),
                    createTime
                ).build()
            ).build()
        )).map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Sends medias instead of imageIds and video. medias is set on the builder returned by
     * withEditedHappenedAt before build.
     */
    override fun editHabit(
        id: String, title: String, content: String,
        medias: List<MediaInput>?, audioId: String?,
        visibleType: FeedVisibleTypeEnum, createTime: String?
    ): Observable<UpdateFeedMutation.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(
            UpdateFeedMutation.builder().input(
                withEditedHappenedAt(
                    UpdateFeedInput.builder()
                        .id(id)
                        .title(title)
                        .content(content)
                        .audioId(audioId)
                        .visibleType(visibleType),
                    createTime
                )
                    .medias(medias)
                    .build()
            ).build()
        )).map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Creates a guardian feed answering the teacher task whose id is teacherTaskFeedId; unlike
     * publish, it has no title or works-show flag.
     */
    override fun finishTask(
        content: String, imageList: List<String>?, audioId: String?,
        video: VideoInput?, createTime: String, childId: String,
        studentId: String, teacherTaskFeedId: String, visibleType: FeedVisibleTypeEnum
    ): Observable<CreateGuardianTask.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(
            CreateGuardianTask.builder().input(
                CreateGuardianTaskFeedInput.builder()
                    .content(content)
                    .imageIds(imageList)
                    .audioId(audioId)
                    .studentId(studentId)
                    .happenedAt(createTime)
                    .childId(childId)
                    .teacherTaskFeedId(teacherTaskFeedId)
                    .video(video)
                    .visibleType(visibleType)
                    .build()
            ).childId(childId).build()
        )).map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Leaves title out of the update. video and visibleType are set after the helper; the order
     * does not matter because the helper returns the same builder.
     */
    override fun editTask(
        id: String,
        content: String,
        imageList: List<String>?,
        audio: String?,
        video: VideoInput?,
        happenedAt: String?,
        visibleType: FeedVisibleTypeEnum
    ): Observable<UpdateFeedMutation.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(
            UpdateFeedMutation.builder().input(
                withEditedHappenedAt(
                    UpdateFeedInput.builder()
                        .id(id)
                        .content(content)
                        .imageIds(imageList)
                        .audioId(audio),
                    happenedAt
                )
                    .video(video)
                    .visibleType(visibleType)
                    .build()
            ).build()
        )).map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * REST call through the book-edit service; the term number is passed through unchanged.
     */
    override fun getTermData(term: Int): Observable<RestResponse<JsonObject>> {
        return RetrofitManager.getBookEditService().getBookTermData(term)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun createCompanion(
        title: String?,
        content: String,
        imageList: List<String>?,
        audioId: String?,
        video: VideoInput?,
        visibleType: FeedVisibleTypeEnum,
        createTime: String,
        companionId: String
    ): Observable<CreateCompanionFeedResponse> {
        // defer builds the request only when the observable is subscribed, and any exception from
        // the mapper reaches the subscriber as onError instead of being thrown to the caller.
        return Observable.defer<CreateCompanionFeedResponse> {
            val request = CompanionFeedRequestMapper.map(
                title, content, imageList, audioId, video, visibleType, createTime,
                companionId
            )
            RetrofitManager.getApiCommonService().createCompanionFeed(request)
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * The habit id is sent as habitClockFeedId. No happenedAt or visibility is set on this input.
     */
    override fun createHabit(
        content: String,
        medias: List<MediaInput>?,
        audioId: String?,
        childId: String,
        studentId: String,
        habitId: String
    ): Observable<CreateHabitFeedMutation.Data> {
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(
            CreateHabitFeedMutation.builder().input(
                CreateHabitClockGuardianFeedInput.builder()
                    .content(content)
                    .audioId(audioId)
                    .childId(childId)
                    .studentId(studentId)
                    .habitClockFeedId(habitId)
                    .medias(medias)
                    .build()
            ).build()
        )).map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }


    /**
     * Builds the input and mutation in separate steps and sends only the feed id.
     */
    override fun confirmTermFeed(feedId: String): Observable<ConfirmTermFeedMutation.Data> {
        val confirmTermFeedCreatedInput = ConfirmTermFeedCreatedInput.builder()
            .feedId(feedId)
            .build()
        val confirmTermFeedMutation = ConfirmTermFeedMutation.builder()
            .input(confirmTermFeedCreatedInput)
            .build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(confirmTermFeedMutation))
            .map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Runs a query, not a mutation; kindgartenId is passed as the kindergarten argument.
     */
    override fun albumPageStyleCategories(
        kindgartenId: String, termId: String
    ): Observable<AlbumPageStyleCategories.Data> {
        val request = AlbumPageStyleCategories.builder()
            .termId(termId)
            .kindergarten(kindgartenId)
            .build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(request))
            .map { response -> response.data() }
            .compose(SchedulerUtils.ioToMain())
    }
}
