/*
 * Initializes third-party SDKs, but only after the user has agreed to the privacy terms, and
 * tracks which activities are on screen so the app knows whether it is in the foreground. onCreate
 * first stores the static instance and context, then runs initAllSdk, then registers the lifecycle
 * callbacks. The callbacks keep an ordered set of the activities that have resumed and not yet
 * stopped. When that set goes from empty to one entry, an app-active event is tracked. When a stop
 * leaves it empty, audio stops and a background event is posted. getResources caps the font scale
 * at 1.2.
 */
package com.obviro.parent.global

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.fm.openinstall.OpenInstall
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.obviro.library.api.Config
import com.obviro.library.app.LibApplication
import com.obviro.library.bean.LoginDataTrack
import com.obviro.library.bean.TrackCategory
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TaskUtils
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.push.IPushService
import com.obviro.parent.push.ReceivePushService
import com.obviro.parent.ui.chat.client.ChatClient
import com.obviro.parent.ui.chat.client.ChatOperationCallback
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.utils.AppUtil
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.ImageTransform
import com.obviro.parent.utils.LogCatStrategy
import com.obviro.parent.utils.LogUtils
import com.obviro.parent.utils.SystemBarCompat
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.util.MQConfig
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdkx5.YouZanSDKX5Adapter
import io.sentry.android.AndroidSentryClientFactory
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

/**
 * it's a application to init config
 */
class IApplication : LibApplication() {
    /**
     * Weak references, so tracking an activity here does not keep it alive. Insertion order
     * matters: the last entry is the most recently resumed activity.
     */
    private val mFocusActivities = LinkedHashSet<WeakReference<Activity>>()
    /**
     * Stored through Preference under "had_agree_privacy", defaulting to false. It gates both
     * initAllSdk and trackAppActiveData.
     */
    private var hadAgreePrivacy by Preference("had_agree_privacy",false)
    // 运行状态的Activity数量
    var runningActivityCount = 0
    /**
     * These bitmaps stay null until the background task in initPlaceholder finishes, and stay null
     * for good if privacy was never agreed.
     */
    var placeSquareCorner: Bitmap? = null
    var placePic: Bitmap? = null
    var mainPage: Activity?=null
    var placeCircle: Bitmap? = null
    @JvmName("placeCircleOf") fun getPlaceCircle() = placeCircle
    /**
     * True while at least one activity has resumed and not yet stopped.
     */
    val isAppOnForeground: Boolean get() = mFocusActivities.size >= 1
    @JvmName("appOnForegroundOf") fun isAppOnForeground() = isAppOnForeground

    /**
     * Returns the most recently resumed activity. It returns null if that reference has been
     * cleared or the activity is not an AppCompatActivity.
     */
    val topActvivity: AppCompatActivity? get() {
        // last() throws on an empty set, so read this only while isAppOnForeground is true.
        val ref = mFocusActivities.last()
        val activity = ref.get()
        return if(activity is AppCompatActivity){
            activity
        }else{
            null
        }
    }

    private val mActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            // An already tracked activity is moved to the end rather than added again, so a resume
            // after a pause does not add a duplicate.
            val reference = mFocusActivities.find { it.get() ==activity }
            reference?.let { mFocusActivities.remove(it) }
            mFocusActivities.add(reference ?: WeakReference(activity))
            // A size of 1 after the add means the set was empty before it. Example: A opens B. B
            // resumes (size 2) before A stops (size 1), so nothing fires. Returning from
            // background takes the set from 0 to 1, which fires once.
            if(mFocusActivities.size ==1){
                trackAppActiveData()
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Paired with the increment in onActivityCreated.
            runningActivityCount--
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
            val reference = mFocusActivities.find { it.get() ==activity }
            reference?.let {
                mFocusActivities.remove(it)
            }
            // This runs on every stop, but appToBackground acts only when no tracked activity
            // remains.
            appToBackground()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            runningActivityCount++
        }
    }

    override fun onCreate() {
        super.onCreate()
        // These must be assigned before initAllSdk, because initSentry reads context and initHawk
        // reads instance.
        context = applicationContext
        instance = this@IApplication
        SystemBarCompat.register(this)
        initAllSdk()
        // Registered after SDK setup. trackAppActiveData re-checks consent anyway, since these
        // callbacks run whether or not the user agreed.
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
    }

    /**
     * 当接受隐私协议时，再初始化第三方库
     */
    fun initAllSdk() {
        // Public so it can be called again once consent is given. Without consent it does nothing.
        if(hadAgreePrivacy){
            initEmoji()
            initARouter()
            initWebView()
            initLogger()
            initUmeng()
            initBugly()
            initMeiQia()
            initPlaceholder()
            initSentry()
            initYouZan()
            initNIM()
            initPush()
            initOpenInstall()
            initHawk()
        }
    }

    private fun initHawk() {
        // The system property is set before Hawk builds, so it is already in place when Hawk
        // initializes.
        System.setProperty("gson.allowCapturingTypeVariables", "true")
        Hawk.init(instance).build()
    }

    private fun initOpenInstall() {
        // ChatClient decides the process check. In any other process, OpenInstall is not
        // initialized.
        if (ChatClient.get().isMainProcess(this)) {
            //只在主进程时初始化
            OpenInstall.clipBoardEnabled(false) //禁用掉SDK的剪切板功能
            OpenInstall.init(this)
        }
    }

    private fun initNIM() {
        // ChatClient is initialized in every process, but the cached-account login runs only in
        // the main process.
        ChatClient.get().initialize(this)
        //加载云信账号
        if (ChatClient.get().isMainProcess(this)) {
            loginImWithCachedAccount()
        }
    }

    /**
     * 个推：推送服务和接收消息的服务
     */
    private fun initPush() {
        PushManager.getInstance().initialize(this, IPushService::class.java)
        PushManager.getInstance().registerPushIntentService(this, ReceivePushService::class.java)
    }

    private fun initEmoji() {
        EmojiCompat.init(BundledEmojiCompatConfig(this))
    }

    private fun initARouter() {
        ARouter.init(this) // 尽可能早，推荐在Application中初始化

    }

    /**
     * 本地有缓存账号，才进行登录
     */
    private fun loginImWithCachedAccount() {
        // The IM keys are suffixed with both ids. Example: studentId "s1" and userId "u2" give
        // "nimAccids1u2" and "nimTokens1u2". If either value is blank, the login is skipped.
        val studentId by Preference("studentId","")
        val userId by Preference("userId","")
        val nimAccid by Preference("nimAccid$studentId$userId","")
        val nimToken by Preference("nimToken$studentId$userId","")
        if (nimAccid.isBlank() || nimToken.isBlank()) {
            LogUtils.d("云信自动登录跳过：本地没有缓存账号")
            return
        }
        //自动登录
        IMUserManager.loginIM(nimAccid, nimToken, object : ChatOperationCallback {
            override fun onSuccess() {
                LogUtils.d("云信自动登录成功:$nimAccid")
                // Posts RefreshNimLoginStatus so RxBus subscribers can react to the completed
                // login.
                RxBus.get().post(CommonEvent(CommonEvent.RefreshNimLoginStatus))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                LogUtils.d("云信自动登录失败:$errorCode,${errorMsg ?: ""}")
            }
        })
    }


    private fun initWebView() {
        // Android 9.0及以上，非主进程使用单独的WebView数据目录
        val processName = AppUtil.getProcessName(this)
        // On API 28 and above, WebView cannot share one data directory across processes. So any
        // process whose name differs from the package name gets its own suffix, and this must
        // happen before that process uses a WebView.
        if (!TextUtils.isEmpty(processName)) {
            //判断不等于默认进程名称
            if (!processName.equals(packageName)) {
                //如果不是默认主线，就设置一个其它名称
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WebView.setDataDirectorySuffix("dir_web_view")
                }
            }
        }
    }

    private fun initYouZan() {
        // Release builds use the configured app key. Other builds initialize Youzan only through
        // the public overload that takes an explicit key.
        if (Config.IN_RELEASE_MODE) {
            YouzanSDK.init(this, Config.getYouzanClientId(this), Config.getYouzanAppKey(this), YouZanSDKX5Adapter())
        }
    }

    /**
     * 非正式环境下，使用传入的appKey初始化有赞
     */
    fun initYouZan(appKey: String) {
        if (!Config.IN_RELEASE_MODE) {
            YouzanSDK.init(this, Config.getYouzanClientId(this), appKey, YouZanSDKX5Adapter())
        }
    }

    private fun initSentry() {
        // The DSN comes from a string resource, and the client factory uses the static context set
        // in onCreate.
        val dsn = getString(R.string.sentry_key)
        io.sentry.Sentry.init(dsn, AndroidSentryClientFactory(context))
    }

    private fun initMeiQia() {
        MQConfig.init(this, Config.getMeiqiaKey(context), object : OnInitCallback {
            override fun onFailure(code: Int, message: String?) {
            }

            override fun onSuccess(clientId: String?) {
            }
        })
    }

    private fun initPlaceholder() {
        // Decoding runs through TaskUtils.execute, and the fields are written from that task.
        // Readers must handle null until it completes. Both transformed images are produced at 400
        // by 400.
        TaskUtils.execute {
            //占位图
            placeCircle = ImageTransform(0f, false, true, 0f)
                .transform(BitmapFactory.decodeResource(resources, R.mipmap.place_holder_square), 400, 400)
            placeSquareCorner = ImageTransform(4f)
                .transform(BitmapFactory.decodeResource(resources, R.mipmap.ic_gray_placeholder), 400, 400)
            placePic = BitmapFactory.decodeResource(resources,R.mipmap.placeholder_pic)
        }
    }

    /**
     * 初始化Umeng SDK
     */
    private fun initUmeng() {
        // This passes "all" as the channel, a phone device type, and no push secret.
        UMConfigure.init(this, getString(R.string.umeng_app_key), "all", UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
    }

    /**
     * 初始化bugly
     */
    private fun initBugly() {
        // Bugly.init runs on the calling thread. The Beta upgrade settings are applied and
        // Beta.init is called inside the TaskUtils.execute task.
        Bugly.init(this, Config.buglyId, false)
        TaskUtils.execute {
            Beta.autoCheckUpgrade = true
            Beta.autoInit = true
            // The check period is three days in milliseconds: 3 × 24 × 60 × 60 × 1000 =
            // 259,200,000. The 3L keeps the arithmetic in Long.
            Beta.upgradeCheckPeriod = 3L * 24 * 60 * 60 * 1000
            Beta.canShowUpgradeActs.add(MainActivity::class.java) //限制升级弹窗只能在MainActivity中显示
            Beta.upgradeDialogLayoutId = R.layout.dialog_version_upload
            Beta.init(this, false)
        }

    }

    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  // (Optional) Whether to show thread info or not. Default true
                .methodCount(7)         // (Optional) How many method line to show. Default 2
                .methodOffset(0)        // (Optional) Hides internal method calls up to offset. Default 5
                .logStrategy(LogCatStrategy())        // (Optional) Changes the log strategy to print out. Default LogCat
                .tag("kid17")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }

    private fun trackAppActiveData() {
        // Re-checked here because the lifecycle callbacks fire even when SDK init was skipped.
        if (!hadAgreePrivacy) return
        val userId by Preference("userId","")
        val childId by Preference("childId","")
        val ipAddress by Preference("ipAddress","")
        val androidId by Preference("androidId","")
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        val contents = mutableListOf<LoginDataTrack.Contents>()
        // A single Contents entry carries user, child, time, app/OS/device info, notification
        // permission, IP, port and Android id. It is serialized with Gson and passed to TrackUtil.
        contents.add(LoginDataTrack.Contents(userId, TimeUtils.getCurrentTime(), childId, AppUtil.versionName,AppUtil.osName,AppUtil.systemModel,enabled,ipAddress,AppUtil.localPort.toString(),androidId))
        val loginDataTrack = LoginDataTrack(TrackType.AppActive.type, TrackCategory.Guardian.type, contents)
        TrackUtil.trackData(Gson().toJson(loginDataTrack))
    }

    private fun appToBackground() {
        // An empty set means the last visible activity has just stopped.
        if (mFocusActivities.size <= 0) {
            IAudioManager.stopPlay()
            //通知应用已切到后台
            RxBus.get().post(CommonEvent(CommonEvent.AppToBackGround))
        }
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val conf = Configuration(res.configuration)
        // Example: a system font scale of 1.5 is cut to 1.2, while 1.0 is left as is.
        // updateConfiguration changes the shared Resources, so later calls find the scale already
        // capped.
        if (conf.fontScale > 1.2f) {
            conf.fontScale = 1.2f
            res.updateConfiguration(conf, res.displayMetrics)
        }
        return res
    }
    companion object {
        /**
         * Delegates.notNull throws if read before onCreate assigns it, so nothing may access it
         * earlier.
         */
        var instance: IApplication by Delegates.notNull()
            private set
        var context: Context by Delegates.notNull()
            private set
        /**
         * Gives Java callers explicit static-style accessor names alongside the Kotlin properties.
         */
        @JvmName("instanceOf") fun getInstance() = instance
        @JvmName("contextOf") fun getContext() = context
    }
}
