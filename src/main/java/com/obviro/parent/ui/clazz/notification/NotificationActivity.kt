/*
 * Shows a paged list of board posts, either notifications or shares as chosen by an intent extra,
 * and fetches each page through the presenter. onCreate reads the flag, sets up the views,
 * listeners and RxBus registration, then asks for the first page. The presenter calls back into
 * setData after a refresh, addItemsOnFoot after a later page, onLoadFinish for the empty or
 * offline states, and dismissLoading. notificationList is the shared state: its size and last
 * cursor drive the next request, and an RxBus event rewrites single entries in place.
 * isLoadingMore stops the scroll listener from sending duplicate page requests until a load ends.
 */
package com.obviro.parent.ui.clazz.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.api.BoardsQuery
import com.obviro.library.base.ListResult
import com.obviro.library.base.ListResult.NORMAL
import com.obviro.library.base.ListResult.NO_DATA
import com.obviro.library.base.ListResult.NO_INTERNET
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityNotificationBinding
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class NotificationActivity : BaseActivity(), NotificationContract.View {
    private lateinit var viewBinding: ActivityNotificationBinding
    private var notificationAdapter: NotificationAdapter? = null
    /**
     * Built lazily, so the presenter first exists when initView attaches the view.
     */
    private val presenter by lazy { NotificationPresenter(NotificationModel) }
    /**
     * Set when the scroll listener starts a page load. addItemsOnFoot or dismissLoading clears it,
     * and until then further scroll events send no request.
     */
    private var isLoadingMore: Boolean = false
    /**
     * setData replaces this list on a refresh and addItemsOnFoot appends to it. Its last edge's
     * cursor marks where the next page starts.
     */
    private var notificationList = arrayListOf<BoardsQuery.Edge>()
    /**
     * Read once in onCreate. It picks the toolbar title and the adapter mode, and goes with every
     * request.
     */
    private var isShare: Boolean = false

    private val finishNotification: SquareImageView
        get() = viewBinding.finishNotification
    private val itemsNotification: RecyclerView
        get() = viewBinding.itemsNotification
    private val layoutNoFeedNotification: TextView
        get() = viewBinding.layoutNoFeedNotification
    private val refreshNotification: SmartRefreshLayout
        get() = viewBinding.refreshNotification
    private val stubNoInternet: LinearLayout
        get() = viewBinding.stubNoInternet.root
    private val teacherNotificationLoading: ProgressBar
        get() = viewBinding.teacherNotificationLoading
    private val toolbarTitleNotification: TextView
        get() = viewBinding.toolbarTitleNotification
    private val reloadData: TextView
        get() = viewBinding.stubNoInternet.reloadData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Must be read before initView, because the title and the adapter depend on it. A missing
        // extra means the notification list.
        isShare = intent.getBooleanExtra(KEY_SHARE, false)
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        presenter.attachView(this)
        RxBus.get().register(this)
        val stringId: Int = if (isShare) R.string.share else R.string.notification
        toolbarTitleNotification.text = getString(stringId)

        notificationAdapter = NotificationAdapter(this, isShare)
        itemsNotification?.adapter = notificationAdapter
        itemsNotification?.layoutManager = LinearLayoutManager(this)
        refreshNotification?.setRefreshHeader(
            ClassicsHeader(this).setEnableLastTime(false)
        )
        refreshNotification?.setRefreshFooter(LoadMoreFooter(this).apply {
            setAnimatingColor(ContextCompat.getColor(context, R.color.colorAccent))
        })
        itemsNotification?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (itemsNotification == null || itemsNotification.layoutManager == null)
                    return
                // For example, with 20 items a last visible position of 15 gives 15 + 5 = 20 >=
                // 20, so a page loads. Position 14 gives 19 and does not.
                val lastVisibleItem =
                    (itemsNotification.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (notificationAdapter != null) {
                    // Load the next page once the last visible item is five or fewer from the end
                    if (notificationAdapter!!.currentItems.isNotEmpty() && lastVisibleItem + 5 >= notificationAdapter!!.itemCount) {
                        // This is the LoadMoreFooter set in initView. Its hasMore flag comes from
                        // the latest setData or addItemsOnFoot.
                        val footer = refreshNotification?.refreshFooter as LoadMoreFooter
                        // Skip while a page is in flight or when the last response reported no
                        // more pages. The flag is cleared when the load ends.
                        if (!isLoadingMore && footer.hasMore) {
                            isLoadingMore = true
                            loadFeeds(false)
                        }
                    }
                }
            }
        })
    }

    private fun initListener() {
        finishNotification?.setOnClickListener { finish() }
        // The retry button hides the no-internet view by passing NORMAL, shows the spinner, then
        // fetches the first page again.
        reloadData?.setOnClickListener {
            onLoadFinish(NORMAL)
            showLoading()
            initData()
        }
        // Pull-down starts again from the first page. Pull-up loads the next page, a second route
        // alongside the scroll listener.
        refreshNotification.setOnRefreshListener { loadFeeds(true) }
        refreshNotification.setOnLoadmoreListener { loadFeeds(false) }
    }

    private fun initData() {
        loadFeeds(true)
    }

    private fun loadFeeds(isRefresh: Boolean) {
        // With no network nothing reaches the presenter. Any spinner stops and the no-internet
        // view shows instead.
        if (!NetworkUtil.isNetworkAvailable()) {
            dismissLoading()
            onLoadFinish(NO_INTERNET)
            return
        }
        // The view is attached again on each request, as well as in initView.
        presenter.attachView(this)
        if (isRefresh) {
            // A refresh passes a null cursor so the list starts from the beginning. The current
            // list size is still passed.
            presenter.requestNotifications(
                null, notificationList.size,
                isRefresh, isShare, studentId, childId
            )
        } else {
            // The next page starts after the last loaded edge's cursor. An empty list falls back
            // to null, the same start as a refresh.
            presenter.requestNotifications(
                if (notificationList.size == 0) null else notificationList[notificationList.size - 1].cursor(),
                notificationList.size,
                isRefresh,
                isShare,
                studentId,
                childId
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching and unregistering stop the presenter and the bus from calling back into a
        // destroyed activity.
        presenter.detachView(this)
        RxBus.get().unRegister(this)
    }

    /**
     * Runs on the main thread because it changes the list and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        if (event.msg == CommonEvent.RefreshBoardList) {
            // A RefreshBoardList event is expected to carry the post id as a String.
            val id = event.data as String
            notificationList.forEachIndexed { index, edge ->
                if (edge.node()?.id() == id) {
                    edge.node()?.let {
                        // Rebuilds the matching node with every field copied, except the value
                        // between files and tag, which is set to true.
                        val node = BoardsQuery.Node(
                            it.__typename(),
                            it.linkUrl(),
                            it.linkTitle(),
                            it.linkImageUrl(),
                            it.content(),
                            it.createdAt(),
                            it.creator(),
                            it.id(),
                            it.medias(),
                            it.files(),
                            true,
                            it.tag(),
                            it.title(),
                            it.type()
                        )
                        // The edge keeps its typename and cursor, so paging after this row is
                        // unchanged. Only this row is redrawn.
                        notificationList[index] = BoardsQuery.Edge(edge.__typename(), edge.cursor(), node)
                        notificationAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun showLoading() {
        teacherNotificationLoading.visibility = View.VISIBLE
        refreshNotification?.autoRefresh(Int.MAX_VALUE)
    }

    override fun dismissLoading() {
        teacherNotificationLoading.visibility = View.GONE
        // Clearing the flag here means a failed page load does not block later scroll loads.
        isLoadingMore = false
        refreshNotification?.finishRefresh()
        refreshNotification?.finishLoadmore()
    }

    override fun onLoadMore(loading: Boolean) {
        refreshNotification?.finishLoadmore()
    }

    override fun setData(data: ArrayList<BoardsQuery.Edge>, hasMore: Boolean) {
        (refreshNotification?.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore
        // After 100 ms the list scrolls to the top, unless the first item is already visible, so
        // refreshed results show from the start.
        itemsNotification.postDelayed({
            if ((itemsNotification?.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition() == 0)
                return@postDelayed
            itemsNotification.smoothScrollToPosition(0)
        }, 100)
        // DiffCallback compares the adapter's current items with the new list, so only changed
        // rows update.
        notificationList = data
        notificationAdapter?.apply {
            setItems(data, NotificationAdapter.DiffCallback(currentItems, notificationList))
        }
    }

    override fun addItemsOnFoot(data: ArrayList<BoardsQuery.Edge>, hasMore: Boolean) {
        (refreshNotification?.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore
        // New rows go after the old end. For example, 20 items plus 10 new ones report positions
        // 20 to 29 as inserted.
        val start = notificationList.size
        notificationList.addAll(start, data)
        notificationAdapter?.apply {
            notifyItemRangeInserted(start, data.size)
        }
        isLoadingMore = false
    }

    override fun onLoadFinish(result: ListResult) {
        // Results that arrive after the activity starts closing are ignored.
        if (isFinishing || isDestroyed) return
        when (result) {
            NORMAL -> {
                layoutNoFeedNotification?.visibility = View.GONE
                stubNoInternet?.visibility = View.GONE
                refreshNotification?.visibility = View.VISIBLE
                itemsNotification.visibility = View.VISIBLE
            }

            NO_DATA -> {
                layoutNoFeedNotification?.visibility = View.VISIBLE
                stubNoInternet?.visibility = View.GONE
                refreshNotification?.visibility = View.VISIBLE
                itemsNotification.visibility = View.GONE
            }

            // NO_INTERNET leaves the list's own visibility as it was, and NO_PERMISSION changes
            // nothing.
            NO_INTERNET -> {
                layoutNoFeedNotification?.visibility = View.GONE
                stubNoInternet?.visibility = View.VISIBLE
                refreshNotification?.visibility = View.GONE
            }
            ListResult.NO_PERMISSION -> Unit
        }
    }

    companion object {
        /**
         * The same key is written by start and newIntent and read in onCreate.
         */
        private const val KEY_SHARE = "isShare"
        fun start(context: Context?, isShare: Boolean) {
            val intent = Intent(context, NotificationActivity::class.java)
            intent.putExtra(KEY_SHARE, isShare)
            context?.startActivity(intent)
        }

        /**
         * Builds the same intent as start but returns it, so the caller decides how to launch it.
         */
        fun newIntent(context: Context?, isShare: Boolean): Intent {
            val intent = Intent(context, NotificationActivity::class.java)
            intent.putExtra(KEY_SHARE, isShare)
            return intent
        }
    }
}
