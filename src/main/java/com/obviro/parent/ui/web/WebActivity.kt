/*
 * Hosts a web page in a WebView and connects it to native screens, purchase flows, downloads and
 * tracking. The bound layout supplies the WebView, toolbar and progress bar. A bridge object is
 * registered under the name "kid17" before the URL loads, and its callbacks start editing,
 * recording, purchase and download work. Toolbar layout follows the page URL: resolveToolbarMode
 * reads the displayToolbar extra and a transparentBar flag, and updateToolbarMode applies the
 * result on the first load and again on each URL change. For album purchase, bridge calls ask the
 * presenter for a pre-buy, and setPreBuyResult then shows a confirm dialog or an error dialog, or
 * moves on to a shop or version page. Lifecycle callbacks record enter and exit times and types so
 * that onStop can send one tracking record per visible session, and screens started for a result
 * send their output back to the page as javascript: calls.
 */
package com.obviro.parent.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.obviro.library.api.AlbumQuery
import com.obviro.library.api.Config
import com.obviro.library.api.PurchaseAlbumCollectionMutation
import com.obviro.library.api.PurchaseAlbumMutation
import com.obviro.library.api.type.AlbumPurchaseErrorTypeEnum
import com.obviro.library.bean.AlbumBundleTrack
import com.obviro.library.bean.BookBuyInterceptType
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.ToBuyDataTrack
import com.obviro.library.bean.TrackCategory
import com.obviro.library.bean.TrackType
import com.obviro.library.bean.WebDataTrack
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.JsonToMapList
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.library.widgets.UnderLineTextView
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityWebBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.PlatformNotificationManager
import com.obviro.parent.ui.book.buy.YouZanActivity
import com.obviro.parent.ui.book.edit.EditFeedsActivity
import com.obviro.parent.ui.book.edit.detail.EditFeedDetailActivity
import com.obviro.parent.ui.clazz.teacher.TeacherActivity
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.mine.ProfileActivity
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.ui.publish.RecordPublishActivity
import com.obviro.parent.ui.publish.record.RecordGraduationActivity
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.StatusBarUtil
import com.obviro.parent.utils.applyImeInsets
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.loadBigUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDate
import com.obviro.parent.widgets.dialogs.CustomDialogFragment

import io.sentry.Sentry

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class WebActivity : AbstractWebActivity(), WebContract.View {
    /**
     * Set to 1 only by the page's kid17_clickPurchase callback and sent as isClickButton in the
     * album bundle tracking record; it stays 0 otherwise and is never reset.
     */
    private var clickPurchase: Int = 0
    /**
     * Enter type of the current visible session; initTrackData recomputes it on every resume and
     * trackData reports it on every stop.
     */
    private var albumBundleEnterType: EnterType? = null
    /**
     * Time of the last resume. It is null until the first onResume, which is how initTrackData
     * tells a first entry apart from a return to this screen.
     */
    private var enterTime: String? = null
    private var exitTime: String? = null
    /**
     * Amount string reported by the page. It is parsed with toIntOrNull when tracked, so a
     * non-numeric value is reported as null.
     */
    private var albumAmount: String? = "0"
    /**
     * Raw JSON from kid17_export, kept in a field so exportFile can read it again when
     * EasyPermissions reruns it after the permission is granted.
     */
    private var mExportJsonData: String? = null
    /**
     * Bitmap that saveRedeemImg writes to the gallery; nothing is saved while it is null.
     */
    internal var redeemBitmap: Bitmap? = null
    /**
     * Preview page opened by toPreviewAlbum; set by the jump, buy and select-version bridge
     * callbacks from their albumPreviewUrl field.
     */
    internal var bookPreviewUrl: String? = null
    /**
     * True only while the current purchase started from kid17_select_album_version. It makes
     * buyNextAction open the version selection page instead of a shop URL; kid17_buy_album resets
     * it to false.
     */
    private var isSelectAlbumVersion = false
    private var albumVersion: String? = null
    /**
     * sourceType sent with kid17_select_album_version, turned into an EnterType by getEnterType
     * when a purchase error is tracked.
     */
    private var buySourceType: String? = null
    /**
     * Media URLs kept in fields so downloadImage and downloadVideo can read them again when the
     * permission callback reruns them.
     */
    private var mDownloadImageUrl: String? = null
    private var mDownloadVideoUrl: String? = null
    /**
     * Last non-null pre-buy result. The price explanation dialog uses it to reopen the error
     * dialog it was opened from.
     */
    private var purchaseAlbum: PurchaseAlbumMutation.PurchaseAlbum? = null
    private lateinit var viewBinding: ActivityWebBinding

    /**
     * Each view getter reads through viewBinding, so none of them may be used before
     * createContentView assigns the binding.
     */
    private val webviewWeb: WebView get() = viewBinding.webviewWeb
    private val titleWeb: TextView get() = viewBinding.titleWeb
    private val finishWeb: SquareImageView get() = viewBinding.finishWeb
    private val divideLine: View get() = viewBinding.divideLine
    private val appbarWeb: AppBarLayout get() = viewBinding.appbarWeb
    private val toolbarWeb: Toolbar get() = viewBinding.toolbarWeb
    private val progressBarActivityWeb: ProgressBar get() = viewBinding.progressBarActivityWeb
    private val flActivityWeb: FrameLayout get() = viewBinding.flActivityWeb
    /**
     * Read from the intent in initToolbar. When it is false, every URL resolves to FULLSCREEN.
     */
    private var displayToolbar: Boolean = true
    /**
     * Null until the first updateToolbarMode call, so the first call always applies a layout
     * instead of returning early.
     */
    private var currentToolbarMode: WebToolbarMode? = null
    private var notificationId: String? = null
    /**
     * App bar padding captured once, before any inset is added. applyAppBarTopInset always starts
     * from these values, so repeated insets passes replace the status bar padding instead of
     * adding it again.
     */
    private var appBarInitialPaddingLeft = 0
    private var appBarInitialPaddingTop = 0
    private var appBarInitialPaddingRight = 0
    private var appBarInitialPaddingBottom = 0
    /**
     * Top system window inset last delivered to the app bar's insets listener, in pixels.
     */
    private var statusBarInsetTop = 0

    override fun getWebView(): WebView? {
        return webviewWeb
    }

    /**
     * Inflates the binding that every view getter depends on; it must run before onViewCreated
     * touches any view.
     */
    override fun createContentView(): View? {
        viewBinding = ActivityWebBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The order of steps matters. The activity registers for RxBus events (unregistered in
     * onDestroy), sets up the toolbar and insets from the starting URL, clears the WebView cache,
     * and adds the bridge before loadUrl, so the first page can already call the kid17 methods.
     */
    override fun onViewCreated() {
        RxBus.get().register(this)
        notificationId = intent.getStringExtra(EXTRA_NOTIFICATION_ID)
        initToolbar()
        getWebView()?.clearCache(true)
        // Page scripts reach the @JavascriptInterface methods of JsToAndroidInterface through a
        // global object with this name.
        getWebView()?.addJavascriptInterface(JsToAndroidInterface(), "kid17")

        initListener()
        getUrl()?.let { getWebView()?.loadUrl(it) }
    }

    private fun initToolbar() {
        // The toolbar is shown by default when the extra is absent. initWindowInsets must run
        // before updateToolbarMode so the original paddings are captured before any mode adds a
        // status bar inset.
        displayToolbar = intent.getBooleanExtra(EXTRA_DISPLAY_TOOLBAR, true)
        viewBinding.root.applyImeInsets()
        initWindowInsets()
        updateToolbarMode(resolveToolbarMode(getUrl()))
    }

    /**
     * Captures the app bar's original padding and installs a listener that stores the top inset
     * and reapplies padding on every insets pass.
     */
    private fun initWindowInsets() {
        appBarInitialPaddingLeft = appbarWeb.paddingLeft
        appBarInitialPaddingTop = appbarWeb.paddingTop
        appBarInitialPaddingRight = appbarWeb.paddingRight
        appBarInitialPaddingBottom = appbarWeb.paddingBottom

        // The listener returns the insets it received unchanged and only updates the app bar
        // padding.
        appbarWeb.setOnApplyWindowInsetsListener { insetsView, insets ->
            statusBarInsetTop = insets.systemWindowInsetTop
            applyAppBarTopInset(insetsView)
            insets
        }
    }

    /**
     * Only IMMERSIVE_BACK adds the status bar height, because in that mode the content is drawn
     * behind the status bar and the transparent bar must sit below it; other modes get the
     * original padding. Example: an original top padding of 0 and an inset of 72 px give a top
     * padding of 72 in IMMERSIVE_BACK and 0 otherwise.
     */
    private fun applyAppBarTopInset(view: View = appbarWeb) {
        val topInset = if (currentToolbarMode == WebToolbarMode.IMMERSIVE_BACK) statusBarInsetTop else 0
        view.setPadding(
                appBarInitialPaddingLeft,
                appBarInitialPaddingTop + topInset,
                appBarInitialPaddingRight,
                appBarInitialPaddingBottom
        )
    }

    /**
     * Returns the status bar plus toolbar height in dp for the page. It takes the larger of the
     * root window's top inset and the stored inset, and uses the action_bar_height dimension while
     * the toolbar is still unmeasured. Example: a 72 px inset and a 144 px toolbar at density 3.0
     * give 216 / 3 = 72 dp.
     */
    override fun getWebNavBarHeight(): Int {
        val rootInsets = window.decorView.rootWindowInsets
        val rootStatusBarHeight = rootInsets?.systemWindowInsetTop ?: 0
        val topInset = maxOf(rootStatusBarHeight, statusBarInsetTop)
        val appBarHeight = if (toolbarWeb.height > 0) {
            toolbarWeb.height
        } else {
            resources.getDimensionPixelSize(R.dimen.action_bar_height)
        }
        val navBarHeightPx = topInset + appBarHeight
        val density = resources.displayMetrics.density
        return Math.round(navBarHeightPx / density)
    }

    /**
     * Returns early for a repeated mode, so navigations that keep the same mode do not reset
     * window flags. Every switch first clears FLAG_FULLSCREEN, the translucent status flag and the
     * LAYOUT_FULLSCREEN bit, so each branch below starts from the same base state.
     */
    private fun updateToolbarMode(mode: WebToolbarMode) {
        if (currentToolbarMode == mode) {
            return
        }

        currentToolbarMode = mode
        // The safe cast leaves layoutParams null when the container does not use RelativeLayout
        // params; the rule changes below are then skipped.
        val layoutParams = flActivityWeb.layoutParams as? RelativeLayout.LayoutParams
        var systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        @Suppress("DEPRECATION")
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        when (mode) {
            WebToolbarMode.STANDARD -> {
                // STANDARD keeps the web content below a white app bar with a title and a divider,
                // and shows dark status bar icons on a white bar.
                layoutParams?.addRule(RelativeLayout.BELOW, R.id.appbar_web)
                appbarWeb.visibility = View.VISIBLE
                appbarWeb.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white))
                titleWeb.visibility = View.VISIBLE
                divideLine.visibility = View.VISIBLE
                systemUiVisibility =
                        systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.decorView.systemUiVisibility = systemUiVisibility
                setStatusBarStyle(ContextCompat.getColor(this, R.color.color_white), true)
                StatusBarUtil.darkMode(this, true)
            }
            WebToolbarMode.IMMERSIVE_BACK -> {
                // IMMERSIVE_BACK lets the content start at the top of the screen under the status
                // bar. bringToFront keeps the transparent bar, without a title, drawn above the
                // web content.
                layoutParams?.removeRule(RelativeLayout.BELOW)
                appbarWeb.visibility = View.VISIBLE
                appbarWeb.setBackgroundColor(Color.TRANSPARENT)
                titleWeb.visibility = View.GONE
                divideLine.visibility = View.GONE
                appbarWeb.bringToFront()
                systemUiVisibility =
                        systemUiVisibility or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.decorView.systemUiVisibility = systemUiVisibility
                setStatusBarStyle(Color.TRANSPARENT, true)
                StatusBarUtil.darkMode(this, true)
            }
            WebToolbarMode.FULLSCREEN -> {
                // FULLSCREEN hides the app bar and sets FLAG_FULLSCREEN. The flag is cleared again
                // at the top of the next mode switch.
                layoutParams?.removeRule(RelativeLayout.BELOW)
                appbarWeb.visibility = View.GONE
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }

        // Assigning the params back requests a new layout, so the added or removed BELOW rule
        // takes effect. The padding and insets calls that follow make the app bar match the new
        // mode straight away, and requestApplyInsets makes the listener deliver a fresh top inset.
        flActivityWeb.layoutParams = layoutParams
        applyAppBarTopInset()
        refreshSystemBarInsets()
        appbarWeb.requestApplyInsets()
    }

    /**
     * Called for each new page URL; every navigation can change the toolbar mode.
     */
    override fun onWebUrlChanged(url: String) {
        updateToolbarMode(resolveToolbarMode(url))
    }

    /**
     * When the toolbar is enabled, only an explicit true value gives IMMERSIVE_BACK. A false,
     * missing or unreadable value gives STANDARD.
     */
    private fun resolveToolbarMode(url: String?): WebToolbarMode {
        if (!displayToolbar) {
            return WebToolbarMode.FULLSCREEN
        }

        return if (parseTransparentBar(url) == true) {
            WebToolbarMode.IMMERSIVE_BACK
        } else {
            WebToolbarMode.STANDARD
        }
    }

    private fun parseTransparentBar(url: String?): Boolean? {
        if (url.isNullOrBlank()) {
            return null
        }

        val value =
                try {
                    val parsedUri = Uri.parse(url)
                    parsedUri.getQueryParameter(TRANSPARENT_BAR_PARAM)
                            ?: parsedUri.fragment
                                    ?.substringAfter('?', "")
                                    ?.takeIf { it.isNotBlank() }
                                    ?.let {
                                        // The localhost base exists only so Uri can parse the
                                        // fragment's text as a query string.
                                        Uri.parse("https://localhost/?$it")
                                                .getQueryParameter(TRANSPARENT_BAR_PARAM)
                                    }
                } catch (throwable: Exception) {
                    // A parse failure counts the same as an absent parameter.
                    null
                }

        return when {
            value.equals("true", ignoreCase = true) -> true
            value.equals("false", ignoreCase = true) -> false
            else -> null
        }
    }

    /**
     * The three layouts that updateToolbarMode can apply.
     */
    private enum class WebToolbarMode {
        STANDARD,
        IMMERSIVE_BACK,
        FULLSCREEN
    }

    /**
     * On success shows a dialog that cannot be cancelled and offers three actions; on failure only
     * a toast is shown.
     */
    override fun onCreateClazzShareFinished(result: Boolean) {
        if (result) {
            CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_share_success_web)
                .setNoTitle(true)
                .setAnimationId(R.anim.dialog_enter_scale)
                .setCancelable(false)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(
                        view: View,
                        savedInstanceState: Bundle?,
                        dialog: DialogFragment
                    ) {
                        // Closing and staying both post RefreshClazzFeeds so other screens reload
                        // the class feed; only the dialog is dismissed.
                        view.findViewById<ImageView>(R.id.close_dialog)?.setOnClickListener {
                            RxBus.get().post(CommonEvent(CommonEvent.RefreshClazzFeeds))
                            dialog.dismiss()
                        }

                        view.findViewById<TextView>(R.id.go_square)?.setOnClickListener {
                            // Going to the square clears the Apollo HTTP cache before MainActivity
                            // is opened with needRefresh, so the refresh does not read cached
                            // responses; this screen then finishes.
                            leaveWebView()
                            ApolloClientManager.getApolloClient().clearHttpCache()
                            MainActivity.start(this@WebActivity, needRefresh = true)
                            dialog.dismiss()
                            finish()
                        }

                        view.findViewById<TextView>(R.id.stay_book)?.setOnClickListener {
                            RxBus.get().post(CommonEvent(CommonEvent.RefreshClazzFeeds))
                            dialog.dismiss()
                        }
                    }
                })
                .show(supportFragmentManager)
        } else {
            ToastUtils.toast(getString(R.string.share_failed))
        }
    }

    /**
     * A null result is ignored and purchaseAlbum keeps its previous value. Without an error, a
     * group that needs payment gets a confirm step first and every other case proceeds straight
     * away. With an error, the error dialog is shown and the interception is tracked.
     */
    override fun setPreBuyResult(result: PurchaseAlbumMutation.PurchaseAlbum?) {
        purchaseAlbum = result ?: return
        if (result.errorType() == null) {
            if (result.purchaseGroup()?.needPay() == true) {
                displayAgainConfirmDialog(result)
            } else {
                buyNextAction(result)
            }
        } else {
            displayBookErrorDialog(result)
            // getEnterType throws for an unknown sourceType, so this tracking call depends on the
            // page sending a known value or none.
            trackBuyData(result, getEnterType(buySourceType))
        }
    }

    /**
     * Success means a non-null purchaseAlbumCollection; the shop then opens the URL the page sent,
     * not a URL from the response.
     */
    override fun setPreBuyCollectionResult(
        result: PurchaseAlbumCollectionMutation.Data?,
        url: String
    ) {
        if (result != null && null != result.purchaseAlbumCollection()) {
            gotoYouzanBuyCollection(url)
        } else {
            ToastUtils.toast(getString(R.string.buy_collection_fail))
        }
    }

    internal fun toSelectGroupAlbumVersion(
        result: PurchaseAlbumMutation.PurchaseAlbum
    ) {
        val url: String =
            result.selectVersionUrl() + "?orderType=group&orderId=" + result.orderId()
                .toString() + "&groupId=" + result.purchaseGroup()
                ?.id()
        start(url, this@WebActivity, EnterType.H5, getTermId())
    }

    /**
     * Maps the error type to an intercept type: a null result gives BuyCheck and unlisted error
     * types give Unknown. One Contents entry with the user, student, enter type and current time
     * is wrapped in a ToBuyDataTrack and sent as JSON.
     */
    private fun trackBuyData(
        result: PurchaseAlbumMutation.PurchaseAlbum?,
        enterType: EnterType
    ) {
        val contents = mutableListOf<ToBuyDataTrack.Contents>()
        val trackType = if (result != null) {
            when (result.errorType()) {
                AlbumPurchaseErrorTypeEnum.PAGE_TOO_MUCH -> BookBuyInterceptType.PageTooMuch.type
                AlbumPurchaseErrorTypeEnum.PAGE_NOT_ENOUGH -> BookBuyInterceptType.PageNotEnough.type
                AlbumPurchaseErrorTypeEnum.NOT_CURRENT_TERM -> BookBuyInterceptType.NotCurrentTerm.type
                AlbumPurchaseErrorTypeEnum.AFTER_PURCHASE_DATE -> BookBuyInterceptType.AfterPurchaseDate.type
                AlbumPurchaseErrorTypeEnum.BEFORE_NEXT_PURCHASE_DATE -> BookBuyInterceptType.BeforeNextPurchaseDate.type
                AlbumPurchaseErrorTypeEnum.BEFORE_PURCHASE_DATE -> BookBuyInterceptType.BeforePurchaseDate.type
                else -> BookBuyInterceptType.Unknown.type
            }
        } else {
            BookBuyInterceptType.BuyCheck.type
        }
        contents.add(
            ToBuyDataTrack.Contents(
                userId, studentId, enterType.type,
                TimeUtils.getCurrentTime(), trackType
            )
        )
        val bookTrackData = ToBuyDataTrack(
            track_type = TrackType.AlbumPurchase.type,
            category = TrackCategory.Guardian.type,
            contents = contents
        )
        val json = Gson().toJson(bookTrackData)
        TrackUtil.trackData(json)
    }

    /**
     * The three AlbumSourceType strings map to their button enter types. A null source falls back
     * to accessType and then to Default, and any other string throws IllegalArgumentException.
     */
    private fun getEnterType(buySourceType: String?): EnterType {
        return when (buySourceType) {
            AlbumSourceType.AlbumIntroPage.type -> EnterType.AlbumIntro
            AlbumSourceType.BackCover.type -> EnterType.BookPreviewEndPageBuyButton
            AlbumSourceType.TopButton.type -> EnterType.BookPreviewTopBuyButton
            null -> accessType ?: EnterType.Default
            else -> throw IllegalArgumentException("Wrong type !")
        }
    }

    /**
     * Does nothing for a blank preview URL. The launch is posted through the WebView's handler so
     * it runs on the main thread, and the URL is read again inside the runnable because a bridge
     * call may change it in between. The last argument opens the preview without a toolbar.
     */
    internal fun toPreviewAlbum() {
        if (bookPreviewUrl.isNullOrBlank()) return
        getWebView()?.post {
            bookPreviewUrl?.let { start(it, this@WebActivity, EnterType.GrowthBook, getTermId(), false) }
        }
    }

    /**
     * Loads the price image. A tap dismisses this dialog and reopens the error dialog for the
     * stored purchaseAlbum, which is where the price explanation was opened from.
     */
    private fun initAlbumPriceExplainAction(view: View, dialog: DialogFragment, data: AlbumQuery.Album) {
        val priceExplain = view.findViewById<ImageView>(R.id.iv_price_explain)
        priceExplain.loadBigUrl(this, data.priceImage()?.url())
        priceExplain.setOnClickListener {
            dialog.dismiss()
            purchaseAlbum?.let { displayBookErrorDialog(it) }
        }
    }

    /**
     * Reuses the error dialog layout for the confirm step. The dialog cannot be cancelled, so the
     * user has to pick one of its two buttons.
     */
    private fun displayAgainConfirmDialog(result: PurchaseAlbumMutation.PurchaseAlbum) {
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setCancelable(false)
            .setNoTitle(true)
            .setResId(R.layout.book_buy_error_dialog)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    view: View,
                    savedInstanceState: Bundle?,
                    dialog: DialogFragment
                ) {
                    initAgainConfirmAction(view, dialog, result)
                }
            }).show(supportFragmentManager)
    }

    /**
     * Hides the close icon and shows a title and two buttons: the first proceeds with
     * buyNextAction and then dismisses, the second only dismisses.
     */
    private fun initAgainConfirmAction(
        view: View,
        dialog: DialogFragment,
        result: PurchaseAlbumMutation.PurchaseAlbum
    ) {
        val button1 = view.findViewById<TextView>(R.id.submit_1_book_dialog)
        val button2 = view.findViewById<TextView>(R.id.submit_2_book_dialog)
        val dismissDialog = view.findViewById<ImageView>(R.id.dismiss_book_dialog)
        val image = view.findViewById<ImageView>(R.id.image_book_dialog)
        val title = view.findViewById<TextView>(R.id.title_book_dialog)
        val tips = view.findViewById<TextView>(R.id.tips_book_dialog)
        dismissDialog.visibility = View.GONE
        image.setImageResource(R.drawable.ic_book_buy_again_confirm)
        val textTip = getString(R.string.confirm_book_content)
        title.visibility = View.VISIBLE
        title.text = getString(R.string.confirm_submit_print)
        button1.visibility = View.VISIBLE
        button2.visibility = View.VISIBLE
        button1.text = getString(R.string.submit_print)
        button1?.setClick {
            buyNextAction(result)
            dialog.dismiss()
        }
        button2.text = getString(R.string.think_again1)
        button2?.setClick { dialog.dismiss() }
        // Sets the gravity once the text has been laid out: a single line is centred and several
        // lines are aligned to the start. Returning true lets the draw go ahead; the listener
        // stays attached and runs before each draw.
        title?.viewTreeObserver?.addOnPreDrawListener {
            val lineCount = title.lineCount
            title.gravity = if (lineCount > 1) Gravity.START else Gravity.CENTER
            true
        }
        // The tip is rendered as HTML so that markup in the string resource shows as formatting.
        tips.text = Html.fromHtml(textTip, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Picks where the purchase continues. A group that needs payment opens the group shop URL and
     * finishes; a group without payment opens the version page. The select-version flow opens
     * selectVersionUrl; otherwise the single shop URL opens and the screen finishes. Both shop
     * branches finish even when their URL is null. The exit type is set to Youzan only when a shop
     * page is actually started.
     */
    private fun buyNextAction(result: PurchaseAlbumMutation.PurchaseAlbum) {
        leaveWebView()
        if (result.purchaseGroup() != null) {
            if (result.purchaseGroup()?.needPay() == true) {
                result.groupPurchaseUrl()?.let {
                    YouZanActivity.start(this, it)
                    albumBundleExitType = ExitType.Youzan
                }
                finish()
            } else {
                toSelectGroupAlbumVersion(result)
            }
        } else if (isSelectAlbumVersion) {
            start(result.selectVersionUrl(), this, EnterType.H5, getTermId())
        } else {
            result.url()?.let {
                YouZanActivity.start(this, it)
                albumBundleExitType = ExitType.Youzan
            }
            finish()
        }
    }

    /**
     * Shows the purchase error dialog; it cannot be cancelled and its content comes from
     * initBookBuyErrorAction.
     */
    private fun displayBookErrorDialog(result: PurchaseAlbumMutation.PurchaseAlbum) {
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setCancelable(false)
            .setNoTitle(true)
            .setResId(R.layout.book_buy_error_dialog)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    view: View,
                    savedInstanceState: Bundle?,
                    dialog: DialogFragment
                ) {
                    initBookBuyErrorAction(view, dialog, result)
                }
            }).show(supportFragmentManager)
    }

    /**
     * Configures one shared layout for each error type. Each branch sets the image, buttons and
     * optional title, and returns the tip text, which is applied as HTML at the end. The close
     * icon always just dismisses. Views that a branch leaves untouched keep their layout defaults.
     */
    private fun initBookBuyErrorAction(
        view: View,
        dialog: DialogFragment,
        result: PurchaseAlbumMutation.PurchaseAlbum
    ) {
        val button1 = view.findViewById<TextView>(R.id.submit_1_book_dialog)
        val button2 = view.findViewById<TextView>(R.id.submit_2_book_dialog)
        val dismissDialog = view.findViewById<ImageView>(R.id.dismiss_book_dialog)
        val image = view.findViewById<ImageView>(R.id.image_book_dialog)
        val title = view.findViewById<TextView>(R.id.title_book_dialog)
        val tips = view.findViewById<TextView>(R.id.tips_book_dialog)
        val actionBook = view.findViewById<ConstraintLayout>(R.id.action_book_dialog)
        val albumPriceExplain = view.findViewById<UnderLineTextView>(R.id.album_price_explain)
        dismissDialog.setClick { dialog.dismiss() }
        val textTip = when (result.errorType()) {
            AlbumPurchaseErrorTypeEnum.PAGE_TOO_MUCH -> {
                image.setImageResource(R.drawable.ic_book_over_page_size)
                // Group purchases use the print wording and single purchases use the buy wording.
                val contentId =
                    if (result.purchaseGroup() != null) R.string.page_too_much_cannot_print else R.string.page_too_much_cannot_buy
                // Formatted with the maximum page count first and the current page count second,
                // so the string resources must take their arguments in that order.
                String.format(
                    getString(contentId),
                    result.maxPage(),
                    result.pageNumber()
                ).also {
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.GONE
                    button1.text = getString(R.string.to_adjust)
                    button1?.setClick {
                        dialog.dismiss()
                        getTermId()?.let { termId -> EditFeedsActivity.start(this@WebActivity, termId) }
                    }
                }
            }
            AlbumPurchaseErrorTypeEnum.PAGE_NOT_ENOUGH -> {
                image.setImageResource(R.drawable.ic_book_page_no_enough)
                val contentId =
                    if (result.purchaseGroup() != null) R.string.page_not_enough_cannot_print else R.string.page_not_enough_cannot_buy
                // Formatted with the current page count first and the minimum second.
                String.format(
                    getString(contentId),
                    result.pageNumber(),
                    result.minPage()
                ).also {
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.GONE
                    button1.text = getString(R.string.to_adjust)
                    button1?.setClick {
                        dialog.dismiss()
                        getTermId()?.let { termId -> EditFeedsActivity.start(this@WebActivity, termId) }
                    }
                }
            }
            AlbumPurchaseErrorTypeEnum.AFTER_PURCHASE_DATE -> {
                image.setImageResource(R.mipmap.ic_book_buy_error_01)
                getString(R.string.after_purchase_date).also {
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.GONE
                    button1.text = getString(R.string.know)
                    button1?.setClick { dialog.dismiss() }
                }
            }
            AlbumPurchaseErrorTypeEnum.BEFORE_PURCHASE_DATE -> {
                image.setImageResource(R.mipmap.ic_book_buy_error_01)
                val content = getString(R.string.before_next_purchase_date)
                // startAt is formatted as a year-month-day date; with no startAt the formatted
                // text receives null.
                val date = result.startAt()?.toDate()?.formatBy("yyyy年MM月dd日")
                String.format(content, date).also {
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.VISIBLE
                    button1.text = getString(R.string.to_preview)
                    button1?.setClick {
                        dialog.dismiss()
                        toPreviewAlbum()
                    }
                    button2.text = getString(R.string.know)
                    button2?.setClick { dialog.dismiss() }
                }
            }
            AlbumPurchaseErrorTypeEnum.BEFORE_NEXT_PURCHASE_DATE -> {
                image.setImageResource(R.mipmap.ic_book_buy_error_01)
                getString(R.string.before_purchase_date).also {
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.VISIBLE
                    button1.text = getString(R.string.to_preview)
                    button1?.setClick {
                        dialog.dismiss()
                        toPreviewAlbum()
                    }
                    button2.text = getString(R.string.know)
                    button2?.setClick { dialog.dismiss() }
                }
            }
            // Offers a dismiss button and a customer service button whose click is handled by
            // BookBuyErrorConversation3.
            AlbumPurchaseErrorTypeEnum.NOT_GROUP_TERM -> {
                image.setImageResource(R.drawable.ic_book_buy_not_current_term)
                getString(R.string.not_current_term).also {
                    title.visibility = View.VISIBLE
                    title.text = getString(R.string.not_current_term_print)
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.VISIBLE
                    button1.text = getString(R.string.i_know)
                    button1?.setClick { dialog.dismiss() }
                    button2.text = getString(R.string.contact_customer_service)
                    button2?.setClick(BookBuyErrorConversation3(dialog, this@WebActivity))
                }
            }
            // Shows two selectable options, adjust (the default) and next. isAdjustAction is
            // captured by the click closures, and button1 acts on whichever option was chosen
            // last. Missing page counts become 0.
            AlbumPurchaseErrorTypeEnum.OVER_GROUP_PAGE_SIZE -> {
                actionBook?.visibility = View.VISIBLE
                title.visibility = View.VISIBLE
                title.text = getString(R.string.over_page_size)
                image.setImageResource(R.drawable.ic_book_over_page_size)
                val pageNumber = result.pageNumber() ?: 0
                val pageSize = result.purchaseGroup()?.pageSize() ?: 0
                var isAdjustAction = true
                val overPageSize = view.findViewById<TextView>(R.id.action_adjust_title)
                val buttonAdjust = view.findViewById<ConstraintLayout>(R.id.action_adjust)
                val buttonNext = view.findViewById<ConstraintLayout>(R.id.action_next)
                val tipAdjust = view.findViewById<TextView>(R.id.action_adjust_tip)
                val tipNext = view.findViewById<TextView>(R.id.action_next_tip)
                // When the group needs payment, both option tips use the pay-then-print text.
                if (result.purchaseGroup()?.needPay() == true) {
                    tipAdjust.text = getString(R.string.then_pay_submit_print)
                    tipNext.text = getString(R.string.then_pay_submit_print)
                }
                overPageSize?.text = getString(R.string.update_current_page_size, pageSize)
                buttonAdjust?.setOnClickListener {
                    isAdjustAction = true
                    buttonAdjust.setBackgroundResource(R.drawable.bg_corner_8_ffeff1_stroke_fa364e)
                    buttonNext.setBackgroundResource(R.drawable.bg_corner_8_f3f3f3)
                }
                buttonNext?.setOnClickListener {
                    isAdjustAction = false
                    buttonAdjust.setBackgroundResource(R.drawable.bg_corner_8_f3f3f3)
                    buttonNext.setBackgroundResource(R.drawable.bg_corner_8_ffeff1_stroke_fa364e)
                }
                // Example: pageSize 80 and pageNumber 95 format as 80 pages allowed and 95 - 80 =
                // 15 pages over.
                String.format(
                    getString(R.string.group_page_too_much),
                    pageSize,
                    pageNumber - pageSize
                ).also {
                    buttonAdjust.visibility = View.VISIBLE
                    button1.text = getString(R.string.next_step)
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.VISIBLE
                    // Adjust shows a toast and opens the feed editor one second later through the
                    // WebView's handler. Next opens the group shop URL and records the Youzan
                    // exit, and does nothing when that URL is null.
                    button1?.setOnClickListener {
                        dialog.dismiss()
                        if (isAdjustAction) {
                            ToastUtils.toast(getString(R.string.enter_update_content_page))
                            getWebView()?.postDelayed({
                                getTermId()?.let { termId -> EditFeedsActivity.start(this@WebActivity, termId) }
                            }, 1000L)
                        } else {
                            result.groupPurchaseUrl()?.let {
                                leaveWebView()
                                YouZanActivity.start(this@WebActivity, it)
                                albumBundleExitType = ExitType.Youzan
                            }
                        }
                    }
                    button2.text = getString(R.string.contact_customer_service)
                    button2?.setTextColor(ContextCompat.getColor(this@WebActivity, R.color.color_acacac))
                    button2.setBackgroundResource(R.drawable.bg_corner_18_fffcf8_stroke_acacac)
                    button2?.setClick(BookBuyErrorConversation7(dialog, this@WebActivity))
                    // Dismisses and asks the presenter for the album. setAlbum then shows the
                    // price dialog, whose image tap reopens this dialog through purchaseAlbum.
                    albumPriceExplain?.setOnClickListener {
                        dialog.dismiss()
                        getWebPresenter().requestAlbum(studentId, childId)
                    }
                }
            }
            // Over the hard limit only page deletion is offered, so both option buttons are
            // hidden. Example: pageSize 80 and pageNumber 95 format as 80, 15 and 80.
            AlbumPurchaseErrorTypeEnum.OVER_LIMIT_GROUP_PAGE_SIZE -> {
                actionBook?.visibility = View.VISIBLE
                title.visibility = View.VISIBLE
                title.text = getString(R.string.over_page_size)
                image.setImageResource(R.drawable.ic_book_over_page_size)
                val pageNumber = result.pageNumber() ?: 0
                val pageSize = result.purchaseGroup()?.pageSize() ?: 0
                val buttonAdjust = view.findViewById<ConstraintLayout>(R.id.action_adjust)
                val buttonNext = view.findViewById<ConstraintLayout>(R.id.action_next)
                String.format(
                    getString(R.string.group_page_too_much_limit),
                    pageSize,
                    pageNumber - pageSize,
                    pageSize
                ).also {
                    buttonAdjust.visibility = View.GONE
                    buttonNext.visibility = View.GONE
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.VISIBLE
                    button1.text = getString(R.string.to_delete_pages)
                    button1.setClick {
                        dialog.dismiss()
                        getTermId()?.let { termId -> EditFeedsActivity.start(this@WebActivity, termId) }
                    }
                    button2.text = getString(R.string.contact_customer_service)
                    button2?.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
                    button2.setBackgroundResource(R.drawable.bg_corner_18_fffcf8_stroke_acacac)
                    button2?.setClick(BookBuyErrorConversation10(dialog, this@WebActivity))
                    albumPriceExplain?.setOnClickListener {
                        dialog.dismiss()
                        getWebPresenter().requestAlbum(studentId, childId)
                    }
                }
            }
            // Example: pageSize 80 and pageNumber 60 format as 80 required, 60 present and 20
            // missing. Continuing anyway goes to the group version selection page.
            AlbumPurchaseErrorTypeEnum.FAR_BEHIND_GROUP_PAGE_SIZE -> {
                image.setImageResource(R.drawable.ic_book_page_no_enough)
                title.visibility = View.VISIBLE
                title.text = getString(R.string.page_tip)
                val pageNumber = result.pageNumber() ?: 0
                val pageSize = result.purchaseGroup()?.pageSize() ?: 0
                String.format(
                    getString(R.string.group_page_not_enough),
                    pageSize,
                    pageNumber,
                    pageSize - pageNumber
                ).also {
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.VISIBLE
                    button1.text = getString(R.string.to_add_content)
                    button1?.setClick {
                        dialog.dismiss()
                        getTermId()?.let { termId -> EditFeedsActivity.start(this@WebActivity, termId) }
                    }
                    button2.text = getString(R.string.continue_print)
                    button2?.setClick {
                        dialog.dismiss()
                        toSelectGroupAlbumVersion(result)
                    }
                }
            }
            else -> {
                // Error types without a branch, such as NOT_CURRENT_TERM, get the generic retry
                // text and a single dismiss button.
                image.setImageResource(R.mipmap.ic_book_buy_error_01)
                getString(R.string.request_fail_and_try_again).also {
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.GONE
                    button1.text = getString(R.string.know)
                    button1?.setClick { dialog.dismiss() }
                }
            }
        }
        title?.viewTreeObserver?.addOnPreDrawListener {
            val lineCount = title.lineCount
            title.gravity = if (lineCount > 1) Gravity.START else Gravity.CENTER
            true
        }
        tips.text = Html.fromHtml(textTip, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * A null album is ignored. Otherwise the price explanation dialog is shown; it cannot be
     * cancelled.
     */
    override fun setAlbum(data: AlbumQuery.Album?) {
        data ?: return
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setCancelable(false)
            .setNoTitle(true)
            .setResId(R.layout.dialog_album_price_explain)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    view: View,
                    savedInstanceState: Bundle?,
                    dialog: DialogFragment
                ) {
                    initAlbumPriceExplainAction(view, dialog, data)
                }
            }).show(supportFragmentManager)
    }

    /**
     * Shows the page title in the toolbar; a null title leaves the title view empty.
     */
    override fun onPageTitleLoaded(title: String?) {
        titleWeb?: return
        titleWeb.text = title
    }

    override fun getProgressBar(): ProgressBar {
        return progressBarActivityWeb
    }

    private fun initListener(){
        // The close icon goes through onBackPressed, so a Back exit is recorded for tracking.
        finishWeb?.setOnClickListener { onBackPressed() }
    }

    /**
     * EasyPermissions calls this method again after the user grants SAVE_FILE_PERMISSIONS_CODE,
     * which is why the export data is kept in a field. It reads url and name from that JSON, skips
     * the download when url is blank, and passes null instead of a blank name.
     */
    @AfterPermissionGranted(SAVE_FILE_PERMISSIONS_CODE)
    private fun exportFile() {
        if (MediaPermissionUtils.canWriteSharedStorage(this@WebActivity)) {
            //有读写权限
            val map = JsonToMapList.getMap(mExportJsonData ?: "")
            val fileUrl: String? = map?.get("url")?.toString()
            val fileName: String? = map?.get("name")?.toString()
            if (!fileUrl.isNullOrBlank()) {
                FileUtils.downloadFileAndShare(
                        this@WebActivity,
                        fileUrl,
                        Config.COMMON_FILE_PATH,
                        if (fileName.isNullOrBlank()) null else fileName
                )
            }
        } else {
            EasyPermissions.requestPermissions(
                this@WebActivity,
                getString(R.string.need_write_storage),
                SAVE_FILE_PERMISSIONS_CODE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * The request code in the annotation must match the one passed to requestPermissions, or the
     * method is not called again after the grant.
     */
    @AfterPermissionGranted(10087)
    private fun downloadImage() {
        if (MediaPermissionUtils.canWriteSharedStorage(this@WebActivity)) {
            if (!mDownloadImageUrl.isNullOrBlank()) {
                FileUtils.saveImgVideoToGallery(mDownloadImageUrl)
            }
        } else {
            EasyPermissions.requestPermissions(
                this@WebActivity,
                getString(R.string.need_write_storage),
                10087,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Same permission pattern as downloadImage, with its own request code; the file is saved with
     * isVideo set.
     */
    @AfterPermissionGranted(10088)
    private fun downloadVideo() {
        if (MediaPermissionUtils.canWriteSharedStorage(this@WebActivity)) {
            //有读写权限
            if (!mDownloadVideoUrl.isNullOrBlank()) {
                FileUtils.saveImgVideoToGallery(mDownloadVideoUrl, isVideo = true)
            }
        } else {
            EasyPermissions.requestPermissions(
                this@WebActivity,
                getString(R.string.need_write_storage),
                10088,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Posted through the WebView's handler so the shop page starts on the main thread, and the
     * Youzan exit is recorded for tracking.
     */
    private fun gotoYouzanBuyCollection(url: String) {
        getWebView()?.post {
            YouZanActivity.start(this@WebActivity, url)
            albumBundleExitType = ExitType.Youzan
        }
    }

    /**
     * Saves redeemBitmap to the gallery and shows a toast only when a non-blank path comes back.
     * Without the permission it asks for it, and the annotation reruns this method after the
     * grant.
     */
    @AfterPermissionGranted(SAVE_IMAGE_PERMISSIONS_CODE)
    internal fun saveRedeemImg() {
        if (MediaPermissionUtils.canWriteSharedStorage(this@WebActivity)) {
            redeemBitmap?.let { bitmap ->
                val path = FileUtils.saveImgToGallery(bitmap)
                if (path.isNotBlank()) {
                    ToastUtils.toast(getString(R.string.save_redeem_code_success))
                }
            }
        } else {
            EasyPermissions.requestPermissions(
                this@WebActivity,
                getString(R.string.request_write_pemission),
                SAVE_IMAGE_PERMISSIONS_CODE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Only RESULT_OK results are handled. Each one is sent to the page as a javascript: URL,
     * posted through the WebView's handler. Example: a RECORD result with id "a1" and url "u" runs
     * kid17_recordData({"id":"a1","uri":"u"}).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RECORD -> {
                    val audioRemoteId = data?.getStringExtra("audioRemoteId") ?: ""
                    val audioRemoteUrl = data?.getStringExtra("audioRemoteUrl") ?: ""
                    getWebView()?.post {
                        val recordObject = HashMap<String, String>()
                        recordObject["id"] = audioRemoteId
                        recordObject["uri"] = audioRemoteUrl
                        val result = Gson().toJson(recordObject)
                        getWebView()?.loadUrl("javascript:kid17_recordData($result)")
                    }
                }
                RECORD_GRADUATION -> {
                    // The id is inserted into the call as raw text, not as a quoted string.
                    // needRefreshClazzFeed is set once the page reloads.
                    val id = data?.getStringExtra("id") ?: ""
                    getWebView()?.post {
                        getWebView()?.loadUrl("javascript:kid17_reloadData($id)")
                        needRefreshClazzFeed = true
                    }
                }
                RECORD_WHISPER -> {
                    val audioId = data?.getStringExtra("audioId") ?: ""
                    val audioUrl = data?.getStringExtra("audioUrl") ?: ""
                    val duration = data?.getStringExtra("duration") ?: ""
                    getWebView()?.post {
                        // When both audio values are blank the page only reloads; otherwise it
                        // gets an object whose duration may be an empty string.
                        if (audioId.isBlank() && audioUrl.isBlank()) {
                            getWebView()?.loadUrl("javascript:kid17_reloadData()")
                        } else {
                            val whisperObject = HashMap<String, String>()
                            whisperObject["audioId"] = audioId
                            whisperObject["audioUrl"] = audioUrl
                            whisperObject["duration"] = duration
                            val result = Gson().toJson(whisperObject)
                            getWebView()?.loadUrl("javascript:kid17_completeWishAudio($result)")
                        }
                    }
                }
            }
        }
    }

    /**
     * Back presses go to the page first. evaluateJavascript delivers the result as JSON text, so
     * only a literal true keeps the press inside the page; false, undefined or an error falls
     * through to onBackPressed. The method returns true straight away because the answer arrives
     * asynchronously, and only ACTION_DOWN events are taken.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            getWebView()?.evaluateJavascript("javascript:kid17_gestureBack()") {
                if (it != "true") {
                    onBackPressed()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // Records a Back exit before super, which can finish the activity and lead to the onStop
        // that sends it.
        albumBundleExitType = ExitType.Back
        super.onBackPressed()
    }

    /**
     * On the first resume the enter type is the intent's accessType. On later resumes it is
     * Background if the last stop happened while the app was in the background, and PageBack
     * otherwise. Example: the user switches apps, onStop stores Background, and the next onResume
     * reports EnterType.Background. The exit type is then reset to Other for the new session.
     */
    private fun initTrackData() {
        albumBundleEnterType = if (enterTime != null) {
            if (albumBundleExitType != ExitType.Background) {
                EnterType.PageBack
            } else {
                EnterType.Background
            }
        } else {
            accessType
        }
        albumBundleExitType = ExitType.Other
        enterTime = TimeUtils.getCurrentTime()
    }

    override fun onResume() {
        super.onResume()
        initTrackData()
    }

    /**
     * The exit type becomes Background only when the whole app has left the foreground. A record
     * is then sent on every stop, one for each visible session.
     */
    override fun onStop() {
        super.onStop()
        if (!IApplication.instance.isAppOnForeground()) {
            albumBundleExitType = ExitType.Background
        }
        trackData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the screen was opened from a notification, its id is reported to
        // PlatformNotificationManager. Unregistering here pairs with the registration in
        // onViewCreated.
        notificationId?.let { PlatformNotificationManager.remarkNotificationJump(it) }
        RxBus.get().unRegister(this)
    }

    /**
     * Stamps the exit time and sends an AlbumBundleTrack event on the album bundle path, or a
     * one-entry WebDataTrack as JSON everywhere else. Enter and exit types come from the fields
     * maintained by initTrackData, onBackPressed and onStop.
     */
    private fun trackData() {
        exitTime = TimeUtils.getCurrentTime()
        if (isAlbumBundlePath()) {
            val trackData = AlbumBundleTrack(
                studentId = studentId,
                childId = childId,
                guardianId = userId,
                enterType = albumBundleEnterType?.type.toString(),
                enterTime = enterTime.toString(),
                exitType = albumBundleExitType?.type.toString(),
                exitTime = exitTime.toString(),
                isClickButton = clickPurchase,
                albumAmount = albumAmount?.toIntOrNull()
            )
            TrackUtil.trackEvent(trackData, TrackType.ElectronicAlbum.type)
        } else {
            val contents = ArrayList<WebDataTrack.Contents>()
            contents.add(
                WebDataTrack.Contents(
                    userId,
                    enterTime.toString(),
                    accessType?.type.toString(),
                    getUrl().toString(),
                    studentId,
                    exitTime.toString()
                )
            )
            val trackData = WebDataTrack(
                type = TrackType.WebTrack.type,
                category = TrackCategory.Guardian.type,
                contents = contents
            )
            val json = Gson().toJson(trackData)
            TrackUtil.trackData(json)
        }
    }

    /**
     * The strings are the sourceType values the page sends; getEnterType matches against them.
     */
    enum class AlbumSourceType(val type: String) {
        BackCover("backCover"), TopButton("topButton"), AlbumIntroPage("albumIntro")
    }

    inner class JsToAndroidInterface : AbstractWebActivity.JSToAndroidInterface() {

        @JavascriptInterface
        override fun kid17_jumpYouzan(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val url = map?.get("url")?.toString()
            val electronicPackage = map?.get("electronicPackage") as? Boolean
            albumVersion = map?.get("albumVersion")?.toString()
            bookPreviewUrl = map?.get("albumPreviewUrl")?.toString()
            if (electronicPackage == true) {
                url?.let { getWebPresenter().requestBuyCollection(studentId, userId, it) }
                return
            }
            super.kid17_jumpYouzan(jsonData)
        }

        @JavascriptInterface
        fun kid17_buy_album(jsonData: String) {
            isSelectAlbumVersion = false
            JsonToMapList.getMap(jsonData).let {
                albumVersion = it?.get("albumVersion")?.toString()
                bookPreviewUrl = it?.get("albumPreviewUrl")?.toString()
            }
            getWebView()?.post {
                getTermId()?.let { getWebPresenter().requestBuy(it, studentId, userId, albumVersion) }
            }
        }

        @JavascriptInterface
        fun kid17_select_album_version(jsonData: String) {
            isSelectAlbumVersion = true
            JsonToMapList.getMap(jsonData).let {
                buySourceType = it?.get("sourceType")?.toString()
                bookPreviewUrl = it?.get("albumPreviewUrl")?.toString()
            }
            getWebView()?.post {
                getTermId()?.let { getWebPresenter().requestBuy(it, studentId, userId, null) }
            }
        }

        @JavascriptInterface
        fun kid17_editFeed(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val feedId = map?.get("feedId")?.toString()
            val pageType = map?.get("pageType")?.toString()
            val isObserved = map?.get("isObserved")?.toString()
            val observedCustomSort = map?.get("observedCustomSort")?.toString()
            val feedType = map?.get("feedType")?.toString()
            val isGraduationPage = map?.get("isGraduationPage")?.toString()
            pageId = map?.get("pageId")?.toString()
            if (isObserved == "true") {
                EditFeedDetailActivity.start(
                        context = this@WebActivity,
                        feedId = feedId,
                        fromWeb = true,
                        isObseved = true,
                        feedType = feedType,
                        termId = getTermId(),
                        feedSort = observedCustomSort?.toInt() ?: 0
                )
                return
            }
            if (isGraduationPage == "true") {
                EditFeedDetailActivity.start(
                        context = this@WebActivity,
                        feedId = feedId,
                        fromWeb = true,
                        feedType = feedType,
                        termId = getTermId()
                )
                return
            }
            getWebView()?.post {
                pageType?.let { it ->
                    when (it) {
                        "profile" -> {
                            ProfileActivity.start(
                                context = this@WebActivity,
                                termId = getTermId(),
                                fromEditFeed = true
                            )
                        }

                        "graduation-certificate", "hybrid-subject", "feed", "graduation-photo" -> {
                            EditFeedDetailActivity.start(this@WebActivity, feedId, fromWeb = true)
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun kid17_publishFeed(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val eventId = map?.get("termId")?.toString()
            pageId = map?.get("pageId")?.toString()
            getWebView()?.post {
                PublishActivity.openActivity(this@WebActivity, eventId?.toInt())
            }
        }

        @JavascriptInterface
        fun kid17_editList(jsonData: String) {
            try {
                val map = JsonToMapList.getMap(jsonData)
                val termId = map?.get("termId")?.toString()
                val subjectId = map?.get("subjectId")?.toString()
                val contentType = map?.get("contentType")?.toString()
                val feedId = map?.get("feedId")?.toString()
                pageId = map?.get("pageId")?.toString()
                getWebView()?.post {
                    termId?.let { EditFeedsActivity.start(this@WebActivity, it, feedId, subjectId, contentType) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Sentry.capture(e)
            }
        }

        @JavascriptInterface
        fun kid17_gather(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val eventId = map?.get("termId")?.toString()
            pageId = map?.get("pageId")?.toString()
            getWebView()?.post {
                // Opens the teacher screen for the term the page sent, with isObserved false.
                TeacherActivity.start(this@WebActivity, termId = eventId, isObserved = false)
            }
        }

        @JavascriptInterface
        fun kid17_myOrder(jsonData: String) {
            getWebView()?.post {
                val kidOrderListUrl by Preference("KID_ORDER_LIST_URL", "")
                val youzanOrderListUrl by Preference("YOUZAN_ORDER_LIST_URL", "")
                if (kidOrderListUrl.isNotEmpty()) {
                    WebActivity.start(kidOrderListUrl, this@WebActivity, EnterType.OrderList)
                } else {
                    val url =
                        getString(R.string.youzanOrderListParam, youzanOrderListUrl, Config.getYouzanKdtId(this@WebActivity))
                    YouZanActivity.start(this@WebActivity, url)
                    albumBundleExitType = ExitType.Youzan
                }
            }
        }

        @JavascriptInterface
        fun kid17_jump_link(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val url = map?.get("url")?.toString()
            getWebView()?.post { url?.let { start(it, this@WebActivity, EnterType.GrowthBook) } }
        }

        @JavascriptInterface
        fun kid17_view_album(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val url = map?.get("url")?.toString()
            getWebView()?.post {
                url?.let {
                    start(url, this@WebActivity, EnterType.GrowthBook, displayToolbar = false)
                }
            }
        }

        @JavascriptInterface
        fun kid17_previewAlbum(jsonData: String) {
            val albumRedirectUrl by Preference("ALBUM_REDIRECT", "")
            getWebView()?.post {
                start(albumRedirectUrl, this@WebActivity, EnterType.DevelopH5, this@WebActivity.currentTermId, displayToolbar = false)
            }
        }

        @JavascriptInterface
        fun kid17_albumAmount(jsonData: String) {
            try {
                val map = JsonToMapList.getMap(jsonData)
                albumAmount = map?.get("albumAmount")?.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                Sentry.capture(e)
            }
        }

        @JavascriptInterface
        fun kid17_clickPurchase(jsonData: String) {
            clickPurchase = 1
        }

        @JavascriptInterface
        fun kid17_download_photo(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val url = map?.get("url")
            mDownloadImageUrl = url.toString()
            downloadImage()
        }

        @JavascriptInterface
        fun kid17_download_video(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val url = map?.get("url")
            mDownloadVideoUrl = url.toString()
            downloadVideo()
        }

        @JavascriptInterface
        fun kid17_album_content(jsonData: String) {
            getWebView()?.postDelayed({
                getTermId()?.let { eventId -> EditFeedsActivity.start(this@WebActivity, eventId) }
            }, 500L)
        }

        @JavascriptInterface
        fun kid17_jump_record(jsonData: String) {
            getWebView()?.post {
                RecordPublishActivity.openActivity(this@WebActivity, RECORD, 2, jsonData)
            }
        }

        @JavascriptInterface
        fun kid17_retro_record(jsonData: String) {
            getWebView()?.post {
                RecordPublishActivity.openActivity(this@WebActivity, RECORD, 1, jsonData)
            }
        }

        @JavascriptInterface
        fun kid17_jump_home_album(jsonData: String) {
            // Writes true to the addBadgeRecord preference through the delegated property, then
            // opens the main screen on the growth book tab.
            getWebView()?.post {
                var addBadgeRecord by Preference("addBadgeRecord", false)
                addBadgeRecord = true
                MainActivity.start(this@WebActivity, MainActivity.TAB_GROWTH_BOOK, true)
            }
        }

        @JavascriptInterface
        fun kid17_classbookAudioRecord(jsonData: String) {
            getWebView()?.post {
                RecordGraduationActivity.start(this@WebActivity, RECORD_GRADUATION, RecordGraduationActivity.TYPE_CLAZZMATE_RECORD)
            }
        }

        @JavascriptInterface
        fun kid17_classbookAudioUpdate(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val audioId = map?.get("id")?.toString()
            if (!audioId.isNullOrBlank()) {
                getWebView()?.post {
                    RecordGraduationActivity.start(this@WebActivity, RECORD_GRADUATION, RecordGraduationActivity.TYPE_CLAZZMATE_RECORD, audioId)
                }
            }
        }

        @JavascriptInterface
        fun kid17_classbookAudioDelete(jsonData: String) {
            getWebView()?.post {
                RxBus.get().post(CommonEvent(CommonEvent.RefreshClazzFeeds))
            }
        }

        @JavascriptInterface
        fun kid17_publish(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val topicName = map?.get("title")?.toString()
            PublishActivity.openActivity(this@WebActivity, title = topicName)
        }

        @JavascriptInterface
        fun kid17_wishAudioRecord(jsonData: String) {
            var hintTap = false
            JsonToMapList.getMap(jsonData).apply {
                hintTap = (this?.get("result")?.toString()?: "false") == "true"
            }

            getWebView()?.post {
                RecordGraduationActivity.start(this@WebActivity, RECORD_WHISPER, RecordGraduationActivity.TYPE_WHISPER, needResult = hintTap)
            }
        }

        @JavascriptInterface
        fun kid17_wishAudioUpdate(jsonData: String) {
            // Same result flag as kid17_wishAudioRecord; the update opens only for a non-blank id.
            val map = JsonToMapList.getMap(jsonData)
            val audioId = map?.get("id")?.toString()
            val hintTap = (map?.get("result")?.toString() ?: "false") == "true"
            if (!audioId.isNullOrBlank()) {
                getWebView()?.post {
                    RecordGraduationActivity.start(
                        this@WebActivity,
                        RECORD_WHISPER,
                        RecordGraduationActivity.TYPE_WHISPER,
                        id = audioId,
                        needResult = hintTap
                    )
                }
            }
        }

        @JavascriptInterface
        fun kid17_show_redeem(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val giftName = map?.get("name")?.toString()
            val giftCode = map?.get("code")?.toString()
            val giftExpire = map?.get("expire")?.toString()
            if (giftCode.isNullOrBlank() || giftName.isNullOrBlank() || giftExpire.isNullOrBlank()) {
                return
            }
            CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_album_redeem)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(RedeemRootViewListener(this@WebActivity, giftName, giftCode, giftExpire))
                .show(supportFragmentManager)
        }

        @JavascriptInterface
        fun kid17_export(jsonData: String) {
            mExportJsonData = jsonData
            exportFile()
        }
    }

    /**
     * Handles RxBus events on the main thread. A content change with no data calls
     * modifyContentBack, and album bundle pages reload either way. Going to the background stops
     * background music and tracks the exit. Selecting the growth book tab on the main screen
     * finishes this page; the event data must be an Int for that case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.ModifyContentBackToWeb -> {
                if (event.data == null) {
                    modifyContentBack()
                }
                if (isAlbumBundlePath()) {
                    getWebView()?.reload()
                }
            }
            CommonEvent.AppToBackGround -> {
                disableBgm(true)
                trackExitType(ExitType.AppToBackground.type)
            }
            CommonEvent.ShareToWeChatSuccess -> shareSuccess()
            CommonEvent.SetMainViewPagerCurrentPosition -> if (event.data as Int == MainActivity.TAB_GROWTH_BOOK) {
                finish()
            }
        }
    }

    /**
     * Request codes used by startActivityForResult callers and the permission methods.
     * onActivityResult tells results apart by these values, so they must stay distinct.
     */
    companion object {
        const val RECORD = 20601
        const val REQUEST_AUDIO = 30603
        const val CHOOSE_IMAGE_PERMISSIONS_CODE = 20602
        const val RECORD_GRADUATION = 30604
        const val RECORD_WHISPER = 30605
        private const val EXTRA_DISPLAY_TOOLBAR = "displayToolbar"
        private const val EXTRA_NOTIFICATION_ID = "notificationId"
        // Query parameter of the page URL that selects the toolbar mode.
        private const val TRANSPARENT_BAR_PARAM = "transparentBar"

        /**
         * Does nothing when the context is null.
         */
        fun start(
            url: String, context: Context?, accessType: EnterType? = EnterType.Default,
            termId: String? = null, displayToolbar: Boolean? = true,
            notificationId: String? = null
        ) {
            context?.startActivity(newIntent(context, url, accessType, termId, displayToolbar, notificationId))
        }

        /**
         * The extras are read back by this screen. A null displayToolbar is stored as no value, so
         * initToolbar's getBooleanExtra returns its default of true.
         */
        fun newIntent(
            context: Context?,
            url: String,
            accessType: EnterType? = EnterType.Default,
            termId: String? = null,
            displayToolbar: Boolean? = true,
            notificationId: String? = null
        ): Intent {
            return Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("accessType", accessType)
                putExtra("termId", termId)
                putExtra(EXTRA_DISPLAY_TOOLBAR, displayToolbar)
                putExtra(EXTRA_NOTIFICATION_ID, notificationId)
            }
        }
    }
}
