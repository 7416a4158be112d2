/*
 * Declares the teacher feed detail screen's three roles. The Presenter takes requests to load the
 * feed, add or delete comments, like, change image collections and put media in or out of the
 * book. The Model performs each request as an RxJava Observable, and the View receives outcomes
 * through callbacks. The load, comment and like calls carry a feed id plus a TeacherFeedContext.
 */
package com.obviro.parent.ui.detail.teacher

import com.obviro.library.api.AddCollectionMutation
import com.obviro.library.api.DeleteCollectionMutation
import com.obviro.library.api.ModifyImagesCollectionsMutation
import com.obviro.library.api.model.FeedActionResponse
import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Comment
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.TeacherFeedDetail
import com.obviro.parent.bean.TeacherFeedInteractions
import com.obviro.parent.common.MediaType
import io.reactivex.Observable

interface TeacherDetailContract {
    /**
     * Every method returns Unit, so outcomes reach the caller through View callbacks rather than
     * return values.
     */
    interface Presenter : IPresenter<View> {
        fun getTeacherFeed(id: String, context: TeacherFeedContext)
        fun addTeacherComment(id: String, context: TeacherFeedContext, content: String, parentId: String?)
        fun deleteTeacherComment(id: String, context: TeacherFeedContext, commentId: String)
        fun setTeacherLike(id: String, context: TeacherFeedContext, liked: Boolean)
        fun modifyImagesCollections(input: ModifyImagesCollectionsInput)
        /**
         * One call covers both adding and removing, chosen by isDelete. position defaults to -1
         * and isAiImage to false, and position, isDelete and isAiImage all reappear as parameters
         * of onCollectedFinish.
         */
        fun putInBook(feedId: String, mediaId: String, mediaType: MediaType, childId: String, studentId: String, isDelete: Boolean, originCollectedSize: Int, position: Int = -1, isAiImage: Boolean = false)
    }

    /**
     * Only onLoadResult, setTeacherFeed and onCollectedFinish lack default bodies, so every View
     * must implement them; the other callbacks do nothing unless overridden.
     */
    interface View : IBaseView {
        fun onLoadResult(result: ListResult)
        fun setTeacherFeed(feed: TeacherFeedDetail)
        fun setTeacherInteractions(interactions: TeacherFeedInteractions) {}
        fun onTeacherCommentSubmissionResult(success: Boolean) {}
        fun onTeacherInteractionLoading(loading: Boolean) {}
        fun onTeacherInteractionError(refreshFailed: Boolean) {}
        fun onTeacherFeedNoPermission() {}
        fun onTeacherCommentAdded(comment: Comment) {}
        fun onTeacherCommentDeleted(commentId: String) {}
        fun onTeacherLikeChanged(isLiked: Boolean) {}
        fun onModifyImagesCollections(success: Boolean) {}
        /**
         * mediaKey defaults to null.
         */
        fun onCollectedFinish(position: Int, isDelete: Boolean, isAiImage: Boolean, mediaKey: String? = null)
    }

    /**
     * Each request returns an Observable. Feed and comment calls yield domain beans or
     * FeedActionResponse, while collection calls yield generated mutation Data types.
     */
    interface Model {
        fun getTeacherFeed(id: String, context: TeacherFeedContext): Observable<TeacherFeedDetail>
        fun addTeacherComment(id: String, context: TeacherFeedContext, content: String, parentId: String?): Observable<Comment>
        fun deleteTeacherComment(id: String, context: TeacherFeedContext, commentId: String): Observable<FeedActionResponse>
        fun setTeacherLike(id: String, context: TeacherFeedContext, liked: Boolean): Observable<FeedActionResponse>
        fun modifyImagesCollections(input: ModifyImagesCollectionsInput): Observable<ModifyImagesCollectionsMutation.Data>
        /**
         * Unlike the Presenter's single putInBook, the Model splits adding and removing. Adding
         * takes no childId, and removeFromBook accepts nullable childId and studentId.
         */
        fun putInBook(feedId: String, mediaId: String, mediaType: MediaType, studentId: String) : Observable<AddCollectionMutation.Data>
        fun removeFromBook(feedId: String, mediaId: String, mediaType: MediaType, childId: String?, studentId: String?): Observable<DeleteCollectionMutation.Data>
    }
}
