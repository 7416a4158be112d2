package com.obviro.parent.ui.mine

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.api.Config
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.Hobby
import com.obviro.library.business.UserConfig
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.net.RetrofitManager
import com.obviro.library.utils.Preference
import com.obviro.library.utils.PreferenceUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.BuildConfig
import com.obviro.parent.R
import com.obviro.parent.badge.BadgeManager
import com.obviro.parent.bean.LocalCommentIntents
import com.obviro.parent.bean.LocalLikeIntents
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivitySettingBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.account.AccountSecureActivity
import com.obviro.parent.ui.login.InputNumberActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.AppUtil
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.widgets.dialogs.ActionSheetDialog
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.youzan.androidsdk.YouzanSDK

import java.util.Calendar

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class SettingActivity : BaseActivity(), MineContract.View {
    private val minePresenter by lazy { MinePresenter(MineModel) }
    /**
     * Push client id read and written through the Preference delegate under the "getui_cid" key,
     * defaulting to an empty string; it is only used when unregistering push during logout.
     */
    private var mCid by Preference("getui_cid", "")
    /**
     * Storage permission description dialog, kept so it can be dismissed once the permission is
     * granted or denied.
     */
    private var permissionDialog: DialogFragment? = null

    private val finishSetting: SquareImageView
        get() = viewBinding.finishSetting
    private val layoutClearCache: LinearLayout
        get() = viewBinding.layoutClearCache
    private val tvCacheSize: TextView
        get() = viewBinding.tvCacheSize
    private val tvVersion: TextView
        get() = viewBinding.tvVersion
    private val layoutAccountSecure: LinearLayout
        get() = viewBinding.layoutAccountSecure
    private val layoutAiSetting: LinearLayout
        get() = viewBinding.layoutAiSetting
    private val tvOpenStatus: TextView
        get() = viewBinding.tvOpenStatus
    private val layoutComplaint: LinearLayout
        get() = viewBinding.layoutComplaint
    private val tvLogout: TextView
        get() = viewBinding.tvLogout
    private val tvTitle: TextView
        get() = viewBinding.tvTitle
    private val privacyText: TextView
        get() = viewBinding.privacyText
    private val filingText: TextView
        get() = viewBinding.filingText
    private val toolbarSetting: Toolbar
        get() = viewBinding.toolbarSetting

    private var cpClickCount = 10; // 点击次数
    private var cpClickDuration: Int = 10*1000; // 时长 10s
    /**
     * Sliding window of the last cpClickCount title-tap timestamps, all zero until enough taps
     * have been recorded.
     */
    private var mCPHits = LongArray(cpClickCount)

    /**
     * Permissions the user denied on this screen; the description dialog is not shown again for
     * any of them.
     */
    private val hadDeniedList = ArrayList<String>()

    private lateinit var viewBinding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        minePresenter.attachView(this)
        // Registration lets onMessageEvent receive bus events; it is paired with unRegister in
        // onDestroy.
        RxBus.get().register(this)
        initData()
        initListener()
        initAiStatus()

    }

    /**
     * Only onLogOut among the presenter callbacks does any work here; the other view callbacks are
     * left empty.
     */
    override fun dismissLoading() {
    }

    override fun loadChildList(data: GuardianQuery.Data) {
    }

    override fun loadInvitationsResult(result: JsonObject) {
    }

    override fun loadSetNewLoginedChildIdResult(data: SwitchChild.Data) {
    }

    override fun onHobbiesLoad(hobbies: ArrayList<Hobby>, isCreateHobby: Boolean) {
    }

    override fun setChild(child: ChildFragment) {
    }

    override fun showLoading() {
    }


    private fun initData() {
        //展示版本号
        tvVersion.text = if (Config.IN_RELEASE_MODE){
            String.format(getString(R.string.current_version_release), AppUtil.versionName)
        }else{
            String.format(getString(R.string.current_version), AppUtil.versionName, BuildConfig.VERSION_CODE)
        }
        tvCacheSize.text = FileUtils.getTotalCacheSize(this) //缓存大小
        viewBinding.copyrightText.text = getString(R.string.copyright_info, Calendar.getInstance().get(Calendar.YEAR))

        val maxcomputePro: Boolean
        val childJson = getChildJson()
        val currentChild = Gson().fromJson(childJson, ChildFragment::class.java)
        // Looks up the student whose id matches getStudentId(); a missing student, class or
        // kindergarten at any step yields false.
        maxcomputePro = currentChild.students()?.firstOrNull { it.id() ==getStudentId() }?.clazz()?.kindergarten()?.isMaxcomputePro?:false
        // Number of AI images for the same student, or 0 when the student or the list is missing.
        val studentAiImages = currentChild.students()?.firstOrNull { it.id() ==getStudentId() }?.studentAiImageRps()?.count() ?: 0;

        // Both conditions are required, so a pro kindergarten with 0 AI images still hides the
        // entry.
        if (maxcomputePro && studentAiImages >0) {
            layoutAiSetting.visibility = View.VISIBLE
        } else {
            layoutAiSetting.visibility = View.GONE
        }
    }

    private fun initListener() {
        layoutClearCache.setOnClickListener {
            // The dialog is declared before it is built so the item callback can capture it and
            // dismiss it.
            var dialog:ActionSheetDialog? = null
            dialog = ActionSheetDialog.Builder(this)
                .addItem(getString(R.string.confirm),null, object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        FileUtils.clearAllCache(this@SettingActivity)
                        // Stored SpManager data is wiped as well, and then the cache size is
                        // measured again so the label shows what is left.
                        SpManager.deleteAll()
                        //清除本地SharedPreferences信息
                        tvCacheSize.text = FileUtils.getTotalCacheSize(this@SettingActivity)
                        ToastUtils.toast(getString(R.string.clear_success))
                        dialog?.dismiss()
                    }
                })
                .canTouchOut(true)
                .style(R.style.ActionSheetDialogStyle).build()
            dialog?.show()
        }
        layoutAccountSecure.setOnClickListener {
            AccountSecureActivity.start(this)
        }
        layoutAiSetting.setOnClickListener {
            AiSettingActivity.start(this)
        }
        layoutComplaint.setOnClickListener {
            tryOpenConversation()
        }
        finishSetting.setOnClickListener {
            finish()
        }
        tvLogout.setOnClickListener {
            // 退出登录
            var dialog: CommonDialog? = null
            dialog = CommonDialog
                .Builder(this)
                .style(R.style.CommonDialog)
                .width((IApplication.instance.resources.displayMetrics.widthPixels * 0.7).toInt())
                .content(getString(R.string.confirm_to_logout))
                .addViewClick(R.id.dialog_cancel) {
                    dialog?.dismiss()
                    //cancel action
                }
                .addViewClick(R.id.dialog_ok) {
                    dialog?.dismiss()
                    // The push unregister, Youzan logout and server logout only run after the IM
                    // logout callback fires; the server result arrives in onLogOut.
                    IMUserManager.logoutIM(nimAccid) {
                        minePresenter.unregisterPush(mCid)
                        minePresenter.logoutYouzan()
                        minePresenter.logOut()
                    }
                }.build()
            dialog?.show()
        }
        // 在时长内连续点击标题指定次数后切换 cpClose
        tvTitle.setOnClickListener {
            // Shifts every timestamp one slot left and drops the oldest, so the newest tap can go
            // in the last slot.
            System.arraycopy(mCPHits, 1, mCPHits, 0, mCPHits.size - 1)
            mCPHits[mCPHits.size - 1] = SystemClock.uptimeMillis()
            // mCPHits[0] now holds the tap ten taps back, so this is true only when all ten taps
            // fall within 10000 ms. For example, taps every 1000 ms from 0 to 9000 give 0 >= 9000
            // - 10000 and the toggle flips.
            if (mCPHits[0] >= (SystemClock.uptimeMillis() - cpClickDuration)) {
                // Clearing the window means another ten fresh taps are needed before the next
                // flip.
                mCPHits = LongArray(cpClickCount)
                UserConfig.setCpClose(!UserConfig.isCpClose())
                ToastUtils.toast(getString(R.string.restart_app))
            }

        }
        //隐私协议
        privacyText.setOnClickListener {
            WebActivity.start(getString(R.string.privacy_url), this, EnterType.Privacy)
        }
        //备案号
        filingText.setOnClickListener {
            WebActivity.start(getString(R.string.beian_url), this, EnterType.Beian)
        }
    }

    private fun initAiStatus() {
        // Also called on a RefreshAiOpen event, so the label follows changes made on the AI
        // settings screen.
        if (isOpenAiSearch()) {
            tvOpenStatus.text = getString(R.string.open_ai)
        } else {
            tvOpenStatus.text = getString(R.string.close)
        }
    }

    /**
     * OPEN_MEIQIA_PERMISSIONS_CODE must match the request code passed below. After the
     * permission is granted, EasyPermissions calls this method again, and the check then passes.
     */
    @AfterPermissionGranted(OPEN_MEIQIA_PERMISSIONS_CODE)
    private fun tryOpenConversation() {
        // With access already granted, any pending description dialog is closed before the
        // conversation opens, and an event is posted to clear the unread count.
        if (MediaPermissionUtils.hasLegacyStorageAccess(this)) {
            hidePermissionDescriptionDialog()
            IMUserManager.openMeiqiaConversation(this)
            RxBus.get().post(CommonEvent(CommonEvent.ClearTabQQSUnreadMsgCount))
        } else {
            // The description dialog is scheduled before the system request so it explains the
            // prompt the user is about to see.
            showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(
                this, getString(R.string.need_read_storage), OPEN_MEIQIA_PERMISSIONS_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private fun showPermissionDescriptionDialog(permission: String) {
        // The 300 ms delay runs on the toolbar's handler, and the deny list is checked only when
        // the delay ends, so a denial arriving first stops the dialog from showing.
        toolbarSetting.postDelayed({
            if (!hadDeniedList.contains(permission)) {
                // Only WRITE_EXTERNAL_STORAGE has a description; any other permission shows
                // nothing.
                when(permission) {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        permissionDialog = DialogUtil.showPermissionDescriptionDialog(
                                supportFragmentManager, getString(R.string.storage_permission_description)
                        )
                    }
                }
            }
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Recording the denied permissions stops later attempts from showing the description
        // dialog again before the system prompt.
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
    }

    override fun onLogOut(result: JsonObject) {
        BadgeManager.removeBadge()
        // The Youzan session is only ended when the SDK reports it is ready.
        if (YouzanSDK.isReady()) {
            YouzanSDK.userLogout(this)
        }
        // Local like and comment state, preferences and SpManager data are cleared, and Retrofit
        // is reset before the login flow starts.
        LocalLikeIntents.shared.clear()
        LocalCommentIntents.shared.clear()
        PreferenceUtil.logout()
        SpManager.deleteAll()
        RetrofitManager.resetRetrofit()
        // This screen is finished after the number input screen is launched, so back does not
        // return to settings.
        InputNumberActivity.start(this)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        // Events without a message are ignored, and RefreshAiOpen is the only message handled.
        event.msg?.let {
            when (it) {
                CommonEvent.RefreshAiOpen -> {
                    initAiStatus()
                }
                else -> {}
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the attach and register calls in onCreate so the presenter and the bus stop
        // referring to a destroyed activity.
        minePresenter.detachView(this)
        RxBus.get().unRegister(this)
    }

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
