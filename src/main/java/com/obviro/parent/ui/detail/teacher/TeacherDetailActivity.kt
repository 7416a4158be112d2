/*
 * Shows one teacher activity feed for the current student. It fills a header, keyword-linked text,
 * an optional style page, the teacher's photos and videos with ordering and an updates banner,
 * optional AI-matched student photos, and likes and comments with a reply and delete input bar.
 * onCreate restores the media ordering session, picks a pending intro guide, wires listeners and
 * asks the presenter for the feed. Presenter callbacks then fill the views, and like, comment and
 * collection changes are applied locally and broadcast over RxBus. Each callback and event is
 * checked against teacherContext() and feedId, so replies meant for another student, kindergarten
 * or user are dropped. After a normal load the page may show one of several first-run guides, in a
 * fixed priority.
 */
package com.obviro.parent.ui.detail.teacher

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.google.gson.Gson
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.base.ListResult
import com.obviro.library.bean.ActivitiesKeywordsPvTrack
import com.obviro.library.bean.Comment
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.Like
import com.obviro.library.bean.Media
import com.obviro.library.bean.TrackType
import com.obviro.library.business.UserConfig
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.FeedCommentChange
import com.obviro.parent.bean.FeedInteractionUpdates
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.TeacherFeedDetail
import com.obviro.parent.bean.TeacherFeedInteractions
import com.obviro.parent.bean.TeacherFeedRead
import com.obviro.parent.bean.teacherMediaKey
import com.obviro.parent.bean.withLikeState
import com.obviro.parent.bean.withLocalLike
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityTeacherDetailBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.chat.contactinfo.ContactInfoActivity
import com.obviro.parent.ui.chat.contactinfo.ContactType
import com.obviro.parent.ui.detail.teacher.collected.CollectedVideoImageActivity
import com.obviro.parent.ui.detail.teacher.preview.ActionBookActivity
import com.obviro.parent.ui.interactive.InterActiveHelper
import com.obviro.parent.ui.interactive.widget.CommentClickListener
import com.obviro.parent.ui.interactive.widget.InputEventListener
import com.obviro.parent.ui.mine.AiSettingActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.applyImeInsets
import com.obviro.parent.utils.isFibNumber
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toTimeString
import com.obviro.parent.widgets.VerticalImageSpan
import com.obviro.parent.widgets.dialogs.OpenNoticeDialog

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * The activity implements the presenter's view contract, the input bar's InputEventListener and
 * the comment list's CommentClickListener, so the presenter, the input layout and the comment
 * layout all call back into the methods below.
 */
class TeacherDetailActivity : BaseActivity(), TeacherDetailContract.View, InputEventListener,
    CommentClickListener {

    /**
     * Created on first access through PresenterFactory(); onCreate attaches this view to it before
     * any request, and onDestroy detaches it.
     */
    val presenter: TeacherDetailPresenter by lazy { PresenterFactory() }
    /**
     * Read from the "feedId" intent extra in onCreate, with an empty string as fallback, before
     * any method that uses it runs.
     */
    lateinit var feedId: String
    /**
     * Set from each loaded feed; the avatar click opens the contact page only once this is
     * non-null.
     */
    private var teacherId: String? = null
    /**
     * Intro guide still pending for this page, chosen once in onCreate;
     * showTeacherDetailIntroGuideIfNeeded sets it back to null when it shows the guide, so the
     * stub is inflated at most once.
     */
    private var teacherDetailIntroGuideType: TeacherDetailIntroGuideType? = null
    /**
     * True while the intro or chat overlay is on screen; prepareGrowthBookGuide returns early
     * while it is set.
     */
    private var teacherDetailIntroGuideShowing = false
    lateinit var viewBinding: ActivityTeacherDetailBinding
    /**
     * These getters read viewBinding on each access, so they only work after onCreate has assigned
     * it.
     */
    private val pageLayout get() = viewBinding.root
    private val contentMainTeacherDetail get() = viewBinding.contentMainTeacherDetail
    private val stubNoPermission get() = viewBinding.stubNoPermission
    private val stub get() = viewBinding.stub
    private val teacherDetailIntroGuideStub get() = viewBinding.teacherDetailIntroGuideStub
    val content_teacher_detail get() = viewBinding.contentTeacherDetail
    private val teacherDetailLoading get() = viewBinding.teacherDetailLoading
    private val teacherDetailNotExit get() = viewBinding.teacherDetailNotExit
    private val detailTeacherAvatar get() = viewBinding.detailTeacherAvatar
    private val detailTeacherName get() = viewBinding.detailTeacherName
    private val detailTeacherDate get() = viewBinding.detailTeacherDate
    private val detailTeacherContent get() = viewBinding.detailTeacherContent
    private val flCardEntrance get() = viewBinding.flCardEntrance
    private val tvAllPhotosTips get() = viewBinding.tvAllPhotosTips
    private val tvAiAction get() = viewBinding.tvAiAction
    private val tvRecognitionStudentCount get() = viewBinding.tvRecognitionStudentCount
    private val detailAiImages get() = viewBinding.detailAiImages
    private val tvCollectedCount get() = viewBinding.tvCollectedCount
    private val detailTeacherImages get() = viewBinding.detailTeacherImages
    private val detailTeacherTitle get() = viewBinding.detailTeacherTitle
    private val detailCommentLayout get() = viewBinding.detailCommentLayout
    private val finishTeacherDetail get() = viewBinding.finishTeacherDetail
    private val ivGrowthBook get() = viewBinding.ivGrowthBook
    private val ivSetting get() = viewBinding.ivSetting
    private val ivTeacherActivityTips get() = viewBinding.ivTeacherActivityTips
    private val detailTeacherInputLayout get() = viewBinding.detailTeacherInputLayout
    private val openCollectedImagePageGuide get() = viewBinding.openCollectedImagePageGuide
    private val detailStylePage get() = viewBinding.detailStylePage.root
    private val styleContent get() = viewBinding.detailStylePage.styleContent
    private val styleImg get() = viewBinding.detailStylePage.styleImg

    /**
     * True from the moment prepareGrowthBookGuide passes its first-attempt checks until the guide
     * is shown or given up; it blocks a second preparation, and showGrowthBookGuide refuses to
     * show once it is false.
     */
    private var growthBookGuidePreparing = false
    /**
     * Kept so back presses and the legacy hint can tell whether the growth book guide is on
     * screen.
     */
    private var growthBookGuideController: Controller? = null
    /**
     * Links local state and the bus: it holds applyInteractions and applyCommentChange as appliers
     * and a sender that posts TeacherFeedInteractionsUpdated, and onMessageEvent hands received
     * events of that kind back to receive.
     */
    private val interactionUpdates = FeedInteractionUpdates(
        ::applyInteractions,
        applyCommentChange = ::applyCommentChange,
        send = { RxBus.get().post(CommonEvent(CommonEvent.TeacherFeedInteractionsUpdated, it)) },
    )
    /**
     * Ids of comments written by the current user, replaced from myCommentIds on each full
     * interactions update; a click or long click on one of these offers deletion instead of a
     * reply.
     */
    private val ownCommentIds = linkedSetOf<String>()

    /**
     * Y of the last ACTION_DOWN on the scroll view, compared on ACTION_MOVE to detect a downward
     * drag.
     */
    private var startTouchY = 0f
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Mirrors the last onKeyboardStateChanged value; the drag-to-hide touch handler only acts
     * while it is true.
     */
    private var isInputMethodShown = false
    /**
     * Comment row the keyboard was opened for; onKeyboardStateChanged scrolls it above the input
     * bar and clears it when the keyboard hides.
     */
    private var lastClickCommentView: View? = null
    private var imageAdapter: TeacherPhotoAdapter? = null
    private var aiImageAdapter: TeacherPhotoAdapter? = null
    private var staggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    private var aiStaggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Set by onTeacherInteractionLoading while a like, comment or delete request runs; those
     * actions are ignored meanwhile.
     */
    private var isWaiting: Boolean = false
    /**
     * Media in the order currently shown in the main grid, as built by renderOrderedMedia; grid
     * positions and adapter indexes index into this list.
     */
    private var medias = arrayListOf<Media>()
    /**
     * Media list exactly as received in the last feed; every reorder starts from it rather than
     * from medias.
     */
    private var sourceMedias: List<Media> = emptyList()
    /**
     * Ordering, updated-media keys and banner state; it is replaced when the feed context changes
     * and written in onSaveInstanceState.
     */
    private var mediaSession = TeacherMediaSession()
    /**
     * Context the current mediaSession belongs to; setTeacherFeed starts a fresh session when it
     * differs from teacherContext().
     */
    private var mediaSessionContext: TeacherFeedContext? = null
    /**
     * Last feed and context pair announced as read, so reloading the same feed does not post
     * TeacherFeedRead again.
     */
    private var publishedRead: TeacherFeedRead? = null
    /**
     * Back-press counter kept through the Preference delegate under "exit_teacher", so it survives
     * across pages; it only grows while notifications are off.
     */
    private var mBackNumber by Preference("exit_teacher", 0)
    private var mCommentList = arrayListOf<Comment>()
    private var mLikedList = arrayListOf<Like>()
    /**
     * True only while the AI image section is shown; prepareGrowthBookGuide then prefers the first
     * AI photo as its highlight target.
     */
    private var showAiImage = false
    /**
     * Latest applied likes and comments; its context is compared with teacherContext() to decide
     * whether user actions are allowed.
     */
    private var interactionState: TeacherFeedInteractions? = null
    /**
     * Error views are inflated from their stubs on first need and reused afterwards.
     */
    private var defaultNoInternet: View? = null
    private var defaultNoPermission: View? = null

    /**
     * Order matters: restoreMediaSession runs after feedId is read because it rejects state saved
     * for another feed, and initLikeAndComment runs before refreshData because it creates
     * inputMethodManager and sets the input target.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTeacherDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        presenter.attachView(this)
        RxBus.get().register(this)
        feedId = intent.getStringExtra("feedId") ?: ""
        restoreMediaSession(savedInstanceState)
        // A guide type is chosen only for a non-blank user who has not seen a detail guide today
        // and has already clicked through the growth book guide; INTRO comes before CHAT, and once
        // both were shown none is pending.
        teacherDetailIntroGuideType = if (
            userId.isNotBlank() &&
            !UserConfig.getHadShowTeacherDetailGuideToday(userId) &&
            UserConfig.getHadClickGrowthBookGuide(userId)
        ) {
            when {
                !UserConfig.getHadShowTeacherDetailIntroGuide(userId) ->
                    TeacherDetailIntroGuideType.INTRO
                !UserConfig.getHadShowTeacherDetailChatGuide(userId) ->
                    TeacherDetailIntroGuideType.CHAT
                else -> null
            }
        } else null
        initView()
        initListener()
        initLikeAndComment()
        refreshData()
    }

    /**
     * Fallback hint on the growth book button: hidden while the growth book guide shows, otherwise
     * visible until the "isDisplayedOpenCollectImagePageGuide" preference turns true, which a tap
     * on the button does.
     */
    private fun showLegacyGuideIfNeeded() {
        if(growthBookGuideController?.isShowing == true){
            openCollectedImagePageGuide.visibility = View.GONE
            return
        }
        val isDisplayed by Preference("isDisplayedOpenCollectImagePageGuide", false)
        openCollectedImagePageGuide.visibility = if (isDisplayed) View.GONE else View.VISIBLE
    }

    /**
     * Runs after each normal load and drives the growth book guide. Attempt 0 checks, in order: a
     * preparation, guide or intro overlay already active; a blank user or a guide already shown
     * today, both falling back to the legacy hint; a pending intro guide, shown instead; a growth
     * book guide already clicked, which also falls back. Only then is preparation claimed. Later
     * attempts skip these checks and only search for the target again.
     */
    private fun prepareGrowthBookGuide(attempt: Int = 0) {
        if (isFinishing || isDestroyed) {
            growthBookGuidePreparing = false
            return
        }
        if (attempt == 0) {
            if (growthBookGuidePreparing || growthBookGuideController?.isShowing == true || teacherDetailIntroGuideShowing) return
            if (userId.isBlank()) {
                showLegacyGuideIfNeeded()
                return
            } else if (UserConfig.getHadShowTeacherDetailGuideToday(userId)) {
                showLegacyGuideIfNeeded()
                return
            } else if (showTeacherDetailIntroGuideIfNeeded()) {
                return
            } else if (UserConfig.getHadClickGrowthBookGuide(userId)) {
                showLegacyGuideIfNeeded()
                return
            }
            growthBookGuidePreparing = true
            openCollectedImagePageGuide.visibility = View.GONE
        }

        // The target is the first AI photo when the AI section is shown and has items, else the
        // first teacher photo; with neither list filled it is null.
        val target =
            (if (showAiImage) aiImageAdapter?.getCurrentItems()?.takeIf { it.isNotEmpty() }
                ?.let { detailAiImages } else null)
                ?: imageAdapter?.getCurrentItems()?.takeIf { it.isNotEmpty() }
                    ?.let { detailTeacherImages }

        // Only the action area of item 0 is highlighted; findViewByPosition returns null until
        // that row is laid out, which leads to a retry.
        val targetView = target?.layoutManager?.findViewByPosition(0)
            ?.findViewById<View>(R.id.teacher_detail_action_layout)

        // Without a laid-out target it retries, posting on the scroll view when there is no list
        // at all.
        if (targetView == null) {
            retryGrowthBookGuide(target ?: content_teacher_detail, attempt)
            return
        }
        // A partly clipped target is scrolled into view first, and the next attempt checks it
        // again once scrolling stops.
        if (isViewFullyVisible(targetView)) {
            showGrowthBookGuide(targetView)
        } else {
            scrollToGrowthBookGuideTarget(targetView)
            waitForGrowthBookGuideScrollIdle(attempt)
        }
    }

    /**
     * Schedules attempt + 1 after the delay, 100 ms by default. Attempts 0 to 7 retry and attempt
     * 8 gives up, so with the default delay the target is searched for about 800 ms before the
     * legacy hint is shown instead.
     */
    private fun retryGrowthBookGuide(target: View, attempt: Int, delay: Long = GROWTH_BOOK_GUIDE_FIND_TARGET_RETRY_DELAY) {
        if (attempt >= GROWTH_BOOK_GUIDE_FIND_TARGET_RETRY_COUNT) {
            growthBookGuidePreparing = false
            showLegacyGuideIfNeeded()
            return
        }
        target.postDelayed({ prepareGrowthBookGuide(attempt + 1) }, delay)
    }

    /**
     * Returns false when no type is pending. Otherwise it inflates the overlay and blurs
     * contentMainTeacherDetail behind it with radius 24 and live updates. It records the guide as
     * shown today, and per type, at once, then returns true so prepareGrowthBookGuide stops.
     * Because the pending type is then null, a later call returns false before it reaches the stub
     * inflation.
     */
    private fun showTeacherDetailIntroGuideIfNeeded(): Boolean {
        val type = teacherDetailIntroGuideType ?: return false
        val guide = teacherDetailIntroGuideStub.inflate()
        if (type == TeacherDetailIntroGuideType.CHAT) {
            bindTeacherDetailChatGuide(guide)
        }
        val blurView = guide.findViewById<BlurView>(R.id.teacher_detail_intro_blur).apply {
            clipToOutline = true
            setupWith(contentMainTeacherDetail)
                .setFrameClearDrawable(window.decorView.background)
                .setBlurAlgorithm(RenderScriptBlur(this@TeacherDetailActivity))
                .setBlurRadius(24f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(false)
        }
        teacherDetailIntroGuideType = null
        teacherDetailIntroGuideShowing = true
        UserConfig.setHadShowTeacherDetailGuideToday(userId)
        if (type == TeacherDetailIntroGuideType.INTRO) {
            UserConfig.setHadShowTeacherDetailIntroGuide(userId)
        } else {
            UserConfig.setHadShowTeacherDetailChatGuide(userId)
        }
        openCollectedImagePageGuide.visibility = View.GONE
        val close = guide.findViewById<View>(R.id.teacher_detail_intro_guide_close)
        // Closing disables the button so a second tap cannot start another flight. It flies the
        // tips icon from the close button to the tips entry, turns the blur off and hides the
        // overlay.
        close.setOnClickListener {
            close.setClickable(false)
            startTipsEntryAnimation(close)
            blurView.setBlurEnabled(false)
            teacherDetailIntroGuideShowing = false
            guide.visibility = View.GONE
        }
        // The action button hides the overlay and opens the tips page for its variant: 1 for
        // INTRO, 2 for CHAT.
        guide.findViewById<View>(R.id.teacher_detail_intro_guide_action).setOnClickListener {
            blurView.setBlurEnabled(false)
            teacherDetailIntroGuideShowing = false
            guide.visibility = View.GONE
            if (type == TeacherDetailIntroGuideType.INTRO) {
                openTipsUrl(1)
            } else {
                openTipsUrl(2)
            }
        }
        return true
    }

    /**
     * Maps 1, 2 and 3 to the Preference keys that hold tips page URLs and opens the stored URL in
     * WebActivity; any other value returns without opening anything.
     */
    private fun openTipsUrl(type: Int) {
        val key = when (type) {
            1 -> "TEACHER_ACTIVITY_POPUP_TIPS_1"
            2 -> "TEACHER_ACTIVITY_POPUP_TIPS_2"
            3 -> "TEACHER_ACTIVITY_TIPS"
            else -> return
        }
        val url by Preference(key, "")
        WebActivity.start(url, this)
    }

    /**
     * The chat variant reuses the intro layout and only swaps the title image, texts, pet image,
     * sizes and margins. Each cast needs these views' layoutParams to be
     * ConstraintLayout.LayoutParams, so they must stay direct children of a ConstraintLayout.
     */
    private fun bindTeacherDetailChatGuide(guide: View) {
        guide.findViewById<ImageView>(R.id.teacher_detail_intro_guide_title).apply {
            setImageResource(R.drawable.guide_teacher_detail_chat_title)
            contentDescription = getString(R.string.teacher_detail_chat_guide_title)
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = DensityUtil.dip2px(205f)
                marginStart = DensityUtil.dip2px(16f)
                topMargin = DensityUtil.dip2px(16f)
            }
        }
        guide.findViewById<TextView>(R.id.teacher_detail_intro_guide_content).apply {
            setText(R.string.teacher_detail_chat_guide_content)
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = DensityUtil.dip2px(32f)
                topMargin = DensityUtil.dip2px(96f)
            }
        }
        guide.findViewById<ImageView>(R.id.iv_pet).apply {
            setImageResource(R.drawable.guide_teacher_detail_chat_dino)
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = DensityUtil.dip2px(110f)
                height = DensityUtil.dip2px(110f)
                marginEnd = DensityUtil.dip2px(8f)
                topMargin = DensityUtil.dip2px(136f)
            }
        }
        guide.findViewById<View>(R.id.teacher_detail_intro_guide_close).apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = DensityUtil.dip2px(22f)
                topMargin = DensityUtil.dip2px(21f)
            }
        }
        guide.findViewById<View>(R.id.teacher_detail_intro_guide_action).apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = DensityUtil.dip2px(219f)
                topMargin = DensityUtil.dip2px(240f)
            }
        }
        guide.findViewById<TextView>(R.id.teacher_detail_intro_guide_action_text).setText(R.string.teacher_detail_chat_guide_action)
    }

    /**
     * Waits for a smooth scroll to end. Each scroll change pushes the timeout back by 100 ms, so
     * the runnable fires only after 100 ms without movement, or 100 ms after the start if nothing
     * scrolls. It then removes the listener and retries at once. This replaces any other scroll
     * change listener on content_teacher_detail.
     */
    private fun waitForGrowthBookGuideScrollIdle(attempt: Int) {
        val timeoutRunnable = Runnable {
            content_teacher_detail.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
            retryGrowthBookGuide(content_teacher_detail, attempt, 0L)
        }
        content_teacher_detail.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            content_teacher_detail.removeCallbacks(timeoutRunnable)
            content_teacher_detail.postDelayed(
                timeoutRunnable,
                GROWTH_BOOK_GUIDE_SCROLL_IDLE_DELAY
            )
        })
        content_teacher_detail.postDelayed(timeoutRunnable, GROWTH_BOOK_GUIDE_SCROLL_IDLE_DELAY)
    }

    /**
     * Computes the smallest scroll that brings the target inside the scroll view, plus a 12 dp
     * margin. Example, if dip2px(12f) gives 36: scroll view top 200 and height 1000 give a bottom
     * of 1200; a target at 1150 with height 100 ends at 1250, so it scrolls 1250 - 1200 + 36 = 86
     * px down. A target above the top gives a negative value and scrolls up; one already inside
     * gives 0.
     */
    private fun scrollToGrowthBookGuideTarget(target: View) {
        val scrollLocation = IntArray(2)
        val targetLocation = IntArray(2)
        content_teacher_detail.getLocationInWindow(scrollLocation)
        target.getLocationInWindow(targetLocation)
        val scrollTop = scrollLocation[1]
        val scrollBottom = scrollTop + content_teacher_detail.height
        val offset = DensityUtil.dip2px(12f)
        val scrollY = when {
            targetLocation[1] + target.height > scrollBottom -> {
                targetLocation[1] + target.height - scrollBottom + offset
            }

            targetLocation[1] < scrollTop -> {
                targetLocation[1] - scrollTop - offset
            }

            else -> 0
        }
        content_teacher_detail.smoothScrollBy(0, scrollY)
    }

    /**
     * getGlobalVisibleRect returns only the unclipped part, so matching the full width and height
     * means no edge is hidden by the scroll view or the screen.
     */
    private fun isViewFullyVisible(view: View): Boolean {
        val rect = Rect()
        return view.isShown && view.getGlobalVisibleRect(rect) &&
                rect.width() >= view.width && rect.height() >= view.height
    }

    /**
     * Checks the flag again because onDestroy or finishing may have cleared it while the target
     * was being found. The guide has two pages that a tap elsewhere does not close. On the first
     * page the action button moves to the second page. The second page's button records the click
     * and today's display, removes the guide and scrolls back to the top. The label joins a fixed
     * prefix with userId.
     */
    private fun showGrowthBookGuide(target: View) {
        if (!growthBookGuidePreparing || isFinishing || isDestroyed) {
            growthBookGuidePreparing = false
            return
        }
        growthBookGuideController = NewbieGuide.with(this)
            .setLabel(GROWTH_BOOK_GUIDE_LABEL_PREFIX + userId)
            .alwaysShow(true)
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        getGrowthBookGuideTargetRect(target),
                        HighLight.Shape.ROUND_RECTANGLE,
                        DensityUtil.dip2px(4f)
                    )
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.color_b3000000))
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.guide_teacher_detail_growth_book)
                    .setOnLayoutInflatedListener { view, controller ->
                        positionGrowthBookGuideContent(view, target)
                        view.findViewById<View>(R.id.guide_growth_book_action).setOnClickListener {
                            controller.showPage(1)
                        }
                    }
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.color_80000000))
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.dialog_growth_book_guide)
                    .setOnLayoutInflatedListener { view, controller ->
                        setGrowthBookGuideIntroContent(view)
                        view.findViewById<View>(R.id.btn_submit).setOnClickListener {
                            UserConfig.setHadClickGrowthBookGuide(userId)
                            UserConfig.setHadShowTeacherDetailGuideToday(userId)
                            controller.remove()
                            content_teacher_detail.post {
                                content_teacher_detail.smoothScrollTo(0, 0)
                            }
                        }
                    }
            )
            .show()
        growthBookGuidePreparing = false
    }

    /**
     * Colors and bolds the first occurrence of each highlight phrase in the intro text; a phrase
     * that is not found (indexOf gives -1) is skipped.
     */
    private fun setGrowthBookGuideIntroContent(guideView: View) {
        val content = SpannableString(getString(R.string.growth_book_guide_intro_content))
        listOf(
            getString(R.string.growth_book_guide_intro_exclusive),
            getString(R.string.growth_book_guide_intro_auto_collect)
        ).forEach { highlight ->
            val start = content.indexOf(highlight)
            if (start >= 0) {
                content.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_D08812)),
                    start,
                    start + highlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                content.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + highlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        guideView.findViewById<TextView>(R.id.tv_content).text = content
    }

    /**
     * Gives the rect used for the highlight and for placing the guide content: the target's window
     * position shifted up by the system status_bar_height dimension, or by 0 when that resource is
     * missing. Example: window location (40, 900) with a 72 px status bar gives a rect from (40,
     * 828) to (40 + width, 828 + height).
     */
    private fun getGrowthBookGuideTargetRect(target: View): RectF {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        val location = IntArray(2)
        target.getLocationInWindow(location)
        val left = location[0].toFloat()
        val top = location[1] - statusBarHeight.toFloat()
        return RectF(
            left,
            top,
            left + target.width,
            top + target.height
        )
    }

    /**
     * Places the bubble and arrow against the highlight. The bubble starts at the target's center
     * X, kept between margin and screenWidth - contentWidth - margin so it stays on screen. With a
     * 1080 px screen and dip2px giving 624 and 48, the limit is 408, so a center at 900 gives 408
     * and a center at 20 gives 48. It sits 132 dp above the target top, but never less than margin
     * from the top.
     */
    private fun positionGrowthBookGuideContent(guideView: View, target: View) {
        val targetRect = getGrowthBookGuideTargetRect(target)
        val targetTop = targetRect.top.toInt()
        val targetCenterX = targetRect.centerX().toInt()
        val screenWidth = resources.displayMetrics.widthPixels
        val contentWidth = DensityUtil.dip2px(208f)
        val margin = DensityUtil.dip2px(16f)

        guideView.findViewById<View>(R.id.guide_growth_book_content).also {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            val startMarginLimit = (screenWidth - contentWidth - margin)
            params.marginStart = (targetCenterX).coerceAtMost(startMarginLimit).coerceAtLeast(margin)
            params.topMargin = (targetTop - DensityUtil.dip2px(132f)).coerceAtLeast(margin)
            it.layoutParams = params
        }

        // The arrow sits 16 dp left of the target center and 57 dp above its top, floored at 0.
        guideView.findViewById<View>(R.id.guide_growth_book_arrow).also {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = (targetCenterX - DensityUtil.dip2px(16f)).coerceAtLeast(0)
            params.topMargin = (targetTop - DensityUtil.dip2px(57f)).coerceAtLeast(0)
            it.layoutParams = params
        }

        // The gradient needs the title's measured height, so it is built in post after layout;
        // invalidate redraws the text with the new shader.
        guideView.findViewById<TextView>(R.id.guide_growth_book_title).also { title ->
            title.post {
                title.paint.shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    title.height.toFloat(),
                    ContextCompat.getColor(this, R.color.color_FFF5B9),
                    ContextCompat.getColor(this, R.color.color_white),
                    Shader.TileMode.CLAMP
                )
                title.invalidate()
            }
        }
    }

    /**
     * All these handlers act on state filled by setTeacherFeed, so before the first load the
     * avatar tap does nothing and the growth book opens with an empty list.
     */
    private fun initListener() {
        // Tapping the updates banner dismisses it and re-renders the controls. After the next
        // layout it scrolls to the image at mediaSession.scrollPosition(medias); if that row is
        // not laid out, no scroll happens. offsetDescendantRectToMyCoords turns the image rect
        // into scroll view coordinates, so its top becomes the scroll target.
        viewBinding.teacherUpdatesView.setOnClickListener {
            mediaSession.bannerDismissed = true
            renderMediaControls()
            OneShotPreDrawListener.add(content_teacher_detail) {
                val imageView = detailTeacherImages.layoutManager?.findViewByPosition(
                    mediaSession.scrollPosition(medias)
                )?.findViewById<ImageView>(R.id.image_teacher_detail) ?: return@add
                val imageRect = Rect()
                imageView.getDrawingRect(imageRect)
                content_teacher_detail.offsetDescendantRectToMyCoords(imageView, imageRect)
                content_teacher_detail.smoothScrollTo(0, imageRect.top)
            }
        }
        // Either order button also dismisses the banner (see changeMediaOrder).
        viewBinding.teacherMediaAscending.setOnClickListener { changeMediaOrder(descending = false) }
        viewBinding.teacherMediaDescending.setOnClickListener { changeMediaOrder(descending = true) }
        ivTeacherActivityTips?.setOnClickListener { openTipsUrl(3) }
        // Tapping the growth book entry hides the legacy hint for good by writing its preference.
        // It then opens the collected page with every media whose image is in the book or whose
        // video is collected, in the current display order.
        ivGrowthBook?.setOnClickListener {
            var isDisplayed by Preference("isDisplayedOpenCollectImagePageGuide", false)
            if (openCollectedImagePageGuide.visibility == View.VISIBLE) {
                openCollectedImagePageGuide.visibility = View.GONE
                isDisplayed = true
            }
            val allItems = arrayListOf<Media>()
            medias.forEach {
                if (it.image?.inBook == true || it.video?.isCollected == true) {
                    allItems.add(it)
                }
            }
            CollectedVideoImageActivity.start(
                this,
                feedId,
                allItems
            )
        }
        detailTeacherAvatar?.setOnClickListener {
            teacherId?.let {
                ContactInfoActivity.openActivity(
                    this,
                    ContactType.Teacher,
                    it,
                    EnterType.TeacherActivityDetail
                )
            }
        }
        ivSetting.setClick { AiSettingActivity.start(this) }
    }

    /**
     * Must run before any keyboard call because it creates inputMethodManager. The input bar
     * starts targeting the feed itself, and IME insets are passed on so the bar can follow the
     * keyboard.
     */
    private fun initLikeAndComment() {
        inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        detailCommentLayout?.setCommentClickListener(this)
        detailTeacherInputLayout?.setInputEventListener(this)
        detailTeacherInputLayout.selectTarget(feedId)
        viewBinding.root.applyImeInsets { detailTeacherInputLayout.updateImeVisibility(it) }
        // A downward drag of more than TOUCH_SPAN px while the keyboard is open hides it. Example:
        // down at y 400 and a move to 520 give 120 > 100. Returning false leaves the event to the
        // scroll view, so scrolling still works.
        content_teacher_detail?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startTouchY = event.y
                MotionEvent.ACTION_UP -> startTouchY = 0f
                MotionEvent.ACTION_MOVE -> {
                    val moveY = event.y - startTouchY
                    if (moveY > TOUCH_SPAN && isInputMethodShown) {
                        inputMethodManager.hideSoftInputFromWindow(
                            detailTeacherInputLayout.editText.windowToken,
                            0
                        )
                    }
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * The main grid uses two staggered columns and has nested scrolling off so it scrolls with the
     * outer NestedScrollView. medias is still empty here; renderOrderedMedia fills the adapter
     * later.
     */
    private fun initView() {
        finishTeacherDetail?.setOnClickListener {
            onBackPressed()
        }
        staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        detailTeacherImages?.layoutManager = staggeredGridLayoutManager
        imageAdapter = TeacherPhotoAdapter(
            this,
            this,
            feedId
        ).apply {
            setItems(medias, TeacherPhotoAdapter.DiffCallback(getCurrentItems(), medias))
        }
        detailTeacherImages?.adapter = imageAdapter
        detailTeacherImages?.isNestedScrollingEnabled = false
    }

    /**
     * 显示键盘
     */
    private fun showKeyboard(isShown: Boolean = true) {
        // Showing first requests focus so the soft input goes to the edit text; false hides the
        // keyboard through the field's window token instead.
        if (isShown) {
            detailTeacherInputLayout?.editText?.requestFocus()
            inputMethodManager.showSoftInput(detailTeacherInputLayout.editText, 0)
        } else {
            inputMethodManager.hideSoftInputFromWindow(
                detailTeacherInputLayout.editText.windowToken,
                0
            )
        }
    }

    /**
     * 键盘状态变化
     */
    override fun onKeyboardStateChanged(isShown: Boolean) {
        // When the keyboard opens for a tapped comment, that row is scrolled above the input bar
        // at once. Otherwise, after the next layout pass, the scroll view is smooth-scrolled with
        // its own bottom as the target. Hiding the keyboard forgets the tapped comment.
        if (isShown) {
            val targetView = lastClickCommentView
            if (targetView != null) {
                //如果当前弹出键盘的点击位置是评论项，且能盖住footer，则自动滚动ScrollView
                targetView.let {
                    InterActiveHelper.scrollCommentAboveInputLayoutImmediately(
                        it,
                        detailTeacherInputLayout,
                        content_teacher_detail
                    )
                }
            } else {
                content_teacher_detail?.let {
                    OneShotPreDrawListener.add(
                        it
                    ) {
                        content_teacher_detail?.smoothScrollTo(0, it.bottom)
                    }
                }
            }
        } else {
            lastClickCommentView = null
        }
        isInputMethodShown = isShown
    }

    /**
     * 点击发表评论
     */
    override fun onActionSendClick(commentContent: String) {
        // Ignored while a request runs or while the shown interactions belong to another context.
        // beginSubmission returns null when nothing can be sent; otherwise its target decides
        // between a top-level comment and a reply to receiverId. The result comes back through
        // onTeacherCommentSubmissionResult.
        if (isWaiting || !hasCurrentInteractions()) return
        detailTeacherInputLayout.beginSubmission()?.also { submission ->
            presenter.addTeacherComment(
                submission.target.feedId,
                teacherContext(),
                submission.text,
                submission.target.receiverId
            )
        }
    }

    /**
     * 点击评论 图标
     */
    override fun onActionCommentClick() {
        // Resets the reply target to the feed so the next message is a top-level comment, and when
        // more content lies below, scrolls to the end after layout.
        showKeyboard()
        //重置回复的评论id
        detailTeacherInputLayout?.selectTarget(feedId)
        if (content_teacher_detail?.canScrollVertically(1) == true) {
            content_teacher_detail?.let { OneShotPreDrawListener.add(it) { scrollDown() } }
        }
    }

    fun scrollDown() {
        // Scrolls to the bottom of the scroll view's last child when it has one, then focuses the
        // input field.
        if (content_teacher_detail.childCount != 0) {
            content_teacher_detail?.smoothScrollTo(
                0,
                content_teacher_detail.getChildAt(content_teacher_detail.childCount - 1).bottom
            )
        }
        detailTeacherInputLayout.editText.requestFocus()
    }

    /**
     * Sends the opposite of the current state, so the button toggles; the presenter reports back
     * through onTeacherLikeChanged.
     */
    override fun onActionLikeClick(isLiked: Boolean) {
        if (!isWaiting && hasCurrentInteractions()) {
            presenter.setTeacherLike(feedId, teacherContext(), !isLiked)
        }
    }

    override fun showLoading() {
    }

    /**
     * Called at the start of onLoadResult and onTeacherFeedNoPermission to hide the loading view.
     */
    override fun dismissLoading() {
        if (teacherDetailLoading == null) return
        teacherDetailLoading.visibility = View.GONE
    }

    /**
     * Ignores a feed loaded for another student, kindergarten or user. It posts TeacherFeedRead
     * once per feed and context pair, then fills the header, text and style page. The collected
     * flag further down is computed from medias after renderOrderedMedia has rebuilt it, so that
     * step must come first. Interactions and AI images come last.
     */
    override fun setTeacherFeed(feed: TeacherFeedDetail) {
        if (feed.interactions.context != teacherContext()) return
        val read = TeacherFeedRead(feed.id, feed.interactions.context)
        if (publishedRead != read) {
            publishedRead = read
            RxBus.get().post(CommonEvent(CommonEvent.TeacherFeedRead, read))
        }
        val url = feed.teacherAvatar
        val placeImg = IApplication.getInstance().placeCircle
        detailTeacherAvatar?.loadUrl(this, url, placeholder = placeImg, circleCrop = true)
        teacherId = feed.teacherId
        detailTeacherName?.text = feed.teacherName
        detailTeacherDate?.text = feed.happenedAt.toTimeString(true)
        detailTeacherTitle?.text = feed.title
        detailTeacherContent?.visibility =
            (if (feed.content.isNullOrBlank()) View.GONE else View.VISIBLE)
        displayKeywords(feed)
        displayStylePage(feed)
        // A session restored or built for another context is thrown away, so ordering and updated
        // marks never carry over between students or users.
        if (mediaSessionContext != teacherContext()) {
            mediaSession = TeacherMediaSession()
            mediaSessionContext = teacherContext()
        }
        // accept receives the raw list and the updated keys; renderOrderedMedia then derives
        // medias and refreshes the grid.
        sourceMedias = feed.media
        mediaSession.accept(sourceMedias, feed.updatedMediaKeys)
        renderOrderedMedia()
        // Listeners of RefreshTeacherItem and RefreshClazzCircleTeacherFeedEvent get the feed id,
        // the context and whether any media is collected.
        val isCollected = medias.any { it.image?.inBook == true || it.video?.isCollected == true }
        val data = hashMapOf(
            "feedId" to feed.id,
            "context" to feed.interactions.context,
            "isCollected" to isCollected,
        )
        RxBus.get().post(CommonEvent(CommonEvent.RefreshTeacherItem, data))
        RxBus.get().post(CommonEvent(CommonEvent.RefreshClazzCircleTeacherFeedEvent, data))
        refreshInBookImageSize()

        setTeacherInteractions(feed.interactions)
        initAiImageView(feed)
    }

    /**
     * The AI section shows only when the current student's kindergarten reports isMaxcomputePro
     * true, isOpenAiSearch() is true and the feed has AI images; otherwise all three AI views are
     * hidden. The child record comes from getChildJson() parsed with Gson, and the student is
     * matched by getStudentId(). Each load creates a new AI adapter and layout manager.
     */
    private fun initAiImageView(feed: TeacherFeedDetail) {
        val child = Gson().fromJson(getChildJson(), ChildFragment::class.java)
        val maxcomputePro = child.students()?.find { it.id() == getStudentId() }?.clazz()
            ?.kindergarten()?.isMaxcomputePro()
        showAiImage = (maxcomputePro == true) && isOpenAiSearch() && feed.studentAiImages.isNotEmpty()
        if (!showAiImage) {
            flCardEntrance.visibility = View.GONE
            detailAiImages.visibility = View.GONE
            tvAllPhotosTips.visibility = View.GONE
            return
        }
        flCardEntrance.visibility = View.VISIBLE
        detailAiImages.visibility = View.VISIBLE
        aiStaggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        detailAiImages?.layoutManager = aiStaggeredGridLayoutManager
        aiImageAdapter = TeacherPhotoAdapter(
            this,
            this,
            feedId,
            true
        ).apply {
            // The AI adapter gets the same updated keys as the main grid.
            setUpdatedMediaKeys(mediaSession.updatedKeys)
        }
        detailAiImages?.adapter = aiImageAdapter
        detailAiImages?.isNestedScrollingEnabled = false
        val imgList = ArrayList(feed.studentAiImages)
        aiImageAdapter?.setItems(imgList, TeacherPhotoAdapter.DiffCallback(aiImageAdapter!!.getCurrentItems(), imgList))
        // The count text uses the number of AI images and the current child's name.
        tvRecognitionStudentCount.text = getString(R.string.recognition_student_count, imgList.size, getCurrentChildName())
        if (imgList.size > 0) {
            tvAllPhotosTips.visibility = View.VISIBLE
            tvAllPhotosTips.text = getString(R.string.recognition_student_tips, getCurrentChildName())
        } else {
            tvAllPhotosTips.visibility = View.GONE
        }
        // One-click collect does nothing when no AI image has inBook false, and a media without an
        // image counts as collected. Otherwise AiImagesCollectionAction runs for the whole list,
        // and the result arrives in onModifyImagesCollections.
        tvAiAction?.setClick {
            var hasInBook = true
            for (media in imgList) {
                if (media.image?.inBook == false) {
                    hasInBook = false
                    break
                }
            }
            if (hasInBook) return@setClick
            AiImagesCollectionAction(imgList, this).invoke()
        }
        refreshAiStatus()
    }

    /**
     * On success every AI item is marked in the book and redrawn with a payload, and the action
     * button turns grey. The same flag is copied onto main-grid items with the same image id so
     * both lists agree. Counts and the broadcast collected state are then refreshed; a failure
     * changes nothing.
     */
    override fun onModifyImagesCollections(success: Boolean) {
        if (success) {
            aiImageAdapter?.getCurrentItems()?.forEach {
                it.image?.inBook = true
            }
            aiImageAdapter?.notifyItemRangeChanged(0, aiImageAdapter?.itemCount ?: 0, "payload")
            refreshAiStatus()
            val content = getString(R.string.all_ai_photos_collected)
            ToastUtils.toast(content)
            aiImageAdapter?.getCurrentItems()?.forEach { aiMedia ->
                val index = medias.indexOfFirst { media ->
                    media.image?.id == aiMedia.image?.id
                }
                if (index >= 0) {
                    medias[index].apply {
                        image?.inBook = true
                    }
                    imageAdapter?.notifyItemChanged(index, "payload")
                }
            }
            refreshInBookImageSize()
            publishCollectionState()
        }
    }

    /**
     * The button is grey and not clickable unless some AI item has inBook false; an empty or
     * missing list counts as all collected.
     */
    private fun refreshAiStatus() {
        var hasInBook = true
        aiImageAdapter?.getCurrentItems()?.forEach {
            if (it.image?.inBook == false) {
                hasInBook = false
                return@forEach
            }
        }
        if (hasInBook) {
            tvAiAction?.apply {
                isClickable = false
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@TeacherDetailActivity, R.color.color_D9D9D9))
                text = getString(R.string.all_put_in)
                setTextColor(ContextCompat.getColor(this@TeacherDetailActivity, R.color.white))
            }
        } else {
            tvAiAction?.apply {
                isClickable = true
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@TeacherDetailActivity, R.color.colorAccent))
                text = getString(R.string.one_click)
                setTextColor(ContextCompat.getColor(this@TeacherDetailActivity, R.color.color_3e3c46))
            }
        }
    }

    /**
     * buildTeacherKeywordText yields the display text and keyword ranges. Without ranges the plain
     * text is shown and link handling is removed. Each range gets an icon span from iconStart to
     * start and a clickable span from start to end; LinkMovementMethod lets those spans receive
     * taps. A page-view tracking event with the distinct keywords is sent on every render with
     * keywords, including reloads.
     */
    private fun displayKeywords(feed: TeacherFeedDetail) {
        val styled = buildTeacherKeywordText(feed.content.orEmpty(), feed.keywords)
        if (styled.ranges.isEmpty()) {
            detailTeacherContent.text = styled.text
            detailTeacherContent.movementMethod = null
            return
        }
        val context = feed.interactions.context
        val text = SpannableString(styled.text)
        val iconSize = DensityUtil.dip2px(12f)
        styled.ranges.forEach { range ->
            ContextCompat.getDrawable(this, R.drawable.ic_keyword_link)?.let { drawable ->
                drawable.setBounds(0, 0, iconSize, iconSize)
                text.setSpan(
                    VerticalImageSpan(drawable),
                    range.iconStart,
                    range.start,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            text.setSpan(
                KeywordClickableSpan(context, this, range),
                range.start,
                range.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        detailTeacherContent.text = text
        detailTeacherContent.movementMethod = LinkMovementMethod.getInstance()
        TrackUtil.trackEvent(
            ActivitiesKeywordsPvTrack(
                context.studentId,
                getChildId(),
                context.userId,
                getClazzId(),
                TimeUtils.getCurrentTime(),
                ArrayList(styled.ranges.map { it.keyword.keyword }.distinct()),
            ),
            TrackType.ActivitiesKeywordsPv.type,
        )
    }

    /**
     * The style card is hidden when the feed has no style; a tap opens the style URL only when it
     * is not blank.
     */
    private fun displayStylePage(feed: TeacherFeedDetail) {
        val style = feed.style
        detailStylePage.isGone = style == null
        styleContent.text = getString(R.string.generate_style_page_activity)
        styleImg.loadUrl(this, style?.image?.url)
        detailStylePage.setOnClickListener {
            style?.url?.takeIf { it.isNotBlank() }?.let { WebActivity.start(it, this) }
        }
    }

    /**
     * Counts media collected as book images or as collected videos; the badge shows the number, or
     * is hidden at zero.
     */
    fun refreshInBookImageSize() {
        val allItems = arrayListOf<Media>()
        medias.forEach {
            if (it.image?.inBook == true || it.video?.isCollected == true) {
                allItems.add(it)
            }
        }
        if (allItems.size > 0) {
            tvCollectedCount.visibility = View.VISIBLE
            tvCollectedCount.text = allItems.size.toString()
        } else {
            tvCollectedCount.visibility = View.GONE
        }
    }

    /**
     * Shows the badge with a fixed "1" when collected and hides it otherwise; it does not read
     * medias.
     */
    fun refreshInBookVideoSize(isCollected: Boolean) {
        if (isCollected) {
            tvCollectedCount.apply {
                text = "1"
                visibility = View.VISIBLE
            }
        } else {
            tvCollectedCount.visibility = View.GONE
        }
    }

    /**
     * Finds the changed item by mediaKey when given, else by position, then updates every copy of
     * that media in both grids, since an AI photo can also appear in the main grid. Example: a key
     * found at AI index 2 and main index 7 updates both rows. A key that is not found ends the
     * call with no change.
     */
    override fun onCollectedFinish(position: Int, isDelete: Boolean, isAiImage: Boolean, mediaKey: String?) {
        val adapter = if (isAiImage) aiImageAdapter else imageAdapter
        val items = adapter?.getCurrentItems() ?: return
        val itemPosition = if (mediaKey != null) items.indexOfFirst { it.teacherMediaKey() == mediaKey } else position
        val targetKey = items.getOrNull(itemPosition)?.let(Media::teacherMediaKey) ?: return
        listOf(imageAdapter, aiImageAdapter).forEach { targetAdapter ->
            val targetPosition = targetAdapter?.getCurrentItems()?.indexOfFirst {
                it.teacherMediaKey() == targetKey
            } ?: -1
            if (targetPosition >= 0) {
                targetAdapter?.getCurrentItems()?.getOrNull(targetPosition)?.apply {
                    image?.inBook = !isDelete
                    video?.isCollected = !isDelete
                }
                targetAdapter?.notifyItemChanged(targetPosition, "payload")
            }
        }
        refreshAiStatus()
        // Removal refreshes the badge and shows a toast at once. Adding flies a marker from the
        // item's action view to the badge when that row is on screen, and CollectAnimationEnd runs
        // after the flight; if the row is not laid out, the badge is refreshed directly.
        if (isDelete) {
            refreshInBookImageSize()
            val content = getString(R.string.cancelled_put_in_book)
            ToastUtils.toast(content)
        } else {
            val layoutManager = if (isAiImage) aiStaggeredGridLayoutManager else staggeredGridLayoutManager
            val targetView = layoutManager?.findViewByPosition(itemPosition)?.findViewById<TextView>(R.id.teacher_detail_action)
            if (targetView != null) {
                startCollectAnimation(targetView, isCollectImage = true, isCollected = true)
            } else {
                refreshInBookImageSize()
            }
        }
        publishCollectionState()
    }

    /**
     * Changing either order also counts as dismissing the banner.
     */
    private fun changeMediaOrder(descending: Boolean) {
        mediaSession.descending = descending
        mediaSession.bannerDismissed = true
        renderOrderedMedia()
    }

    /**
     * keysChanged is computed before setItems replaces the current items. When the key order
     * changed, the staggered grid's span assignments are invalidated so items can move between
     * columns. medias is set after the adapter so later lookups use the new order.
     */
    private fun renderOrderedMedia() {
        val ordered = ArrayList(mediaSession.ordered(sourceMedias))
        imageAdapter?.let {
            val keysChanged = it.getCurrentItems().map(Media::teacherMediaKey) != ordered.map(Media::teacherMediaKey)
            it.setUpdatedMediaKeys(mediaSession.updatedKeys)
            it.setItems(ordered, TeacherPhotoAdapter.DiffCallback(it.getCurrentItems(), ordered))
            if (keysChanged) {
                staggeredGridLayoutManager?.invalidateSpanAssignments()
            }
        }
        medias = ordered
        renderMediaControls()
    }

    /**
     * Banner and counts come from the session for the shown list. The text picks the combined,
     * photo-only or video-only string, and is empty when both counts are 0. The active order
     * button is selected and drawn in the darker color.
     */
    private fun renderMediaControls() {
        viewBinding.teacherUpdatesBanner.isVisible = mediaSession.showBanner(medias)
        val photoCount = mediaSession.updatedPhotoCount(medias)
        val videoCount = mediaSession.updatedVideoCount(medias)
        viewBinding.teacherUpdatesText.text = when {
            photoCount > 0 && videoCount > 0 -> getString(R.string.teacher_updates_count, photoCount, videoCount)
            photoCount > 0 -> getString(R.string.teacher_updates_photo_count, photoCount)
            videoCount > 0 -> getString(R.string.teacher_updates_video_count, videoCount)
            else -> ""
        }
        viewBinding.teacherMediaAscending.isSelected = !mediaSession.descending
        viewBinding.teacherMediaDescending.isSelected = mediaSession.descending
        viewBinding.teacherMediaAscending.setTextColor(
            ContextCompat.getColor(this, if (mediaSession.descending) R.color.color_777777 else R.color.color_3e3c46)
        )
        viewBinding.teacherMediaDescending.setTextColor(
            ContextCompat.getColor(this, if (mediaSession.descending) R.color.color_3e3c46 else R.color.color_777777)
        )
    }

    /**
     * Saved state is used only when the feed id and all three context ids match the current ones
     * and an order list was saved; otherwise the session stays new. Example: if the current child
     * changed while the page was in the background, studentId differs and the old ordering is
     * dropped. mediaSessionContext is set so setTeacherFeed keeps this session.
     */
    private fun restoreMediaSession(savedInstanceState: Bundle?) {
        savedInstanceState ?: return
        val context = teacherContext()
        if (savedInstanceState.getString(STATE_FEED_ID) != feedId ||
            savedInstanceState.getString(STATE_STUDENT_ID) != context.studentId ||
            savedInstanceState.getString(STATE_KIND_ID) != context.kindergartenId ||
            savedInstanceState.getString(STATE_USER_ID) != context.userId
        ) {
            return
        }
        val order = savedInstanceState.getStringArrayList(STATE_MEDIA_ORDER) ?: return
        mediaSession = TeacherMediaSession(
            order,
            savedInstanceState.getStringArrayList(STATE_MEDIA_UPDATES).orEmpty().toSet(),
            savedInstanceState.getBoolean(STATE_MEDIA_DESCENDING),
            savedInstanceState.getBoolean(STATE_BANNER_DISMISSED),
        )
        mediaSessionContext = context
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the session only once it is initialized, with the ids of the context it was built
        // for, which restoreMediaSession compares on recreation.
        if (mediaSession.initialized) {
            outState.putString(STATE_FEED_ID, feedId)
            outState.putString(STATE_STUDENT_ID, mediaSessionContext?.studentId)
            outState.putString(STATE_KIND_ID, mediaSessionContext?.kindergartenId)
            outState.putString(STATE_USER_ID, mediaSessionContext?.userId)
            outState.putStringArrayList(STATE_MEDIA_ORDER, ArrayList(mediaSession.uploadOrder))
            outState.putStringArrayList(STATE_MEDIA_UPDATES, ArrayList(mediaSession.updatedKeys))
            outState.putBoolean(STATE_MEDIA_DESCENDING, mediaSession.descending)
            outState.putBoolean(STATE_BANNER_DISMISSED, mediaSession.bannerDismissed)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Same payload as in setTeacherFeed, but built from the activity's feedId and current context;
     * called after each local collection change.
     */
    private fun publishCollectionState() {
        val isCollected = medias.any { it.image?.inBook == true || it.video?.isCollected == true }
        val data = hashMapOf(
            "feedId" to feedId,
            "context" to teacherContext(),
            "isCollected" to isCollected,
        )
        RxBus.get().post(CommonEvent(CommonEvent.RefreshTeacherItem, data))
        RxBus.get().post(CommonEvent(CommonEvent.RefreshClazzCircleTeacherFeedEvent, data))
    }

    /**
     * A 16 dp red marker flies to the collected badge, and CollectAnimationEnd runs at the end.
     */
    private fun startCollectAnimation(startView: TextView, isCollectImage: Boolean, isCollected: Boolean) {
        startFlyAnimation(
            startView,
            tvCollectedCount,
            R.drawable.bg_corner_8_ff3232,
            DensityUtil.dip2px(16f),
            CollectAnimationEnd(isCollectImage, this, isCollected)
        )
    }

    /**
     * A 25 dp tips icon flies to the tips entry, which then grows to 1.15 and back in two 120 ms
     * steps.
     */
    private fun startTipsEntryAnimation(startView: View) {
        startFlyAnimation(
            startView,
            ivTeacherActivityTips,
            R.drawable.ic_teacher_activity_tips,
            DensityUtil.dip2px(25f)
        ) {
            ivTeacherActivityTips.animate()
                .scaleX(1.15f)
                .scaleY(1.15f)
                .setDuration(120)
                .withEndAction {
                    ivTeacherActivityTips.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(120)
                        .start()
                }
                .start()
        }
    }

    /**
     * Adds a temporary icon to pageLayout and moves it along a quadratic curve from the center of
     * startView to the center of endView. Positions are taken relative to pageLayout's window
     * position and shifted by half the icon size, so the icon's center follows the curve. Example:
     * root at (0, 0), start view at (100, 500) sized 200 x 80, size 48: startX = 100 + 100 - 24 =
     * 176, startY = 500 + 40 - 24 = 516.
     */
    private fun startFlyAnimation(
        startView: View,
        endView: View,
        drawableRes: Int,
        size: Int,
        onEnd: () -> Unit
    ) {
        val ivStart = ImageView(this).apply {
            setImageResource(drawableRes)
        }
        pageLayout.addView(ivStart, ConstraintLayout.LayoutParams(size, size))
        val loc = IntArray(2)
        pageLayout.getLocationInWindow(loc)
        val leftLoc = IntArray(2)
        startView.getLocationInWindow(leftLoc)
        val rightLoc = IntArray(2)
        endView.getLocationInWindow(rightLoc)
        val startX = (leftLoc[0] - loc[0] + startView.width / 2f) - size / 2f
        val startY = (leftLoc[1] - loc[1] + startView.height / 2f) - size / 2f
        val endX = (rightLoc[0] - loc[0] + endView.width / 2f) - size / 2f
        val endY = (rightLoc[1] - loc[1] + endView.height / 2f) - size / 2f
        val animationPath = Path()
        animationPath.moveTo(startX, startY)
        // The control point keeps startX and the middle Y, so the icon first moves mostly
        // vertically and then bends toward the target.
        animationPath.quadTo(startX, (startY + endY) / 2, endX, endY)
        val pathMeasure = PathMeasure(animationPath, false)
        val pos = FloatArray(2)
        // The animated value is a distance along the path, from 0 to its length, over 500 ms;
        // getPosTan turns it into the point used for translation.
        ValueAnimator.ofFloat(0f, pathMeasure.length).also { animator ->
            animator.duration = 500
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener {
                val currentValue = it.animatedValue as Float
                // 获取当前点的坐标
                pathMeasure.getPosTan(currentValue, pos, null)
                ivStart.translationX = pos[0]
                ivStart.translationY = pos[1]
            }
            // A canceled animator reports both cancel and end, so finish removes the icon and
            // calls onEnd only on the first of them.
            var isEnd = false
            fun finish() {
                if (isEnd) return
                isEnd = true
                pageLayout.removeView(ivStart)
                onEnd.invoke()
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    finish()
                }

                override fun onAnimationCancel(animation: Animator) {
                    finish()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()
        }
    }

    /**
     * Built fresh on each call from the current student, kindergarten and user, so a change in any
     * of them makes earlier responses and stored state compare unequal.
     */
    fun teacherContext(): TeacherFeedContext = TeacherFeedContext(
        getStudentId(),
        getKindergartenId(),
        userId
    )

    /**
     * False before the first interactions arrive or after the context changed; user actions are
     * blocked then.
     */
    private fun hasCurrentInteractions(): Boolean {
        return interactionState?.context == teacherContext()
    }

    /**
     * Name used for the user's own like entry when the like is applied locally.
     */
    private fun myLikeName(): String {
        return getCurrentChildName() + getCurrentUserRole()
    }

    /**
     * Drops snapshots for another feed or context. A like-only update keeps the current comments
     * and merges only the like state into interactionState, using the snapshot itself when nothing
     * is stored yet. A full update also replaces the own comment ids and the comment list in both
     * layouts.
     */
    fun applyInteractions(snapshot: TeacherFeedInteractions, likeOnly: Boolean) {
        if (snapshot.context != teacherContext() || snapshot.feedId != feedId) return
        val merged = interactionState?.takeIf { likeOnly }
            ?.let { it.withLikeState(snapshot) }
            ?: snapshot
        showLikeState(merged)
        if (!likeOnly) {
            ownCommentIds.clear()
            ownCommentIds.addAll(merged.myCommentIds)
            mCommentList = ArrayList(merged.comments)
            detailCommentLayout.setComments(mCommentList)
            detailTeacherInputLayout?.setComments(mCommentList)
        }
    }

    /**
     * Stores the merged state and pushes the like list and liked flag to the comment layout and
     * the input bar.
     */
    private fun showLikeState(interactions: TeacherFeedInteractions) {
        interactionState = interactions
        mLikedList = ArrayList(interactions.likes)
        detailCommentLayout.setLikes(mLikedList)
        detailTeacherInputLayout?.setIsLiked(interactions.isLiked)
        detailTeacherInputLayout?.setLikes(mLikedList)
    }

    /**
     * Checked here as well, then handed to interactionUpdates, which holds applyInteractions and
     * the bus sender.
     */
    override fun setTeacherInteractions(interactions: TeacherFeedInteractions) {
        if (interactions.context != teacherContext() || interactions.feedId != feedId) return
        interactionUpdates.publish(interactions)
    }

    override fun onTeacherInteractionLoading(loading: Boolean) {
        isWaiting = loading
    }

    /**
     * Builds the new like state from the current snapshot through withLocalLike with the new flag
     * and myLikeName, and publishes it as a like-only update; nothing happens before interactions
     * are loaded.
     */
    override fun onTeacherLikeChanged(isLiked: Boolean) {
        val current = interactionState ?: return
        if (current.context != teacherContext() || current.feedId != feedId) return
        interactionUpdates.publishLike(current.withLocalLike(isLiked, myLikeName()))
    }

    /**
     * Applies an added or deleted comment to the stored snapshot as a full update;
     * onTeacherCommentAdded passes the new comment and onTeacherCommentDeleted passes null.
     */
    fun applyCommentChange(change: FeedCommentChange) {
        val current = interactionState ?: return
        if (change.context != teacherContext() || change.feedId != feedId) return
        applyInteractions(change.applyTo(current), likeOnly = false)
    }

    override fun onTeacherCommentAdded(comment: Comment) {
        if (!hasCurrentInteractions()) return
        applyCommentChange(FeedCommentChange(feedId, teacherContext(), comment.id, comment))
    }

    /**
     * Goes on only when the input bar accepts the result for its running submission. It hides the
     * keyboard, then after layout scrolls the last comment row above the input bar.
     */
    override fun onTeacherCommentSubmissionResult(success: Boolean) {
        if (!hasCurrentInteractions() || !detailTeacherInputLayout.finishSubmission(success)) return
        showKeyboard(false)
        OneShotPreDrawListener.add(content_teacher_detail) {
            val commentPosition = mCommentList.size - 1
            lastClickCommentView = detailCommentLayout?.getCommentView(commentPosition)
            lastClickCommentView?.let {
                InterActiveHelper.scrollCommentAboveInputLayout(
                    it,
                    detailTeacherInputLayout,
                    content_teacher_detail
                )
            }
        }
    }

    override fun onTeacherCommentDeleted(commentId: String) {
        if (!hasCurrentInteractions()) return
        applyCommentChange(FeedCommentChange(feedId, teacherContext(), commentId, null))
        ToastUtils.toast(getString(R.string.delete_success))
    }

    override fun onTeacherInteractionError(refreshFailed: Boolean) {
        if (!hasCurrentInteractions()) return
        ToastUtils.toast(
            getString(
                if (refreshFailed) R.string.teacher_interaction_refresh_failed else R.string.request_fail_and_try_again
            )
        )
    }

    /**
     * A click on one's own comment offers deletion. Any other comment opens the keyboard, switches
     * the input bar to a reply to its author and scrolls that row above the bar.
     */
    override fun onCommentClick(view: View, itemPosition: Int, commPosition: Int) {
        if (isWaiting || !hasCurrentInteractions()) return
        // 当前被回复评论
        val comment = mCommentList.getOrNull(commPosition) ?: return
        if (ownCommentIds.contains(comment.id)) {
            showDeleteTeacherComment(comment.id)
            return
        }
        //弹出键盘，并选择回复目标
        showKeyboard()
        lastClickCommentView = view
        // 切换FootView至回复模式
        detailTeacherInputLayout.selectTarget(feedId, comment.id, comment.creatorName)
        //如果当前弹出键盘的点击位置是评论项，且能盖住footer，则自动滚动ScrollView
        InterActiveHelper.scrollCommentAboveInputLayout(
            view,
            detailTeacherInputLayout,
            content_teacher_detail
        )
    }

    /**
     * A long press only acts on the user's own comments.
     */
    override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) {
        if (isWaiting || !hasCurrentInteractions()) return
        val comment = mCommentList.getOrNull(commPosition) ?: return
        if (ownCommentIds.contains(comment.id)) {
            showDeleteTeacherComment(comment.id)
        }
    }

    /**
     * The checks run again when the user confirms, because a request may have started or the
     * context changed while the dialog was open.
     */
    private fun showDeleteTeacherComment(commentId: String) {
        DialogUtil.showDeleteCommentDialog(this) {
            if (!isWaiting && hasCurrentInteractions()) {
                presenter.deleteTeacherComment(feedId, teacherContext(), commentId)
            }
        }
    }

    /**
     * Only NORMAL, NO_DATA and NO_INTERNET change the page; other results leave the views as they
     * are. After NORMAL the growth book guide is prepared in a post, so the lists get a chance to
     * lay out first.
     */
    override fun onLoadResult(result: ListResult) {
        dismissLoading()
        when (result) {
            ListResult.NORMAL -> {
                defaultNoPermission?.visibility = View.GONE
                teacherDetailNotExit.visibility = View.GONE
                contentMainTeacherDetail?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                content_teacher_detail?.post {
                    prepareGrowthBookGuide()
                }
            }

            ListResult.NO_DATA -> {
                defaultNoPermission?.visibility = View.GONE
                teacherDetailNotExit?.visibility = View.VISIBLE
                contentMainTeacherDetail?.visibility = View.GONE
                defaultNoInternet?.visibility = View.GONE
            }

            ListResult.NO_INTERNET -> {
                defaultNoPermission?.visibility = View.GONE
                teacherDetailNotExit.visibility = View.GONE
                contentMainTeacherDetail?.visibility = View.GONE
                // The no-network view is inflated once from its stub, and its reload button
                // requests the feed again.
                if (defaultNoInternet == null) {
                    val view = stub?.inflate()
                    view?.findViewById<TextView>(R.id.reload_data)?.setClick {
                        refreshData()
                    }
                    defaultNoInternet = view
                }
                defaultNoInternet?.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Hides the other states and inflates the permission view on first use.
     */
    override fun onTeacherFeedNoPermission() {
        dismissLoading()
        contentMainTeacherDetail.visibility = View.GONE
        defaultNoInternet?.visibility = View.GONE
        teacherDetailNotExit.visibility = View.GONE
        if (defaultNoPermission == null) {
            defaultNoPermission = stubNoPermission.inflate()
        }
        defaultNoPermission?.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Clearing the flag makes a pending showGrowthBookGuide return without showing;
        // prepareGrowthBookGuide also stops on isDestroyed.
        growthBookGuidePreparing = false
        growthBookGuideController = null
        super.onDestroy()
        presenter.detachView(this)
        RxBus.get().unRegister(this)
    }

    /**
     * Delivered on the main thread. Interaction updates from other pages go to interactionUpdates,
     * and AI setting or activity data changes reload the feed. An action book request opens
     * ActionBookActivity for the tapped position in the AI list or in medias, passing every key of
     * that list and the selected key, with OPEN_ACTION_BOOK as request code. A position outside
     * the list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.TeacherFeedInteractionsUpdated -> event.data?.let { interactionUpdates.receive(it) }
            CommonEvent.RefreshAiOpen -> refreshData()
            CommonEvent.RefreshTeacherActivityData -> refreshData()
            CommonEvent.OpenActionBookEvent -> {
                val dataHash = event.data as HashMap<String, Any>
                val position = dataHash["position"] as Int
                val isAiImage = dataHash["isAiImage"] as Boolean
                val mediaList = if (isAiImage) aiImageAdapter?.getCurrentItems().orEmpty() else medias
                val selectedMedia = mediaList.getOrNull(position) ?: return
                ActionBookActivity.start(
                    this,
                    feedId,
                    position,
                    OPEN_ACTION_BOOK,
                    false,
                    isAiImage,
                    ArrayList(mediaList.map(Media::teacherMediaKey)),
                    selectedMedia.teacherMediaKey(),
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for OPEN_ACTION_BOOK reloads the feed.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == OPEN_ACTION_BOOK) {
                refreshData()
            }
        }
    }

    /**
     * Each reload is keyed by the current context, which setTeacherFeed compares when the feed
     * arrives.
     */
    private fun refreshData() {
        presenter.getTeacherFeed(feedId, teacherContext())
    }

    override fun onBackPressed() {
        // Back does nothing while the growth book guide shows. While notifications are off, each
        // back press raises the stored counter. When isFibNumber accepts the new value, a prompt
        // opens instead, and the page closes only when that prompt is canceled.
        if (growthBookGuideController?.isShowing == true) return
        val managerCompat = NotificationManagerCompat.from(this)
        //判断通知是否开启
        val isEnabled = managerCompat.areNotificationsEnabled()
        if (!isEnabled) {
            mBackNumber += 1
            if (isFibNumber(mBackNumber)) {
                OpenNoticeDialog(this).getBuilder().setOnCancel {
                    super.onBackPressed()
                }.create().show()
                return
            }
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Both builders put the feed id under "feedId", the key onCreate reads.
         */
        fun start(context: Context, feedId: String) {
            val intent = Intent(context, TeacherDetailActivity::class.java)
            intent.putExtra("feedId", feedId)
            context.startActivity(intent)
        }

        fun newIntent(context: Context, feedId: String): Intent {
            val intent = Intent(context, TeacherDetailActivity::class.java)
            intent.putExtra("feedId", feedId)
            return intent
        }

        /**
         * Pixel distance a downward drag must exceed to hide the keyboard.
         */
        const val TOUCH_SPAN = 100

        /**
         * Request code passed to ActionBookActivity and matched in onActivityResult.
         */
        const val OPEN_ACTION_BOOK = 12001

        /**
         * Attempt number at which the growth book guide stops looking for its target.
         */
        private const val GROWTH_BOOK_GUIDE_FIND_TARGET_RETRY_COUNT = 8
        private const val GROWTH_BOOK_GUIDE_FIND_TARGET_RETRY_DELAY = 100L
        /**
         * Quiet time without scroll changes that counts as the end of a scroll.
         */
        private const val GROWTH_BOOK_GUIDE_SCROLL_IDLE_DELAY = 100L
        /**
         * Prefix joined with userId to form the NewbieGuide label.
         */
        private const val GROWTH_BOOK_GUIDE_LABEL_PREFIX = "teacher_detail_growth_book_guide_label_v1_"
        /**
         * Keys for the saved media session and for the feed and context ids it belongs to.
         */
        private const val STATE_FEED_ID = "teacher_detail_feed"
        private const val STATE_STUDENT_ID = "teacher_detail_student"
        private const val STATE_KIND_ID = "teacher_detail_kind"
        private const val STATE_USER_ID = "teacher_detail_user"
        private const val STATE_MEDIA_ORDER = "teacher_detail_media_order"
        private const val STATE_MEDIA_UPDATES = "teacher_detail_media_updates"
        private const val STATE_MEDIA_DESCENDING = "teacher_detail_media_descending"
        private const val STATE_BANNER_DISMISSED = "teacher_detail_banner_dismissed"
    }

    /**
     * The two intro overlay variants; CHAT reuses the INTRO layout with different content.
     */
    private enum class TeacherDetailIntroGuideType {
        INTRO,
        CHAT,
    }
}
