/*
 * Base activity that the app's screens extend to share session state, screen setup and permission
 * handling. Its properties read and write through Preference delegates, each with its own key and
 * default. onCreate locks portrait and clears the app's notifications, and onResume and onPause
 * pair up analytics session calls. A permission result is normalized by MediaPermissionUtils, then
 * handed to EasyPermissions, which calls back onPermissionsGranted or onPermissionsDenied here.
 * getResources pins the font scale at 1 so text size ignores the system font setting.
 */
package com.obviro.parent.common

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.obviro.library.app.LibApplication
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.Preference
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.SystemBarCompat
import com.umeng.analytics.MobclickAgent
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Each property gets and sets its value through a Preference delegate, using the quoted key
     * and the given default.
     */
    var userId: String by Preference("userId", "")
    var childId: String by Preference("childId", "")
    var studentId: String by Preference("studentId", "")
    var clazzId: String by Preference("clazzId", "")
    var kindergartenId: String by Preference("kindergarten_id", "")
    var currentUserRole: String by Preference("currentUserRole", "")
    var currentGuardianPhone by Preference("currentGuardianPhone", "")
    var isFirstSwitchBaby: Boolean by Preference("isFirstSwitchBaby", true)
    var currentChildName: String by Preference("currentChildName", "")
    var childJson: String by Preference("childInfo", "")
    var isWelcomeGuideShown: Boolean by Preference("welcomeH5GuideShown", false)
    var isCompleteChildInfo: Boolean by Preference("isCompleteChildInfo", false)
    var isPublishFirstMoment: Boolean by Preference("isPublishFirstMoment", false)
    var growthBookUrl: String by Preference("GROWTH_BOOK_GUIDE_TIP", "")
    var currentTermId: String by Preference("termId", "")
    var currentGradeLevel: Int by Preference("currentGradeLevel", 0)
    var currentSemesterStatus: Int by Preference("currentSemesterStatus", 0)
    // 云信账号相关的键按当前学生和用户区分
    var nimAccid: String by Preference("nimAccid" + studentId + userId, "")
    var nimToken: String by Preference("nimToken" + studentId + userId, "")
    var imSwitchStatus: Boolean by Preference("imSwitchStatus" + studentId + userId, false)
    var needRefreshClazzFeed: Boolean by Preference("needRefreshClazzFeed", false)
    var isOpenAiSearch: Boolean by Preference("isOpenAiSearch", false)
    var isBanned: Boolean by Preference("isBanned", false)
    var isShowGraduationSeason: Boolean by Preference("graduationSeasonIsShow", false)
    var guardianIsbank: Boolean by Preference("bank", false)
    var ipAddress: String by Preference("ipAddress", "")
    var androidId: String by Preference("androidId", "")
    // Java-style accessors for the Kotlin callers written against getters
    @JvmName("childIdOf") fun getChildId() = childId
    @JvmName("studentIdOf") fun getStudentId() = studentId
    @JvmName("clazzIdOf") fun getClazzId() = clazzId
    @JvmName("kindergartenIdOf") fun getKindergartenId() = kindergartenId
    @JvmName("currentUserRoleOf") fun getCurrentUserRole() = currentUserRole
    @JvmName("currentGuardianPhoneOf") fun getCurrentGuardianPhone() = currentGuardianPhone
    @JvmName("currentChildNameOf") fun getCurrentChildName() = currentChildName
    @JvmName("childJsonOf") fun getChildJson() = childJson
    @JvmName("currentTermIdOf") fun getCurrentTermId() = currentTermId
    @JvmName("imSwitchStatusOf") fun getImSwitchStatus() = imSwitchStatus
    @JvmName("ipAddressOf") fun getIpAddress() = ipAddress
    @JvmName("androidIdOf") fun getAndroidId() = androidId
    @JvmName("isWelcomeGuideShownOf") fun isWelcomeGuideShown() = isWelcomeGuideShown
    @JvmName("isCompleteChildInfoOf") fun isCompleteChildInfo() = isCompleteChildInfo
    @JvmName("isPublishFirstMomentOf") fun isPublishFirstMoment() = isPublishFirstMoment
    @JvmName("isOpenAiSearchOf") fun isOpenAiSearch() = isOpenAiSearch
    @JvmName("isBannedOf") fun isBanned() = isBanned
    @JvmName("isShowGraduationSeasonOf") fun isShowGraduationSeason() = isShowGraduationSeason
    //屏幕的Width
    protected val mScreenWidth by lazy { LibApplication.getInstance().resources.displayMetrics.widthPixels }

    //屏幕的Height
    protected val mScreenHeight by lazy { LibApplication.getInstance().resources.displayMetrics.heightPixels }
    companion object {
        /**
         * These request codes must stay distinct, because onPermissionsDenied picks the dialog
         * text by matching them.
         */
        const val OPEN_MEIQIA_PERMISSIONS_CODE = 10081

        /**
         * 选择图片
         */
        const val CHOOSE_IMAGE_PERMISSIONS_CODE = 10082

        /**
         * 录音语音输入
         */
        const val RECORD_PERMISSIONS_CODE = 10083

        /**
         * 呼叫电话
         */
        const val CALL_PERMISSIONS_CODE = 10084
        /**
         * 保存图片
         */
        const val SAVE_IMAGE_PERMISSIONS_CODE = 10085
        /**
         * 保存文件
         */
        const val SAVE_FILE_PERMISSIONS_CODE = 10086
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //固定竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every creation of any subclass, so the app's posted notifications are cleared
        // each time such a screen opens.
        mNotificationManager.cancelAll()
    }

    override fun onResume() {
        super.onResume()
        // Must stay paired with the onPause call so the analytics page session opens and closes.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * 设置状态栏颜色
     * @param color 状态栏颜色
     * @param darkIcons true-用黑色图标，false-用白色图标
     */
    protected fun setStatusBarStyle(color: Int, darkIcons: Boolean = ColorUtils.calculateLuminance(color) > 0.5) {
        // By default, darkIcons comes from the color's luminance: white (1.0) gives dark icons and
        // black (0.0) gives white ones.
        SystemBarCompat.setStyle(this, color, darkIcons)
    }

    /**
     * 重新应用沉浸式设置
     */
    protected fun refreshSystemBarInsets() {
        SystemBarCompat.refresh(this)
    }

    /**
     * 权限回调，先规整相册类权限的结果再交给 EasyPermissions。
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The normalized array, not the raw grantResults, is what EasyPermissions sees when it
        // decides between granted and denied callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val normalizedGrantResults = MediaPermissionUtils.normalizeVisualMediaGrantResults(permissions, grantResults)

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, normalizedGrantResults, this)
    }

    /**
     * Empty here; subclasses override it to act on granted requests.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        //权限不允许或拒绝
        RxBus.get().post(CommonEvent(CommonEvent.PermissionsDenied, perms[0]))
        // The generic rationale set here stays in place for request codes the when below does not
        // match.
        val builder = AppSettingsDialog.Builder(this)
                .setTitle("权限被拒绝")
                .setRationale("该权限没有授权，当前应用无法正常使用，可以前往设置修改权限")
                .setPositiveButton("前往授权")
                .setNegativeButton("残忍拒绝")

        // For example, RECORD_PERMISSIONS_CODE (10083) replaces the rationale with the recording
        // text, while an unlisted code keeps the generic one.
        when (requestCode) {
            OPEN_MEIQIA_PERMISSIONS_CODE, CHOOSE_IMAGE_PERMISSIONS_CODE, SAVE_IMAGE_PERMISSIONS_CODE, SAVE_FILE_PERMISSIONS_CODE -> {
                builder.setRationale("需要您授予手机存储权限，否则无法正常使用哟～")
            }

            RECORD_PERMISSIONS_CODE -> {
                builder.setRationale("需要您授予录音权限，否则无法录音哟~")
            }

            CALL_PERMISSIONS_CODE -> {
                builder.setRationale("需要您授予拨打电话权限，否则无法拨打电话哟~")
            }

            else -> Unit
        }

        builder.build().show()
    }

    /*** 标题栏返回按钮点击事件*/
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // finish runs for the home/up item, and the item still goes on to super, whose
                // result is returned.
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /***
     * 解决应用字体在系统字体大小变化时的大小同时变化
     */
    override fun getResources(): Resources {
        // The configuration fetched here is changed in place below, and then used to build a fresh
        // context.
        val resources = super.getResources()
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        if (resources != null) {
            if (configuration.fontScale != 1.toFloat()) { //非默认值
                // With a system font scale of 1.3, this sets it to 1, so scaledDensity becomes
                // density × 1 and sp sizes match dp sizes.
                configuration.fontScale = 1f

                // The returned resources come from a new configuration context, so each call with
                // a non-default scale builds one again.
                val context = createConfigurationContext(configuration)
                val resourcess = context.resources
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
                return resourcess
            }
        }
        return resources
    }

    protected open fun hideKeyBoard() {
        // 关闭键盘
        val activityView: View? = currentFocus
        // The keyboard is hidden only when some view holds focus, because its window token is
        // needed to dismiss it.
        if (activityView != null) {
            // 隐藏软键盘
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activityView.windowToken, 0)
        }
    }
}
