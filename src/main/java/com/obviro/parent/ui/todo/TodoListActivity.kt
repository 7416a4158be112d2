package com.obviro.parent.ui.todo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.obviro.library.api.BacklogsQuery.Edge
import com.obviro.library.api.fragment.BacklogFragment
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.BacklogTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.GuardianClassHomeDataTrack
import com.obviro.library.bean.TrackCategory
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.TimeUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ActivityTodoBinding
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class TodoListActivity : BaseActivity(), TodoListContract.View {
    /**
     * Count from the presenter; setTodoEvent also lowers it locally, and it goes into each
     * tracking record.
     */
    private var todoCountNumber: Int = 0

    private var mDefaultNoInternetView: View? = null
    /**
     * Set to -1 while nothing has been tapped; onResume skips any value outside the current item
     * range.
     */
    private var mClickPosition = -1

    private lateinit var viewBinding: ActivityTodoBinding
    private lateinit var headerView: View
    private var noDataLayout: TextView? = null
    private var todoCount: TextView? = null
    private var mTodoAdapter: TodoListAdapter? = null
    /**
     * Rebuilt as a new list in each setData call, so DiffCallback compares the adapter's old items
     * against it.
     */
    private var todoList = ArrayList<Edge>()
    private var layoutManager: LinearLayoutManager? = null
    private var isLoadingMore = false

    private var enterTime: String? = null
    private var exitTime: String? = null
    private var exitType: ExitType? = null

    private val finishPage: SquareImageView
        get() = viewBinding.finishPage

    private val loading: ProgressBar
        get() = viewBinding.loading

    private val pageTitle: TextView
        get() = viewBinding.pageTitle

    private val stubNoInternetClazz: ViewStub
        get() = viewBinding.stubNoInternetClazz

    private val todoLayout: SmartRefreshLayout
        get() = viewBinding.todoLayout

    private val todoListView: RecyclerView
        get() = viewBinding.todoList

    /**
     * Sent with every first-page and load-more request; other backlog types are not asked for.
     */
    private val mValidBacklogTypes = arrayListOf(
        BacklogTypeEnum.GUARDIAN_EVALUATION,
        BacklogTypeEnum.ACTIVITY,
        BacklogTypeEnum.GUARDIAN_REMARK,
        BacklogTypeEnum.GROWTH_PLAN,
        BacklogTypeEnum.NOTICE,
        BacklogTypeEnum.SHARE,
        BacklogTypeEnum.TASK,
        BacklogTypeEnum.PHYSICAL_EXAMINATION,
        BacklogTypeEnum.ATTENDANCE
    )

    /**
     * Created on first use, which is attachView in onCreate.
     */
    private val mPresenter: TodoListPresenter by lazy {
        TodoListPresenter(TodoListModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTodoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Needed for onMessageEvent to receive CommonEvent; onDestroy unregisters it.
        RxBus.get().register(this)

        mPresenter.attachView(this)

        initView()
        initData()
        initListener()

        refreshData(0)
    }

    override fun onResume() {
        super.onResume()

        // 进入页面时间。
        enterTime = TimeUtils.getCurrentTime()

        val originsSize = mTodoAdapter?.currentItems?.size ?: 0
        // With 5 items and mClickPosition 3, item 3's backlog id is re-fetched; -1 is skipped.
        // mClickPosition is not cleared afterwards.
        if (mClickPosition in 0 until originsSize) {
            mTodoAdapter?.currentItems?.get(mClickPosition)?.node()?.fragments()?.backlogFragment()?.id()
                ?.let { id ->
                    mPresenter.getTodoEvent(id, mClickPosition)
                }
        }
    }

    private fun initView() {
        layoutManager = LinearLayoutManager(this)
        todoListView.layoutManager = layoutManager

        headerView = layoutInflater.inflate(R.layout.item_header_clazz_feed, todoLayout, false)
        todoCount = headerView.findViewById(R.id.todo_count)
        noDataLayout = headerView.findViewById(R.id.no_data_layout)

        mTodoAdapter = TodoListAdapter(this, headerView)
        todoListView.adapter = mTodoAdapter

        todoLayout.setRefreshHeader(ClassicsHeader(this).apply {
            // 不显示刷新时间
            setEnableLastTime(false)
        })

        //滑动到底端用来加载更多滑动时loadmore
        val loadMoreFooter = LoadMoreFooter(this)
        loadMoreFooter.setAnimatingColor(ContextCompat.getColor(loadMoreFooter.context, R.color.colorAccent))
        todoLayout.setRefreshFooter(loadMoreFooter)
    }

    private fun initData() {
        // Finds the student whose id equals getStudentId(). Because the call is let and not ?.let,
        // a missing student still runs the block and sets the title to null.
        val childJson: ChildFragment =
            Gson().fromJson(getChildJson(), ChildFragment::class.java)
        childJson.students()?.firstOrNull {
            it.id() == getStudentId()
        }.let { student ->
            pageTitle?.text = student?.clazz()?.name()
        }
    }

    private fun initListener() {
        finishPage?.setOnClickListener {
            onBackPressed()
        }
        todoLayout?.setOnRefreshListener {
            refreshData(0)
        }
        todoLayout?.setOnLoadmoreListener {
            // Any nonzero size makes refreshData take the cursor branch.
            val originsSize = mTodoAdapter?.currentItems?.size ?: 0
            refreshData(originsSize)
        }

        mTodoAdapter?.setClickCallback(object : BaseRecyclerListAdapter.ClickCallback<Edge> {
            override fun onItemClicked(position: Int, item: Edge) {
                val fragment = item.node()?.fragments()?.backlogFragment()
                // Only attendance items are confirmed on tap; other types change state elsewhere
                // and are picked up by the re-fetch in onResume.
                when (fragment?.originType()) {
                    // 如果是待考勤，则立即发送已读。
                    BacklogTypeEnum.ATTENDANCE -> {
                        mPresenter.confirmBacklog(fragment.id())
                    }
                    else -> {

                    }
                }
                mClickPosition = position
                // 浏览详情
                exitType = ExitType.UnreadDetail
                // A tap counts as leaving the page, so a record with UnreadDetail is sent.
                trackPageData()
            }
        })
    }

    private fun refreshData(originsSize: Int) {
        // The fourth argument is the adapter's current item count, placeholder included, with a
        // page size of 10.
        if (originsSize == 0) {
            val size = mTodoAdapter?.currentItems?.size ?: 0
            mPresenter.getTodoEvents(getClazzId(), getChildId(), 10, size, mValidBacklogTypes)
        } else {
            // With 11 items, load-more calls refreshData(11) and pages from item 10's cursor; a
            // null cursor sends no request.
            mTodoAdapter?.currentItems?.last()?.cursor()?.let { cursor ->
                mPresenter.getMoreEvents(getClazzId(), getChildId(), 10, cursor, mValidBacklogTypes)
            }
        }
    }

    override fun setTodoCount(count: Int) {
        todoCountNumber = count
        todoCount?.let {
            it.text = String.format(getString(R.string.todo_remind), todoCountNumber)
        }
    }

    override fun setData(data: ArrayList<Edge>, hasMore: Boolean) {
        // Stops the pull-to-refresh animation before the list is replaced.
        todoLayout?.finishRefresh()

        todoList = arrayListOf()
        // Placeholder with empty strings and a null node, matched to the header view the adapter
        // was built with.
        todoList.add(0, Edge("", "", null))
        todoList.addAll(data)
        mTodoAdapter?.let { adapter ->
            adapter.setItems(
                todoList,
                TodoListAdapter.DiffCallback(adapter.currentItems, todoList)
            )
        }

        (todoLayout?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
    }

    override fun setTodoEvent(todo: BacklogFragment, position: Int) {
        val originsSize = mTodoAdapter?.currentItems?.size ?: 0
        // Drops a stale result whose position is no longer in the list.
        if (originsSize <= position) return

        // 如果是已读状态，则不刷新页面。
        mTodoAdapter?.currentItems?.get(position)?.node()?.fragments()?.backlogFragment()?.let {
            // An unchanged finished state means the item is still pending, so the list stays as
            // is.
            if (it.isFinished() == todo.isFinished()) return
        }

        // Removes the item at the remembered tap position.
        mTodoAdapter?.removeAt(mClickPosition)
        // 刷新待办总数提醒。
        todoCount?.let {
            // Pre-decrement: a count of 5 shows and stores 4.
            it.text = String.format(getString(R.string.todo_remind), --todoCountNumber)
        }

        // Only the placeholder is left, so the empty state is shown.
        if (mTodoAdapter?.currentItems?.size == 1) {
            onLoadFinish(ListResult.NO_DATA)
        }
    }

    override fun addItemsOnFoot(data: ArrayList<Edge>, hasMore: Boolean) {
        // Appends the next page after the current items.
        mTodoAdapter?.addItemsOnFeet(data)
        (todoLayout?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)

        // Cleared when a page is appended.
        isLoadingMore = false
    }

    override fun onLoadFinish(result: ListResult) {
        // NORMAL and NO_DATA keep the list visible and differ only in the empty text; NO_INTERNET
        // hides the list and the count.
        when (result) {
            ListResult.NORMAL -> {
                todoLayout?.visibility = View.VISIBLE
                mDefaultNoInternetView?.visibility = View.GONE
                todoCount?.visibility = View.VISIBLE
                noDataLayout?.visibility = View.GONE
            }
            ListResult.NO_INTERNET -> {
                // A ViewStub can be inflated once, so the inflated view is kept and reused.
                if (mDefaultNoInternetView == null) {
                    mDefaultNoInternetView = stubNoInternetClazz.inflate()
                }
                mDefaultNoInternetView?.apply {
                    // The reload listener is set again each time this state is shown and requests
                    // the first page.
                    findViewById<TextView>(R.id.reload_data)?.setClick {
                        refreshData(0)
                    }
                }.also {
                    mDefaultNoInternetView?.visibility = View.VISIBLE
                    todoLayout?.visibility = View.GONE
                    todoCount?.visibility = View.GONE
                    noDataLayout?.visibility = View.GONE
                }
            }
            ListResult.NO_DATA -> {
                todoLayout?.visibility = View.VISIBLE
                mDefaultNoInternetView?.visibility = View.GONE
                todoCount?.visibility = View.VISIBLE
                noDataLayout?.visibility = View.VISIBLE
            }
            else -> {

            }
        }
    }

    override fun showLoading() {
        loading?.visibility = View.VISIBLE
    }

    override fun onLoadMore(loading: Boolean) {
        // Stops the load-more animation.
        todoLayout?.finishLoadmore()
    }

    override fun dismissLoading() {
        loading?.visibility = View.GONE
    }

    /**
     * Stamps the exit time and sends one record; unset times and exit type go out as empty
     * strings.
     */
    private fun trackPageData() {
        // 离开页面时间。
        exitTime = TimeUtils.getCurrentTime()

        val contents = ArrayList<GuardianClassHomeDataTrack.Contents>().apply {
            add(
                GuardianClassHomeDataTrack.Contents(
                    userId,
                    studentId,
                    todoCountNumber,
                    enterTime ?: "",
                    exitType?.type ?: "",
                    exitTime ?: ""
                )
            )
        }
        val guardianClassHomeDataTrack =
            GuardianClassHomeDataTrack(
                TrackType.GuardianClassHome.type,
                TrackCategory.Guardian.type,
                contents
            )
        // The record is turned into JSON and passed to TrackUtil.
        val trackData = Gson().toJson(guardianClassHomeDataTrack)
        TrackUtil.trackData(trackData)
    }

    /**
     * app进入后台，记录埋点数据。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        // Only the app-to-background message is handled; other messages are ignored.
        when (event.msg) {
            CommonEvent.AppToBackGround -> {
                exitType = ExitType.AppToBackground
                trackPageData()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracking runs after the default back handling.
        exitType = ExitType.PageBack
        trackPageData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        RxBus.get().unRegister(this)
        mPresenter.detachView(this)
    }

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, TodoListActivity::class.java))
        }

        /**
         * Returns the intent without starting it, for callers that launch it themselves.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, TodoListActivity::class.java)
        }
    }
}
