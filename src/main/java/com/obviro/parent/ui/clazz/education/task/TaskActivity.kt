/*
 * Shows the detail page of one teacher task and the grid of submitted works under it. The task id
 * comes from the intent, and `loadData` asks `TaskPresenter` for the task. `setTask` fills the
 * header views and starts the first page of works, which comes back through `setData`. Later pages
 * arrive through `addItemsOnFoot`, prefetched by a scroll listener or requested from the footer.
 * Likes on works go through `InteractivePresenter` and return by adapter position. `onCreate`
 * attaches both presenters and registers on `RxBus` before the first request, and `onDestroy`
 * detaches and unregisters them; bus events can reload the task, close the page or drop a deleted
 * work from the grid.
 */
package com.obviro.parent.ui.clazz.education.task

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.obviro.library.api.FeedQuery
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.Like
import com.obviro.library.bean.Media
import com.obviro.library.bean.Wrapper
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.bean.GuardianTaskEdge
import com.obviro.parent.common.AnyDiffCallback
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityTaskBinding
import com.obviro.parent.ui.detail.child.CommonMediaAdapter
import com.obviro.parent.ui.interactive.mvp.InteractiveContract
import com.obviro.parent.ui.interactive.mvp.InteractiveModel
import com.obviro.parent.ui.interactive.mvp.InteractivePresenter
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.toTimeString
import com.obviro.parent.utils.transFormMediaList
import com.obviro.parent.widgets.ExpandableTextView
import com.obviro.parent.widgets.LoadMoreFooter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent

/**
 * Implements the task view contract, the like-click callback of `WorkShowAdapter` and the
 * interactive view contract. Every work position handed back by these callbacks indexes into
 * `workShowList`.
 */
@SuppressLint("SetTextI18n")
class TaskActivity : BaseActivity(), TaskContract.View, WorkShowAdapter.ActionLikeListener,
    InteractiveContract.View {

    override var isWaiting: Boolean = false
    /**
     * Read once from the intent in `initData`. While it is null, `loadData` and `loadWorks` send
     * no request, and the analytics page names in `onResume` and `onPause` end in the text "null".
     */
    private var teacherTaskFeedId: String? = null
    /**
     * Assigned in `onCreate` before any view property below is read; reading one of them earlier
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var viewBinding: ActivityTaskBinding

    /**
     * Each view property here is a getter that reads through `viewBinding` on every access, not a
     * stored field.
     */
    private val blankView: View
        get() = viewBinding.blankView

    private val finishTask: SquareImageView
        get() = viewBinding.finishTask

    private val homeworkContent: ExpandableTextView
        get() = viewBinding.homeworkContent

    private val homeworkExtraInfo: EmojiAppCompatTextView
        get() = viewBinding.homeworkExtraInfo

    private val homeworkLink: TextView
        get() = viewBinding.homeworkLink

    /**
     * `homeworkStylePage`, `linkCardLayout` and `stubNoInternet` are included layouts, so their
     * roots and children are reached through nested bindings.
     */
    private val homeworkStylePage: ConstraintLayout
        get() = viewBinding.homeworkStylePage.root

    private val homeworkTitle: EmojiAppCompatTextView
        get() = viewBinding.homeworkTitle

    private val homeworkType: TextView
        get() = viewBinding.homeworkType

    private val imageListHomework: RecyclerView
        get() = viewBinding.imageListHomework

    private val layoutFeed: NestedScrollView
        get() = viewBinding.layoutFeed

    private val layoutNoFinishTask: TextView
        get() = viewBinding.layoutNoFinishTask

    private val linkCardLayout: ConstraintLayout
        get() = viewBinding.linkCardLayout.root

    private val rlWorkShowList: SmartRefreshLayout
        get() = viewBinding.rlWorkShowList

    private val sendInfoHomework: TextView
        get() = viewBinding.sendInfoHomework

    private val stubNoData: ViewStub
        get() = viewBinding.stubNoData

    private val stubNoInternet: LinearLayout
        get() = viewBinding.stubNoInternet.root

    private val stubNoPermission: ViewStub
        get() = viewBinding.stubNoPermission

    private val taskPageTitle: TextView
        get() = viewBinding.taskPageTitle

    private val tvExpand: TextView
        get() = viewBinding.tvExpand

    private val tvGoFinishTask: TextView
        get() = viewBinding.tvGoFinishTask

    private val workShowRecyclerView: RecyclerView
        get() = viewBinding.workShowList

    private val workRequirement: TextView
        get() = viewBinding.workRequirement

    private val landLinkImage: ImageView
        get() =  viewBinding.linkCardLayout.landLinkImage

    private val landLinkText: EmojiAppCompatTextView
        get() = viewBinding.linkCardLayout.landLinkText

    private val reloadData: TextView
        get() = viewBinding.stubNoInternet.reloadData

    private val styleContent: TextView
        get() = viewBinding.homeworkStylePage.styleContent


    private val styleImg: ImageView
        get() = viewBinding.homeworkStylePage.styleImg

    /**
     * Backing list for the works grid. `setData` replaces it, `addItemsOnFoot` appends to it, and
     * its size is the offset for the next page.
     */
    private var workShowList: ArrayList<GuardianTaskEdge> = arrayListOf()
    /**
     * Created in `initView`; stays null until then, so the `?.let` calls before that point do
     * nothing.
     */
    private var workShowAdapter: WorkShowAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTaskBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Both presenters are attached before `loadData` so their first responses find a view.
        presenter.attachView(this)
        mInteractivePresenter.attachView(this)
        RxBus.get().register(this)
        // `initData` runs before `loadData` because `loadData` needs `teacherTaskFeedId`.
        // `initView` reads its own intent extra directly.
        initData()
        initView()
        initListener()
        loadData()
    }

    private fun initListener() {
        // Footer load-more passes the current item count as the offset, so it always asks for the
        // page after the last loaded work.
        rlWorkShowList.setOnLoadmoreListener {
            loadWorks(workShowList.size)
        }
        finishTask.setOnClickListener {
            finish()
        }
        // The retry text on the no-internet layout reruns the whole task request, not just the
        // works page.
        reloadData.setOnClickListener {
            loadData()
        }
    }

    private fun initData() {
        teacherTaskFeedId = intent.getStringExtra("teacherTaskFeedId")
    }

    /**
     * Offset 0 requests the first page of works. A positive offset requests the page after the
     * cursor of the last loaded work. For example, with 20 works loaded it sends the cursor of
     * item 19 with `originSize` 20. A negative offset matches neither branch and sends nothing.
     */
    private fun loadWorks(offset: Int) {
        when (offset) {
            0 -> teacherTaskFeedId?.let { presenter.requestWorks(it) }
            in 0..Int.MAX_VALUE -> teacherTaskFeedId?.let {
                presenter.requestMoreWorks(
                    teacherTaskFeedId = it,
                    afterId = workShowList[workShowList.size - 1].cursor,
                    originSize = workShowList.size
                )
            }
        }
    }

    /**
     * Created on first access, which is the `attachView` call in `onCreate`.
     */
    private val presenter: TaskPresenter by lazy {
        TaskPresenter(TaskModel)
    }

    private fun initView() {
        // Pull-down refresh is off; only the footer and the scroll prefetch load more works.
        rlWorkShowList.setEnableRefresh(false)
        rlWorkShowList.setEnableLoadmore(true)
        rlWorkShowList?.let {
            // The footer must be a `LoadMoreFooter`. `setData` and `addItemsOnFoot` store
            // `hasMore` on it, and the scroll listener casts `refreshFooter` back to read that
            // flag.
            val footer = LoadMoreFooter(this)
            footer.setAnimatingColor(ContextCompat.getColor(footer.context, R.color.colorAccent))
            rlWorkShowList.setRefreshFooter(footer)
        }
        // Prefetches the next page before the footer is reached. Scrolls before the layout manager
        // is set end early through the `?: return`.
        workShowRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                workShowRecyclerView?.let {
                    val spanCount: Int
                    // A staggered grid reports one last-visible position per column, for example
                    // [14, 15] for two columns.
                    val lastItemsPositions =
                        ((it.layoutManager ?: return) as StaggeredGridLayoutManager).let { staggeredGridLayoutManager ->
                            spanCount = staggeredGridLayoutManager.spanCount
                            IntArray(spanCount).apply {
                                staggeredGridLayoutManager
                                    .findLastVisibleItemPositions(this)
                            }
                        }
                    // 获取到屏幕显示的最后一行的最后一个item
                    var lastItemPosition = lastItemsPositions[0]
                    // Takes the largest position across columns; [14, 15] gives 15.
                    for (index in 0 until spanCount) {
                        if (lastItemsPositions[index] > lastItemPosition) {
                            lastItemPosition = lastItemsPositions[index]
                        }
                    }
                    workShowAdapter?.let { adapter->
                        // 滑动到倒数第5个时提前加载更多
                        if (adapter.currentItems.isNotEmpty() && lastItemPosition + 5 >= adapter.itemCount) {
                            // `isLoadingMore` stops repeated scroll events from sending the same
                            // page request twice. `onLoadMore` and `addItemsOnFoot` clear it
                            // again.
                            if (!isLoadingMore && (rlWorkShowList.refreshFooter as LoadMoreFooter).hasMore) {
                                loadWorks(workShowList.size)
                                isLoadingMore = true
                            }
                        }
                    }
                }
            }
        })
        // Two vertical columns. The scroll listener's cast to `StaggeredGridLayoutManager` depends
        // on this.
        workShowRecyclerView?.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        workShowRecyclerView?.let {
            // The adapter's flag comes from the intent extra `isFromGuardianTask` and defaults to
            // false.
            workShowAdapter = WorkShowAdapter(
                this,
                intent.getBooleanExtra("isFromGuardianTask", false)
            )
            // Binds the still-empty list so later `setItems` calls diff against the adapter's
            // `currentItems`.
            workShowAdapter?.let { adapter ->
                adapter.setItems(
                    workShowList, WorkShowAdapter.DiffCallback(
                        adapter.currentItems,
                        workShowList
                    )
                )
                it.adapter = adapter
            }
        }
        workShowAdapter?.let {
            // Like taps on a work return to `onActionLikeClick` with that work's position.
            it.setActionLikeListener(this@TaskActivity)
        }
    }

    override fun showLoading() {
        rlWorkShowList?.autoRefresh(Int.MAX_VALUE)
    }

    /**
     * Ends a load-more cycle: clears the prefetch gate and stops the footer animation.
     */
    override fun onLoadMore(loading: Boolean) {
        isLoadingMore = false
        rlWorkShowList?.finishLoadmore()
    }

    override fun dismissLoading() {
        rlWorkShowList.finishRefresh()
    }

    /**
     * First-page result. The list reference is replaced, and the adapter diffs its `currentItems`
     * against the new list instead of redrawing everything.
     */
    override fun setData(data: ArrayList<GuardianTaskEdge>, hasMore: Boolean) {
        (rlWorkShowList.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore
        workShowList = data
        workShowAdapter?.let {
            it.setItems(
                workShowList, WorkShowAdapter.DiffCallback(
                    it.currentItems,
                    workShowList
                )
            )
        }
    }

    private var isLoadingMore = false
    override fun addItemsOnFoot(data: ArrayList<GuardianTaskEdge>, hasMore: Boolean) {
        (rlWorkShowList.refreshFooter as LoadMoreFooter?)?.hasMore = hasMore
        // New works go after the old ones. The insert notification starts at the old size; for
        // example, 20 old plus 10 new gives start 20 and count 10.
        workShowList.addAll(workShowList.size, data)
        workShowAdapter?.let {
            it.notifyItemRangeInserted(workShowList.size - data.size, data.size)
        }
        isLoadingMore = false
    }

    override fun onLoadFinish(result: ListResult) {
        // Results can arrive after the page has started closing, so view changes are skipped then.
        if (isFinishing || isDestroyed)
            return
        rlWorkShowList?.finishLoadmore()
        // Switches which layer is visible for the result. Only `NO_INTERNET` also hides the
        // finish-task button.
        when (result) {
            ListResult.NORMAL -> {
                workShowRecyclerView?.visibility = View.VISIBLE
                stubNoInternet?.visibility = View.GONE
                layoutNoFinishTask?.visibility = View.GONE
                blankView.visibility = View.GONE
            }
            ListResult.NO_INTERNET -> {
                workShowRecyclerView?.visibility = View.GONE
                stubNoInternet?.visibility = View.VISIBLE
                layoutNoFinishTask?.visibility = View.GONE
                tvGoFinishTask.visibility = View.GONE
                blankView.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                workShowRecyclerView?.visibility = View.GONE
                stubNoInternet?.visibility = View.GONE
                layoutNoFinishTask?.visibility = View.VISIBLE
                blankView.visibility = View.VISIBLE
            }
            ListResult.NO_PERMISSION -> {
                // The no-permission stub is kept in `defaultNoPermissionLayout` the first time.
                // Setting a `ViewStub` visible inflates it, and the whole feed scroll view is
                // hidden.
                if (defaultNoPermissionLayout == null) {
                    defaultNoPermissionLayout = stubNoPermission
                }
                defaultNoPermissionLayout?.visibility = View.VISIBLE
                layoutFeed?.visibility = View.GONE
            }
        }
    }

    /**
     * Copied from the task in `setTask`. A null flag is treated the same as false when the
     * requirement text is built.
     */
    private var audioRequired: Boolean? = false
    private var imageRequired: Boolean? = false
    private var textRequired: Boolean? = false
    private var videoRequired: Boolean? = false

    /**
     * A non-null feed starts the first works page and fills every header view from its
     * teacher-task metadata. A null feed shows the no-data stub, hides the page content and posts
     * `RefreshEducationList` on the bus.
     */
    override fun setTask(task: FeedQuery.Data) {
        task.feed()?.let { feed ->
            loadWorks(0)
            tvGoFinishTask?.setOnClickListener {
                (feed.metadata() as FeedQuery.AsTeacherTaskFeed).let{
                    val data = it.fragments().teacherTaskFeedFragment()
                    val metadata = Gson().toJson(data)
                    PublishActivity.editFeed(this, feed.id(), FeedTypeEnum.TEACHER_TASK, null, metadata, 0,null,true)
                }
            }
            layoutFeed.visibility = View.VISIBLE
            (feed.metadata() as FeedQuery.AsTeacherTaskFeed).let { metadata ->
                displayStylePage(feed)
                metadata.fragments().teacherTaskFeedFragment().let {
                    // A task counts as finished when it has a linked finished guardian task. The
                    // button is also hidden when the task targets selected children and
                    // `studentId` is not in the list. A null id list leaves the button as it was.
                    isFinish = (it.finishedGuardianTaskFeed() != null)
                    tvGoFinishTask.visibility = if (isFinish) View.GONE else View.VISIBLE
                    if (it.visibleType() == FeedVisibleTypeEnum.SELECTED_CHILDREN) {
                        it.visibleStudentIds()?.let { visibleStudentIds ->
                            if (!visibleStudentIds.contains(studentId)) {
                                tvGoFinishTask.visibility = View.GONE
                            }
                        }
                    }
                    // Assigns this class's private `title` field, then shows it as the heading.
                    title = it.title()
                    homeworkTitle.text = title
                    it.content().let { content ->
                        if (!content.isNullOrBlank()) {
                            homeworkContent.visibility = View.VISIBLE
                            homeworkContent.text = content
                            // Called only after the content text is set, because the expand check
                            // measures that text.
                            initExpandView()
                        } else {
                            homeworkContent.visibility = View.GONE
                        }
                    }
                    // Each media entry is converted from its image or video fragment. Entries that
                    // convert to null are skipped, and the rest fill a three-column grid.
                    val medias = arrayListOf<Media>()
                    it.medias()?.forEach {
                        transFormMediaList(
                            it.fragments().mediaFragment().fragments().imageFragment(),
                            it.fragments().mediaFragment().fragments().videoFragment()
                        )?.let { media -> medias.add(media) }
                    }
                    CommonMediaAdapter(this).let { adapter ->
                        imageListHomework.layoutManager = GridLayoutManager(this, 3)
                        imageListHomework.adapter = adapter
                        adapter.setItems(medias, AnyDiffCallback(adapter.currentItems, medias))
                    }
                    // Fills the send-info format with the teacher nickname, or an empty string
                    // when there is no teacher, and the formatted creation time.
                    sendInfoHomework.text = String.format(
                        getString(R.string.task_send_info),
                        it.teacher()?.nickname() ?: "",
                        feed.createdAt()?.toTimeString(true)
                    )
                    audioRequired = it.audioRequired()
                    imageRequired = it.imageRequired()
                    textRequired = it.textRequired()
                    videoRequired = it.videoRequired()
                    // Appends each required kind in a fixed order (picture, text, audio, video),
                    // each followed by "、". The final separator is cut off by the `substring`. For
                    // example, picture and audio required gives prefix + picture + "、" + audio.
                    // When no flag is true, the `finish_task_method_all` text is used instead.
                    val submitMethod = StringBuilder(getString(R.string.finish_task_method))
                    var isAddAllMethod = true
                    imageRequired?.let { image ->
                        if (image) {
                            submitMethod.append(getString(R.string.picture)).append("、")
                            isAddAllMethod = false
                        }
                    }
                    textRequired?.let { text ->
                        if (text) {
                            submitMethod.append(getString(R.string.text)).append("、")
                            isAddAllMethod = false
                        }
                    }
                    audioRequired?.let { audio ->
                        if (audio) {
                            submitMethod.append(getString(R.string.audio)).append("、")
                            isAddAllMethod = false
                        }
                    }
                    videoRequired?.let { video ->
                        if (video) {
                            submitMethod.append(getString(R.string.video)).append("、")
                            isAddAllMethod = false
                        }
                    }
                    if (isAddAllMethod) {
                        workRequirement.text = getString(R.string.finish_task_method_all)
                    } else {
                        workRequirement.text =
                            submitMethod.substring(0, submitMethod.length - 1)
                    }
                    val homeworkTag = it.growthPlanTaskTag()
                    val extraInfoLink: String
                        = it.growthPlanReleaseTask()?.extraInfoLink()?:""
                    val extraInfoLinkText: String
                        = it.growthPlanReleaseTask()?.extraInfoLinkText()?:""
                    val extraInfo: String
                        = it.growthPlanReleaseTask()?.extraInfo()?:""
                    // With a growth-plan tag, the tag chip, a detail page title, and the link and
                    // extra info lines (each only when non-blank) are shown. Without a tag, the
                    // home-task title is used and those lines are hidden.
                    if (homeworkTag != null) {
                        homeworkType.visibility = View.VISIBLE
                        homeworkType.text = homeworkTag.name()
                        homeworkType.background = getTagBackground(homeworkTag.name())
                        taskPageTitle.text = getString(R.string.detail)
                        homeworkLink.visibility = if (extraInfoLinkText.isNotBlank()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        homeworkLink.text = extraInfoLinkText
                        homeworkExtraInfo.visibility =  if (extraInfo.isNotBlank()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        homeworkExtraInfo.text = extraInfo
                    } else {
                        homeworkType.visibility = View.GONE
                        taskPageTitle.text = getString(R.string.home_task)
                        homeworkLink.visibility = View.GONE
                        homeworkExtraInfo.visibility = View.GONE
                    }
                    // The listener is attached in both cases. It opens `extraInfoLink`, which is
                    // an empty string when the release task or link is missing.
                    homeworkLink.setClick {
                        WebActivity.start(extraInfoLink, this@TaskActivity, EnterType.GrowthPlanExtroLink)
                    }

                    // The link card is shown only for a non-empty `linkUrl`; its title and
                    // centre-cropped image come from the same fragment.
                    if (!it.linkUrl().isNullOrEmpty()) {
                        linkCardLayout?.visibility = View.VISIBLE
                        linkCardLayout?.run {
                            landLinkText?.text = it.linkTitle()
                            landLinkImage?.loadUrl(this@TaskActivity, it.linkImageUrl(), centerCrop = true)
                            setOnClickListener { view ->
                                WebActivity.start(it.linkUrl()?:"", this@TaskActivity)
                            }
                        }
                    } else {
                        linkCardLayout?.visibility = View.GONE
                    }
                }
            }
        } ?: run {
            // No feed came back, so the no-data stub replaces the content and the education list
            // is told to refresh.
            stubNoData.visibility = View.VISIBLE
            layoutFeed.visibility = View.GONE
            RxBus.get().post(CommonEvent(CommonEvent.RefreshEducationList))
        }
    }

    /**
     * The check is posted so it runs after layout, when `canExpand` can measure the text. Long
     * content is collapsed and gets an expand button. Tapping the button expands the text once and
     * hides the button, with no way to collapse again.
     */
    private fun initExpandView() {
        tvExpand?.post {
            if (homeworkContent.canExpand()) {
                homeworkContent.collapse()
                tvExpand?.visibility = View.VISIBLE
            } else {
                tvExpand?.visibility = View.GONE
            }
        }
        tvExpand?.setClick {
            if (!homeworkContent.isExpanded) {
                homeworkContent.expand()
            }
            tvExpand?.visibility = View.GONE
        }
    }

    /**
     * Set in `setTask` from whether a finished guardian task exists.
     */
    private var isFinish = false
    /**
     * Holds the no-permission stub after its first use in `onLoadFinish`.
     */
    private var defaultNoPermissionLayout: View? = null
    private var title: String? = null

    override var likeId: String? = null


    /**
     * Runs only when the feed has an album page style; otherwise the style card's visibility is
     * left as it was. The first style image is loaded, and a tap opens the style URI when one
     * exists.
     */
    private fun displayStylePage(feed: FeedQuery.Feed) {
        val style = feed.albumPageStyle()
        if (null != style) {
            homeworkStylePage?.visibility = View.VISIBLE
            styleContent?.text = getString(R.string.generate_style_page_task)
            if (!style.images().isNullOrEmpty()) {
                styleImg?.loadUrl(
                    this, style.images()!![0].url()
                )
            }
            homeworkStylePage?.setOnClickListener {
                style.uri()?.let { uri -> WebActivity.start(uri, this@TaskActivity) }
            }
        }
    }

    /**
     * Three exact tag names map to their own backgrounds. Any other name, null included, gets the
     * default background.
     */
    private fun getTagBackground(tag: String?): Drawable? {
        return when (tag) {
            "亲子游戏" -> {
                getDrawable(R.drawable.bg_corner_4_f77ea0)
            }
            "亲子日常" -> {
                getDrawable(R.drawable.bg_corner_4_feb65e)
            }
            "亲子共读" -> {
                getDrawable(R.drawable.bg_corner_4_36d9dd)
            }
            else -> {
                getDrawable(R.drawable.bg_corner_4_6ec7f8)
            }
        }
    }

    /**
     * Bus events are delivered on the main thread. The refresh and reload events both rerun the
     * task request, and `FinishTaskActivity` closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.RefreshTaskDetailData -> {
                loadData()
            }
            CommonEvent.FinishTaskActivity -> {
                finish()
            }
            CommonEvent.ReloadTaskDetailData -> {
                loadData()
            }
            CommonEvent.DeleteTaskBoxFeedsItem -> {
                // `event.data` is turned into a string, parsed as a JSON map, and its `feedId` is
                // used. A matching work is removed from the adapter by its index in
                // `workShowList`, and the finish button is shown again.
                deleteFeedId = Gson()
                    .fromJson("${event.data}", HashMap::class.java)["feedId"] as String?
                workShowAdapter?.let { adapter ->
                    workShowList.find { it.node?.id == deleteFeedId }
                        ?.also { workShowList.indexOf(it).let { index -> if (index>=0) {
                            adapter.removeAt(index)
                            tvGoFinishTask.visibility = View.VISIBLE
                        } } }
                }
            }
            CommonEvent.DeleteTaskDetailFeedsItem -> {
                val posId = Gson()
                    .fromJson("${event.data}", HashMap::class.java)
                // Here the position arrives as a string and is converted with `toInt`. The work
                // itself is still found by `feedId`, not by this position.
                deleteFeedPosition = (posId["position"] as String?)?.toInt()
                deleteFeedId = posId["feedId"] as String?
                workShowAdapter?.let { adapter ->
                    workShowList.find { it.node?.id == deleteFeedId }
                        ?.also { workShowList.indexOf(it).let { index -> if (index>=0) adapter.removeAt(index) } }
                }
            }
        }
    }

    private var deleteFeedId: String? = null
    private var deleteFeedPosition: Int? = null

    /**
     * Requests the task for the intent id with `childId`. The reply arrives in `setTask` and
     * `onLoadFinish`.
     */
    private fun loadData() {
        teacherTaskFeedId?.let {
            presenter.requestTask(
                taskId = it,
                childId = childId
            )
        }
    }

    /**
     * A liked work sends an unlike with its stored `likeId`; otherwise a like is sent with the
     * work's id and `childId`. A missing id is sent as an empty string, and the reply returns with
     * the same position.
     */
    override fun onActionLikeClick(isLiked: Boolean, position: Int) {
        if  (isLiked) {
            mInteractivePresenter.disLikeInList(workShowList[position].node?.like?.likeId?:"", position)
        } else {
            mInteractivePresenter.likeInList(workShowList[position].node?.id?:"", position, childId)
        }
    }

    /**
     * On success, the work is marked liked, the new like id is stored, and the like is appended to
     * `likedList`. The item is redrawn with its position as the payload. When there is no data,
     * the error code is toasted.
     */
    override fun onLikedInList(position: Int, result: Wrapper<Like>?) {
        result?.data?.let {
            workShowList[position].node?.like?.isLiked = true
            workShowList[position].node?.like?.likeId = it.id
            workShowList[position].node?.likedList?.add(it)
            workShowAdapter?.notifyItemChanged(position, position)
        } ?: run {
            toast(result?.errorCode)
        }
    }

    override fun onDisLikedInList(position: Int, result: Wrapper<Boolean>) {
        // Only a `data` value of true counts as success; false or null toasts the error code.
        if (result.data == true) {
            workShowList[position].node?.like?.isLiked = false
            workShowList[position].node?.like?.likeId = null
            // The like removed is the first one whose creatorId equals userId. isLiked and
            // likeId are cleared first, whether or not a match exists.
            val ownLike = workShowList[position].node?.likedList?.find { it.creatorId == userId }
            ownLike?.let {
                workShowList[position].node?.likedList?.remove(it)
            }
            workShowAdapter?.notifyItemChanged(position, position)
        } else {
            toast(result.errorCode)
        }
    }

    /**
     * Created on first access, which is the `attachView` call in `onCreate`.
     */
    private val mInteractivePresenter: InteractivePresenter by lazy {
        InteractivePresenter(InteractiveModel)
    }

    override fun onResume() {
        super.onResume()
        // The page name includes the task id, and `onPause` must end the page under that same
        // name.
        MobclickAgent.onPageStart("g_app_growthplan_page_length$teacherTaskFeedId")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("g_app_growthplan_page_length$teacherTaskFeedId")
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching and unregistering here stops presenter replies and bus events from reaching a
        // destroyed page.
        presenter.detachView(this)
        mInteractivePresenter.detachView(this)
        RxBus.get().unRegister(this)
    }

    companion object {
        /**
         * @param teacherTaskFeedId 当前任务的id
         */
        fun start(context: Context?, teacherTaskFeedId: String, isFromGuardianTask: Boolean) {
            // A null context starts nothing.
            context?.startActivity(
                newIntent(
                    context,
                    teacherTaskFeedId,
                    isFromGuardianTask
                )
            )
        }

        /**
         * The extra keys must match those read by `initData` (`teacherTaskFeedId`) and `initView`
         * (`isFromGuardianTask`).
         */
        fun newIntent(context: Context?, teacherTaskFeedId: String, isFromGuardianTask: Boolean): Intent {
            val intent = Intent(context, TaskActivity::class.java)
            intent.putExtra("teacherTaskFeedId", teacherTaskFeedId)
            intent.putExtra("isFromGuardianTask", isFromGuardianTask)
            return intent
        }

    }


}
