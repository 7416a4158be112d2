/*
 * Shows a contact profile for a student or a teacher, loading it through ContactInfoPresenter and
 * filling the avatar, name and class views from the View callbacks. For teacher contacts, the
 * send-message button runs a chain of steps: create the parent's NIM account if accid or token is
 * blank, log in (logging out any other account first), ask the presenter for the teacher's accid,
 * then open a P2P chat. Visit tracking stamps enterTime and enterType on resume and sends one
 * record each time the page is left by back, by chat or by the app going to the background. The
 * presenter is attached in onCreate and detached, together with the RxBus registration, in
 * onDestroy.
 */
package com.obviro.parent.ui.chat.contactinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.obviro.library.api.StudentQuery
import com.obviro.library.api.TeacherQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.base.ListResult
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.bean.PersonalProfileDataTrack
import com.obviro.library.bean.TrackCategory
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityContactInfoBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.ui.chat.client.ChatClient
import com.obviro.parent.ui.chat.client.ChatOperationCallback
import com.obviro.parent.ui.chat.client.P2PChatOptions
import com.obviro.parent.ui.image.view.ViewImageActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.DateUtil
import com.obviro.parent.utils.LogUtils
import com.obviro.parent.utils.StatusBarUtil
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDate
import com.obviro.parent.widgets.dialogs.CommonDialog

/**联系人信息页面
 * */
class ContactInfoActivity : BaseActivity(), ContactInfoContract.View {
    private lateinit var viewBinding: ActivityContactInfoBinding
    private val finishPage get() = viewBinding.finishPage
    private val contactInfoLayout get() = viewBinding.contactInfoLayout
    private val headImage get() = viewBinding.headImage
    private val progressBar get() = viewBinding.progressBar
    private val name get() = viewBinding.name
    private val clazz get() = viewBinding.clazz
    private val sendMessage get() = viewBinding.sendMessage
    private val clNationalDay get() = viewBinding.clNationalDay
    private val contentLayout get() = viewBinding.contentLayout
    private val contactInfoStubNoInternet get() = viewBinding.contactInfoStubNoInternet
    /**
     * Inflated no-network view, created on the first NO_INTERNET result and kept so the ViewStub
     * is inflated only once.
     */
    private var mStubNoInternet: View? = null

    private var contactId: String? = null
    private var contactType: ContactType? = null
    private var headImageUrl: String? = null
    /**
     * Set only by loadTeacherContactInfo; until then getTeacherAccid sends an empty teacher id and
     * an empty name and icon.
     */
    private var teacher: TeacherQuery.Teacher? = null
    private var enterTime: String? = null
    private var exitTime: String? = null
    private var enterType: EnterType? = null
    private var exitType: ExitType? = null
    private val presenter: ContactInfoPresenter by lazy { ContactInfoPresenter(ContactInfoModel) }
    // 当前选中的孩子信息
    private val currentChild = Gson().fromJson(getChildJson(), ChildFragment::class.java)
    // 当前登录账号对应的孩子
    private val currentLoginStudent = currentChild.students()?.find { it.id() == studentId }

    /**
     * The order matters: the binding must exist before any view getter is used, and initData must
     * fill contactId and contactType before initView and getContactInfo read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityContactInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        RxBus.get().register(this)
        setStatusBarTransparent()
        presenter.attachView(this)
        initData()
        initView()
        initListener()
        getContactInfo()
        initNationalDayView()
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, so a record sent later covers only the most recent foreground
        // stretch.
        enterTime = TimeUtils.getCurrentTime()
        enterType = intent.getSerializableExtra("enterType") as EnterType?
    }

    private fun initListener() {
        finishPage?.setOnClickListener {
            // 点击退出
            exitType = ExitType.PageBack
            onBackPressed()
        }
        headImage?.setOnClickListener {
            //打开头像预览页面
            val lists = arrayListOf<String>()
            lists.add(headImageUrl ?: "")
            ViewImageActivity.openActivity(lists, null, 0, this)
        }
        sendMessage?.setOnClickListener {
            // IM入口开关关闭时, 不允许发起对话
            if (imSwitchStatus) {
                // With no account yet, creation ends in loadCreateNimAccountResult, which stores
                // the new credentials and then continues with login.
                if (nimAccid.isNullOrBlank() || nimToken.isNullOrBlank()) {
                    // 创建我的im账户
                    loadNimAccount()
                    return@setOnClickListener
                }
                // 云信已经登录且当前登录账号与入参一致
                if (ChatClient.get().isLoggedIn() && ChatClient.get()
                        .currentAccountId() == nimAccid
                ) {
                    getTeacherAccid()
                    return@setOnClickListener
                }
                loginNimService()
            } else {
                imClosedWarningDialog()
            }
        }
    }

    /**im 入口已关闭的提示*/
    private fun imClosedWarningDialog() {
        var dialog: CommonDialog? = null
        dialog = CommonDialog.Builder(this)
            .style(R.style.CommonDialog)
            .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
            .content(getString(R.string.im_closed_tips))
            .setViewVisible(R.id.dialog_cancel, false)
            .setViewVisible(R.id.dialog_line, false)
            .addViewClick(R.id.dialog_ok) { dialog?.dismiss() }
            .setTextViewText(R.id.dialog_ok, getString(R.string.know))
            .build()
        dialog.show()
    }

    //发起会话
    private fun getTeacherAccid() {
        // 获取老师扩展信息
        val extensionMap = HashMap<String, Any?>()
        extensionMap["role"] = 1 // 用于区分云信用户是家长还是老师,(1老师,2家长)
        extensionMap["teacherId"] = teacher?.id()
        extensionMap["clazzId"] = clazzId
        extensionMap["nickname"] = teacher?.nickname() // 老师昵称
        val nimUserInfo = NimUserInfo(
            accid = "",
            name = teacher?.name() ?: "",
            icon = teacher?.avatarUrl() ?: "",
            token = "",
            ex = Gson().toJson(extensionMap)
        )
        // The result comes back through loadContactAccid.
        presenter.getContactAccid(userId, studentId, teacher?.id() ?: "", clazzId, nimUserInfo)
    }

    override fun loadContactAccid(accid: String) {
        // 点击联系老师跳转聊天页面
        exitType = ExitType.ChatPage
        trackPageData()
        val options = P2PChatOptions(
            allowSendMessage = true,
            enterType = EnterType.PersonalProfile
        )
        ChatClient.get()
            .openP2PChat(this@ContactInfoActivity, accid, options)
    }

    /** 登录网易云信 */
    private fun loginNimService() {
        val currentLoggedId = ChatClient.get().currentAccountId()
        val isLoggedIn = ChatClient.get().isLoggedIn()
        // 取消原先登录云信状态
        if (isLoggedIn && !currentLoggedId.isNullOrBlank() && currentLoggedId != nimAccid) {
            IMUserManager.logoutIM(currentLoggedId) {
                loginNimService()
            }
            return
        }
        IMUserManager.loginIM(nimAccid, nimToken, object : ChatOperationCallback {
            override fun onSuccess() {
                // Lets other subscribers refresh their NIM login state before the chat chain
                // continues.
                RxBus.get().post(CommonEvent(CommonEvent.RefreshNimLoginStatus))
                getTeacherAccid()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                LogUtils.d("云信登录失败:$errorCode," + (errorMsg ?: ""))
                // A failed login ends the chain; the user has to tap send again to retry.
                ToastUtils.toast("登录失败")
            }
        })
    }

    /** 创建我的网易云信 */
    private fun loadNimAccount() {
        // 获取扩展信息
        val extensionMap = HashMap<String, Any?>()
        extensionMap["role"] = 2
        extensionMap["guardianId"] = userId
        extensionMap["clazzId"] = clazzId
        extensionMap["studentId"] = studentId
        extensionMap["guardianRole"] = currentChild.role()
        val nimUserInfo = NimUserInfo(
            accid = nimAccid,
            name = currentChild?.name() ?: "",
            icon = currentChild?.avatarUrl() ?: "",
            token = nimToken,
            ex = Gson().toJson(extensionMap)
        )
        // The accid and token passed in may be blank; the values actually used afterwards are
        // those returned in loadCreateNimAccountResult.
        presenter.createNimAccount(userId, studentId, nimUserInfo)
    }

    override fun loadCreateNimAccountResult(token: String, accid: String) {
        // Stored before loginNimService, which reads nimAccid and nimToken.
        nimToken = token
        nimAccid = accid
        loginNimService()
    }

    /**获取联系人信息*/
    private fun getContactInfo() {
        // With no contactId extra, nothing is loaded and the views keep their layout defaults.
        contactId?.let {
            if (contactType == ContactType.Student) {
                presenter.loadStudentContactInfo(it)
            } else {
                presenter.loadTeacherContactInfo(it)
            }
        }
    }

    private fun initData() {
        contactId = intent.getStringExtra("contactId")
        contactType = intent.getSerializableExtra("contactType") as ContactType
    }

    private fun initView() {
        // Students get a yellow background and no send button, because chat is opened only with
        // teachers.
        if (contactType == ContactType.Student) {//联系人是孩子
            contactInfoLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFE239))
            sendMessage?.visibility = View.GONE
        } else {
            contactInfoLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_7EE5CE))
            sendMessage?.visibility = View.VISIBLE
        }

    }

    /**初始化国庆活动*/
    private fun initNationalDayView() {
        val createTime = intent.getStringExtra("createDate")
        // The entry shows only when the createDate extra, parsed to a date, falls in the period
        // DateUtil checks; a null extra is passed on as null.
        if (DateUtil.is2025NationalDayPeriod(createTime?.toDate())) {
            clNationalDay.visibility = View.VISIBLE
            clNationalDay?.setClick {
                // The URL is read from preferences on each click rather than once when the page
                // opens.
                val webUrl by Preference("NATIONAL_DAY_COMPANION_THEME_PAGE_URL", "")
                WebActivity.start(webUrl, this)
            }
        } else {
            clNationalDay.visibility = View.GONE
        }
    }

    override fun loadStudentContactInfo(student: StudentQuery.Student) {
        // 加载孩子信息
        headImageUrl = student.avatarUrl()
        headImage?.loadUrl(
            this@ContactInfoActivity, headImageUrl, placeholder = IApplication.getInstance().placeCircle,
            circleCrop = true
        )
        name?.text = student.name()
        clazz?.text = student.clazz()?.name()
    }

    override fun loadTeacherContactInfo(teacher: TeacherQuery.Teacher) {
        this.teacher = teacher
        // 加载老师信息
        headImageUrl = teacher.avatarUrl()
        headImage?.loadUrl(
            this@ContactInfoActivity, headImageUrl, placeholder = IApplication.getInstance().placeCircle,
            circleCrop = true
        )
        name?.text = teacher.nickname()
        // The class shown is the one of the student who matches studentId, not a value taken from
        // the teacher record.
        clazz?.text = currentLoginStudent?.clazz()?.name()
    }

    override fun onLoadResult(result: ListResult) {
        when (result) {
            ListResult.NO_INTERNET -> {
                contentLayout?.visibility = View.GONE
                if (mStubNoInternet == null) {
                    // Clicking reload on this view calls getContactInfo again, which reports back
                    // through onLoadResult.
                    mStubNoInternet = contactInfoStubNoInternet?.inflate()
                    mStubNoInternet?.findViewById<TextView>(R.id.reload_data)
                        ?.setClick {
                            getContactInfo()
                        }
                }
                mStubNoInternet?.visibility = View.VISIBLE
            }
            else -> {
                // Any result other than NO_INTERNET restores the content and hides the no-network
                // view if it exists.
                contentLayout?.visibility = View.VISIBLE
                mStubNoInternet?.visibility = View.GONE
            }
        }
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        progressBar.visibility = View.GONE
    }

    /**设置状态的透明*/
    private fun setStatusBarTransparent() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val decorView = window.decorView
        // Content is laid out under the status bar; the top padding set below keeps it out from
        // under the bar while the layout's background color still fills behind it.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarStyle(0, false)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        contactInfoLayout.setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * 页面打点
     * */
    private fun trackPageData() {
        exitTime = TimeUtils.getCurrentTime()
        val contentList = arrayListOf<PersonalProfileDataTrack.Contents>()
        // Missing values become empty strings, so a record is always sent even if onResume has not
        // run.
        val enterTypeStr = enterType?.type ?: ""
        val exitTypeStr = exitType?.type ?: ""
        // Each call sends one record with a single entry, so leaving the page several ways can
        // send several records.
        contentList.add(
            PersonalProfileDataTrack.Contents(
                userId,
                studentId,
                enterTypeStr,
                enterTime ?: "",
                exitTypeStr,
                exitTime ?: ""
            )
        )
        val track = PersonalProfileDataTrack(
            track_type = TrackType.PersonalProfile.type,
            category = TrackCategory.Guardian.type,
            contents = contentList
        )
        TrackUtil.trackData(Gson().toJson(track))
    }

    override fun onBackPressed() {
        // Runs for both the back arrow, through finishPage, and the system back gesture, so both
        // tracking paths pass through here.
        super.onBackPressed()
        // 侧滑或点击返回箭头退出
        exitType = ExitType.PageBack
        trackPageData()
    }

    /**
     * Delivered on the main thread while registered, that is between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        if (event.msg == CommonEvent.AppToBackGround) {
            //App切换到后台
            exitType = ExitType.AppToBackground
            trackPageData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        presenter.detachView(this)
    }

    companion object {
        fun openActivity(
            context: Context?,
            contactType: ContactType,//类型，学生还是老师
            contactId: String,//联系人id
            enterType: EnterType = EnterType.Default,  //跳转到个人档案页面的入口
            createDate: String? = null  // 用于判断是否展示国庆活动入口
        ) {
            // The keys here must match those read in initData, onResume and initNationalDayView.
            val intent = Intent(context, ContactInfoActivity::class.java)
            intent.putExtra("contactType", contactType)
            intent.putExtra("contactId", contactId)
            intent.putExtra("enterType", enterType)
            intent.putExtra("createDate", createDate)
            // With a null context nothing is started.
            context?.startActivity(intent)
        }
    }
}
