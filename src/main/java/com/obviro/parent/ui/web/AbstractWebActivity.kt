package com.obviro.parent.ui.web

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.obviro.library.api.AlbumQuery
import com.obviro.library.api.PurchaseAlbumCollectionMutation
import com.obviro.library.api.PurchaseAlbumMutation
import com.obviro.library.api.fragment.AlbumShareFragment
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.GrowthBookToWebData
import com.obviro.library.business.UserManager
import com.obviro.library.utils.JsonToMapList
import com.obviro.library.utils.Preference
import com.obviro.library.utils.getVersionCode
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.ui.book.buy.YouZanActivity
import com.obviro.parent.utils.BitmapUtils
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.getSha1Value
import com.obviro.parent.utils.resolveRoute
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.share.ShareTarget
import com.obviro.parent.utils.share.WXSocialShare
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Base of the app's web containers (WebActivity, ExtensionWebActivity, AccompanyDetailActivity):
 * reads the extras "url", "termId" and "accessType", sets the content view from
 * [createContentView], makes the page's WebView run the page's scripts, hands links the app opens
 * itself to its screens, and answers the page's base calls of the JS bridge "kid17"
 * ([JSToAndroidInterface]). The album share of a page goes through [getWebPresenter].
 */
abstract class AbstractWebActivity : BaseActivity(), WebContract.View {

    /** The page the screen opened with. */
    var url: String? = null
    var termId: String? = null
    var accessType: EnterType? = null
    var albumBundleExitType: ExitType? = null
    /** The page part the page last sent the app to edit; the page reloads it on return. */
    var pageId: String? = null

    // Both forms are called: webView/url/termId and getWebView()/getUrl()/getTermId()
    val webView: WebView?
        @JvmName("webViewOf") get() = getWebView()

    @JvmName("urlOf")
    fun getUrl() = url

    @JvmName("termIdOf")
    fun getTermId() = termId

    private val presenter by lazy { WebPresenter(WebModel).also { it.attachView(this) } }

    fun getWebPresenter(): WebPresenter = presenter

    abstract fun createContentView(): View?

    abstract fun getWebView(): WebView?

    /** Runs once the content view is set and the WebView is ready. */
    abstract fun onViewCreated()

    abstract fun getProgressBar(): ProgressBar?

    abstract fun onPageTitleLoaded(title: String?)

    /** The page moved to another address (the toolbar of WebActivity follows it). */
    open fun onWebUrlChanged(url: String) {}

    /** Height in dp of what covers the top of the page, sent to the page with the user's data. */
    open fun getWebNavBarHeight(): Int = 0

    /**
     * Whether the app opens the link itself: its own scheme (kid17://guardian/...), the shop and
     * other non-web links go to the screen resolveRoute names; web pages load in place (false).
     */
    open fun shouldInterceptRequest(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        if (uri.scheme?.startsWith("http") == true && uri.host?.endsWith("youzan.com") != true) return false
        resolveRoute(this, url, EnterType.H5)?.let { startActivity(it) }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra("url")
        termId = intent.getStringExtra("termId")
        accessType = intent.getSerializableExtra("accessType") as? EnterType
        createContentView()?.let { setContentView(it) }
        initWebView()
        onViewCreated()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webView = getWebView() ?: return
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            defaultTextEncodingName = "utf-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                shouldInterceptRequest(request.url.toString())

            override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                onWebUrlChanged(url)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                getProgressBar()?.progress = newProgress
                getProgressBar()?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                onPageTitleLoaded(title)
            }
        }
    }

    /** Whether this page is the electronic album bundle (its address is the ALBUM_COLLECTION_PACKAGE setting). */
    fun isAlbumBundlePath(): Boolean {
        val bundleUrl by Preference("ALBUM_COLLECTION_PACKAGE", "")
        return bundleUrl.isNotEmpty() && url?.startsWith(bundleUrl) == true
    }

    /** The screen is left for another one: the page's music stops. */
    fun leaveWebView() {
        disableBgm(false)
    }

    fun disableBgm(isAppToBackGround: Boolean) {
        callPage("kid17_disableBgm", mapOf("isAppToBackGround" to isAppToBackGround))
    }

    /** Tells the page how it was left, for its own visit record. */
    fun trackExitType(exitType: String) {
        callPage("kid17_trackExitType", mapOf("exitType" to exitType))
    }

    /** Content of the page part [pageId] was changed in the app: the page reloads it. */
    fun modifyContentBack() {
        callPage("kid17_modifyContentBack", mapOf("pageId" to pageId))
    }

    /** The WeChat share of the page succeeded. */
    fun shareSuccess() {
        callPage("kid17_shareSuccess", emptyMap<String, Any>())
    }

    private fun callPage(function: String, data: Map<String, Any?>) {
        getWebView()?.loadUrl("javascript:$function(${Gson().toJson(data)})")
    }

    /** Opens the customer-service chat, which needs the storage permission. */
    @AfterPermissionGranted(OPEN_MEIQIA_PERMISSIONS_CODE)
    fun tryOpenConversation() {
        if (MediaPermissionUtils.hasLegacyStorageAccess(this)) {
            albumBundleExitType = ExitType.ContactCustomerService
            IMUserManager.openMeiqiaConversation(this)
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.need_read_storage), OPEN_MEIQIA_PERMISSIONS_CODE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    override fun setShareWeChatResult(share: AlbumShareFragment?) {
        share?.let { shareToWeChat(this, it.title(), it.subtitle(), it.url()) }
    }

    override fun setPreBuyResult(result: PurchaseAlbumMutation.PurchaseAlbum?) {}

    override fun setPreBuyCollectionResult(result: PurchaseAlbumCollectionMutation.Data?, url: String) {}

    override fun setAlbum(data: AlbumQuery.Album?) {}

    override fun onCreateClazzShareFinished(result: Boolean) {}

    override fun showLoading() {}

    override fun dismissLoading() {}

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)
    }

    /** The page's calls that every web container answers. */
    open inner class JSToAndroidInterface {

        /** The page is ready: a page on the host of [url] gets the user, the child and a signed timestamp. */
        @JavascriptInterface
        fun kid17_webCreated(jsonData: String) {
            getWebView()?.post {
                if (getWebView()?.showsHostOf(url) != true) return@post
                getWebView()?.loadUrl(userAuthScript(termId, accessType?.type, getWebNavBarHeight().toString()))
            }
        }

        /** Opens the shop page "url" of the call. */
        @JavascriptInterface
        open fun kid17_jumpYouzan(jsonData: String) {
            val url = JsonToMapList.getMap(jsonData)?.get("url")?.toString() ?: return
            getWebView()?.post {
                YouZanActivity.start(this@AbstractWebActivity, url)
                albumBundleExitType = ExitType.Youzan
            }
        }

        /** The share sheet: the album goes to the class feed or to WeChat. */
        @JavascriptInterface
        fun kid17_share(jsonData: String) {
            getWebView()?.post {
                CustomDialogFragment.Builder.getInstance()
                    .setResId(R.layout.dialog_share_in_preview)
                    .setNoTitle(true)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationId(R.anim.dialog_enter_bottom)
                    .setWidthPercentage(1f)
                    .setOnRootViewReadyListener(WebShareRootViewListener(this@AbstractWebActivity))
                    .show(supportFragmentManager)
            }
        }
    }
}

/** The share sheet of a web page: class feed or WeChat, through the page's presenter. */
class WebShareRootViewListener(val activity: AbstractWebActivity) : CustomDialogFragment.OnRootViewReadyListener() {
    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        view.share_to_clazz.setClick {
            dialog.dismiss()
            activity.getWebPresenter().createClazzShare(activity.studentId, activity.childId, activity.termId)
        }
        view.share_to_we_chat.setClick {
            dialog.dismiss()
            activity.getWebPresenter().createWeChatShare(activity.childId, activity.termId, activity.studentId)
        }
        view.cancel.setClick { dialog.dismiss() }
    }
}

/** Shares a web page to a WeChat chat, with the app's icon as its picture. */
internal fun shareToWeChat(activity: BaseActivity, title: String?, content: String?, url: String?) {
    url ?: return
    val icon = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
    val share = WXSocialShare().apply { onCreate(activity) }
    share.shareWebPage(title ?: "", content ?: "", url, BitmapUtils.readByteArrayFromBitmap(icon), ShareTarget.CHAT)
    share.onDestroy(activity)
}

/** Whether the page shown is on the host of [url], the page its screen opened. */
internal fun WebView.showsHostOf(url: String?): Boolean {
    val pageHost = Uri.parse(this.url ?: return false).host ?: return false
    return pageHost == Uri.parse(url ?: return false).host
}

/** The page's kid17_sendUserAuth call: the signed-in user, the child and a signed timestamp. */
internal fun BaseActivity.userAuthScript(termId: String?, enterType: String?, navBarHeight: String?): String {
    val time = System.currentTimeMillis() / 1000
    val sha1Str = studentId + termId + time + "SIGN_SALT_PLACEHOLDER"
    val data = GrowthBookToWebData(
        UserManager.getUserToken(), userId, childId, studentId, clazzId, termId,
        "gapp", currentTermId, currentChildName, enterType, getVersionCode().toString(),
        "Android", kindergartenId, navBarHeight, sha1Str.getSha1Value(), "" + time, androidId
    )
    return "javascript:kid17_sendUserAuth(${Gson().toJson(data)})"
}
