/*
 * Shows a companion detail page: a web page fills the screen, and a bottom sheet holding a
 * two-column feed list can be pulled up from under it once the page is scrolled to its end. On
 * creation the activity asks AccompanyPresenter for the companion detail and the first feed page.
 * The presenter answers through setData, addItemsOnFoot and onLoadFinish, while
 * InteractivePresenter handles likes and answers through onLikedInList and onDisLikedInList. Feed
 * requests are guarded by isFeedLoading; a refresh asked for during a load is kept in
 * pendingFeedRefresh and replayed when the load finishes. An AccompanyDetailTrack records how the
 * page was entered and left: each leaving action sets exitType, and the event is sent from onStop
 * or when shouldInterceptRequest reports a non-local request.
 */
package com.obviro.parent.ui.accompany

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.obviro.library.api.CompanionDetailQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.Like
import com.obviro.library.bean.TrackType
import com.obviro.library.bean.Wrapper
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.track.AccompanyDetailTrack
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.bean.ClazzFeedEdge
import com.obviro.parent.common.AnyDiffCallback
import com.obviro.parent.databinding.ActivityAccompanyDetailBinding
import com.obviro.parent.databinding.LayoutCompanionFeedsTitleBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.ui.interactive.mvp.InteractiveContract
import com.obviro.parent.ui.interactive.mvp.InteractiveModel
import com.obviro.parent.ui.interactive.mvp.InteractivePresenter
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.ui.web.AbstractWebActivity
import com.obviro.parent.ui.web.ScrollWebView
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.LogUtils
import com.obviro.parent.utils.abs
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.LoadMoreFooter

import io.sentry.Sentry

import java.util.ArrayList

import kotlin.random.Random

/**
 * Acts as the view for both presenters; the bottom sheet, the feed list and the tracking state
 * below all live in this one activity.
 */
class AccompanyDetailActivity : AbstractWebActivity(), AccompanyContract.View, InteractiveContract.View {

    companion object {
        private const val HIDE_RATIO = 0.85f

        /**
         * Builds the intent with newIntent and starts it; with a null context nothing is started.
         */
        fun start(context: Context?, url: String, companionId: String, bgColor: String, accessType: EnterType = EnterType.Default, termId: String? = null) {
            val intent = newIntent(context, url, companionId, bgColor, accessType, termId)
            context?.startActivity(intent)
        }

        /**
         * The extras are read back by key: "companionId" in onViewCreated and prepareTrack,
         * "bgColor" in setBgColor and "accessType" as a Serializable in prepareTrack. bgColor must
         * be a string Color.parseColor accepts, or setBgColor logs and keeps the layout colors.
         */
        fun newIntent(context: Context?, url: String, companionId: String, bgColor: String, accessType: EnterType = EnterType.Default, termId: String? = null): Intent {
            val intent = Intent(context, AccompanyDetailActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("accessType", accessType)
            intent.putExtra("termId", termId)
            intent.putExtra("bgColor", bgColor)
            intent.putExtra("companionId", companionId)
            return intent
        }
    }

    private val accompanyDetailAction get() = viewBinding.accompanyDetailAction
    /**
     * Collapsed sheet height in pixels; the drag code also compares peekHeight against it to tell
     * whether a pull is in progress.
     */
    private val mPeekHeight = DensityUtil.dip2px(70f)
    private var bottomBehavior: BottomSheetBehavior<*>? = null
    /**
     * Parsed page color; stays 0 when setBgColor fails.
     */
    private var mBgColor = 0
    private lateinit var mCompanionId: String
    /**
     * True from sending a feed request until onLoadFinish; while set, further requests are not
     * sent.
     */
    private var isFeedLoading = false
    /**
     * Set only for paging loads, so the scroll listener does not fire the same next page again
     * while one is out.
     */
    private var isAutoLoadingMore = false
    /**
     * Records that a refresh was asked for during a load, so onLoadFinish can run it afterwards.
     */
    private var pendingFeedRefresh = false
    /**
     * hasMore from the latest response; the scroll listener only pages while it is true.
     */
    private var isHasMore = false
    /**
     * Set by onCompanionDetail; selects blessAnim instead of accompanyDetailAction as the floating
     * action and is passed on to PublishActivity.
     */
    private var isTeachersDay = false
    private var isGuideOpen = false
    override var isWaiting = false
    /**
     * rawY baseline of the current pull. It is moved along on every move that is not an upward
     * pull at the page bottom, so diffY counts only the pull made after the bottom was reached.
     */
    private var webViewTouchStartY = 0f

    private lateinit var mAdapter: AccompanyFeedAdapter
    /**
     * The list the adapter is given and that like positions index into; setData replaces it,
     * addItemsOnFoot appends to it in place.
     */
    private var feedList: ArrayList<ClazzFeedEdge> = arrayListOf()

    override var likeId: String? = null

    private val accompanyBack get() = viewBinding.accompanyBack
    private val accompanyLoading get() = viewBinding.accompanyLoading
    private val accompanyScrollTip get() = viewBinding.accompanyScrollTip
    private val accompanyWebView get() = viewBinding.accompanyWebView
    private val accompanyWebLayout get() = viewBinding.accompanyWebLayout
    private val accompanyDrawer get() = viewBinding.accompanyDrawer
    private val accompanyCover get() = viewBinding.accompanyCover
    private val randomTip get() = viewBinding.randomTip
    private val accompanyFeeds get() = viewBinding.accompanyFeeds
    private val accompanyRefresh get() = viewBinding.accompanyRefresh
    private val accompanyPreloadLayout get() = viewBinding.accompanyPreloadLayout
    private val blessAnim get() = viewBinding.blessAnim

    private val companionFeedsTitleLayout get() = feedsTitleBinding.companionFeedsTitleLayout
    private val defaultLayout get() = feedsTitleBinding.defaultLayout
    private val companionFeedsTip get() = feedsTitleBinding.companionFeedsTip
    private val companionFeedsAction get() = feedsTitleBinding.companionFeedsAction
    private val defaultAction get() = feedsTitleBinding.defaultAction

    /**
     * Bound in createContentView; the title getters above may only be used after that.
     */
    private lateinit var feedsTitleBinding: LayoutCompanionFeedsTitleBinding

    private val interactivePresenter by lazy { InteractivePresenter(InteractiveModel) }
    private val mPresenter by lazy { AccompanyPresenter(AccompanyModel()) }
    private lateinit var viewBinding: ActivityAccompanyDetailBinding

    /**
     * mCompanionId must be read before the detail and feed requests that send it, and both
     * presenters are attached first so their answers find a view. initFeeds creates mAdapter,
     * which loadClazzFeeds and the feed callbacks use.
     */
    override fun onViewCreated() {
        RxBus.get().register(this)
        interactivePresenter.attachView(this)
        mPresenter.attachView(this)
        mCompanionId = intent.getStringExtra("companionId") ?: ""
        mPresenter.getCompanionDetail(clazzId, mCompanionId, childId)
        setBgColor()
        setLoadingView()
        initWebView()
        initBottomSheet()
        initFeeds()
        loadClazzFeeds(true)
        initListenter()
    }

    /**
     * Both action views lead to recording; blessAnim forwards to the plain action so exitType is
     * set in one place.
     */
    private fun initListenter() {
        accompanyDetailAction.setOnClickListener {
            accompanyTrack.exitType = ExitType.Record.type
            PublishActivity.startRecordCompanion(this, mCompanionId, true, isTeachersDay)
        }
        blessAnim.setOnClickListener {
            accompanyDetailAction.performClick()
        }
    }

    /**
     * The feeds title layout sits inside the activity layout and is found by id and bound
     * separately.
     */
    override fun createContentView(): View {
        viewBinding = ActivityAccompanyDetailBinding.inflate(layoutInflater).apply {
            feedsTitleBinding = LayoutCompanionFeedsTitleBinding.bind(
                root.findViewById(R.id.companion_feeds_title_layout)
            )
        }
        return viewBinding.root
    }

    override fun getWebView(): WebView? = accompanyWebView

    /**
     * The sheet starts hidden and hideable; its outline follows its background drawable's shape.
     */
    private fun initBottomSheet() {
        accompanyDrawer?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                view.background?.getOutline(outline)
            }
        }
        bottomBehavior = BottomSheetBehavior.from(accompanyDrawer)
        bottomBehavior?.peekHeight = mPeekHeight
        bottomBehavior?.isHideable = true
        bottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        // The scroll tip shows only when the page cannot scroll further down and the sheet is
        // collapsed; every other scroll hides it.
        accompanyWebView?.setScrollChangeListener(object : ScrollWebView.ScrollListener {
            override fun onScrollChanged(webView: WebView, l: Int, t: Int, oldl: Int, oldt: Int) {
                if (!webView.canScrollVertically(1)) {
                    if(bottomBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        accompanyScrollTip?.visibility = View.VISIBLE
                        return
                    }
                }
                accompanyScrollTip?.visibility = View.INVISIBLE
            }
        })
        // Pull distance that maps to full cover alpha. Example: screen 2000px and peek 210px give
        // startDis 1580.
        val startDis = DensityUtil.getScreenHeight() - mPeekHeight * 2
        // At the page bottom, an upward pull grows peekHeight by the pull distance so the sheet
        // follows the finger, and the event is consumed so the page does not scroll.
        accompanyWebView?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> webViewTouchStartY = event.rawY
                MotionEvent.ACTION_MOVE -> {
                    val isArrivedBottom = accompanyWebView?.canScrollVertically(1) == false
                    val diffY = event.rawY - webViewTouchStartY
                    if (isArrivedBottom && diffY < 0) {
                        //有上划的趋势
                        bottomBehavior?.peekHeight = (mPeekHeight - diffY).toInt()
                        val peekDis = mPeekHeight - diffY
                        val dis = peekDis - mPeekHeight
                        // dis equals the upward pull -diffY; with diffY -790 and startDis 1580 the
                        // cover alpha is 0.5.
                        accompanyCover?.alpha = dis / startDis
                        switchActionVisible(true)
                        return@setOnTouchListener true
                    } else {
                        webViewTouchStartY = event.rawY
                    }
                }
                // A changed peekHeight means a pull happened. A pull of at least one eighth of
                // startDis (197.5px for 1580) expands the sheet, and peekHeight is reset 500ms
                // later so a later collapse uses the normal height. A shorter pull snaps back to
                // collapsed.
                MotionEvent.ACTION_UP -> {
                    val maxDiff = startDis / 8
                    val diffY = event.rawY - webViewTouchStartY

                    if (diffY.abs() >= maxDiff && bottomBehavior?.peekHeight != mPeekHeight) {
                        bottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        accompanyDrawer?.postDelayed({
                            bottomBehavior?.peekHeight = mPeekHeight
                        }, 500L)

                    } else if (bottomBehavior?.peekHeight != mPeekHeight) {
                        bottomBehavior?.peekHeight = mPeekHeight
                        bottomBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        switchActionVisible(false)
                    }
                }
            }
            // Down events and ordinary moves are left to the web view so the page still scrolls.
            return@setOnTouchListener false
        }

        bottomBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanding calls disableBgm(false); collapsing stops playback through
                // IAudioManager.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        disableBgm(false)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        IAudioManager.stopPlay()
                    }
                }
            }

            // Alpha comes from the sheet's top edge: visible height minus twice the peek height,
            // over startDis. Example: screen 2000, peek 210, top 800 gives bottom 1200, currentDis
            // 780 and alpha about 0.49. Only a positive slideOffset, a sheet above its collapsed
            // height, changes the cover.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val dis = startDis
                val top = bottomSheet.top
                val bottom = DensityUtil.getScreenHeight() - top
                val currentDis = bottom - mPeekHeight * 2
                val alpha = currentDis / dis.toFloat()
                when {
                    slideOffset > 0f -> {
                        accompanyCover?.alpha = alpha
                        switchActionVisible(true)
                    }
                    slideOffset == 0f -> switchActionVisible(false)
                }
            }
        })
    }

    /**
     * Only one of the two actions shows: the floating action while the sheet is moving or open,
     * the header action when it is at rest.
     */
    private fun switchActionVisible(visible: Boolean) {
        if (visible) {
            companionFeedsAction?.visibility = View.GONE
            getActionView()?.visibility = View.VISIBLE
        } else {
            companionFeedsAction?.visibility = View.VISIBLE
            getActionView()?.visibility = View.GONE
        }
    }

    private fun getActionView(): View? {
        return if (isTeachersDay) {
            blessAnim
        } else {
            accompanyDetailAction
        }
    }

    /**
     * Runs after every setData. With no feeds the header grows to 372dp and shows the empty
     * layout; otherwise it shrinks to a 50dp title bar.
     */
    private fun initFeedTitleView() {
        companionFeedsAction.run {
            visibility = View.VISIBLE
            companionFeedsTip.visibility = View.VISIBLE
            setClick {
                accompanyTrack.exitType = ExitType.Record.type
                PublishActivity.startRecordCompanion(this@AccompanyDetailActivity, mCompanionId, true, isTeachersDay)

            }
        }

        // The empty-state button forwards to the header action.
        defaultAction.setClick {
            companionFeedsAction.performClick()
        }

        val lps = companionFeedsTitleLayout.layoutParams
        if (feedList.isEmpty()) {
            lps.height = DensityUtil.dip2px(372f)
            defaultLayout.visibility = View.VISIBLE
        } else {
            lps.height = DensityUtil.dip2px(50f)
            defaultLayout.visibility = View.GONE
        }
        companionFeedsTitleLayout.layoutParams = lps

    }

    /**
     * The adapter starts on the empty feedList; items arrive through setData and addItemsOnFoot.
     */
    private fun initFeeds() {
        mAdapter = AccompanyFeedAdapter(this).apply { setItems(feedList, AnyDiffCallback(this.currentItems, feedList)) }
        accompanyFeeds?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        accompanyFeeds?.adapter = mAdapter
        mAdapter.setOnClickListener(object : AccompanyFeedAdapter.OnClickListener {

            // position indexes feedList. Liking sends the feed id and unliking the stored likeId,
            // each as an empty string when missing.
            override fun onActionLikeClick(isLiked: Boolean, position: Int) {
                val data = feedList[position]
                if (!isLiked) {
                    interactivePresenter.likeInList(data.node?.id ?: "", position, childId)
                } else {
                    interactivePresenter.disLikeInList(data.node?.like?.likeId
                            ?: "", position)
                }

            }

            // Feeds without an id cannot be opened and are ignored.
            override fun onItemClick(data: ClazzFeedEdge) {
                val feedId = data.node?.id
                if (feedId == null) {
                    return
                }
                accompanyTrack.exitType = ExitType.FeedDetail.type
                DetailActivity.openActivity(-1, feedId, FeedTypeEnum.COMPANION_FEED, this@AccompanyDetailActivity, false, false)
            }
        })

        // Takes the largest last-visible position over both spans and adds 5; paging starts only
        // when that equals itemCount. Example: itemCount 20 with last positions [15, 14] gives 20
        // and loads; [14, 13] gives 19 and does not.
        accompanyFeeds?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val ll = accompanyFeeds?.layoutManager ?: return
                val lastVisibleItemPositions = (ll as StaggeredGridLayoutManager).run { IntArray(spanCount).apply { findLastVisibleItemPositions(this) } }
                var maxPosition = lastVisibleItemPositions[0]
                for (i in lastVisibleItemPositions.indices) {
                    if (lastVisibleItemPositions[i] > maxPosition) {
                        maxPosition = lastVisibleItemPositions[i]
                    }
                }
                maxPosition += 5
                if (maxPosition == mAdapter.itemCount) {
                    if (!isAutoLoadingMore && isHasMore) {
                        loadClazzFeeds(false)
                    }
                }
            }
        })
        // The footer's pull-up gesture is a second way to page; loadClazzFeeds drops it while a
        // request is out.
        accompanyRefresh?.setRefreshFooter(LoadMoreFooter(this).apply { setAnimatingColor(ContextCompat.getColor(context, R.color.colorAccent)) })
        accompanyRefresh?.setOnLoadmoreListener {
            loadClazzFeeds(false)
        }
    }

    /**
     * The JS interface is added before loadUrl, so the page can call kid17_loadCompleted as soon
     * as it runs.
     */
    private fun initWebView() {
        webView?.addJavascriptInterface(JsToAndroidInterface(), "kid17")
        url?.let { webView?.loadUrl(it) }
        accompanyBack.setOnClickListener { onBackPressed() }
    }

    /**
     * A random tip is shown on each open; nextInt excludes its upper bound, so every index is
     * inside the array, and an empty array would throw.
     */
    private fun setLoadingView() {
        Glide.with(this)
                .asGif()
                .load(R.drawable.icon_loading_companion)
                .into(accompanyLoading)
        val tipList = resources.getStringArray(R.array.companion_tip_list)
        val index = Random(System.currentTimeMillis()).nextInt(0, tipList.size)
        randomTip?.text = tipList[index]
    }

    /**
     * The web view is made transparent so the layout color shows through, and the status bar and
     * cover use the same color so the cover fading in blends with the page. Any exception,
     * including a missing extra, skips the remaining steps and is logged and sent to Sentry.
     */
    private fun setBgColor() {
        try {
            val bgColor = intent.getStringExtra("bgColor")
            mBgColor = Color.parseColor(bgColor)
            accompanyWebLayout?.setBackgroundColor(mBgColor)
            webView?.setBackgroundColor(Color.TRANSPARENT)
            webView?.background?.alpha = 0
            setStatusBarStyle(mBgColor)
            accompanyCover?.setBackgroundColor(mBgColor)
        } catch (e: Exception) {
            LogUtils.d("解析背景色失败")
            Sentry.capture(e)
            e.printStackTrace()
        }
    }

    override fun onPageTitleLoaded(title: String?) {

    }

    /**
     * While a load is out, a refresh is remembered for later and a paging request is dropped. A
     * child with an empty student list stops paging and sends nothing; a null parse result still
     * goes on to the request.
     */
    private fun loadClazzFeeds(refresh: Boolean) {
        if (isFeedLoading) {
            if (refresh) {
                pendingFeedRefresh = true
            }
            return
        }

        val childFragment = Gson().fromJson(childJson, ChildFragment::class.java)
        if (childFragment?.students()?.isEmpty() == true) {
            setHasMore(false)
            accompanyRefresh ?: return
            accompanyRefresh.setEnableLoadmore(false)
            return
        }

        // Paging continues from the cursor of the last shown item; a refresh starts from the first
        // page with a null cursor. Each page asks for 10 feeds.
        val cursor = if (!refresh) mAdapter.currentItems.lastOrNull()?.cursor else null
        isFeedLoading = true
        if (!refresh) {
            isAutoLoadingMore = true
        }
        mPresenter.getClazzFinishedCompanionFeeds(clazzId, mCompanionId, childId, cursor, 10)
    }

    /**
     * The swap happens only if the plain action is showing at that moment; otherwise getActionView
     * picks blessAnim the next time switchActionVisible runs.
     */
    override fun onCompanionDetail(data: CompanionDetailQuery.Data?) {
        isTeachersDay = TeachersDayCopyWriting.isTeachersDayActivity(data?.companionDetail()?.title())
        if (isTeachersDay) {
            if (accompanyDetailAction.visibility == View.VISIBLE) {
                accompanyDetailAction?.visibility = View.GONE
                blessAnim?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The old items are copied before setItems, so the diff compares against what was shown.
     * distinctBy keeps the first feed for each key, and feeds whose key is null collapse into one.
     */
    override fun setData(data: ArrayList<ClazzFeedEdge>, hasMore: Boolean) {
        val oldItems = ArrayList(mAdapter.currentItems)
        val newItems = data.distinctBy { feedUniqueKey(it) }
        feedList = ArrayList(newItems)
        mAdapter.setItems(feedList, AccompanyFeedDiffCallback(oldItems, feedList))
        setHasMore(hasMore)
        initFeedTitleView()
    }

    /**
     * Also ends the footer's load-more animation, whatever the result.
     */
    private fun setHasMore(hasMore: Boolean) {
        isHasMore = hasMore
        (accompanyRefresh?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
        accompanyRefresh?.finishLoadmore()
    }

    /**
     * HashSet.add returns false for a known key, so feeds already shown and repeats inside the
     * batch are both dropped. Example: 10 shown, 10 received with 2 repeats gives 8 inserted at
     * position 10.
     */
    override fun addItemsOnFoot(data: java.util.ArrayList<ClazzFeedEdge>, hasMore: Boolean) {
        val currentKeys = feedList.mapTo(HashSet()) { feedUniqueKey(it) }
        val incomingItems = data.filter { currentKeys.add(feedUniqueKey(it)) }
        val insertPosition = feedList.size
        feedList.addAll(incomingItems)
        if (incomingItems.isNotEmpty()) {
            mAdapter.notifyItemRangeInserted(insertPosition, incomingItems.size)
        }
        setHasMore(hasMore)
    }

    /**
     * Clears both loading flags first so the replayed refresh is not dropped; a pending refresh
     * runs once.
     */
    override fun onLoadFinish(result: ListResult) {
        isFeedLoading = false
        isAutoLoadingMore = false
        if (result == ListResult.NO_INTERNET) {
            accompanyRefresh?.finishLoadmore()
        }
        if (pendingFeedRefresh) {
            pendingFeedRefresh = false
            loadClazzFeeds(true)
        }
    }

    override fun onLoadMore(loading: Boolean) {

    }

    /**
     * The node id when it is not blank, otherwise the feed's cursor; null when neither exists.
     */
    private fun feedUniqueKey(feed: ClazzFeedEdge): String? =
            feed.node?.id?.takeIf { !it.isNullOrBlank() } ?: feed.cursor

    /**
     * On success the feed is marked liked, its likeId kept for a later unlike and the like added
     * to likedList; the item is redrawn with its position as payload. A null result shows the
     * error code.
     */
    override fun onLikedInList(position: Int, result: Wrapper<Like>?) {
        val like = result?.data
        if (like != null) {
            feedList[position].node?.like?.isLiked = true
            feedList[position].node?.like?.likeId = like.id
            feedList[position].node?.likedList?.add(like)
            mAdapter.notifyItemChanged(position, position)
        } else {
            toast(result?.errorCode)
        }
    }

    /**
     * On success the first like by the current user is taken out of likedList; any other result
     * shows the error code.
     */
    override fun onDisLikedInList(position: Int, result: Wrapper<Boolean>) {
        if (result.data == true) {
            feedList[position].node?.like?.isLiked = false
            feedList[position].node?.like?.likeId = null
            val deleteOne = feedList[position].node
                    ?.likedList
                    ?.find { it.creatorId == userId }
            if (deleteOne != null) {
                feedList[position].node
                        ?.likedList
                        ?.remove(deleteOne)
            }
            mAdapter.notifyItemChanged(position, position)
        } else {
            toast(result.errorCode)
        }
    }

    /**
     * Delivered on the main thread through RxBus; a refresh event reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.RefreshAccompany -> {
                loadClazzFeeds(true)
            }
            CommonEvent.AppToBackGround -> disableBgm(true)
            CommonEvent.ShareToWeChatSuccess -> {
                shareSuccess()
            }
        }
    }

    /**
     * Each resume starts a new tracking session, so returning from another screen records a fresh
     * entry.
     */
    override fun onResume() {
        super.onResume()
        prepareTrack()
    }

    /**
     * One track object is reused across sessions, so exitType from the last leave becomes the next
     * enterType.
     */
    private var accompanyTrack = AccompanyDetailTrack()

    private fun prepareTrack() {
        accompanyTrack.userId = userId
        accompanyTrack.accompanyId = intent.getStringExtra("companionId") ?: ""
        accompanyTrack.childId = childId
        if (accompanyTrack.exitType != null) {
            accompanyTrack.enterType = accompanyTrack.exitType
        } else {
            // On the first session no exitType exists, so the entry comes from the launch extra,
            // or an empty string without one.
            accompanyTrack.enterType = (intent.getSerializableExtra("accessType") as EnterType?)?.type ?: ""
        }
        accompanyTrack.enterTime = TimeUtils.getCurrentTime()
    }

    /**
     * When the superclass result is false the leave is recorded as a web jump and sent at once.
     * Local mini-program requests only set exitType, and onStop sends the event.
     */
    override fun shouldInterceptRequest(url: String?): Boolean {
        val isLocal = super.shouldInterceptRequest(url)
        if (!isLocal) {
            accompanyTrack.exitType = ExitType.JumpWeb.type
            accompanyTrack.exitTime = TimeUtils.getCurrentTime()
            TrackUtil.trackEvent(accompanyTrack, TrackType.CompanionDetail.type)
            return isLocal
        }
        if (url?.contains("mini-program") == true) {
            accompanyTrack.exitType = ExitType.MiniProgram.type
        }
        return isLocal
    }

    /**
     * Every stop ends the session and sends the event. AppToBackground is used only if no other
     * exit was recorded and the app is no longer in the foreground.
     */
    override fun onStop() {
        super.onStop()
        IAudioManager.stopPlay()
        accompanyTrack.exitTime = TimeUtils.getCurrentTime()
        if (accompanyTrack.exitType == null && !IApplication.instance.isAppOnForeground()) {
            accompanyTrack.exitType = ExitType.AppToBackground.type
        }
        TrackUtil.trackEvent(accompanyTrack, TrackType.CompanionDetail.type)
    }

    /**
     * exitType is set before super so the onStop that follows reports PageBack.
     */
    override fun onBackPressed() {
        accompanyTrack.exitType = ExitType.PageBack.type
        super.onBackPressed()
    }

    /**
     * The bus subscription and both presenter views are released here, matching onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        IAudioManager.stopPlay()
        RxBus.get().unRegister(this)
        interactivePresenter.detachView(this)
        mPresenter.detachView(this)
    }

    override fun getProgressBar(): ProgressBar? = null

    /**
     * The page calls this bridge on a WebView background thread, so the view work is posted to the
     * web view's UI queue. After a one second delay the preload layout fades out over 500ms and is
     * then hidden, while the web view fades in over the same time.
     */
    inner class JsToAndroidInterface : AbstractWebActivity.JSToAndroidInterface() {

        @JavascriptInterface
        fun kid17_loadCompleted(jsonData: String) {
            webView?.postDelayed({ // animation
                accompanyPreloadLayout
                        ?.animate()
                        ?.alpha(0f)
                        ?.setDuration(500L)
                        ?.setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                accompanyPreloadLayout?.visibility = View.GONE
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationStart(animation: Animator?) {
                            }
                        })
                        ?.start()
                webView?.animate()
                        ?.alpha(1f)
                        ?.setDuration(500L)
                        ?.setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                webView?.alpha = 1f
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                            }

                            override fun onAnimationStart(animation: Animator?) {
                            }
                        })
                        ?.start()
            }, 1000L)
        }
    }
}
