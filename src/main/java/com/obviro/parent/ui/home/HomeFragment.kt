package com.obviro.parent.ui.home

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.obviro.library.api.ApiPopupWindow
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.GraduationStatusEnum
import com.obviro.library.api.type.PopupLocationEnum
import com.obviro.library.bean.Banner
import com.obviro.library.bean.ExitType
import com.obviro.library.events.RxBus
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.bean.FeedInteractionUpdates
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.databinding.FragmentHomeBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.PopupWindowManager
import com.obviro.parent.ui.interactive.widget.InputCommentLayout
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.ui.mine.SetBirthdayActivity
import com.obviro.parent.utils.StatusBarUtil
import com.obviro.parent.widgets.CustomLinearLayoutManager
import com.obviro.parent.widgets.HorizontalScrollBarDecoration
import com.obviro.parent.widgets.banner.BannerPagerAdapter

class HomeFragment :
    BaseFragment(), HomeContract.View, HomeFeedContract.View, ListCommentClickListener,
    SimpleInputEventListener {

    private var _viewBinding: FragmentHomeBinding? = null
    /**
     * Every view accessor below goes through this, so UI calls are silent no-ops while
     * _viewBinding is null.
     */
    private val viewBinding get() = _viewBinding

    private val audio_state_home get() = viewBinding?.audioStateHome
    private val audio_home_delete get() = viewBinding?.audioHomeDelete
    private val audio_home_time get() = viewBinding?.audioHomeTime
    private val user_avatar get() = viewBinding?.userAvatar
    private val vip_layout get() = viewBinding?.vipLayout
    private val tv_vip get() = viewBinding?.tvVip
    private val user_info get() = viewBinding?.userInfo
    private val graduation_layout get() = viewBinding?.graduationLayout
    private val tv_graduation get() = viewBinding?.tvGraduation
    private val tv_graduation_red_dot get() = viewBinding?.tvGraduationRedDot
    private val user_info_layout get() = viewBinding?.userInfoLayout
    private val home_header_layout get() = viewBinding?.homeHeaderLayout
    private val audio_text_home get() = viewBinding?.audioTextHome
    private val nsv_layout get() = viewBinding?.nsvLayout

    private val entrance_recyclerview get() = viewBinding?.entranceRecyclerview

    private val home_guide_layer get() = viewBinding?.homeGuideLayer?.root
    private val home_guide_close get() = viewBinding?.homeGuideLayer?.homeGuideClose
    private val home_guide_img get() = viewBinding?.homeGuideLayer?.homeGuideImg
    private val feed_parent get() = viewBinding?.feedParent
    private val refresh_parent get() = viewBinding?.refreshParent
    private val loading get() = viewBinding?.loading
    private val audio_layout get() = viewBinding?.audioLayout
    private val input_layout_home_feed get() = viewBinding?.inputLayoutHomeFeed

    private var audioItemPosition: Int? = -1
    private var audioCurrentDuration: String? = null
    private lateinit var audioAnimator: AnimationDrawable
    private var attendanceRemindId: String? = null
    private var allRemindCount = 0

    private var feedsAdapter: HomeFeedsAdapter? = null
    private var feedState: HomeFeedState? = null
    private var feedLoading = false
    private var mAccompanyAdapter: AccompanyCardAdapter? = null
    private var mEntranceAdapter: EntranceAdapter? = null
    private var mGridLayoutManager: GridLayoutManager? = null
    private var bannerAdapter: BannerPagerAdapter? = null
    private var feedsList = arrayListOf<HomeFeedItem>()

    private var headerView: View? = null

    //陪伴卡的布局
    private var accompanyLayout: View? = null

    //陪伴卡的公告
    private var accompanyHeaderView: View? = null

    private var mInteractiveImageView: ImageView? = null

    private var mBannerLayout: FrameLayout? = null

    private var reloadBtn: TextView? = null

    private var mInputLayout: InputCommentLayout? = null

    private var firstItemPosition = -1
    private var endItemPosition = -1

    private var showTopIcon = false

    private var mAlbumBuyBannerLayout: ConstraintLayout? = null
    private var mAlbumBuyLeftBanner: ImageView? = null
    private var mAlbumBuyRightBanner: ImageView? = null
    private var mAlbumBuyDateLayout: LinearLayout? = null
    private var mAlbumBuyDate: TextView? = null

    @Suppress("ClickableViewAccessibility")
    private var linearLayoutManager: CustomLinearLayoutManager = CustomLinearLayoutManager(context)

    private var startTouchY = 0f // 按下时的Y轴坐标

    private var canDismissCommentInputForGesture = false

    //当前展开（正在输入）的评论气泡View
    private var lastClickCommentView: View? = null
    private var isInputMethodShown: Boolean = false //输入框是否弹起

    /**
     * Reads lastClickCommentView when it runs, not when posted, and does nothing if it has been
     * cleared by then.
     */
    private val scrollCommentWhenInputSettles = Runnable {
        lastClickCommentView?.let { scrollCommentAboveInputLayout(it) }
    }

    private val presenter: HomePresenter by lazy { HomePresenter() }
    private val feedPresenter: HomeFeedPresenter by lazy { HomeFeedPresenter() }
    /**
     * Like and translate results both refresh the feed and then patch the single item; plain text
     * translation changes nothing here.
     */
    private val interactionUpdates = FeedInteractionUpdates(
        onLike = { _, result ->
            triggerHomeFeed()
            updateFeedItem(result)
        },
        onTranslate = { item ->
            triggerHomeFeed()
            item.let { updateFeedItem(it) }
        },
        onTranslateText = {
        }
    )
    private var mBannerList = arrayListOf<Banner>()
    private var hasAlbumBuyBanner = false
    private var mStudentBeenRemoved by Preference("studentBeenRemoved", false)
    private var showEntranceUnread by Preference("ShowHomeEntranceUnread", false)

    companion object {
        // Kept within 16 bits, as fragment request codes must be.
        private const val REQUEST_SET_BTH = 0x8729

        private const val VIP_COUNTDOWN_BANNER_ID = "-100"
    }

    private var mHorizontalScrollBarDecoration: HorizontalScrollBarDecoration =
        HorizontalScrollBarDecoration()
    private val margin8 = DensityUtil.dip2px(8f)
    private val margin16 = DensityUtil.dip2px(16f)

    /**
     * The key embeds the student id read when the fragment is constructed, so the flag is per
     * student but stays tied to that student if the child changes later.
     */
    var hadShowAiSettingDialog by Preference("hadShowAiSettingDialog_${getStudentId()}", false)

    internal var exitType: ExitType? = null
    private var exitTime: String? = null
    private var enterTime: String? = null

    private var mGraduationStatus: GraduationStatusEnum = GraduationStatusEnum.`$UNKNOWN`

    override fun feedContext(): TeacherFeedContext = feedQuery().context

    /**
     * Built anew on every call from the current student, kindergarten, user and class, so it
     * always reflects the latest selection.
     */
    private fun feedQuery(): HomeFeedQuery =
        HomeFeedQuery(TeacherFeedContext(getStudentId(), kindergartenId, userId), clazzId)

    // The cached feed state is only valid while it belongs to the current child/class query
    private fun currentFeedState(): HomeFeedState? =
        feedState?.takeIf { it.query == feedQuery() }

    /**
     * Null when the cached state belongs to another child or class, or when no item carries a node
     * with this id; with duplicate ids the first match wins.
     */
    private fun currentNode(id: String): HomeFeedItem.Node? =
        currentFeedState()?.items?.find { it.node?.id == id }?.node

    /**
     * Child name and role are joined with no separator between them.
     */
    private fun myLikeName(): String = currentChildName + currentUserRole

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.get().register(this)
        presenter.attachView(this)
        feedPresenter.attachView(this)
        // The presenter starts from the query as it stands at creation; later state is checked
        // against feedQuery() again before use.
        feedPresenter.activate(feedQuery())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment returns the root and the framework
        // attaches it.
        return FragmentHomeBinding.inflate(inflater, container, false).also {
            _viewBinding = it
        }.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        home_header_layout?.let { StatusBarUtil.setPadding(requireContext(), it) }
        initView()
        initLikeAndComment()
        initListener()
        initData()
        // First load clears cached feeds and leaves reminder counts untouched.
        loadData(true, false)
        PopupWindowManager(ApiPopupWindow).queryPopupWindow(
            context,
            fragmentManager,
            PopupLocationEnum.HOME,
            studentId
        )
    }

    /**
     * isClearCache applies only to the feed; reminders reload only when isRefreshRemind is true.
     */
    private fun loadData(isClearCache: Boolean, isRefreshRemind: Boolean) {
        loadFeeds(true, isClearCache)
        presenter.requestBanners(7)
        presenter.requestAlbumBuyBanner(clazzId)
        presenter.requestAccompanyCards()
        presenter.requestGraduationStatus(clazzId, childId)
        if (isRefreshRemind) {
            loadRemindData()
        }
    }

    //刷新提醒数据
    private fun loadRemindData() {
        presenter.requestMessageRemind(clazzId, childId)
        presenter.requestRemindCount(childId, clazzId)
    }

    fun setCurrentChild(child: ChildFragment) {
        // A missing or empty birthday sends the user to set it first; the removed check runs only
        // once a birthday exists.
        if (checkChildBirthday(child)) {
            // find yields null when the child has no student with the current id, and that null is
            // passed on as is.
            checkStudentRemoved(child.students()?.find {
                it.id() == getStudentId()
            })
        } else {
            SetBirthdayActivity.start(this, REQUEST_SET_BTH)
        }
    }

    private fun checkChildBirthday(child: ChildFragment): Boolean {
        // The comparison with true makes a null birthday count as missing.
        return child.birthday()?.isNotEmpty() == true
    }

    private fun initData() {
        // Gson returns null for a null or empty string, hence the safe calls that follow.
        val currentChild = Gson().fromJson(childJson, ChildFragment::class.java)
        val student = currentChild?.students()?.find {
            it.id() == getStudentId()
        }
        user_avatar?.bind(
            currentChild?.avatarUrl(),
            currentChild?.avatarBorderUrl(),
            IApplication.getInstance().placeCircle
        )
        // A null name is formatted as the text "null" by String.format rather than left blank.
        user_info?.text = getString(
            R.string.separate_string,
            currentChild?.name(), student?.clazz()?.name()
        )
        checkStudentRemoved(student)
    }

}
