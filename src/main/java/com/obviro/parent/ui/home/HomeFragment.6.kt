package com.obviro.parent.ui.home

import android.net.Uri
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.obviro.library.api.ExternalAttendanceQuery
import com.obviro.library.api.HomePageIconsQuery
import com.obviro.library.bean.AllCompanionClickTrack
import com.obviro.library.bean.Banner
import com.obviro.library.bean.EducationalAdClickTrack
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.track.BannerAction
import com.obviro.library.track.BannerLocation
import com.obviro.library.track.BannerTrack
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.Preference
import com.obviro.library.widgets.SmoothScroller
import com.obviro.parent.R
import com.obviro.parent.bean.EntranceData
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.clazz.education.CoEducationActivity
import com.obviro.parent.ui.clazz.notification.NotificationActivity
import com.obviro.parent.ui.clazz.plan.GrowthPlansActivity
import com.obviro.parent.ui.clazz.teacher.TeacherActivity
import com.obviro.parent.ui.evaluation.EvaluationsActivity
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.resolveInternalPath
import com.obviro.parent.utils.share.wxapi.WXMiniEntryActivity
import com.obviro.parent.widgets.HorizontalScrollBarDecoration
import org.apache.commons.lang3.StringEscapeUtils
import java.lang.reflect.Field

class HomeFragment : BaseFragment(), HomeContract.View, HomeFeedContract.View, ListCommentClickListener,
    SimpleInputEventListener {

    private var mEntranceAdapter: EntranceAdapter? = null
    var exitType: ExitType? = null
    private var attendanceRemindId: String? = null
    private var mGridLayoutManager: GridLayoutManager? = null
    private var mHorizontalScrollBarDecoration: HorizontalScrollBarDecoration? = null

    private fun initEntranceView() {
        activity?.let { fragmentActivity ->
            mEntranceAdapter = EntranceAdapter(fragmentActivity)

            getEntrance_recyclerview()?.adapter = mEntranceAdapter

            // With HORIZONTAL orientation the span count of 2 is the number of rows, and items
            // fill column by column.
            mGridLayoutManager = GridLayoutManager(context, 2)
            mGridLayoutManager?.orientation = GridLayoutManager.HORIZONTAL
            getEntrance_recyclerview()?.layoutManager = mGridLayoutManager

            val entranceDatas = arrayListOf<EntranceData>()
            entranceDatas.add(EntranceData(null, getString(R.string.spark), R.drawable.ic_spark))
            entranceDatas.add(EntranceData(null, getString(R.string.growth_book), R.drawable.ic_album))
            entranceDatas.add(EntranceData(null, getString(R.string.co_education),
                R.drawable.icon_home_education))
            entranceDatas.add(EntranceData(null, getString(R.string.growth_plan), R.drawable.ic_plan))
            entranceDatas.add(EntranceData(null, getString(R.string.notification), R.drawable.ic_notice))
            entranceDatas.add(EntranceData(null, getString(R.string.quality_evaluate), R.drawable.ic_evaluate))
            // These four kindergarten ids get the share_yuanxi label instead of share. Both labels
            // lead to the same branch in the click handler, so only the text differs.
            entranceDatas.add(EntranceData(null, if (kindergartenId != "4445" &&
                kindergartenId != "4446" && kindergartenId != "4447" && kindergartenId != "4448")
            getString(R.string.share) else getString(R.string.share_yuanxi),
                R.drawable.ic_share))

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
                // The indicator is refreshed after the new list is set, because whether the scroll
                // bar shows depends on the new item count.
                adapter.setItems(entranceDatas, EntranceAdapter.EntranceDiffCallback(oldItems, entranceDatas))
                refreshEntranceIndicator()
            }

            loadThirdPartyApplications(false)

            mEntranceAdapter?.setItemClickListener(object : EntranceAdapter.ItemClickListener {
                override fun click(item: EntranceData, position: Int) {
                    if (!item.id.isNullOrBlank()) {
                        // An id'd item with id "11" opens the attendance web page itself. Every
                        // other id'd item is handed to the presenter as a third-party app, keyed
                        // by its title.
                        if (item.id == "11") {
                            exitType = ExitType.Attendance
                            attendanceRemindId?.let { presenter.confirmBacklog(it) }

                            val attendanceUrl: String by Preference("STUDENT_ATTENDANCE", "")
                            val studentId: String by Preference("studentId", "")
                            // The student id is appended straight onto the stored URL. Both
                            // preferences default to empty, so with nothing stored the page URL is
                            // empty.
                            val url = attendanceUrl + studentId
                            WebActivity.start(url, context)
                            return
                        }
                        presenter.jumpThirdPartyApp(kindergartenId, studentId, item.title)
                        return
                    }
                    // Built-in entries have no id and are told apart only by their localized
                    // title. A third-party item whose title matches one of these labels would take
                    // that branch.
                    when (item.title) {
                        getString(R.string.spark) -> {
                            exitType = ExitType.TeacherActivityList
                            TeacherActivity.start(context)
                        }

                        getString(R.string.growth_book) -> {
                            RxBus.get().post(CommonEvent(80024, 3))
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
                            // Clicking an entry without an extensionId or without a non-blank
                            // redirectUrl does nothing.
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
                                        resolveWebPath(redirectUrl, context, EnterType.Default,
                                            webViewId
                                        )
                                    }
                                    // The unread dot is cleared only when an intent resolves. An
                                    // unresolvable link leaves the dot in place.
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

    private fun refreshEntranceIndicator() {
        val itemCount = mEntranceAdapter?.currentItems?.size ?: 0
        // Above 8 items (four columns of two rows) the scroll bar is added. The count check keeps
        // it from being added twice on repeated refreshes.
        if (itemCount > 8) {
            if (getEntrance_recyclerview()?.itemDecorationCount == 0) {
                mHorizontalScrollBarDecoration?.let {
                    getEntrance_recyclerview()?.addItemDecoration(it)
                }
            }
        } else if (itemCount <= 8) {
            val itemDecorationCount = getEntrance_recyclerview()?.itemDecorationCount ?: 0
            if (itemDecorationCount > 0) {
                mHorizontalScrollBarDecoration?.let {
                    getEntrance_recyclerview()?.removeItemDecoration(it)
                }
            }
        }
    }

    private fun loadThirdPartyApplications(isRefreshRedDot: Boolean) {
        presenter.getThirdPartyApplications(kindergartenId, studentId, isRefreshRedDot)
    }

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
        context?.let {
            // This swaps ViewPager's private scroller by reflection. getDeclaredField throws if
            // the field is absent rather than returning null. Without a context this does nothing.
            val mField: Field? = ViewPager::class.java.getDeclaredField("mScroller")
            mField?.isAccessible = true
            val mScroller: SmoothScroller = SmoothScroller(it, 1000)
            mField?.set(mViewpager, mScroller)
        }
    }

    /**
     * When no external attendance comes back, nothing opens.
     */
    override fun setExternalAttendance(data: ExternalAttendanceQuery.Data) {
        data.externalAttendance()?.let {attendance->
            val url: String = attendance.url()
            val params: String = attendance.params()
            WXMiniEntryActivity.attendanceStart(context, url, params)
        }
    }

    override fun setHomepageIcon(page: HomePageIconsQuery.HomepageIcon?) {
        // Offline, this returns before touching the list or the cache. The icon restored from
        // SpManager in initEntranceView stays shown.
        if (!NetworkUtil.isNetworkAvailable()) return

        // This is a copy, so the diff callback compares the adapter's old list against a separate
        // new list.
        val items = ArrayList<EntranceData>(mEntranceAdapter?.currentItems)

        if (page != null) {
            // -1 marks the dot as shown without a count. A click resets it to 0.
            val showDot = if (showEntranceUnread) -1 else 0
            val item = EntranceData(null, page.title(), 0,
                iconUrl = page.image()?.url(), redirectUrl = page.href(),
                extensionId = page.id(), dotCount = showDot)

            // The cached icon is what initEntranceView shows on the next start. Saving null below
            // clears it, so a removed icon does not come back.
            SpManager.saveHomeIconEntracneData(kindId?:"", item)

            // The home icon is taken to be the first item that has an extensionId. It is replaced
            // in place so it keeps its position in the grid.
            val oldItem = items.firstOrNull { it.extensionId != null }
            if (oldItem != null) {
                items[items.indexOf(oldItem)] = item
            } else {
                // This inserts before the last item, so a new home icon never ends up last. It
                // needs at least one item: on an empty list the index is -1 and add throws.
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

        presenter.queryHomepageIcons(kindId?:"",clazzId)
    }

    companion object

}
