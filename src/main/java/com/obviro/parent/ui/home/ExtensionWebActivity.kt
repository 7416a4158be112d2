/*
 * Hosts an extension web page on AbstractWebActivity, configured through the extras written by
 * newIntent. The toolbar can be hidden to run full screen. onStart records how and when the page
 * was entered, and onStop records how and when it was left. onStop then sends an ExtensionWebEvent
 * through TrackUtil, so one event goes out per visible session. The activity registers with RxBus
 * in onViewCreated and unregisters in onDestroy.
 */
package com.obviro.parent.ui.home

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.ExtensionWebEvent
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.TimeUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.databinding.ActivityExtensionWebBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.web.AbstractWebActivity

class ExtensionWebActivity : AbstractWebActivity() {
    companion object {
        /**
         * The extra keys written here must match the strings read in onViewCreated, initToolbar
         * and onStart.
         */
        fun newIntent(
            context: Context?,
            url: String,
            accessType: EnterType? = EnterType.Default,
            termId: String? = null,
            displayToolbar: Boolean? = true,
            webViewId: String? = null,
            fromHome: Boolean = false
        ): Intent {
            val extensionWebIntent = Intent(context, ExtensionWebActivity::class.java)
                .apply {
                    putExtra("url", url)
                    putExtra("accessType", accessType)
                    putExtra("termId", termId)
                    putExtra("displayToolbar", displayToolbar)
                    putExtra("webViewId", webViewId)
                    putExtra("fromHome", fromHome)
                }

            return extensionWebIntent
        }
    }

    private lateinit var viewBinding : ActivityExtensionWebBinding
    private var displayToolbar: Boolean = true
    private var webViewId: String? = null

    private var enterType: EnterType? = null
    private var enterTime: String? = null
    private var exitType: ExitType? = null
    private var exitTime: String? = null

    private val appbar_web: AppBarLayout
        get() = viewBinding.appbarWeb

    private val finish_web: SquareImageView
        get() = viewBinding.finishWeb

    private val progress_bar_activity_web: ProgressBar
        get() = viewBinding.progressBarActivityWeb

    private val title_web: TextView
        get() = viewBinding.titleWeb

    private val webview_web: WebView
        get() = viewBinding.webviewWeb

    /**
     * The WebView cache, including disk files, is cleared before loadUrl, so the page is not
     * served from cache. Nothing loads when the base class url is null.
     */
    override fun onViewCreated() {
        webViewId = intent.getStringExtra("webViewId")
        RxBus.get().register(this)
        initToolbar()
        getWebView()?.clearCache(true)
        initListener()
        url?.let {
            getWebView()?.loadUrl(it)
        }

    }

    private fun initToolbar() {
        // If the extra is missing, the default is false, which gives full-screen mode with the app
        // bar gone.
        displayToolbar = intent.getBooleanExtra("displayToolbar", false)
        if (!displayToolbar) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            appbar_web.visibility = View.GONE
        } else {
            appbar_web.visibility = View.VISIBLE
        }
    }

    override fun getProgressBar(): ProgressBar {
        return progress_bar_activity_web
    }

    override fun onPageTitleLoaded(title: String?) {
        if (null == title_web) return
        title_web.text = title
    }

    override fun createContentView(): View {
        viewBinding = ActivityExtensionWebBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun getWebView(): WebView {
        return webview_web
    }

    private fun initListener() {
        finish_web?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Nothing is tracked unless both enterType and exitType were set. Missing times are sent as
     * empty strings.
     */
    private fun trackData() {
        val studentId = getStudentId()
        val clazzId = getClazzId()
        val webViewId = webViewId
        val enterType = enterType?.type ?: return
        val enterTime = enterTime ?: ""
        val exitType = exitType?.type ?: return
        val exitTime = exitTime ?: ""

        val webEvent = ExtensionWebEvent(
            studentId,
            clazzId,
            webViewId,
            enterType,
            enterTime,
            exitType,
            exitTime
        )

        TrackUtil.trackEvent(webEvent, TrackType.HomepageIconLogs.type)
    }

    override fun onStart() {
        super.onStart()
        // The first start after opening from home records HomePage; every later start, such as
        // returning from the launcher, records Background.
        enterType = if (intent.getBooleanExtra("fromHome", false)) {
            EnterType.HomePage
        } else {
            EnterType.Background
        }

        enterTime = TimeUtils.getCurrentTime()
    }

    override fun onStop() {
        super.onStop()
        // If the app is no longer in the foreground, the exit counts as Background. Otherwise,
        // such as when the user presses back, it counts as Back.
        exitType = if (!IApplication.instance.isAppOnForeground()) {
            ExitType.Background
        } else {
            ExitType.Back
        }
        exitTime = TimeUtils.getCurrentTime()
        // Removing fromHome makes the next onStart report Background instead of HomePage again.
        intent.removeExtra("fromHome")
        trackData()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
    }

    /**
     * Receives CommonEvent on the main thread; the body does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {

    }
}
