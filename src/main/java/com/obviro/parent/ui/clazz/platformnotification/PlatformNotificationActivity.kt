/*
 * Shows a paged list of platform notifications for the current studentId, with pull-to-refresh,
 * footer load-more and prefetch while scrolling. onCreate binds the views, attaches the presenter
 * and asks for the first page. The presenter answers through setData for a refresh or
 * addItemsOnFoot for a later page, and through dismissLoading and onLoadFinish, which switch
 * between the list, the empty text and the offline stub. notificationList holds the loaded edges,
 * and the cursor of its last edge is where the next page starts. isLoadingMore and the footer's
 * hasMore flag together decide whether a scroll may start a new page request.
 */
package com.obviro.parent.ui.clazz.platformnotification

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

import com.obviro.library.api.PlatformNotificationQuery.Edge
import com.obviro.library.base.ListResult
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityPlatformNotificationBinding
import com.obviro.parent.manager.PlatformNotificationManager
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class PlatformNotificationActivity : BaseActivity(), PlatformNotificationContract.View {

    private lateinit var viewBinding: ActivityPlatformNotificationBinding

    /**
     * Built lazily on first use, which is attachView in onCreate; onDestroy detaches the same
     * instance.
     */
    private val presenter by lazy {
        PlatformNotificationPresenter(PlatformNotificationModel)
    }
    private var notificationAdapter: PlatformNotificationAdapter? = null
    /**
     * setData replaces this list with the presenter's list, and addItemsOnFoot appends to it.
     */
    private var notificationList = arrayListOf<Edge>()
    /**
     * Set only by the scroll listener and cleared by dismissLoading and addItemsOnFoot, so a
     * finished page re-enables scroll prefetch.
     */
    private var isLoadingMore = false

    private val finishPlatformNotification: SquareImageView
        get() = viewBinding.finishPlatformNotification

    private val itemsPlatformNotification: RecyclerView
        get() = viewBinding.itemsPlatformNotification

    private val layoutNoFeedPlatformNotification: TextView
        get() = viewBinding.layoutNoFeedPlatformNotification

    private val refreshPlatformNotification: SmartRefreshLayout
        get() = viewBinding.refreshPlatformNotification

    private val stubNoInternet: LinearLayout
        get() = viewBinding.stubNoInternet.root

    private val teacherPlatformNotificationLoading: ProgressBar
        get() = viewBinding.teacherPlatformNotificationLoading

    private val reloadData: TextView
        get() = viewBinding.stubNoInternet.reloadData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPlatformNotificationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The view is attached before loadFeeds so presenter callbacks for the first request have
        // somewhere to go.
        presenter.attachView(this)
        initView()
        initListener()
        loadFeeds(isRefresh = true)
    }

    private fun initView() {
        // A tap with an id marks that notification read before anything else; WebActivity opens
        // only if the item also has a link.
        notificationAdapter = PlatformNotificationAdapter(this) {
            it?.id()?.let { it1 -> PlatformNotificationManager.remarkNotificationRead(it1) }
            it?.link()?.let { it1 -> WebActivity.start(it1, this, notificationId = it?.id()) }
        }
        itemsPlatformNotification.adapter = notificationAdapter
        itemsPlatformNotification.layoutManager = LinearLayoutManager(this)
        refreshPlatformNotification.setRefreshHeader(ClassicsHeader(this).setEnableLastTime(false))
        refreshPlatformNotification.setRefreshFooter(LoadMoreFooter(this).apply {
            setAnimatingColor(ContextCompat.getColor(context, R.color.colorAccent))
        })
        itemsPlatformNotification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With 20 items, a last visible position of 15 gives 20 >= 20 and triggers a load,
                // while position 14 gives 19 and does not.
                itemsPlatformNotification.layoutManager?.let {
                    // Prefetch the next page once the last visible item is five rows or fewer from the end
                    if (notificationAdapter?.currentItems?.isNotEmpty() == true && (it as LinearLayoutManager).findLastVisibleItemPosition()
                            .plus(5) >= notificationAdapter!!.itemCount
                    ) {
                        // The cast relies on initView having installed a LoadMoreFooter as the
                        // footer.
                        val footer = (refreshPlatformNotification.refreshFooter as LoadMoreFooter)
                        // The flag is cleared when a load ends, so at most one
                        // scroll-triggered page request runs at a time.
                        if (!isLoadingMore && footer.hasMore) {
                            isLoadingMore = true
                            loadFeeds(isRefresh = false)
                        }
                    }
                }
            }
        })
    }

    private fun initListener() {
        finishPlatformNotification.setOnClickListener { finish() }
        reloadData.setOnClickListener {
            // The offline stub is hidden and the list is restored before the spinner shows, so the
            // reload is visible.
            onLoadFinish(ListResult.NORMAL)
            showLoading()
            loadFeeds(isRefresh = true)
        }
        refreshPlatformNotification.setOnRefreshListener {
            loadFeeds(isRefresh = true)
        }
        // Footer-triggered loads call loadFeeds directly and do not set isLoadingMore.
        refreshPlatformNotification.setOnLoadmoreListener {
            loadFeeds(isRefresh = false)
        }
    }

    private fun loadFeeds(isRefresh: Boolean) {
        // Without a network no request is made; dismissLoading also clears isLoadingMore, so a
        // later scroll can retry.
        if (!NetworkUtil.isNetworkAvailable()) {
            dismissLoading()
            onLoadFinish(ListResult.NO_INTERNET)
            return
        }
        if (isRefresh)
            // A refresh passes a null afterId so the presenter starts from the first page, and it
            // passes the current count as originSize.
            presenter.requestPlatformNotifications(
                afterId = null,
                originSize = notificationList.size,
                isRefresh = isRefresh,
                studentId = studentId
            )
        else {
            var cur: String? = null
            // An empty list leaves the cursor null, which requests the same start as a refresh;
            // with 20 items the cursor comes from index 19.
            if (notificationList.size != 0)
                cur = notificationList[notificationList.size - 1].cursor()
            presenter.requestPlatformNotifications(
                afterId = cur,
                originSize = notificationList.size,
                isRefresh = isRefresh,
                studentId = studentId
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)
    }

    override fun showLoading() {
        teacherPlatformNotificationLoading.visibility = View.VISIBLE
        refreshPlatformNotification.autoRefresh(Integer.MAX_VALUE)
    }

    /**
     * Stops the spinner and both refresh and load-more animations; every path that ends a load
     * through here unlocks the scroll gate.
     */
    override fun dismissLoading() {
        isLoadingMore = false
        teacherPlatformNotificationLoading.visibility = View.GONE
        refreshPlatformNotification.finishRefresh()
        refreshPlatformNotification.finishLoadmore()
    }

    override fun onLoadMore(loading: Boolean) {
        // The loading argument is ignored; only the footer animation is stopped.
        refreshPlatformNotification.finishLoadmore()
    }

    override fun setData(data: ArrayList<Edge>, hasMore: Boolean) {
        (refreshPlatformNotification.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore
        // The list object passed in is kept, so later appends in addItemsOnFoot change that same
        // object.
        this.notificationList = data
        if (data.size > 0) {
            // The edge at index 0 supplies the date given to the manager; a missing node or date
            // passes an empty string.
            val lastNotification = notificationList[0].node()
            PlatformNotificationManager.refreshLastNotificationDate(
                lastNotification?.createdAt().orEmpty()
            )

        }
        notificationAdapter?.run {
            // DiffCallback compares the adapter's current items with the new list so that only
            // changed rows are redrawn.
            val callback = PlatformNotificationAdapter.DiffCallback(this.getCurrentItems(), notificationList)
            setItems(notificationList, callback)
        }
    }

    override fun addItemsOnFoot(data: ArrayList<Edge>, hasMore: Boolean) {
        (refreshPlatformNotification.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore
        // Edges whose node id is already loaded are dropped; if A and B are loaded and a page
        // brings A and C, only C is appended.
        val newItems = data.filter {
            notificationList.none { item -> it.node()?.id() == item.node()?.id() }
        }
        // The insert position is taken before addAll, so the range notified is exactly the
        // appended rows.
        val insertStart = notificationList.size
        notificationList.addAll(notificationList.size, newItems)
        notificationAdapter?.apply {
            notifyItemRangeInserted(insertStart, newItems.size)
        }
        isLoadingMore = false
    }

    override fun onLoadFinish(result: ListResult) {
        // Callbacks that arrive after the activity starts finishing change no views.
        if (isFinishing || isDestroyed) return
        when (result) {
            ListResult.NORMAL -> {
                layoutNoFeedPlatformNotification.visibility = View.GONE
                stubNoInternet.visibility = View.GONE
                refreshPlatformNotification.visibility = View.VISIBLE
                itemsPlatformNotification.visibility = View.VISIBLE
            }
            ListResult.NO_DATA -> {
                layoutNoFeedPlatformNotification.visibility = View.VISIBLE
                stubNoInternet.visibility = View.GONE
                refreshPlatformNotification.visibility = View.VISIBLE
                itemsPlatformNotification.visibility = View.GONE
            }
            // The recycler's own visibility is left as it was; hiding the refresh layout is enough
            // to hide it.
            ListResult.NO_INTERNET -> {
                layoutNoFeedPlatformNotification.visibility = View.GONE
                stubNoInternet.visibility = View.VISIBLE
                refreshPlatformNotification.visibility = View.GONE
            }
            else -> return
        }
    }

    companion object {
        /**
         * A null context means no activity is started.
         */
        fun start(context: Context?) {
            val intent = Intent(context, PlatformNotificationActivity::class.java)
            context?.startActivity(intent)
        }
        /**
         * Builds the same intent as start but returns it to the caller instead of launching it.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, PlatformNotificationActivity::class.java)
        }
    }
}
