/*
 * Shows a guardian's own check-ins for one habit feed as a two-column staggered grid, with a
 * header view that describes the habit. onCreate binds the views, attaches the habit presenter and
 * the like presenter, and registers on RxBus. It then builds the list and asks for the habit
 * detail and a first page of ten check-ins. Presenter callbacks either fill the header or change
 * the adapter's current item list in place and notify the changed rows, so positions index that
 * list directly. setData always puts an empty entry at index 0, ahead of the real check-ins.
 * onDestroy detaches both presenters and unregisters from the bus.
 */
package com.obviro.parent.ui.detail.teacher.habitclock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.obviro.library.api.TeacherHabitFeedQuery
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Like
import com.obviro.library.bean.Wrapper
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.bean.GuardianHabitEdge
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityMyHabitBinding
import com.obviro.parent.ui.interactive.mvp.InteractiveContract
import com.obviro.parent.ui.interactive.mvp.InteractiveModel
import com.obviro.parent.ui.interactive.mvp.InteractivePresenter
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class MyHabitActivity : BaseActivity(), HabitClockContract.View,
    InteractiveContract.View, HabitDetailAdapter.ActionLikeListener {

    companion object {
        fun start(context: Context, id: String) {
            context.startActivity(newIntent(context, id))
        }

        /**
         * The feed id travels under the "id" extra, which onCreate reads back into feedId.
         */
        fun newIntent(context: Context, id: String): Intent {
            val intent = Intent(context, MyHabitActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }
    }

    /**
     * Both presenters are built lazily, on first use, when onCreate attaches this activity as
     * their view.
     */
    private val mPresenter by lazy {
        TeacherHabitPresenter(TeacherHabitModel())
    }
    private val mInterPresenter by lazy {
        InteractivePresenter(InteractiveModel)
    }

    private lateinit var feedId: String
    private lateinit var mAdapter: HabitDetailAdapter
    private lateinit var mHeaderView: View

    override var likeId: String? = null

    private val backMyHabit: SquareImageView get() = viewBinding.backMyHabit
    private val habitMyList: RecyclerView get() = viewBinding.habitMyList
    private val habitMyRefresh: SmartRefreshLayout get() = viewBinding.habitMyRefresh
    private val habitMyLoading: ProgressBar get() = viewBinding.habitMyLoading


    private lateinit var viewBinding: ActivityMyHabitBinding

    override var isWaiting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMyHabitBinding.inflate(layoutInflater)
        val view = viewBinding.root
        setContentView(view)
        mPresenter.attachView(this)
        mInterPresenter.attachView(this)
        // Paired with unRegister in onDestroy, so onMessageEvent only gets bus events while the
        // activity exists.
        RxBus.get().register(this)
        // A missing extra becomes an empty id, which is passed to every query as it is.
        feedId = intent.getStringExtra("id") ?: ""
        // initView must run before initData, because the presenter callbacks use mAdapter and
        // mHeaderView, which initView assigns.
        initView()
        initData()
    }

    private fun initView() {
        backMyHabit?.setOnClickListener {
            onBackPressed()
        }

        habitMyList?.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The header is inflated against the list for its layout params but not attached, since
        // the adapter is handed the view itself.
        mHeaderView = layoutInflater.inflate(R.layout.item_header_habit_my, habitMyList, false)
        mAdapter = HabitDetailAdapter(this, mHeaderView, true)
        habitMyList?.adapter = mAdapter
        habitMyList?.addItemDecoration(HabitWorkItemDecoration(2))

        habitMyRefresh?.setRefreshHeader(ClassicsHeader(this))
        habitMyRefresh?.setRefreshFooter(LoadMoreFooter(this).apply {
            setAnimatingColor(ContextCompat.getColor(context, R.color.colorAccent))
        })
        // Each next page starts after the cursor of the last item now in the adapter and asks for
        // 10 more.
        habitMyRefresh?.setOnLoadmoreListener {
            val items = mAdapter.getCurrentItems()
            val cursor = items[items.size - 1].cursor
            mPresenter.queryMyGuardianClock(
                feedId, getClazzId(),
                getChildId(), 10, cursor
            )
        }
        habitMyRefresh?.setOnRefreshListener {
        }
        mAdapter.setActionLikeListener(this)
    }

    private fun initData() {
        mPresenter.queryHabitDetail(feedId, getChildId())
        mPresenter.queryMyGuardianClock(feedId, getClazzId(), getChildId(), 10, null)
    }

    /**
     * Reloads one row by asking for the entry after the previous row's cursor. Position 0 has no
     * predecessor and position 1 follows only the header placeholder, so both send a null cursor.
     */
    private fun refreshItem(position: Int) {
        // For example, position 3 sends the cursor of item 2. The single entry that comes back is
        // written to row 3 in refreshMyGuardianClock.
        val cursor: String? = if (position <= 1) null else {
            mAdapter.getCurrentItems()[position - 1].cursor
        }
        mPresenter.queryOneMyGuardianClock(feedId, getClazzId(), getChildId(), cursor, position)
    }

    override fun setHabitDetail(feed: TeacherHabitFeedQuery.Feed) {
        val habitFeed = feed.metadata()?.fragments()?.detailHabitFeedFragment()
            ?.fragments()?.habitFeedFragment()

        // Header text is set through the inflated header view, not through the activity's binding.
        mHeaderView.habit_title?.text = habitFeed?.title()

        // An expired habit shows finished and target days only; an active one also shows remaining
        // days.
        val progress: String = if (habitFeed?.isExpired() == true) {
            getString(
                R.string.habit_publish_info_end,
                habitFeed.finishedCount(), habitFeed.targetDays()
            )
        } else {
            getString(
                R.string.habit_publish_info, habitFeed?.finishedCount(),
                habitFeed?.targetDays(),
                habitFeed?.remainderDays()
            )
        }
        // The formatted string is parsed as HTML, so markup inside the string resource is rendered
        // rather than shown as text.
        mHeaderView.habit_end_date?.text = Html.fromHtml(
            progress,
            Html.FROM_HTML_MODE_LEGACY
        )
        mHeaderView.setOnClickListener {
            // Without a feed id, the header click does nothing.
            val id = habitFeed?.id() ?: return@setOnClickListener
            TeacherHabitActivity.start(this, id)
        }
    }

    override fun refreshMyGuardianClock(data: GuardianHabitEdge, position: Int) {
        // A result for a position past the end of the list is dropped, for example after a full
        // reload left fewer rows.
        if (position < mAdapter.getCurrentItems().size) {
            mAdapter.getCurrentItems()[position] = data
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun showLoading() {
        habitMyLoading?.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        habitMyLoading?.visibility = View.GONE
        // This also ends a pull-to-refresh animation that may be running.
        habitMyRefresh?.finishRefresh()
    }

    override fun onLoadFinish(result: ListResult) {

    }

    override fun onLoadMore(loading: Boolean) {
        habitMyRefresh?.finishLoadmore()
    }

    override fun setClazzCount(count: Int) {
    }

    override fun setData(data: ArrayList<GuardianHabitEdge>, hasMore: Boolean) {
        // Emptiness is checked before the first entry is inserted. Three edges become four items,
        // and zero edges become two empty entries.
        val empty = data.isEmpty()
        // The passed list itself is changed, and it becomes the adapter's new content.
        data.add(0, GuardianHabitEdge("", null))
        if (empty) {
            data.add(GuardianHabitEdge("", null))
        }
        val old = mAdapter.getCurrentItems()
        // The old and new lists are diffed, so the adapter updates only the rows that changed.
        val diff = HabitDetailAdapter.DiffCallback(old, data)
        mAdapter.setItems(data, diff)
        val footer = habitMyRefresh?.refreshFooter as LoadMoreFooter?
        footer?.setHasMore(hasMore)
    }

    override fun addItemsOnFoot(data: ArrayList<GuardianHabitEdge>, hasMore: Boolean) {
        // Appended rows get no extra entries; the footer's hasMore flag is updated from the
        // presenter's result.
        mAdapter.addItemsOnFeet(data)
        habitMyRefresh?.finishLoadmore()
        val footer = habitMyRefresh?.refreshFooter as LoadMoreFooter?
        footer?.setHasMore(hasMore)
    }

    override fun onActionLikeClick(isLiked: Boolean, position: Int) {
        // A liked row is un-liked through its stored likeId, and an unliked row is liked through
        // its node id plus the child id. A missing id is sent as an empty string.
        if (isLiked) {
            val likeId = mAdapter.getCurrentItems()[position].node?.like?.likeId
            mInterPresenter.disLikeInList(likeId ?: "", position)
        } else {
            val id = mAdapter.getCurrentItems()[position].node?.id
            mInterPresenter.likeInList(id ?: "", position, getChildId())
        }
    }

    override fun onLikedInList(position: Int, result: Wrapper<Like>?) {
        val like = result?.data
        if (like != null) {
            // On success the row's state is changed in place: the flag is set, the new like id is
            // stored and the like is appended to likedList. Passing the position as payload lets
            // the adapter bind only part of the row.
            mAdapter.getCurrentItems()[position].node?.like?.isLiked = true
            mAdapter.getCurrentItems()[position].node?.like?.likeId = like.id
            mAdapter.getCurrentItems()[position].node?.likedList?.add(like)
            mAdapter.notifyItemChanged(position, position)
        } else {
            toast(result?.errorCode)
        }
    }

    override fun onDisLikedInList(position: Int, result: Wrapper<Boolean>) {
        if (result.data == true) {
            mAdapter.getCurrentItems()[position].node?.like?.isLiked = false
            mAdapter.getCurrentItems()[position].node?.like?.likeId = null
            // Only the first like created by the current userId is removed from likedList.
            val like = mAdapter.getCurrentItems()[position].node?.likedList
                ?.firstOrNull { it.creatorId == userId }
            if (like != null) {
                mAdapter.getCurrentItems()[position].node?.likedList
                    ?.remove(like)
            }
            mAdapter.notifyItemChanged(position, position)
        } else {
            toast(result.errorCode)
        }
    }

    /**
     * Delivered on the main thread, so refreshItem and the adapter are touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            // a single row needs reloading; data carries its position
            CommonEvent.RefreshMyHabitClockList -> {
                val position = event.data as Int
                refreshItem(position)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Any audio that is playing stops whenever the activity is no longer visible.
        IAudioManager.stopPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching both presenters here keeps their later callbacks from reaching a destroyed
        // view.
        mPresenter.detachView(this)
        mInterPresenter.detachView(this)
        RxBus.get().unRegister(this)
    }
}
