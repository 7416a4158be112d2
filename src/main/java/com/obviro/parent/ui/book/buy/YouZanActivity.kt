/*
 * Shows a shop page inside an X5-based store browser and links its purchase flow to the app's
 * album-gift sharing. onCreate wires browser events and URL interception, then makes sure the
 * store SDK is initialised and the user is logged in before the start URL is loaded. A finished
 * payment asks the presenter for raffle status, which opens a share dialog. Sharing creates a feed
 * through the presenter and, when a raffle is allowed, requests a gift, ending in a result dialog.
 * The flags for purchase, share and gift are shared across these callbacks and are sent as one
 * tracking record in onDestroy.
 */
package com.obviro.parent.ui.book.buy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.obviro.library.api.Config
import com.obviro.library.api.CreateAlbumPurchaseShareFeedMutation
import com.obviro.library.api.RaffleAlbumGiftMutation
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.GuardianLotterySharePopup
import com.obviro.library.bean.TrackCategory
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityYouzanBinding
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.applyImeInsets
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.YzLoginCallback
import com.youzan.androidsdk.event.AbsChooserEvent
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent
import com.youzan.androidsdk.event.AbsShareEvent
import com.youzan.androidsdk.model.goods.GoodsShareModel
import com.youzan.androidsdk.model.trade.TradePayFinishedModel
import com.youzan.androidsdkx5.YouZanSDKX5Adapter
import com.youzan.androidsdkx5.YouzanBrowser

class YouZanActivity : BaseActivity(), YouZanContract.View {

    /**
     * Read from the "url" extra in onCreate, but only loaded after a login succeeds in
     * initYouzanLogin.
     */
    private var url: String? = null
    /**
     * Created only when a result dialog is shown; onDestroy clears its pending callbacks.
     */
    private var mHandler: android.os.Handler? = null
    /**
     * Becomes true once the share feed is created, and is reported in the tracking record.
     */
    private var shareLottery: Boolean = false
    /**
     * Raffle status from the presenter. It picks the wording of the share dialog and whether
     * sharing goes on to request a raffle.
     */
    private var canRaffle: Boolean = false
    private var hasReceivedGift: Boolean = false
    /**
     * Set by the payment-finished event. It enables tracking in onDestroy and makes Back leave the
     * activity instead of walking the browser history.
     */
    private var hasPurchased: Boolean = false
    /**
     * True when the start URL contains the get-coupon or coupon-detail path; it turns on the third
     * interception rule.
     */
    private var isCouponPage: Boolean = false

    private lateinit var viewBinding: ActivityYouzanBinding
    /**
     * These getters read through viewBinding, so they must not be used before onCreate inflates
     * it.
     */
    private val finish_youzan get() = viewBinding.finishYouzan
    private val title_youzan get() = viewBinding.titleYouzan
    private val youzan_browser get() = viewBinding.youzanBrowser

    /**
     * Attached in onCreate before any presenter call and detached in onDestroy.
     */
    private val presenter: YouZanPresenter by lazy { YouZanPresenter(YouZanModel) }

    companion object {
        /**
         * Path fragments matched by substring in shouldOverrideUrlLoading; the last two are
         * matched only against the start URL to set isCouponPage.
         */
        const val INTERCEPT_YOUZAN_HOMEPAGE = "/showcase/homepage"
        const val INTERCEPT_YOUZAN_ORDER = "/showcase/goodsSnapRedirect/urlByOrder"
        const val INTERCEPT_USE_COUPON_1 = "/goods"
        const val INTERCEPT_USE_COUPON_2 = "/coupon/goodslist"
        const val INTERCEPT_GET_COUPON = "/ump/promocard/fetch"
        const val INTERCEPT_COUPON_DETAIL = "/wscump/coupon"

        /**
         * A null context makes this a no-op, because startActivity is reached through a safe call.
         */
        fun start(context: Context?, url: String, needCreateOrder: Boolean = false) {
            context?.startActivity(newIntent(context, url, needCreateOrder))
        }

        /**
         * The extra keys set here are the ones onCreate reads back.
         */
        fun newIntent(context: Context?, url: String, needCreateOrder: Boolean = false): Intent {
            val intent = Intent(context, YouZanActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("needCreateOrder", needCreateOrder)
            return intent
        }
    }

    /**
     * Property backed by Preference under key ALBUM_REDIRECT, defaulting to empty; intercepted
     * homepage and coupon links open this URL in WebActivity.
     */
    private var albumRedirectUrl: String by Preference("ALBUM_REDIRECT", "")

    /**
     * Property backed by Preference; opened by the second button of the result dialog.
     */
    private var kidOrderListUrl: String by Preference("KID_ORDER_LIST_URL", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityYouzanBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.applyImeInsets()
        presenter.attachView(this)
        // Only callers that pass needCreateOrder = true trigger createEmptyOrder, with the user,
        // student and term ids from the base activity.
        if (intent.getBooleanExtra("needCreateOrder", false)) {
            presenter.createEmptyOrder(currentTermId, studentId, userId)
        }

        finish_youzan.setClick { onBackPressed() }

        // Forwards the browser's file-chooser intent; the pick comes back through onActivityResult
        // with the same requestCode.
        youzan_browser?.subscribe(object : AbsChooserEvent() {
            override fun call(context: Context?, intent: Intent?, requestCode: Int) {
                intent?.let {
                    startActivityForResult(it, requestCode)
                }
            }
        })

        // The raffle-status reply arrives in loadAlbumPurchaseRaffleStatus, which opens the share
        // dialog.
        youzan_browser?.subscribe(object : AbsPaymentFinishedEvent() {
            override fun call(context: Context?, model: TradePayFinishedModel?) {
                RxBus.get().post(CommonEvent(80065))
                presenter.requestAlbumPurchaseRaffleStatus(studentId, currentTermId)
                hasPurchased = true
            }
        })

        // Passes the store's share data to the system share sheet as plain text, with the
        // description and link joined by a space.
        youzan_browser?.subscribe(object : AbsShareEvent() {
            override fun call(context: Context?, model: GoodsShareModel?) {
                val shareMsg = "${model?.desc} ${model?.link}"
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, model?.title)
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
            }
        })

        // Mirrors each page title into the header text view.
        youzan_browser?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(p0: WebView?, p1: String?) {
                title_youzan?.text = p1
                super.onReceivedTitle(p0, p1)
            }
        }

        // Both overloads apply the same three rules. Order-redirect links are swallowed by
        // returning true. Homepage links, and goods or coupon-list links on a coupon page, open
        // albumRedirectUrl in WebActivity instead. Everything else falls through to default
        // handling.
        youzan_browser?.webViewClient = object : WebViewClient() {
            // This overload matches the whole URL string, query included, so "/goods" inside a
            // query parameter also counts.
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                val needIntercept1 = url?.contains(INTERCEPT_YOUZAN_ORDER) == true
                val needIntercept2 = url?.contains(INTERCEPT_YOUZAN_HOMEPAGE) == true
                val needIntercept3 = (url?.contains(INTERCEPT_USE_COUPON_1) == true ||
                        url?.contains(INTERCEPT_USE_COUPON_2) == true) && isCouponPage
                return when {
                    needIntercept1 -> true
                    needIntercept2 || needIntercept3 -> {
                        WebActivity.start(albumRedirectUrl, this@YouZanActivity, EnterType.Youzan, null, false)
                        true
                    }

                    else -> super.shouldOverrideUrlLoading(webView, url)
                }
            }

            // This overload matches only the path of the request URL. For example, path
            // "/wscshop/goods/123" on a coupon page hits needIntercept3.
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val path = request?.url?.path
                val needIntercept1 = path?.contains(INTERCEPT_YOUZAN_ORDER) == true
                val needIntercept2 = path?.contains(INTERCEPT_YOUZAN_HOMEPAGE) == true
                val needIntercept3 =
                    (path?.contains(INTERCEPT_USE_COUPON_1) == true || path?.contains(
                        INTERCEPT_USE_COUPON_2
                    ) == true) && isCouponPage
                return when {
                    needIntercept1 -> true
                    needIntercept2 || needIntercept3 -> {
                        WebActivity.start(albumRedirectUrl, this@YouZanActivity, EnterType.Youzan, null, false)
                        true
                    }

                    else -> super.shouldOverrideUrlLoading(webView, request)
                }
            }
        }
        // Clears the cache before the first load, so each visit starts without cached pages.
        youzan_browser?.clearCache(true)
        // A missing extra leaves url null and isCouponPage false, and the later login loads
        // nothing.
        url = intent.getStringExtra("url").also {
            isCouponPage = when (it) {
                null -> false
                else -> {
                    it.contains(INTERCEPT_GET_COUPON)
                            || it.contains(INTERCEPT_COUPON_DETAIL)
                }
            }
        }
        youzan_browser?.needLoading(true)
        // If the SDK is not ready, it is initialised and checked once, 2000 ms later. Success
        // reloads the browser and logs in; otherwise a toast is shown with no retry, and the start
        // URL is never loaded.
        if (!YouzanSDK.isReady()) {
            YouzanSDK.init(
                this,
                Config.getYouzanClientId(this),
                Config.getYouzanAppKey(this),
                YouZanSDKX5Adapter()
            )
            youzan_browser?.postDelayed({
                if (YouzanSDK.isReady()) {
                    youzan_browser?.reloadWebView(this)
                    initYouzanLogin()
                } else {
                    ToastUtils.toast("有赞初始化失败，请稍后重试")
                }
            }, 2000)
        } else {
            initYouzanLogin()
        }
    }

    override fun showLoading() {}

    override fun dismissLoading() {}

    /**
     * A null status is ignored and no dialog appears; any non-null value, true or false, opens the
     * share dialog.
     */
    override fun loadAlbumPurchaseRaffleStatus(canRaffle: Boolean?) {
        canRaffle?.let {
            this.canRaffle = it
            displayShareGiftDialog()
        }
    }

    /**
     * Runs from onDestroy. Nothing is sent without a purchase; otherwise one Contents entry
     * carries the share and gift flags, serialised with Gson.
     */
    private fun trackAlbumPurchaseShare() {
        if (!hasPurchased) return
        val content = ArrayList<GuardianLotterySharePopup.Contents>()
        content.add(
            GuardianLotterySharePopup.Contents(
                studentId, userId,
                TimeUtils.getCurrentTime(), shareLottery, hasReceivedGift
            )
        )
        TrackUtil.trackData(
            Gson().toJson(
                GuardianLotterySharePopup(
                    TrackType.GuardianLotterySharePopup.type,
                    TrackCategory.Guardian.type,
                    content
                )
            )
        )
    }

    /**
     * The feed object is not read; only canRaffle decides whether a raffle is requested or the
     * no-gift result dialog is shown at once.
     */
    override fun createPurchaseShareFeedResult(feed: CreateAlbumPurchaseShareFeedMutation.Feed) {
        shareLottery = true
        if (canRaffle) presenter.requestRaffleGiftResult(studentId, userId, currentTermId)
        else displaySharePurchaseResultDialog(null)
    }

    /**
     * A missing received gift leaves the flow silent, with no dialog and hasReceivedGift
     * unchanged.
     */
    override fun loadRaffleGiftResult(result: RaffleAlbumGiftMutation.Data?) {
        result?.raffleAlbumGift()?.received()?.let {
            hasReceivedGift = true
            displaySharePurchaseResultDialog(it)
        }
    }

    /**
     * A null gift gives the shared-to-class version with image and animation hidden; a gift shows
     * its name, image URL and a played animation.
     */
    private fun displaySharePurchaseResultDialog(gift: RaffleAlbumGiftMutation.Received?) {
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.share_album_gift_result_dialog)
            .setNoTitle(true)
            .setAnimationId(R.anim.dialog_enter_scale)
            .setCancelable(false)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    view.findViewById<ImageView>(R.id.dismiss_gift_dialog)?.setOnClickListener { dialog.dismiss() }
                    val magicMirror = view.findViewById<LottieAnimationView>(R.id.gift_animation)
                    val giftImage = view.findViewById<ImageView>(R.id.gift_image)
                    var content = ""
                    var tips = 0
                    var background = 0
                    val hasGift = gift != null
                    if (hasGift) {
                        // The gift name is formatted into a string resource, and the result is
                        // later parsed as HTML so markup in the resource renders.
                        content = getString(R.string.congratulate_get_gift, gift?.name())
                        giftImage?.visibility = View.VISIBLE
                        magicMirror?.visibility = View.VISIBLE
                        giftImage?.loadUrl(this@YouZanActivity, gift?.imgUrl())
                        magicMirror?.playAnimation()
                        tips = R.string.get_gift_tips
                        background = R.drawable.share_album_gift_success
                    } else {
                        content = getString(R.string.gift_have_been_shared_to_class)
                        giftImage?.visibility = View.GONE
                        magicMirror?.visibility = View.GONE
                        tips = R.string.can_view_gift
                        background = R.drawable.share_album_gift_quota_success
                    }
                    view.findViewById<TextView>(R.id.content_gift_dialog)?.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                    view.findViewById<TextView>(R.id.tips_gift_dialog)
                        ?.text = this@YouZanActivity.getString(tips)
                    view.findViewById<ImageView>(R.id.background_gift_dialog)
                        ?.setImageResource(background)
                    view.findViewById<TextView>(R.id.submit_1_book_dialog)
                        ?.setOnClickListener { dialog.dismiss() }
                    view.findViewById<TextView>(R.id.submit_2_book_dialog)
                        ?.setOnClickListener {
                            // Opens the stored order-list URL and then closes the dialog.
                            WebActivity.start(kidOrderListUrl, this@YouZanActivity, EnterType.Youzan)
                            dialog.dismiss()
                        }
                }
            }).apply {
                // Posts event 80067 2000 ms after the dialog shows. The handler is kept in
                // mHandler so onDestroy can cancel the post.
                show(supportFragmentManager)
                mHandler = Handler()
                mHandler?.postDelayed({
                    RxBus.get().post(CommonEvent(80067))
                }, 2000)
            }
    }

    /**
     * The wording and background depend on canRaffle at the time the dialog is built. Pressing
     * submit starts createPurchaseShareFeed, whose reply returns in createPurchaseShareFeedResult.
     */
    private fun displayShareGiftDialog() {
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.share_album_gift_dialog)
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
                    view.findViewById<ImageView>(R.id.dismiss_gift_dialog)
                        ?.setOnClickListener { dialog.dismiss() }
                    var content = 0
                    var tips = 0
                    var submit = 0
                    var background = 0
                    if (canRaffle) {
                        content = R.string.get_mystery_gift
                        tips = R.string.share_gift_can_raffle_tips
                        submit = R.string.share_and_get
                        background = R.drawable.bg_congratulate_get_mystery_gift
                    } else {
                        content = R.string.thanks_for_buying
                        tips = R.string.share_gift_tips
                        submit = R.string.share_now
                        background = R.drawable.bg_get_mystery_gift
                    }
                    view.findViewById<TextView>(R.id.content_gift_dialog)
                        ?.text = Html.fromHtml(this@YouZanActivity.getString(content), Html.FROM_HTML_MODE_LEGACY)
                    view.findViewById<TextView>(R.id.tips_gift_dialog)
                        ?.text = this@YouZanActivity.getString(tips)
                    view.findViewById<TextView>(R.id.submit_book_dialog)
                        ?.text = this@YouZanActivity.getString(submit)
                    view.findViewById<ImageView>(R.id.background_gift_dialog)
                        ?.setImageResource(background)
                    view.findViewById<TextView>(R.id.submit_book_dialog)?.setOnClickListener {
                        presenter.createPurchaseShareFeed(
                            studentId,
                            currentTermId
                        )
                        dialog.dismiss()
                    }
                }
            })
            .show(supportFragmentManager)
    }

    /**
     * Builds the SDK login from userId and the child's avatar and name, parsed from childJson into
     * ChildFragment.
     */
    private fun initYouzanLogin() {
        val child =
            Gson().fromJson(childJson, ChildFragment::class.java)
        YouzanSDK.yzlogin(
            userId, child.avatarUrl(), "",
            child.name(), "",
            object : YzLoginCallback {
                override fun onSuccess(token: YouzanToken?) {
                    // Posted to the browser view so sync and loadUrl run on the UI thread. A null
                    // token loads nothing and shows no message.
                    youzan_browser?.post {
                        if (token != null) {
                            youzan_browser?.sync(token)
                            url?.let { youzan_browser?.loadUrl(it) }
                        }
                    }
                }

                override fun onFail(message: String?) {
                    ToastUtils.toast("有赞登录失败$message")
                }
            })
    }

    /**
     * Only RESULT_OK results reach the browser; a cancelled pick is not forwarded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) youzan_browser?.receiveFile(requestCode, data)
    }

    override fun onBackPressed() {
        // Once a purchase has finished, Back exits at once instead of stepping back through the
        // store pages.
        if (hasPurchased) {
            super.onBackPressed()
        } else if (youzan_browser?.canGoBack() == true) {
            youzan_browser?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Tracking runs before the browser is destroyed. Removing the handler callbacks stops the
     * delayed event from posting after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        trackAlbumPurchaseShare()
        youzan_browser?.destroy()
        presenter.detachView(this)
        mHandler?.removeCallbacksAndMessages(null)
    }
}
