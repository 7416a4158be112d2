/*
 * Keeps one list of a class's teacher activities in items, with nextFeedId, hasMore and
 * feedLoading as paging state. loadFeeds starts a request and onPageLoaded replaces or extends
 * items. Every later change goes through updateItem and render, which diff a copy of items into
 * TeacherFeedsAdapter. Each answer and event carries a TeacherFeedContext and each refresh bumps
 * revision, so answers for another context or an older refresh are dropped. onActivityCreated
 * builds query before it attaches the presenter, registers on RxBus and starts the first load.
 * Comments and replies are typed into one input bar shared by all rows.
 */
package com.obviro.parent.ui.clazz.teacher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.obviro.library.api.ActivityRemindCountQuery
import com.obviro.library.bean.Comment
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.FeedCommentChange
import com.obviro.parent.bean.FeedInteractionUpdates
import com.obviro.parent.bean.TeacherActivityListItem
import com.obviro.parent.bean.TeacherActivityListQuery
import com.obviro.parent.bean.TeacherActivityPage
import com.obviro.parent.bean.TeacherActivityReadStatus
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.TeacherFeedInteractions
import com.obviro.parent.bean.TeacherFeedRead
import com.obviro.parent.bean.withLikeState
import com.obviro.parent.bean.withLocalLike
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.databinding.FragmentTeacherBinding
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * One page of the class's teacher activities: all of them on the first page, only the unread ones
 * on the second. Pages by the id of the last loaded feed; likes and comments go through the
 * presenter, and changes made on other screens arrive over RxBus.
 */
class TeacherFragment : BaseFragment(), TeacherContract.View, ListCommentClickListener,
    SimpleInputEventListener {

    /** Told how many of the class's teacher activities still wait to be read. */
    interface TeacherUnreadListener {
        fun setUnread(unread: Int)
    }

    /**
     * Gets the class's remind count; while it is null, the count is fetched but shown nowhere.
     */
    var teacherListener: TeacherUnreadListener? = null

    private val presenter by lazy { TeacherPresenter(TeacherModel) }

    /**
     * onMessageEvent feeds interaction payloads to receive, which reports back through these two
     * callbacks.
     */
    private val interactionUpdates = FeedInteractionUpdates(
        { snapshot: TeacherFeedInteractions, likeOnly: Boolean -> applyInteractions(snapshot, likeOnly) },
        applyCommentChange = { change: FeedCommentChange -> applyCommentChange(change) }
    )

    private var _viewBinding: FragmentTeacherBinding? = null
    /**
     * Null from onDestroyView until the next onCreateView, so each view access goes through a null
     * check.
     */
    private val viewBinding: FragmentTeacherBinding? get() = _viewBinding

    private var feedsAdapter: TeacherFeedsAdapter? = null
    /**
     * Owned by the fragment and changed in place by updateItem; render hands the adapter a copy,
     * so the adapter's list is never the one being edited.
     */
    private var items = arrayListOf<TeacherActivityListItem>()
    /**
     * Taken from the last loaded page; null blocks load-more.
     */
    private var nextFeedId: String? = null
    private var hasMore = false
    private var feedLoading = false
    /**
     * Raised by each refresh and sent with every request, load-more included.
     */
    private var revision = 0L
    /**
     * True for the all page and false for the unread one; it sets unreadOnly and decides whether
     * this fragment asks for the remind count.
     */
    private var isFirstPage = true
    /**
     * Its context is what each incoming answer and RxBus event is matched against.
     */
    private lateinit var query: TeacherActivityListQuery

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTeacherBinding.inflate(inflater, container, false)
        _viewBinding = binding
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments the fragment acts as the first page.
        isFirstPage = arguments?.getBoolean(EXTRA_FIRST_PAGE) ?: true
        // Without arguments the term id and collected flag are null; with arguments, getBoolean
        // gives false for a missing key.
        query = TeacherActivityListQuery(
            TeacherFeedContext(getStudentId(), kindergartenId, getUserId()),
            arguments?.getString(EXTRA_TERM_ID),
            arguments?.getBoolean(EXTRA_COLLECTED),
            unreadOnly = !isFirstPage
        )
        // The presenter and RxBus are wired before the first load, so its answer has a view to
        // reach.
        presenter.attachView(this)
        RxBus.get().register(this)
        initView()
        loadFeeds(true)
    }

    private fun initView() {
        val binding = viewBinding ?: return
        val context = context ?: return
        feedsAdapter = TeacherFeedsAdapter(context, isOpenAiSearch()).also {
            it.setCommentClickListener(this)
            binding.feedTeacher.adapter = it
        }
        binding.feedTeacher.layoutManager = LinearLayoutManager(context)
        binding.refreshTeacher.setRefreshHeader(ClassicsHeader(context).setEnableLastTime(false))
        binding.refreshTeacher.setRefreshFooter(LoadMoreFooter(context))
        binding.refreshTeacher.setOnRefreshListener { loadFeeds(true) }
        binding.refreshTeacher.setOnLoadmoreListener { loadFeeds(false) }
        binding.stubNoInternet.reloadData.setOnClickListener { loadFeeds(true) }
        binding.inputLayoutTeacher.setIsSimpleMode(true)
        binding.inputLayoutTeacher.setInputEventListener(this)
        // Hidden until showKeyboard opens it for a target.
        binding.inputLayoutTeacher.visibility = View.GONE
    }

    private fun loadFeeds(isRefresh: Boolean) {
        val binding = viewBinding ?: return
        // Paging waits for a running request and stops once the server reported no more.
        if (!isRefresh && (feedLoading || !hasMore || nextFeedId == null)) {
            // The footer is still told to stop, so its load-more state ends.
            binding.refreshTeacher.finishLoadmore()
            return
        }
        // Only a refresh checks the network first. Offline, the no-internet panel shows when the
        // list is empty and is hidden when rows are kept.
        if (isRefresh && !NetworkUtil.isNetworkAvailable()) {
            dismissLoading()
            showNoInternet(items.isEmpty())
            return
        }
        // Cleared only in dismissLoading; until then, further load-mores are refused.
        feedLoading = true
        if (isRefresh) revision += 1
        // A refresh asks from the start with no id and replaces items; a load-more passes
        // nextFeedId and appends.
        presenter.requestFeeds(query, if (isRefresh) null else nextFeedId, !isRefresh, revision)
        // The unread count is the class's, so only the first page asks for it.
        if (isRefresh && isFirstPage) presenter.requestRemindCount(getChildId(), getClazzId())
    }

    override fun onPageLoaded(
        query: TeacherActivityListQuery,
        page: TeacherActivityPage,
        append: Boolean,
        revision: Long
    ) {
        // Example: a load-more goes out with revision 3, then a pull-down refresh raises it to 4.
        // When the older page arrives, its 3 no longer matches, so it can't be appended to the
        // refreshed list.
        if (query != this.query || revision != this.revision) return
        // An append keeps the old items first and adds the page after them; otherwise the page
        // alone becomes the list.
        items = if (append) ArrayList(items + page.items) else ArrayList(page.items)
        nextFeedId = page.nextFeedId
        hasMore = page.hasMore
        render()
        showNoInternet(false)
        // The empty view follows items after each page, so a refresh that returns nothing shows
        // it.
        viewBinding?.layoutNoFeedTeacher?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onPageError(query: TeacherActivityListQuery, append: Boolean) {
        if (query != this.query) return
        // With rows on screen, a failure only toasts and keeps them; with none, the no-internet
        // panel takes their place.
        if (items.isEmpty()) {
            showNoInternet(true)
        } else {
            ToastUtils.toast(getString(R.string.request_fail_and_try_again))
        }
    }

    private fun showNoInternet(show: Boolean) {
        viewBinding?.stubNoInternet?.root?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun render() {
        val adapter = feedsAdapter ?: return
        val newItems = ArrayList(items)
        // The adapter's current list is the diff's old side and the fresh copy its new side; the
        // footer is then told whether more pages remain.
        adapter.setItems(newItems, TeacherFeedsAdapter.TeacherFeedDiffCallback(adapter.currentItems, newItems))
        (viewBinding?.refreshTeacher?.refreshFooter as? LoadMoreFooter)?.setHasMore(hasMore)
    }

    override fun setRemindCount(data: ActivityRemindCountQuery.Data) {
        // A missing remind or total count is reported as 0.
        teacherListener?.setUnread(data.activityRemind()?.totalCount() ?: 0)
    }

    override fun showLoading() {
        viewBinding?.teacherFeedsLoading?.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        // Ends any kind of load: it clears feedLoading and stops both the refresh and the
        // load-more animation, whichever was running.
        feedLoading = false
        viewBinding?.refreshTeacher?.finishRefresh()
        viewBinding?.refreshTeacher?.finishLoadmore()
        viewBinding?.teacherFeedsLoading?.visibility = View.GONE
    }

    /**
     * The child's name directly followed by the user's role; for example, name A and role B give
     * AB.
     */
    private fun myLikeName(): String = getCurrentChildName() + currentUserRole

    private fun updateItem(feedId: String, update: (TeacherActivityListItem) -> TeacherActivityListItem) {
        // Lookup is by id, not position, so an update for a feed not in items is ignored.
        val index = items.indexOfFirst { it.id == feedId }
        if (index < 0) return
        items[index] = update(items[index])
        render()
    }

    /** A like-only snapshot changes just the like state of the interactions already shown. */
    private fun applyInteractions(snapshot: TeacherFeedInteractions, likeOnly: Boolean) {
        // Snapshots for another TeacherFeedContext are ignored.
        if (!::query.isInitialized || snapshot.context != query.context) return
        updateItem(snapshot.feedId) {
            it.copy(interactions = if (likeOnly) it.interactions.withLikeState(snapshot) else snapshot)
        }
    }

    private fun applyCommentChange(change: FeedCommentChange) {
        if (change.context != query.context) return
        // The change itself says whether to add or remove: onCommentAdded passes the comment,
        // onCommentDeleted passes null.
        updateItem(change.feedId) { it.copy(interactions = change.applyTo(it.interactions)) }
    }

    override fun onLikeSaved(feedId: String, context: TeacherFeedContext, isLiked: Boolean) {
        if (context != query.context) return
        // The like is applied locally under myLikeName instead of reloading the feed.
        updateItem(feedId) { it.copy(interactions = it.interactions.withLocalLike(isLiked, myLikeName())) }
    }

    override fun onCommentAdded(feedId: String, context: TeacherFeedContext, comment: Comment) {
        applyCommentChange(FeedCommentChange(feedId, context, comment.id, comment))
    }

    override fun onCommentDeleted(feedId: String, context: TeacherFeedContext, commentId: String) {
        applyCommentChange(FeedCommentChange(feedId, context, commentId, null))
    }

    override fun onCommentSubmissionResult(context: TeacherFeedContext, success: Boolean) {
        if (context != query.context) return
        val inputLayout = viewBinding?.inputLayoutTeacher ?: return
        // A failed submission leaves the input open with its text.
        if (inputLayout.finishSubmission(success) && success) {
            hideSoftInput()
            inputLayout.visibility = View.GONE
        }
    }

    override fun onInteractionError(context: TeacherFeedContext) {
        if (context == query.context) {
            ToastUtils.toast(getString(R.string.request_fail_and_try_again))
        }
    }

    /** The new like state is the inverse of the item's current interactions. */
    override fun onActionLikeClick(position: Int, isLiked: Boolean) {
        val item = items.getOrNull(position) ?: return
        // The row's isLiked is not used; the item in items, kept current by updateItem, decides.
        presenter.setLike(query, item, !item.interactions.isLiked, myLikeName())
    }

    override fun onActionCommentClick(view: View, position: Int) {
        val item = items.getOrNull(position) ?: return
        // Targets the feed itself; onCommentClick targets one comment and its author.
        viewBinding?.inputLayoutTeacher?.selectTarget(item.id)
        showKeyboard()
    }

    override fun onActionShareClick(view: View, position: Int) = Unit

    /** Tapping one's own comment offers to delete it; any other comment becomes the reply target. */
    override fun onCommentClick(view: View, itemPosition: Int, commPosition: Int) {
        val item = items.getOrNull(itemPosition) ?: return
        val comment = item.interactions.comments.getOrNull(commPosition) ?: return
        // The context is taken now and checked again when the dialog is confirmed, so a delete
        // only goes out for the same context.
        val feedContext = query.context
        // Ownership comes from myCommentIds in the item's interactions, not from the author's
        // name.
        if (item.interactions.myCommentIds.contains(comment.id)) {
            context?.let {
                DialogUtil.showDeleteCommentDialog(it) {
                    if (feedContext == query.context) presenter.deleteComment(item.id, feedContext, comment.id)
                }
            }
        } else {
            viewBinding?.inputLayoutTeacher?.selectTarget(item.id, comment.id, comment.creatorName)
            showKeyboard()
        }
    }

    override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) = Unit

    override fun onKeyboardStateChanged(isShown: Boolean) {
        // Pull-to-refresh is off while the keyboard is up; once the keyboard hides, the input bar
        // hides too.
        viewBinding?.refreshTeacher?.setEnableRefresh(!isShown)
        if (!isShown) viewBinding?.inputLayoutTeacher?.visibility = View.GONE
    }

    override fun onActionSendClick(commentContent: String) {
        // The text sent is the submission's, not commentContent; a null submission sends nothing.
        val submission = viewBinding?.inputLayoutTeacher?.beginSubmission() ?: return
        presenter.addComment(
            submission.target.feedId, query.context, submission.text, submission.target.receiverId
        )
    }

    private fun showKeyboard() {
        val inputLayout = viewBinding?.inputLayoutTeacher ?: return
        // A banned guardian never gets the keyboard.
        if (inputLayout.isBanned) return
        inputLayout.visibility = View.VISIBLE
        inputLayout.editText.requestFocus()
        // The IME request is posted so it runs after the bar's visibility change and focus request
        // have been handled.
        inputLayout.editText.post {
            ViewCompat.getWindowInsetsController(inputLayout.editText)?.show(WindowInsetsCompat.Type.ime())
        }
    }

    private fun hideSoftInput() {
        val editText = viewBinding?.inputLayoutTeacher?.editText ?: return
        ViewCompat.getWindowInsetsController(editText)?.hide(WindowInsetsCompat.Type.ime())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        // Events that arrive before query is built are ignored, since every branch compares
        // against its context.
        if (!::query.isInitialized) return
        when (event.msg) {
            // Likes and comments made on other screens
            CommonEvent.TeacherFeedInteractionsUpdated -> event.data?.let { interactionUpdates.receive(it) }
            // A teacher activity was read on its detail screen
            CommonEvent.TeacherFeedRead -> {
                val read = event.data as? TeacherFeedRead ?: return
                if (read.context != query.context) return
                updateItem(read.feedId) { it.copy(readStatus = TeacherActivityReadStatus.READ) }
                // Reading one feed changes the class's unread count, so the first page asks for it
                // again.
                if (isFirstPage) presenter.requestRemindCount(getChildId(), getClazzId())
            }
            // Photos or videos of a teacher activity were put into or taken out of the book
            CommonEvent.RefreshTeacherItem -> {
                // The data is an untyped map; a different context, or a missing or mistyped feedId
                // or isCollected, drops the event.
                val map = event.data as? Map<*, *> ?: return
                if (map["context"] != query.context) return
                val feedId = map["feedId"] as? String ?: return
                val isCollected = map["isCollected"] as? Boolean ?: return
                updateItem(feedId) { it.copy(isCollected = isCollected) }
            }
        }
    }

    override fun onDestroyView() {
        // The binding goes with the view, while the presenter and RxBus stay attached until
        // onDestroy.
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        presenter.detachView(this)
    }

    companion object {
        private const val EXTRA_TERM_ID = "termId"
        private const val EXTRA_COLLECTED = "isCollected"
        private const val EXTRA_FIRST_PAGE = "isFirstPage"

        /**
         * The collected flag is always stored, so a fragment made here passes a non-null value to
         * the query.
         */
        fun newInstance(termId: String?, isCollected: Boolean, isFirstPage: Boolean): TeacherFragment {
            return TeacherFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TERM_ID, termId)
                    putBoolean(EXTRA_COLLECTED, isCollected)
                    putBoolean(EXTRA_FIRST_PAGE, isFirstPage)
                }
            }
        }
    }
}
