/*
 * Drives a teacher feed detail screen: it loads the feed, sends likes, comment adds and comment
 * deletes, adds media to or removes it from a collection book, and moves images between albums,
 * reporting each result to the attached views. Detail reads and interactions share readGeneration
 * and activeContext, so a response reaches the view only if no newer read, interaction or final
 * detach has started since. Only one interaction runs at a time. A detail reload requested
 * meanwhile waits in pendingRefresh and is replayed by finishInteraction. Server interactions are
 * merged with local like and comment intents captured by beginRead before each read.
 */
package com.obviro.parent.ui.detail.teacher

import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.base.ListResult
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.FeedInteractionUpdates
import com.obviro.parent.bean.LocalCommentIntents
import com.obviro.parent.bean.LocalLikeIntents
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.postFeedInteractionUpdate
import com.obviro.parent.common.BasePresenter
import com.obviro.parent.common.MediaType
import com.obviro.parent.global.IApplication
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.sentry.Sentry
import retrofit2.HttpException

/**
 * By default the like and comment intents are the shared instances, so every other user of those
 * instances sees the same local state. sendInteraction is passed to FeedInteractionUpdates as its
 * send function.
 */
class TeacherDetailPresenter(
    private var model: TeacherDetailContract.Model,
    private val likeIntents: LocalLikeIntents = LocalLikeIntents.shared,
    private val commentIntents: LocalCommentIntents = LocalCommentIntents.shared,
    sendInteraction: (Any) -> Unit = ::postFeedInteractionUpdate
) : BasePresenter<TeacherDetailContract.View>(), TeacherDetailContract.Presenter {

    private var detailRequest: Disposable? = null
    /**
     * Set while an interaction is in flight, and cleared by finishInteraction or by the last
     * detach. While set, new interactions are ignored and getTeacherFeed is deferred.
     */
    private var interactionBusy = false
    /**
     * Holds only the newest deferred reload; a second deferral overwrites the first.
     */
    private var pendingRefresh: Pair<String, TeacherFeedContext>? = null
    /**
     * Interactions whose context differs from this are ignored. It is null until the first
     * getTeacherFeed, so every interaction is dropped before then.
     */
    private var activeContext: TeacherFeedContext? = null
    /**
     * Each callback compares the value it captured with this one. For example, a read starts at 1,
     * then an interaction raises it to 2, so the read's late result is dropped.
     */
    private var readGeneration = 0
    private val interactionUpdates = FeedInteractionUpdates(
        { _, _ -> },
        likeIntents,
        commentIntents,
        send = sendInteraction
    )
    private val mViewSet = LinkedHashSet<TeacherDetailContract.View>()

    /**
     * Does not call the base attachView. Re-adding a view already in the set keeps its place in
     * the set but still makes it mRootView.
     */
    override fun attachView(view: TeacherDetailContract.View) {
        mViewSet.add(view)
        mRootView = view
    }


    override fun putInBook(
        feedId: String, mediaId: String, mediaType: MediaType, childId: String,
        studentId: String, isDelete: Boolean, originCollectedSize: Int, position: Int, isAiImage: Boolean
    ) {
        checkViewAttached()
        if (isDelete) {
            addSubscription(
                model.removeFromBook(feedId, mediaId, mediaType, childId, studentId)
                    .subscribe({
                        // A null at any step of the result chain counts as failure.
                        if (it?.deleteMultiCollection()?.feed()?.id() == null) {
                            ToastUtils.toast(IApplication.instance.getString(R.string.put_in_book_fail))
                        } else {
                            val bundle: MutableMap<String, Any> = HashMap<String, Any>()
                            bundle["feedId"] = feedId
                            bundle["isCollected"] = false
                            // The list screens are refreshed only when the feed's collected state
                            // flips, which happens when the last collected item is removed (1 to
                            // 0).
                            if (originCollectedSize == 1) {
                                RxBus.get().post(CommonEvent(CommonEvent.RefreshTeacherItem, bundle))
                                RxBus.get().post(CommonEvent(CommonEvent.RefreshClazzCircleTeacherFeedEvent, bundle))
                            }

                            // Every attached view is told, not only mRootView. The key has the
                            // form "image:<mediaId>" or "video:<mediaId>".
                            mViewSet.forEach { view ->
                                view.onCollectedFinish(
                                    position,
                                    true,
                                    isAiImage,
                                    (if (mediaType == MediaType.IMAGE) "image:" else "video:") + mediaId
                                )
                            }
                        }
                    }, {
                        // On error, no view callback runs and no toast is shown.
                        Sentry.capture(it)
                        it.printStackTrace()
                    })
            )
        } else {
            addSubscription(
                model.putInBook(feedId, mediaId, mediaType, studentId)
                    .subscribe({
                        if (it?.createMultiCollection()?.feed()?.id() == null) {
                            ToastUtils.toast(IApplication.instance.getString(R.string.cancel_put_in_book_fail))
                        } else {
                            val bundle: MutableMap<String, Any> = HashMap<String, Any>()
                            bundle["feedId"] = feedId
                            bundle["isCollected"] = true
                            // Mirrors the removal branch: the list screens refresh only on the 0
                            // to 1 change.
                            if (originCollectedSize == 0) {
                                RxBus.get().post(CommonEvent(CommonEvent.RefreshTeacherItem, bundle))
                                RxBus.get().post(CommonEvent(CommonEvent.RefreshClazzCircleTeacherFeedEvent, bundle))
                            }

                            mViewSet.forEach { view ->
                                view.onCollectedFinish(
                                    position,
                                    false,
                                    isAiImage,
                                    (if (mediaType == MediaType.IMAGE) "image:" else "video:") + mediaId
                                )
                            }
                        }
                    }, {
                        Sentry.capture(it)
                        it.printStackTrace()
                    })
            )
        }
    }

    /**
     * 获取动态详情
     * @param id 动态id
     */
    override fun getTeacherFeed(id: String, context: TeacherFeedContext) {
        checkViewAttached()
        // No read starts here; finishInteraction replays the latest deferred id and context.
        if (interactionBusy) {
            pendingRefresh = id to context
            return
        }

        activeContext = context
        val generation = readGeneration + 1
        readGeneration = generation
        // Intents are marked before the request, so reconcile can apply local likes and comments
        // made while the read was in flight.
        val likeRead = likeIntents.beginRead()
        val commentRead = commentIntents.beginRead()

        detailRequest?.dispose()
        val request = model.getTeacherFeed(id, context)
            .subscribe({ feed ->
                if (generation == readGeneration && activeContext == context) {
                    // Server interactions are reconciled with likes first, and that result is then
                    // reconciled with comments.
                    mRootView?.setTeacherFeed(
                        feed.copy(
                            interactions = commentIntents.reconcile(
                                likeIntents.reconcile(feed.interactions, likeRead),
                                commentRead
                            )
                        )
                    )
                    mRootView?.onLoadResult(ListResult.NORMAL)
                }
            }, {
                if (generation == readGeneration && activeContext == context) {
                    Sentry.capture(it)
                    // 403 maps to a no-permission screen and 404 to no data. Any other error,
                    // including a non-HTTP failure, shows no internet.
                    when ((it as? HttpException)?.code()) {
                        403 -> mRootView?.onTeacherFeedNoPermission()
                        404 -> mRootView?.onLoadResult(ListResult.NO_DATA)
                        else -> mRootView?.onLoadResult(ListResult.NO_INTERNET)
                    }
                }
            })
        addSubscription(request)
        detailRequest = request
    }


    /**
     * Unknown views are ignored. When other views remain, mRootView falls back to the last one in
     * insertion order.
     */
    override fun detachView(view: TeacherDetailContract.View) {
        if (!mViewSet.contains(view)) return
        mViewSet.remove(view)
        if (mViewSet.isNotEmpty()) {
            mRootView = mViewSet.elementAt(mViewSet.size - 1)
        } else {
            // Raising the generation makes every in-flight callback drop its result. Clearing busy
            // matters because those dropped callbacks never call finishInteraction.
            readGeneration++
            interactionBusy = false
            pendingRefresh = null
            // The base detach runs only when the last view leaves.
            super.detachView(view)
        }
    }

    /**
     * A like does not reload the feed; the interaction finishes right after onTeacherLikeChanged.
     */
    override fun setTeacherLike(id: String, context: TeacherFeedContext, liked: Boolean) {
        interact(
            id,
            context,
            { model.setTeacherLike(id, context, liked) },
            { mRootView?.onTeacherLikeChanged(liked) },
            refresh = false
        )
    }

    override fun addTeacherComment(
        id: String,
        context: TeacherFeedContext,
        content: String,
        parentId: String?
    ) {
        // Blank content is dropped without any loading or result callback.
        if (content.isBlank()) return
        interact(
            id,
            context,
            { model.addTeacherComment(id, context, content, parentId) },
            { comment ->
                interactionUpdates.publishCommentAdded(id, context, comment)
                mRootView?.onTeacherCommentAdded(comment)
                mRootView?.onTeacherCommentSubmissionResult(true)
            },
            { mRootView?.onTeacherCommentSubmissionResult(false) }
        )
    }

    override fun deleteTeacherComment(
        id: String,
        context: TeacherFeedContext,
        commentId: String
    ) {
        // Uses the default refresh, so the interactions are reloaded after the delete. A failure
        // reports only the generic interaction error.
        interact(
            id,
            context,
            { model.deleteTeacherComment(id, context, commentId) },
            {
                interactionUpdates.publishCommentDeleted(id, context, commentId)
                mRootView?.onTeacherCommentDeleted(commentId)
            }
        )
    }

    /**
     * Runs one mutating request and, when refresh is true, reloads the feed to replace the view's
     * interactions. Busy and loading stay on until the reload ends.
     */
    private fun <T : Any> interact(
        id: String,
        context: TeacherFeedContext,
        request: () -> Observable<T>,
        onSuccess: (T) -> Unit,
        onFailure: () -> Unit = {},
        refresh: Boolean = true
    ) {
        checkViewAttached()
        // Silent no-op, so a like pressed during another interaction is simply lost.
        if (interactionBusy || activeContext != context) return
        interactionBusy = true
        val generation = readGeneration + 1
        readGeneration = generation
        // Any open detail read is cancelled, and its generation is already stale.
        detailRequest?.dispose()
        mRootView?.onTeacherInteractionLoading(true)
        // defer builds the request only when it is subscribed.
        val subscription = Observable.defer { request() }
            .subscribe({ result ->
                if (generation != readGeneration || activeContext != context) return@subscribe
                onSuccess(result)
                if (!refresh) {
                    finishInteraction()
                    return@subscribe
                }
                // Marks are taken after onSuccess has published the local comment change.
                val readIntentSequence = likeIntents.beginRead()
                val commentRead = commentIntents.beginRead()
                val refreshRequest = model.getTeacherFeed(id, context)
                    .subscribe({
                        if (generation == readGeneration && activeContext == context) {
                            mRootView?.setTeacherInteractions(
                                commentIntents.reconcile(
                                    likeIntents.reconcile(it.interactions, readIntentSequence),
                                    commentRead
                                )
                            )
                            finishInteraction()
                        }
                    }, {
                        if (generation == readGeneration && activeContext == context) {
                            Sentry.capture(it)
                            // true marks a failure of the refresh after a successful change; false
                            // on the request path marks a failure of the change itself.
                            mRootView?.onTeacherInteractionError(true)
                            finishInteraction()
                        }
                    })
                addSubscription(refreshRequest)
            }, {
                if (generation == readGeneration && activeContext == context) {
                    Sentry.capture(it)
                    onFailure()
                    mRootView?.onTeacherInteractionError(false)
                    finishInteraction()
                }
            })
        addSubscription(subscription)
    }

    /**
     * Must be reached on every live path of interact, or busy stays set and every later
     * interaction is ignored.
     */
    private fun finishInteraction() {
        interactionBusy = false
        mRootView?.onTeacherInteractionLoading(false)
        pendingRefresh?.also {
            // Cleared before the replay, so getTeacherFeed starts from an empty slot and may defer
            // a new one.
            pendingRefresh = null
            getTeacherFeed(it.first, it.second)
        }
    }

    /**
     * 修改照片/视频所属专辑
     */
    override fun modifyImagesCollections(input: ModifyImagesCollectionsInput) {
        // Not gated by busy or the generation, so its result is delivered even during an
        // interaction.
        checkViewAttached()
        addSubscription(
            model.modifyImagesCollections(input)
                .subscribe({
                    // A missing success flag counts as failure.
                    mRootView?.onModifyImagesCollections(it.modifyImagesCollections()?.success() == true)
                }, {
                    Sentry.capture(it)
                    mRootView?.onModifyImagesCollections(false)
                    it.printStackTrace()
                })
        )
    }
}
