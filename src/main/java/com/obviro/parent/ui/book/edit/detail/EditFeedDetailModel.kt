/*
 * Implements the contract's Model as one shared object. It forwards each call's arguments
 * unchanged to RetrofitManager.bookEditService and composes SchedulerUtils.ioToMain() onto the
 * returned stream. None of these methods subscribes, so the caller must subscribe and handle both
 * results and errors.
 */
package com.obviro.parent.ui.book.edit.detail

import com.google.gson.JsonObject
import com.obviro.library.bean.BookFeedItem
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

object EditFeedDetailModel : EditFeedDetailContract.Model {
    override fun getFeedDetail(studentId: String, feedId: String): Observable<JsonObject> =
        RetrofitManager.bookEditService.getFeedDetail(
            studentId,
            feedId
        ).compose(SchedulerUtils.ioToMain())


    override fun updateFeedDetail(
        studentId: String,
        feedId: String,
        body: BookFeedItem
    ): Observable<JsonObject> =
        RetrofitManager.bookEditService.updateFeedDetail(
            studentId,
            feedId,
            body
        ).compose(SchedulerUtils.ioToMain())


    override fun getObservedDetail(
        studentId: String,
        feedId: String,
        termId: Int,
        feedType: String,
        feedSort: Int
    ): Observable<JsonObject> =
        RetrofitManager.bookEditService.getObservedDetail(
            studentId, feedId, termId, feedType, feedSort
        ).compose(SchedulerUtils.ioToMain())

    /**
     * The contract names the second argument feedId, but here it arrives as observedId and is
     * passed in the same position to the service.
     */
    override fun updateObservedDetail(
        studentId: String,
        observedId: String,
        feedType: String,
        body: BookFeedItem
    ): Observable<JsonObject> =
        RetrofitManager.bookEditService.updateObservedDetail(
            studentId, observedId, feedType, body
        ).compose(SchedulerUtils.ioToMain())
}
