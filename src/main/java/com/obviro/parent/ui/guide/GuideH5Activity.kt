/*
 * Shows a full-screen web onboarding guide and then moves the user to the next native screen.
 * onCreate posts the event that finishes the login activity, sets isWelcomeGuideShown, configures
 * the web view and loads GUIDE_URL. Web client callbacks drive three views: an error panel with a
 * reload button, a progress bar, and a later button that appears once a loaded URL has
 * nativeAction=showLater in its query. Windows the page opens are caught in a short-lived popup
 * web view whose first real URL is loaded in the main view. Tapping later picks the next screen
 * and finishes this one.
 */
package com.obviro.parent.ui.guide

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityGuideH5Binding
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.publish.PublishActivity

class GuideH5Activity : BaseActivity() {

    private lateinit var viewBinding: ActivityGuideH5Binding
    private var popupWebView: WebView? = null
    /**
     * Guards continueAfterGuide against repeated taps, so only one next screen is started.
     */
    private var isContinuing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersiveMode()
        viewBinding = ActivityGuideH5Binding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        RxBus.get().post(CommonEvent(CommonEvent.FinishLoginActivityEvent))
        isWelcomeGuideShown = true
        initView()
        initWebView()
        loadGuide()
    }

    private fun initView() {
        // The reload button on the error panel restarts loading from GUIDE_URL.
        guideH5Later.setOnClickListener { continueAfterGuide() }
        guideH5Error.findViewById<View>(R.id.reload_data).setOnClickListener { loadGuide() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        guideH5WebView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
            allowFileAccess = false
            setSupportZoom(false)
            // With these two settings, window.open and target links reach onCreateWindow below
            // instead of replacing the guide page.
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
        }
        guideH5WebView.webViewClient = guideWebViewClient
        guideH5WebView.webChromeClient = guideWebChromeClient
    }

    /**
     * The error panel's visibility acts as the page state: onPageStarted clears it, the error
     * callbacks set it, and the later button is only checked while it is hidden.
     */
    private val guideWebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            guideH5Error.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (guideH5Error.visibility != View.VISIBLE) {
                updateLaterButton(url)
            }
        }

        // Also covers in-page URL changes, such as history or hash updates, which do not trigger
        // onPageFinished.
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            if (guideH5Error.visibility != View.VISIBLE) {
                updateLaterButton(url)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Only http and https load in the web view; any other scheme is consumed and opens
            // nothing.
            return when (request?.url?.scheme) {
                "http", "https" -> false
                else -> true
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Subresource failures are ignored; only the main document shows the error panel.
            if (request?.isForMainFrame == true) {
                showLoadError()
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            // A missing response counts as status 0, which does not show the panel.
            if (request?.isForMainFrame == true && (errorResponse?.statusCode ?: 0) >= 400) {
                showLoadError()
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Every SSL error cancels the load; the panel is shown only when the failing URL is
            // the current page.
            handler?.cancel()
            if (view?.url == error?.url) {
                showLoadError()
            }
        }
    }

    private val guideWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            guideH5Progress.progress = newProgress
            // For example, progress 60 with no error shows the bar, and 100 hides it.
            guideH5Progress.visibility = when {
                guideH5Error.visibility == View.VISIBLE -> View.GONE
                newProgress >= 100 -> View.GONE
                else -> View.VISIBLE
            }
        }

        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?,
        ): Boolean {
            // Returning false refuses the new window.
            if (resultMsg == null) return false
            val transport = resultMsg.obj as? WebView.WebViewTransport ?: return false
            // Only one popup is kept; a previous one is destroyed first.
            popupWebView?.destroy()
            val popupView = WebView(this@GuideH5Activity)
            popupWebView = popupView
            // The popup only captures the first real URL and hands it to the main web view
            popupView.webViewClient = object : WebViewClient() {
                private var forwarded = false

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    forward(request?.url?.toString())
                    return true
                }

                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    forward(url)
                    return true
                }

                private fun forward(url: String?) {
                    // A popup often starts at about:blank, so blank targets are skipped and the
                    // first real URL is forwarded once.
                    if (forwarded || url.isNullOrBlank() || url == "about:blank") {
                        return
                    }
                    forwarded = true
                    guideH5WebView.loadUrl(url)
                    popupView.destroy()
                    // The identity check keeps a newer popup, created in the meantime, from being
                    // cleared.
                    if (popupWebView === popupView) {
                        popupWebView = null
                    }
                }
            }
            // Sending the message hands the popup to the page and completes window creation.
            transport.webView = popupView
            resultMsg.sendToTarget()
            return true
        }
    }

    private fun updateLaterButton(url: String?) {
        // Once shown, the button stays visible and the URL is not parsed again.
        if (guideH5Later.visibility == View.VISIBLE) {
            return
        }

        // A parse failure, such as a null url, counts as false; a URL ending in
        // ?nativeAction=showLater shows the button, any other value does not.
        val shouldShow = runCatching {
            Uri.parse(url).getQueryParameter(NATIVE_ACTION_QUERY) == SHOW_LATER_ACTION
        }.getOrDefault(false)

        if (shouldShow) {
            guideH5Later.visibility = View.VISIBLE
        }
    }

    private fun loadGuide() {
        guideH5Error.visibility = View.GONE
        guideH5Progress.visibility = View.VISIBLE
        guideH5WebView.loadUrl(GUIDE_URL)
    }

    private fun showLoadError() {
        guideH5Progress.visibility = View.GONE
        guideH5Error.visibility = View.VISIBLE
    }

    private fun continueAfterGuide() {
        if (isContinuing) {
            return
        }
        isContinuing = true

        // Checked in order: child info first, then the first moment, and only then the main
        // screen.
        when {
            !isCompleteChildInfo() -> CompleteChildInfoActivity.start(this)
            !isPublishFirstMoment() -> PublishActivity.introduceActivity(this)
            else -> MainActivity.start(this)
        }
        // Finishing removes the guide from the back stack.
        finish()
    }

    @Suppress("DEPRECATION")
    private fun applyImmersiveMode() {
        // The cutout mode exists only on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.decorView.systemUiVisibility = IMMERSIVE_FLAGS
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied each time the window regains focus.
        if (hasFocus) {
            applyImmersiveMode()
        }
    }

    override fun onResume() {
        super.onResume()
        // The web view's pause and resume follow the activity's lifecycle.
        guideH5WebView.onResume()
    }

    override fun onPause() {
        guideH5WebView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The popup is destroyed first; the main view then stops, clears its history and is
        // destroyed before super.onDestroy.
        popupWebView?.destroy()
        guideH5WebView.stopLoading()
        guideH5WebView.clearHistory()
        guideH5WebView.removeAllViews()
        guideH5WebView.destroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }

    companion object {
        private const val GUIDE_URL =
            "https://static.parentapp.example/parent-guide/parent-onboarding/pages/parent-growth-agreement/launch-screen/index.html"
        /**
         * Hides the navigation bar, lays out full screen with sticky immersive mode, and uses dark
         * status bar icons.
         */
        private const val IMMERSIVE_FLAGS =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        private const val SHOW_LATER_ACTION = "showLater"
        private const val NATIVE_ACTION_QUERY = "nativeAction"
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, GuideH5Activity::class.java))
        }
    }

    /**
     * These getters read viewBinding on each access, so they work only after onCreate has inflated
     * it.
     */
    private val guideH5Error: LinearLayout
        get() = viewBinding.guideH5Error.root

    private val reloadData: TextView
        get() = viewBinding.guideH5Error.reloadData
    private val guideH5Later: TextView
        get() = viewBinding.guideH5Later
    private val guideH5Progress: ProgressBar
        get() = viewBinding.guideH5Progress
    private val guideH5WebView: WebView
        get() = viewBinding.guideH5WebView
}
