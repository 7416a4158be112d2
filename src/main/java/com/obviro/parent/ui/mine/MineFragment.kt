/*
 * Shows the child's profile page: a header with avatar and name, menu rows that open other
 * screens, an access-card row, a graduation notice and a VIP expiry banner. The header and
 * access-card row are built from the stored child JSON, which Gson parses into ChildFragment. Each
 * resume asks the presenter for graduation status, and onGraduationStatus may then ask for VIP
 * info, whose callback fills the banner. Preference-delegated properties hold shared persisted
 * state, such as childName, which setChild writes and the graduation titles read. RxBus and
 * presenter links last from onCreate to onDestroy; view bindings last only from onCreateView to
 * onDestroyView.
 */
package com.obviro.parent.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.api.Config
import com.obviro.library.api.GraduationStatusQuery
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.VipQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.GraduationStatusEnum
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.Hobby
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.databinding.FragmentMineBinding
import com.obviro.parent.databinding.LayoutVipExpireBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.access.card.AccessCardsActivity
import com.obviro.parent.ui.book.buy.YouZanActivity
import com.obviro.parent.ui.invite.FamilyMemberActivity
import com.obviro.parent.ui.vip.RenewalActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.Position
import com.obviro.parent.utils.StatusBarUtil
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.setCustomDrawable

class MineFragment : BaseFragment(), MineContract.View {
    companion object {
        private const val OPEN_MEIQIA = 30091
        /**
         * Request code for ProfileActivity; onActivityResult matches it to reload the header when
         * the profile screen returns RESULT_OK.
         */
        private const val OPEN_PROFILE = 30092
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every view accessor below reads through it
     * with ?., so a call made while no view exists does nothing.
     */
    private var _viewBinding: FragmentMineBinding? = null
    /**
     * Bound onto the ll_vip sub-view of the main layout rather than inflated separately, so it
     * lives and dies with the main binding.
     */
    private var _vipExpireBinding: LayoutVipExpireBinding? = null
    private val mine_layout get() = _viewBinding?.mineLayout
    private val mine_avatar get() = _viewBinding?.mineAvatar
    private val mine_name get() = _viewBinding?.mineName
    private val mine_unread_count get() = _viewBinding?.mineUnreadCount
    private val mine_edit get() = _viewBinding?.mineEdit
    private val mine_access_control get() = _viewBinding?.mineAccessControl
    private val mine_medal get() = _viewBinding?.mineMedal
    private val mine_order get() = _viewBinding?.mineOrder
    private val mine_setting get() = _viewBinding?.mineSetting
    private val mine_switch_baby get() = _viewBinding?.mineSwitchBaby
    private val mine_invite get() = _viewBinding?.mineInvite
    private val help_center get() = _viewBinding?.helpCenter
    private val mine_coupon get() = _viewBinding?.mineCoupon
    private val mine_order_layout get() = _viewBinding?.mineOrderLayout
    private val mine_setting_layout get() = _viewBinding?.mineSettingLayout
    private val mine_access_control_layout get() = _viewBinding?.mineAccessControlLayout
    private val mine_medal_layout get() = _viewBinding?.mineMedalLayout
    private val mine_invite_layout get() = _viewBinding?.mineInviteLayout
    private val help_center_layout get() = _viewBinding?.helpCenterLayout
    private val mine_coupon_layout get() = _viewBinding?.mineCouponLayout
    private val ll_graduation get() = _viewBinding?.llGraduation
    private val fl_graduation get() = _viewBinding?.flGraduation
    private val tv_graduation_title get() = _viewBinding?.tvGraduationTitle
    private val tv_graduation_msg get() = _viewBinding?.tvGraduationMsg
    private val fl_vip get() = _viewBinding?.flVip
    private val tv_vip_expire_day get() = _vipExpireBinding?.tvVipExpireDay
    private val tv_renew get() = _vipExpireBinding?.tvRenew
    /**
     * Preference delegates read and write persisted values under the given key, so these values
     * outlive the fragment.
     */
    private var childName: String by Preference("childName", "")
    /**
     * Starts true and is set to false by displayGuideLayout, so the switch-baby guide appears only
     * once across launches.
     */
    private var isFirstSwitchBaby: Boolean by Preference("isFirstSwitchBaby", true)
    private var youzanOrderListUrl: String by Preference("YOUZAN_ORDER_LIST_URL", "")
    private var kidOrderListUrl: String by Preference("KID_ORDER_LIST_URL", "")
    /**
     * The key includes getUserId(), so each user keeps a separate list; a non-empty list turns on
     * the unread dot.
     */
    private var hasPushMsgStudentIdList: ArrayList<String> by Preference(
        "IM_OFFLINE_PUSH_DATA" + getUserId(),
        arrayListOf()
    )
    private var youzanCouponUrl: String by Preference("YOUZAN_COUPON", "")
    /**
     * Built lazily on first use, which is attachView in onCreate.
     */
    private val presenter by lazy {
        MinePresenter(MineModel)
    }
    private var help_center_url: String by Preference("HELP_CENTER_URL", "")
    /**
     * Filled only by onMyMedalUrl with a non-blank value; while blank, a medal click asks the
     * presenter instead of opening a page.
     */
    private var myMedalUrl: String by Preference("MY_MEDAL", "") //我的勋章url
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onMessageEvent receive CommonEvent; unRegister in onDestroy undoes it.
        RxBus.get().register(this)
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val vipBinding = FragmentMineBinding.inflate(inflater, container, false)
        _viewBinding = vipBinding
        _vipExpireBinding = LayoutVipExpireBinding.bind(vipBinding.root.findViewById(R.id.ll_vip))
        return vipBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mine_layout?.let { StatusBarUtil.setPadding(requireContext(), it) }
        // 20dp is converted to pixels once and used as both width and height of every left-hand
        // row icon.
        val size = DensityUtil.dip2px(20f)
        mine_edit?.setCustomDrawable(R.drawable.icon_mine_edit, Position.LEFT, size, size)
        mine_access_control?.setCustomDrawable(R.drawable.ic_mine_access_card, Position.LEFT, size, size)
        mine_medal?.setCustomDrawable(R.drawable.ic_mine_medal, Position.LEFT, size, size)
        mine_invite?.setCustomDrawable(R.drawable.icon_invite_family, Position.LEFT, size, size)
        mine_order?.setCustomDrawable(R.drawable.icon_order, Position.LEFT, size, size)
        mine_setting?.setCustomDrawable(R.drawable.icon_mine_setting, Position.LEFT, size, size)
        help_center?.setCustomDrawable(R.drawable.ic_help, Position.LEFT, size, size)
        mine_coupon?.setCustomDrawable(R.drawable.ic_coupon, Position.LEFT, size, size)
        mine_layout?.setOnClickListener {
            ProfileActivity.start(activity, OPEN_PROFILE)
        }
        mine_order_layout?.setOnClickListener {
            context?.let {
                // A non-empty kidOrderListUrl wins and opens in WebActivity; otherwise an
                // order-list URL is formatted from youzanOrderListUrl and the kdt id and opened in
                // YouZanActivity.
                if (kidOrderListUrl.isNotEmpty()) {
                    WebActivity.start(kidOrderListUrl, it, EnterType.OrderList)
                } else {
                    val url = it.getString(R.string.youzanOrderListParam, youzanOrderListUrl, Config.getYouzanKdtId(it))
                    YouZanActivity.start(it, url)
                }
            }
        }
        mine_setting_layout?.setOnClickListener {
            SettingActivity.start(activity)
        }
        mine_access_control_layout?.setOnClickListener {
            AccessCardsActivity.start(activity)
        }
        mine_medal_layout?.setOnClickListener {
            // With no cached URL the click only asks the presenter; the page opens later from
            // onMyMedalUrl, and only if the fragment is still resumed and visible.
            if (myMedalUrl.isBlank()){
                presenter.requestMyMedalUrl()
            }else{
                WebActivity.start(myMedalUrl, activity)
            }
        }
        mine_switch_baby?.setOnClickListener {
            SwitchBabyActivity.start(activity)
        }
        mine_invite_layout?.setOnClickListener {
            FamilyMemberActivity.start(activity)
        }
        help_center_layout?.setOnClickListener {
            WebActivity.start(help_center_url, activity, EnterType.HelpCenter)
        }
        mine_coupon_layout?.setOnClickListener {
            context?.let {
                val url = getString(R.string.youzanCouponListParam, youzanCouponUrl, Config.getYouzanKdtId(it))
                YouZanActivity.start(it, url)
            }
        }

        // Set once here and again whenever a DisplayGuideSwitchBabyCheckMsg event arrives.
        displayUnreadMsgDot()

        // The stored child JSON is parsed to find the student whose id equals getStudentId(); no
        // match leaves currentStudent null.
        val students = Gson().fromJson<ChildFragment>(
            getChildJson(),
            ChildFragment::class.java
        ).students()
        val currentStudent = students?.firstOrNull { it.id() == getStudentId() }
        val attendanceSuppliers = currentStudent?.clazz()?.kindergarten()?.attendanceSuppliers()

        // A null student or supplier list counts as size 0, so the row shows only when the
        // kindergarten lists at least one attendance supplier.
        if ((attendanceSuppliers?.size ?: 0) > 0) {
            mine_access_control_layout?.visibility = View.VISIBLE
        } else {
            mine_access_control_layout?.visibility = View.GONE
        }

        // Runs after the supplier check and overrides it, hiding the row for this phone value even
        // when suppliers exist.
        if (currentStudent?.phone() == "19900000000") {
            //隐藏门禁卡
            mine_access_control_layout?.visibility = View.GONE
        }
    }

    override fun onMyMedalUrl(url: String) {
        // Only a non-blank URL is cached, so after a blank reply the next click asks the presenter
        // again.
        if (!url.isBlank()){
            myMedalUrl = url
        }
        // The page opens, or the toast shows, only while the view exists and the fragment is
        // resumed and not hidden; otherwise the reply is just cached for the next click.
        if (_viewBinding != null && isResumed && !isHidden){
            if (url.isBlank()){
                ToastUtils.toast(getString(R.string.no_resource))
            }else{
                WebActivity.start(url, activity)
            }
        }
    }

    override fun onGraduationStatus(data: GraduationStatusQuery.Data)
    {
        // The notice uses graduationStatus(), while the VIP decision below uses
        // graduationStatusWithoutVip().
        refreshGraduationStatus(data.clazz()?.graduationStatus())
        // VIP info is requested for any status other than NOT_GRADUATED and ABOUT_TO_GRADUATE,
        // null included; those two hide the banner at once.
        if (data.clazz()?.graduationStatusWithoutVip() != GraduationStatusEnum.NOT_GRADUATED
            && data.clazz()?.graduationStatusWithoutVip() != GraduationStatusEnum.ABOUT_TO_GRADUATE
        )
        {
            // The status is passed along so onVipInfo can choose how the renewal screen opens.
            presenter.requestVipInfo(getStudentId(), data.clazz()?.graduationStatusWithoutVip())
        } else
            fl_vip?.visibility = View.GONE
    }

    override fun onVipInfo(data: VipQuery.Data, graduationStatusWithoutVip: GraduationStatusEnum?)
    {
        val vip = data.vip()
        // A null vip leaves the banner as it was, visible or hidden, from the previous resume.
        if (vip != null)
        {
            if (vip.isVip)
            {
                fl_vip?.visibility = View.VISIBLE
                tv_vip_expire_day?.text = vip.remainingDays().toString()
                tv_renew?.text = vip.btnTip()
                // GRADUATED_THIS_YEAR opens RenewalActivity with its default arguments; any other
                // status passes false.
                fl_vip?.setClick {
                    if (graduationStatusWithoutVip == GraduationStatusEnum.GRADUATED_THIS_YEAR)
                        RenewalActivity.start(context)
                    else
                        RenewalActivity.start(context, false)
                }
            } else
                fl_vip?.visibility = View.GONE
        }
    }

    private fun refreshGraduationStatus(graduationStatus: GraduationStatusEnum?)
    {
        // Only ABOUT_TO_GRADUATE and GRADUATED_THIS_YEAR show the notice, with the same message
        // but different titles built from the persisted childName; null or any other value hides
        // it.
        when (graduationStatus)
        {
            GraduationStatusEnum.ABOUT_TO_GRADUATE ->
            {
                fl_graduation?.visibility = View.VISIBLE
                tv_graduation_title?.text = getString(R.string.graduation_notice_title, childName)
                tv_graduation_msg?.text = getString(R.string.graduation_notice_msg)
            }
            GraduationStatusEnum.GRADUATED_THIS_YEAR ->
            {
                fl_graduation?.visibility = View.VISIBLE
                tv_graduation_title?.text = getString(R.string.graduated_title, childName)
                tv_graduation_msg?.text = getString(R.string.graduation_notice_msg)
            }
            else -> fl_graduation?.visibility = View.GONE
        }
        // The listener is set on every call whatever the status, and it re-reads the child JSON at
        // click time, so it uses the current child.
        ll_graduation?.setClick {
            val students = Gson().fromJson<ChildFragment>(
                getChildJson(),
                ChildFragment::class.java
            ).students()
            val currentStudent = students?.firstOrNull { it.id() == getStudentId() }
            // A null blacklist flag counts as not blacklisted, so renewal is offered unless the
            // kindergarten is flagged true; otherwise the web page stored under
            // GRADUATION_NONE_USB_ANNUAL opens.
            val isSupportAnnualFee = !(currentStudent?.clazz()?.kindergarten()?.inVipBlackList() ?: false)
            if (isSupportAnnualFee)
                RenewalActivity.start(context)
            else {
                // A local delegated property, so the stored URL is read fresh on each click.
                val graduationNoneAnnualH5Url: String by Preference("GRADUATION_NONE_USB_ANNUAL", "")
                WebActivity.start(
                    graduationNoneAnnualH5Url,
                    context
                )
            }
        }
    }

    /**
     * Handled on the main thread because it touches views; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        event.msg?.let {
            when (it) {
                CommonEvent.DisplayGuideSwitchBabyCheckMsg -> displayUnreadMsgDot()
                else -> Unit
            }
        }
    }

    override fun setChild(child: ChildFragment) {
        mine_avatar?.bind(child.avatarUrl(), child.avatarBorderUrl(), IApplication.getInstance()
            .placeCircle)
        mine_name?.text = child.name()
        // Persisted so that graduation titles built later use the latest name.
        childName = child.name().toString()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // refreshData runs here and again in onResume, so the header is filled twice on the first
        // show.
        refreshData()

    }

    private fun refreshData() {
        // The let skips setChild when the JSON parses to null.
        Gson().fromJson(getChildJson(), ChildFragment::class.java)?.let { setChild(it) }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
        displayGuideLayout()
        // Starts the chain onGraduationStatus, then possibly requestVipInfo and onVipInfo, so the
        // notice and banner refresh on every resume.
        presenter.requestGraduationStatus(getClazzId(), getChildId())
    }

    private fun displayUnreadMsgDot() {
        mine_unread_count?.visibility = if(hasPushMsgStudentIdList.size > 0) View.VISIBLE else View.GONE
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The guide check repeats when the fragment is shown again after being hidden, not only on
        // resume.
        if (!hidden) {
            displayGuideLayout()
        }
    }

    private fun displayGuideLayout() {
        if (isFirstSwitchBaby) {
            // Cleared before the guide is built, so once this line runs the guide never shows
            // again, even if showing it fails.
            isFirstSwitchBaby = false

            // alwaysShow(true) leaves the once-only rule to isFirstSwitchBaby rather than to the
            // guide label.
            NewbieGuide.with(this)
                .setLabel("grow_up_guide")
                .alwaysShow(true)
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            mine_switch_baby,
                            HighLight.Shape.ROUND_RECTANGLE,
                            DensityUtil.dip2px(14f),
                            0,
                            object : RelativeGuide(R.layout.view_invite_relative_guide, Gravity.BOTTOM) {
                                override fun offsetMargin(
                                    marginInfo: MarginInfo,
                                    anchor: ViewGroup,
                                    highLight: View
                                ) {
                                    // Left margin is zeroed so the guide layout placed below the
                                    // highlighted switch button has no left offset.
                                    marginInfo.leftMargin = 0
                                }
                            }
                        )
                )
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply for OPEN_PROFILE reloads the header from the stored JSON; other
        // results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                OPEN_PROFILE -> {
                    val mChild =
                        Gson().fromJson<ChildFragment>(getChildJson(), ChildFragment::class.java)
                    setChild(mChild)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that presenter callbacks arriving after the view is gone find
        // null bindings and change nothing.
        _vipExpireBinding = null
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register and attachView calls in onCreate, so events and presenter
        // replies stop once the fragment is destroyed.
        RxBus.get().unRegister(this)
        presenter.detachView(this)
    }

    // 以下为空实现

    override fun loadChildList(data: GuardianQuery.Data) {}
    override fun loadInvitationsResult(result: JsonObject) {}
    override fun onLogOut(result: JsonObject) {}
    override fun loadSetNewLoginedChildIdResult(data: SwitchChild.Data) {}
    override fun onHobbiesLoad(hobbies: ArrayList<Hobby>, isCreateHobby: Boolean) {}
    /**
     * Loading callbacks do nothing, so presenter requests show no progress indicator on this page.
     */
    override fun showLoading() {}
    override fun dismissLoading() {}
}
