package com.obviro.parent.ui.home

import android.content.Context
import android.content.Intent
import android.view.View
import com.obviro.library.api.HomeRemindCountQuery
import com.obviro.library.api.ThirdPartyApplicationsQuery
import com.obviro.library.api.type.ThirdPartyApplicationTypeEnum
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.HomepageIconData
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.Preference
import com.obviro.parent.bean.EntranceData
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.share.wxapi.WXMiniEntryActivity

class HomeFragment : BaseFragment(), HomeContract.View,
    HomeFeedContract.View, ListCommentClickListener,
    SimpleInputEventListener {

    private var mEntranceAdapter: EntranceAdapter? = null
    private var allRemindCount: Int = 0
    private var attendanceRemindId: String? = null

    /**
     * First-row icons fill the even slots 0, 2, 4 and 6, and second-row icons fill the odd slots
     * 1, 3, 5 and 7. For example, the third second-row icon lands in slot 5. An entry with an
     * empty url still uses up its slot, and entries after the fourth in a row are ignored.
     */
    override fun setHomepageIcons(data: HomepageIconData) {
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

    /**
     * Writes only when the adapter holds at least 8 items, so the slot indices 0..7 stay in range.
     * The resId is cleared to 0 whenever a url is set.
     */
    private fun setHomepageIcons(position: Int, url: String) {
        when {
            mEntranceAdapter != null && mEntranceAdapter!!.currentItems.size >= 8 -> {
                mEntranceAdapter!!.currentItems[position].resId = 0
                mEntranceAdapter!!.currentItems[position].url = url
            }
        }
    }


    /**
     * allRemindCount is not reset here, so in the red-dot refresh the positive third-party counts
     * add on top of the total that setRemindCount just built.
     */
    override fun onThirdPartyApplications(data: ThirdPartyApplicationsQuery.Data?, refreshRedDot: Boolean) {
        // This early return also skips the homepage-icon query at the end.
        if (mStudentBeenRemoved) {
            addThirdPartyApplications(data)
            return
        }
        val tpaList = data?.thirdPartyApplications()
        if (tpaList != null) {
            if (!refreshRedDot) {
                val entranceDataList = arrayListOf<EntranceData>()
                tpaList.forEach {
                    // 观察评价
                    var tpaName = it.name()
                    if (it.name() == "观察评价" && this.kindergartenId == "3350") {
                        tpaName = "小红花"
                    }
                    entranceDataList.add(EntranceData(id = it.id(), title = tpaName, resId = 0, icon = it.icon(), url = it.redirectUrl(), appId = it.appId(),
                        type = it.type(), dotCount = it.redDotCount()))
                }
                // 按园所保存三方应用入口
                SpManager.saveThirdAppEntracneDataList(kindId ?: "", entranceDataList)

                // Working on a copy keeps adapter.currentItems intact as the old list for the diff
                // callback.
                val currentEntranceList = arrayListOf<EntranceData>()
                currentEntranceList.addAll(mEntranceAdapter?.currentItems ?: emptyList())
                // 移除带类型的三方应用入口
                val iterator: MutableIterator<EntranceData> = currentEntranceList.iterator()
                // Entries with a type are the third-party ones from the last load. Dropping them
                // stops duplicates when the fresh list is inserted.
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
                // With an extensionId entry present, the new entries go before the last item,
                // otherwise at the end. For example, 9 items with such an entry give insertion at
                // index 8. If the list is empty, or holds only that entry, nothing is inserted.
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
                tpaList.forEach {
                    // 观察评价
                    var tpaName = it.name()
                    if (it.name() == "观察评价" && this.kindergartenId == "3350") {
                        tpaName = "小红花"
                    }
                    // Entries are matched by title, so the renamed title must be used here. With
                    // duplicate titles, only the first match is updated.
                    val entranceDataInList = mEntranceAdapter?.currentItems?.find { it.title == tpaName }
                    if (entranceDataInList != null) {
                        entranceDataInList.dotCount = it.redDotCount()
                    }
                    if (it.redDotCount() ?: 0 > 0) {
                        allRemindCount += it.redDotCount() ?: 0
                    }
                }
                mEntranceAdapter?.notifyDataSetChanged()
                RxBus.get().post(CommonEvent(80086, allRemindCount))
            }
        }
        if (!refreshRedDot) {
            // The icon query runs after the entrance list has been rebuilt, so setHomepageIcons
            // patches the new items.
            presenter.queryHomepageIcon(kindId ?: "")
        }
    }


    override fun onJumpThirdPartyApp(data: ThirdPartyApplicationsQuery.Data?, name: String) {
        val targetContext = context ?: return
        var tpaData: ThirdPartyApplicationsQuery.ThirdPartyApplication? = null
        // This reverses the rename done in onThirdPartyApplications, so the lookup finds the
        // record by its original name.
        if (name == "小红花" && this.kindergartenId == "3350") {
            tpaData =  data?.thirdPartyApplications()?.find { it.name() == "观察评价" }
        } else {
            tpaData = data?.thirdPartyApplications()?.find { it.name() == name }
        }
        if (tpaData != null) {
            // Only H5 and mini-program types open anything. A mini-program without an appId does
            // nothing.
            when (tpaData?.type()) {
                ThirdPartyApplicationTypeEnum.H5 -> {
                    WebActivity.start(tpaData?.redirectUrl(), targetContext)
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
        var showToolbar = true
        val termId: String by Preference("termId", "")
        // Only a value ending in "false" hides the toolbar, so "showToolbar=0" keeps it shown. For
        // "a?showToolbar=false&x=1" it is hidden. If the key appears more than once, the last
        // match wins.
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
        allRemindCount = 0
        val evaluationRemindCount =  data.evaluationRemind()?.totalCount() ?: 0
        val remarkRemindCount =  data.remarkRemind()?.totalCount() ?: 0
        if (mStudentBeenRemoved) {
            // The removed-student layout uses only slots 0, 1 and 2.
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
            setRemindCount(0, data.activityRemind()?.totalCount())
            setRemindCount(2, data.educationRemind()?.totalCount())
            setRemindCount(4, data.noticeRemind()?.totalCount())
            setRemindCount(6, data.shareRemind()?.totalCount())
            setRemindCount(5, evaluationRemindCount + remarkRemindCount)
            // Attendance and plan use -1 as a flag dot rather than a count, and each adds just 1
            // to the total.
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

            // Each visible unread indicator adds 1 to the total.
            allRemindCount += if (showEntranceUnread) { 1 } else { 0 }
            allRemindCount += if (tv_graduation_red_dot?.visibility == View.VISIBLE) { 1 } else  { 0 }
        }
        // 通知全部提醒数
        RxBus.get().post(CommonEvent(80086, allRemindCount))
        // 通知习惯提醒数
        val habitCount = data.habitRemind()?.totalCount() ?: 0
        RxBus.get().post(CommonEvent(80091, habitCount))
        mEntranceAdapter?.notifyDataSetChanged()
        // The third-party dots are refreshed after the total was reset at the top, so their counts
        // stack onto it.
        loadThirdPartyApplications(true)
    }

    private fun setRemindCount(position: Int, count: Int?) {
        val entranceItem = mEntranceAdapter?.currentItems?.get(position)
        entranceItem?.dotCount = count
        allRemindCount += (count ?: 0)
    }

}
