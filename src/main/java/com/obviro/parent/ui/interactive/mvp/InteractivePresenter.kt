/*
 * Forwards like, unlike, add-comment and delete-comment requests from the view to the model, and
 * reports each outcome back through a matching view callback. Each method checks that the view is
 * attached, sets isWaiting, and subscribes to the model's observable. Both the success and error
 * handlers clear isWaiting before calling back. Errors are sent to Sentry and reported as
 * Wrapper(null, null), so the view tells failure apart by the empty wrapper. The "InList" variants
 * only pass row identifiers through unchanged.
 */
package com.obviro.parent.ui.interactive.mvp

import com.obviro.library.bean.Wrapper
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

/**
 * mRootView is accessed with ?. throughout, so if it is null when a result arrives, that callback
 * and the isWaiting reset are skipped.
 */
class InteractivePresenter(private val mModel: InteractiveContract.Model) : BasePresenter<InteractiveContract.View>(), InteractiveContract.Presenter {
    override fun like(targetId: String, childId: String) {
        checkViewAttached()
        // Set before subscribing so the waiting state covers the whole request; each handler below
        // resets it.
        mRootView?.isWaiting = true
        val observable = mModel.like(targetId, childId)
        val disposable = observable.subscribe({ wrapper ->
            mRootView?.isWaiting = false
            mRootView?.onLiked(wrapper)
        }, { e ->
            Sentry.capture(e)
            mRootView?.isWaiting = false
            // An error still produces exactly one onLiked call, with a wrapper whose fields are
            // both null.
            mRootView?.onLiked(Wrapper(null, null))
            e.printStackTrace()
        })
        // The disposable is registered through addSubscription rather than kept locally.
        addSubscription(disposable)
    }

    /**
     * The position plays no part in the request and is only echoed to onLikedInList, so the view
     * can update the row that started the request.
     */
    override fun likeInList(targetId: String, position: Int, childId: String) {
        checkViewAttached()
        mRootView?.isWaiting = true
        val observable = mModel.like(targetId, childId)
        val disposable = observable.subscribe({ wrapper ->
            mRootView?.isWaiting = false
            mRootView?.onLikedInList(position, wrapper)
        }, { e ->
            Sentry.capture(e)
            mRootView?.isWaiting = false
            mRootView?.onLikedInList(position, Wrapper(null, null))
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    /**
     * An unlike is addressed by the like's own id, not by the target and child ids that like uses.
     */
    override fun disLike(likeId: String) {
        checkViewAttached()
        mRootView?.isWaiting = true
        val observable = mModel.disLike(likeId)
        val disposable = observable.subscribe({ wrapper ->
            mRootView?.isWaiting = false
            mRootView?.onDisLiked(wrapper)
        }, { e ->
            Sentry.capture(e)
            mRootView?.isWaiting = false
            mRootView?.onDisLiked(Wrapper(null, null))
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun disLikeInList(likeId: String, position: Int) {
        checkViewAttached()
        mRootView?.isWaiting = true
        val observable = mModel.disLike(likeId)
        val disposable = observable.subscribe({ wrapper ->
            mRootView?.isWaiting = false
            mRootView?.onDisLikedInList(position, wrapper)
        }, { e ->
            Sentry.capture(e)
            mRootView?.isWaiting = false
            mRootView?.onDisLikedInList(position, Wrapper(null, null))
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun addComment(feedId: String, targetId: String?, content: String, childId: String) {
        checkViewAttached()
        // Blank content, whether empty or whitespace-only, returns before isWaiting is set, so no
        // request is made and no callback fires.
        if (content.isBlank()) return
        mRootView?.isWaiting = true
        val observable = mModel.addComment(feedId, targetId, content, childId)
        val disposable = observable.subscribe({ wrapper ->
            mRootView?.isWaiting = false
            // The returned data is stamped with the feedId from the request, and only when data is
            // non-null; addCommentInList instead passes feedId as a separate argument.
            wrapper.data?.feedId = feedId
            mRootView?.onAddComment(wrapper)
        }, { e ->
            Sentry.capture(e)
            mRootView?.isWaiting = false
            mRootView?.onAddComment(Wrapper(null, null))
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun addCommentInList(feedId: String, targetId: String?, content: String, childId: String) {
        checkViewAttached()
        if (content.isBlank()) return
        mRootView?.isWaiting = true
        val observable = mModel.addComment(feedId, targetId, content, childId)
        val disposable = observable.subscribe({ wrapper ->
            mRootView?.isWaiting = false
            mRootView?.onAddCommentInList(feedId, wrapper)
        }, { e ->
            Sentry.capture(e)
            mRootView?.isWaiting = false
            mRootView?.onAddCommentInList(feedId, Wrapper(null, null))
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    /**
     * The position is not sent to the model; it is handed back to onDeleteComment with the result.
     */
    override fun deleteComment(position: Int, commentId: String) {
        checkViewAttached()
        mRootView?.isWaiting = true
        val observable = mModel.deleteComment(commentId)
        val disposable = observable.subscribe({ wrapper ->
            mRootView?.isWaiting = false
            mRootView?.onDeleteComment(position, wrapper)
        }, { e ->
            Sentry.capture(e)
            mRootView?.isWaiting = false
            mRootView?.onDeleteComment(position, Wrapper(null, null))
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    /**
     * Both indices are echoed unchanged. For example, itemIndex 3 and position 1 reach
     * onDeleteCommentInList as (3, 1, wrapper), on success or on error.
     */
    override fun deleteCommentInList(itemIndex: Int, position: Int, commentId: String) {
        checkViewAttached()
        mRootView?.isWaiting = true
        val observable = mModel.deleteComment(commentId)
        val disposable = observable.subscribe({ wrapper ->
            mRootView?.isWaiting = false
            mRootView?.onDeleteCommentInList(itemIndex, position, wrapper)
        }, { e ->
            Sentry.capture(e)
            mRootView?.isWaiting = false
            mRootView?.onDeleteCommentInList(itemIndex, position, Wrapper(null, null))
            e.printStackTrace()
        })
        addSubscription(disposable)
    }
}
