/*
 * Bridges the record-graduation view to its model. Each method calls checkViewAttached(),
 * subscribes to the matching model Observable and registers the subscription through
 * addSubscription. Successes reach the view only while mRootView is non-null. Failures are sent to
 * Sentry and printed, and the view gets no callback for them.
 */
package com.obviro.parent.ui.publish.record

import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class RecordGraduationPresenter(private val model: RecordGraduationContract.Model) : BasePresenter<RecordGraduationContract.View>(), RecordGraduationContract.Presenter {

    override fun publish(audio: String?, createTime: String, childId: String, studentId: String) {
        checkViewAttached()
        // audio is passed on as the model's audioId. A null result is skipped without calling
        // loadPublishResult.
        addSubscription(model.publish(audio, createTime, childId, studentId)
                .subscribe({ result ->
                    mRootView?.run {
                        result?.let {
                            loadPublishResult(it)
                        }
                    }
                }, { throwable ->
                    Sentry.capture(throwable)
                    throwable.printStackTrace()
                }))
    }

    override fun edit(feedId: String, audio: String?, createTime: String, childId: String) {
        checkViewAttached()
        addSubscription(model.edit(feedId, audio, createTime, childId)
                .subscribe({ result ->
                    mRootView?.run {
                        result?.let {
                            loadEditResult(it)
                        }
                    }
                }, { throwable ->
                    Sentry.capture(throwable)
                    throwable.printStackTrace()
                }))
    }

    override fun createWhisper(audioId: String, clazzId: String, studentId: String, termId: String) {
        checkViewAttached()
        // A missing createGraduationSeasonWish object and a null success value both reach the view
        // as false. So false stands for a server refusal and an empty payload alike.
        addSubscription(model.createWhisper(audioId, clazzId, studentId, termId)
                .subscribe({ data ->
                    mRootView?.onCreateWhisperResult(data.createGraduationSeasonWish()?.success() ?: false)
                }, { throwable ->
                    Sentry.capture(throwable)
                    throwable.printStackTrace()
                })
        )
    }

    override fun updateWhisper(id: String, audioId: String) {
        checkViewAttached()
        // Uses the same mapping as createWhisper: a null wish or a null success field becomes
        // false.
        addSubscription(model.updateWhisper(id, audioId)
                .subscribe({ data ->
                    mRootView?.onUpdateWhisperResult(data.updateGraduationSeasonWish()?.success() ?: false)
                }, { throwable ->
                    Sentry.capture(throwable)
                    throwable.printStackTrace()
                })
        )
    }

}
