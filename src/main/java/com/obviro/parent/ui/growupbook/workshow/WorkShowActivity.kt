/*
 * Shows a child's "work show" feed entries: a single entry when a feed id is passed in, otherwise
 * a horizontal list whose tapped item fills the main panel. onCreate reads the extras and picks
 * the mode, then loadData asks WorkShowPresenter for a page. Results come back through setData,
 * addItemsOnFoot and onLoadFinish, and refreshCurrentWorkShow renders the chosen entry. A star tap
 * goes to InteractivePresenter, and onLikedInList updates the count, the cached feed and an RxBus
 * event. In single mode, a Handler-driven runnable adds one liker's name to rvLike every 1.5
 * seconds.
 */
package com.obviro.parent.ui.growupbook.workshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Like
import com.obviro.library.bean.Wrapper
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.AnyDiffCallback
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityWorkShowBinding
import com.obviro.parent.ui.interactive.mvp.InteractiveContract
import com.obviro.parent.ui.interactive.mvp.InteractiveModel
import com.obviro.parent.ui.interactive.mvp.InteractivePresenter
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.toDate
import com.obviro.parent.utils.toDateStr
import com.obviro.parent.widgets.AudioLayout
import com.obviro.parent.widgets.CustomLinearLayoutManager
import com.obviro.parent.ui.image.view.ViewImageActivity

class WorkShowActivity : BaseActivity(), WorkShowContract.View, InteractiveContract.View {
    private lateinit var viewBinding: ActivityWorkShowBinding
    /**
     * Both presenters are attached in onCreate before the first load and detached in onDestroy, so
     * their callbacks reach this view only while it is alive.
     */
    private val mPresenter: WorkShowPresenter by lazy { WorkShowPresenter(WorkShowModel) }
    private val mInteractivePresenter: InteractivePresenter by lazy { InteractivePresenter(InteractiveModel) }
    private var mAdapter: WorkShowAdapter? = null
    /**
     * Set from every setData and addItemsOnFoot result; the scroll listener starts no further page
     * loads once it is false.
     */
    private var mHasMore = true
    /**
     * Stays null until the first NO_INTERNET result inflates stubNoInternet; after that the same
     * view is only shown or hidden.
     */
    private var mDefaultNoInternetView: View? = null
    /**
     * A non-blank value switches the screen to single-entry mode: no list, no edit button, and the
     * like ticker is enabled.
     */
    private var feedId: String? = null
    private var loadTermId: String? = ""
    /**
     * Only filled from getStudentId when no feed id was passed; otherwise the empty string is sent
     * to the presenter.
     */
    private var loadStudent: String? = ""
    /**
     * Bound in initView to either the single or the multi audio layout, so initView must run
     * before any entry is rendered.
     */
    private lateinit var mAudioLayout: AudioLayout
    private var isLoadingMore: Boolean = false
    /**
     * Index in the adapter of the entry on display; it stays 0 in single mode, where no adapter
     * exists.
     */
    private var currentPosition: Int = 0
    private var workShowLikeAdapter: WorkShowLikeAdapter? = null
    /**
     * Names cycled by the ticker: a copy of the shown feed's likers, extended with each like made
     * from this screen.
     */
    private var likedList: ArrayList<Like> = ArrayList()
    private val emojiList: ArrayList<String> = arrayListOf("\ud83d\udc4f\ud83c\udffb", "\u2764\ufe0f\ufe0f", "\ud83d\udc4d", "\ud83d\udc90")
    /**
     * Rows backing rvLike; initLikeView seeds three blank rows so the first real name appears
     * below empty space.
     */
    private var likedDataList: ArrayList<WorkShowLikeData> = ArrayList()
    /**
     * Created with no Looper argument, so the ticker runs on the thread that built the activity.
     */
    private var handler = Handler()
    private var runnable: Runnable = object : Runnable {
        override fun run() {
            if (likedList.size == 0)
                handler.removeCallbacks(this)
            // Caps the list: once more than five rows exist, the oldest is removed before the new
            // one is added, so at most six rows are kept.
            if (likedDataList.size > 5) {
                likedDataList.removeAt(0)
                workShowLikeAdapter?.notifyItemRemoved(0)
            }
            // Emoji and name are both picked by flag modulo their list sizes; for example, flag 5
            // with three likers gives emoji index 1 and liker index 2.
            likedDataList.add(WorkShowLikeData("${emojiList[flag % emojiList.size]}${likedList[flag % likedList.size].creatorName}"))
            workShowLikeAdapter?.let { adapter ->
                adapter.notifyItemInserted(likedDataList.size - 1)
                // Keeps the newest row in view, because the layout manager has scrolling turned
                // off for the user.
                rvLike.scrollToPosition(adapter.itemCount - 1)
            }
            flag++
            if (flag > 86400)
                flag = 0

            // With four or fewer likers the ticker stops after one pass: with three likers, it
            // stops after the third tick once flag reaches 3. With more likers it keeps looping
            // and repeats names.
            if (originSize <= 4 && flag >= originSize) {
                handler.removeCallbacks(this)
                scrolling = false
                return
            }
            // Re-posts itself every 1500 ms; scrolling stays true while a post is pending, so
            // refreshLikeView does not start a second chain.
            handler.postDelayed(this, 1500)
            scrolling = true
        }
    }
    private var flag = 0
    private var originSize: Int = 0
    private var scrolling = false
    private var currentFeedId: String? = null
    /**
     * The like count shown on the star; onLikedInList shows it plus one after a successful like.
     */
    private var likeListSize: Int = 0
    /**
     * The entry on display, kept for the edit button and for the ticker's liker list.
     */
    private var currentFeed: WorkShowData.Feed? = null


    companion object {
        fun start(context: Context, feedId: String? = null, termId: String? = null) {
            context.startActivity(newIntent(context, feedId, termId))
        }

        /**
         * The extras go under the keys "feedId" and "termId", which onCreate reads back; a null
         * feed id means list mode and a null term id means the current term.
         */
        fun newIntent(context: Context, feedId: String? = null, termId: String? = null): Intent {
            val intent = Intent(context, WorkShowActivity::class.java)
            intent.putExtra("feedId", feedId)
            intent.putExtra("termId", termId)
            return intent
        }
    }

    /**
     * These accessors read through viewBinding and are only valid after onCreate has assigned it.
     */
    private val contentLayout: ConstraintLayout
        get() = viewBinding.contentLayout
    private val llNoData: LinearLayout
        get() = viewBinding.llNoData
    private val llContent: LinearLayout
        get() = viewBinding.llContent
    private val stubNoInternet: ViewStub
        get() = viewBinding.stubNoInternet
    private val rlStar: RelativeLayout
        get() = viewBinding.rlStar
    internal val starAnim: LottieAnimationView
        get() = viewBinding.starAnim
    private val ivWorkShow: ImageView
        get() = viewBinding.ivWorkShow
    private val tvTitle: TextView
        get() = viewBinding.tvTitle
    private val tvContent: TextView
        get() = viewBinding.tvContent
    private val singleAudioLayout: AudioLayout
        get() = viewBinding.singleAudioLayout
    private val multiAudioLayout: AudioLayout
        get() = viewBinding.multiAudioLayout
    private val tvHappenedAt: TextView
        get() = viewBinding.tvHappenedAt
    private val tvPublish: TextView
        get() = viewBinding.tvPublish
    private val tvPublishNoData: TextView
        get() = viewBinding.tvPublishNoData
    private val progress: ProgressBar
        get() = viewBinding.progress
    private val recyclerview: RecyclerView
        get() = viewBinding.recyclerview
    private val rvLike: RecyclerView
        get() = viewBinding.rvLike
    private val finishPage: SquareImageView
        get() = viewBinding.finishPage
    private val tvList: TextView
        get() = viewBinding.tvList
    private val tvAction: TextView
        get() = viewBinding.tvAction
    private val pageTitle: TextView
        get() = viewBinding.pageTitle
    private val ivEdit: ImageView
        get() = viewBinding.ivEdit
    private val tvStar: TextView
        get() = viewBinding.tvStar

    override var isWaiting: Boolean = false

    override var likeId: String? = null

    /**
     * Order matters: the bus and both presenters are registered before loading starts. initView
     * runs before loadData because rendering uses mAudioLayout. mAdapter is only created
     * afterwards, and setData in list mode does nothing while it is still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityWorkShowBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        RxBus.get().register(this)
        mPresenter.attachView(this)
        mInteractivePresenter.attachView(this)
        feedId = intent.getStringExtra("feedId")
        loadTermId = intent.getStringExtra("termId")
        currentFeedId = feedId
        if (currentFeedId.isNullOrBlank())
            loadStudent = getStudentId()

        // A missing or blank term id falls back to the current term.
        if (loadTermId.isNullOrBlank())
            loadTermId = getCurrentTermId()

        initView()
        loadData(true)
        initListener()
        initAdapter()
    }

    private fun initView() {
        if (!feedId.isNullOrBlank()) {
            tvList.visibility = GONE
            recyclerview.visibility = GONE
            ivEdit.visibility = GONE
            tvPublish.visibility = VISIBLE
            tvAction.visibility = GONE
            mAudioLayout = singleAudioLayout
        } else {
            tvList.visibility = VISIBLE
            recyclerview.visibility = VISIBLE
            ivEdit.visibility = VISIBLE
            tvPublish.visibility = GONE
            tvAction.visibility = VISIBLE
            mAudioLayout = multiAudioLayout
        }

        // Banned accounts never see the star button, so they cannot start a like from here.
        if (isBanned()) {
            rlStar.visibility = GONE
        } else {
            rlStar.visibility = VISIBLE
        }
    }

    /**
     * The empty-state button and the action text both reuse tvPublish's click, so publishing is
     * opened with the same arguments from three places.
     */
    private fun initListener() {
        finishPage?.apply {
            setClick {
                finish()
            }
        }

        tvPublish?.apply {
            setClick {
                PublishActivity.openActivity(this@WorkShowActivity, isWorkShow = true)
            }
        }

        tvAction?.apply {
            setClick {
                tvPublish?.performClick()
            }
        }

        ivEdit?.apply {
            setClick {
                // Edits the entry on display and passes currentPosition; the tap does nothing
                // until some entry has been rendered.
                currentFeed?.let {
                    PublishActivity.editFeed(this@WorkShowActivity, it.id, FeedTypeEnum.GUARDIAN_ACTIVITY, it.happenedAt, Gson().toJson(it.metaData?.fragments()?.guardianActivityFeedFragment()), currentPosition, it.visibleType, isWorkShow = true)
                }
            }
        }

        tvPublishNoData?.apply {
            setClick {
                tvPublish?.performClick()
            }
        }

        recyclerview?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Loads the next page when the last visible item is within five of the end; for
                // example, with 20 items and item 15 visible, 15+5 >= 20 triggers. isLoadingMore
                // blocks repeat triggers until a result arrives.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerview?.layoutManager?.let {
                        // The cast holds because initAdapter installs a LinearLayoutManager.
                        val lm = it as LinearLayoutManager
                        val lastItem = lm.findLastVisibleItemPosition()

                        mAdapter?.let { adapter ->
                            if (adapter.currentItems.isNotEmpty() && lastItem + 5 >= adapter.itemCount && !isLoadingMore && mHasMore) {
                                isLoadingMore = true
                                loadData(false)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Without a network, no request is made and the no-internet state is shown directly, which
        // also clears isLoadingMore.
        if (!NetworkUtil.isNetworkAvailable()) {
            dismissLoading()
            onLoadFinish(ListResult.NO_INTERNET)
            return
        }
        if (isRefresh)
            mPresenter.getWorkShow(feedId, null, isRefresh, getChildId(), loadTermId, loadStudent)
        else {
            // The next page is keyed by the cursor of the last loaded item; this path is only
            // reached from the scroll listener after it checks that the list is not empty.
            val cursor = mAdapter?.currentItems?.last()?.cursor
            mPresenter.getWorkShow(feedId, cursor, isRefresh, getChildId(), loadTermId, loadStudent)
        }
    }

    /**
     * List mode only: a horizontal list where tapping an item records its index and renders it in
     * the main panel.
     */
    private fun initAdapter() {
        //当传递feedId时，只显示一条数据，不加载recyclerview
        if (!feedId.isNullOrBlank())
            return
        mAdapter = WorkShowAdapter(this)
        recyclerview.adapter = mAdapter
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.HORIZONTAL
        recyclerview.layoutManager = manager
        mAdapter?.setItemClickListener(object : WorkShowAdapter.OnItemCLickListener {
            override fun onItemClick(parent: View?, position: Int, item: Any?) {
                mAdapter?.currentItems?.get(position)?.let {
                    currentPosition = position
                    refreshCurrentWorkShow(it)
                }
            }
        })
    }

    /**
     * Runs on every render in single mode. It rebuilds the ticker: three blank rows, a fresh copy
     * of the feed's likers, and flag reset to 0. The first tick is scheduled 1.5 s later if there
     * is at least one liker.
     */
    private fun initLikeView() {
        if (!feedId.isNullOrBlank()) {
            rvLike.visibility = VISIBLE
            workShowLikeAdapter = WorkShowLikeAdapter(this)
            rvLike.adapter = workShowLikeAdapter
            val manager = CustomLinearLayoutManager(this)
            manager.setScrollEnabled(false)
            manager.orientation = RecyclerView.VERTICAL
            rvLike.layoutManager = manager
            val animator = DefaultItemAnimator().apply {
                addDuration = 1000
            }
            rvLike.itemAnimator = animator

            likedDataList = ArrayList()
            likedDataList.add(WorkShowLikeData(""))
            likedDataList.add(WorkShowLikeData(""))
            likedDataList.add(WorkShowLikeData(""))
            // ArrayList's copy constructor is given currentFeed's list; it is set just before this
            // is called.
            likedList = ArrayList(currentFeed?.likedList)
            flag = 0
            originSize = likedList.size
            workShowLikeAdapter?.setItems(likedDataList, workShowLikeAdapter!!.DiffCallback(workShowLikeAdapter!!.currentItems, likedDataList))
            if (likedList.size > 0) {
                handler.postDelayed(runnable, 1500)
                scrolling = true
            }
        }
    }

    /**
     * Restarts the ticker after a new like is appended, unless a tick is already pending.
     */
    private fun refreshLikeView() {
        if (!feedId.isNullOrBlank()) {
            if (!scrolling)
                handler.postDelayed(runnable, 1500)
        }
    }


    override fun showLoading() {
        progress.visibility = VISIBLE
    }

    override fun dismissLoading() {
        progress.visibility = GONE
    }

    /**
     * In single mode an exactly one-item result is rendered directly. Otherwise the adapter's list
     * is replaced and its first item is rendered, which resets the panel to the first entry on
     * every refresh.
     */
    override fun setData(data: ArrayList<WorkShowData>, hasMore: Boolean) {
        mHasMore = hasMore
        contentLayout.visibility = VISIBLE
        if (!feedId.isNullOrBlank() && data.size == 1) {
            val oneWorkShowData = data.first()
            refreshCurrentWorkShow(oneWorkShowData)
        } else {
            mAdapter?.let { adapter ->
                adapter.setItems(data, AnyDiffCallback(adapter.currentItems, data))
                adapter.currentItems?.firstOrNull()?.let {
                    refreshCurrentWorkShow(it)
                }
            }
        }
    }

    /**
     * Everything is drawn from the guardian-activity fragment; if the feed has none, only
     * currentFeed changes and the panel keeps its old content.
     */
    private fun refreshCurrentWorkShow(data: WorkShowData) {
        currentFeed = data.feed
        data.feed?.metaData?.fragments()?.guardianActivityFeedFragment()?.let { workShow ->
            currentFeedId = data.feed?.id
            pageTitle.text = getString(R.string.who_is_work_show, workShow.child()?.name())

            //set work show image
            workShow.medias()?.firstOrNull()?.fragments()?.mediaFragment()?.fragments()?.imageFragment()?.let { image ->
                val layoutParams = ivWorkShow.layoutParams as FrameLayout.LayoutParams
                // The frame width depends on the image's shape. Landscape takes the screen width
                // minus 76dp, portrait minus 128dp and square minus 88dp; on a 1080px screen at
                // density 3, landscape gives 1080 − 228 = 852px.
                if (image.width() > image.height()) {
                    layoutParams.width = mScreenWidth - DensityUtil.dip2px(76f)
                    ivWorkShow.setBackgroundResource(R.drawable.bg_frame_43)
                } else if (image.width() < image.height()) {
                    layoutParams.width = mScreenWidth - DensityUtil.dip2px(128f)
                    ivWorkShow.setBackgroundResource(R.drawable.bg_frame_34)
                } else {
                    layoutParams.width = mScreenWidth - DensityUtil.dip2px(88f)
                    ivWorkShow.setBackgroundResource(R.drawable.bg_frame_11)
                }
                ivWorkShow.loadUrl(this@WorkShowActivity, image.url())

                // The full-screen viewer gets a one-image list and opens at index 0.
                val pics = ArrayList<String>()
                pics.add(image.url())
                ivWorkShow.setClick {
                    ViewImageActivity.openActivity(pics, null, 0, this@WorkShowActivity)
                }
            }
            tvTitle.text = workShow.title()
            tvContent.text = workShow.content()
            if (workShow.title().isNullOrBlank())
                tvTitle.visibility = GONE
            else
                tvTitle.visibility = VISIBLE
            if (workShow.content().isNullOrBlank())
                tvContent.visibility = GONE
            else
                tvContent.visibility = VISIBLE
            // Posted so that lineCount is read after layout; text of one or two lines is centred
            // both ways, longer text only horizontally.
            tvContent.post {
                if (tvContent.lineCount <= 2) {
                    llContent.gravity = Gravity.CENTER
                } else {
                    llContent.gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            tvHappenedAt.text = "${workShow.child()?.name()} ${data.feed?.happenedAt?.toDate()?.toDateStr()}"
            workShow.audio()?.let { audio ->
                mAudioLayout.visibility = VISIBLE
                mAudioLayout.setProgressEnable(true)
                val millisecond = audio.duration()?.toLong()
                millisecond?.let {
                    mAudioLayout.setAudio(audio.url(), it)
                }
                mAudioLayout.setProgressEnable(false)
                mAudioLayout.setAudioPlayState(false)
                mAudioLayout.setWorkShow(isWorkShow = true, showWhiteBackground = true)
            } ?: kotlin.run {
                mAudioLayout.visibility = GONE
            }
            likeListSize = data.feed?.likedList?.size
                    ?: 0
            tvStar.text = likeListSize.toString()

            likeId = data.feed?.like?.likeId
            // An entry already liked shows a filled star that cannot be clicked. Otherwise a tap
            // disables the star before the request, so repeat taps cannot send duplicates, and a
            // failed request enables it again.
            if (data.feed?.like?.isLiked == true) {
                rlStar.isClickable = false
                rlStar.setBackgroundResource(R.drawable.bg_applaud)
                tvStar.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                rlStar.setBackgroundResource(R.drawable.bg_applaud_white)
                tvStar.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
                rlStar.setClick {
                    run {
                        data.feed?.id?.let { id ->
                            rlStar.isClickable = false
                            mInteractivePresenter.likeInList(id, currentPosition, getChildId())
                            starAnim.playAnimation()
                        }
                    }
                }
            }
            // The publish button's wording depends on whether the entry belongs to the signed-in
            // user's child.
            if (workShow.child()?.id() == getChildId())
                tvPublish.text = getString(R.string.publish_my_work)
            else
                tvPublish.text = getString(R.string.i_also_publish_work)

            initLikeView()
        }
    }

    override fun onTotalCount(total: Int) {
        tvList.text = getString(R.string.current_term_workshow_count, total)
    }

    /**
     * A non-null data field means success. Star visuals change only if the response belongs to the
     * entry still on display. The like is then posted on RxBus and written into the adapter's
     * cached feed, so returning to that item shows it as liked.
     */
    override fun onLikedInList(position: Int, result: Wrapper<Like>?) {
        result?.data?.let {
            if (position == currentPosition) {
                rlStar.setBackgroundResource(R.drawable.bg_applaud)
                tvStar.text = (likeListSize + 1).toString()
                tvStar.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            // Uses the adapter item's id in list mode, falling back to currentFeedId and then to
            // an empty string.
            it.feedId = mAdapter?.currentItems?.get(position)?.feed?.id ?: currentFeedId ?: ""
            RxBus.get().post(CommonEvent(CommonEvent.LikeEvent, it))

            mAdapter?.let { adapter ->
                val feed = adapter.currentItems?.get(position)?.feed
                feed?.like?.isLiked = true
                feed?.like?.likeId = it.id
                feed?.likedList?.add(it)
            }

            //添加like列表
            if (!feedId.isNullOrBlank()) {
                likedList.add(it)
                originSize = likedList.size
                refreshLikeView()
            }
        } ?: let {
            // On failure, the error code is shown and the star can be tapped again.
            toast(result?.errorCode)
            if (position == currentPosition)
                rlStar.isClickable = true
        }

    }

    /**
     * Clears the loading guard so the scroll listener can request the following page.
     */
    override fun addItemsOnFoot(data: ArrayList<WorkShowData>, hasMore: Boolean) {
        isLoadingMore = false
        mHasMore = hasMore
        mAdapter?.addItemsOnFeet(data)
    }

    override fun onLoadFinish(result: ListResult) {
        isLoadingMore = false
        when (result) {
            ListResult.NORMAL -> {
                mDefaultNoInternetView?.visibility = GONE
                contentLayout.visibility = VISIBLE
                llNoData.visibility = GONE
            }

            // No data hides the content and the list action and resets the title, since no child
            // name is known.
            ListResult.NO_DATA -> {
                pageTitle.text = getString(R.string.work_show)
                mDefaultNoInternetView?.visibility = GONE
                contentLayout.visibility = GONE
                llNoData.visibility = VISIBLE
                tvAction.visibility = GONE
            }
            ListResult.NO_INTERNET -> {
                pageTitle.text = getString(R.string.work_show)
                // The stub is inflated only once, because a ViewStub leaves the hierarchy after
                // inflation; later calls just show the inflated view again.
                if (mDefaultNoInternetView == null) {
                    mDefaultNoInternetView = stubNoInternet?.inflate()
                    mDefaultNoInternetView?.findViewById<View>(R.id.reload_data)?.setClick {
                        loadData(true)
                    }
                }
                mDefaultNoInternetView?.visibility = VISIBLE
                contentLayout.visibility = GONE
                llNoData.visibility = GONE
            }
            else -> {
            }
        }
    }

    /**
     * Closes the screen when the main pager is switched to index 3 or when an update to a work
     * show succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.SetMainViewPagerCurrentPosition -> {
                if (event.data as Int == 3) {
                    finish()
                }
            }
            CommonEvent.UpdateWorkShowSuccess -> finish()
        }
    }

    /**
     * Removes any pending tick, so the runnable cannot touch views after destruction, and stops
     * any audio still playing.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        handler.removeCallbacks(runnable)
        mPresenter.detachView(this)
        mInteractivePresenter.detachView(this)
        IAudioManager.stopPlay()
    }

    override fun onLoadMore(loading: Boolean) {}

}
