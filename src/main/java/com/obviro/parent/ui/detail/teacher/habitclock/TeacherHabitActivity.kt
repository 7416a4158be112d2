/*
 * Shows one habit check-in feed, whose id arrives as the "id" intent extra, above a paged
 * two-column list of class check-in entries. onCreate attaches both presenters; initView then
 * builds the list, header view and refresh layout, and initData requests the detail.
 * setHabitDetail fills the header, records selfVisibleType and calls loadClazzGuardianClock, which
 * either asks for the first page of 10 or passes an empty list to setData. Later pages are
 * requested with the last item's cursor. Like and unlike go through the second presenter, which
 * reports back by position so the matching node is patched in place.
 */
package com.obviro.parent.ui.detail.teacher.habitclock

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.obviro.library.api.TeacherHabitFeedQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.fragment.DetailHabitFeedFragment
import com.obviro.library.api.fragment.HabitFeedFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.HabitClockSelfVisibleTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Image
import com.obviro.library.bean.Like
import com.obviro.library.bean.Wrapper
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.bean.GuardianHabitEdge
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityTeacherHabitBinding
import com.obviro.parent.databinding.ItemHeaderHabitDetailBinding
import com.obviro.parent.ui.common.PlayVideoActivity
import com.obviro.parent.ui.interactive.mvp.InteractiveContract
import com.obviro.parent.ui.interactive.mvp.InteractiveModel
import com.obviro.parent.ui.interactive.mvp.InteractivePresenter
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.descriptionDetail
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDate
import com.obviro.parent.widgets.ExpandableTextView
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class TeacherHabitActivity : BaseActivity(), HabitClockContract.View,
    InteractiveContract.View,HabitDetailAdapter.ActionLikeListener {

    private lateinit var viewBinding: ActivityTeacherHabitBinding

    /**
     * Each of these calls bind on the receiver at every access. They are used only on mHeaderView,
     * the inflated header layout.
     */
    private val View.clazz_join_count: TextView get() = ItemHeaderHabitDetailBinding.bind(this).clazzJoinCount
    private val View.habit_content: ExpandableTextView get() = ItemHeaderHabitDetailBinding.bind(this).habitContent
    private val View.habit_end_date: TextView get() = ItemHeaderHabitDetailBinding.bind(this).habitEndDate
    private val View.habit_images: RecyclerView get() = ItemHeaderHabitDetailBinding.bind(this).habitImages
    private val View.habit_my_avatar: ImageView get() = ItemHeaderHabitDetailBinding.bind(this).habitMyAvatar
    private val View.habit_my_clock: ConstraintLayout get() = ItemHeaderHabitDetailBinding.bind(this).habitMyClock
    private val View.habit_my_count: TextView get() = ItemHeaderHabitDetailBinding.bind(this).habitMyCount
    private val View.habit_self_visible_type: TextView get() = ItemHeaderHabitDetailBinding.bind(this).habitSelfVisibleType
    private val View.habit_send_info: TextView get() = ItemHeaderHabitDetailBinding.bind(this).habitSendInfo
    private val View.habit_target: TextView get() = ItemHeaderHabitDetailBinding.bind(this).habitTarget
    private val View.habit_title: EmojiAppCompatTextView get() = ItemHeaderHabitDetailBinding.bind(this).habitTitle
    private val View.iv_play_video: ImageView get() = ItemHeaderHabitDetailBinding.bind(this).ivPlayVideo
    private val View.iv_video_cover: ImageView get() = ItemHeaderHabitDetailBinding.bind(this).ivVideoCover
    private val View.tv_expand: TextView get() = ItemHeaderHabitDetailBinding.bind(this).tvExpand
    private val View.video_layout: FrameLayout get() = ItemHeaderHabitDetailBinding.bind(this).videoLayout

    companion object {
        /**
         * Shared by the staggered layout manager and the item decoration, so both agree on two
         * columns.
         */
        private val MAX_NUM_COLUMNS: Int = 2

        fun start(context: Context, id: String) {
            context.startActivity(newIntent(context, id))
        }

        /**
         * CLEAR_TOP removes any activities above an existing instance of this screen in the task.
         * The id is read back in onCreate.
         */
        fun newIntent(context: Context, id: String): Intent {
            val intent: Intent = Intent(context, TeacherHabitActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("id", id)
            return intent
        }
    }

    private val mPresenter: TeacherHabitPresenter by lazy { TeacherHabitPresenter(TeacherHabitModel()) }
    private val mInterPresenter: InteractivePresenter by lazy { InteractivePresenter(InteractiveModel) }
    /**
     * Stays unknown until setHabitDetail runs, so until then load-more finishes without sending a
     * request.
     */
    private var selfVisibleType =
        HabitClockSelfVisibleTypeEnum.`$UNKNOWN`
    /**
     * Set in onCreate before initView and initData, which both use it.
     */
    private lateinit var feedId: String

    /**
     * Each getter reads the binding again, so all of them need onCreate to have set viewBinding
     * first.
     */
    private val back_teacher_habit: SquareImageView get() = viewBinding.backTeacherHabit
    private val habit_days: TextView get() = viewBinding.habitDays
    private val habit_button: TextView get() = viewBinding.habitButton
    private val habit_detail_list: RecyclerView get() = viewBinding.habitDetailList
    private val habit_detail_loading: ProgressBar get() = viewBinding.habitDetailLoading
    private val habit_detail_refresh: SmartRefreshLayout get() = viewBinding.habitDetailRefresh
    private val habit_action: LinearLayout get() = viewBinding.habitAction
    private val stub_no_data: ViewStub get() = viewBinding.stubNoData
    private val stub_no_internet: ViewStub get() = viewBinding.stubNoInternet
    private val stub_no_permission: ViewStub get() = viewBinding.stubNoPermission
    /**
     * Holds the no-permission ViewStub itself; making it visible inflates it the first time.
     */
    private var defaultNoPermissionLayout: View? = null
    /**
     * Keeps the inflated no-internet view, so the stub is inflated only once and the reload
     * listener is set only once.
     */
    private var mStubNoNet: View? =null
    private lateinit var mAdapter: HabitDetailAdapter
    private lateinit var mHeaderView: View

    override var isWaiting: Boolean = false
    override var likeId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTeacherHabitBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot())

        // Both presenters are attached before initData, so the detail and like callbacks reach
        // this activity.
        mPresenter.attachView(this)
        mInterPresenter.attachView(this)
        feedId = intent.getStringExtra("id") ?: ""
        initView()
        initData()


    }

    private fun initView() {
        back_teacher_habit?.setOnClickListener { onBackPressed() }
        habit_detail_list?.layoutManager = StaggeredGridLayoutManager(MAX_NUM_COLUMNS, StaggeredGridLayoutManager.VERTICAL)
        habit_detail_list?.addItemDecoration(HabitWorkItemDecoration(MAX_NUM_COLUMNS))
        // Inflated with the list as parent to get its layout params, but not attached; the adapter
        // receives it as its header.
        mHeaderView = layoutInflater.inflate(R.layout.item_header_habit_detail,habit_detail_list,false)
        mAdapter = HabitDetailAdapter(this,mHeaderView,false)
        habit_detail_list?.adapter = mAdapter
        habit_detail_refresh?.setRefreshHeader(ClassicsHeader(this))
        habit_detail_refresh?.let {
            val footer = LoadMoreFooter(this)
            footer.setAnimatingColor(ContextCompat.getColor(this, R.color.colorAccent))
            habit_detail_refresh.setRefreshFooter(footer)
        }
        // A request is sent only when selfVisibleType is GUARDIAN_ALL, using the cursor of the
        // last current item to ask for the next 10 entries. Otherwise the footer is finished at
        // once.
        habit_detail_refresh?.setOnLoadmoreListener {
            if (selfVisibleType == HabitClockSelfVisibleTypeEnum.GUARDIAN_ALL) {
                val last: GuardianHabitEdge? = mAdapter.getCurrentItems().lastOrNull()
                val cursor:String? = last?.cursor
                mPresenter.queryClazzGuardianClock(feedId,getClazzId(),getChildId(), 10,cursor)
            } else {
                habit_detail_refresh?.finishLoadmore()
            }
        }
        mAdapter.setActionLikeListener(this)
    }

    private fun initData() {
        mPresenter.queryHabitDetail(feedId,getChildId())

    }
    @SuppressLint("SetTextI18n")
    private fun loadClazzGuardianClock() {
        // The first page uses a null cursor. For any other visibility, an empty list goes to
        // setData, which still puts the header row in place.
        if (selfVisibleType == HabitClockSelfVisibleTypeEnum.GUARDIAN_ALL){
            mPresenter.queryClazzGuardianClock(feedId,getClazzId(),getChildId(), 10,null)
        } else{
            setData(arrayListOf(),false)
        }
    }

    override fun setClazzCount(count: Int){
        // A count of zero or below shows the plain join text instead of a number.
        if(count <= 0){
            mHeaderView.clazz_join_count?.text =getString(R.string.clazz_join)
        } else{
            mHeaderView.clazz_join_count?.text =getString(R.string.habit_clazz_join_count,count)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setHabitDetail(feed: TeacherHabitFeedQuery.Feed) {
        // Both fragment levels must be present; if either is null, the header is left unchanged.
        val detailHabitFeedFragment: DetailHabitFeedFragment?=
            feed.metadata()?.fragments()?.detailHabitFeedFragment()
        detailHabitFeedFragment?.let {
            val habitFeedFragment: HabitFeedFragment? = it.fragments()?.habitFeedFragment()
            habitFeedFragment?.let {
                val isExpired: Boolean = detailHabitFeedFragment.fragments()!!.habitFeedFragment()!!.isExpired
                // 可见状态
                selfVisibleType = detailHabitFeedFragment.selfVisibleType()
                // GUARDIAN_SELF hides the class join count and shows the invisible flag. Every
                // other value shows the count and the visible flag.
                when (selfVisibleType) {
                    HabitClockSelfVisibleTypeEnum.GUARDIAN_SELF -> {
                        mHeaderView.clazz_join_count?.visibility = View.GONE
                        mHeaderView.habit_self_visible_type?.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_invisible_flag,
                            0, 0, 0
                        )
                        mHeaderView.habit_self_visible_type?.setText(getString(R.string.habit_invisible_flag))
                    }
                    else -> {
                        mHeaderView.clazz_join_count?.visibility = View.VISIBLE
                        mHeaderView.habit_self_visible_type?.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_visible_flag,
                            0, 0, 0
                        )
                        mHeaderView.habit_self_visible_type?.setText(getString(R.string.habit_visible_flag))
                    }
                }
                loadClazzGuardianClock()
                // 是否结束
                if (detailHabitFeedFragment.todayIsFinished() || (isExpired)) {
                    // Finished today or expired disables the bottom actions. The day text shows
                    // finishedCount when done and finishedCount plus one otherwise. With 5
                    // check-ins, a finished day reads day 5 and an open day reads day 6; an
                    // expired habit hides the day text entirely.
                    if (isExpired) {
                        habit_button?.text = getString(R.string.has_end)
                        habit_days?.visibility = View.GONE
                    } else {
                        habit_button?.text = getString(R.string.today_has_clock)
                    }
                    habit_days?.text = getString(R.string.day_index, habitFeedFragment.finishedCount())
                    habit_button?.isEnabled = false
                    habit_days?.isEnabled = false
                    habit_action?.isEnabled = false
                } else {
                    habit_days?.text = getString(R.string.day_index, habitFeedFragment.finishedCount()+ 1)
                    habit_button?.text = getString(R.string.go_habit_clock)
                }
                habit_action?.visibility = View.VISIBLE
                mHeaderView?.habit_title?.setText(habitFeedFragment.title())
                mHeaderView?.habit_content?.setText(habitFeedFragment.content())
                initExpandView()
                mHeaderView?.habit_target?.setText(getString(R.string.habit_target, habitFeedFragment.targetDays()))
                mHeaderView?.habit_end_date?.setText(getString(R.string.habit_end_date, detailHabitFeedFragment.endDate()))
                // Shows the creation date description and the teacher nickname, separated by a
                // tab.
                mHeaderView?.habit_send_info?.text =
                    (feed.createdAt()?.toDate()?.descriptionDetail().toString() + "\t"
                            + habitFeedFragment.teacher()?.nickname())
                val video: DetailHabitFeedFragment.Video? = detailHabitFeedFragment.video()
                // A video replaces the image strip: its cover is loaded, and tapping play opens
                // the player with the cover and video URLs.
                video?.let {
                    mHeaderView.video_layout?.visibility = View.VISIBLE
                    mHeaderView.habit_images?.visibility = View.GONE
                    val image: DetailHabitFeedFragment.Image1 = video.image()
                    mHeaderView.iv_video_cover?.loadUrl(
                        this,
                        image.url(),
                        4.0F,
                        null,
                        image.rotation().toFloat(),
                        true
                    )
                    mHeaderView.iv_play_video?.setClick {
                        PlayVideoActivity.actionStart(this, video.image().url(), video.url())
                    }
                }
                // Without a video, each image is copied into an Image with its size converted to
                // Int. The strip is shown only when at least one image exists.
                if (video == null) {
                    mHeaderView.video_layout?.visibility = View.GONE
                    var images = arrayListOf<Image>()
                    detailHabitFeedFragment.images()?.forEach {
                        images.add(Image(
                            it.id(),
                            it.url(),
                            it.rotation(),
                            false,
                            it.width().toInt(),
                            it.height().toInt()
                        ))
                    }
                    mHeaderView.habit_images?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    mHeaderView.habit_images?.adapter = HabitImageAdapter(this, images)
                    mHeaderView.habit_images?.visibility = if (images.size > 0) View.VISIBLE else View.GONE
                }

                // 宝贝打卡
                val childFragment by lazy { Gson().fromJson(getChildJson(), ChildFragment::class.java)!!}
                // childFragment is parsed lazily from the stored child JSON on its first read
                // here. A null parse result throws at that point because of the non-null
                // assertion.
                val childAvatar:String? = childFragment?.avatarUrl()
                mHeaderView.habit_my_avatar?.loadUrl(this, childAvatar, circleCrop = true)
                // Shows the child's name with this habit's finishedCount. Tapping the row opens
                // MyHabitActivity with the habit id.
                mHeaderView.habit_my_count?.setText(getString(R.string.my_habit_times,childFragment.name(),habitFeedFragment.finishedCount()))
                mHeaderView.habit_my_clock?.setClick {
                    MyHabitActivity.start(this,habitFeedFragment.id())
                }

                // Opens the editor only while today is unfinished, passing the habit as JSON,
                // check type 0 and the feed's visible type.
                habit_action?.setClick {
                    if (!detailHabitFeedFragment.todayIsFinished()) {
                        PublishActivity.editFeed(this, habitFeedFragment.id(), FeedTypeEnum.HABIT_CLOCK, null, Gson().toJson(habitFeedFragment), 0, feed.visibleType(), false)
                    }
                }

            }
        }
    }

    private fun initExpandView() {

        // Posting defers the check until after the header's pending layout, so canExpand is asked
        // once the content set above is laid out. Long text is collapsed and the expand label is
        // shown.
        mHeaderView.tv_expand?.post {
            if (mHeaderView.habit_content.canExpand()) {
                mHeaderView.habit_content.collapse()
                mHeaderView.tv_expand?.visibility = View.VISIBLE
            } else {
                mHeaderView.tv_expand?.visibility = View.GONE
            }
        }
        // Expanding works one way only: the label hides after use, and there is no collapse action
        // here.
        mHeaderView.tv_expand?.setClick {
            if (!mHeaderView.habit_content.isExpanded) {
                mHeaderView.habit_content.expand()
            }
            mHeaderView.tv_expand?.visibility = View.GONE
        }
    }

    override fun showLoading() {
        habit_detail_loading ?: return
        habit_detail_loading.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        habit_detail_loading?.visibility = View.GONE
        // Also ends any pull-to-refresh in progress.
        habit_detail_refresh?.finishRefresh()
    }

    override fun onLoadMore(loading: Boolean) {
        habit_detail_refresh?.finishLoadmore()
    }

    override fun setData(data: ArrayList<GuardianHabitEdge>,hasMore: Boolean) {
        // A header row is always inserted at index 0, so 3 entries become 4. An empty list first
        // gets one copy, so it ends with two rows with the same values.
        val headItem = GuardianHabitEdge("", null, selfVisibleType == HabitClockSelfVisibleTypeEnum.GUARDIAN_SELF)
        if (data.isEmpty()) {
            data.add(headItem)
        }
        data.add(0, headItem)

        val old = mAdapter.getCurrentItems()
        // Diffs against the current items, then tells the footer whether more pages exist.
        mAdapter.setItems(data,HabitDetailAdapter.DiffCallback(old,data))
        (habit_detail_refresh?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
    }

    override fun addItemsOnFoot(data: ArrayList<GuardianHabitEdge>,hasMore:Boolean) {
        // Appends a page after the existing rows, updates hasMore on the footer and ends the
        // load-more spinner.
        mAdapter.addItemsOnFeet(data)
        (habit_detail_refresh?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
        habit_detail_refresh?.finishLoadmore()
    }

    override fun onLoadFinish(result: ListResult) {
        // Switches between the list and the empty, offline and no-permission views.
        when (result) {
            ListResult.NORMAL -> {
                habit_detail_refresh?.visibility = View.VISIBLE
                mStubNoNet?.visibility =View.GONE
            }
            ListResult.NO_DATA -> {
                habit_detail_refresh?.visibility = View.GONE
                // NO_DATA also posts RefreshEducationList on RxBus for other listeners.
                stub_no_data.inflate()
                mStubNoNet?.visibility =View.GONE
                RxBus.get().post(CommonEvent(CommonEvent.RefreshEducationList))
            }
            ListResult.NO_INTERNET -> {
                habit_detail_refresh?.visibility = View.GONE
                // Inflated only on the first offline result; its reload button reruns the detail
                // query.
                if (mStubNoNet == null) {
                    mStubNoNet = stub_no_internet?.inflate()
                    mStubNoNet?.findViewById<TextView>(R.id.reload_data)?.setClick {
                        initData()
                    }
                }
                mStubNoNet?.visibility =View.VISIBLE
            }
            ListResult.NO_PERMISSION -> {
                // Points at the stub the first time; making a ViewStub visible inflates it.
                defaultNoPermissionLayout ?: run {
                    defaultNoPermissionLayout = stub_no_permission
                }
                defaultNoPermissionLayout?.visibility =View.VISIBLE
                habit_detail_refresh?.visibility = View.GONE
            }
        }
    }

    override fun onActionLikeClick(isLiked: Boolean, position: Int) {
        // position indexes the adapter's current items, header rows included. A liked entry is
        // unliked by its likeId; otherwise it is liked by its node id for the current child.
        if (isLiked) mInterPresenter.disLikeInList(mAdapter.getCurrentItems()[position].node?.like?.likeId ?: "",position) else
            mInterPresenter.likeInList(mAdapter.getCurrentItems()[position].node?.id?: "",position,getChildId())
    }

    /**
     * On success, the node is updated in place: it is marked liked, given the new like id and has
     * the like appended. Only that row is then rebound, with the position as payload. Without
     * data, the error code is toasted.
     */
    override fun onLikedInList(position: Int, result: Wrapper<Like>?) {
        val data = result?.data
        if (data != null) {
            val node=mAdapter.getCurrentItems()[position].node
            node?.like?.isLiked = true
            node?.like?.likeId = data.id
            node?.likedList?.add(data)
            mAdapter.notifyItemChanged(position,position)
        } else {
            toast(result?.let { it.errorCode })
        }

    }

    /**
     * Only a true result clears the like and removes the first like whose creator is the current
     * userId. Anything else shows the error code.
     */
    override fun onDisLikedInList(position: Int, result: Wrapper<Boolean>) {
        val wrapperData = result.data
        if (wrapperData == true) {
            val node=mAdapter.getCurrentItems()[position].node
            node?.like?.isLiked = false
            node?.like?.likeId = null
            node?.likedList?.firstOrNull{ it.creatorId == userId}?.let { node?.likedList?.remove(it) }
            mAdapter.notifyItemChanged(position,position)
        } else {
            toast(result.errorCode)
        }
    }

    override fun onDestroy() {
        // Stops audio playback and detaches both presenters when the screen is destroyed.
        super.onDestroy()
        IAudioManager.stopPlay()
        mPresenter.detachView(this)
        mInterPresenter.detachView(this)
    }

}
