/*
 * Shows a child's growth-album screen: a horizontal shelf of term albums, a staggered grid of
 * record cards for the selected term, a graduation-season background, activity popups and purchase
 * dialogs. The fragment asks GrowUpBookPresenter for data, and the presenter answers through the
 * GrowUpBookContract.View callbacks overridden here. Selecting an album on the shelf sets
 * curAlbumTermId. That id then drives, in order, loadReportData, the card list, the term-activity
 * request and the graduation lookup. Every view is read through a nullable binding getter, so
 * callbacks that arrive after onDestroyView do nothing. A purchase pre-check result opens one of
 * several dialogs, and the last result is kept so the error dialog can be reopened after the price
 * explanation.
 */
package com.obviro.parent.ui.growupbook

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.obviro.library.api.AlbumBannerQuery
import com.obviro.library.api.AlbumIntroQuery
import com.obviro.library.api.AlbumQuery
import com.obviro.library.api.ClazzGraduationInfoQuery
import com.obviro.library.api.PurchaseAlbumMutation
import com.obviro.library.api.TermRecordActivitiesQuery
import com.obviro.library.api.TermsQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.model.AlbumItem
import com.obviro.library.api.type.AlbumPurchaseErrorTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.bean.AlbumCard
import com.obviro.library.bean.AlbumTab
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.TrackCategory
import com.obviro.library.bean.TrackType
import com.obviro.library.business.UserConfig
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.UnderLineTextView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.databinding.DefaultAlbumNoDataBinding
import com.obviro.parent.databinding.FragmentGrowupBookBinding
import com.obviro.parent.databinding.ItemHeaderBookFeedBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.ui.book.buy.YouZanActivity
import com.obviro.parent.ui.growupbook.feed.AlbumFeedsActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.DateUtil
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.loadBigUrl
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDate
import com.obviro.parent.utils.toDateStr
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.StatusBarUtil
import com.obviro.parent.widgets.CustomStaggeredGridLayoutManager
import com.obviro.parent.widgets.dialogs.CustomDialogFragment.Builder
import com.obviro.parent.widgets.dialogs.CustomDialogFragment.OnRootViewReadyListener
import com.leochuan.ScaleLayoutManager
import com.leochuan.ScrollHelper
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Stays registered with RxBus and attached to the presenter from onCreate until onDestroy, longer
 * than any single view it creates. Bus and presenter callbacks can therefore arrive while no view
 * exists, which is why views are reached only through the nullable getters below.
 */
class GrowUpBookFragment : BaseFragment(), GrowUpBookContract.View {
    /**
     * Root binding, set in onCreateView and cleared in onDestroyView. Each getter below reads
     * through it, so any view access after the view is destroyed yields null rather than a stale
     * view.
     */
    private var _viewBinding: FragmentGrowupBookBinding? = null
    private val appbar_layout get() = _viewBinding?.appbarLayout
    private val toolbar get() = _viewBinding?.toolbar
    private val finish_page get() = _viewBinding?.finishPage
    private val page_title get() = _viewBinding?.pageTitle
    private val nsv_layout get() = _viewBinding?.nsvLayout
    private val tv_title_action get() = _viewBinding?.tvTitleAction
    private val album_feed_list get() = _viewBinding?.albumFeedList

    /**
     * Binding for the shelf header. onCreateView binds it onto a subtree of the root layout rather
     * than inflating it separately, so it lives and dies with the root binding.
     */
    private var _bookHeaderBinding: ItemHeaderBookFeedBinding? = null
    private val album_list_layout get() = _bookHeaderBinding?.albumListLayout
    private val album_intro get() = _bookHeaderBinding?.albumIntro
    private val album_tip get() = _bookHeaderBinding?.albumTip
    private val album_network_error_layout get() = _bookHeaderBinding?.albumNetworkErrorLayout
    private val try_request_album_list get() = _bookHeaderBinding?.tryRequestAlbumList
    private val order_list get() = _bookHeaderBinding?.orderList
    private val album_list get() = _bookHeaderBinding?.albumList

    private val refresh_layout get() = _viewBinding?.refreshLayout
    private val tv_term_info get() = _viewBinding?.tvTermInfo
    private val progress get() = _viewBinding?.progress
    private val iv_normal_background get() = _viewBinding?.ivNormalBackground
    private val cl_graduation_background get() = _viewBinding?.clGraduationBackground
    private val graduation_card_view get() = _viewBinding?.graduationCardView
    private val iv_gif_graduation get() = _viewBinding?.ivGifGraduation
    private val ll_graduation_document get() = _viewBinding?.llGraduationDocument
    /**
     * The no-network placeholder included in the root layout; reload_data is the retry button
     * inside it.
     */
    private val stub_no_internet get() = _viewBinding?.stubNoInternet?.root
    private val reload_data get() = _viewBinding?.stubNoInternet?.reloadData

    /* 活动相关 */
    internal val ll_guide get() = _viewBinding?.llGuide

    /**
     * Swipe-guide overlay views, shown by initAlbumSwipeGuide and hidden by hideAlbumSwipeGuide.
     * The frame's visibility doubles as the flag for whether the guide is showing.
     */
    private val fl_swipe_guide get() = _viewBinding?.flSwipeGuide
    private val bl_swipe_guide get() = _viewBinding?.blSwipeGuide
    private val lav_swipe get() = _viewBinding?.lavSwipe

    /**
     * Binding for the placeholder that refreshView shows over a locked album.
     */
    private var _albumNoDataBinding: DefaultAlbumNoDataBinding? = null
    private val default_album_no_data get() = _albumNoDataBinding?.root

    /**
     * Grid adapter for the record cards of the selected term; stays null until initView runs with
     * a context.
     */
    private var mAdapter: AlbumCardAdapter? = null
    /**
     * Shelf adapter. It is lateinit, so setAlbumList and the shelf click handler depend on
     * initView having already run with a non-null context.
     */
    private lateinit var mBooksAdapter: BooksAdapter
    private lateinit var mLayoutManager: ScaleLayoutManager
    /**
     * Backed by preferences, so once set it persists across launches; initActivityGuide keeps the
     * guide hidden whenever it is true.
     */
    var hadShowActivityGuide: Boolean by Preference("isFirstShowActivityGuide", false)
    /**
     * Created on first access, which is the attachView call in onCreate.
     */
    internal val mPresenter: GrowUpBookPresenter by lazy { GrowUpBookPresenterFactory() }

    private var mHandler: Handler? = null

    private var mHasClickedAnalysisBanner = false
    /**
     * Preference flag. When it is true, setAlbumCards marks the flower card as new by setting its
     * new_value to 1.
     */
    private var addBadgeRecord: Boolean by Preference("addBadgeRecord", false)
    /**
     * Backing list for the grid adapter. setAlbumCards refills it, and setTermActivity may insert
     * the activity card at index 2.
     */
    private var albumCardlist = ArrayList<AlbumCard>()
    private var bannerClickTime: String? = null
    /**
     * Set on each onResume and sent with every tracking record as the start of the visit.
     */
    private var enterTime: String? = null
    private var introduceClickTime: String? = null
    private var exitTime: String? = null
    /**
     * Set just before each trackPageData call to record how the visit ended.
     */
    private var exitType: ExitType? = null

    /**
     * Terms from the presenter. albumListScrolled searches them by id to fill in the date range;
     * setTermsInfo replaces the whole list.
     */
    private var mTermInfos = arrayListOf<TermsQuery.Term>()

    /**
     * Albums on the shelf in adapter order. It is the index space for both
     * currentViewAlbumPosition and mBooksAdapter.mCurrent.
     */
    private var mBookList = arrayListOf<AlbumItem>()
    /**
     * When true, the next setAlbumList jumps to the album flagged current instead of keeping the
     * album being viewed. Pull-to-refresh and the retry buttons set it; onResume clears it.
     */
    private var isRefreshAlbumList = false
    /**
     * Preference-backed address of the order list; the order entry does nothing while it is empty.
     */
    private var kidOrderListUrl: String by Preference("KID_ORDER_LIST_URL", "")
    /**
     * Index of the album last handled by albumListScrolled, or -1 for none. With -1, the
     * idle-scroll check treats any settled position as a new one.
     */
    private var currentViewAlbumPosition = -1

    /**
     * Term id of the selected album, as text. It is empty until an album is selected and again
     * after an empty album list; loadReportData reports NO_DATA while it is blank.
     */
    var curAlbumTermId = ""
    /**
     * The last pre-buy result, kept so that dismissing the price-explanation image can reopen the
     * matching error dialog.
     */
    private var purchaseAlbum: PurchaseAlbumMutation.PurchaseAlbum? = null
    var albumIntrolink: String? = ""
    /**
     * Start and end of the selected term formatted as yyyy-MM-dd, plus the term label.
     * albumListScrolled and setAlbumList blank all three together when no term applies.
     */
    var badgeStartTime: String? = ""
    var badgeEndTime: String? = ""
    var badgeTermInfo = ""

    private var guideAnimationPlaying = false

    private val regColor = "^#([0-9a-fA-F]{6})$"

    /**
     * Lets initAlbumSwipeGuide run its checks only for the first album list this instance
     * receives.
     */
    private var isFirstLoadBooks = true

    companion object {
        /**
         * Builds the arguments that initView reads. displayBackBtn shows the back arrow;
         * immersiveStatusBar pads the app bar so it clears a status bar drawn over the content.
         */
        fun prepareArgument(displayBackBtn: Boolean, immersiveStatusBar: Boolean = false): Bundle {
            return Bundle().apply {
                this.putBoolean("displayBackBtn", displayBackBtn)
                this.putBoolean("immersiveStatusBar", immersiveStatusBar)
            }
        }

        /**
         * Grade level at which initData counts the selected student as graduated.
         */
        private const val GRADUATED_GRADE_LEVEL = 10
    }

    private var mIsGraduated = false // 当前孩子是否已毕业

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration and attachment happen before any view exists and are undone only in
        // onDestroy.
        RxBus.get().register(this)
        mPresenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGrowupBookBinding.inflate(inflater, container, false)
        _viewBinding = binding
        // The header layout sits inside the root layout, so its binding is attached to the parent
        // of album_list_layout instead of being inflated. This relies on that parent being the
        // header's root view.
        _bookHeaderBinding = ItemHeaderBookFeedBinding.bind(binding.root.findViewById<View>(R.id.album_list_layout).parent as View)
        _albumNoDataBinding = DefaultAlbumNoDataBinding.bind(binding.root.findViewById(R.id.default_album_no_data))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
        // Order matters here: initView must create mBooksAdapter and mLayoutManager before the
        // listeners touch them.
        mPresenter.getTermsInfo()
        // curAlbumTermId is still empty at this point, so this call ends in either the no-network
        // state or NO_DATA until an album is selected.
        loadReportData()
    }

    private fun initData() {
        val student = Gson().fromJson(
            getChildJson(),
            ChildFragment::class.java
        ).students()?.find { it.id() == getStudentId() }
        // A student not found in the parsed child JSON, or one with no grade, leaves the flag
        // false, because null never equals the constant.
        mIsGraduated = student?.clazz()?.grade()?.level() == GRADUATED_GRADE_LEVEL
    }

    private fun initView() {
        // 是否显示返回按钮
        val isDisplayBackBtn = arguments?.getBoolean("displayBackBtn", false) ?: false
        // Both flags default to false when the fragment has no arguments.
        val immersiveStatusBar = arguments?.getBoolean("immersiveStatusBar", false) ?: false
        if (immersiveStatusBar) {
            appbar_layout?.let {
                StatusBarUtil.setPadding(requireContext(), it)
            }
        }
        finish_page?.visibility = if (isDisplayBackBtn) View.VISIBLE else View.GONE
        // Record cards are laid out in two vertical staggered columns.
        album_feed_list?.layoutManager = CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        album_feed_list?.itemAnimator = DefaultItemAnimator()
        context?.let { context ->

            LinearSnapHelper().attachToRecyclerView(album_list)
            // A negative item spacing of 60dp makes neighbouring books overlap the centre one,
            // with at most three visible. The snap helper attached just above settles each fling
            // on a single book.
            mLayoutManager = ScaleLayoutManager.Builder(context, -(DensityUtil.dip2px(60f)))
                    .setMaxVisibleItemCount(3)
                    .setOrientation(RecyclerView.HORIZONTAL)
                    .build()
            album_list?.layoutManager = mLayoutManager
            album_list?.itemAnimator = null
            // Each book is two thirds of the screen width; for example, 720 px on a screen 1080 px
            // wide.
            val itemWidth = IApplication.getInstance().resources.displayMetrics.widthPixels / 3.0f * 2
            mBooksAdapter = BooksAdapter(context, itemWidth.toInt()).apply {
                // Inside apply, mCurrent is the adapter's own field. A click opens the book at
                // mCurrent only when the layout manager's centred position equals mCurrent;
                // otherwise it scrolls that book to the centre. A locked book shows a toast naming
                // its term instead of opening.
                onItemClick = {
                    if (mLayoutManager.currentPosition == mCurrent) {
                        with(mBookList[mCurrent]) {
                            if (!isLocked) {
                                WebActivity.start(href, context, EnterType.BookShelf, term.id.toString(), false)
                            } else {
                                ToastUtils.toast(
                                    getString(
                                        R.string.can_not_open_album,
                                        term.name
                                    )
                                )
                            }
                        }
                    } else {
                        ScrollHelper.smoothScrollToPosition(album_list, mLayoutManager, mCurrent)
                    }
                }
            }
            album_list?.adapter = mBooksAdapter

            // Card clicks are handled by AlbumCardClickAction, which receives the adapter, this
            // fragment and the context.
            mAdapter = AlbumCardAdapter(context).apply {
                onItemClick = AlbumCardClickAction(this, this@GrowUpBookFragment, context)
            }
            album_feed_list?.adapter = mAdapter
            // Pull-to-refresh header with no last-refresh time, a 50 ms finish and a transparent
            // background over the page.
            refresh_layout?.setRefreshHeader(ClassicsHeader(context).apply {
                setEnableLastTime(false)
                setFinishDuration(50)
                setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            })
        }
    }

    private fun initListener() {

        // Fades the app bar in step with the page's vertical scroll offset.
        nsv_layout?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateToolbarBackground(scrollY)
        })

        // 初始化时按当前滚动位置同步一次 Toolbar 背景
        nsv_layout?.post {
            // Posted so it runs after layout, when the toolbar has a real height; before that,
            // updateToolbarBackground would divide by its floor value of 1.
            updateToolbarBackground(nsv_layout?.scrollY ?: 0)
        }

        // Opens the feed screen for all feeds, passing an empty first argument and a synthetic
        // card whose category is all_feeds.
        tv_title_action?.setClick {
            context?.let {
                AlbumFeedsActivity.start(
                    it,
                    "",
                    AlbumCard(
                        getString(R.string.all_feed),
                        "all_feeds"
                    )
                )
            }
        }

        // Reloads the cards for the current term, the terms and the albums. Setting
        // isRefreshAlbumList makes the incoming album list jump back to the album flagged current.
        refresh_layout?.setOnRefreshListener {

            loadReportData()
            isRefreshAlbumList = true
            mPresenter.getTermsInfo()
            mPresenter.requestAlbums(getStudentId())
        }

        // Performs the same reload as pull-to-refresh, triggered from the no-network placeholder.
        reload_data?.setOnClickListener {
            loadReportData()
            isRefreshAlbumList = true
            mPresenter.getTermsInfo()
            mPresenter.requestAlbums(getStudentId())
        }

        album_list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val currentItem: Int = mLayoutManager.getCurrentPosition()
                // 滑动停止时才进行布局滑动，防止重复刷新
                if (newState == RecyclerView.SCROLL_STATE_IDLE && currentItem in 0 until mBookList.size && currentViewAlbumPosition != currentItem) {
                    // Runs only once the shelf has settled on a valid index different from the one
                    // already shown. Drag and settling phases therefore do not reload the cards.
                    // Settling on a new album also dismisses the swipe guide.
                    albumListScrolled(currentItem)
                    hideAlbumSwipeGuide()
                }
            }
        })

        // Retry from the album error layout reloads only the shelf, jumping back to the album
        // flagged current.
        try_request_album_list?.setOnClickListener {
            isRefreshAlbumList = true
            mPresenter.requestAlbums(getStudentId())
        }

        finish_page?.setOnClickListener {
            activity?.finish()
        }

        // If the stored address is blank, the click has no effect.
        order_list?.setOnClickListener {
            if (kidOrderListUrl.isNotEmpty()) {

                WebActivity.start(kidOrderListUrl, context, EnterType.OrderList)
            }
        }
    }

    private fun updateToolbarBackground(scrollY: Int) {
        // 当滑动距离达到 Toolbar 高度时，完全显示
        val maxDistance = toolbar?.height?.coerceAtLeast(1) ?: 1
        val scrollDistance = scrollY.coerceIn(0, maxDistance)
        val alpha = (scrollDistance.toFloat() / maxDistance * 255).toInt()
        appbar_layout?.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
    }

    /**
     * Makes the album at currentItem the selected one: it updates the title, term id and date
     * range, then reloads the cards and shows or hides the locked placeholder. It is called from
     * the idle-scroll listener and from the delayed task in setAlbumList.
     */
    private fun albumListScrolled(currentItem: Int) {
        if (currentItem in 0 until mBookList.size) {

            currentViewAlbumPosition = currentItem
            val album = mBookList[currentViewAlbumPosition]
            page_title?.text = getString(R.string.album_title, getCurrentChildName())

            curAlbumTermId = album.term.id.toString()
            // Terms are matched by id compared as strings. If the terms have not arrived yet or
            // none matches, the badge fields and the date label are all cleared.
            val term = mTermInfos.find { term ->
                term.id() == album.term.id.toString()
            }
            term?.also {
                badgeStartTime =
                    term.startDate()?.toDate()?.formatBy("yyyy-MM-dd")
                badgeEndTime = term.endDate()?.toDate()?.formatBy("yyyy-MM-dd")
                badgeTermInfo = getString(R.string.album_description1, album.term.name)
                // The date label joins the formatted start and end dates with a hyphen.
                tv_term_info?.text =
                    "${
                        term.startDate()?.toDate()?.toDateStr()
                    }-${term.endDate()?.toDate()?.toDateStr()}"
            } ?: run {
                badgeStartTime = ""
                badgeEndTime = ""
                badgeTermInfo = ""
                tv_term_info?.text = ""
                default_album_no_data?.visibility = View.GONE
            }

            // Must come after curAlbumTermId is set, because loadReportData reads it to decide
            // what to request.
            loadReportData()

            refreshView(album.isLocked)
        }
    }

    /**
     * Changes only the placeholder's visibility; the record cards beneath are still loaded by
     * loadReportData.
     */
    private fun refreshView(isLock: Boolean) {
        if (isLock) {
            default_album_no_data?.visibility = View.VISIBLE
        } else {
            default_album_no_data?.visibility = View.GONE
        }
    }

    override fun setAlbumIntro(intro: AlbumIntroQuery.Data) {
        // A non-null intro shows its image and saves its link; a null intro hides the image.
        intro.albumIntro()?.let { article ->
            album_intro?.visibility = View.VISIBLE
            album_intro?.loadUrl(context, article.imageUrl())
            // A click opens the link if there is one, records the click time and the AlbumIntro
            // exit type, then sends a tracking record.
            album_intro?.setOnClickListener {
                article.link()?.let {
                    WebActivity.start(it, context, EnterType.AlbumIntro)
                }
                introduceClickTime = TimeUtils.getCurrentTime()
                exitType = ExitType.AlbumIntro
                trackPageData()
            }

            albumIntrolink = article.link()
        } ?: run {
            album_intro?.visibility = View.GONE
        }
    }

    override fun setAlbumOrderEntrance(isShow: Boolean) {
        order_list?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Decides what the card area shows. With no network, loading is dismissed and the no-network
     * state appears. With network but a blank curAlbumTermId, NO_DATA is shown, as on the first
     * call from onViewCreated. Otherwise the cards and graduation info for the term are requested,
     * and the presenter answers through setAlbumCards and onClazzGraduationInfo.
     */
    private fun loadReportData() {
        if (!NetworkUtil.isNetworkAvailable()) {
            dismissLoading()
            loadFinish(ListResult.NO_INTERNET)
        } else {
            if (!curAlbumTermId.isNullOrBlank()) {

                mPresenter.getAlbumCards(getStudentId(), curAlbumTermId)
                loadAlbumGraduationInfo()
            } else {
                loadFinish(ListResult.NO_DATA)
            }
        }
    }

    private fun loadAlbumGraduationInfo() {
        mPresenter.getClazzGraduationInfo(getClazzId(), curAlbumTermId)
    }

    /**
     * Elvis binds tighter than ==, so a null anywhere in the chain counts as not graduation
     * season. The null that setAlbumList passes for an empty shelf therefore restores the normal
     * background.
     */
    override fun onClazzGraduationInfo(data: ClazzGraduationInfoQuery.Data?) {
        val isGraduationSeason = data?.clazz()?.clazzGrade()?.graduationSeasonInfo()?.
            isShow() ?: false == true
        if (isGraduationSeason) {
            // 如果是毕业季，就统一用毕业背景
            iv_normal_background?.visibility = View.GONE
            cl_graduation_background?.visibility = View.VISIBLE
            initGraduationCardView()
        } else {
            // 如果不是毕业季
            iv_normal_background?.visibility = View.VISIBLE
            cl_graduation_background?.visibility = View.GONE
            graduation_card_view?.visibility = View.GONE
        }
    }

    private fun initGraduationCardView() {
        graduation_card_view?.visibility = View.VISIBLE
        context?.let {
            iv_gif_graduation?.let { imageView ->
                Glide.with(it).asGif().load(R.drawable.fireworks).into(imageView)
            }
        }
        // A non-numeric term id becomes 0 and so uses the older preference key. For example, "18"
        // or "25" select the new key, while "17" selects the old one.
        val graduationSeasonDocumentPreference = if ((curAlbumTermId.toIntOrNull() ?: 0) >= 18) {
            // 第18期及以后使用新的毕业季文案地址
            "NEW_GUARDIAN_GRADUATION_SEASON"
        } else {
            "GUARDIAN_GRADUATION_SEASON"
        }
        // A local delegated property: its getter runs each time the click handler uses it, so the
        // address opened is whatever is stored at click time.
        val graduationSeasonDocument: String by Preference(graduationSeasonDocumentPreference, "")
        ll_graduation_document?.setClick {
            context?.let { it1 ->
                WebActivity.start(graduationSeasonDocument, it1, EnterType.AlbumTab, curAlbumTermId)
            }
        }
    }

    /**
     * Receives the cards for the selected term. Only the seven listed categories are kept, in the
     * order the server sent them, and null data leaves the list empty. The grid is updated by
     * diff, and only then is the term activity requested, because its result may add a card.
     */
    override fun setAlbumCards(data: ArrayList<AlbumCard>?) {
        dismissLoading()
        loadFinish(ListResult.NORMAL)
        albumCardlist.clear()
        val dealData = data?.filter {
            it.category in listOf(
                "album_collection_num",
                "album_guardian_num",
                "album_evaluation_num",
                "album_evaluation_remark_num",
                "album_examination_num",
                "album_works_show_num",
                "album_flower_num"
            )
        }
        if (addBadgeRecord) {
            dealData?.find { it.category == "album_flower_num" }
                ?.apply {
                    new_value = 1
                }
        }
        dealData?.let { albumCardlist.addAll(it) }
        mAdapter?.run {
            setItems(albumCardlist, DiffCallback(this.currentItems, albumCardlist))
        }
        // Must follow the card update, because setTermActivity inserts into the albumCardlist
        // filled above.
        mPresenter.requestTermActivity(curAlbumTermId, getStudentId())
    }

    /**
     * With at least one activity, the activity card goes into third place and at most one popup is
     * shown. A node asking for the coupon popup wins over one asking for the finish popup. No
     * activities, or no data at all, hides the activity guide.
     */
    override fun setTermActivity(result: TermRecordActivitiesQuery.Data?) {
        result?.termRecordActivities()?.also { termRecordActivity ->
            if ((termRecordActivity.totalCount() ?: 0) > 0) {
                mAdapter?.also { adapter ->
                    if (albumCardlist.size >= 2) {
                        albumCardlist.removeAll { it.category == "activities_view" }
                        albumCardlist.add(
                            2,
                            AlbumCard("", "activities_view", 0, 0, termRecordActivity)
                        )
                        // A full refresh, because this insertion bypasses the diff used elsewhere.
                        adapter.notifyDataSetChanged()
                    }
                }
                val couponNode = termRecordActivity.nodes()?.find { node ->
                    node.showCouponPop() == true
                }
                val finishNode = termRecordActivity.nodes()?.find { node ->
                    node.showFinishPop() == true
                }
                couponNode?.also {node ->
                    showActivityDialog(node)
                } ?: finishNode?.run {
                    showActivityDialog(finishNode)
                }
            } else {
                // 没有活动就隐藏引导
                ll_guide?.visibility = View.GONE
            }
        } ?: run {
            ll_guide?.visibility = View.GONE
        }
    }

    /**
     * 初始化活动卡片的引导
     */
    internal fun initActivityGuide() {
        // Hidden if the guide was shown before, or if the grid has no third item for it to point
        // at.
        if (hadShowActivityGuide || (mAdapter?.itemCount ?: 0) <= 2) {
            ll_guide?.visibility = View.GONE
        } else {
            // The guide points at the third grid item. If that holder is not laid out yet or is
            // not the activity holder, the method returns and leaves the guide as it is.
            val viewHolder = album_feed_list?.findViewHolderForAdapterPosition(2)
            if (viewHolder is AlbumCardAdapter.ActivityViewHolder) {
                val location = IntArray(2)
                viewHolder.itemView.ll_badge.getLocationInWindow(location)
                val params = ll_guide?.layoutParams as FrameLayout.LayoutParams
                // Converts the badge's window y-coordinate into a margin by subtracting the status
                // bar height and a further 48dp, which places the guide above the badge. For
                // example, y = 900 px, a 72 px status bar and 48dp = 144 px at 3x density give
                // topMargin 684.
                params.topMargin = location[1] - DensityUtil.calcStatusBarHeight() - DensityUtil.dip2px(48f)
                ll_guide?.layoutParams = params
                ll_guide?.visibility = View.VISIBLE
            } else {
                return
            }
        }
    }

    /**
     * 展示活动对话框
     */
    private fun showActivityDialog(node: TermRecordActivitiesQuery.Node) {
        // Shows a full-screen dialog that cannot be cancelled; ActivityDialogRootViewListener
        // fills and handles it for the given node. Nothing is shown when no fragment manager is
        // available.
        fragmentManager?.let { fragmentManager ->
            Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setCancelable(false)
                .setNoTitle(true)
                .setResId(R.layout.layout_activity_coupon)
                .setFullScreen(true)
                .setOnRootViewReadyListener(
                    ActivityDialogRootViewListener(
                        node,
                        this@GrowUpBookFragment
                    )
                )
                .show(fragmentManager)
        }
    }

    override fun setTermsInfo(terms: ArrayList<TermsQuery.Term>) {
        // Replaces the list reference only. The album already selected is not matched again until
        // the next albumListScrolled.
        mTermInfos = terms
    }

    /**
     * Routes the pre-buy check. Any error type opens the error dialog. Otherwise, a group that
     * needs payment asks for confirmation first, and anything else goes straight to version
     * selection. The result is kept for the price-explanation flow.
     */
    override fun setPreBuyResult(result: PurchaseAlbumMutation.PurchaseAlbum) {
        purchaseAlbum = result
        result.errorType()?.also {
            disPlayBookErrorDialog(result)
        } ?: let {
            if (result.purchaseGroup()?.needPay() == true) {
                displayAgainConfirmDialog(result)
            } else {
                buyNextAction(result)
            }
        }
    }

    /**
     * Looks up the book whose term id, as text, equals getCurrentTermId() and opens its address.
     * If no book matches or it has no address, nothing happens.
     */
    internal fun toPreviewAlbum() {
        mBookList.find {
            it.term.id.toString() == getCurrentTermId()
        }?.href?.also { albumUrl ->
            WebActivity.start(albumUrl, context, EnterType.GrowthBook, null, false)
        }
    }

    /**
     * 选择团购的版本
     */
    internal fun toSelectGroupAlbumVersion(data: PurchaseAlbumMutation.PurchaseAlbum) {
        // Appends the order type, order id and group id as query parameters. For example, order 12
        // in group 5 adds ?orderType=group&orderId=12&groupId=5 to the version-selection address.
        val albumUrl =
            "${data.selectVersionUrl()}?orderType=group&orderId=${data.orderId()}&groupId=${data.purchaseGroup()?.id()}"
        WebActivity.start(albumUrl, context, EnterType.GrowthBook)
    }

    /**
     * A dialog at 80% width that cannot be cancelled, reusing the error-dialog layout for the
     * confirmation.
     */
    private fun displayAgainConfirmDialog(data: PurchaseAlbumMutation.PurchaseAlbum) {
        fragmentManager?.let { fragmentManager ->
            Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setCancelable(false)
                .setNoTitle(true)
                .setResId(R.layout.book_buy_error_dialog)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : OnRootViewReadyListener() {
                    override fun rootView(
                        root: View,
                        savedInstanceState: Bundle?,
                        dialog: DialogFragment
                    ) {
                        initAgainConfirmAction(root, dialog, data)
                    }

                })
                .show(fragmentManager)
        }

    }

    /**
     * The close icon is hidden, so the dialog can only be left through its two buttons: submit
     * continues with buyNextAction, and the other button closes through AgainConfirmDismissAction.
     */
    private fun initAgainConfirmAction(
        root: View,
        dialog: DialogFragment,
        data: PurchaseAlbumMutation.PurchaseAlbum
    ) {
        val submit1BookDialog = root.findViewById<TextView>(R.id.submit_1_book_dialog)
        val submit2BookDialog = root.findViewById<TextView>(R.id.submit_2_book_dialog)
        val dismissBookDialog: ImageView = root.findViewById(R.id.dismiss_book_dialog)
        val imageBookDialog: ImageView = root.findViewById(R.id.image_book_dialog)
        val titleBookDialog: TextView = root.findViewById(R.id.title_book_dialog)
        val tipsBookDialog: TextView = root.findViewById(R.id.tips_book_dialog)
        dismissBookDialog.visibility = View.GONE
        imageBookDialog.setImageResource(R.drawable.ic_book_buy_again_confirm)

        val tipsTag = getString(R.string.confirm_book_content)
        titleBookDialog.also {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.confirm_submit_print)
        }
        submit1BookDialog?.also { tvSubmit1 ->
            tvSubmit1.visibility = View.VISIBLE
            submit2BookDialog.visibility = View.VISIBLE

            tvSubmit1.text = getString(R.string.submit_print)
            tvSubmit1.setClick {
                buyNextAction(data)
                dialog.dismiss()
            }

            submit2BookDialog.text = getString(R.string.think_again1)
            submit2BookDialog.setClick(AgainConfirmDismissAction(dialog))
        }
        // Runs before every draw: a title that wraps to more than one line is start-aligned, and a
        // single line is centred. Returning true lets the draw proceed.
        titleBookDialog?.viewTreeObserver?.addOnPreDrawListener {
            titleBookDialog.gravity =
                if (titleBookDialog.lineCount > 1) Gravity.START else Gravity.CENTER

            true
        }
        // The tip is rendered as HTML, so markup in the string resource appears as styling.
        tipsBookDialog.text = Html.fromHtml(tipsTag, FROM_HTML_MODE_LEGACY)

    }

    /**
     * With a purchase group, goes to group version selection with the order and group ids;
     * otherwise opens the plain version-selection address. Either way, the visit is tracked as
     * ended by choosing a version.
     */
    private fun buyNextAction(
        data: PurchaseAlbumMutation.PurchaseAlbum,
    ) {
        if (data.purchaseGroup() != null) {
            toSelectGroupAlbumVersion(data)
        } else {
            data.selectVersionUrl()
                .also {
                    WebActivity.start(it, context)
                }
        }
        exitType = ExitType.AlbumBuyChooseVersion
        trackPageData()
    }

    /**
     * Shows the purchase error dialog, whose content initBookBuyErrorAction fills according to the
     * error type. It is also reopened from the price-explanation image.
     */
    private fun disPlayBookErrorDialog(data: PurchaseAlbumMutation.PurchaseAlbum) {

        fragmentManager?.let { fragmentManager ->
            Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setCancelable(false)
                .setNoTitle(true)
                .setResId(R.layout.book_buy_error_dialog)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : OnRootViewReadyListener() {
                    override fun rootView(
                        root: View,
                        savedInstanceState: Bundle?,
                        dialog: DialogFragment
                    ) {
                        this@GrowUpBookFragment.initBookBuyErrorAction(root, dialog, data)
                    }

                }).show(fragmentManager)
        }
    }

    /**
     * Fills the shared error layout for one error type. Each branch sets the image, the tip text
     * (tipsTag, assigned exactly once per branch and rendered at the end) and which buttons appear
     * with which click action. The close icon is wired the same way for every type.
     */
    private fun initBookBuyErrorAction(
        root: View,
        dialog: DialogFragment,
        data: PurchaseAlbumMutation.PurchaseAlbum
    ) {
        val submit1BookDialog = root.findViewById<TextView>(R.id.submit_1_book_dialog)
        val submit2BookDialog = root.findViewById<TextView>(R.id.submit_2_book_dialog)
        val dismissBookDialog: ImageView = root.findViewById(R.id.dismiss_book_dialog)
        val imageBookDialog: ImageView = root.findViewById(R.id.image_book_dialog)
        val titleBookDialog: TextView = root.findViewById(R.id.title_book_dialog)
        val tipsBookDialog: TextView = root.findViewById(R.id.tips_book_dialog)
        val actionLayout: ConstraintLayout = root.findViewById(R.id.action_book_dialog)
        val txvPriceExplain = root.findViewById<UnderLineTextView>(R.id.album_price_explain)

        // dismiss 事件
        dismissBookDialog.setClick(BookBuyErrorDismissAction1(dialog))

        val tipsTag: String
        when (data.errorType()) {
            // Past the purchase window: a single acknowledgement button, and the second button is
            // hidden.
            AlbumPurchaseErrorTypeEnum.AFTER_PURCHASE_DATE -> {

                imageBookDialog.setImageResource(R.mipmap.ic_book_buy_error_01)
                tipsTag = getString(R.string.after_purchase_date)
                submit1BookDialog?.also {
                    it.visibility = View.VISIBLE
                    submit2BookDialog?.visibility = View.GONE

                    it.text = getString(R.string.know)
                    it.setClick(BookBuyErrorDismissAction20(dialog))
                }
            }

            // Not yet time for the next purchase: offers a preview or dismissal.
            AlbumPurchaseErrorTypeEnum.BEFORE_NEXT_PURCHASE_DATE -> {

                imageBookDialog.setImageResource(R.mipmap.ic_book_buy_error_01)
                tipsTag = getString(R.string.before_purchase_date)
                submit1BookDialog?.also { tvSubmit1 ->
                    tvSubmit1.visibility = View.VISIBLE
                    submit2BookDialog.visibility = View.VISIBLE

                    tvSubmit1.text = getString(R.string.to_preview)
                    tvSubmit1.setClick(BookBuyErrorPreviewAction18(dialog, this))

                    submit2BookDialog.text = getString(R.string.know)
                    submit2BookDialog.setClick(BookBuyErrorDismissAction19(dialog))
                }
            }

            // The purchase start date, formatted with the pattern shown, is inserted into the tip.
            AlbumPurchaseErrorTypeEnum.BEFORE_PURCHASE_DATE -> {

                imageBookDialog.setImageResource(R.mipmap.ic_book_buy_error_01)
                tipsTag = String.format(
                    getString(R.string.before_next_purchase_date),
                    data.startAt()?.toDate()?.formatBy("yyyy年MM月dd日")
                )
                submit1BookDialog?.also { tvSubmit1 ->
                    tvSubmit1.visibility = View.VISIBLE
                    submit2BookDialog.visibility = View.VISIBLE

                    tvSubmit1.text = getString(R.string.to_preview)
                    tvSubmit1.setClick(BookBuyErrorPreviewAction16(dialog, this))

                    submit2BookDialog.text = getString(R.string.know)
                    submit2BookDialog.setClick(BookBuyErrorDismissAction17(dialog))
                }
            }

            // The group needs more pages. The format arguments are the required pages, the current
            // pages and their difference; for example, pageSize 40 and pageNumber 32 give 40, 32
            // and 8. Missing values count as 0.
            AlbumPurchaseErrorTypeEnum.FAR_BEHIND_GROUP_PAGE_SIZE -> {

                imageBookDialog.setImageResource(R.drawable.ic_book_page_no_enough)
                titleBookDialog.also {
                    it.visibility = View.VISIBLE
                    it.text = getString(R.string.page_tip)
                }
                tipsTag =
                    String.format(
                        getString(R.string.group_page_not_enough),
                        data.purchaseGroup()?.pageSize() ?: 0,
                        data.pageNumber() ?: 0, (data.purchaseGroup()?.pageSize() ?: 0).minus(
                            (data.pageNumber() ?: 0)
                        )
                    )
                submit1BookDialog?.also { tvSubmit1 ->
                    tvSubmit1.visibility = View.VISIBLE
                    submit2BookDialog?.visibility = View.VISIBLE

                    tvSubmit1.text = getString(R.string.to_add_content)
                    tvSubmit1.setClick(BookBuyErrorPreviewAction14(dialog, this))

                    submit2BookDialog.text = getString(R.string.continue_print)
                    submit2BookDialog.setClick(BookBuyErrorYouZanAction15(dialog, data, this))
                }
            }
            // Over the hard group limit: the only options are deleting pages or contacting
            // support, so both option panels are hidden. The delete count is pageNumber minus
            // pageSize; for example, 50 - 40 = 10.
            AlbumPurchaseErrorTypeEnum.OVER_LIMIT_GROUP_PAGE_SIZE -> {

                actionLayout.visibility = View.VISIBLE
                titleBookDialog.also {
                    it.visibility = View.VISIBLE
                    it.text = getString(R.string.over_page_size)
                }
                imageBookDialog.setImageResource(R.drawable.ic_book_over_page_size)
                val newPageCount = data.pageNumber() ?: 0
                val originPageSize = data.purchaseGroup()?.pageSize() ?: 0
                val deleteCount = newPageCount - originPageSize
                val action1 = root.findViewById<ConstraintLayout>(R.id.action_adjust)
                val action3 = root.findViewById<ConstraintLayout>(R.id.action_next)
                //去删除
                tipsTag = String.format(
                    getString(R.string.group_page_too_much_limit),
                    originPageSize, deleteCount, originPageSize
                )

                action1.visibility = View.GONE
                action3.visibility = View.GONE
                submit1BookDialog?.also {
                    it.visibility = View.VISIBLE
                    submit2BookDialog?.visibility = View.VISIBLE

                    it.text = getString(R.string.to_delete_pages)
                    it.setClick(BookBuyErrorToastAction10(dialog, this))

                    submit2BookDialog.text = getString(R.string.contact_customer_service)
                    context?.let { context -> submit2BookDialog.setTextColor(ContextCompat.getColor(context, R.color.color_acacac)) }
                    submit2BookDialog.setBackgroundResource(R.drawable.bg_corner_18_fffcf8_stroke_acacac)
                    submit2BookDialog.setClick(BookBuyErrorConversationAction12(dialog, this))
                }
                // The price link dismisses this dialog and requests the album. setAlbum then shows
                // the price image, and tapping that image reopens this error dialog from
                // purchaseAlbum.
                txvPriceExplain?.setOnClickListener {
                    dialog.dismiss()
                    mPresenter.requestAlbum(getStudentId(), getChildId())
                }
            }
            // Over the group size but adjustable: the user picks between adjusting the pages and
            // continuing to the group purchase page, then presses next.
            AlbumPurchaseErrorTypeEnum.OVER_GROUP_PAGE_SIZE -> {

                actionLayout.visibility = View.VISIBLE
                titleBookDialog.also {
                    it.visibility = View.VISIBLE
                    it.text = getString(R.string.over_page_size)
                }
                imageBookDialog.setImageResource(R.drawable.ic_book_over_page_size)
                val newPageCount = data.pageNumber() ?: 0
                val originPageSize = data.purchaseGroup()?.pageSize() ?: 0
                val deleteCount = newPageCount - originPageSize
                tipsTag = String.format(
                    getString(R.string.group_page_too_much),
                    originPageSize,
                    deleteCount
                )

                // Captured by the click handlers below. It starts as adjust, so pressing next
                // without picking goes to the album preview.
                var isAdjustAction = true
                val action1 = root.findViewById<ConstraintLayout>(R.id.action_adjust)
                val action3 = root.findViewById<ConstraintLayout>(R.id.action_next)

                val action1Name = root.findViewById<TextView>(R.id.action_adjust_title)
                val action1Tip = root.findViewById<TextView>(R.id.action_adjust_tip)
                val action2Tip = root.findViewById<TextView>(R.id.action_next_tip)
                // For a group that needs payment, both option tips switch to text about paying
                // before printing.
                if (data.purchaseGroup()?.needPay() == true) {
                    action1Tip.text = getString(R.string.then_pay_submit_print)
                    action2Tip.text = getString(R.string.then_pay_submit_print)
                }
                action1Name?.text =
                    getString(R.string.update_current_page_size, originPageSize)
                // The chosen panel gets the highlighted background and the other gets the plain
                // one.
                action1?.setOnClickListener {
                    isAdjustAction = true
                    action1.setBackgroundResource(R.drawable.bg_corner_8_ffeff1_stroke_fa364e)
                    action3.setBackgroundResource(R.drawable.bg_corner_8_f3f3f3)
                }
                action3?.setOnClickListener {
                    isAdjustAction = false
                    action1.setBackgroundResource(R.drawable.bg_corner_8_f3f3f3)
                    action3.setBackgroundResource(R.drawable.bg_corner_8_ffeff1_stroke_fa364e)
                }

                submit1BookDialog?.also {
                    it.visibility = View.VISIBLE
                    submit2BookDialog?.visibility = View.VISIBLE

                    it.text = getString(R.string.next_step)
                    // Reads the choice at click time. Adjust shows a toast and opens the album
                    // preview; continue opens the group purchase address if the result carries
                    // one.
                    it.setOnClickListener {
                        dialog.dismiss()
                        if (isAdjustAction) {
                            ToastUtils.toast(getString(R.string.enter_update_content_page))
                            toPreviewAlbum()
                        } else {
                            data.groupPurchaseUrl()?.also { groupPurchaseUrl ->
                                YouZanActivity.start(context, groupPurchaseUrl)
                            }
                        }
                    }

                    submit2BookDialog.text = getString(R.string.contact_customer_service)
                    context?.apply {
                        submit2BookDialog.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_acacac
                            )
                        )
                    }
                    submit2BookDialog.setBackgroundResource(R.drawable.bg_corner_18_fffcf8_stroke_acacac)
                    submit2BookDialog.setClick(BookBuyErrorConversationAction8(dialog, this))
                }
                txvPriceExplain?.setOnClickListener {
                    dialog.dismiss()
                    mPresenter.requestAlbum(getStudentId(), getChildId())
                }
            }

            // Above the maximum page count. The template differs for group printing and individual
            // purchase, and the arguments are the maximum first, then the current count.
            AlbumPurchaseErrorTypeEnum.PAGE_TOO_MUCH -> {

                imageBookDialog.setImageResource(R.drawable.ic_book_over_page_size)
                val template = if (data.purchaseGroup() != null) {
                    R.string.page_too_much_cannot_print
                } else {
                    R.string.page_too_much_cannot_buy
                }
                tipsTag = String.format(
                    getString(template),
                    data.maxPage(),
                    data.pageNumber()
                )
                submit1BookDialog?.also {
                    it.visibility = View.VISIBLE
                    submit2BookDialog.visibility = View.GONE

                    it.text = getString(R.string.to_adjust)
                    it.setClick(BookBuyErrorPreviewAction22(dialog, this))
                }
            }

            // Below the minimum page count. The argument order is the current count first, then
            // the minimum, the reverse of PAGE_TOO_MUCH.
            AlbumPurchaseErrorTypeEnum.PAGE_NOT_ENOUGH -> {

                imageBookDialog.setImageResource(R.drawable.ic_book_page_no_enough)
                val template = if (data.purchaseGroup() != null) {
                    R.string.page_not_enough_cannot_print
                } else {
                    R.string.page_not_enough_cannot_buy
                }
                tipsTag = String.format(getString(template), data.pageNumber(), data.minPage())
                submit1BookDialog?.also {
                    it.visibility = View.VISIBLE
                    submit2BookDialog.visibility = View.GONE

                    it.text = getString(R.string.to_adjust)
                    it.setClick(BookBuyErrorPreviewAction21(dialog, this))
                }
            }

            // The term is not eligible for group printing: the user can acknowledge or contact
            // support.
            AlbumPurchaseErrorTypeEnum.NOT_GROUP_TERM -> {
                imageBookDialog.setImageResource(R.drawable.ic_book_buy_not_current_term)
                tipsTag = getString(R.string.not_current_term)
                titleBookDialog.also {
                    it.visibility = View.VISIBLE
                    it.text = getString(R.string.not_current_term_print)
                }
                submit1BookDialog?.also { tvSubmit1 ->
                    tvSubmit1.visibility = View.VISIBLE
                    submit2BookDialog?.visibility = View.VISIBLE

                    tvSubmit1.text = getString(R.string.i_know)
                    tvSubmit1.setClick(BookBuyErrorDismissAction2(dialog))

                    submit2BookDialog.text = getString(R.string.contact_customer_service)
                    submit2BookDialog.setClick(BookBuyErrorConversationAction3(dialog, this))
                }
            }

            else -> {
                // Any other error type, including null, gets a generic retry message and one
                // acknowledgement button.
                imageBookDialog.setImageResource(R.mipmap.ic_book_buy_error_01)
                tipsTag = getString(R.string.request_fail_and_try_again)

                submit1BookDialog?.also {
                    it.visibility = View.VISIBLE
                    submit2BookDialog.visibility = View.GONE

                    it.text = getString(R.string.know)
                    it.setClick(BookBuyErrorDismissAction23(dialog))
                }
            }
        }
        // The final step shared by every branch above.
        tipsBookDialog.text = Html.fromHtml(tipsTag, FROM_HTML_MODE_LEGACY)
    }

    /**
     * Answers the requestAlbum call made from the price link by showing the price image in a
     * dialog that cannot be cancelled.
     */
    override fun setAlbum(data: AlbumQuery.Album) {
        fragmentManager?.let { fragmentManager ->
            Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setCancelable(false)
                .setNoTitle(true)
                .setResId(R.layout.dialog_album_price_explain)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : OnRootViewReadyListener() {
                    override fun rootView(
                        root: View,
                        savedInstanceState: Bundle?,
                        dialog: DialogFragment
                    ) {
                        initAlbumPriceExplainAction(root, dialog, data)
                    }

                }).show(fragmentManager)
        }
    }

    private fun initAlbumPriceExplainAction(
        root: View,
        dialog: DialogFragment,
        data: AlbumQuery.Album
    ) {
        val albumPriceExplain: ImageView = root.findViewById(R.id.iv_price_explain)
        // Tapping the image dismisses this dialog and, if a pre-buy result is kept, reopens its
        // error dialog.
        albumPriceExplain.loadBigUrl(context, data.priceImage()?.url())
        albumPriceExplain.setOnClickListener {
            dialog.dismiss()
            purchaseAlbum?.also {
                disPlayBookErrorDialog(it)
            }
        }
    }

    /**
     * 初始化成长册的引导动画
     */
    private fun initAlbumSwipeGuide() {
        // Only the first album list of this fragment instance can show the guide. It also requires
        // a summer or winter period according to DateUtil, and no dismissal recorded in UserConfig
        // for this student, class and term.
        if (isFirstLoadBooks) {
            isFirstLoadBooks = false
            if (DateUtil.isSummerPeriod() || DateUtil.isWinterPeriod()) {
                if (!UserConfig.getUpgradTermSwipeGuide(
                        getStudentId(),
                        getClazzId(),
                        getCurrentTermId()
                    )
                ) {
                    // Shown after a one-second delay. The delayed task goes through the nullable
                    // getters, so it does nothing if the view is gone by then.
                    Handler().postDelayed({
                        fl_swipe_guide?.visibility = View.VISIBLE
                        lav_swipe?.playAnimation()
                    }, 1000)
                    bl_swipe_guide?.setClick {
                        hideAlbumSwipeGuide()
                    }
                }
            }
        }
    }

    /**
     * Returns at once if the overlay is already GONE, so the dismissal is recorded only when the
     * overlay is in any other state. Otherwise it stores the dismissal for this student, class and
     * term, stops the animation and hides the overlay.
     */
    private fun hideAlbumSwipeGuide() {
        if (fl_swipe_guide?.visibility == View.GONE) return
        UserConfig.setClickUpgradTermSwipeGuide(
            getStudentId(),
            getClazzId(),
            getCurrentTermId()
        )
        lav_swipe?.clearAnimation()
        fl_swipe_guide?.visibility = View.GONE
    }

    /**
     * Receives the shelf. Before swapping lists, it saves the term id of the album being viewed so
     * the same term can be selected again in the new list.
     */
    override fun setAlbumList(albums: ArrayList<AlbumItem>) {
        dismissLoading()
        album_list_layout?.visibility = View.VISIBLE
        album_network_error_layout?.visibility = View.GONE
        // getOrNull covers a currentViewAlbumPosition of -1 or an index past the end of the old
        // list.
        val currentTermId = mBookList.getOrNull(currentViewAlbumPosition)?.term?.id
        mBooksAdapter.run {
            val oldList = this.currentItems
            mBookList = albums
            setItems(mBookList, DiffCallback(oldList, albums))
        }
        // An empty shelf resets all selection state, clears the cards, restores the normal
        // background through a null graduation result and shows NO_DATA.
        if (albums.isEmpty()) {
            // 清空滚动位置和当前引用
            mBooksAdapter.mCurrent = 0
            currentViewAlbumPosition = -1
            curAlbumTermId = ""

            badgeStartTime = ""
            badgeEndTime = ""
            badgeTermInfo = ""
            tv_term_info?.text = ""

            hideAlbumSwipeGuide()
            albumCardlist = arrayListOf()
            mAdapter?.run {
                val oldList = this.currentItems
                setItems(albumCardlist, DiffCallback(oldList, albumCardlist))
            }
            onClazzGraduationInfo(null)
            loadFinish(ListResult.NO_DATA)
        } else {

            // The fallback position is the album flagged current, or index 0 if none is flagged.
            val initIndex =
                albums.indexOfFirst { it.isCurrent }.let { if (it >= 0) it else 0 }
            var currentTermIndex = -1
            // Finds the first index holding the remembered term id. return@forEachIndexed only
            // skips to the next item, and the currentTermIndex < 0 check keeps the first match.
            albums.forEachIndexed { index, albumItem ->
                if (currentTermIndex < 0 && currentTermId != null && albumItem.term.id == currentTermId) {
                    currentTermIndex = index
                    return@forEachIndexed
                }
            }
            // Example: the old list was showing term 7 at index 1, and the new list has term 7 at
            // index 3 and the current album at 5. After onResume (flag false) the position is 3;
            // after pull-to-refresh (flag true) it is 5.
            val currentPosition = if (isRefreshAlbumList || currentTermIndex < 0) {
                initIndex
            } else {
                currentTermIndex
            }
            mBooksAdapter.mCurrent = currentPosition
            // Runs 200 ms later. It is skipped if the view has been destroyed or if a newer list
            // has replaced this one in the meantime, which the identity check with === detects.
            Handler().postDelayed({
                if (_viewBinding != null && mBookList === albums) {
                    album_list?.let {
                        ScrollHelper.smoothScrollToPosition(
                            it,
                            mLayoutManager,
                            currentPosition
                        )
                    }
                    // Selecting here also sets currentViewAlbumPosition, so the idle event that
                    // follows the smooth scroll finds no change and does not reload a second time.
                    albumListScrolled(currentPosition)
                }
            }, 200)

            // Reached only for a non-empty list, so the swipe guide never appears over an empty
            // shelf.
            initAlbumSwipeGuide()
        }
    }

    /**
     * Shows the retry layout in place of the shelf.
     */
    override fun setAlbumError() {
        dismissLoading()
        album_list_layout?.visibility = View.GONE
        album_network_error_layout?.visibility = View.VISIBLE
    }

    override fun setAlbumBanner(data: AlbumBannerQuery.Data) {
    }

    override fun showLoading() {
        progress?.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        // Also ends any pull-to-refresh animation, so every result path that dismisses loading
        // releases the refresh header.
        refresh_layout?.finishRefresh()
        progress?.visibility = View.GONE
    }

    /**
     * Switches between the normal, empty and no-network layouts, and does nothing without an
     * attached, live activity. NO_DATA keeps the refresh layout visible so the user can pull to
     * retry. NO_INTERNET hides it and shows the placeholder with its reload button. Other
     * ListResult values change nothing.
     */
    private fun loadFinish(result: ListResult) {
        val activity = activity ?: return
        if (activity.isFinishing) {
            return
        }
        if (activity.isDestroyed) {
            return
        }
        when (result) {
            ListResult.NO_DATA -> {
                stub_no_internet?.visibility = View.GONE
                refresh_layout?.visibility = View.VISIBLE
                tv_term_info?.visibility = View.GONE
                album_feed_list?.visibility = View.GONE
                ll_guide?.visibility = View.GONE
            }
            ListResult.NORMAL -> {
                stub_no_internet?.visibility = View.GONE
                refresh_layout?.visibility = View.VISIBLE
                tv_term_info?.visibility = View.VISIBLE
                album_feed_list?.visibility = View.VISIBLE
            }
            ListResult.NO_INTERNET -> {

                stub_no_internet?.visibility = View.VISIBLE
                refresh_layout?.visibility = View.GONE
                ll_guide?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (mHasClickedAnalysisBanner) {
            album_tip?.visibility = View.GONE
            album_tip?.postDelayed({
                mPresenter.getAlbumBanner(getStudentId())
            }, 300)
        }
        // The intro, order entrance and albums are requested on every resume, so returning from
        // another screen picks up their changes.
        mPresenter.requestAlbumIntro(getClazzId(), getStudentId())

        mPresenter.requestAlbumOrder(getStudentId())

        // Cleared so that setAlbumList keeps the album being viewed instead of jumping back to the
        // current one.
        isRefreshAlbumList = false
        mPresenter.requestAlbums(getStudentId())

        // Start time of the visit, used by the next tracking record.
        enterTime = TimeUtils.getCurrentTime()
    }

    /**
     * All three bindings are cleared before super, so any later callback sees null views through
     * the getters.
     */
    override fun onDestroyView() {
        _bookHeaderBinding = null
        _albumNoDataBinding = null
        _viewBinding = null
        super.onDestroyView()
    }

    /**
     * Undoes the registration and attachment made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
        RxBus.get().unRegister(this)
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Delivered on the main thread. Refresh, feed-deletion and comment events reload only the
     * cards of the selected term; moving the app to the background sends a tracking record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.RefreshAlbumTabFeed, CommonEvent.DeleteFeedsItem, CommonEvent.EvaCommentRefresh -> {
                loadReportData()
            }
            CommonEvent.AppToBackGround -> {
                // 应用切到后台时上报页面数据
                exitType = ExitType.AppToBackground
                trackPageData()
            }
        }
    }

    /**
     * Builds one tracking record: student and user ids, visit start, exit type, exit time, and the
     * banner and intro click times, either of which may be null. A missing start time or exit type
     * becomes an empty string. The record is serialised with Gson and handed to TrackUtil.
     */
    private fun trackPageData() {
        exitTime = TimeUtils.getCurrentTime()
        val albumTabContents = mutableListOf<AlbumTab.Contents>()
        albumTabContents.add(
            AlbumTab.Contents(
                getStudentId(),
                getUserId(),
                enterTime ?: "",
                exitType?.type ?: "",
                exitTime ?: "",
                bannerClickTime,
                introduceClickTime
            )
        )
        val albumTab = AlbumTab(
            TrackType.AlbumTab.type,
            TrackCategory.Guardian.type,
            albumTabContents
        )
        val json = Gson().toJson(albumTab)
        TrackUtil.trackData(json)
    }

    /**
     * With EasyPermissions, this annotated method is called again once the user grants the request
     * made below, so the chat opens without a second tap. When storage access is already
     * available, it opens the chat and posts an event that clears the tab's unread count.
     */
    @AfterPermissionGranted(BaseActivity.OPEN_MEIQIA_PERMISSIONS_CODE)
    internal fun tryOpenConversation() {
        context?.also { ctx ->
            if (MediaPermissionUtils.hasLegacyStorageAccess(ctx)) {
                IMUserManager.openMeiqiaConversation(ctx)
                RxBus.get().post(CommonEvent(CommonEvent.ClearTabQQSUnreadMsgCount))
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.need_read_storage),
                    BaseActivity.OPEN_MEIQIA_PERMISSIONS_CODE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
    }
}
