/*
 * Connects the share screen's view to ShareContract.Model. Each method subscribes to one model
 * stream, hands the Disposable to addSubscription and forwards the outcome to mRootView, whose
 * null-safe calls drop results when no view is set. Failures are printed, reported to Sentry
 * except in createClazzShare, and passed on as false or null.
 */
package com.obviro.parent.ui.inviteshare

import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class SharePresenter(private val mModel: ShareContract.Model) : BasePresenter<ShareContract.View>(), ShareContract.Presenter {

    override fun requestSharedFeed(feedId: String, childId: String) {
        // The view check runs before the query is issued, and sendComment also re-enters here
        // after a successful post.
        checkViewAttached()
        val disposable = mModel.requestSharedFeed(feedId, childId)
            .subscribe({ data ->
                mRootView?.setSharedFeed(data?.feed())
            }, { e ->
                e.printStackTrace()
                Sentry.capture(e)
                mRootView?.setSharedFeed(null)
            })
        addSubscription(disposable)
    }

    override fun sendComment(content: String, childId: String, shareId: String) {
        val disposable = mModel.sendComment(content, childId, shareId)
            .subscribe({ data ->
                val comment = data?.createComment()?.comment()
                // Success means the reply holds a comment object, and a null at data,
                // createComment or comment counts as failure.
                val isSuccessful = comment != null
                mRootView?.onSendCommentFinished(isSuccessful)
                // The view is told first, then the feed is reloaded with shareId as the feed id so
                // the new comment shows up.
                if (isSuccessful) {
                    requestSharedFeed(shareId, childId)
                }
            }, { e ->
                e.printStackTrace()
                Sentry.capture(e)
                mRootView?.onSendCommentFinished(false)
            })
        addSubscription(disposable)
    }

    override fun createClazzShare(studentId: String, childId: String) {
        val disposable = mModel.createClazzShare(studentId, childId)
            .subscribe({ isSuccessful ->
                mRootView?.onCreateClazzShareFinished(isSuccessful)
            }, { e ->
                e.printStackTrace()
                mRootView?.onCreateClazzShareFinished(false)
            })
        addSubscription(disposable)
    }

    override fun deleteShare(shareId: String) {
        val disposable = mModel.deleteShare(shareId)
            .subscribe({ data ->
                mRootView?.onDeleteShareFinished(data?.deleteFeed()?.deletedFeedId())
            }, { e ->
                e.printStackTrace()
                Sentry.capture(e)
                mRootView?.onDeleteShareFinished(null)
            })
        addSubscription(disposable)
    }
}
