package com.obviro.parent.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Comment
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.GuardianHomepageDataTrack
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.FeedCommentChange
import com.obviro.parent.bean.FeedInteractionUpdates
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.bean.HomeFeedPage
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.TeacherFeedInteractions
import com.obviro.parent.bean.withLikeState
import com.obviro.parent.bean.withLocalLike
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.databinding.FragmentHomeBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.interactive.widget.InputCommentLayout
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.widgets.LoadMoreFooter

class HomeFragment : BaseFragment(), HomeContract.View, HomeFeedContract.View, ListCommentClickListener, SimpleInputEventListener {
    private var _viewBinding: FragmentHomeBinding? = null

    private var allRemindCount = 0
    private lateinit var headerView: View

    private var mInputLayout: InputCommentLayout? = null
    private var lastClickCommentView: View? = null

    private var feedsAdapter: HomeFeedsAdapter? = null
    private var feedState: HomeFeedState? = null
    private var feedLoading = false
    private var enterTime: String? = null
    private var exitTime: String? = null
    private var exitType: ExitType? = null
    private var mEntranceAdapter: EntranceAdapter? = null
    private var feedsList = arrayListOf<HomeFeedItem>()
    /**
     * Interaction errors from this source are ignored.
     */
    private val interactionUpdates = FeedInteractionUpdates(
        ::applyInteractions,
        onCommentChange = ::applyCommentChange,
        onError = {}
    )

    /**
     * The first entrance with an extensionId gets the unread dot. A dotCount of -1 marks it as
     * already counted, so repeated calls don't raise allRemindCount twice.
     */
    private fun showHomeEntranceUnread() {
        val adapter = mEntranceAdapter ?: return
        val item = adapter.currentItems.firstOrNull { it.extensionId != null }
        // When no item matches, item?.dotCount is null, so this passes and the next line returns.
        if (item?.dotCount == -1) return
        item ?: return
        val index = adapter.currentItems.indexOf(item)
        adapter.currentItems[index].dotCount = -1
        adapter.notifyItemChanged(index)
        showEntranceUnread = true
        allRemindCount+=1
        RxBus.get().post(CommonEvent(80086, allRemindCount))
    }

    private fun trackPageData() {
        exitTime = TimeUtils.getCurrentTime()
        // A foreground exit keeps whatever exitType was set earlier.
        if (!IApplication.getInstance().isAppOnForeground) exitType = ExitType.AppToBackground
        TrackUtil.trackEvent(
            GuardianHomepageDataTrack(
                getUserId(),
                getStudentId(),
                enterTime ?: "",
                exitType?.type ?: return,
                exitTime ?: ""
            ),
            TrackType.GuardianHomepage.type
        )
    }

    /**
     * Returns null if the child JSON, the matching student or any link in the chain is missing.
     */
    private fun getKindId(): String? = Gson().fromJson(getChildJson(), ChildFragment::class.java)
        ?.students()
        ?.firstOrNull { it.id() == getStudentId() }
        ?.clazz()
        ?.kindergarten()
        ?.id()

    private fun reloadFeedItem(feedId: String) {
        val state = currentFeedState() ?: return
        feedPresenter.reloadItem(
            state.query,
            currentNode(feedId) ?: return,
            state.revision
        )
    }

    override fun onItemLoaded(query: HomeFeedQuery, item: HomeFeedItem, revision: Long) {
        // Results for a query other than the current one are stale and are dropped.
        val state = currentFeedState()?.takeIf { it.query == query } ?: return
        state.replace(item, revision)
        item.node?.id?.let { currentNode(it)?.interactions?.let(::publishInteractions) }
        renderFeedState(saveCache = false)
    }

    private fun loadFeeds(isRefresh: Boolean, isSwitchStudent: Boolean) {
        if (_viewBinding == null) {
            setNeedRefreshClazzFeed(true)
            return
        }

        setNeedRefreshClazzFeed(false)
        feedPresenter.attachView(this)
        val query = feedQuery()
        feedPresenter.activate(query)
        val isSameQuery = feedState?.query == query
        // A new query discards the old state and ends any pending comment submission and reply
        // target, so nothing from the previous context carries over.
        if (!isSameQuery) {
            feedState = HomeFeedState(query)
            feedLoading = false
            mInputLayout?.finishSubmission(false)
            mInputLayout?.selectTarget("")
            renderFeedState(saveCache = false)
        }
        val state = feedState ?: return
        // A refresh or a new query always starts from the first page (null cursor); otherwise the
        // request appends after nextFeedId.
        val shouldSend = isRefresh || !isSameQuery
        // Paging is skipped while a request is in flight, when the server reported no more, or
        // when there is no cursor; the footer still has to be released.
        if (!shouldSend && (feedLoading || !state.hasMore || state.nextFeedId == null)) {
            refresh_parent?.finishLoadmore()
            return
        }
        if (shouldSend && !NetworkUtil.isNetworkAvailable()) {
            // Offline, the cache only fills an empty list; items already shown are kept rather
            // than overwritten.
            if (state.items.isEmpty()) state.restore(HomeFeedCache.read(query))
            renderFeedState(saveCache = false)
            onLoadFinish(if (state.items.isEmpty()) ListResult.NO_INTERNET else ListResult.NORMAL)
            dismissLoading()
            return
        }
        // dismissLoading clears this flag again, so a finished or failed request unblocks paging.
        feedLoading = true
        feedPresenter.requestFeeds(
            query,
            if (shouldSend) null else state.nextFeedId,
            !shouldSend,
            state.revision
        )
    }

    override fun onPageLoaded(query: HomeFeedQuery, page: HomeFeedPage, append: Boolean, revision: Long) {
        val state = currentFeedState()?.takeIf { it.query == query } ?: return
        state.accept(page, append, revision)
        renderFeedState(saveCache = false)
        onLoadFinish(
            if (state.items.isEmpty() && !state.hasMore) ListResult.NO_DATA else ListResult.NORMAL
        )
        // An empty page that still reports more would leave nothing to scroll, so the next page is
        // fetched on the next frame. The identity check drops that retry if the state was replaced
        // in between.
        if (page.items.isEmpty() && state.hasMore) {
            feed_parent?.post {
                if (currentFeedState() === state) loadFeeds(false, false)
            }
        }
    }

    override fun onPageError(query: HomeFeedQuery, append: Boolean) {
        val state = currentFeedState()?.takeIf { it.query == query } ?: return
        if (state.items.isEmpty()) {
            onLoadFinish(ListResult.NO_INTERNET)
        } else {
            ToastUtils.toast(getString(R.string.request_fail_and_try_again))
        }
    }

    private fun renderFeedState(saveCache: Boolean = true) {
        if (_viewBinding == null) return
        val state = currentFeedState() ?: return
        // Leading placeholder item for the list header
        feedsList = arrayListOf(HomeFeedItem("", null))
        // With the student removed, only the header placeholder is shown.
        if (!mStudentBeenRemoved) feedsList.addAll(state.items)
        feedsAdapter?.let { it.setItems(feedsList, HomeFeedsAdapter.ParentFeedDiffCallback(it.currentItems, feedsList)) }
        (refresh_parent?.refreshFooter as? LoadMoreFooter)?.setHasMore(state.hasMore)
        // Every call shown here passes false, so only callers using the default write the cache.
        if (saveCache) HomeFeedCache.save(state.query, state.items)
    }

    override fun showLoading() {
        loading?.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        feedLoading = false
        refresh_parent?.finishRefresh()
        refresh_parent?.finishLoadmore()
        loading?.visibility = View.GONE
    }

    override fun setMessageRemind(count: Int, avatar: String?) {
        headerView.findViewById<ImageView>(R.id.new_message_thumb)?.loadUrl(context, avatar, placeholder = IApplication.getInstance().placeCircle, isCircle = true)
        headerView.findViewById<TextView>(R.id.new_message_count)?.text =
            getString(R.string.new_message_count, count)
        // Zero and negative counts both hide the reminder.
        headerView.findViewById<LinearLayout>(R.id.new_message_layout)?.visibility =
            if (count <= 0) View.GONE else View.VISIBLE
    }

    private fun publishInteractions(snapshot: TeacherFeedInteractions) {
        interactionUpdates.publish(snapshot)
    }

    override fun onInteractionsLoaded(snapshot: TeacherFeedInteractions) {
        if (snapshot.context == feedQuery().context) publishInteractions(snapshot)
    }

    /**
     * With likeOnly, only the like state from the snapshot is merged into the interactions already
     * held. When the item has none, the whole snapshot is used.
     */
    private fun applyInteractions(snapshot: TeacherFeedInteractions, likeOnly: Boolean) {
        val state = currentFeedState()?.takeIf { it.query.context == snapshot.context } ?: return
        val interactions = currentNode(snapshot.feedId)?.interactions
        state.updateInteractions(
            if (likeOnly && interactions != null) interactions.withLikeState(snapshot) else snapshot
        )
        renderFeedState(saveCache = false)
    }

    override fun onLikeSaved(feedId: String, context: TeacherFeedContext, liked: Boolean) {
        if (context != feedQuery().context) return
        currentNode(feedId)?.interactions?.let {
            applyInteractions(it.withLocalLike(liked, myLikeName()), true)
        }
    }

    private fun applyCommentChange(change: FeedCommentChange) {
        if (change.context != feedQuery().context) return
        currentNode(change.feedId)?.interactions?.let {
            applyInteractions(change.applyTo(it), false)
        }
    }

    override fun onCommentAdded(feedId: String, context: TeacherFeedContext, comment: Comment) {
        applyCommentChange(FeedCommentChange(feedId, context, comment.id, comment))
    }

    override fun onCommentDeleted(feedId: String, context: TeacherFeedContext, commentId: String) {
        applyCommentChange(FeedCommentChange(feedId, context, commentId, null))
    }

    override fun onCommentSubmissionResult(context: TeacherFeedContext, success: Boolean) {
        if (context != feedQuery().context) return
        // The input is closed only when the submission was still pending and succeeded. A failure
        // leaves it open with its text.
        if (mInputLayout?.finishSubmission(success) == true && success) {
            hideSoftInput()
            mInputLayout?.visibility = View.GONE
        }
    }

    override fun onInteractionError(context: TeacherFeedContext) {
        if (context == feedQuery().context) {
            ToastUtils.toast(getString(R.string.request_fail_and_try_again))
        }
    }

    override fun onCommentClick(view: View, itemPosition: Int, commPosition: Int) {
        val node = feedsAdapter?.currentItems?.getOrNull(itemPosition)?.node ?: return
        if (node.interactions.context != feedQuery().context) return
        val comment = node.commentList.getOrNull(commPosition) ?: return
        // The context is captured now, so a delete confirmed later targets the context that was
        // current at the click.
        val feedContext = feedQuery().context
        // Tapping one's own comment offers deletion. Any other comment becomes the reply target.
        if (node.interactions.myCommentIds.contains(comment.id)) {
            context?.let {
                DialogUtil.showDeleteCommentDialog(it) {
                    feedPresenter.deleteComment(feedContext, node.id, comment.id)
                }
            }
        } else {
            lastClickCommentView = view
            mInputLayout?.selectTarget(node.id, comment.id, comment.creatorName)
            showKeyboard()
        }
    }

}
