/*
 * Shows a screen of companion-learning themes: a tabbed ViewPager of theme pages under a
 * collapsing app bar, and a bottom sheet that lists the same themes as selectable chips. onCreate
 * attaches the presenter and asks it for themes and a banner, and the results arrive through
 * setTopics, setBanner and setFinishedCompanionCount. setTopics builds the pager, tab strip and
 * bottom sheet once; each page change animates the header colour and image and keeps the chip
 * selection in step with the tab. An AccompanyListTrack is filled in onResume and sent in onStop,
 * with its exit type set by whichever action last left the page. RxBus refresh events re-query the
 * finished count for the current tab.
 */
package com.obviro.parent.ui.accompany.list

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obviro.library.api.AccompanyThemesQuery
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Banner
import com.obviro.library.bean.Checked
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.track.AccompanyListTrack
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.TimeUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.bean.CompanionEdge
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityAccompaniesBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.utils.isDestroy
import com.obviro.parent.utils.resolveRoute
import com.obviro.parent.widgets.RoundFrameLayout
import java.util.ArrayList

/**
 * View side of AccompaniesContract; the list and loading callbacks at the end have empty bodies
 * here.
 */
class AccompaniesActivity : BaseActivity(), AccompaniesContract.View {
    /**
     * Assigned in onCreate; every accessor below reads through it, so none of them may be used
     * before the binding is inflated.
     */
    private lateinit var viewBinding : ActivityAccompaniesBinding
    private val accompanies_appbar: AppBarLayout
        get() = viewBinding.accompaniesAppbar
    private val accompanies_back : SquareImageView
        get() = viewBinding.accompaniesBack
    private val accompanies_banner : EmojiAppCompatTextView
        get() = viewBinding.accompaniesBanner
    private val accompanies_cancel : TextView
        get() = viewBinding.accompaniesCancel
    private val accompanies_collapsed : CollapsingToolbarLayout
        get() = viewBinding.accompaniesCollapsed
    private val accompanies_collect_count : TextView
        get() = viewBinding.accompaniesCollectCount
    private val accompanies_drawer : RoundFrameLayout
        get() = viewBinding.accompaniesDrawer
    private val accompanies_img : ImageView
        get() = viewBinding.accompaniesImg
    private val accompanies_more : ImageView
        get() = viewBinding.accompaniesMore
    private val accompanies_tab : SlidingTabLayout
        get() = viewBinding.accompaniesTab
    private val accompanies_title : TextView
        get() = viewBinding.accompaniesTitle
    private val accompanies_toolbar : Toolbar
        get() = viewBinding.accompaniesToolbar
    private val accompanies_topic_list : RecyclerView
        get() = viewBinding.accompaniesTopicList
    private val accompany_page : ViewPager
        get() = viewBinding.accompanyPage
    companion object{
    }

    /**
     * Built with a new model on first use in onCreate; it is attached there and detached in
     * onDestroy.
     */
    private val mPresenter: AccompaniesPresenter by lazy {
        AccompaniesPresenter(AccompaniesModel())
    }
    /**
     * Index of the previously shown page; onPageSelected animates from this theme to the new one,
     * then moves it forward.
     */
    private var lastTab = 0
    /**
     * Read from the "fromPublish" extra; when true, a back press also opens MainActivity on its
     * home tab.
     */
    private var mFromPublish = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAccompaniesBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        mPresenter.attachView(this)
        // Needed for onMessageEvent to receive refresh events; paired with unRegister in
        // onDestroy.
        RxBus.get().register(this)

        mFromPublish = intent.getBooleanExtra("fromPublish", false)

        initTitle()
        // Both requests go out together; their results come back through setTopics and setBanner.
        mPresenter.queryTopics()
        mPresenter.queryBanner(6)
        // Header image height is 22/75 of the screen width, e.g. 1080 px wide gives 316.8,
        // truncated to 316; nothing changes if the view has no layout params yet.
        accompanies_img.layoutParams?.height = (DensityUtil.getScreenWidth() * 22.0 / 75.0).toInt()
    }

    /**
     * One record per activity instance: the enter fields are refilled on each onResume, and the
     * exit type is overwritten by the last leaving action.
     */
    private val accompanyTrack = AccompanyListTrack()

    //初始化标题
    private fun initTitle() {
        accompanies_title.text = getString(R.string.high_level_accompany)
        accompanies_back.setOnClickListener {
            onBackPressed()
        }
    }

    //设置陪学主题列表
    override fun setTopics(topics: ArrayList<AccompanyThemesQuery.CompanionTheme>) {
        // The "position" extra is a 1-based number in a string, so "3" selects index 2 and a
        // missing or empty extra selects 0; text that is not a number makes toInt throw, and an
        // index past the list end throws on topics[tabPosition].
        val position = intent.getStringExtra("position")
        val tabPosition = if(!position.isNullOrEmpty()) position.toInt() - 1 else {
            0
        }
        lastTab = tabPosition
        //如果传入主题，查询传入的，否则查询第一个的数据
        mPresenter.queryFinishedCount(childId, topics[tabPosition].id())
        // Keeps the adapter, listeners and bottom sheet from being set up more than once.
        if (accompany_page.adapter != null) {
            return
        }
        // The page callback records the exit type chosen inside a theme page, so the stop-time
        // track reports it.
        accompany_page.adapter = AccompanyPageAdapter(supportFragmentManager, topics){
            accompanyTrack.exitType = it.type
        }
        accompanies_tab.setViewPager(accompany_page)
        accompanies_tab.currentTab = tabPosition
        // The listener is added after the initial tab is chosen; the first header image and colour
        // come from the delayed block below instead.
        accompany_page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                switchTopic(topics[lastTab], topics[position])
                lastTab = position
                // mTopicAdapter is lateinit but is assigned by initBottomSheet later in this same
                // call, before any page can be selected.
                mTopicAdapter.setChecked(position)
            }
        })
        // After 500 ms the header fades from the fixed yellow colour to the start theme's colour;
        // Color.parseColor throws IllegalArgumentException if the theme colour string cannot be
        // parsed.
        accompany_page.postDelayed({
            switchTopicImg(topics[tabPosition].image())
            switchTopicBg(ContextCompat.getColor(this, R.color.color_FFE447), Color.parseColor(topics[tabPosition].backgroundColor()))
        }, 500)

        initBottomSheet(topics)
    }

    private lateinit var mBottomBehavior: BottomSheetBehavior<RoundFrameLayout>
    private lateinit var mTopicAdapter: FlexTopicAdapter
    private fun initBottomSheet(topics: ArrayList<AccompanyThemesQuery.CompanionTheme>) {
        mBottomBehavior = BottomSheetBehavior.from(accompanies_drawer)
        // Hidden state, zero peek height and skipCollapsed together mean the sheet only moves
        // between hidden and expanded.
        mBottomBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        mBottomBehavior.peekHeight = 0
        mBottomBehavior.isHideable = true
        mBottomBehavior.skipCollapsed = true
        accompanies_drawer.visibility = View.VISIBLE
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // 主轴对其方式
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        // 将LayoutManager 设置给RecyclerView
        accompanies_topic_list.layoutManager = flexboxLayoutManager

        // The chip adapter starts with the current tab checked; tapping a chip hides the sheet
        // and, for a different theme, switches the tab 500 ms later, which fires onPageSelected.
        mTopicAdapter = FlexTopicAdapter(this, accompanies_tab.currentTab){
            mBottomBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            if(it != accompanies_tab.currentTab) accompanies_tab.postDelayed({
                accompanies_tab.currentTab = it
            }, 500)
        }
        // Each theme is wrapped unchecked and only the current tab's entry is set true; diffing
        // against an empty list lets the adapter treat every item as new.
        val list = ArrayList<Checked<AccompanyThemesQuery.CompanionTheme>>()
        topics.forEach{ list.add(Checked(false, it)) }
        list[accompanies_tab.currentTab].checked = true
        mTopicAdapter.setItems(list, FlexTopicAdapter.DiffCallback(ArrayList(), list))
        accompanies_topic_list.adapter = mTopicAdapter

        accompanies_more.setOnClickListener {
            // The app bar collapses before the sheet opens so the sheet is not laid out under the
            // expanded header.
            accompanies_appbar.setExpanded(false, true)
            mBottomBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        accompanies_cancel.setOnClickListener {
            mBottomBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        mBottomBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // While the sheet is expanded the scroll flags are cleared so the header cannot
            // scroll; any other state restores scroll, exit-until-collapsed and snap.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val lp = accompanies_collapsed.layoutParams as AppBarLayout.LayoutParams
                if(newState == BottomSheetBehavior.STATE_EXPANDED){
                    lp.scrollFlags = 0
                } else {
                    lp.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    //主题切换背景动画
    private fun switchTopicBg(start: Int, end: Int){
        // All three animators run for 300 ms with ArgbEvaluator, so colours blend per channel
        // instead of as plain integers; the third passes each frame to setStatusBarStyle so the
        // status bar follows the header.
        ObjectAnimator.ofInt(accompanies_appbar, "backgroundColor", start, end).setDuration(300).apply {
            setEvaluator(ArgbEvaluator())
            start()
        }
        ObjectAnimator.ofInt(accompanies_toolbar, "backgroundColor", start, end).setDuration(300).apply {
            setEvaluator(ArgbEvaluator())
            start()
        }
        ValueAnimator.ofInt(start, end).apply {
            duration = 300
            setEvaluator(ArgbEvaluator())
            addUpdateListener {
                val color = it.animatedValue as Int
                setStatusBarStyle(color)
            }
            start()
        }
    }

    //主题切换动画
    private fun switchTopic(start: AccompanyThemesQuery.CompanionTheme, end: AccompanyThemesQuery.CompanionTheme){
        switchTopicBg(Color.parseColor(start.backgroundColor()), Color.parseColor(end.backgroundColor()))
        switchTopicImg(end.image())
    }

    //切换主题图片
    private fun switchTopicImg(end: AccompanyThemesQuery.Image?){
        // The delayed and page-change calls can run after the activity is gone, and Glide rejects
        // loads into a destroyed activity; both caches are skipped, so every switch fetches the
        // image again.
        if(isDestroy()) return
        Glide.with(this).load(end?.url()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transition(DrawableTransitionOptions().crossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(accompanies_img)
    }

    override fun setBanner(banner: Banner?) {
        // A null banner hides the view; otherwise a tap resolves the href, and when resolveRoute
        // yields null nothing starts and the exit type stays unchanged.
        if(banner != null){
            accompanies_banner.text = banner.title
            accompanies_banner.setOnClickListener {
                resolveRoute(this, banner.href, EnterType.AccompanyFeed)?.let{ intent ->
                    accompanyTrack.exitType = ExitType.Banner.type
                    startActivity(intent)
                }
            }
            accompanies_banner.visibility = View.VISIBLE
        } else {
            accompanies_banner.visibility = View.GONE
        }
    }

    //设置陪学计数
    override fun setFinishedCompanionCount(count: Int) {
        val info = getString(R.string.collected_companion_count, count)
        val spannableString = SpannableString(info)

        // The number is found by indexOf in the formatted text and enlarged to 22 dp; with count
        // 12 the span covers the first "12" in the string, even if those digits also appear
        // earlier in the template.
        val start = info.indexOf(count.toString())
        val absoluteSizeSpan = AbsoluteSizeSpan(22, true)
        spannableString.setSpan(absoluteSizeSpan, start, start + count.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        accompanies_collect_count.text = spannableString
    }

    //物理返回键
    override fun onBackPressed() {
        // Set before super so the track sent in onStop reports a page back; when opened from
        // publishing, the home tab is launched before this page finishes.
        accompanyTrack.exitType = ExitType.PageBack.type
        if(mFromPublish) MainActivity.start(this, MainActivity.TAB_HOME, true)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        prepareTrack()
    }

    private fun prepareTrack(){
        // Runs on every resume; the enterType extra may be missing, giving a null type.
        accompanyTrack.enterTime = TimeUtils.getCurrentTime()
        accompanyTrack.userId = userId
        accompanyTrack.childId = childId
        val enterType = intent.getSerializableExtra("enterType") as EnterType?
        accompanyTrack.enterType = enterType?.type
    }

    override fun onStop() {
        super.onStop()
        sendTrack()
    }

    private fun sendTrack() {
        accompanyTrack.exitTime = TimeUtils.getCurrentTime()
        // If the app has left the foreground the exit type becomes AppToBackground; otherwise it
        // keeps the last value set by back, banner or page action. Every stop sends one event.
        if (!IApplication.getInstance().isAppOnForeground) accompanyTrack.exitType = ExitType.AppToBackground.type
        TrackUtil.trackEvent(accompanyTrack, TrackType.CompanionList.type)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the bus and detaches the view so neither keeps this destroyed activity.
        RxBus.get().unRegister(this)
        mPresenter.detachView(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        val message = event.msg
        // Only RefreshAccompany is handled; it reads the current tab's theme from mTopicAdapter,
        // which is lateinit and exists only after setTopics has built the bottom sheet.
        if (message != null && message == CommonEvent.RefreshAccompany) {
            val id = mTopicAdapter.currentItems[accompanies_tab.currentTab].item.id()
            mPresenter.queryFinishedCount(childId, id)
        }
    }

    override fun onLoadMore(loading: Boolean) {
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun setData(data: java.util.ArrayList<CompanionEdge>, hasMore: Boolean) {
    }

    override fun addItemsOnFoot(data: java.util.ArrayList<CompanionEdge>, hasMore: Boolean) {
    }

    override fun onLoadFinish(result: ListResult) {
    }

}
