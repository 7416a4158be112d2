/*
 * Loads pages of home feed items through the model, overlays pending local like and comment
 * changes on each loaded page, and sends likes, comments and comment deletions to the view. Page
 * responses are matched against pageGeneration, and single-item reloads against a per-item
 * generation, so late responses from superseded requests are dropped. Write results only reach the
 * view while activeQuery still has the same context. A (feed id, context) pair in busyFeeds blocks
 * a second write to that item until the first one finishes. requestFeeds calls checkViewAttached,
 * so attachView must run first; detachView resets all of this state.
 */
package com.obviro.parent.ui.home

import com.obviro.parent.bean.FeedInteractionUpdates
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.bean.HomeFeedPage
import com.obviro.parent.bean.LocalCommentIntents
import com.obviro.parent.bean.LocalLikeIntents
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.postFeedInteractionUpdate
import com.obviro.parent.bean.withLocalLike
import com.obviro.parent.common.BasePresenter
import io.reactivex.disposables.SerialDisposable
import io.sentry.Sentry

internal class HomeFeedPresenter(
    private val model: HomeFeedContract.Model,
    private val likeIntents: LocalLikeIntents = LocalLikeIntents.shared,
    private val commentIntents: LocalCommentIntents = LocalCommentIntents.shared,
    sendInteraction: (Any) -> Unit = ::postFeedInteractionUpdate,
) : BasePresenter<HomeFeedContract.View>() {

    // Bumped on every new page/item request so that stale responses are ignored.
    private var pageGeneration = 0L
    /**
     * A single counter shared by all item reloads; itemGenerations records the latest value issued
     * for each key.
     */
    private var itemGeneration = 0L
    private var activeQuery: HomeFeedQuery? = null
    /**
     * This is a var because a disposed SerialDisposable also disposes anything set into it later,
     * so attachView replaces it.
     */
    private var pageRequest = SerialDisposable()
    /**
     * Holds the keys of writes still in flight; add returns false for a key already present, which
     * is how a concurrent write to the same item is detected.
     */
    private val busyFeeds = mutableSetOf<Pair<String, TeacherFeedContext>>()
    private val itemGenerations = mutableMapOf<Pair<String, TeacherFeedContext>, Long>()
    /**
     * When a like is saved, the callback forwards the updated feed id, context and like state to
     * the view, ignoring the second argument.
     */
    private val interactionUpdates = FeedInteractionUpdates(
        { updated, _ ->
            mRootView?.onLikeSaved(updated.feedId, updated.context, updated.isLiked)
        },
        likeIntents = likeIntents,
        commentIntents = commentIntents,
        send = sendInteraction,
    )

    override fun attachView(view: HomeFeedContract.View) {
        super.attachView(view)
        // Without this, after a detach and reattach every new page request would be disposed as
        // soon as it is set.
        if (pageRequest.isDisposed) pageRequest = SerialDisposable()
        addSubscription(pageRequest)
    }

    fun requestFeeds(
        query: HomeFeedQuery,
        afterId: String?,
        append: Boolean,
        revision: Long,
    ) {
        checkViewAttached()
        // Example: two calls in a row issue generations 1 and 2, and a late response to the first
        // then fails the check 1 != 2 and is dropped.
        val generation = ++pageGeneration
        // Both versions are read before the network call and passed to withCurrentInteractions
        // when the page arrives.
        val likeVersion = likeIntents.beginRead()
        val commentVersion = commentIntents.beginRead()
        activeQuery = query
        // Disposes the previous page request before the new one replaces it.
        pageRequest.set(null)
        // Only a full reload shows the spinner; an appended page loads silently.
        if (!append) mRootView?.showLoading()
        // The running request is held by pageRequest, which replaces it on the next call.
        model.getFeeds(query, afterId)
            .doOnSubscribe { pageRequest.set(it) }
            .subscribe({ page ->
                if (generation != pageGeneration) return@subscribe
                mRootView?.onPageLoaded(
                    query,
                    page.withCurrentInteractions(likeVersion, commentVersion),
                    append,
                    revision,
                )
                mRootView?.dismissLoading()
            }, { throwable ->
                if (generation != pageGeneration) return@subscribe
                Sentry.capture(throwable)
                mRootView?.onPageError(query, append)
                mRootView?.dismissLoading()
            })
    }

    fun setLike(query: HomeFeedQuery, item: HomeFeedItem.Node, liked: Boolean, myName: String = "") {
        val feedKey = item.id to query.context
        // A second like on the same item while one is in flight is dropped without any callback;
        // doFinally frees the key on success, error or disposal.
        if (!busyFeeds.add(feedKey)) return
        addSubscription(
            model.setLike(item.id, query.context, liked)
                .doFinally { busyFeeds.remove(feedKey) }
                .subscribe({
                    // Only the context is compared, so the like is published even if other query
                    // fields have changed since the call.
                    if (activeQuery?.context == query.context) {
                        interactionUpdates.publishLike(
                            item.interactions.withLocalLike(liked, myName),
                        )
                    }
                }, { throwable ->
                    Sentry.capture(throwable)
                    if (activeQuery?.context == query.context) {
                        mRootView?.onInteractionError(query.context)
                    }
                }),
        )
    }

    fun addComment(feedId: String, context: TeacherFeedContext, content: String, parentId: String?) {
        // Blank content returns without a request and without a submission result.
        if (content.isBlank()) return
        val feedKey = feedId to context
        // Unlike setLike, a busy item reports a failed submission to the view.
        if (!busyFeeds.add(feedKey)) {
            mRootView?.onCommentSubmissionResult(context, false)
            return
        }
        addSubscription(
            model.addComment(feedId, context, content, parentId)
                .subscribe({ comment ->
                    busyFeeds.remove(feedKey)
                    if (activeQuery?.context != context) return@subscribe
                    interactionUpdates.publishCommentAdded(feedId, context, comment)
                    mRootView?.onCommentAdded(feedId, context, comment)
                    mRootView?.onCommentSubmissionResult(context, true)
                }, { throwable ->
                    busyFeeds.remove(feedKey)
                    Sentry.capture(throwable)
                    if (activeQuery?.context == context) {
                        mRootView?.onCommentSubmissionResult(context, false)
                        mRootView?.onInteractionError(context)
                    }
                }),
        )
    }

    fun deleteComment(feedId: String, context: TeacherFeedContext, commentId: String) {
        val feedKey = feedId to context
        // A busy item makes the delete return silently.
        if (!busyFeeds.add(feedKey)) return
        addSubscription(
            model.deleteComment(feedId, context, commentId)
                .subscribe({
                    busyFeeds.remove(feedKey)
                    if (activeQuery?.context != context) return@subscribe
                    interactionUpdates.publishCommentDeleted(feedId, context, commentId)
                    mRootView?.onCommentDeleted(feedId, context, commentId)
                }, { throwable ->
                    busyFeeds.remove(feedKey)
                    Sentry.capture(throwable)
                    if (activeQuery?.context == context) mRootView?.onInteractionError(context)
                }),
        )
    }

    fun reloadItem(query: HomeFeedQuery, item: HomeFeedItem.Node, revision: Long) {
        // Uses the default no-op completion callback.
        requestItem(query, item, revision)
    }

    fun activate(query: HomeFeedQuery) {
        val previous = activeQuery
        // Switching to a different query invalidates and cancels the running page request; the
        // first activation or re-activating the same query keeps it.
        if (previous != null && previous != query) {
            pageGeneration++
            pageRequest.set(null)
        }
        activeQuery = query
    }

    private fun requestItem(
        query: HomeFeedQuery,
        item: HomeFeedItem.Node,
        revision: Long,
        finished: () -> Unit = {},
    ) {
        val key = item.id to query.context
        val generation = ++itemGeneration
        val likeVersion = likeIntents.beginRead()
        val commentVersion = commentIntents.beginRead()
        // Example: reloading one item twice stores generations 3 and then 4 for its key, so the
        // response to 3 is dropped.
        itemGenerations[key] = generation
        // Reloads the page that starts right after the previous feed, so it contains the item.
        addSubscription(
            model.getFeeds(query, item.previousFeedId)
                .doFinally(finished)
                .subscribe({ page ->
                    if (activeQuery != query || itemGenerations[key] != generation) return@subscribe
                    // If the item is absent from the reloaded page, the view gets nothing;
                    // failures are only reported to Sentry.
                    page.withCurrentInteractions(likeVersion, commentVersion).items
                        .firstOrNull { it.node?.id == item.id }
                        ?.let { mRootView?.onItemLoaded(query, it, revision) }
                }, { throwable ->
                    Sentry.capture(throwable)
                }),
        )
    }

    // Applies pending local like and comment changes to the loaded items.
    private fun HomeFeedPage.withCurrentInteractions(
        likeVersion: Long,
        commentVersion: Long,
    ): HomeFeedPage = copy(
        items = items.map { feedItem ->
            val node = feedItem.node
            // Likes are reconciled before comments; items without a node are passed through
            // unchanged.
            if (node != null) {
                feedItem.copy(
                    node = node.copy(
                        interactions = node.interactions
                            .let { likeIntents.reconcile(it, likeVersion) }
                            .let { commentIntents.reconcile(it, commentVersion) },
                    ),
                )
            } else {
                feedItem
            }
        },
    )

    override fun detachView(view: HomeFeedContract.View) {
        // Bumping the generation drops in-flight page responses, and clearing activeQuery keeps
        // write results from reaching the view.
        pageGeneration++
        pageRequest.set(null)
        busyFeeds.clear()
        itemGenerations.clear()
        activeQuery = null
        super.detachView(view)
    }
}
