package com.obviro.parent.ui.home

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.business.UserConfig
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.ui.accompany.AccompanyDetailActivity
import com.obviro.parent.ui.accompany.TeachersDayCopyWriting
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.ui.message.MessageActivity
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.CustomLinearLayoutManager
import com.obviro.parent.widgets.LoadMoreFooter
import com.obviro.parent.widgets.banner.BannerPagerAdapter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class HomeFragment :
    BaseFragment(),
    HomeContract.View,
    HomeFeedContract.View,
    ListCommentClickListener,
    SimpleInputEventListener {

    companion object

    private val linearLayoutManager = CustomLinearLayoutManager(context)

    private lateinit var bannerAdapter: BannerPagerAdapter

    private var mAlbumBuyBannerLayout: ConstraintLayout? = null //专辑购买入口
    private var mAlbumBuyDateLayout: LinearLayout? = null //专辑购买日期Layout
    private var mAlbumBuyDate: TextView? = null //专辑购买日期
    private var mAlbumBuyLeftBanner: ImageView? = null //专辑购买入口左
    private var mAlbumBuyRightBanner: ImageView? = null //专辑购买入口右
    private var mInteractiveImageView: ImageView? = null
    private var mBannerLayout: FrameLayout? = null
    private var reloadBtn: TextView? = null
    private var mAccompanyAdapter: AccompanyCardAdapter? = null

    private var exitType: ExitType? = null

    private lateinit var headerView: View
    private lateinit var accompanyHeaderView: View
    private lateinit var accompanyLayout: View

    private var feedsAdapter: HomeFeedsAdapter? = null

    private fun initView() {
        // Views are only wired when both the activity and feed_parent exist. Otherwise headerView
        // and feedsAdapter stay uninitialised, but the code after this block still runs.
        activity?.let { activity ->
            feed_parent?.let { feedParent ->
                initEntranceView()

                feed_parent?.layoutManager = linearLayoutManager
                feed_parent?.layoutAnimation

                refresh_parent?.setRefreshHeader(ClassicsHeader(activity).apply {
                    setEnableLastTime(false)
                })
                refresh_parent?.setRefreshFooter(LoadMoreFooter(activity).apply {
                    setAnimatingColor(ContextCompat.getColor(context, R.color.colorAccent))
                })

                // Inflated with feed_parent as parent so layout params resolve, but not attached.
                // The view is handed to HomeFeedsAdapter as its header.
                headerView = layoutInflater.inflate(
                    R.layout.item_header_home_feed,
                    feed_parent,
                    false
                )

                // Kept separate from headerView and passed to AccompanyCardAdapter rather than to
                // the feed.
                accompanyHeaderView = layoutInflater.inflate(
                    R.layout.item_header_accompany_card,
                    feed_parent,
                    false
                )

                // The accompany list lives inside headerView, so its views are looked up there and
                // not in the fragment layout.
                accompanyLayout = headerView.findViewById(R.id.accompany_layout)

                val accompanyList = headerView.findViewById<RecyclerView>(R.id.accompany_list)
                accompanyList?.layoutManager = LinearLayoutManager(
                    activity,
                    RecyclerView.HORIZONTAL,
                    false
                )
                AccompanyCardAdapter(
                    activity,
                    accompanyHeaderView,
                    onCardItemClicked = { card ->
                        card.h5Url?.let { h5Url ->

                            h5Url
                                .let {
                                    // A blank h5Url is turned into null, so no detail screen opens
                                    // and exitType stays unchanged.
                                    if (it.isBlank()) {
                                        null
                                    } else {
                                        it
                                    }
                                }
                                ?.run {
                                    // exitType records which screen the user left for, and is set
                                    // just before each launch.
                                    exitType = ExitType.CompanionDetail
                                    AccompanyDetailActivity.start(
                                        context,
                                        this,
                                        card.id.toString(),
                                        card.backgroundColor,
                                        EnterType.ClassSpace,
                                    )
                                }
                        }
                    },
                    onJoinButtonClicked = { card ->
                        exitType = ExitType.Record
                        val isTeachersDayActivity =
                            TeachersDayCopyWriting.isTeachersDayActivity(card.title)

                        PublishActivity.startRecordCompanion(
                            context,
                            card.id.toString(),
                            isTeachersDayActivity = isTeachersDayActivity
                        )
                    }
                ).also {
                    // Kept in a field so the cards can be updated later. The same instance is also
                    // set on the horizontal list.
                    mAccompanyAdapter = it
                    accompanyList?.adapter = it
                }

                headerView
                    .findViewById<View>(R.id.new_message_layout)
                    .setClick {
                        exitType = ExitType.MessageList
                        MessageActivity.start(activity)
                    }
                headerView
                    .findViewById<LinearLayout>(R.id.all_accompany)
                    ?.setClick {
                        exitType = ExitType.AccompanyList
                        // The first tap opens the intro page and records that the guide was seen,
                        // so every later tap goes to the theme page instead. Both URLs come from
                        // stored preferences and fall back to an empty string when the key is
                        // absent.
                        if (UserConfig.getHadClickAccompanyGuide(studentId)) {
                            val url: String by Preference("COMPANION_THEME_PAGE_URL", "")
                            WebActivity.start(url, context)
                        } else {
                            val url: String by Preference("COMPANION_THEME_INTRO_URL", "")
                            WebActivity.start(url, context)
                            // Marked only after the intro page has been started.
                            UserConfig.setHadClickAccompanyGuide(studentId)
                        }
                        trackAllCompanionEvent()
                    }

                headerView
                    .findViewById<ImageView>(R.id.iv_all_gif)
                    ?.run { Glide.with(this).asGif().load(R.drawable.all_accompany).into(this) }

                mBannerLayout = headerView.findViewById(R.id.banner_home)
                mInteractiveImageView = headerView.findViewById(R.id.interactive_message)
                mAlbumBuyBannerLayout = headerView.findViewById(R.id.album_buy_banner)
                mAlbumBuyDateLayout = headerView.findViewById(R.id.album_buy_banner_date_layout)
                mAlbumBuyDate = headerView.findViewById(R.id.album_buy_banner_date)
                mAlbumBuyLeftBanner = headerView.findViewById(R.id.album_buy_banner_left)
                mAlbumBuyRightBanner = headerView.findViewById(R.id.album_buy_banner_right)
                reloadBtn = headerView.findViewById(R.id.reload_data)

                mInteractiveImageView?.setClick {
                    exitType = ExitType.MessageList
                    MessageActivity.start(context)
                }

                // This falls back to false when the current student is not in childJson or when
                // any link in the chain is null. It only takes effect together with
                // isOpenAiSearch().
                val isMaxcomputePro =
                    Gson()
                        .fromJson(childJson, ChildFragment::class.java)
                        .students()
                        ?.firstOrNull { it.id() == studentId }
                        ?.clazz()
                        ?.kindergarten()
                        ?.isMaxcomputePro
                        ?: false

                feedsAdapter = HomeFeedsAdapter(
                    activity = activity,
                    headerView = headerView,
                    feedRecyclerView = feedParent,
                    isMaxcomputePro = isMaxcomputePro && isOpenAiSearch(),
                    onCompanionItemClassInfo = { info ->
                    exitType = ExitType.CompanionDetail
                })

                /**
                 * 轮播图
                 */
                mBannerLayout?.findViewById<ViewPager>(R.id.banner_home_content)?.apply {
                    bannerAdapter = BannerPagerAdapter(
                        banner_pager = this,
                        handleItemClick = { banner ->

                            banner.urlHands?.let { urlHands ->

                                when {
                                    urlHands == NAVIGATION_YEAR_REPORT -> Unit
                                    urlHands.contains(NAVIGATION_TARGET) ->
                                        banner.positionId?.let {
                                            exitType = ExitType.BannerHome
                                        }
                                    urlHands == NAVIGATION_HOME_AIBOX_LINK -> Unit
                                    else -> {
                                        exitType = ExitType.BannerBrowse
                                        WebActivity.start(urlHands, context)
                                    }
                                }
                            }
                        }
                    )


                    // Keeps three pages on each side of the current one alive while swiping.
                    offscreenPageLimit = 3
                    adapter = bannerAdapter
                    setScroller(this)

                    // The carousel is stopped and paused right after setup, so it does not run
                    // immediately.
                    bannerAdapter.stopCarousel()
                    bannerAdapter.pauseCarousel()
                }
            }
        }

        (feed_parent?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Set after the header views are wired. This is null when the block above did not run.
        feed_parent?.adapter = feedsAdapter

        // Pull-to-refresh and load-more are enabled only once the feed adapter is in place.
        refresh_parent?.run {
            setEnableRefresh(true)
            setEnableLoadmore(true)
        }
    }
}
