package com.obviro.parent.ui.home

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.obviro.library.api.GraduationStatusQuery
import com.obviro.library.api.ThirdPartyApplicationsQuery
import com.obviro.library.api.VipQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.GraduationStatusEnum
import com.obviro.library.api.type.StudentStatusTypeEnum
import com.obviro.library.bean.Banner
import com.obviro.library.business.UserConfig
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.bean.EntranceData
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.ui.mine.SwitchBabyActivity
import com.obviro.parent.ui.vip.RenewalActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.DateUtil
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.banner.BannerPagerAdapter

class HomeFragment : BaseFragment(), HomeContract.View, HomeFeedContract.View, ListCommentClickListener,
    SimpleInputEventListener {

    companion object

    private val margin8: Int = DensityUtil.dip2px(8f)
    private val margin16: Int = DensityUtil.dip2px(16f)
    private var mGraduationStatus: GraduationStatusEnum? = null
    private var mEntranceAdapter: EntranceAdapter? = null
    private var mAlbumBuyBannerLayout: ConstraintLayout? = null

    private var hasAlbumBuyBanner = false

    // 头部
    private var mBannerLayout: FrameLayout? = null
    private lateinit var bannerAdapter: BannerPagerAdapter
    private val mBannerList: ArrayList<Banner> = ArrayList()

    private lateinit var headerView: View


    override fun onGraduationStatus(data: GraduationStatusQuery.Data) {
        refreshGraduationStataus(data.clazz()?.graduationStatus())
        // A null status also differs from NOT_GRADUATED, so VIP info is requested when the class
        // or status is missing.
        if (data.clazz()?.graduationStatusWithoutVip() != GraduationStatusEnum.NOT_GRADUATED) {
            presenter.requestVipInfo(studentId, data.clazz()?.graduationStatusWithoutVip())
        }
    }

    override fun onVipInfo(data: VipQuery.Data, graduationStatusWithoutVip: GraduationStatusEnum?) {
        // If vip() is null, nothing changes: vip_layout and the banners keep their previous state.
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
                // Assigning RAF goes through the Preference delegate's setter rather than a plain
                // local. Students who graduated years ago get the old-year link.
                var RAF: String by Preference("GRADUATION_USB_ANNUAL", "")

                if (graduationStatusWithoutVip == GraduationStatusEnum.GRADUATED_YEARS_AGO) {
                    RAF = "kid17://guardian/renewvalOldYear"
                }

                // drop any previous renewal banner before adding the current one
                mBannerList.removeAll { it.id == "-100" }

                // The renewal banner uses the fixed id "-100". That id lets the removeAll above
                // find it, so repeated VIP callbacks keep exactly one renewal banner, always
                // first.
                mBannerList.add(
                    0, Banner(
                        "-100",
                        getString(R.string.renewal_countdown_url, vipInfo.remainingDays()), RAF, true, "", false
                    )
                )

                bannerAdapter.setBanners(mBannerList)
                bannerAdapter.notifyDataSetChanged()

                mBannerLayout?.visibility = View.VISIBLE

                // The cast requires mBannerLayout to be non-null and laid out in a
                // ConstraintLayout. Otherwise the cast throws instead of skipping.
                val params = mBannerLayout?.layoutParams as ConstraintLayout.LayoutParams
                // The top gap is 8dp when the album-buy banner sits above, and 16dp otherwise.
                params.setMargins(0, if (hasAlbumBuyBanner) margin8 else margin16, 0, 0)
                mBannerLayout?.layoutParams = params
            }
        }

    }

    private fun refreshGraduationStataus(graduationStatus: GraduationStatusEnum?) {
        // A null status does not clear the last known status, but the when below still hides
        // graduation_layout for it.
        if (graduationStatus != null) mGraduationStatus = graduationStatus
        when (graduationStatus) {
            GraduationStatusEnum.ABOUT_TO_GRADUATE -> graduation_layout?.visibility = View.VISIBLE
            GraduationStatusEnum.GRADUATED_YEARS_AGO -> {
                graduation_layout?.visibility = View.VISIBLE
                // The red dot shows only during the notice period and until this student's notice
                // has been clicked once.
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

        // This listener is set again on every refresh, replacing the previous one, so it always
        // sees the current studentId.
        graduation_layout?.setClick {
            val child = Gson().fromJson(childJson, ChildFragment::class.java)
            // If no student in childJson matches studentId, the blacklist check is false and the
            // renewal screen opens.
            val student = child.students()?.firstOrNull { it.id() == studentId }
            if (student?.clazz()?.kindergarten()?.inVipBlackList() == true) {
                val RAF: String by Preference("GRADUATION_NONE_USB_ANNUAL", "")
                WebActivity.start(RAF, context)
            } else {
                RenewalActivity.start(activity)
            }
            // Clicking while the dot is visible records the click per student, so the dot stays
            // hidden on later refreshes.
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
        val status = student?.status()?.fragments()?.studentStatusFragment()

        // A null status counts as a normal student.
        if (status != null && status.type() != StudentStatusTypeEnum.IS_NORMAL) {
            mStudentBeenRemoved = true
            // Load-more stays off while the student is removed. The else branch turns it back on.
            refresh_parent?.setEnableLoadmore(false)

            // A ViewStub can be inflated only once, because inflating removes it from headerView.
            // This branch therefore expects a single run per header.
            headerView.findViewById<ViewStub>(R.id.stub_student_removed).inflate().run {
                findViewById<TextView>(R.id.view_title)?.text = status.title()
                findViewById<TextView>(R.id.view_text)?.text = status.content()
                findViewById<TextView>(R.id.view_action)?.visibility = if (arrayOf(
                        StudentStatusTypeEnum.GUARDIAN_HAS_OTHER_STUDENT_WITH_SAME_NAME
                    ).contains(status.type())
                ) View.VISIBLE
                else View.GONE
                findViewById<TextView>(R.id.view_action)?.setOnClickListener {
                    SwitchBabyActivity.start(this@HomeFragment.context)
                }
                // The explanatory text is hidden for these two types and shown for every other
                // removal type.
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

    private fun refreshStudentRemoveView() {
        mBannerLayout?.visibility = View.GONE
        mAlbumBuyBannerLayout?.visibility = View.GONE
        feed_parent?.visibility = View.GONE

        // Removed students get a horizontal row of three fixed entrances with null ids in place of
        // the server-driven list.
        entrance_recyclerview?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        val items = arrayListOf(
            EntranceData(
                id = null,
                name = getString(R.string.spark),
                icon = R.drawable.ic_spark
            ),
            EntranceData(
                id = null,
                name = getString(R.string.co_education),
                icon = R.drawable.icon_home_education
            ),
            EntranceData(
                id = null,
                name = getString(R.string.quality_evaluate),
                icon = R.drawable.ic_evaluate
            )
        )

        // The diff runs against the adapter's current items. It does nothing if the adapter is not
        // created yet.
        mEntranceAdapter?.let {
            it.setItems(
                items, EntranceAdapter.EntranceDiffCallback(it.getCurrentItems(), items)
            )
            refreshEntranceIndicator()
        }
    }

    private fun addThirdPartyApplications(data: ThirdPartyApplicationsQuery.Data?) {
        // Only the first app named "观察评价" is used, and it is appended after existing entrances.
        // Null data adds nothing.
        data?.thirdPartyApplications()?.firstOrNull { it.name() == "观察评价" }?.let { targetApp ->
            val entranceItem = EntranceData(
                targetApp.id(),
                if (kindergartenId == "3350") "小红花" else targetApp.name(),
                0,
                targetApp.icon(),
                targetApp.redirectUrl(),
                targetApp.appId(),
                targetApp.type(),
                redDotCount = targetApp.redDotCount()
            )
            mEntranceAdapter?.addItemsOnFeet(arrayListOf(entranceItem))
        }
    }

}
