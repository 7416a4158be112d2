/*
 * Defines the MVP contract for publishing and editing child feeds, guardian tasks, habit feeds and
 * companion feeds, plus loading term data, confirming term feeds and fetching album page style
 * categories. Model methods return RxJava Observables, and the Presenter mirrors them with methods
 * that return nothing. Each Model call has a matching View callback. Companion publishing also has
 * a separate failure callback.
 */
package com.obviro.parent.ui.publish

import com.google.gson.JsonObject
import com.obviro.library.api.AlbumPageStyleCategories
import com.obviro.library.api.ConfirmTermFeedMutation
import com.obviro.library.api.CreateChildFeed
import com.obviro.library.api.CreateGuardianTask
import com.obviro.library.api.CreateHabitFeedMutation
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.api.model.CreateCompanionFeedResponse
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.MediaInput
import com.obviro.library.api.type.VideoInput
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.net.RestResponse

import io.reactivex.Observable

interface PublishContract {
    interface Model {
        /**
         * Title and createTime are non-null for creation, while the edit variants accept a null
         * createTime.
         */
        fun publish(title: String, content: String, imageList: List<String>?, audioList: String?, video: VideoInput?, visibleType: FeedVisibleTypeEnum, createTime: String, childId: String, studentId: String,isWorksShow: Boolean): Observable<CreateChildFeed.Data>

        fun edit(id: String, title: String, content: String, imageList: List<String>?, audioId: String?, video: VideoInput?, visibleType: FeedVisibleTypeEnum, createTime: String?): Observable<UpdateFeedMutation.Data>

        /**
         * This returns a raw RestResponse wrapping a JsonObject rather than a generated Data type,
         * and loadTermData receives it as a nullable JsonObject.
         */
        fun getTermData(term: Int): Observable<RestResponse<JsonObject>>

        /**
         * There is no title parameter, and teacherTaskFeedId ties the new entry to an existing
         * teacher task feed.
         */
        fun finishTask(content: String, imageList: List<String>?, audioId: String?, video: VideoInput?, createTime: String, childId: String, studentId: String, teacherTaskFeedId: String, visibleType: FeedVisibleTypeEnum): Observable<CreateGuardianTask.Data>

        fun editTask(id: String, content: String, imageList: List<String>?, audio: String?, video: VideoInput?, happenedAt: String?, visibleType: FeedVisibleTypeEnum): Observable<UpdateFeedMutation.Data>

        /**
         * Media arrive as one MediaInput list instead of separate image IDs and video, and there
         * is no visibility or time parameter.
         */
        fun createHabit(content: String, medias: List<MediaInput>?, audioId: String?, childId: String, studentId: String, habitId: String): Observable<CreateHabitFeedMutation.Data>

        fun editHabit(id: String, title: String, content: String, medias: List<MediaInput>?, audioId: String?, visibleType: FeedVisibleTypeEnum, createTime: String?): Observable<UpdateFeedMutation.Data>

        fun albumPageStyleCategories(kindgartenId: String, termId: String): Observable<AlbumPageStyleCategories.Data>

        fun confirmTermFeed(feedId: String): Observable<ConfirmTermFeedMutation.Data>

        /**
         * The parameters line up with CompanionFeedRequestMapper.map. The result is a REST
         * response model, while the other create calls return generated Data types.
         */
        fun createCompanion(title: String?, content: String, imageList: List<String>?, audioId: String?, video: VideoInput?, visibleType: FeedVisibleTypeEnum, createTime: String, companionId: String): Observable<CreateCompanionFeedResponse>

        fun editCompanion(id: String, title: String?, content: String, imageList: List<String>?, audioId: String?, video: VideoInput?, visibleType: FeedVisibleTypeEnum, createTime: String?): Observable<UpdateFeedMutation.Data>
    }

    interface View : IBaseView {
        fun loadPublishResult(result: CreateChildFeed.Data)

        fun loadEditResult(result: UpdateFeedMutation.Data)

        fun loadTermData(result: JsonObject?)

        fun loadFinishTaskResult(result: CreateGuardianTask.Data)

        fun loadEditTaskResult(result: UpdateFeedMutation.Data)

        fun loadConfirmTermFeed()

        fun onPublishHabitFinished(result: CreateHabitFeedMutation.Data?)

        fun loadEditHabitResult(result: UpdateFeedMutation.Data)

        /**
         * A failed companion record gets onPublishCompanionFailed, as does a failed publish or
         * edit of any other kind.
         */
        fun onPublishCompanionFinished(result: CreateCompanionFeedResponse)

        /**
         * It takes no arguments, so the View cannot tell which request failed or why.
         */
        fun onPublishCompanionFailed()

        fun loadEditCompanionResult(result: UpdateFeedMutation.Data)

        /**
         * The default empty body means only Views that request album page style categories need to
         * override it.
         */
        fun onAlbumPageStyleCategories(data: AlbumPageStyleCategories.Data) {}
    }

    /**
     * These methods return Unit, so every outcome has to reach the View through its callbacks.
     */
    interface Presenter : IPresenter<View> {
        fun publish(title: String, content: String, imageList: List<String>?, audio: String?, video: VideoInput?, visibleType: FeedVisibleTypeEnum, createTime: String, child_id: String, student_id: String,isWorksShow: Boolean)

        fun edit(id: String, title: String, content: String, imageList: List<String>?, audio: String?, video: VideoInput?, visibleType: FeedVisibleTypeEnum, createTime: String?)

        fun getTermData(term: Int)

        fun finishTask(content: String, imageList: List<String>?, audio: String?, video: VideoInput?, createTime: String, child_id: String, student_id: String, teacherTaskFeedId: String, visibleType: FeedVisibleTypeEnum)

        fun editTask(id: String, content: String, imageList: List<String>?, audio: String?, video: VideoInput?, createTime: String?, visibleType: FeedVisibleTypeEnum)

        fun createHabit(content: String, medias: List<MediaInput>?, audioId: String?, childId: String, studentId: String, habitId: String)

        fun editHabit(id: String, title: String, content: String, medias: List<MediaInput>?, audioId: String?, visibleType: FeedVisibleTypeEnum, createTime: String?)

        fun albumPageStyleCategories(kindgartenId: String, termId: String)

        fun confirmTermFeed(feedId: String)

        fun createCompanion(title: String?, content: String, imageList: List<String>?, audioId: String?, video: VideoInput?, visibleType: FeedVisibleTypeEnum, createTime: String, companionId: String)

        fun editCompanion(id: String, title: String?, content: String, imageList: List<String>?, audioId: String?, video: VideoInput?, visibleType: FeedVisibleTypeEnum, createTime: String?)
    }
}
