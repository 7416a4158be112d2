/*
 * Presenter for a teacher activity feed. It loads pages of feed items through the model,
 * reconciles each item's interactions with locally pending like and comment intents, and sends
 * like and comment submissions back to the model. Page loads go through one SerialDisposable plus
 * a generation counter, so only the newest request reaches the view. Interaction calls are gated
 * per feed and context by busyFeeds. Their results are dropped when the active query's context has
 * changed since the call.
 */
package com.obviro.parent.ui.clazz.teacher

import com.obviro.library.bean.Comment
import com.obviro.parent.bean.FeedInteractionUpdates
import com.obviro.parent.bean.LocalCommentIntents
import com.obviro.parent.bean.LocalLikeIntents
import com.obviro.parent.bean.TeacherActivityListItem
import com.obviro.parent.bean.TeacherActivityListQuery
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.TeacherFeedInteractions
import com.obviro.parent.bean.postFeedInteractionUpdate
import com.obviro.parent.bean.withLocalLike
import com.obviro.parent.common.BasePresenter
import io.reactivex.disposables.SerialDisposable
import io.sentry.Sentry

internal class TeacherPresenter(
    private val model: TeacherContract.Model,
    private val likeIntents: LocalLikeIntents = LocalLikeIntents.shared,
    private val commentIntents: LocalCommentIntents = LocalCommentIntents.shared,
    sendInteraction: (Any) -> Unit = ::postFeedInteractionUpdate
) : BasePresenter<TeacherContract.View>(), TeacherContract.Presenter {

    /**
     * Query of the latest requestFeeds call. Remind-count and interaction callbacks compare
     * against it to drop stale results. It is null after detachView.
     */
    private var activeQuery: TeacherActivityListQuery? = null
    /**
     * Incremented by every requestFeeds and detachView. If two loads capture 1 and 2, a late
     * response for 1 finds pageGeneration 2 and is ignored.
     */
    private var pageGeneration = 0L
    /**
     * The like callback forwards feedId, context and liked state to the view's onLikeSaved and
     * ignores its Boolean argument.
     */
    private val interactionUpdates: FeedInteractionUpdates =
        FeedInteractionUpdates(
            { interactions: TeacherFeedInteractions, _: Boolean ->
                mRootView?.onLikeSaved(interactions.feedId, interactions.context, interactions.isLiked)
            },
            likeIntents,
            commentIntents,
            send = sendInteraction
        )

    /** 串行取消，新的分页请求会取消上一次请求。 */
    private var pageRequest = SerialDisposable()

    /** Feeds with an in-flight like/comment request; blocks duplicate submissions per feed and context. */
    private val busyFeeds = mutableSetOf<Pair<String, TeacherFeedContext>>()

    override fun attachView(view: TeacherContract.View) {
        super.attachView(view)
        // A disposed SerialDisposable immediately disposes anything later set on it, so a fresh
        // one is created before it is registered again.
        if (pageRequest.isDisposed) {
            pageRequest = SerialDisposable()
        }
        addSubscription(pageRequest)
    }

    override fun requestFeeds(
        query: TeacherActivityListQuery,
        afterId: String?,
        append: Boolean,
        revision: Long
    ) {
        checkViewAttached()
        val generation = pageGeneration + 1
        pageGeneration = generation
        // Intent snapshots are taken before the network call. Each item in the arriving page is
        // reconciled against these snapshots, likes first and then comments.
        val likeSnapshot = likeIntents.beginRead()
        val commentSnapshot = commentIntents.beginRead()
        activeQuery = query
        // Disposes any in-flight page request so its callbacks stop. The generation check covers
        // responses already delivered.
        pageRequest.set(null)
        // Only a full reload shows the loading indicator; appended pages load without it.
        if (!append) {
            mRootView?.showLoading()
        }
        // The subscription is held by pageRequest through doOnSubscribe.
        model.getTeacherFeeds(query, afterId)
            .doOnSubscribe { pageRequest.set(it) }
            .subscribe({ page ->
                if (generation == pageGeneration) {
                    mRootView?.onPageLoaded(
                        query,
                        page.copy(
                            items = page.items.map { item ->
                                item.copy(
                                    interactions = likeIntents.reconcile(item.interactions, likeSnapshot)
                                        .let { commentIntents.reconcile(it, commentSnapshot) }
                                )
                            }
                        ),
                        append,
                        revision
                    )
                    mRootView?.dismissLoading()
                }
            }, { error ->
                if (generation == pageGeneration) {
                    // Errors are reported only for the current generation, so a superseded request
                    // fails silently.
                    Sentry.capture(error)
                    mRootView?.onPageError(query, append)
                    mRootView?.dismissLoading()
                }
            })
    }

    override fun requestRemindCount(childId: String, clazzId: String) {
        // Captures the query at call time. The count is shown only while activeQuery still equals
        // it, so a newer requestFeeds or a detach in between drops the result.
        val scope = activeQuery
        model.requestRemindCount(childId, clazzId)
            .subscribe({ data ->
                if (activeQuery == scope) mRootView?.setRemindCount(data)
            }, { Sentry.capture(it) })
            .apply(::addSubscription)
    }

    override fun setLike(
        query: TeacherActivityListQuery,
        item: TeacherActivityListItem,
        liked: Boolean,
        myName: String
    ) {
        val target = item.id to query.context
        // add returns false when the pair is already present, so a repeated like on the same feed
        // and context is ignored while one is in flight. doFinally frees the slot on success,
        // error or disposal.
        if (!busyFeeds.add(target)) return
        model.setLike(item.id, query.context, liked)
            .doFinally { busyFeeds.remove(target) }
            .subscribe({
                // The published snapshot is the item's interactions as passed in, with the liked
                // flag and myName applied.
                if (activeQuery?.context == query.context) {
                    interactionUpdates.publishLike(
                        snapshot = item.interactions.withLocalLike(liked, myName)
                    )
                }
            }, { error ->
                Sentry.capture(error)
                if (activeQuery?.context == query.context) {
                    mRootView?.onInteractionError(query.context)
                }
            })
            .apply(::addSubscription)
    }

    override fun addComment(
        feedId: String,
        context: TeacherFeedContext,
        content: String,
        parentId: String?
    ) {
        if (content.isBlank()) return
        val target = feedId to context
        // Unlike setLike, a duplicate comment submission is reported to the view as a failed
        // result.
        if (!busyFeeds.add(target)) {
            mRootView?.onCommentSubmissionResult(context, false)
            return
        }
        model.addComment(feedId, context, content, parentId)
            .subscribe({ comment: Comment ->
                busyFeeds.remove(target)
                if (activeQuery?.context == context) {
                    interactionUpdates.publishCommentAdded(feedId, context, comment)
                    mRootView?.onCommentAdded(feedId, context, comment)
                    mRootView?.onCommentSubmissionResult(context, true)
                }
            }, { error ->
                busyFeeds.remove(target)
                Sentry.capture(error)
                if (activeQuery?.context == context) {
                    mRootView?.onCommentSubmissionResult(context, false)
                    mRootView?.onInteractionError(context)
                }
            })
            .apply(::addSubscription)
    }

    override fun deleteComment(
        feedId: String,
        context: TeacherFeedContext,
        commentId: String
    ) {
        val target = feedId to context
        // A delete on a feed and context with a request already running is ignored without
        // notifying the view.
        if (!busyFeeds.add(target)) return
        model.deleteComment(feedId, context, commentId)
            .subscribe({
                busyFeeds.remove(target)
                if (activeQuery?.context == context) {
                    interactionUpdates.publishCommentDeleted(feedId, context, commentId)
                    mRootView?.onCommentDeleted(feedId, context, commentId)
                }
            }, { error ->
                busyFeeds.remove(target)
                Sentry.capture(error)
                if (activeQuery?.context == context) {
                    mRootView?.onInteractionError(context)
                }
            })
            .apply(::addSubscription)
    }

    override fun detachView(view: TeacherContract.View) {
        // Bumping the generation turns any pending page callback into a no-op. Clearing
        // activeQuery silences the interaction callbacks, and clearing busyFeeds lets a reattached
        // view submit again.
        pageGeneration += 1
        pageRequest.set(null)
        busyFeeds.clear()
        activeQuery = null
        super.detachView(view)
    }
}
