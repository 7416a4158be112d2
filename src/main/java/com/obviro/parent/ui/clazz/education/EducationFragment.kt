/*
 * Shows one page of education feeds in a pull-to-refresh list that loads more pages as it scrolls;
 * a boolean argument chooses between finished and unfinished feeds. onActivityCreated reads that
 * flag, attaches the presenter and the event bus, builds the list and starts a first refresh.
 * loadFeeds picks a presenter call from the network state, the flag and whether the load is a
 * refresh or a next page; a next page passes the cursor of the last loaded edge. The View
 * overrides (setData, addItemsOnFoot, onLoadMore, dismissLoading, onLoadFinish) update the list
 * and its empty states. The scroll listener and those callbacks share isLoadingMore and the
 * footer's hasMore value, which keep paging to one request at a time.
 */
package com.obviro.parent.ui.clazz.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.api.CoEducationFeedsQuery
import com.obviro.library.base.ListResult
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.NetworkUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.databinding.FragmentEducationBinding
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class EducationFragment : BaseFragment(), CoEducationContract.View {

    /**
     * Receives the count given to setUnexpiredUnfinishedCount, so the host can show it as an
     * unread number.
     */
    interface EducationUnreadListener {
        fun setUnread(unread: Int)
    }

    /**
     * Created on first use, which is attachView in onActivityCreated; the same instance is
     * attached again in onViewStateRestored and detached in onDestroy.
     */
    private val presenter by lazy {
        EducationPresenter(EducationModel)
    }

    /**
     * Which feed this page shows. It is read from the arguments in onActivityCreated, so it stays
     * false until then and for fragments created without prepare.
     */
    private var finished: Boolean = false
    private var educationsAdapter: EducationsAdapter? = null
    private var isLoadingMore = false
    /**
     * Loaded edges in display order; the cursor of the last one is where the next page starts.
     * setData replaces it with the list it receives, and addItemsOnFoot appends to it.
     */
    private var educationList = arrayListOf<CoEducationFeedsQuery.Edge>()

    private var listener: EducationUnreadListener? = null

    /**
     * Set in onCreateView and cleared in onDestroyView. Every view getter below reads through it,
     * so once the view is gone they return null and their ?. calls do nothing.
     */
    private var _viewBinding: FragmentEducationBinding? = null

    private val viewBinding: FragmentEducationBinding? get() = _viewBinding
    private val educationsRecyclerView: RecyclerView? get() = viewBinding?.educationsList
    private val educationsLoadingBar: ProgressBar? get() = viewBinding?.educationsLoading
    private val refreshLayout: SmartRefreshLayout? get() = viewBinding?.refreshEducation

    private val stubNoDataView: ViewStub? get() = viewBinding?.stubNoData
    private val stubNoInternetView: ViewStub? get() = viewBinding?.stubNoInternet
    /**
     * Inflated from the stubs the first time onLoadFinish needs them, then reused, because a
     * ViewStub can be inflated only once.
     */
    private var noDataView: View? = null
    private var noInternetView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEducationBinding.inflate(inflater, container, false)
        _viewBinding = binding
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The flag must be read before initView, which passes it to the adapter, and before
        // initData, which branches on it.
        finished = arguments?.getBoolean(EXTRA_FINISHED) ?: false
        presenter.attachView(this)
        // Registers onMessageEvent; this is undone by unRegister in onDestroy.
        RxBus.get().register(this)
        // initView must run before initData, because the load callbacks use the adapter and footer
        // that it creates.
        initView()
        initListener()
        initData()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.attachView(this)
    }

    private fun initListener() {
        // Pulling down reloads from the first page; pulling up at the end asks for the next page.
        refreshLayout?.setOnRefreshListener {
            loadFeeds(true)
        }

        refreshLayout?.setOnLoadmoreListener {
            loadFeeds(false)
        }
    }

    fun setEducationListener(listener: EducationUnreadListener) {
        this.listener = listener
    }

    private fun initData() {
        loadFeeds(true)
    }

    private fun initView() {
        // Nothing is set up when the fragment has no context.
        context?.let {
            educationsAdapter = EducationsAdapter(finished, it)
            educationsRecyclerView?.adapter = educationsAdapter
            educationsRecyclerView?.layoutManager = LinearLayoutManager(it)
            refreshLayout?.setRefreshHeader(ClassicsHeader(it).setEnableLastTime(false))
            // The scroll listener and the data callbacks cast refreshFooter back to
            // LoadMoreFooter, so the footer must stay this type.
            refreshLayout?.setRefreshFooter(
                LoadMoreFooter(it).apply {
                    setAnimatingColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorAccent
                        )
                    )
                }
            )

            educationsRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager: RecyclerView.LayoutManager = educationsRecyclerView?.layoutManager ?: return
                    val lastVisibleItemPosition =
                        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Example: with 20 items the preload fires once the last visible index is 15
                    // or later, so a fling past that index still triggers it.
                    val lastPositionCount = educationsAdapter?.itemCount ?: return
                    // Preload the next page once the list is scrolled to 5 items before its end
                    if (educationsAdapter?.currentItems.isNullOrEmpty() || lastVisibleItemPosition + 5 < lastPositionCount) {
                        return
                    }
                    val loadMoreFooter: LoadMoreFooter = refreshLayout?.refreshFooter as LoadMoreFooter
                    // isLoadingMore blocks a second page request while one is running.
                    // The end of the load clears it.
                    if (!isLoadingMore && loadMoreFooter.hasMore) {
                        loadFeeds(false)
                    }

                }
            })

            refreshLayout?.setEnableLoadmore(true)
            refreshLayout?.setEnableRefresh(true)
        }
    }

    private fun loadFeeds(isRefresh: Boolean) {
        when {
            // With no network the presenter is not called; the no-internet view is shown instead.
            !NetworkUtil.isNetworkAvailable() -> {
                dismissLoading()
                onLoadFinish(ListResult.NO_INTERNET)
            }

            finished -> {
                when {
                    isRefresh -> {
                        presenter.queryFinishedEducations(getClazzId(), getChildId())
                    }
                    else -> {
                        // With nothing loaded, the finished feed has no cursor to continue from,
                        // so only the footer animation is stopped.
                        if (educationList.isEmpty()) {
                            refreshLayout?.finishLoadmore()
                            return
                        }
                        val start = educationList[educationList.size - 1].cursor()
                        presenter.queryMoreFinishedEducations(getClazzId(), getChildId(), start)
                        // Only next-page requests set this. dismissLoading, onLoadMore or
                        // addItemsOnFoot clear it.
                        isLoadingMore = true
                    }
                }
            }
            else -> {
                when {
                    isRefresh -> {
                        presenter.requestUnFinishedEducations(getClazzId(), getChildId(), false)
                    }

                    else -> {
                        // Unlike the finished branch, an empty list still sends a request here,
                        // with a null cursor.
                        val start = if (educationList.size == 0) {
                            null
                        } else {
                            educationList[educationList.size - 1].cursor()
                        }
                        presenter.loadMoreUnFinishedEducations(getClazzId(), getChildId(), start)
                        isLoadingMore = true
                    }

                }
            }
        }
    }

    override fun showLoading() {
        educationsLoadingBar?.visibility = View.VISIBLE
        refreshLayout?.autoRefresh(Int.MAX_VALUE)
    }

    override fun dismissLoading() {
        // Clears isLoadingMore as well as ending both the refresh and load-more animations, so any
        // finished request unblocks paging.
        isLoadingMore = false
        educationsLoadingBar?.visibility = View.GONE
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadmore()
    }

    override fun onLoadMore(loading: Boolean) {
        isLoadingMore = false
        refreshLayout?.finishLoadmore()
    }

    override fun setUnexpiredUnfinishedCount(count: Int) {
        listener?.setUnread(count)
    }

    override fun setData(data: ArrayList<CoEducationFeedsQuery.Edge>, hasMore: Boolean) {
        // hasMore is stored on the footer, where the scroll listener checks it before asking for
        // another page.
        val loadMoreFooter = refreshLayout?.refreshFooter as LoadMoreFooter?
        loadMoreFooter?.setHasMore(hasMore)

        // Runs 100 ms later, after the new items below are set. It scrolls back to the top unless
        // the first item is already the first one visible.
        educationsRecyclerView?.postDelayed({
            val layoutManager = educationsRecyclerView?.layoutManager as LinearLayoutManager?
            if (layoutManager?.findFirstVisibleItemPosition() != 0) {
                educationsRecyclerView?.smoothScrollToPosition(0)
            }
        }, 100)

        educationList = data
        educationsAdapter?.apply {
            // currentItems is read before setItems replaces it, so the diff compares the old rows
            // with the new list.
            setItems(data, EducationsAdapter.DiffCallback(currentItems, educationList))
        }

        // On the finished page every row is also marked changed, with its index as payload, so it
        // rebinds even when the diff finds it equal; with 3 items this calls
        // notifyItemChanged(0,0), (1,1) and (2,2).
        if (finished) {
            educationList.forEachIndexed { index, _ ->
                educationsAdapter?.notifyItemChanged(index, index)
            }
        }
    }

    override fun addItemsOnFoot(data: ArrayList<CoEducationFeedsQuery.Edge>, hasMore: Boolean) {
        val loadMoreFooter = refreshLayout?.refreshFooter as LoadMoreFooter?
        loadMoreFooter?.setHasMore(hasMore)

        // New items go after the old ones; with 10 loaded and 10 received, positions 10 to 19 are
        // reported as inserted.
        val insertStart = educationList.size
        educationList.addAll(insertStart, data)
        educationsAdapter?.notifyItemRangeInserted(insertStart, data.size)
        isLoadingMore = false
    }

    override fun onLoadFinish(result: ListResult) {
        // Returns early while the host activity is finishing or destroyed.
        activity?.apply {
            if (isFinishing) return
            if (isDestroyed) return
        }
        when(result) {
            ListResult.NORMAL -> {
                noDataView?.visibility = View.GONE
                refreshLayout?.visibility = View.VISIBLE
                noInternetView?.visibility = View.GONE
                educationsRecyclerView?.visibility = View.VISIBLE
            }

            ListResult.NO_DATA -> {
                // The texts depend on finished and are set only when the view is first inflated;
                // the flag does not change for this fragment.
                if (noDataView == null) {
                    noDataView = stubNoDataView?.inflate()
                    var titleRes = R.string.just_no_finished_content
                    var desRes = R.string.just_no_finished_des
                    if (!finished) {
                        titleRes = R.string.just_no_wait_finish_content
                        desRes = R.string.just_no_wait_finished_des
                    }
                    noDataView?.findViewById<TextView>(R.id.default_title)?.text = getString(titleRes)
                    noDataView?.findViewById<TextView>(R.id.default_des)?.text = getString(desRes)
                }
                noDataView?.visibility = View.VISIBLE
                noInternetView?.visibility = View.GONE
                // The refresh layout stays visible here, unlike in NO_INTERNET, so pull-to-refresh
                // still works on an empty list.
                refreshLayout?.visibility = View.VISIBLE
                educationsRecyclerView?.visibility = View.GONE
            }

            ListResult.NO_INTERNET -> {
                if (noInternetView == null) {
                    noInternetView = stubNoInternetView?.inflate()
                    // The reload button retries a full first-page load.
                    noInternetView?.findViewById<TextView>(R.id.reload_data)?.setClick {
                        loadFeeds(true)
                    }
                }
                noInternetView?.visibility = View.VISIBLE
                noDataView?.visibility = View.GONE
                refreshLayout?.visibility = View.GONE
            }
            // NO_PERMISSION leaves every view as it is.
            ListResult.NO_PERMISSION -> Unit
        }
    }

    /**
     * Handled on the main thread. Codes other than the four listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        // Event codes that require the list to be reloaded
        when (event.msg) {
            CommonEvent.RefreshTaskDetailData,
            CommonEvent.DeleteTaskBoxFeedsItem,
            CommonEvent.RefreshTaskBoxItemByPosition,
            CommonEvent.RefreshEducationList
                -> {
                loadFeeds(true)
            }
        }
    }

    override fun onDestroyView() {
        // Drops the binding and the inflated stub views with the view hierarchy, because the
        // fragment itself can outlive its view.
        _viewBinding = null
        noDataView = null
        noInternetView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        // Detaches the presenter only when the fragment itself is destroyed, not when only its
        // view is.
        presenter.detachView(this)
    }

    companion object {

        private const val EXTRA_FINISHED = "finished"

        /**
         * Builds the argument bundle read in onActivityCreated; EducationFragmentAdapter passes
         * true for every page except position 0.
         */
        fun prepare(finished: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_FINISHED, finished)
            return bundle
        }

    }
}
