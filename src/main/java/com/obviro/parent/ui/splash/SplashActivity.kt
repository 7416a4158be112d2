/*
 * Runs the launch screen: it collects the screens to open next, gets privacy consent, waits for
 * certificate pinning setup, then asks the presenter for a splash ad. The target list starts with
 * the main screen, carrying any push message from the launching intent, and adds routes from a
 * deep link or app link. The presenter answers through displaySplash, which runs a countdown and
 * handles taps, or through splashFinished. Every exit goes through jumpTargets, which may replace
 * the list based on login and profile state, starts the list as one stack and closes this screen.
 */
package com.obviro.parent.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.Splash
import com.obviro.library.bean.TrackType
import com.obviro.library.track.BannerAction
import com.obviro.library.track.BannerLocation
import com.obviro.library.track.BannerTrack
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivitySplashBinding
import com.obviro.parent.push.PushMessage
import com.obviro.parent.ui.guide.CompleteChildInfoActivity
import com.obviro.parent.ui.login.AgreePrivacyDialogFragment
import com.obviro.parent.ui.login.InputNumberActivity
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.utils.CountDownTimerUtil
import com.obviro.parent.utils.LogUtils
import com.obviro.parent.utils.StatusBarUtil
import com.obviro.parent.utils.getDeepLinkSchema
import com.obviro.parent.utils.loadImgOrGif
import com.obviro.parent.utils.resolveRoute
import com.obviro.parent.utils.setClick
import io.sentry.Sentry

class SplashActivity : BaseActivity(), SplashContract.View {
    companion object {

        /**
         * Countdown length in milliseconds; the label first shows 5500 / 1000 = 5 because of
         * integer division.
         */
        const val SPLASH_DURATION = 5500L

        /**
         * Tick period of the countdown; it also sets the early stop, since a tick ends the splash
         * once at most 5 × 100 = 500 ms remain.
         */
        const val SPLASH_REFRESH_INTERVAL = 100L

        /**
         * Fragment tag used to find a privacy dialog the fragment manager restored after
         * recreation.
         */
        private const val PRIVACY_DIALOG = "privacy"

        fun newIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }

    private lateinit var viewBinding: ActivitySplashBinding

    private val splashTime get() = viewBinding.splashTime

    private val splashView get() = viewBinding.splashView

    private val presenter by lazy { SplashPresenter(SplashModel) }

    /**
     * Read through the Preference delegate under key isLogin with default false, and checked in
     * checkSomeStatus.
     */
    private var isLogin by Preference("isLogin", false)

    private var hadAgreePrivacy by Preference("had_agree_privacy", false)

    /**
     * Intents passed together to startActivities; order matters because the last one ends up on
     * top with the earlier ones beneath it in the back stack.
     */
    private val mTargets = ArrayList<Intent>()

    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private var splashTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        // A plain launcher start while this task already has other activities means the app is
        // running, so this instance closes and leaves the existing screen in front.
        if (!this.isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN && !intent.hasExtra("type") && intent.data == null) {
            finish()
            return
        }

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setStatusBarStyle(ContextCompat.getColor(this@SplashActivity, R.color.color_white), true)
        viewBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)


        StatusBarUtil.setMargin(this@SplashActivity, splashTime)

        presenter.attachView(this)

        // Targets are collected before consent so they are ready whichever path ends the splash;
        // the main screen goes first and so sits at the bottom of the stack.
        addMainTarget()
        mayAddDeepLinkTarget()
        mayAddAppLinkTarget()

        showAgreePrivacyDialog()
    }

    private fun showAgreePrivacyDialog() {
        if (!hadAgreePrivacy) {
            // Reuses a restored dialog and sets its callbacks again so they refer to this activity
            // instance rather than a destroyed one.
            var dialogFragment = supportFragmentManager.findFragmentByTag(PRIVACY_DIALOG)
            if (dialogFragment == null) {
                dialogFragment = AgreePrivacyDialogFragment.newInstance()
            }
            if (dialogFragment is AgreePrivacyDialogFragment) {
                // Closing the dialog without agreeing ends the launch.
                dialogFragment.onDismiss = {
                    finish()
                }
                dialogFragment.onSubmit = {
                    prepareCertificatePinning()
                }
                // Prevents showing the same dialog a second time after recreation.
                if (!dialogFragment.isAdded) {
                    dialogFragment.show(supportFragmentManager, PRIVACY_DIALOG)
                }
            }
        } else {
            // Consent was already given, so pinning setup starts at once.
            prepareCertificatePinning()
        }
    }

    /**
     * 进行证书固定准备，成功后请求闪屏广告内容
     */
    private fun prepareCertificatePinning() {
        presenter.prepareCertificatePinning()
    }

    /**
     * The splash request is sent only after pinning setup has finished.
     */
    override fun onCertificatePinningReady() {
        presenter.requestSplash()
    }

    private fun addMainTarget() {
        val mainIntent = MainActivity.newIntent(this, fromSplash = true)
        // A type extra marks a launch from a push notification; its fields are bundled into a
        // PushMessage for the main screen, with missing extras as empty strings.
        if (intent != null && intent.hasExtra("type")) {
            try {
                val id = intent.getStringExtra("id") ?: ""
                val type = intent.getStringExtra("type") ?: ""
                val url = intent.getStringExtra("url") ?: ""
                val title = intent.getStringExtra("title") ?: ""
                val content = intent.getStringExtra("content") ?: ""
                val param = intent.getStringExtra("param1") ?: ""
                mainIntent.putExtra("message", PushMessage(id, title, content, type, url, param))
            } catch (e: Exception) {
                e.printStackTrace()
                Sentry.capture(e)
            }

        }
        mTargets.add(mainIntent)
    }

    private fun mayAddDeepLinkTarget() {
        val data = intent.data
        if (data?.scheme == getDeepLinkSchema(this@SplashActivity)) {
            if (data.host == "guardian") {
                // Drops the scheme and "://", so a matching URI ending in ://guardian/a?b=1 gives
                // guardian/a?b=1, which is rebuilt under the kid17 scheme.
                val newUrl = data.toString().substring(data.toString().indexOf("://") + 3)
                val kidIntent = resolveRoute(this, "kid17://$newUrl", EnterType.Splash)
                if (kidIntent != null) {
                    mTargets.add(kidIntent)
                }
            }
        }
    }

    private fun mayAddAppLinkTarget() {
        val data = intent.data
        if (data != null && !data.pathSegments.isNullOrEmpty() && data.pathSegments[0] == "link") {
            val newUrl = data.toString().substring(data.toString().indexOf("link") + 4)
            val kidIntent = resolveRoute(this, "kid17://guardian$newUrl", EnterType.Splash)
            if (kidIntent != null) {
                mTargets.add(kidIntent)
            }
        }
    }

    /**
     * The splash fills in bannerId when it is shown and actionType when it is closed.
     */
    val mBannerTrack: BannerTrack by lazy {
        BannerTrack(userId, childId, location = BannerLocation.Splash.type)
    }

    private fun trackBanner() {
        // No splash was shown, so no event is sent.
        if (mBannerTrack.bannerId.isEmpty()) return
        if (mBannerTrack.actionType.isEmpty()) {
            // The countdown ran out without a tap.
            mBannerTrack.actionType = BannerAction.None.type
        }
        TrackUtil.trackEvent(mBannerTrack, TrackType.Banners.type)
    }

    private fun checkSomeStatus() {
        // Overrides all collected targets: a logged-out user gets only the phone number screen,
        // and a logged-in one is sent first to complete child info, then to the first-moment
        // introduction, keeping the collected list only when both are done.
        if (!isLogin) {
            mTargets.clear()
            mTargets.add(InputNumberActivity.newIntent(this, false))
        } else {
            if (!isCompleteChildInfo()) {
                mTargets.clear()
                mTargets.add(CompleteChildInfoActivity.newIntent(this))
            } else if (!isPublishFirstMoment()) {
                mTargets.clear()
                mTargets.add(PublishActivity.introduceIntent(this))
            }
        }
    }

    fun addSplashTarget(splash: Splash) {
        // Added last, so the splash's page opens above the main screen.
        val splashIntent = resolveRoute(this, splash.href, EnterType.Splash)
        if (splashIntent != null) {
            mTargets.add(splashIntent)
        }
    }

    private fun jumpTargets() {
        // Runs at jump time, so it sees the current login and profile state.
        checkSomeStatus()
        startActivities(mTargets.toTypedArray())
        // Switches to the new screens without a transition animation.
        overridePendingTransition(0, 0)
        trackBanner()
        // Removes the splash from the back stack.
        finish()
    }

    override fun splashFinished() {
        jumpTargets()
    }

    override fun displaySplash(splash: Splash) {
        LogUtils.d("开始显示闪屏," + splash.id)
        mBannerTrack.bannerId = splash.id

        splashView.loadImgOrGif(splash.url)

        splashTime?.text = getString(R.string.splash_jump, (SPLASH_DURATION / 1000).toString())
        splashTime?.visibility = View.VISIBLE
        val timer = object : CountDownTimerUtil(
                SPLASH_DURATION,
                SPLASH_REFRESH_INTERVAL
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 4900 ms left gives "4", and that number is drawn in the highlight
                // color.
                val message = (millisUntilFinished / 1000).toString()
                val str = getString(R.string.splash_jump, message)
                val style = SpannableStringBuilder(str)
                style.setSpan(
                        ForegroundColorSpan(
                                ContextCompat.getColor(
                                        this@SplashActivity, R.color.color_ffe239
                                )
                        ),
                        str.indexOf(
                                message
                        ), str.indexOf(message) + message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                splashTime?.text = style
                // Ends about 500 ms early: the first tick at or below 500 ms stops the timer and
                // jumps, rather than waiting for the timer to finish.
                if (millisUntilFinished <= SPLASH_REFRESH_INTERVAL * 5) {
                    cancel()
                    splashFinished()
                }
            }
        }.start()
        splashTimer = timer

        splashView?.let {
            it.setClick {
                // Cancelled first so the countdown cannot call splashFinished a second time.
                timer.cancel()
                // Tapping the image opens its href above the main screen and records the View
                // action.
                mBannerTrack.actionType = BannerAction.View.type
                addSplashTarget(splash)
                splashFinished()
            }
        }

        //点击“跳过”按钮
        splashTime?.let {
            it.setClick {
                timer.cancel()
                // Skipping records the Exit action.
                mBannerTrack.actionType = BannerAction.Exit.type
                splashFinished()
            }
        }
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks so no jump can start after the activity is gone.
        splashTimer?.cancel()
        presenter.detachView(this)
    }
}
