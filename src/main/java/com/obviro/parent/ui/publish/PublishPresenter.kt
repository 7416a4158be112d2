/*
 * Passes the publish screen's requests to the injected model and sends each RxJava result back to
 * the attached view. Every public method calls checkViewAttached, subscribes to the model's
 * observable and hands the disposable to addSubscription. The view is read from mRootView inside
 * each callback, so a view that has gone by then is simply not called. Publish, edit, task and
 * companion failures share onPublishFailed, which looks at the HTTP error to decide whether a
 * generic toast is needed. Habit, term, confirm and album-style failures are only printed and sent
 * to Sentry, and of these only habit creation tells the view.
 */
package com.obviro.parent.ui.publish

import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.MediaInput
import com.obviro.library.api.type.VideoInput
import com.obviro.library.app.LibApplication
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry
import org.json.JSONObject
import retrofit2.HttpException

class PublishPresenter(private val publishModel: PublishContract.Model) : BasePresenter<PublishContract.View>(), PublishContract.Presenter {
    /**
     * On failure the view gets its publish button back and the toast, as for a companion.
     */
    override fun publish(title: String, content: String, imageList: List<String>?, audio: String?, video: VideoInput?, visibleType: FeedVisibleTypeEnum, createTime: String, child_id: String, student_id: String, isWorksShow: Boolean) {
        checkViewAttached()
        val observable = publishModel.publish(title, content, imageList, audio, video, visibleType, createTime, child_id, student_id,isWorksShow)
        val disposable = observable.subscribe(
                {
                    // mRootView is copied into a local so the null check and the call see the same
                    // reference. A null result is dropped, so the view gets neither a result nor a
                    // failure callback.
                    val view = mRootView
                    if (view != null && it != null)
                        view.loadPublishResult(it)
                },
                {
                    // The view is restored and toasted first, then the error is sent to Sentry and
                    // printed.
                    onPublishFailed(it)
                    Sentry.capture(it)
                    it.printStackTrace()
                }

        )
        addSubscription(disposable)
    }

    override fun edit(id: String, title: String, content: String, imageList: List<String>?, audio: String?, video: VideoInput?, visibleType: FeedVisibleTypeEnum, createTime: String?) {
        checkViewAttached()
        val observable = publishModel.edit(id, title, content, imageList, audio, video, visibleType, createTime)
        val disposable = observable.subscribe(
                {
                    val view = mRootView
                    if (view != null && it != null)
                        view.loadEditResult(it)

                },
                {
                    onPublishFailed(it)
                    Sentry.capture(it)
                    it.printStackTrace()
                }

        )
        addSubscription(disposable)
    }

    override fun editCompanion(
        id: String,
        title: String?,
        content: String,
        imageList: List<String>?,
        audioId: String?,
        video: VideoInput?,
        visibleType: FeedVisibleTypeEnum,
        createTime: String?
    ) {
        checkViewAttached()
        val observable = publishModel.editCompanion(id, title, content, imageList, audioId, video, visibleType, createTime)
        val subscribe = observable.subscribe({
            // Unlike publish and edit, this callback makes no null check on the result before
            // handing it to the view.
            mRootView?.loadEditCompanionResult(it)
        }, {
            onPublishFailed(it)
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(subscribe)
    }

    override fun editHabit(
        id: String,
        title: String,
        content: String,
        medias: List<MediaInput>?,
        audioId: String?,
        visibleType: FeedVisibleTypeEnum,
        createTime: String?
    ) {
        checkViewAttached()
        val observable = publishModel.editHabit(id, title, content,  medias, audioId, visibleType, createTime)
        val subscribe = observable.subscribe({
            mRootView?.loadEditHabitResult(it)
        }, {
            onPublishFailed(it)
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(subscribe)
    }

    /**
     * Follows the same flow as publish, with null results dropped and failures going through
     * onPublishFailed, but it is tied to teacherTaskFeedId instead of a title.
     */
    override fun finishTask(content: String, imageList: List<String>?, audio: String?, video: VideoInput?, createTime: String, child_id: String, student_id: String, teacherTaskFeedId: String, visibleType: FeedVisibleTypeEnum) {
        checkViewAttached()
        val observable = publishModel.finishTask(content, imageList, audio, video, createTime, child_id, student_id, teacherTaskFeedId, visibleType)
        val disposable = observable.subscribe(
                {
                    val view = mRootView
                    if (view != null && it != null)
                        view.loadFinishTaskResult(it)
                },
                {
                    onPublishFailed(it)
                    Sentry.capture(it)
                    it.printStackTrace()
                }

        )
        addSubscription(disposable)
    }

    override fun editTask(id: String, content: String, imageList: List<String>?, audio: String?, video: VideoInput?, createTime: String?, visibleType: FeedVisibleTypeEnum) {
        checkViewAttached()
        val observable = publishModel.editTask(id, content, imageList, audio, video, createTime, visibleType)
        val disposable = observable.subscribe(
                {
                    val view = mRootView
                    if (view != null && it != null)
                        view.loadEditTaskResult(it)
                },
                {
                    onPublishFailed(it)
                    Sentry.capture(it)
                    it.printStackTrace()
                }

        )
        addSubscription(disposable)
    }

    override fun getTermData(term: Int) {
        checkViewAttached()
        val observable = publishModel.getTermData(term)
        val disposable = observable.subscribe(
                {
                    // Only the data field of the response reaches the view.
                    mRootView?.loadTermData(it.data)
                }, {
            // On failure the view is not called, so it gets no term data, no toast and no restored
            // button.
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun createCompanion(title: String?, content: String, imageList: List<String>?, audioId: String?, video: VideoInput?, visibleType: FeedVisibleTypeEnum, createTime: String, companionId: String) {
        checkViewAttached()
        val observable = publishModel.createCompanion(title, content, imageList, audioId, video, visibleType, createTime, companionId)
        val subscribe = observable.subscribe({
            mRootView?.onPublishCompanionFinished(it)
        }, {
            onPublishFailed(it)
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(subscribe)
    }

    // A failed publish, edit or companion record gives the view its publish button back, told
    // before any toast, whether or not a toast follows.
    private fun onPublishFailed(throwable: Throwable) {
        mRootView?.onPublishCompanionFailed()
        if (shouldShowDefaultError(throwable))
            // The text comes from the application instance rather than the view, so the toast does
            // not depend on a view being attached.
            ToastUtils.toast(LibApplication.instance.getString(R.string.request_fail_and_try_again))
    }

    // The generic failure toast is skipped when the server already supplies its own error message.
    private fun shouldShowDefaultError(throwable: Throwable): Boolean {
        // Any non-HTTP error, such as a network failure, always gets the generic toast.
        if (throwable !is HttpException) {
            return true
        }
        // A 500 never gets the generic toast, whatever its body holds.
        if (throwable.code() == 500) {
            return false
        }
        // A 404 always gets the toast, and its body is not read.
        if(throwable.code() == 404){
            return true
        }
        // Any other code is judged by its JSON body. For example, a 400 with {"message":"Title too
        // long"} gives false, so no toast. A blank message, a missing message key (optString gives
        // a blank string) or a body that does not parse as JSON gives true.
        return try {
            // errorBody().string() consumes the error body, so it can be read only once here.
            val message = JSONObject(throwable.response()?.errorBody()?.string() ?: "").optString("message")
            message.isBlank()
        } catch (e: Exception) {
            true
        }
    }

    override fun createHabit(
        content: String,
        medias: List<MediaInput>?,
        audioId: String?,
        childId: String,
        studentId: String,
        habitId: String
    ) {
        checkViewAttached()
        val observable = publishModel.createHabit(content, medias, audioId, childId, studentId, habitId)
        val subscribe = observable.subscribe({
            mRootView?.onPublishHabitFinished(it)
        }, {
            // A failure is reported through the same callback with null, so the view must treat
            // null as the failure case. No toast is shown here and onPublishCompanionFailed is not
            // called.
            mRootView?.onPublishHabitFinished(null)
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(subscribe)
    }

    override fun confirmTermFeed(feedId: String) {
        checkViewAttached()
        val observable = publishModel.confirmTermFeed(feedId)
        val subscribe = observable.subscribe({
            // The response value is ignored, and the view only learns that the call succeeded.
            mRootView?.loadConfirmTermFeed()
        }, {
            // A failure leaves the view uninformed.
            it.printStackTrace()
            Sentry.capture(it)
        })
        addSubscription(subscribe)
    }

    override fun albumPageStyleCategories(kindgartenId: String, termId: String) {
        checkViewAttached()
        val observable = publishModel.albumPageStyleCategories(kindgartenId, termId)
        val subscribe = observable.subscribe({
            // The categories go straight to the view without a null check. A failure only logs, so
            // the view receives nothing.
            mRootView?.onAlbumPageStyleCategories(it)
        }, {
            it.printStackTrace()
            Sentry.capture(it)

        })
        addSubscription(subscribe)
    }
}
