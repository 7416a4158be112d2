/*
 * Shows one shared album feed, named by the "feedId" extra. It renders the feed's page in a
 * WebView with a JavaScript bridge, lists its comments in an auto-scrolling carousel and lets the
 * user send a new comment, with preset suggestions. onCreate registers with RxBus and the
 * presenter, then requests the feed. The presenter answers through the ShareContract.View
 * callbacks: setSharedFeed loads the page URL and the comments. The page calls back through the
 * "kid17" bridge, and the share sheet calls shareBook. The comment draft (CommentDraftState)
 * survives recreation via the saved-instance Bundle, and it gates the send button together with
 * the input text.
 */
package com.obviro.parent.ui.inviteshare

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.emoji.widget.EmojiAppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obviro.library.api.FeedQuery
import com.obviro.library.bean.Comment
import com.obviro.library.bean.UMengTrackEventId
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SpeedLinearLayoutManager
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.common.CommonFragmentActivity
import com.obviro.parent.common.SimpleTextWatcher
import com.obviro.parent.databinding.ActivityBookShareBinding
import com.obviro.parent.databinding.DialogShareInPreviewBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.growupbook.GrowUpBookFragment
import com.obviro.parent.ui.interactive.adapter.SimpleCommentDiffCallback
import com.obviro.parent.ui.interactive.widget.CommentDraftState
import com.obviro.parent.utils.applyImeInsets
import com.obviro.parent.ui.web.shareToWeChat
import com.obviro.parent.ui.web.showsHostOf
import com.obviro.parent.ui.web.userAuthScript
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.ConstraintHeightRecyclerView
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import com.umeng.analytics.MobclickAgent

class BookShareActivity : BaseActivity(),ShareContract.View {

    /**
     * Assigned first in onCreate; every view getter below reads through it, so touching a view
     * before inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityBookShareBinding
    private val bookShareSend: TextView get() = viewBinding.bookShareSend
    private val closeBookShare: SquareImageView get() = viewBinding.closeBookShare
    private val coverLayer: View get() = viewBinding.coverLayer
    private val shareBookView: WebView get() = viewBinding.shareBookView
    private val shareContentLayout: FrameLayout get() = viewBinding.shareContentLayout
    private val shareInput: EmojiAppCompatEditText get() = viewBinding.shareInput
    private val shareNotExit: TextView get() = viewBinding.shareNotExit
    private val sharedCommentList: ConstraintHeightRecyclerView get() = viewBinding.sharedCommentList
    private val titleBookShare: TextView get() = viewBinding.titleBookShare
    private val toSelectedComment: ConstraintHeightRecyclerView get() = viewBinding.toSelectedComment
    private val toolbarBookShare: Toolbar get() = viewBinding.toolbarBookShare

    /**
     * Null until setSharedFeed receives a non-null feed; while null, the send button and the
     * delete confirmation do nothing.
     */
    private var mFeed: FeedQuery.Feed? = null
    private var mComments = arrayListOf<Comment>()
    private val mPresenter by lazy {
        SharePresenter(ShareModel())
    }
    private lateinit var mSpeedLayoutManager: SpeedLinearLayoutManager
    /**
     * The current carousel step, which reposts itself every second; onDestroy removes it from the
     * shared handler.
     */
    private var mRunnable: Runnable? = null
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Updated only by the IME-insets callback; together with an empty input it decides whether the
     * suggestion list is visible.
     */
    private var isInputMethodShow = false
    private var mCommentAdapter: SharedCommentAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityBookShareBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        RxBus.get().register(this)
        mPresenter.attachView(this)
        initWebView()
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A restored draft wins; otherwise a fresh draft is pointed at the intent's feedId, or ""
        // when the extra is missing.
        commentDraft = (savedInstanceState?.getSerializable("commentDraft") as? CommentDraftState)
                ?: CommentDraftState().also { draft ->
                    draft.select(intent.getStringExtra("feedId") ?: "")
                }
        // Runs after the draft is chosen because its final renderSendState reads
        // commentDraft.isSending.
        initView()


        // setText fires the text watcher registered in initView, which calls commentDraft.edit
        // with the same text and refreshes the send button.
        shareInput.setText(commentDraft.draft.text)
        // The suggestion list shows only while the keyboard is open and the input is empty; for
        // example, typing one character hides it.
        viewBinding.root.applyImeInsets {
            isInputMethodShow = it
            toSelectedComment.visibility = if (isInputMethodShow && shareInput.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // The result arrives asynchronously in setSharedFeed, or there as null when the share no
        // longer exists.
        mPresenter.requestSharedFeed(intent.getStringExtra("feedId") ?: "", childId)


    }


    private fun initView() {

        setSupportActionBar(toolbarBookShare)
        supportActionBar?.title = ""
        // Choosing a suggestion replaces the input text and puts the cursor at its end, so the
        // text watcher also sees non-empty text and keeps the list hidden.
        val toSelectedCommentAdapter = ForShareCommentAdapter(this, resources.getStringArray(com.obviro.parent.R.array.comment_list_to_share)) {
            shareInput?.let { editText ->
                editText.setText(it)
                editText.setSelection(it.length)
                toSelectedComment?.visibility = View.GONE
            }

        }
        toSelectedComment?.adapter = toSelectedCommentAdapter
        toSelectedComment?.layoutManager = LinearLayoutManager(this)
        // Kept in a field because startCarouse reads findFirstVisibleItemPosition from this same
        // manager.
        mSpeedLayoutManager = SpeedLinearLayoutManager(this).also { it.setSpeedRatio(0.2) }
        sharedCommentList?.layoutManager = mSpeedLayoutManager
        mCommentAdapter = SharedCommentAdapter(this)
        sharedCommentList?.adapter = mCommentAdapter
        closeBookShare?.setClick {
            onBackPressed()
        }
        // Returning false lets the touch continue to views below after the keyboard and
        // suggestions are dismissed.
        coverLayer?.setOnTouchListener { _, _ ->
            toSelectedComment?.visibility = View.GONE
            shareInput?.let { editText -> inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0) }
            false
        }
        shareInput?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                commentDraft.edit(s?.toString() ?: "")
                renderSendState()
                if (isInputMethodShow && shareInput?.text?.isEmpty() == true) {
                    toSelectedComment?.visibility = View.VISIBLE
                } else {
                    toSelectedComment?.visibility = View.GONE
                }
            }
        })
        // Shows suggestions on touch even before the insets callback reports the keyboard;
        // returning false lets the EditText still take focus.
        shareInput?.setOnTouchListener { _, _ ->
            if (shareInput?.text?.isEmpty() == true) {
                toSelectedComment?.visibility = View.VISIBLE
            }
            return@setOnTouchListener false
        }

        // Sends only once the feed is loaded and beginSubmission yields a submission. Calling
        // renderSendState straight away disables the button while isSending, so a double tap
        // cannot send twice. The target feed id comes from the draft, not from mFeed.
        bookShareSend.setOnClickListener {
            mFeed ?: return@setOnClickListener
            val submission = commentDraft.beginSubmission() ?: return@setOnClickListener
            renderSendState()
            mPresenter.sendComment(submission.text, childId, submission.target.feedId)
            MobclickAgent.onEvent(this, UMengTrackEventId.SendBarrage.type)
        }
        renderSendState()
    }

    /**
     * For example, text "  " is blank, so the button is disabled and drawn at alpha 0.5; it is
     * also disabled for any text while a send is in flight.
     */
    private fun renderSendState() {
        bookShareSend.isEnabled = !commentDraft.isSending && !shareInput.text.isNullOrBlank()
        bookShareSend.alpha = if (bookShareSend.isEnabled) 1f else 0.5f
    }


    /**
     * Read back in onCreate under the same "commentDraft" key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("commentDraft", commentDraft)
        super.onSaveInstanceState(outState)
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings = shareBookView.settings
        webSettings.javaScriptEnabled = true//支持js
        // 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        // 支持缩放
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = false
        // 允许文件访问
        webSettings.setAllowFileAccess(true)
        // 设置编码格式
        webSettings.defaultTextEncodingName = "utf-8"
        // 启用本地DOM storage
        webSettings.domStorageEnabled = true
        // Lets an HTTPS page load some HTTP subresources under WebView's compatibility rules.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        shareBookView?.webViewClient = BookShareWebViewClient()

        shareBookView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // hasPageLoadFinished makes only the first 100% report schedule anything; the
                // comment list is revealed 500 ms later.
                if (newProgress == 100 && !hasPageLoadFinished) {
                    val handler = Handler()
                    handler.postDelayed({sharedCommentList?.visibility = View.VISIBLE }, 500)
                    hasPageLoadFinished = true
                }
            }

            // When the WebView supplies no poster, the launcher icon is decoded and used for
            // videos.
            override fun getDefaultVideoPoster(): Bitmap? {
                return if (super.getDefaultVideoPoster() == null) {
                    BitmapFactory.decodeResource(resources, com.obviro.parent.R.mipmap.ic_launcher)
                } else super.getDefaultVideoPoster()
            }

        }
        // Exposes the inner interface below to page scripts as the global object "kid17".
        shareBookView?.addJavascriptInterface(JSToAndroidInterface(), "kid17")
        // Passing true clears the disk cache as well as the memory cache.
        shareBookView?.clearCache(true)
    }


    @SuppressLint("JavascriptInterface")
    inner class JSToAndroidInterface {

        @JavascriptInterface
        fun kid17_webCreated(jsonData: String) {
            shareBookView?.post {
                val share = (mFeed?.metadata() as? FeedQuery.AsAlbumShareFeed)?.fragments()?.albumShareFeedFragment()
                if (!shareBookView.showsHostOf(share?.shareConfig()?.value()?.fragments()?.albumShareConfigFragment()?.href())) return@post
                shareBookView?.loadUrl(userAuthScript(intent.getStringExtra("termId"), null, null))
            }
        }

        @JavascriptInterface
        fun kid17_share(jsonData: String) {
            //弹出分享框
            shareBookView?.post {
                CustomDialogFragment.Builder.getInstance()
                        .setCancelEnableOnTouchOutside(false)   //点击Dialog外部不消失
                        .setResId(com.obviro.parent.R.layout.dialog_share_in_preview)
                        //不显示标题
                        .setNoTitle(true)
                        //Dialog出现动画
                        .setAnimationId(com.obviro.parent.R.anim.dialog_enter_scale)
                        .setCancelable(false)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimationId(com.obviro.parent.R.anim.dialog_enter_bottom)
                        .setWidthPercentage(1f)
                        .setOnRootViewReadyListener(ShareRootViewReadyListener(this@BookShareActivity))
                        .show(this@BookShareActivity.supportFragmentManager)
            }

        }

        @JavascriptInterface
        fun kid17_mineBook(jsonData: String) {
            shareBookView?.post {
                CommonFragmentActivity.start(this@BookShareActivity, "GrowthBookTab", null,
                        GrowUpBookFragment.prepareArgument(true))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.obviro.parent.R.menu.menu_book_share, menu)
        // The "menu" item starts hidden; setSharedFeed shows it only when the current user created
        // the share.
        menu?.findItem(com.obviro.parent.R.id.menu)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            com.obviro.parent.R.id.delete_share -> {
                // Declared before the builder so the click lambdas can dismiss the dialog they
                // belong to.
                var dialog: CommonDialog? = null
                dialog = CommonDialog.Builder(this)
                        .style(com.obviro.parent.R.style.CommonDialog)
                        .width((IApplication.instance.resources.displayMetrics.widthPixels * 0.7).toInt())
                        .content(getString(com.obviro.parent.R.string.delete_share_tip))
                        .addViewClick(com.obviro.parent.R.id.dialog_cancel) {
                            dialog?.dismiss()
                        }
                        .addViewClick(com.obviro.parent.R.id.dialog_ok) {
                            // Deletion runs only if a feed is loaded; the outcome comes back in
                            // onDeleteShareFinished.
                            mFeed?.let {
                                mPresenter.deleteShare(it.id())
                            }
                            dialog?.dismiss()
                        }.build()
                dialog?.show()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * A null feed means the share was deleted: only the not-exist view is shown, and mFeed stays
     * unchanged.
     */
    override fun setSharedFeed(feed: FeedQuery.Feed?) {
        //如果为空，说明该分享被删除，只需要显示被删除的图片，然后隐藏其他视图就可以了
        if (feed == null) {
            shareNotExit?.visibility = View.VISIBLE
            shareContentLayout?.visibility = View.GONE
            return
        }

        mFeed = feed
        shareContentLayout?.visibility = View.VISIBLE
        val metadata = feed.metadata() as FeedQuery.AsAlbumShareFeed

        //判断是否是自己创建的分享
        val creatorId = metadata.fragments().albumShareFeedFragment()?.creator()?.id()
        // Non-creators get 56 dp of right padding on the title, and for them the "menu" item stays
        // hidden.
        val isMine = creatorId == userId
        if (!isMine) {
            //如果不是自己的就添加右边的padding
            titleBookShare?.setPadding(0, 0, DensityUtil.dip2px(56f), 0)
        }
        toolbarBookShare?.menu?.findItem(com.obviro.parent.R.id.menu)?.isVisible = isMine
        titleBookShare?.text = getString(com.obviro.parent.R.string.book_share_child, metadata.fragments().albumShareFeedFragment()?.child()?.name())
        metadata.fragments().albumShareFeedFragment()?.shareConfig()?.value()?.fragments()?.albumShareConfigFragment()?.href()?.let {
            shareBookView?.loadUrl(it)
        }


        // Keeps only comments whose targetName is null or empty; for example, a comment with
        // targetName "Amy" is skipped.
        val myComments = arrayListOf<Comment>()
        for (commentItem in feed.commentList()) {
            if (commentItem.targetName()?.isNotEmpty() == true) continue
            myComments.add(Comment(id = commentItem.id(), content = commentItem.content(), creatorId = commentItem.creatorId(), creatorAvatar = commentItem.creatorAvatar(),
                    creatorName = commentItem.creatorName(), createAt = commentItem.createdAt(), targetName = commentItem.targetName(), null, false))
        }
        mComments = myComments
        // The diff runs from the adapter's current items to the new list. The carousel starts 500
        // ms later and is skipped if the activity was destroyed in the meantime.
        mCommentAdapter?.let { adapter ->
            val oldList = adapter.currentItems
            adapter.setItems(myComments, SimpleCommentDiffCallback(oldList, mComments))
            mHandler.postDelayed({ if (!isDestroyed) startCarouse(mSpeedLayoutManager, sharedCommentList) }, 500)
        }
    }

    /**
     * A non-empty id is broadcast as DeleteClazzFeeds so other screens can drop the feed, then the
     * screen closes; a null or empty id shows a failure toast.
     */
    override fun onDeleteShareFinished(deletedFeedId: String?) {
        if (deletedFeedId?.isNotEmpty() == true) {
            RxBus.get().post(CommonEvent(CommonEvent.DeleteClazzFeeds, deletedFeedId))
            onBackPressed()
        } else {
            ToastUtils.toast("删除失败")
        }
    }

    /**
     * Each second scrolls to one row past the first visible row; for example, with row 3 first
     * visible it scrolls to 4. The runnable reposts itself through mRunnable, so it keeps running
     * until onDestroy removes it.
     */
    private fun startCarouse(mSpeedLayoutManager: LinearLayoutManager,
                             rCommentListRecyclerView: RecyclerView) {
        mRunnable = Runnable {
            rCommentListRecyclerView.smoothScrollToPosition(mSpeedLayoutManager
                    .findFirstVisibleItemPosition() + 1)
            mRunnable?.let {
                mHandler.postDelayed(it, 1000)
            }
        }
        mHandler.postDelayed(mRunnable!!, 1000)

    }

    /**
     * finishSubmission decides whether the input panel closes. The input is rewritten only when it
     * differs from the draft, which avoids a needless watcher pass and cursor reset.
     */
    override fun onSendCommentFinished(success: Boolean) {
        val shouldCloseInputPanel = commentDraft.finishSubmission(success)
        if (shareInput.text.toString() != commentDraft.draft.text) {
            shareInput.setText(commentDraft.draft.text)
        }
        renderSendState()
        if (shouldCloseInputPanel) {
            toSelectedComment?.visibility = View.GONE
            inputMethodManager.hideSoftInputFromWindow(shareInput.windowToken, 0)
        }
        if (!success) {
            ToastUtils.toast(getString(com.obviro.parent.R.string.request_fail_and_try_again))
        }
    }


    /**
     * Set by the first 100% progress report in initWebView and never reset.
     */
    private var hasPageLoadFinished = false
    /**
     * The loading hooks and the class-share result are intentionally no-ops on this screen.
     */
    override fun dismissLoading() {
    }

    override fun showLoading() {
    }

    override fun onCreateClazzShareFinished(result: Boolean) {
    }

    /** The share sheet's choice: the book to the class feed, or its page to a WeChat chat. */
    internal fun shareBook(toClazz: Boolean) {
        val share = (mFeed?.metadata() as? FeedQuery.AsAlbumShareFeed)?.fragments()?.albumShareFeedFragment()
        if (toClazz) {
            mPresenter.createClazzShare(studentId, childId)
        } else {
            shareToWeChat(this, titleBookShare.text.toString(), share?.content(),
                    share?.shareConfig()?.value()?.fragments()?.albumShareConfigFragment()?.href())
        }
    }

    /**
     * Builds JSON such as {"isAppToBackGround":true} and calls the page's kid17_disableBgm
     * function through a javascript: URL.
     */
    private fun disableBgm(isAppToBackGround: Boolean) {
        val params = HashMap<String, Any>()
        params["isAppToBackGround"] = isAppToBackGround
        val j = Gson().toJson(params)
        shareBookView?.loadUrl("javascript:kid17_disableBgm($j)")
    }

    /**
     * The page is told with false before the activity finishes.
     */
    override fun onBackPressed() {
        disableBgm(false)
        super.onBackPressed()
    }


    /**
     * Delivered on the main thread because onCreate registered this activity with RxBus; it reacts
     * only to AppToBackGround.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.AppToBackGround -> disableBgm(true)
        }
    }

    /**
     * Only this activity's carousel runnable is removed from the shared handler. The 500 ms
     * carousel start posted in setSharedFeed guards itself with isDestroyed instead.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
        mRunnable?.let { mHandler.removeCallbacks(it) }
        RxBus.get().unRegister(this)
    }

    /**
     * Replaced in onCreate by the restored or freshly selected draft; all draft reads and writes
     * go through this field.
     */
    private var commentDraft = CommentDraftState()

    companion object {

        // One Handler shared by all instances, bound to the looper of the thread that first
        // initializes this class.
        private val mHandler = Handler()

        // Sets only the "feedId" extra; a context of null starts nothing.
        fun start(context: Context?,feedId:String) {
            val intent = Intent(context, BookShareActivity::class.java)
            intent.putExtra("feedId", feedId)
            context?.startActivity(intent)
        }


    }
}

/** A WebViewClient for the shared book's page: its links open in place. */
class BookShareWebViewClient : WebViewClient()

/** The share sheet of a shared book (dialog_share_in_preview): class feed, WeChat or cancel. */
class ShareRootViewReadyListener(val activity: BookShareActivity) : CustomDialogFragment.OnRootViewReadyListener() {
    /**
     * Each share button dismisses the sheet before calling back into the activity; cancel only
     * dismisses.
     */
    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        view.share_to_clazz.setClick {
            dialog.dismiss()
            activity.shareBook(true)
        }
        view.share_to_we_chat.setClick {
            dialog.dismiss()
            activity.shareBook(false)
        }
        view.cancel.setClick { dialog.dismiss() }
    }
}

/**
 * Each access binds the view again, so the receiver must be the root of the share-in-preview
 * dialog layout.
 */
private val View.cancel: ImageView get() = DialogShareInPreviewBinding.bind(this).cancel
private val View.share_to_clazz: LinearLayout get() = DialogShareInPreviewBinding.bind(this).shareToClazz
private val View.share_to_we_chat: LinearLayout get() = DialogShareInPreviewBinding.bind(this).shareToWeChat
private val View.tv_share_tips: TextView get() = DialogShareInPreviewBinding.bind(this).tvShareTips
