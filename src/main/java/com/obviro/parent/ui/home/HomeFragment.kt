/*
 * Drives the guardian home screen: a scroll view whose header shows child info, graduation and VIP
 * badges, a grid of entrance icons, banners and companion cards, followed by a paged list of class
 * feeds that supports likes, comments and visibility changes. HomePresenter answers header
 * requests through HomeContract.View callbacks such as setBanners and setRemindCount, while
 * HomeFeedPresenter delivers feed pages and interaction results tagged with a HomeFeedQuery and a
 * revision. Feed data lives in one HomeFeedState that is used only while its query equals
 * feedQuery(), and changes to it are followed by renderFeedState, which rebuilds the adapter list
 * behind a header placeholder. Updates from other screens arrive as RxBus events in
 * onMessageEvent. Feeds load only while the view binding exists, between onCreateView and
 * onDestroyView.
 */
package com.obviro.parent.ui.home

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.obviro.library.api.AlbumBuyBannerQuery
import com.obviro.library.api.ApiPopupWindow
import com.obviro.library.api.ExternalAttendanceQuery
import com.obviro.library.api.GraduationStatusQuery
import com.obviro.library.api.HomePageIconsQuery
import com.obviro.library.api.HomeRemindCountQuery
import com.obviro.library.api.OnlineEducationContentAdQuery
import com.obviro.library.api.ThirdPartyApplicationsQuery
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.api.UpdateFeedVisibleTypeMutation
import com.obviro.library.api.VipQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.model.HomeCompanion
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.GraduationStatusEnum
import com.obviro.library.api.type.PopupLocationEnum
import com.obviro.library.api.type.StudentStatusTypeEnum
import com.obviro.library.api.type.ThirdPartyApplicationTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.bean.AllCompanionClickTrack
import com.obviro.library.bean.Banner
import com.obviro.library.bean.Comment
import com.obviro.library.bean.EducationalAdClickTrack
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.GuardianHomepageDataTrack
import com.obviro.library.bean.HomepageIconData
import com.obviro.library.bean.Like
import com.obviro.library.bean.TrackType
import com.obviro.library.business.UserConfig
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.track.BannerAction
import com.obviro.library.track.BannerLocation
import com.obviro.library.track.BannerTrack
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SmoothScroller
import com.obviro.parent.R
import com.obviro.parent.bean.EntranceData
import com.obviro.parent.bean.FeedCommentChange
import com.obviro.parent.bean.FeedInteractionUpdates
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.bean.HomeFeedPage
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.TeacherFeedInteractions
import com.obviro.parent.bean.TeacherFeedRead
import com.obviro.parent.bean.toMomentShareData
import com.obviro.parent.bean.withLikeState
import com.obviro.parent.bean.withLocalLike
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.databinding.FragmentHomeBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.PopupWindowManager
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.accompany.AccompanyDetailActivity
import com.obviro.parent.ui.accompany.AccompanyDiffCallback
import com.obviro.parent.ui.accompany.TeachersDayCopyWriting
import com.obviro.parent.ui.chat.contactinfo.ContactInfoActivity
import com.obviro.parent.ui.chat.contactinfo.ContactType
import com.obviro.parent.ui.clazz.education.CoEducationActivity
import com.obviro.parent.ui.clazz.notification.NotificationActivity
import com.obviro.parent.ui.clazz.plan.GrowthPlansActivity
import com.obviro.parent.ui.clazz.teacher.TeacherActivity
import com.obviro.parent.ui.evaluation.EvaluationsActivity
import com.obviro.parent.ui.interactive.InterActiveHelper
import com.obviro.parent.ui.interactive.widget.InputCommentLayout
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.message.MessageActivity
import com.obviro.parent.ui.mine.SetBirthdayActivity
import com.obviro.parent.ui.mine.SwitchBabyActivity
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.ui.vip.RenewalActivity
import com.obviro.parent.ui.web.GuardianProfileNavigator
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.DateUtil
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.ParentBitmapTransform
import com.obviro.parent.utils.StatusBarUtil
import com.obviro.parent.utils.loadImgOrGif
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.resolveInternalPath
import com.obviro.parent.utils.resolveRoute
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.share.wxapi.WXMiniEntryActivity
import com.obviro.parent.widgets.CustomLinearLayoutManager
import com.obviro.parent.widgets.HorizontalScrollBarDecoration
import com.obviro.parent.widgets.LoadMoreFooter
import com.obviro.parent.widgets.ObservableScrollView
import com.obviro.parent.widgets.banner.BannerPagerAdapter
import com.obviro.parent.widgets.dialogs.ActionSheetDialog
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import com.obviro.parent.widgets.dialogs.ShareMomentDialog
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import java.lang.reflect.Field
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import org.apache.commons.lang3.StringEscapeUtils

/**
 * Implements both view contracts plus the comment-click and input-event listeners, so the
 * presenters, the feed adapter and the comment input layout all call back into this one fragment.
 */
class HomeFragment :
    BaseFragment(), HomeContract.View, HomeFeedContract.View, ListCommentClickListener,
    SimpleInputEventListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; loadFeeds and renderFeedState check it for
     * null to tell whether a view currently exists.
     */
    private var _viewBinding: FragmentHomeBinding? = null
    private val viewBinding get() = _viewBinding

    /**
     * Each of these getters reads through viewBinding on every access, so they all return null
     * before onCreateView and after onDestroyView, which is why every use goes through ?.
     */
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

    /**
     * The guide overlay comes from an included layout, so its root and children are reached
     * through the nested homeGuideLayer binding.
     */
    private val home_guide_layer get() = viewBinding?.homeGuideLayer?.root
    private val home_guide_close get() = viewBinding?.homeGuideLayer?.homeGuideClose
    private val home_guide_img get() = viewBinding?.homeGuideLayer?.homeGuideImg
    private val feed_parent get() = viewBinding?.feedParent
    private val refresh_parent get() = viewBinding?.refreshParent
    private val loading get() = viewBinding?.loading
    private val audio_layout get() = viewBinding?.audioLayout
    private val input_layout_home_feed get() = viewBinding?.inputLayoutHomeFeed

    /**
     * Adapter position of the feed item whose audio is playing; -1 means none.
     * OpenHomeAudioLayoutEvent sets it and CloseHomeAudioLayoutEvent resets it, and the scroll
     * listener uses it to show or hide the floating audio bar.
     */
    private var audioItemPosition: Int? = -1
    /**
     * Already formatted duration text, shown on the floating audio bar when the playing item
     * scrolls out of view.
     */
    private var audioCurrentDuration: String? = null
    private var audioAnimator: AnimationDrawable? = null
    /**
     * Id of the first attendance remind node seen by setRemindCount; tapping the entrance with id
     * "11" confirms it through presenter.confirmBacklog before opening the attendance page.
     */
    private var attendanceRemindId: String? = null
    /**
     * Running unread total posted as RefreshHomeUnreadMsgCount. setRemindCount resets it to 0,
     * third-party red dots are added when onThirdPartyApplications runs with refreshRedDot, and
     * showHomeEntranceUnread adds 1.
     */
    private var allRemindCount = 0

    private var feedsAdapter: HomeFeedsAdapter? = null
    /**
     * The single feed state; currentFeedState() hands it out only while its query matches
     * feedQuery(), and loadFeeds replaces it when the child or class changes.
     */
    private var feedState: HomeFeedState? = null
    /**
     * Blocks overlapping load-more requests. loadFeeds sets it when a request goes out;
     * dismissLoading, a query change and onDestroyView clear it.
     */
    private var feedLoading = false
    private lateinit var mAccompanyAdapter: AccompanyCardAdapter
    private var mEntranceAdapter: EntranceAdapter? = null
    private var mGridLayoutManager: GridLayoutManager? = null
    private lateinit var bannerAdapter: BannerPagerAdapter
    /**
     * Rebuilt by every renderFeedState call with a header placeholder at index 0, so adapter
     * positions passed to the like and share callbacks index it directly.
     */
    private var feedsList = arrayListOf<HomeFeedItem>()

    /**
     * Inflated in initView and handed to HomeFeedsAdapter as the list header. initData runs after
     * initView and reaches it through checkStudentRemoved, so that order must stay.
     */
    private lateinit var headerView: View

    //陪伴卡的布局
    private lateinit var accompanyLayout: View

    //陪伴卡的公告
    private lateinit var accompanyHeaderView: View

    private var mInteractiveImageView: ImageView? = null

    private var mBannerLayout: FrameLayout? = null

    private var reloadBtn: TextView? = null

    private var mInputLayout: InputCommentLayout? = null

    /**
     * The visible range is recomputed on each scroll-state change and compared with
     * audioItemPosition to decide whether the floating audio bar is needed.
     */
    private var firstItemPosition = -1
    private var endItemPosition = -1

    /**
     * Mirrors the last ChangeHomeTabIcon value posted, so the scroll listener posts only when the
     * scroll offset crosses mScreenHeight in either direction.
     */
    private var showTopIcon = false

    private var mAlbumBuyBannerLayout: ConstraintLayout? = null
    private var mAlbumBuyLeftBanner: ImageView? = null
    private var mAlbumBuyRightBanner: ImageView? = null
    private var mAlbumBuyDateLayout: LinearLayout? = null
    private var mAlbumBuyDate: TextView? = null

    private lateinit var linearLayoutManager: CustomLinearLayoutManager

    /**
     * Raw Y of the latest ACTION_DOWN on the scroll view; ACTION_MOVE measures drag distance
     * against it.
     */
    private var startTouchY = 0f // 按下时的Y轴坐标

    /**
     * Armed on ACTION_DOWN only when the keyboard and comment input are both showing. The first
     * qualifying move disarms it, so one drag hides the input once.
     */
    private var canDismissCommentInputForGesture = false

    //当前展开（正在输入）的评论气泡View
    private var lastClickCommentView: View? = null
    /**
     * Kept in sync by onKeyboardStateChanged; the delayed comment scroll and the layout-change
     * listener both check it before acting.
     */
    private var isInputMethodShown: Boolean = false //输入框是否弹起

    // 输入法弹出稳定后，把点击的评论滚动到输入框上方
    private val scrollCommentWhenInputSettles = Runnable {
        // Posted by scheduleCommentScroll after a short delay; the keyboard may have closed in the
        // meantime, so the flag is checked again here.
        if (!isInputMethodShown) return@Runnable
        lastClickCommentView?.let(::scrollCommentAboveInputLayout)
    }

    /**
     * Created lazily on first access, which happens in onCreate through attachView, so both exist
     * before any view callback arrives.
     */
    internal val presenter: HomePresenter by lazy(HomePresenterFactory)
    internal val feedPresenter: HomeFeedPresenter by lazy(FeedPresenterFactory)
    /**
     * Connects interaction snapshots and comment changes to this fragment. onMessageEvent passes
     * TeacherFeedInteractionsUpdated payloads to receive, and publishInteractions sends local
     * snapshots out through publish.
     */
    private val interactionUpdates = FeedInteractionUpdates(
        InteractionsUpdater(this), applyCommentChange = CommentChangeHandler(this), send = CommentEventPoster
    )
    /**
     * Backing list for the banner carousel. When present, the VIP renewal countdown banner is kept
     * at index 0, ahead of the server banners.
     */
    private var mBannerList = arrayListOf<Banner>()
    /**
     * Set by setAlbumBuyBanner; the carousel's top margin is margin8 when the album banner sits
     * above it, otherwise margin16.
     */
    private var hasAlbumBuyBanner = false
    /**
     * Preference-backed, so the removed-student mode survives restarts. It switches setBanners,
     * setAlbumBuyBanner, setRemindCount, onThirdPartyApplications and renderFeedState into their
     * reduced forms.
     */
    private var mStudentBeenRemoved by Preference("studentBeenRemoved", false)
    /**
     * Preference-backed flag for the unread dot on the homepage icon entrance; set by
     * showHomeEntranceUnread and cleared when that entrance is opened.
     */
    private var showEntranceUnread by Preference("ShowHomeEntranceUnread", false)

    companion object {
        // Request code for SetBirthdayActivity; onActivityResult reloads the companion cards when
        // it returns RESULT_OK.
        private const val REQUEST_SET_BTH = 0x8729

        // Equals the "-100" literal used for the locally built renewal banner, which setBanners
        // finds and keeps while dropping server banners with the same id.
        private const val VIP_COUNTDOWN_BANNER_ID = "-100"
    }

    /**
     * Added to the entrance list only while it holds more than eight entries; see
     * refreshEntranceIndicator.
     */
    private var mHorizontalScrollBarDecoration: HorizontalScrollBarDecoration =
        HorizontalScrollBarDecoration()
    /**
     * Top margins for the banner layout, chosen by hasAlbumBuyBanner.
     */
    private val margin8 = DensityUtil.dip2px(8f)
    private val margin16 = DensityUtil.dip2px(16f)

    /**
     * The preference key includes the student id read when the fragment is constructed, so
     * switching child later does not change which flag this instance reads.
     */
    var hadShowAiSettingDialog by Preference("hadShowAiSettingDialog_${getStudentId()}", false)

    /**
     * Set just before each navigation away from the home screen; trackPageData reports it as the
     * exit reason and sends nothing when it is still null.
     */
    internal var exitType: ExitType? = null
    private var exitTime: String? = null
    private var enterTime: String? = null

    /**
     * Last non-null graduation status received; starts as UNKNOWN, so showAiSetDialog stays silent
     * until a NOT_GRADUATED or ABOUT_TO_GRADUATE status has arrived.
     */
    private var mGraduationStatus: GraduationStatusEnum = GraduationStatusEnum.`$UNKNOWN`

    override fun feedContext(): TeacherFeedContext = feedQuery().context

    /**
     * Built fresh on every call from the current student, kindergarten, user and class ids.
     * Callers compare it with == against the stored query to detect a switch.
     */
    internal fun feedQuery(): HomeFeedQuery =
        HomeFeedQuery(TeacherFeedContext(getStudentId(), kindergartenId, userId), clazzId)

    // The cached feed state is only valid while it belongs to the current child/class query
    private fun currentFeedState(): HomeFeedState? =
        feedState?.takeIf { it.query == feedQuery() }

    /**
     * Linear search by node id in the current state; the header placeholder has a null node, so it
     * never matches, and a missing state or id yields null.
     */
    private fun currentNode(id: String): HomeFeedItem.Node? =
        currentFeedState()?.items?.find { it.node?.id == id }?.node

    /**
     * Joins child name and role with no separator, e.g. "Mia" and "Mother" give "MiaMother"; this
     * is the liker name sent with likes.
     */
    private fun myLikeName(): String = currentChildName + currentUserRole

    /**
     * Registers on RxBus and attaches and activates both presenters before any view exists;
     * onDestroy undoes the registration and the attachments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.get().register(this)
        presenter.attachView(this)
        feedPresenter.attachView(this)
        feedPresenter.activate(feedQuery())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentHomeBinding.inflate(inflater, container, false).also {
            _viewBinding = it
        }.root
    }

    /**
     * The order matters. initView builds the adapters and headerView, initLikeAndComment and
     * initListener attach listeners to those adapters, and initData reads headerView through
     * checkStudentRemoved before the first load starts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        home_header_layout?.let { StatusBarUtil.setPadding(requireContext(), it) }
        initView()
        initLikeAndComment()
        initListener()
        initData()
        loadData(true, false)
        // Asks for any popup configured for the HOME location of this student.
        PopupWindowManager(ApiPopupWindow).queryPopupWindow(
            context,
            fragmentManager,
            PopupLocationEnum.HOME,
            studentId
        )
    }

    /**
     * Always restarts the feed from its first page. Header sections load in parallel, and remind
     * counts load only when isRefreshRemind is true, as on pull-to-refresh.
     */
    private fun loadData(isClearCache: Boolean, isRefreshRemind: Boolean) {
        loadFeeds(true, isClearCache)
        // Location 7 results reach setBanners, which treats any location other than 3 as the
        // corner guide and uses only its first banner.
        presenter.requestBanners(7)
        // The album banner callback then asks for location-3 carousel banners, so the carousel
        // request always follows this one.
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

    /**
     * Entry point when the selected child changes. A child without a birthday is sent to
     * SetBirthdayActivity instead of running the removed-student check.
     */
    fun setCurrentChild(child: ChildFragment) {
        if (checkChildBirthday(child)) {
            checkStudentRemoved(child.students()?.find {
                it.id() == getStudentId()
            })
        } else {
            SetBirthdayActivity.start(this, REQUEST_SET_BTH)
        }
    }

    private fun checkChildBirthday(child: ChildFragment): Boolean {
        // Null and empty birthdays both count as missing.
        return child.birthday()?.isNotEmpty() == true
    }

    private fun initData() {
        // The stored child JSON is parsed on every call, and every later access uses ?., so a null
        // parse result leaves avatar and text bound to nulls instead of failing.
        val currentChild = Gson().fromJson(childJson, ChildFragment::class.java)
        val student = currentChild?.students()?.find {
            it.id() == getStudentId()
        }
        user_avatar?.bind(
            currentChild?.avatarUrl(),
            currentChild?.avatarBorderUrl(),
            IApplication.getInstance().placeCircle
        )
        user_info?.text = getString(
            R.string.separate_string,
            currentChild?.name(), student?.clazz()?.name()
        )
        checkStudentRemoved(student)
    }


    /**
     * The badge follows graduationStatus(), while the VIP query depends on
     * graduationStatusWithoutVip(); a null status there is not NOT_GRADUATED, so the VIP query is
     * still made.
     */
    override fun onGraduationStatus(data: GraduationStatusQuery.Data) {
        refreshGraduationStataus(data.clazz()?.graduationStatus())
        if (data.clazz()?.graduationStatusWithoutVip() != GraduationStatusEnum.NOT_GRADUATED) {
            presenter.requestVipInfo(studentId, data.clazz()?.graduationStatusWithoutVip())
        }
    }

    /**
     * Example: isVip with GRADUATED_YEARS_AGO shows the badge with the remaining days, and tapping
     * it opens renewal with the flag true. NOT_GRADUATED or ABOUT_TO_GRADUATE hides the badge even
     * for a VIP.
     */
    override fun onVipInfo(data: VipQuery.Data, graduationStatusWithoutVip: GraduationStatusEnum?) {
        data.vip()?.let { vipInfo ->
            if (vipInfo.isVip && graduationStatusWithoutVip != GraduationStatusEnum.NOT_GRADUATED
                && graduationStatusWithoutVip != GraduationStatusEnum.ABOUT_TO_GRADUATE
            ) {
                vip_layout?.visibility = View.VISIBLE
                tv_vip?.text = getString(R.string.vip_expire_days, vipInfo.remainingDays())
                vip_layout?.setClick {
                    RenewalActivity.start(activity, graduationStatusWithoutVip == GraduationStatusEnum.GRADUATED_YEARS_AGO)
                }
            } else {
                vip_layout?.visibility = View.GONE
            }

            // 到期前5个月开始展示续费banner
            if (vipInfo.remainingDays() in 1..150) {
                // Renewal link read through the Preference delegate; for GRADUATED_YEARS_AGO the
                // fixed in-app link is assigned through the same delegate instead.
                var RAF: String by Preference("GRADUATION_USB_ANNUAL", "")

                if (graduationStatusWithoutVip == GraduationStatusEnum.GRADUATED_YEARS_AGO) {
                    RAF = "kid17://guardian/renewvalOldYear"
                }

                // drop any previous renewal banner before adding the current one
                mBannerList.removeAll(VipBannerMatcher)

                // Inserted at index 0 with id "-100" so setBanners can find and keep it; the image
                // URL is the renewal_countdown_url string formatted with the remaining days.
                mBannerList.add(
                    0, Banner(
                        "-100",
                        getString(R.string.renewal_countdown_url, vipInfo.remainingDays()), RAF, true, "", false
                    )
                )

                bannerAdapter.setBanners(mBannerList)
                bannerAdapter.notifyDataSetChanged()

                mBannerLayout?.visibility = View.VISIBLE

                // The layout params are cast to ConstraintLayout.LayoutParams, so the banner must
                // stay a direct child of a ConstraintLayout.
                val params = mBannerLayout?.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, if (hasAlbumBuyBanner) margin8 else margin16, 0, 0)
                mBannerLayout?.layoutParams = params
            }
        }

    }

    /**
     * A null status leaves the stored status unchanged but still hides the badge through the else
     * branch.
     */
    private fun refreshGraduationStataus(graduationStatus: GraduationStatusEnum?) {
        if (graduationStatus != null) mGraduationStatus = graduationStatus
        when (graduationStatus) {
            GraduationStatusEnum.ABOUT_TO_GRADUATE -> graduation_layout?.visibility = View.VISIBLE
            GraduationStatusEnum.GRADUATED_YEARS_AGO -> {
                graduation_layout?.visibility = View.VISIBLE
                // The red dot appears only inside the notice period and only until it has been
                // tapped for this student. Reminders then reload because setRemindCount adds 1
                // while the dot is visible.
                if (DateUtil.isGraduationNoticePeriod() && !UserConfig.getClickGrauationNotice(studentId)) {
                    tv_graduation_red_dot?.visibility = View.VISIBLE
                    val params = tv_graduation?.layoutParams as ConstraintLayout.LayoutParams
                    params.marginEnd = DensityUtil.dip2px(6f)
                    tv_graduation?.layoutParams = params
                    loadRemindData()
                }
            }
            else -> graduation_layout?.visibility = View.GONE
        }

        // Blacklisted kindergartens get a web page from preferences instead of the renewal screen.
        // The first tap with a visible dot records the click, hides the dot and reloads reminders
        // so the total drops by one.
        graduation_layout?.setClick {
            val child = Gson().fromJson(childJson, ChildFragment::class.java)
            val student = child.students()?.firstOrNull { it.id() == studentId }
            if (student?.clazz()?.kindergarten()?.inVipBlackList() == true) {
                val RAF: String by Preference("GRADUATION_NONE_USB_ANNUAL", "")
                WebActivity.start(RAF, context)
            } else {
                RenewalActivity.start(activity)
            }
            tv_graduation_red_dot?.let {
                if (it.visibility == View.VISIBLE) {
                    UserConfig.setHadClickGrauationNotice(studentId)
                    tv_graduation_red_dot?.visibility = View.GONE
                    loadRemindData()
                }
            }
        }
    }

    private fun checkStudentRemoved(student: ChildFragment.Student?) {
        // Only a present status whose type is not IS_NORMAL switches to removed mode; a missing
        // student or status counts as normal.
        val status = student?.status()?.fragments()?.studentStatusFragment()

        if (status != null && status.type() != StudentStatusTypeEnum.IS_NORMAL) {
            mStudentBeenRemoved = true
            refresh_parent?.setEnableLoadmore(false)

            // The removal notice lives in a ViewStub inside headerView; ?. skips the whole block
            // when the stub is not found.
            headerView.findViewById<ViewStub>(R.id.stub_student_removed)?.inflate()?.run {
                findViewById<TextView>(R.id.view_title)?.text = status.title()
                findViewById<TextView>(R.id.view_text)?.text = status.content()
                // The switch-child action shows only for
                // GUARDIAN_HAS_OTHER_STUDENT_WITH_SAME_NAME.
                findViewById<TextView>(R.id.view_action)?.visibility = if (arrayOf(
                        StudentStatusTypeEnum.GUARDIAN_HAS_OTHER_STUDENT_WITH_SAME_NAME
                    ).contains(status.type())
                ) View.VISIBLE
                else View.GONE
                findViewById<TextView>(R.id.view_action)?.setOnClickListener {
                    SwitchBabyActivity.start(this@HomeFragment.context)
                }
                // The explanatory text is hidden for NO_OTHER_STUDENT_WITH_SAME_NAME and
                // CLAZZ_WAS_BEEN_DELETED and shown for every other removal type.
                findViewById<LinearLayout>(R.id.view_text_layout)?.visibility = if (arrayOf(
                        StudentStatusTypeEnum.NO_OTHER_STUDENT_WITH_SAME_NAME,
                        StudentStatusTypeEnum.CLAZZ_WAS_BEEN_DELETED
                    ).contains(status.type())
                ) View.GONE
                else View.VISIBLE
                findViewById<TextView>(R.id.view_question)?.setOnClickListener {
                    val REMOVE_STUDENT_QUESTION: String by Preference("REMOVE_STUDENT_QUESTION", "")
                    WebActivity.start(REMOVE_STUDENT_QUESTION, this@HomeFragment.context)
                }

            }

            refreshStudentRemoveView()
        } else {
            mStudentBeenRemoved = false
            refresh_parent?.setEnableLoadmore(true)
        }
    }

    /**
     * Removed mode hides banners and feeds and replaces the two-row entrance grid with one
     * horizontal row of three fixed entries. setRemindCount writes dots to indices 0, 1 and 2 to
     * match this order.
     */
    private fun refreshStudentRemoveView() {
        mBannerLayout?.visibility = View.GONE
        mAlbumBuyBannerLayout?.visibility = View.GONE
        feed_parent?.visibility = View.GONE

        entrance_recyclerview?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        val items = arrayListOf(
            EntranceData(
                id = null,
                title = getString(R.string.spark),
                resId = R.drawable.ic_spark
            ),
            EntranceData(
                id = null,
                title = getString(R.string.co_education),
                resId = R.drawable.icon_home_education
            ),
            EntranceData(
                id = null,
                title = getString(R.string.quality_evaluate),
                resId = R.drawable.ic_evaluate
            )
        )

        mEntranceAdapter?.let {
            it.setItems(
                items, EntranceAdapter.EntranceDiffCallback(it.getCurrentItems(), items)
            )
            refreshEntranceIndicator()
        }
    }

    private fun addThirdPartyApplications(data: ThirdPartyApplicationsQuery.Data?) {
        // Only the first app named "观察评价" is used. It is appended once after existing entrances;
        // later calls (the red-dot refresh) update its dot. Null data adds nothing.
        data?.thirdPartyApplications()?.firstOrNull { it.name() == "观察评价" }?.let { targetApp ->
            val entranceItem = EntranceData(
                targetApp.id(),
                if (kindergartenId == "3350") "小红花" else targetApp.name(),
                0,
                targetApp.icon(),
                targetApp.redirectUrl(),
                targetApp.appId(),
                targetApp.type(),
                dotCount = targetApp.redDotCount()
            )
            // Matched by app id. In removed mode this runs on every third-party result, so repeat
            // calls only refresh the dot of the entry added first.
            val shown = mEntranceAdapter?.currentItems?.find { it.id == targetApp.id() }
            if (shown == null) {
                mEntranceAdapter?.addItemsOnFeet(arrayListOf(entranceItem))
            } else {
                shown.dotCount = targetApp.redDotCount()
                mEntranceAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets up comment-input behaviour: a drag on the scroll view closes the input, and input
     * layout moves while the keyboard is open reschedule the scroll that keeps the tapped comment
     * visible.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initLikeAndComment() {
        // Touch slop is the minimum vertical travel that counts as a drag rather than a tap.
        val outZoneResponseDistance = ViewConfiguration.get(requireContext()).scaledTouchSlop
        // The listener returns false, so the scroll view still receives every event and scrolls as
        // usual while this only watches the gesture.
        nsv_layout?.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startTouchY = event.rawY
                    canDismissCommentInputForGesture =
                        isInputMethodShown && mInputLayout?.isVisible == true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (canDismissCommentInputForGesture
                        && abs(event.rawY - startTouchY) >= outZoneResponseDistance
                    ) {
                        canDismissCommentInputForGesture = false
                        hideSoftInput()
                        mInputLayout?.visibility = View.GONE
                    }
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // Both cancel and up end the gesture, so a later move without a new down
                    // cannot dismiss the input.
                    startTouchY = 0f
                    canDismissCommentInputForGesture = false
                }
            }
            false
        }
        if (context != null) {
            // IME visibility comes from MainActivity's LiveData, observed with viewLifecycleOwner,
            // so the observer goes away with the view.
            mInputLayout = input_layout_home_feed
            mInputLayout?.setIsSimpleMode(true)
            mInputLayout?.setInputEventListener(this)
            (activity as? MainActivity)?.imeVisibility?.observe(viewLifecycleOwner) { isShown ->
                mInputLayout?.updateImeVisibility(isShown)
            }
            // Only size or position changes while the keyboard is open trigger the rescroll; other
            // layout passes are ignored.
            mInputLayout?.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                if (isInputMethodShown && (top != oldTop || bottom != oldBottom)) {
                    scheduleCommentScroll()
                }
            }
        }
        // feedsAdapter is created in initView, which therefore has to run first or the listener is
        // never set.
        feedsAdapter?.setCommentClickListener(this)
    }

    private fun initListener() {
        audio_home_delete?.setOnClickListener { IAudioManager.stopPlay() } // 关闭底部的通知播放
        audio_state_home?.setOnClickListener { IAudioManager.stopPlay() } // 关闭底部的通知播放
        // Load more asks for the next page, while pull-to-refresh reloads every section, including
        // reminders, and also posts RefreshGuardianInfo.
        refresh_parent?.setOnLoadmoreListener { loadFeeds(false, false) }
        refresh_parent?.setOnRefreshListener {
            loadData(true, true)
            RxBus.get()
                .post(CommonEvent(CommonEvent.RefreshGuardianInfo))
        }

        // On each scroll-state change the visible range is recomputed. When the playing item is on
        // screen the floating bar is hidden and its animation stopped; when it is off screen or
        // its position is null, the bar shows with the duration and a running animation.
        feed_parent?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                endItemPosition = linearLayoutManager.findLastVisibleItemPosition()

                if (audioItemPosition != -1) {
                    if (audioItemPosition != null && audioItemPosition in firstItemPosition..endItemPosition) {
                        /* 被播放项 */
                        audio_text_home?.text =
                            getString(R.string.audio_pause)
                        audio_layout?.visibility = View.GONE
                        audioAnimator?.stop()
                        audio_state_home?.setImageResource(R.drawable.ic_play)
                    } else {
                        /* 被播放项不在当前展示范围内 */
                        audio_layout?.visibility = View.VISIBLE
                        audio_text_home?.text = getString(R.string.audio_playing)
                        audio_home_time?.text = audioCurrentDuration
                        audio_state_home?.setImageResource(R.drawable.bg_anim_origin_audio)
                        // The drawable is cast only after bg_anim_origin_audio is set, so that
                        // resource has to stay an animation drawable.
                        audioAnimator = audio_state_home?.drawable as AnimationDrawable
                        audioAnimator?.start()
                    }
                }
                // Starting a drag closes the keyboard, which through onKeyboardStateChanged also
                // hides the comment input.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftInput()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                // 距离列表末尾还剩5项时预加载下一页
                if (feedsAdapter?.currentItems?.isNotEmpty() == true && lastVisibleItemPosition + 5 >= feedsAdapter!!.itemCount) {
                    // Example: with 20 adapter items (header plus 19 feeds), a last visible
                    // position of 15 gives 15 + 5 >= 20, so the next page is requested, unless a
                    // load is already running or the footer reports no more data.
                    val loadMoreFooter = refresh_parent?.refreshFooter as LoadMoreFooter
                    if (!feedLoading && loadMoreFooter.hasMore) {
                        presenter.attachView(this@HomeFragment)
                        loadFeeds(isRefresh = false, isClearCache = false)
                    }
                }
            }
        })

        nsv_layout?.setOnScrollStatusListener(object :
            ObservableScrollView.OnScrollStatusListener {
            override fun onScrollStop() {
                // The home tab icon changes only when the settled scroll offset crosses one screen
                // height, and showTopIcon makes each crossing post once.
                if (showTopIcon && (nsv_layout?.scrollY ?: 0) < mScreenHeight) {
                    showTopIcon = false
                    RxBus.get().post(
                        CommonEvent(
                            CommonEvent.ChangeHomeTabIcon,
                            false
                        )
                    )
                } else if (!showTopIcon && (nsv_layout?.scrollY ?: 0) >= mScreenHeight) {
                    showTopIcon = true
                    RxBus.get().post(
                        CommonEvent(
                            CommonEvent.ChangeHomeTabIcon,
                            true
                        )
                    )
                }
            }
        })

        // The reload button lives in headerView; it shows the loading view and reloads every
        // section, reminders included.
        reloadBtn?.setOnClickListener {
            showLoading()
            loadData(true, true)
        }
        feedsAdapter?.setAvatarClickListener(object : HomeFeedsAdapter.AvatarClickListener {
            override fun onClickAvatar(
                contactType: ContactType,
                recordId: String,
                feedType: FeedTypeEnum,
                createDate: String?
            ) {
                exitType = ExitType.PersonalProfile
                // Student contacts open the guardian profile; other contact types open contact
                // info with the feed's create date.
                if(contactType == ContactType.Student){
                    GuardianProfileNavigator.open(context, recordId, EnterType.ClassSpace)
                }else{
                    ContactInfoActivity.openActivity(
                        this@HomeFragment.context,
                        contactType,
                        recordId,
                        EnterType.ClassSpace,
                        createDate
                    )
                }
            }
        })
        feedsAdapter?.setItemClickListener(object : HomeFeedsAdapter.ItemClickListener {
            override fun onClickItem(feedType: FeedTypeEnum?) {
                // Only records the exit reason; TEACHER_ACTIVITY and GUARDIAN_TASK have their own
                // reasons, and every other type, null included, counts as a growth plan detail.
                exitType = when(feedType){
                    FeedTypeEnum.TEACHER_ACTIVITY -> ExitType.TeacherActivityDetail
                    FeedTypeEnum.GUARDIAN_TASK -> ExitType.GuardianTaskDetail
                    else -> ExitType.GrowthPlanDetail
                }
            }
        })
        feedsAdapter?.setMenuClickListener(object : HomeFeedsAdapter.MenuClickListener {
            override fun onMenuClick(feedData: HomeFeedItem, position: Int) {
                val context = feedData.node?.interactions?.context
                // Menus act only on feeds from the current child and class context. Activity and
                // companion feeds get the full sheet, guardian tasks the reduced one, and other
                // types nothing.
                if (context == feedQuery().context) {
                    when(feedData.node?.type) {
                        FeedTypeEnum.GUARDIAN_ACTIVITY,
                        FeedTypeEnum.COMPANION_FEED -> showAllSetDialog(feedData, position)
                        FeedTypeEnum.GUARDIAN_TASK -> showNoPrivacyDialog(feedData, position)
                        else -> {}
                    }
                }
            }
        })
        user_info_layout?.setOnClickListener { SwitchBabyActivity.start(context) }
    }

    /**
     * Full sheet: family-only visibility, family-and-teacher visibility, edit and delete. Each
     * listener receives the dialog holder, the feed and its position.
     */
    private fun showAllSetDialog(feedData: HomeFeedItem, position: Int) {
        context?.let {

            // Declared before it is built so the item listeners can hold it; it is assigned
            // before show(), so by the time an item is tapped it is set and dismiss() closes this
            // sheet.
            val dialog = Ref.ObjectRef<ActionSheetDialog?>()

                dialog.element = ActionSheetDialog.Builder(it)
                    .addItem(getString(R.string.set_family_alone), R.drawable.ic_lock,
                        OnlyGuardiansVisibilityListener(feedData, dialog, this, position))
                    /** 家师可见 **/
                    .addItem(
                        getString(R.string.set_family_teacher_alone),
                        R.drawable.ic_family_teacher,
                        GuardiansTeachersVisibilityListener(feedData, dialog, this, position))
                .addItem(getString(R.string.edit_moment), R.drawable.ic_edit_sheet,
                    EditFeedListener(feedData, dialog, position))
                .addItem(
                        getString(R.string.delete_feed), R.drawable.ic_delete_sheet,
                    DeleteFeedListener(feedData, dialog, this, position))
                    .canTouchOut(true)
                        .style(R.style.ActionSheetDialogStyle)
                .setItemGravity(Gravity.CENTER_VERTICAL)
                    .build()


                dialog.element?.show()
        }

    }

    /**
     * Reduced sheet for guardian tasks: family-and-teacher visibility, edit and delete, with no
     * family-only option.
     */
    private fun showNoPrivacyDialog(feedData: HomeFeedItem,position: Int){
        context?.let {
            // Held by the item listeners before it is assigned; it is set before show(), so
            // dismiss() reaches the built sheet.
            val dialog = Ref.ObjectRef<ActionSheetDialog?>()

            dialog.element = ActionSheetDialog.Builder(it)
                /** 家师可见 **/
                .addItem(
                    getString(R.string.set_family_teacher_alone),
                    R.drawable.ic_family_teacher,
                    NoPrivacyVisibilityListener(feedData, dialog, this, position))
                .addItem(getString(R.string.edit_moment),R.drawable.ic_edit_sheet,
                    EditFeedListener(feedData, dialog, position))
                .addItem(getString(R.string.delete_feed), R.drawable.ic_delete_sheet,
                    NoPrivacyDeleteListener(feedData, dialog, this, position))
                .canTouchOut(true)
                .style(R.style.ActionSheetDialogStyle)
                .setItemGravity(Gravity.CENTER_VERTICAL)
                .build()


            dialog.element?.show()
        }
    }

    private inner class EditFeedListener(
        private val feedData: HomeFeedItem,
        private val dialog: Ref.ObjectRef<ActionSheetDialog?>,
        private val position: Int
    ) : ActionSheetDialog.OnSheetItemClickListener {
        /**
         * Opens the editor first and then closes the sheet through the holder filled before
         * show().
         */
        override fun onClick(which: Int) {
            editFeed(feedData, position)
            dialog.element?.dismiss()
        }
    }

    internal fun deleteFeed(feedId:String,position: Int) {
        // Asks for confirmation first; presenter.deleteFeed runs only on the positive button, and
        // its result comes back through onDeleteResult.
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.realy_delete))
            .setPositiveButton(getString(R.string.confirm)){ _,_ ->
                presenter.deleteFeed(feedId,position)
            }
            .setNegativeButton(getString(R.string.cancel),null)
            .create().show()
    }

    /**
     * description 修改moment
     * @param feedData 要被修改moment HomeFeedItem
     * @param position 在List中所在位置
     */
    private fun editFeed(feedData: HomeFeedItem,position: Int){
        // Sends the node's id, type, time, visibility and works-show flag plus the feed serialized
        // with Gson to the editor, together with the list position.
        feedData.node?.let{
            PublishActivity.editFeed(this.context,it.id,it.type,
                it.happenedAt,""
                ,position,it.visibleType,false,true,it.isWorksShow,Gson().toJson(it.feed))
        }
    }

    override fun onDeleteResult(result: Boolean, feedId: String) {
        // A failed delete is silent. On success the state drops the feed, the render saves the
        // cache, and the album tab is told to refresh.
        if(!result) return
        ToastUtils.toast(getString(R.string.delete_success))
        currentFeedState()?.delete(feedId)
        renderFeedState()
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAlbumTabFeed))
    }


    override fun onUpdateFeedVisible(data: UpdateFeedVisibleTypeMutation.Data, position: Int) {
        // A response without a feed or visible type changes nothing.
        val updatedFeed = data.updateFeedVisibleType()?.updatedFeed() ?: return
        val visibleType = updatedFeed.visibleType() ?: return
        currentFeedState()?.changeVisibility(updatedFeed.id(),visibleType)
        renderFeedState()
        // The state is updated for any visible type, but only ONLY_GUARDIANS and
        // GUARDIANS_TEACHERS show a toast and refresh the album tab; other types return right
        // after rendering.
        when(visibleType) {
            FeedVisibleTypeEnum.ONLY_GUARDIANS -> ToastUtils.toast(getString(R.string.changed_to_family_only))
            FeedVisibleTypeEnum.GUARDIANS_TEACHERS -> ToastUtils.toast(getString(R.string.changed_to_family_teacher_only))
            else -> return
        }
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAlbumTabFeed))
    }

    private fun initView() {
        // The whole build runs only when an activity and the feed RecyclerView both exist, so
        // without them no adapters, header or listeners are created.
        activity?.let { activity ->
            feed_parent?.let { feedParent ->
                initEntranceView()

                linearLayoutManager = CustomLinearLayoutManager(activity)
                feed_parent?.layoutManager = linearLayoutManager
                feed_parent?.layoutAnimation

                refresh_parent?.setRefreshHeader(ClassicsHeader(activity).apply {
                    setEnableLastTime(false)
                })
                refresh_parent?.setRefreshFooter(LoadMoreFooter(activity).apply {
                    setAnimatingColor(ContextCompat.getColor(context, R.color.colorAccent))
                })

                // Inflated with the list as parent but not attached, so the header gets
                // RecyclerView layout params while the adapter decides where it is placed.
                headerView = layoutInflater.inflate(
                    R.layout.item_header_home_feed,
                    feed_parent,
                    false
                )

                accompanyHeaderView = layoutInflater.inflate(
                    R.layout.item_header_accompany_card,
                    feed_parent,
                    false
                )

                accompanyLayout = headerView.findViewById(R.id.accompany_layout)

                val accompanyList = headerView.findViewById<RecyclerView>(R.id.accompany_list)
                accompanyList?.layoutManager = LinearLayoutManager(
                    activity,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // A card opens its detail page only when h5Url is non-null and non-blank, and
                // record opens the publish screen flagged for Teachers' Day when the card title
                // matches.
                AccompanyCardAdapter(
                    activity,
                    accompanyHeaderView,
                    onCardClick = { card ->
                        card.h5Url?.let { h5Url ->

                            h5Url
                                .let {
                                    // A blank URL becomes null, which skips the run block, so no
                                    // detail page opens and exitType stays unchanged.
                                    if (it.isBlank()) {
                                        null
                                    } else {
                                        it
                                    }
                                }
                                ?.run {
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
                    onCardRecord = { card ->
                        exitType = ExitType.Record
                        val isTeachersDayActivity =
                            TeachersDayCopyWriting.isTeachersDayActivity(card.title)

                        PublishActivity.startRecordCompanion(
                            context,
                            card.id.toString(),
                            isTeachersDay = isTeachersDayActivity
                        )
                    }
                ).also {
                    mAccompanyAdapter = it
                    accompanyList?.adapter = it
                }

                headerView
                    .findViewById<View>(R.id.new_message_layout)
                    ?.setClick {
                        exitType = ExitType.MessageList
                        MessageActivity.start(activity)
                    }
                headerView
                    .findViewById<LinearLayout>(R.id.all_accompany)
                    ?.setClick {
                        exitType = ExitType.AccompanyList
                        // The first tap per student opens the intro page and records the visit;
                        // later taps open the theme page. Both are tracked.
                        if (UserConfig.getHadClickAccompanyGuide(studentId)) {
                            val url: String by Preference("COMPANION_THEME_PAGE_URL", "")
                            WebActivity.start(url, context)
                        } else {
                            val url: String by Preference("COMPANION_THEME_INTRO_URL", "")
                            WebActivity.start(url, context)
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

                // False when the child JSON lacks this student, class or kindergarten. Combined
                // with isOpenAiSearch it enables AI statistics, and RefreshAiOpen recomputes the
                // same value.
                val isMaxcomputePro =
                    Gson()
                        .fromJson(childJson, ChildFragment::class.java)
                        .students()
                        ?.firstOrNull { it.id() == studentId }
                        ?.clazz()
                        ?.kindergarten()
                        ?.isMaxcomputePro
                        ?: false

                // The trailing lambda only records CompanionDetail as the exit reason; it does not
                // navigate.
                feedsAdapter = HomeFeedsAdapter(
                    activity,
                    headerView,
                    feedParent,
                    isMaxcomputePro && isOpenAiSearch(),
                    { info ->
                    exitType = ExitType.CompanionDetail
                })

                /**
                 * 轮播图
                 */
                mBannerLayout?.findViewById<ViewPager>(R.id.banner_home_content)?.apply {
                    // Up to three pages are kept off screen, the scroller is replaced for a slower
                    // page animation, and the carousel starts stopped and paused.
                    bannerAdapter = BannerPagerAdapter(this, BannerClickHandler(this, this@HomeFragment))


                    offscreenPageLimit = 3
                    adapter = bannerAdapter
                    setScroller(this)

                    bannerAdapter.stopCarousel()
                    bannerAdapter.pauseCarousel()
                }
            }
        }

        (feed_parent?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are off, so single-item updates such as like or comment refreshes
        // redraw in place. The adapter is assigned outside the guard above, so it is null when
        // initView built nothing.
        feed_parent?.adapter = feedsAdapter

        refresh_parent?.run {
            setEnableRefresh(true)
            setEnableLoadmore(true)
        }
    }

    private fun initEntranceView() {
        // Fills the two-row horizontal entrance grid: seven fixed entries, then this
        // kindergarten's cached third-party entries and its cached homepage icon entry, before the
        // network results replace them.
        activity?.let { fragmentActivity ->
            mEntranceAdapter = EntranceAdapter(fragmentActivity)

            entrance_recyclerview?.adapter = mEntranceAdapter

            mGridLayoutManager = GridLayoutManager(context, 2)
            mGridLayoutManager?.orientation = GridLayoutManager.HORIZONTAL
            entrance_recyclerview?.layoutManager = mGridLayoutManager

            val entranceDatas = arrayListOf<EntranceData>()
            entranceDatas.add(EntranceData(null, getString(R.string.spark), R.drawable.ic_spark))
            entranceDatas.add(EntranceData(null, getString(R.string.growth_book), R.drawable.ic_album))
            entranceDatas.add(EntranceData(null, getString(R.string.co_education),
                R.drawable.icon_home_education))
            entranceDatas.add(EntranceData(null, getString(R.string.growth_plan), R.drawable.ic_plan))
            entranceDatas.add(EntranceData(null, getString(R.string.notification), R.drawable.ic_notice))
            entranceDatas.add(EntranceData(null, getString(R.string.quality_evaluate), R.drawable.ic_evaluate))
            // The share entry's title depends on whether kindergartenId is one of the four listed
            // ids; its click is the same either way.
            entranceDatas.add(EntranceData(null, if (kindergartenId != "4445" &&
                kindergartenId != "4446" && kindergartenId != "4447" && kindergartenId != "4448")
            getString(R.string.share) else getString(R.string.share_yuanxi),
                R.drawable.ic_share))

            // Cache entries are keyed by kindergarten id, with an empty key when it cannot be
            // read.
            val entracneDataList = SpManager.getThirdAppEntracneDataList(kindId?:"")
            if (entracneDataList != null) {
                entranceDatas.addAll(entracneDataList)
            }

            val iconEntracneData = SpManager.getHomeIconEntracneData(kindId?:"")
            if (iconEntracneData != null) {
                entranceDatas.add(iconEntracneData)
            }

            mEntranceAdapter?.let { adapter ->
                val oldItems = adapter.currentItems
                adapter.setItems(entranceDatas, EntranceAdapter.EntranceDiffCallback(oldItems, entranceDatas))
                refreshEntranceIndicator()
            }

            // Without the red-dot flag, the result rebuilds the third-party entries and then asks
            // for the homepage icon.
            loadThirdPartyApplications(false)

            mEntranceAdapter?.setItemClickListener(object : EntranceAdapter.ItemClickListener {
                // Entries with an id come from third-party apps: id "11" opens attendance
                // directly, and every other one is resolved again by title through
                // jumpThirdPartyApp. Entries without an id are matched by their title string.
                override fun click(item: EntranceData, position: Int) {
                    if (!item.id.isNullOrBlank()) {
                        if (item.id == "11") {
                            exitType = ExitType.Attendance
                            attendanceRemindId?.let { presenter.confirmBacklog(it) }

                            val attendanceUrl: String by Preference("STUDENT_ATTENDANCE", "")
                            val studentId: String by Preference("studentId", "")
                            // The student id is appended directly to the stored base URL, with no
                            // separator added.
                            val url = attendanceUrl + studentId
                            WebActivity.start(url, context)
                            return
                        }
                        presenter.jumpThirdPartyApp(kindergartenId, studentId, item.title)
                        return
                    }
                    when (item.title) {
                        getString(R.string.spark) -> {
                            exitType = ExitType.TeacherActivityList
                            TeacherActivity.start(context)
                        }

                        getString(R.string.growth_book) -> {
                            RxBus.get().post(CommonEvent(CommonEvent.SetMainViewPagerCurrentPosition, 3))
                        }

                        getString(R.string.co_education) -> {
                            exitType = ExitType.GuardianTaskList
                            CoEducationActivity.start(context)
                        }

                        getString(R.string.growth_plan) -> {
                            exitType = ExitType.GrowthPlan
                            GrowthPlansActivity.start(context)
                        }

                        getString(R.string.notification) -> {
                            exitType = ExitType.AnnouncementList
                            NotificationActivity.start(context, false)
                        }

                        getString(R.string.quality_evaluate) -> {
                            exitType = ExitType.Evaluation
                            EvaluationsActivity.start(context)
                        }

                        getString(R.string.share_yuanxi), getString(R.string.share) -> {
                            exitType = ExitType.ShareList
                            NotificationActivity.start(context, true)
                        }
                        else -> {
                            // Only entries with an extensionId and a non-blank redirect open
                            // anything. The unread flag and the entry's dot are cleared only when
                            // an intent was resolved.
                            item.extensionId?.let { webViewId ->
                                item.redirectUrl?.takeIf { url -> url.isNotBlank() }?.let {
                                    // The stored URL may hold HTML entities. For example, "&amp;"
                                    // must become "&" before the query string is parsed.
                                    val redirectUrl = StringEscapeUtils.unescapeHtml4(it)
                                    val uri = Uri.parse(redirectUrl)
                                    // kid17 scheme links open in-app pages, everything else opens as a web page
                                    val intent = if (uri?.scheme?.startsWith("kid17") == true) {
                                        resolveInternalPath(uri, fragmentActivity, redirectUrl)
                                    } else {
                                        resolveWebPath(redirectUrl, fragmentActivity, EnterType.Default,
                                            webViewId
                                        )
                                    }
                                    intent?.let { intent ->
                                        showEntranceUnread = false
                                        item.dotCount = 0
                                        mEntranceAdapter?.notifyItemChanged(position)
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Example: nine entries add the scroll-bar decoration when none is attached, and eight or
     * fewer remove it whenever any decoration is attached.
     */
    private fun refreshEntranceIndicator() {
        val itemCount = mEntranceAdapter?.currentItems?.size ?: 0
        if (itemCount > 8) {
            if (entrance_recyclerview?.itemDecorationCount == 0) {
                mHorizontalScrollBarDecoration?.let {
                    entrance_recyclerview?.addItemDecoration(it)
                }
            }
        } else if (itemCount <= 8) {
            val itemDecorationCount = entrance_recyclerview?.itemDecorationCount ?: 0
            if (itemDecorationCount > 0) {
                mHorizontalScrollBarDecoration?.let {
                    entrance_recyclerview?.removeItemDecoration(it)
                }
            }
        }
    }

    private fun loadThirdPartyApplications(isRefreshRedDot: Boolean) {
        presenter.getThirdPartyApplications(kindergartenId, studentId, isRefreshRedDot)
    }

    /**
     * Sends one banner tracking event with user, child, banner id, action and location.
     */
    fun trackBannerEvent(banner: Banner, location: BannerLocation, action: BannerAction) {
        val trackScan = BannerTrack(userId, childId, banner.id, action.type, location.type)
        TrackUtil.trackEvent(trackScan, TrackType.Banners.type)
    }
    private fun trackEducationAdEvent(schemeId:String) {
        val trackScan = EducationalAdClickTrack(userId, studentId, schemeId)
        TrackUtil.trackEvent(trackScan, TrackType.EducationalAdClick.type)
    }

    private fun trackAllCompanionEvent() {
        val trackScan = AllCompanionClickTrack(userId, studentId)
        TrackUtil.trackEvent(trackScan, TrackType.CompanionshipViewbuttonClick.type)
    }

    // 修改ViewPager默认的滑动动画
    private fun setScroller(mViewpager: ViewPager?) {
        // Reflection swaps ViewPager's private mScroller field for a SmoothScroller built with
        // 1000; getDeclaredField throws if the field does not exist.
        context?.let {
            val mField: Field? = ViewPager::class.java.getDeclaredField("mScroller")
            mField?.isAccessible = true
            val mScroller: SmoothScroller = SmoothScroller(it, 1000)
            mField?.set(mViewpager, mScroller)
        }
    }

    override fun setExternalAttendance(data: ExternalAttendanceQuery.Data) {
        // Opens the mini-program entry with the attendance URL and params from the query.
        data.externalAttendance()?.let {attendance->
            val url: String = attendance.url()
            val params: String = attendance.params()
            WXMiniEntryActivity.attendanceStart(context, url, params)
        }
    }

    override fun setHomepageIcon(page: HomePageIconsQuery.HomepageIcon?) {
        // Skipped while offline, so the cached homepage icon entry stays as it is.
        if (!NetworkUtil.isNetworkAvailable()) return

        val items = ArrayList<EntranceData>(mEntranceAdapter?.currentItems)

        if (page != null) {
            // A pending unread flag carries over as dot -1, otherwise 0.
            val showDot = if (showEntranceUnread) -1 else 0
            val item = EntranceData(null, page.title() ?: "", 0,
                url = page.image()?.url(), redirectUrl = page.href(),
                extensionId = page.id(), dotCount = showDot)

            SpManager.saveHomeIconEntracneData(kindId?:"", item)

            // Example: with eight entries and no extension entry yet, the new one goes in at index
            // 7, ahead of the former last entry; an existing extension entry is replaced in place.
            val oldItem = items.firstOrNull { it.extensionId != null }
            if (oldItem != null) {
                items[items.indexOf(oldItem)] = item
            } else {
                items.add(items.size - 1, item)
            }
        } else {
            items.firstOrNull { it.extensionId != null }?.let { items.remove(it) }
            SpManager.saveHomeIconEntracneData(kindId?:"", null)
        }

        mEntranceAdapter?.let { adapter ->
            val oldItems = adapter.currentItems
            adapter.setItems(items, EntranceAdapter.EntranceDiffCallback(oldItems, items))
            refreshEntranceIndicator()
        }

        // Asks for the per-row icon images next, which arrive in setHomepageIcons(data).
        presenter.queryHomepageIcons(kindId?:"",clazzId)
    }

    override fun setHomepageIcons(data: HomepageIconData) {
        // A horizontal grid with two spans fills each column top then bottom, so first-row icons
        // map to even positions 0, 2, 4, 6 and second-row icons to odd positions 1, 3, 5, 7. Only
        // the first four of each row are used, and the counter advances even for empty URLs, so an
        // empty one keeps its slot's default icon.
        var iconCount = 0
        data.first_row_icons.forEach {
            if (it.image_url.isNotEmpty()) {
                when(iconCount) {
                    0 -> setHomepageIcons(0, it.image_url)
                    1 -> setHomepageIcons(2, it.image_url)
                    2 -> setHomepageIcons(4, it.image_url)
                    3 -> setHomepageIcons(6, it.image_url)
                }
            }
            iconCount++
        }
        iconCount = 0
        data.second_row_icons.forEach {
            if (it.image_url.isNotEmpty()) {
                when(iconCount) {
                    0 -> setHomepageIcons(1, it.image_url)
                    1 -> setHomepageIcons(3, it.image_url)
                    2 -> setHomepageIcons(5, it.image_url)
                    3 -> setHomepageIcons(7, it.image_url)
                }
            }
            iconCount++
        }
        mEntranceAdapter?.notifyDataSetChanged()
    }

    private fun setHomepageIcons(position: Int, url: String) {
        // Applies only when at least eight entries exist; resId is cleared and url set, so the
        // slot shows the remote image.
        when {
            mEntranceAdapter != null && mEntranceAdapter!!.currentItems.size >= 8 -> {
                mEntranceAdapter!!.currentItems[position].resId = 0
                mEntranceAdapter!!.currentItems[position].url = url
            }
        }
    }


    override fun onThirdPartyApplications(data: ThirdPartyApplicationsQuery.Data?, refreshRedDot: Boolean) {
        // In removed mode only the single app handled by addThirdPartyApplications is considered.
        if (mStudentBeenRemoved) {
            addThirdPartyApplications(data)
            return
        }
        val tpaList = data?.thirdPartyApplications()
        if (tpaList != null) {
            // A full load caches the new entries per kindergarten, drops the old typed entries and
            // inserts the new ones.
            if (!refreshRedDot) {
                val entranceDataList = arrayListOf<EntranceData>()
                tpaList.forEach {
                    // 观察评价
                    var tpaName = it.name()
                    if (it.name() == "观察评价" && this.kindergartenId == "3350") {
                        tpaName = "小红花"
                    }
                    entranceDataList.add(EntranceData(id = it.id(), title = tpaName, resId = 0, url = it.icon(), redirectUrl = it.redirectUrl(), appId = it.appId(),
                        type = it.type(), dotCount = it.redDotCount()))
                }
                // 按园所保存三方应用入口
                SpManager.saveThirdAppEntracneDataList(kindId ?: "", entranceDataList)

                val currentEntranceList = arrayListOf<EntranceData>()
                currentEntranceList.addAll(mEntranceAdapter?.currentItems ?: emptyList())
                // 移除带类型的三方应用入口
                val iterator: MutableIterator<EntranceData> = currentEntranceList.iterator()
                // Typed entries came from earlier third-party results; the fixed entries are built
                // without a type and are kept.
                while (iterator.hasNext()) {
                    val item: EntranceData? = iterator.next()
                    if (item != null && item.type != null) {
                        iterator.remove()
                    }
                }
                // 存在 extensionId 的入口时，动态应用插在最后一项之前
                val hasLiveOfItems = currentEntranceList.firstOrNull { it.extensionId != null }?.let {
                    true
                } ?: false
                // Example: eight entries ending with an extension entry and two apps insert at
                // index 7, so the extension entry stays last; without one the apps are appended.
                // Nothing is inserted when the list is not longer than this offset.
                val resetLiveIndex =  if (hasLiveOfItems) {
                    1
                } else {
                    0
                }
                // 插入动态应用
                if (currentEntranceList.size > resetLiveIndex) {
                    currentEntranceList.addAll(currentEntranceList.size - resetLiveIndex, entranceDataList)
                }
                mEntranceAdapter?.let { adapter ->
                    adapter.setItems(currentEntranceList, EntranceAdapter.EntranceDiffCallback(adapter.currentItems, currentEntranceList))
                    refreshEntranceIndicator()
                }
            } else {
                // A red-dot refresh only updates dots. It matches by title, using the renamed
                // title for kindergarten "3350", and adds positive counts to the total that
                // setRemindCount has just reset.
                tpaList.forEach {
                    // 观察评价
                    var tpaName = it.name()
                    if (it.name() == "观察评价" && this.kindergartenId == "3350") {
                        tpaName = "小红花"
                    }
                    val entranceDataInList = mEntranceAdapter?.currentItems?.find { it.title == tpaName }
                    if (entranceDataInList != null) {
                        entranceDataInList.dotCount = it.redDotCount()
                    }
                    if (it.redDotCount() ?: 0 > 0) {
                        allRemindCount += it.redDotCount() ?: 0
                    }
                }
                mEntranceAdapter?.notifyDataSetChanged()
                RxBus.get().post(CommonEvent(CommonEvent.RefreshHomeUnreadMsgCount, allRemindCount))
            }
        }
        if (!refreshRedDot) {
            // Only a full load goes on to query the homepage icon, which is what leads to
            // setHomepageIcon.
            presenter.queryHomepageIcon(kindId ?: "")
        }
    }


    override fun onJumpThirdPartyApp(data: ThirdPartyApplicationsQuery.Data?, name: String) {
        // Resolves the tapped title back to an app, mapping the renamed title of kindergarten
        // "3350" to the original app name. H5 apps need a redirect URL and mini programs need an
        // app id; other types do nothing.
        val targetContext = context ?: return
        var tpaData: ThirdPartyApplicationsQuery.ThirdPartyApplication? = null
        if (name == "小红花" && this.kindergartenId == "3350") {
            tpaData =  data?.thirdPartyApplications()?.find { it.name() == "观察评价" }
        } else {
            tpaData = data?.thirdPartyApplications()?.find { it.name() == name }
        }
        if (tpaData != null) {
            when (tpaData?.type()) {
                ThirdPartyApplicationTypeEnum.H5 -> {
                    WebActivity.start(tpaData.redirectUrl() ?: return, targetContext)
                }
                ThirdPartyApplicationTypeEnum.WEIXIN_MINIPROGRAM -> {
                    if (tpaData.appId() != null) {
                        WXMiniEntryActivity.start(targetContext, tpaData.appId()!!, tpaData.redirectUrl())
                    }
                }
                else -> {
                    return
                }
            }
        }
    }

    // Web路径解析
    private fun resolveWebPath(url: String, context: Context, origin: EnterType, webViewId: String): Intent {
        // Example: "a?x=1&showToolbar=false&y=2" is cut at "showToolbar=", split on "&", and
        // "showToolbar=false" ends with "false", so the toolbar is hidden. Any other value, or no
        // parameter, keeps it.
        var showToolbar = true
        val termId: String by Preference("termId", "")
        if (url.contains("showToolbar=")) {
            // 去除showToolbar=之前的字符串
            val originToolBarShow = url.substring(url.indexOf("showToolbar="))
            // 之后通过&分成段落
            val params = originToolBarShow.split("&")
            params.forEach {
                if (it.startsWith("showToolbar")) {
                    showToolbar = !it.endsWith("false")
                }
            }
        }
        return ExtensionWebActivity.newIntent(context, url, origin, termId, showToolbar, webViewId, true)
    }

    override fun setRemindCount(data: HomeRemindCountQuery.Data) {
        // Recomputes the unread total from zero. Removed mode writes dots to the three fixed
        // entries 0 to 2, while normal mode needs at least eight entries because it indexes the
        // fixed layout directly.
        allRemindCount = 0
        val evaluationRemindCount =  data.evaluationRemind()?.totalCount() ?: 0
        val remarkRemindCount =  data.remarkRemind()?.totalCount() ?: 0
        if (mStudentBeenRemoved) {
            mEntranceAdapter?.currentItems?.get(0)?.dotCount = data.activityRemind()?.totalCount()
            mEntranceAdapter?.currentItems?.get(1)?.dotCount = data.educationRemind()?.totalCount()
            mEntranceAdapter?.currentItems?.get(2)?.dotCount = evaluationRemindCount + remarkRemindCount
            allRemindCount += data.activityRemind()?.totalCount() ?: 0
            allRemindCount += data.educationRemind()?.totalCount() ?: 0
            allRemindCount += (evaluationRemindCount + remarkRemindCount)

        } else {
            // 入口不足8个时，下面按下标访问会越界
            if ((mEntranceAdapter?.currentItems?.size ?: 0) < 8) {
                return
            }
            // Indices follow initEntranceView's fixed order: 0 spark, 2 co-education, 4
            // notification, 6 share, 5 evaluation (evaluation plus remark counts) and 3 growth
            // plan. Example: 2, 1, 0, 3 and 1 + 1 give a total of 8.
            setRemindCount(0, data.activityRemind()?.totalCount())
            setRemindCount(2, data.educationRemind()?.totalCount())
            setRemindCount(4, data.noticeRemind()?.totalCount())
            setRemindCount(6, data.shareRemind()?.totalCount())
            setRemindCount(5, evaluationRemindCount + remarkRemindCount)
            // Attendance and plan reminders add 1 each to the total and mark their entry with -1
            // instead of a count; attendance uses whichever entry is currently last.
            if (data.attendanceRemind()?.totalCount() ?: 0 > 0) {
                attendanceRemindId = data.attendanceRemind()?.nodes()?.first()?.id()
                allRemindCount++
                mEntranceAdapter?.currentItems?.last()?.dotCount = -1
            } else {
                mEntranceAdapter?.currentItems?.last()?.dotCount = 0
            }
            if (data.planRemind()?.totalCount() ?: 0 > 0) {
                allRemindCount++
                mEntranceAdapter?.currentItems?.get(3)?.dotCount = -1
            } else {
                mEntranceAdapter?.currentItems?.get(3)?.dotCount = 0
            }

            // The homepage icon unread flag and the graduation red dot each add 1.
            allRemindCount += if (showEntranceUnread) { 1 } else { 0 }
            allRemindCount += if (tv_graduation_red_dot?.visibility == View.VISIBLE) { 1 } else  { 0 }
        }
        // 通知全部提醒数
        RxBus.get().post(CommonEvent(CommonEvent.RefreshHomeUnreadMsgCount, allRemindCount))
        // 通知习惯提醒数
        val habitCount = data.habitRemind()?.totalCount() ?: 0
        // Habit reminders are posted separately and are not part of the total. The red-dot reload
        // at the end adds third-party counts and posts the total again.
        RxBus.get().post(CommonEvent(CommonEvent.ShowHabitCount, habitCount))
        mEntranceAdapter?.notifyDataSetChanged()
        loadThirdPartyApplications(true)
    }

    /**
     * Index-based, so the caller must make sure the position exists.
     */
    private fun setRemindCount(position: Int, count: Int?) {
        val entranceItem = mEntranceAdapter?.currentItems?.get(position)
        entranceItem?.dotCount = count
        allRemindCount += (count ?: 0)
    }

    override fun setBanners(location: Int, banners: ArrayList<Banner>) {
        // Removed mode ignores banners of every location.
        if (mStudentBeenRemoved){
            return
        }
        // Example: the VIP banner V plus server banners [A, "-100", B, A] give [V, A, B]; server
        // banners with id "-100" are dropped and distinctBy keeps the first of each id.
        if (location == 3) {
            val bannerWeb = mBannerList.firstOrNull(VipBannerMatcher) // bannerWeb 保留
            mBannerList.clear()
            bannerWeb?.let { mBannerList.add(it) }

            mBannerList.addAll(banners.filter { it.id != "-100" }.distinctBy { it.id })
            bannerAdapter.setBanners(mBannerList)
            bannerAdapter.notifyDataSetChanged()

            if (mBannerList.isNotEmpty()) {
                mBannerLayout?.visibility = View.VISIBLE
                (mBannerLayout?.layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(0, if (hasAlbumBuyBanner) margin8 else margin16, 0, 0)
                    mBannerLayout?.layoutParams = this
                }
            } else {
                mBannerLayout?.visibility = View.GONE
            }
        } else {
            // Any other location feeds the corner guide with its first banner, or null when the
            // list is empty.
            setUserGuide(banners.getOrNull(0), true)
        }
    }

    override fun setUserGuide(guide: Banner?, isBanner: Boolean) {
        // Two preference flags are used: one per user for the general guide, and one per user and
        // banner id for a banner guide.
        var hadShowGuide by Preference("show_user_guide_${getUserId()}", false)
        // The guide shows when it has an image URL and its flag is unset. Closing it sets the
        // flag. When a banner guide is not shown and the general guide is still unseen, the
        // general guide is requested; the elvis below runs only when guide is null, because the
        // let block otherwise yields Unit.
        guide?.let { userGuide ->
            var hadShowGuideBanner by Preference("show_user_guide_banner_${getUserId()}_${userGuide.id}", false)

            fun hideGuide() {
                home_guide_layer?.visibility = View.GONE
                if (isBanner) {
                    hadShowGuideBanner = true
                } else {
                    hadShowGuide = true
                }
            }

            val needShow = (isBanner && !hadShowGuideBanner) || (!isBanner && !hadShowGuide)
            if (userGuide.url.isNotEmpty() && needShow) {
                home_guide_close?.setOnClickListener {
                    hideGuide()
                    trackBannerEvent(userGuide, BannerLocation.HomeCorner, BannerAction.Exit)
                }
                home_guide_img?.setOnClickListener {
                    resolveRoute(context, userGuide.href, EnterType.HomeCorner)?.let { startActivity(it) }
                    trackBannerEvent(userGuide, BannerLocation.HomeCorner, BannerAction.View)
                }
                home_guide_img?.loadImgOrGif(userGuide.url)
                home_guide_layer?.visibility = View.VISIBLE
            } else if (isBanner && !hadShowGuide) {
                presenter.requestUserGuide()
            }
        } ?: if (isBanner && !hadShowGuide) presenter.requestUserGuide() else {
        }
    }
    override fun setAccompanyCards(cards: ArrayList<HomeCompanion>) {
        // A placeholder card with id -1 always leads, followed by the first real card when one
        // exists; any further cards are not used.
        val list = arrayListOf(HomeCompanion(-1L, "", "", null, null, null, null, null, null, null, true, false, null, 0))
        if (cards.isNotEmpty()) {
            list.add(cards.first())
            accompanyLayout.postDelayed({
                accompanyLayout.visibility = View.VISIBLE
            }, 500)
        }
        mAccompanyAdapter.setItems(list, AccompanyDiffCallback(mAccompanyAdapter.currentItems, list))
        // The ad request always follows, and its result can replace the real card.
        presenter.requestOnlineEducationAd()
    }

    override fun onOnlineEducationAd(data: OnlineEducationContentAdQuery.Data?) {
        val layoutParams =
            accompanyHeaderView.ad_layout.layoutParams as RecyclerView.LayoutParams
        // With an ad, the ad slot takes full width, shows a "newest" badge until this student taps
        // it, and replaces the real card at index 1. Without one the slot collapses to width 0,
        // and the section hides when only the placeholder remains.
        data?.onlineEducationContentAd()?.let {
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
            accompanyHeaderView.ad_cover.loadImgOrGif(it.imageUrl())
            if (SpManager.getClickOnlineEducationAd(it.id(), getStudentId())) {
                accompanyHeaderView.ad_newest.visibility = View.GONE
            } else {
                accompanyHeaderView.ad_newest.visibility = View.VISIBLE
            }
            accompanyHeaderView.ad_layout.setClick {
                resolveRoute(context, it.redirectUrl(), EnterType.HomeOnlineEducationAd)?.let {
                    exitType = ExitType.HomeAlbumLeftBanner
                    startActivity(it)
                }
                accompanyHeaderView.ad_newest.visibility = View.GONE
                SpManager.saveClickOnlineEducationAd(it.id(), getStudentId())
                trackEducationAdEvent(it.id())
            }
            if (mAccompanyAdapter.currentItems.size == 2) {
                mAccompanyAdapter.removeAt(1)
            }
            accompanyLayout.visibility = View.VISIBLE
        } ?: run {
            layoutParams.width = 0
            if (mAccompanyAdapter.currentItems.size == 1) {
                accompanyLayout.visibility = View.GONE
            }

        }
        accompanyHeaderView.ad_layout.layoutParams = layoutParams
    }

    override fun setAlbumBuyBanner(data: AlbumBuyBannerQuery.Data?) {
        // The location-3 carousel request is sent on every album banner result, before the banner
        // is examined.
        presenter.requestBanners(3)
        val banner = data?.bannerV1()
        // A missing banner, or removed mode, hides the section and clears hasAlbumBuyBanner so the
        // carousel uses the larger margin.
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
        // Example: a 1080 px screen with 40 dp equal to 120 px gives (1080 - 120) / 2 = 480 px per
        // image.
        val width =
            (DensityUtil.getScreenWidth() - DensityUtil.dip2px(40.0f)) / 2//(屏宽-左右的padding 20)/2

        val ft =
            ParentBitmapTransform(8.0f, false, false)
        val ctx = context
        if (ctx == null) {
            return
        }
        // A lowercase ".gif" suffix is loaded as a GIF through Glide with an 8-radius corner
        // transform; anything else goes through loadUrl with the same radius and the computed
        // width.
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
                    width = width,
                )
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen restarts the exit-tracking window, reattaches both presenters
        // and reloads reminders. Feeds reload from the first page when a load was deferred or the
        // child or class changed.
        enterTime = TimeUtils.getCurrentTime()
        feedPresenter.attachView(this)
        feedPresenter.activate(feedQuery())
        presenter.attachView(this)
        loadRemindData()
        if (needRefreshClazzFeed || feedState?.query != feedQuery()) {
            loadFeeds(isRefresh = true, isClearCache = true)
        }
    }

    override fun onStop() {
        super.onStop()
        // The page event is sent before audio stops, using whatever exitType the last navigation
        // set.
        trackPageData()
        if (IAudioManager.getState() !== IAudioManager.State.IDLE) {
            IAudioManager.stopPlay()
        }
    }

    override fun onDestroyView() {
        // The pending comment scroll is removed before mInputLayout is cleared, since the
        // callbacks are posted on that view. After _viewBinding is null, loadFeeds only records
        // needRefreshClazzFeed for onResume.
        mInputLayout?.removeInputEventListener()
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
        // Mirrors onCreate: unregisters from RxBus and detaches both presenters, then stops any
        // audio.
        RxBus.get().unRegister(this)
        presenter.detachView(this)
        feedPresenter.detachView(this)
        IAudioManager.stopPlay()
    }

    /**
     * RxBus 消息订阅处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.TeacherFeedInteractionsUpdated -> {
                event.data?.let { interactionUpdates.receive(it) }
            }

            CommonEvent.TeacherFeedRead -> {
                val data = event.data as? TeacherFeedRead ?: return
                // Marking a feed as read saves the cache through the default render.
                currentFeedState()?.markRead(data)
                renderFeedState()
            }

            CommonEvent.RefreshClazzCircleTeacherFeedEvent -> {
                val map = event.data as? Map<*, *>
                // Collect changes apply only to the current context; a missing or wrongly typed
                // feedId or isCollected drops the event.
                if (map != null && map["context"] == feedQuery().context) {
                    val feedId = map["feedId"] as? String ?: return
                    val isCollected = map["isCollected"] as? Boolean ?: return
                    currentFeedState()?.collect(feedId, isCollected)
                    renderFeedState()
                }
            }
            CommonEvent.LikeEvent -> {

                val data = event.data
                val like = if (data is Like) {
                    data
                } else {
                    null
                }
                // Like and comment events reload just that feed item; feeds not in the current
                // state are ignored in reloadFeedItem.
                like?.feedId?.let { reloadFeedItem(it) }
            }
            CommonEvent.CommentEvent -> {

                val data = event.data
                val comment = if (data is Comment) {
                    data
                } else {
                    null
                }
                comment?.feedId?.let { reloadFeedItem(it) }
            }
            CommonEvent.RefreshHomeItemByPosition, CommonEvent.RefreshHomeTaskItemByPosition, CommonEvent.RefreshBookCompanionByPosition -> {
                // When the mutation result carries an updated feed id only that item reloads;
                // otherwise the list refreshes from its first page.
                val feedObject = event.data as? Map<*, *> ?: return
                val featureApiData = feedObject["result"] as? UpdateFeedMutation.Data
                val feed = featureApiData?.updateFeed()?.updatedFeed()?.id()
                if (feed != null) {
                    reloadFeedItem(feed)
                } else {
                    loadFeeds(isRefresh = true, isClearCache = false)
                }
            }
            CommonEvent.TabDoubleReselectEvent -> {
                // Only the home tab (payload 0) scrolls to the top and triggers the pull-to-refresh.
                if (event.data as Int == MainActivity.TAB_HOME) {
                    nsv_layout?.smoothScrollTo(0, 0)
                    refresh_parent?.autoRefresh(200)
                }
            }
            CommonEvent.DeleteClazzFeeds -> {
                loadFeeds(isRefresh = true, isClearCache = false)
            }
            CommonEvent.RefreshClazzFeeds ->
                loadFeeds(isRefresh = true, isClearCache = true)

            CommonEvent.RefreshAccompany ->
                loadData(isClearCache = true, isRefreshRemind = true)

            CommonEvent.JumpNewAccompanyCardDetail -> {
                // Skips the placeholder card with id -1 and opens the first real card with a
                // non-blank URL.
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
            CommonEvent.ShowHomeEntranceUnread -> showHomeEntranceUnread()


            CommonEvent.OpenHomeAudioLayoutEvent -> {
                // The payload is a JSON string whose "position" and "duration" values are strings;
                // the duration is turned into display text with secToMinuteTime.
                val data = event.data as String
                val map: HashMap<*, *> = Gson().fromJson(data, HashMap::class.java)
                audioItemPosition = (map["position"] as String?)?.toInt()
                audioCurrentDuration =
                    (map["duration"] as String?)?.toLong()?.let { TimeUtils.secToMinuteTime(it) }
            }

            CommonEvent.CloseHomeAudioLayoutEvent -> {
                audio_text_home?.text = getString(R.string.audio_pause)
                audio_layout?.visibility = View.GONE
                audioAnimator?.stop()
                audio_state_home?.setImageResource(R.drawable.ic_play)
                audioItemPosition = -1
            }

            CommonEvent.ChangeToHomeTab -> {
                // Unlike the scroll listener, this posts the current state every time the home tab
                // is selected.
                if ((nsv_layout?.scrollY ?: 0) < mScreenHeight) {
                    showTopIcon = false
                    RxBus.get().post(CommonEvent(CommonEvent.ChangeHomeTabIcon, false))
                } else {
                    showTopIcon = true
                    RxBus.get().post(CommonEvent(CommonEvent.ChangeHomeTabIcon, true))
                }
            }
            CommonEvent.ShowAiSetDialog -> {
                // The AI setting dialog check runs one second after the event.
                nsv_layout.let {
                    it?.postDelayed({
                        showAiSetDialog()
                    }, 1000)
                }


            }
            //首页是否显示统计的功能判断
            CommonEvent.RefreshAiOpen -> {
                // Recomputes the AI statistics flag the same way initView does and applies it to
                // the existing adapter.
                val data = childJson
                val gson = Gson()
                val childFragment = gson.fromJson(data, ChildFragment::class.java)
                val studentList = childFragment.students()
                val open = studentList?.find { it.id() == studentId }?.clazz()?.kindergarten()
                    ?.isMaxcomputePro() ?: false
                feedsAdapter?.setShowAiStatistics(open && isOpenAiSearch)
            }

            CommonEvent.HomeListBackToTop -> {
                nsv_layout?.smoothScrollTo(0, 0)
            }
            else -> {
            }
        }
    }

    private fun showHomeEntranceUnread() {
        // Acts only on the homepage icon entrance. An entry already at -1 returns early, so repeat
        // events do not add to the total twice.
        val adapter = mEntranceAdapter ?: return
        val item = adapter.currentItems.firstOrNull { it.extensionId != null }
        if (item?.dotCount == -1) return
        item ?: return
        val index = adapter.currentItems.indexOf(item)
        adapter.currentItems[index].dotCount = -1
        adapter.notifyItemChanged(index)
        showEntranceUnread = true
        allRemindCount+=1
        RxBus.get().post(CommonEvent(CommonEvent.RefreshHomeUnreadMsgCount, allRemindCount))
    }

    private fun trackPageData() {
        exitTime = TimeUtils.getCurrentTime()
        // A background exit overrides the last exit reason. The return inside the argument list
        // skips the event whenever no exit reason is set.
        if (!IApplication.getInstance().isAppOnForeground) exitType = ExitType.AppToBackground
        TrackUtil.trackEvent(
            GuardianHomepageDataTrack(
                getUserId(),
                getStudentId(),
                enterTime ?: "",
                exitType?.type ?: return,
                exitTime ?: ""
            ),
            TrackType.GuardianHomepage.type
        )
    }

    /**
     * Parses the stored child JSON on every access; null when the student, class or kindergarten
     * is missing.
     */
    private val kindId: String? get() = Gson().fromJson(getChildJson(), ChildFragment::class.java)
        ?.students()
        ?.firstOrNull { it.id() == getStudentId() }
        ?.clazz()
        ?.kindergarten()
        ?.id()

    private fun reloadFeedItem(feedId: String) {
        // The request carries the state's query and revision so onItemLoaded can drop the answer
        // if the state was replaced meanwhile.
        val state = currentFeedState() ?: return
        feedPresenter.reloadItem(
            state.query,
            currentNode(feedId) ?: return,
            state.revision
        )
    }

    override fun onItemLoaded(query: HomeFeedQuery, item: HomeFeedItem, revision: Long) {
        // Replaces the item at this revision, then publishes the interactions now stored for that
        // node, and renders without saving the cache.
        val state = currentFeedState()?.takeIf { it.query == query } ?: return
        state.replace(item, revision)
        item.node?.id?.let { currentNode(it)?.interactions?.let(::publishInteractions) }
        renderFeedState(saveCache = false)
    }

    private fun loadFeeds(isRefresh: Boolean, isClearCache: Boolean) {
        // Without a view the request is deferred: needRefreshClazzFeed makes onResume load from
        // the first page.
        if (_viewBinding == null) {
            needRefreshClazzFeed = true
            return
        }

        needRefreshClazzFeed = false
        feedPresenter.attachView(this)
        val query = feedQuery()
        feedPresenter.activate(query)
        val isSameQuery = feedState?.query == query
        // A new query replaces the state, clears the loading flag and the comment input target,
        // and renders the empty list at once, so the previous child's feeds disappear.
        if (!isSameQuery) {
            feedState = HomeFeedState(query)
            feedLoading = false
            mInputLayout?.finishSubmission(false)
            mInputLayout?.selectTarget("")
            renderFeedState(saveCache = false)
        }
        val state = feedState ?: return
        // Refreshes and query changes request the first page; otherwise this is load more, which
        // stops early while a load is running, when there is no more data or when there is no
        // cursor.
        val shouldSend = isRefresh || !isSameQuery
        if (!shouldSend && (feedLoading || !state.hasMore || state.nextFeedId == null)) {
            refresh_parent?.finishLoadmore()
            return
        }
        // Offline, the first page comes from the cache when the list is empty, and NO_INTERNET is
        // shown only if it is still empty after that.
        if (shouldSend && !NetworkUtil.isNetworkAvailable()) {
            if (state.items.isEmpty()) state.restore(HomeFeedCache.read(query))
            renderFeedState(saveCache = false)
            onLoadFinish(if (state.items.isEmpty()) ListResult.NO_INTERNET else ListResult.NORMAL)
            dismissLoading()
            return
        }
        feedLoading = true
        // A first-page request sends a null cursor and append false; load more sends nextFeedId
        // and append true, both with the state's revision.
        feedPresenter.requestFeeds(
            query,
            if (shouldSend) null else state.nextFeedId,
            !shouldSend,
            state.revision
        )
    }

    override fun onPageLoaded(query: HomeFeedQuery, page: HomeFeedPage, append: Boolean, revision: Long) {
        // Pages for a replaced or different query are dropped. NO_DATA needs both an empty list
        // and no more pages.
        val state = currentFeedState()?.takeIf { it.query == query } ?: return
        state.accept(page, append, revision)
        renderFeedState(saveCache = false)
        onLoadFinish(
            if (state.items.isEmpty() && !state.hasMore) ListResult.NO_DATA else ListResult.NORMAL
        )
        // Example: an empty page with hasMore true posts another load more, and the identity check
        // skips it if the state was replaced before it ran.
        if (page.items.isEmpty() && state.hasMore) {
            feed_parent?.post {
                if (currentFeedState() === state) loadFeeds(false, false)
            }
        }
    }

    override fun onPageError(query: HomeFeedQuery, append: Boolean) {
        // The error view shows only when nothing is displayed; otherwise existing feeds stay and a
        // toast appears.
        val state = currentFeedState()?.takeIf { it.query == query } ?: return
        if (state.items.isEmpty()) {
            onLoadFinish(ListResult.NO_INTERNET)
        } else {
            ToastUtils.toast(getString(R.string.request_fail_and_try_again))
        }
    }

    private fun renderFeedState(saveCache: Boolean = true) {
        // Every render starts from a header placeholder; removed mode shows only that placeholder.
        // The footer's hasMore follows the state, and the cache is saved unless the caller passes
        // false, as page and interaction updates do.
        if (_viewBinding == null) return
        val state = currentFeedState() ?: return
        // Leading placeholder item for the list header
        feedsList = arrayListOf(HomeFeedItem("", null))
        if (!mStudentBeenRemoved) feedsList.addAll(state.items)
        feedsAdapter?.let { it.setItems(feedsList, HomeFeedsAdapter.ParentFeedDiffCallback(it.currentItems, feedsList)) }
        (refresh_parent?.refreshFooter as? LoadMoreFooter)?.setHasMore(state.hasMore)
        if (saveCache) HomeFeedCache.save(state.query, state.items)
    }

    override fun showLoading() {
        loading?.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        // Ends both refresh and load-more animations and clears feedLoading, so the next load more
        // is allowed.
        feedLoading = false
        refresh_parent?.finishRefresh()
        refresh_parent?.finishLoadmore()
        loading?.visibility = View.GONE
    }

    override fun setMessageRemind(count: Int, avatar: String?) {
        // A count of zero or below hides the new-message row; the avatar and text are still set.
        headerView.findViewById<ImageView>(R.id.new_message_thumb)?.loadUrl(context, avatar, placeholder = IApplication.getInstance().placeCircle, circleCrop = true)
        headerView.findViewById<TextView>(R.id.new_message_count)?.text =
            getString(R.string.new_message_count, count)
        headerView.findViewById<LinearLayout>(R.id.new_message_layout)?.visibility =
            if (count <= 0) View.GONE else View.VISIBLE
    }

    private fun publishInteractions(snapshot: TeacherFeedInteractions) {
        interactionUpdates.publish(snapshot)
    }

    override fun onInteractionsLoaded(snapshot: TeacherFeedInteractions) {
        // Snapshots from other contexts are ignored.
        if (snapshot.context == feedQuery().context) publishInteractions(snapshot)
    }

    internal fun applyInteractions(snapshot: TeacherFeedInteractions, likeOnly: Boolean) {
        // likeOnly merges just the like state into the interactions already stored for the node;
        // otherwise the snapshot replaces them. Snapshots from other contexts are dropped.
        val state = currentFeedState()?.takeIf { it.query.context == snapshot.context } ?: return
        val interactions = currentNode(snapshot.feedId)?.interactions
        state.updateInteractions(
            if (likeOnly && interactions != null) interactions.withLikeState(snapshot) else snapshot
        )
        renderFeedState(saveCache = false)
    }

    override fun onLikeSaved(feedId: String, context: TeacherFeedContext, liked: Boolean) {
        if (context != feedQuery().context) return
        // Applies the saved like locally under myLikeName(), as a like-only update.
        currentNode(feedId)?.interactions?.let {
            applyInteractions(it.withLocalLike(liked, myLikeName()), true)
        }
    }

    internal fun applyCommentChange(change: FeedCommentChange) {
        // The change computes new interactions from the stored ones, which then replace them in
        // full.
        if (change.context != feedQuery().context) return
        currentNode(change.feedId)?.interactions?.let {
            applyInteractions(change.applyTo(it), false)
        }
    }

    override fun onCommentAdded(feedId: String, context: TeacherFeedContext, comment: Comment) {
        // An added comment carries the comment object, while a deletion carries only its id with a
        // null comment.
        applyCommentChange(FeedCommentChange(feedId, context, comment.id, comment))
    }

    override fun onCommentDeleted(feedId: String, context: TeacherFeedContext, commentId: String) {
        applyCommentChange(FeedCommentChange(feedId, context, commentId, null))
    }

    override fun onCommentSubmissionResult(context: TeacherFeedContext, success: Boolean) {
        if (context != feedQuery().context) return
        // The input closes only when finishSubmission returns true and the submission succeeded;
        // on failure it stays open.
        if (mInputLayout?.finishSubmission(success) == true && success) {
            hideSoftInput()
            mInputLayout?.visibility = View.GONE
        }
    }

    override fun onInteractionError(context: TeacherFeedContext) {
        if (context == feedQuery().context) {
            ToastUtils.toast(getString(R.string.request_fail_and_try_again))
        }
    }

    override fun onCommentClick(view: View, itemPosition: Int, commPosition: Int) {
        // Tapping your own comment asks to delete it; tapping anyone else's sets up a reply to its
        // creator, remembers the view for scrolling and opens the keyboard.
        val node = feedsAdapter?.currentItems?.getOrNull(itemPosition)?.node ?: return
        if (node.interactions.context != feedQuery().context) return
        val comment = node.commentList.getOrNull(commPosition) ?: return
        val feedContext = feedQuery().context
        if (node.interactions.myCommentIds.contains(comment.id)) {
            context?.let {
                DialogUtil.showDeleteCommentDialog(it, CommentDeleteAction(feedContext, this, node, comment))
            }
        } else {
            lastClickCommentView = view
            mInputLayout?.selectTarget(node.id, comment.id, comment.creatorName)
            showKeyboard()
        }
    }

    /** 1 给动态点赞或取消点赞 */
    override fun onActionLikeClick(position: Int, isLiked: Boolean) {
        // The new value is the negation of the stored node's isLiked, not a value taken from the
        // row.
        val node = feedsList.getOrNull(position)?.node ?: return
        val id = node.id ?: return
        val currentNode = currentNode(id) ?: return
        feedPresenter.setLike(
            feedQuery(),
            currentNode,
            !currentNode.interactions.isLiked,
            myLikeName()
        )
    }

    /**
     * 2 分享动态（仅当动态与当前查询属于同一上下文时）
     **/
    override fun onActionShareClick(view: View, position: Int) {
        // Sharing is offered only for feeds from the current context.
        val feedItem = feedsList.getOrNull(position) ?: return
        val interactions = feedItem.node?.interactions
        if (interactions?.context == feedQuery().context) {
            activity?.let { ShareMomentDialog(it, feedItem.toMomentShareData()).customAlert() }
        }
    }

    /** 3 对动态进行评论 */
    override fun onActionCommentClick(view: View, position: Int) {
        // A plain comment targets the feed with no reply receiver; the tapped view is kept so the
        // scroll can bring it above the input.
        currentFeedState() ?: return
        val id = feedsAdapter?.currentItems?.getOrNull(position)?.node?.id ?: return
        mInputLayout?.selectTarget(id)
        lastClickCommentView = view
        showKeyboard()
    }

    override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) = Unit

    override fun onKeyboardStateChanged(isShown: Boolean) {
        // Pull-to-refresh is off while the keyboard is open. Closing it cancels any pending
        // scroll, forgets the tapped view and hides the input.
        isInputMethodShown = isShown
        refresh_parent?.setEnableRefresh(!isShown)
        if (isShown) {
            scheduleCommentScroll()
        } else {
            mInputLayout?.removeCallbacks(scrollCommentWhenInputSettles)
            canDismissCommentInputForGesture = false
            lastClickCommentView = null
            mInputLayout?.visibility = View.GONE
        }
    }

    /** send 评论 */
    override fun onActionSendClick(commentContent: String) {
        // Nothing is sent without a current state or when beginSubmission returns null; the feed
        // id and receiver come from the input's selected target.
        currentFeedState() ?: return
        val mInputState = mInputLayout?.beginSubmission() ?: return
        feedPresenter.addComment(
            mInputState.target.feedId, feedQuery().context, mInputState.text, mInputState.target.receiverId
        )
    }

    private fun hideSoftInput() {
        // Hides the keyboard through the insets controller of the input's edit text; nothing
        // happens without an input layout.
        val editText = mInputLayout?.editText ?: return
        ViewCompat.getWindowInsetsController(editText)?.hide(WindowInsetsCompat.Type.ime())
    }

    private fun scrollCommentAboveInputLayout(commentView: View) {
        // Scrolls at once so the tapped comment sits above the input layout; does nothing once the
        // keyboard is closed or a view is missing.
        if (!isInputMethodShown) {
            return
        }

        val inputLayout = input_layout_home_feed ?: return
        val scrollView = nsv_layout ?: return
        InterActiveHelper.scrollCommentAboveInputLayoutImmediately(
            commentView,
            inputLayout,
            scrollView
        )
    }

    private fun scheduleCommentScroll() {
        // Removing the pending runnable first means a burst of layout changes leads to one scroll,
        // 64 ms after the last of them.
        val inputLayout = mInputLayout ?: return
        inputLayout.removeCallbacks(scrollCommentWhenInputSettles)
        // 稍作延迟，等输入法布局稳定后再滚动
        inputLayout.postDelayed(scrollCommentWhenInputSettles, 64)
    }

    private fun showKeyboard() {
        // A banned input never opens. MainActivity is told first, the input becomes visible and
        // focused, and the keyboard request is posted so it runs after that layout pass.
        val inputLayout = mInputLayout ?: return
        if (inputLayout.isBanned) return
        canDismissCommentInputForGesture = false
        (activity as? MainActivity)?.prepareToShowIme()
        inputLayout.visibility = View.VISIBLE
        inputLayout.editText.requestFocus()
        inputLayout.editText.post {
            ViewCompat.getWindowInsetsController(inputLayout.editText)
                ?.show(WindowInsetsCompat.Type.ime())
        }
    }

    private fun onLoadFinish(type: ListResult) {
        // Does nothing while the activity is gone or finishing. The empty and no-network views
        // live in headerView, and NO_PERMISSION leaves every view unchanged.
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) return
        val headerRoot = headerView
        val stubNoFeedParent = headerRoot.findViewById<View?>(R.id.stub_no_feed_parent)
        val stubNoInternet = headerRoot.findViewById<View?>(R.id.stub_no_internet)
        when (type) {
            ListResult.NORMAL -> {
                feed_parent?.visibility = View.VISIBLE
                stubNoFeedParent?.visibility = View.GONE
                stubNoInternet?.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                feed_parent?.visibility = View.VISIBLE
                stubNoInternet?.visibility = View.GONE
                // The empty-feed view stays hidden in removed mode, where the removal notice takes
                // its place.
                stubNoFeedParent?.visibility = if (mStudentBeenRemoved) View.GONE else View.VISIBLE
            }
            ListResult.NO_INTERNET -> {
                feed_parent?.visibility = View.VISIBLE
                stubNoFeedParent?.visibility = View.GONE
                stubNoInternet?.visibility = View.VISIBLE
            }
            ListResult.NO_PERMISSION -> Unit
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again reattaches the presenter and reloads reminders.
        if (!hidden) {
            presenter.attachView(this)
            loadRemindData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only the companion cards after a birthday was saved.
        if (requestCode == REQUEST_SET_BTH && resultCode == RESULT_OK) {
            presenter.requestAccompanyCards()
        }
    }

    private fun showAiSetDialog() {
        // Shown at most once per student, never in removed mode, and only for NOT_GRADUATED or
        // ABOUT_TO_GRADUATE. It also needs a kindergarten with isMaxcomputePro and at least one AI
        // image for the student.
        if (!hadShowAiSettingDialog && !mStudentBeenRemoved && (mGraduationStatus == GraduationStatusEnum.NOT_GRADUATED || mGraduationStatus == GraduationStatusEnum.ABOUT_TO_GRADUATE)) {
            val childJson= getChildJson()
            val mChildFragment = Gson().fromJson<ChildFragment>(childJson, ChildFragment::class.java)
            val currentIdentity = mChildFragment.students()?.find {
                it.id() == getStudentId()
            }?.clazz()?.kindergarten()?.isMaxcomputePro() ?: false
            val children = mChildFragment.students()?.find {
                it.id() == getStudentId()
            }?.studentAiImageRps()?.size ?: 0
            if (currentIdentity && children > 0) {
                 // The dialog cannot be cancelled by back or by an outside touch. Either button
                 // records that it was shown; "go setting" also opens the AI setting.
                 CustomDialogFragment.Builder.getInstance().setCancelEnableOnTouchOutside(false)
                    .setResId(R.layout.dialog_set_ai_remind).setNoTitle(true)
                    .setAnimationId(R.anim.dialog_enter_scale).setCancelable(false)
                    .setWidthPercentage(0.8f).setOnRootViewReadyListener(object :
                        CustomDialogFragment.OnRootViewReadyListener() {
                        override fun rootView(
                            rootView: View,
                            savedInstanceState: Bundle?,
                            dialog: DialogFragment
                        ) {
                            rootView.ai_close.setClick(DismissAiSetDialogAction(dialog, this@HomeFragment))
                            rootView.go_setting.setClick(AiSettingDialogAction(dialog, this@HomeFragment))
                        }
                    }).show(childFragmentManager)

            }
        }
    }
}
