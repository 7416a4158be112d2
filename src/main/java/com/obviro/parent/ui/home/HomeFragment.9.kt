package com.obviro.parent.ui.home

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.obviro.library.api.AlbumBuyBannerQuery
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.bean.Comment
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.Like
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.bean.FeedInteractionUpdates
import com.obviro.parent.bean.TeacherFeedRead
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.databinding.FragmentHomeBinding
import com.obviro.parent.ui.accompany.AccompanyDetailActivity
import com.obviro.parent.ui.interactive.widget.InputCommentLayout
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.ParentBitmapTransform
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.resolveRoute
import java.util.Locale

class HomeFragment : BaseFragment(), HomeContract.View, HomeFeedContract.View,
    ListCommentClickListener, SimpleInputEventListener {

    private var _viewBinding: FragmentHomeBinding? = null
    private var exitType: ExitType? = null
    private lateinit var mAccompanyAdapter: AccompanyCardAdapter

    private var mAlbumBuyDateLayout: LinearLayout? = null
    private var mAlbumBuyDate: TextView? = null
    private var mAlbumBuyLeftBanner: ImageView? = null
    private var mAlbumBuyRightBanner: ImageView? = null
    private var mAlbumBuyBannerLayout: ConstraintLayout? = null
    private var hasAlbumBuyBanner: Boolean = false
    private var enterTime: String? = null

    private var audioAnimator: AnimationDrawable? = null
    private var audioCurrentDuration: String? = null
    private var canDismissCommentInputForGesture: Boolean = false
    private var feedLoading: Boolean = false
    private var feedState: HomeFeedState? = null
    private var feedsAdapter: HomeFeedsAdapter? = null
    private var isInputMethodShown: Boolean = false
    private var lastClickCommentView: View? = null
    private var mInputLayout: InputCommentLayout? = null
    private var showTopIcon: Boolean = false
    private var audioItemPosition: Int? = -1

    // Brings the clicked comment back into view once the soft keyboard has settled
    private val scrollCommentWhenInputSettles = Runnable {
        // With no clicked comment there is nothing to scroll to; it also only scrolls while the
        // keyboard is still shown, so a keyboard closed in the meantime leaves the list where it
        // is.
        val commentView = lastClickCommentView ?: return@Runnable
        if (isInputMethodShown) {
            nsv_layout?.smoothScrollTo(0, commentView.bottom)
        }
    }

    override fun setAlbumBuyBanner(data: AlbumBuyBannerQuery.Data?) {
        // More banners are requested on every result, including when the album banner is about to
        // be hidden.
        presenter.requestBanners(3)
        val banner = data?.bannerV1()
        // A removed student hides the banner even when the server returned one, and the flag is
        // kept in step with the visibility.
        if (banner == null || mStudentBeenRemoved) {
            mAlbumBuyBannerLayout?.visibility = View.GONE
            hasAlbumBuyBanner = false
            return
        }
        mAlbumBuyBannerLayout?.visibility = View.VISIBLE
        hasAlbumBuyBanner = true

        val headTitle = banner.title()
        if (headTitle.isNullOrBlank()) {
            mAlbumBuyDateLayout?.visibility = View.GONE
        } else {
            mAlbumBuyDateLayout?.visibility = View.VISIBLE
            mAlbumBuyDate?.text = headTitle
        }
        val leftImg = banner.leftImg()
        val rightImg = banner.rightImg()
        //左侧的banner图片
        val leftUrl = leftImg.url()
        setAlbumBuyBannerImage(mAlbumBuyLeftBanner, leftUrl)

        //右侧的banner图片
        val rightUrl = rightImg.url()
        setAlbumBuyBannerImage(mAlbumBuyRightBanner, rightUrl)

        //banner的点击事件
        mAlbumBuyLeftBanner?.setOnClickListener {
            val intent = resolveRoute(context, leftImg.href(), EnterType.HomeAlbumLeftBanner)
            if (intent != null) {
                exitType = ExitType.HomeAlbumLeftBanner
                startActivity(intent)
            }
        }

        mAlbumBuyRightBanner?.setOnClickListener {
            val intent = resolveRoute(context, rightImg.href(), EnterType.HomeAlbumRightBanner)
            if (intent != null) {
                exitType = ExitType.HomeAlbumRightBanner
                startActivity(intent)
            }
        }

    }


    private fun setAlbumBuyBannerImage(fresco: ImageView?, url: String) {
        // Integer half of the screen minus 40dp, e.g. 1080px wide at density 3 gives (1080 - 120)
        // / 2 = 480px per banner.
        val width =
            (DensityUtil.getScreenWidth() - DensityUtil.dip2px(40.0f)) / 2//(屏宽-左右的padding 20)/2

        val ft =
            ParentBitmapTransform(8.0f, false, false)
        val ctx = context
        // Without a context (fragment detached) neither image is loaded.
        if (ctx == null) {
            return
        }
        // GIFs go through Glide's GIF path with the same 8f corner transform; other images use
        // loadUrl with the computed width.
        if (url.lowercase(Locale.CHINA).endsWith(".gif")) {
            if (fresco != null) {
                Glide.with(ctx)
                    .asGif()
                    .apply(RequestOptions().transform(ft))
                    .load(url)
                    .into(fresco)
            }
        } else {
            if (fresco != null) {
                fresco.loadUrl(
                    ctx, url,
                    8f,
                    requestedWidth = width,
                )
            }
        }

    }

    override fun onResume() {
        super.onResume()
        enterTime = TimeUtils.getCurrentTime()
        feedPresenter.attachView(this)
        feedPresenter.activate(feedQuery())
        presenter.attachView(this)
        loadRemindData()
        // Feeds are reloaded from scratch when a refresh was requested or the query changed since
        // the held state was built.
        if (needRefreshClazzFeed || feedState?.query != feedQuery()) {
            loadFeeds(isRefresh = true, isClearCache = true)
        }
    }

    override fun onStop() {
        super.onStop()
        trackPageData()
        // Audio is stopped only if it is not idle; onDestroy stops it unconditionally.
        if (IAudioManager.getState() !== IAudioManager.State.IDLE) {
            IAudioManager.stopPlay()
        }
    }
    private val interactionUpdates = FeedInteractionUpdates(
        sender = { feedId, input -> feedPresenter.interactionUpdate(feedId, input) },
        receiver = { input -> feedPresenter.interactionUpdate(input) },
        fallback = { },
    )

    override fun onDestroyView() {
        mInputLayout?.removeInputEventListener()
        // The pending scroll runnable is removed while mInputLayout is still referenced; after it
        // is nulled the callback could no longer be cancelled.
        mInputLayout?.removeCallbacks(scrollCommentWhenInputSettles)
        feedPresenter.detachView(this)
        mInputLayout = null
        isInputMethodShown = false
        canDismissCommentInputForGesture = false
        lastClickCommentView = null
        feedLoading = false
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        presenter.detachView(this)
        // detachView is also called in onDestroyView, so it runs again here.
        feedPresenter.detachView(this)
        IAudioManager.stopPlay()
    }

    /**
     * RxBus 消息订阅处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            80114 -> {
                interactionUpdates.receive(event.data)
            }

            80115 -> {
                // Payloads of another type are ignored.
                val data = event.data as? TeacherFeedRead ?: return
                currentFeedState()?.markRead(data)
                renderFeedState()
            }

            80042 -> {
                val map = event.data as? Map<*, *>
                // Only collect changes for the feed context now shown are applied; a missing
                // feedId or isCollected flag drops the event.
                if (map != null && map["context"] == feedQuery().context) {
                    val feedId = map["feedId"] as? String ?: return
                    val isCollected = map["isCollected"] as? Boolean ?: return
                    currentFeedState()?.collect(feedId, isCollected)
                    renderFeedState()
                }
            }
            80046 -> {

                val data = event.data
                val like = if (data is Like) {
                    data
                } else {
                    null
                }
                like?.feedId?.let { reloadFeedItem(it) }
            }
            80047 -> {

                val data = event.data
                val comment = if (data is Comment) {
                    data
                } else {
                    null
                }
                comment?.feedId?.let { reloadFeedItem(it) }
            }
            // With an updated feed id only that item is reloaded; otherwise the whole list
            // refreshes but keeps the cache.
            80026, 80030, 80081 -> {
                val ev = event.data
                val feedObject = ev as? Map<*, *> ?: return
                val featureApiData = feedObject["result"] as? UpdateFeedMutation.Data
                val feed = featureApiData?.updateFeed()?.updatedFeed()?.id()
                if (feed != null) {
                    reloadFeedItem(feed)
                } else {
                    loadFeeds(isRefresh = true, isClearCache = false)
                }
            }
            80049 -> {
                // Only a payload of 0 scrolls to the top and triggers the pull-to-refresh.
                if (event.data as Int == 0) {
                    nsv_layout?.smoothScrollTo(0, 0)
                    refresh_parent?.autoRefresh(200)
                }
            }
            80068 -> {
                // Unlike 80067 below, this refresh keeps the cache.
                loadFeeds(isRefresh = true, isClearCache = false)
            }
            80067 ->
                loadFeeds(isRefresh = true, isClearCache = true)

            80080 ->
                loadData(isClearCache = true, isRefreshRemind = true)

            80085 -> {
                // Items with id -1 are skipped; the first other item is opened only if it has a
                // non-blank h5Url.
                val item = mAccompanyAdapter.currentItems.firstOrNull { it.id != -1L }
                item?.let {
                    val url = item.h5Url
                    if (!url.isNullOrBlank()) {
                        AccompanyDetailActivity.start(
                            context,
                            url,
                            it.id.toString(),
                            item.backgroundColor,
                            EnterType.InternalRoute
                        )
                    }
                }
            }
            //更新首页更多入口未读状态
            80090 -> showHomeEntranceUnread()


            80040 -> {
                val data = event.data as String
                val map: HashMap<*, *> = Gson().fromJson(data, HashMap::class.java)
                // Position and duration arrive as JSON strings; a missing key leaves the value
                // null, and the duration in seconds is turned into minute text.
                audioItemPosition = (map["position"] as String?)?.toInt()
                audioCurrentDuration =
                    (map["duration"] as String?)?.toLong()?.let { TimeUtils.secToMinuteTime(it) }
            }

            80041 -> {
                audio_text_home?.text = getString(R.string.audio_pause)
                audio_layout?.visibility = View.GONE
                audioAnimator?.stop()
                audio_state_home?.setImageResource(R.drawable.ic_play)
                // -1 marks that no audio item is playing.
                audioItemPosition = -1
            }

            80100 -> {
                // The back-to-top icon shows once the list is scrolled at least one screen height;
                // with no scroll view the offset counts as 0.
                if ((nsv_layout?.scrollY ?: 0) < mScreenHeight) {
                    showTopIcon = false
                    RxBus.get().post(CommonEvent(80102, false))
                } else {
                    showTopIcon = true
                    RxBus.get().post(CommonEvent(80102, true))
                }
            }
            80111 -> {
                nsv_layout.let {
                    // The dialog opens after 1000 ms, and never when the scroll view is gone.
                    it?.postDelayed({
                        showAiSetDialog()
                    }, 1000)
                }


            }
            //首页是否显示统计的功能判断
            80107 -> {
                val data = childJson
                val gson = Gson()
                val childFragment = gson.fromJson(data, ChildFragment::class.java)
                val studentList = childFragment.students()
                // Statistics show only if the current student's kindergarten has isMaxcomputePro
                // and AI search is open; an unknown student gives false.
                val open = studentList?.find { it.id() == studentId }?.clazz()?.kindergarten()
                    ?.isMaxcomputePro() ?: false
                feedsAdapter?.setShowAiStatistics(open && isOpenAiSearch)
            }

            80101 -> {
                nsv_layout?.smoothScrollTo(0, 0)
            }
            else -> {
            }
        }
    }

    companion object

}
