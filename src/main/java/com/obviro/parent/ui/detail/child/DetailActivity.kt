/*
 * Shows one feed item in detail and handles liking it, commenting on it and deleting it or its
 * comments. onCreate attaches both presenters and registers on RxBus, then reads the intent extras
 * into feedId, position, type and the two origin flags. It then wires the views and asks the
 * detail presenter for the feed. loadFeedDetail rebuilds the shared like and comment lists and
 * picks one renderer by the type extra. Each like, comment or delete write stores a feed-scope
 * pair before calling the interactive presenter, and the matching callback takes that pair once to
 * update the UI, publish interaction updates and post RxBus events. onDestroy stops audio,
 * detaches both presenters and unregisters from RxBus.
 */
package com.obviro.parent.ui.detail.child

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.widget.NestedScrollView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obviro.library.api.FeedQuery
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Comment
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.Image
import com.obviro.library.bean.Like
import com.obviro.library.bean.Media
import com.obviro.library.bean.PublishData
import com.obviro.library.bean.Video
import com.obviro.library.bean.Wrapper
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.ToastUtils
import com.obviro.library.utils.ViewUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.bean.FeedInteractionUpdates
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.common.AnyDiffCallback
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityDetailBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.chat.contactinfo.ContactInfoActivity
import com.obviro.parent.ui.chat.contactinfo.ContactType
import com.obviro.parent.ui.clazz.education.task.TaskActivity
import com.obviro.parent.ui.detail.teacher.TeacherDetailActivity
import com.obviro.parent.ui.detail.teacher.habitclock.TeacherHabitActivity
import com.obviro.parent.ui.interactive.InterActiveHelper
import com.obviro.parent.ui.interactive.mvp.InteractiveContract
import com.obviro.parent.ui.interactive.mvp.InteractivePresenter
import com.obviro.parent.ui.interactive.widget.CommentClickListener
import com.obviro.parent.ui.interactive.widget.InputCommentLayout
import com.obviro.parent.ui.interactive.widget.InputEventListener
import com.obviro.parent.ui.interactive.widget.LikeAndCommentLayout
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.ui.web.GuardianProfileNavigator
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.LogUtils
import kotlin.math.abs
import com.obviro.parent.utils.applyImeInsets
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.setLongClick
import com.obviro.parent.utils.toTimeString
import com.obviro.parent.utils.transFormMediaList
import com.obviro.parent.widgets.AudioLayout
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.obviro.parent.widgets.dialogs.ShareMomentDialog
import com.loopeer.shadow.ShadowView
import com.zyp.cardview.YcCardView
import io.sentry.Sentry

/**
 * The same instance serves as the detail view, the interactive view, the input-layout listener and
 * the comment-click listener, so presenter results and user actions all meet in this class's
 * shared state.
 */
class DetailActivity : BaseActivity(), InteractiveContract.View,
    InputEventListener, CommentClickListener, DetailContract.View {
    /**
     * Assigned in onCreate before anything else reads it. Every view getter below reads through it
     * on each access, so no getter may be used before setContentView runs.
     */
    private lateinit var viewBinding: ActivityDetailBinding
    private val alAudioActivityDetail: AudioLayout get() = viewBinding.alAudioActivityDetail
    private val contentMainActivityDetail: ConstraintLayout get() = viewBinding.contentMainActivityDetail
    private val guardianHabitDes: TextView get() = viewBinding.guardianHabitDes
    private val guardianStylePage: ConstraintLayout get() = viewBinding.guardianStylePage.root
    private val guardianTaskCommentLayout: LikeAndCommentLayout get() = viewBinding.guardianTaskCommentLayout
    private val guardianTaskInputLayout: InputCommentLayout get() = viewBinding.guardianTaskInputLayout
    private val ivBackActivityDetail: SquareImageView get() = viewBinding.ivBackActivityDetail
    private val ivDeleteActivityDetail: ImageView get() = viewBinding.ivDeleteActivityDetail
    private val ivEditActivityDetail: ImageView get() = viewBinding.ivEditActivityDetail
    private val ivHeadActivityDetail: ImageView get() = viewBinding.ivHeadActivityDetail
    private val ivShare: SquareImageView get() = viewBinding.ivShare
    private val ivVisibleRange: ImageView get() = viewBinding.ivVisibleRange
    private val layoutFeedCompanion: YcCardView get() = viewBinding.layoutFeedCompanion.root
    private val llEditActivityDetail: LinearLayout get() = viewBinding.llEditActivityDetail
    private val llOpenMomentActivityDetail: LinearLayout get() = viewBinding.llOpenMomentActivityDetail
    private val llVisibleRange: LinearLayout get() = viewBinding.llVisibleRange
    private val pbActivityDetail: ProgressBar get() = viewBinding.pbActivityDetail
    private val rvPicsDetail: RecyclerView get() = viewBinding.rvPicsDetail
    private val scrollGuardianTask: NestedScrollView get() = viewBinding.scrollGuardianTask
    private val stubNoData: ViewStub get() = viewBinding.stubNoData
    private val stubNoInternetDetail: ViewStub get() = viewBinding.stubNoInternetDetail
    private val stubNoPermission: ViewStub get() = viewBinding.stubNoPermission
    private val svOpenTaskActivityDetail: ShadowView get() = viewBinding.svOpenTaskActivityDetail
    private val titleActivityDetail: TextView get() = viewBinding.titleActivityDetail
    private val tvContentActivityDetail: EmojiTextView get() = viewBinding.tvContentActivityDetail
    private val tvDateActivityDetail: TextView get() = viewBinding.tvDateActivityDetail
    private val tvNameActivityDetail: EmojiTextView get() = viewBinding.tvNameActivityDetail
    private val tvOpenMomentActivityDetail: TextView get() = viewBinding.tvOpenMomentActivityDetail
    private val tvTaskFinishNumActivityDetail: EmojiAppCompatTextView get() = viewBinding.tvTaskFinishNumActivityDetail
    private val tvTaskTitleActivityDetail: EmojiAppCompatTextView get() = viewBinding.tvTaskTitleActivityDetail
    private val tvTitleActivityDetail: EmojiTextView get() = viewBinding.tvTitleActivityDetail
    private val tvVisibleRange: TextView get() = viewBinding.tvVisibleRange
    private val itemCompanionImg: ImageView get() = viewBinding.layoutFeedCompanion.itemCompanionImg
    private val itemCompanionLayout: ConstraintLayout get() = viewBinding.layoutFeedCompanion.itemCompanionLayout
    private val itemCompanionTitle: TextView get() = viewBinding.layoutFeedCompanion.itemCompanionTitle
    private val styleImg: ImageView get() = viewBinding.guardianStylePage.styleImg
    /**
     * Taken from the "id" extra and replaced when a RefreshDetailData event brings a different id.
     * While it is null, requestData and the like and delete handlers do nothing.
     */
    private var feedId: String? = null
    /**
     * Read with a default of 0, then passed back out in the delete event payload and to the edit
     * screen.
     */
    private var position: Int? = null
    /**
     * Parsed from the string form of the enum that the companion builders store. It picks the
     * renderer, whether the like and comment bars show, whether sharing shows, the open-task
     * button and the edit branch.
     */
    private var type: FeedTypeEnum = FeedTypeEnum.`$UNKNOWN`
    /**
     * Read before like and comment-delete requests; while true, those taps are ignored.
     */
    override var isWaiting: Boolean = false
    /**
     * Id of the current user's own like, taken from personalLike on load and from onLiked. A
     * dislike needs it, and it is cleared once a dislike succeeds.
     */
    override var likeId: String? = null
    /**
     * Set only by the guardian-task renderer. It is used to open the task screen and is added to
     * the task-box delete payload.
     */
    private var teacherTaskFeedId: String? = null
    /**
     * The feed's happenedAt. It is formatted into the date label and passed to the edit screen for
     * non-task types.
     */
    private var createdTime: String? = null
    /**
     * Draft found when edit is tapped. When it is non-null, the user is asked before the draft is
     * overwritten by editing.
     */
    private var publishData: PublishData? = null
    /**
     * Set by the two collection renderers and opened by the open-moment row. It stays null for
     * other types, so that row does nothing for them.
     */
    private var sourceFeedId: String? = null
    /**
     * Backs both interaction layouts. Its indices must match the comment layout's positions
     * because the click and delete callbacks address comments by index.
     */
    private var mCommentList: ArrayList<Comment> = arrayListOf()
    /**
     * Backs both layouts' like displays. It is cleared and rebuilt on every load, then changed in
     * place by like and dislike results.
     */
    private var mLikedList: ArrayList<Like> = arrayListOf()

    /**
     * Assigned in initLikeAndComment. The touch listener and showKeyboard depend on it, so it must
     * be set before any touch or keyboard action.
     */
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Y position at touch-down. The move handler measures drag distance from it.
     */
    private var startTouchY = 0f
    /**
     * Mirrors the last keyboard state reported to onKeyboardStateChanged. Drag-to-dismiss only
     * calls hide while this is true.
     */
    private var isInputMethodShown = false
    /**
     * When true, the open-task button finishes this screen instead of starting another task screen
     * on top.
     */
    private var fromTaskDetailActivity: Boolean = false
    /**
     * When true, a successful delete also posts the task-box events and editing a task feed
     * forwards the flag.
     */
    private var fromTaskBoxFeedsActivity: Boolean = false

    /**
     * Snapshots the target feed id together with a TeacherFeedContext built from studentId,
     * kindergartenId and userId as they are at call time. The callback can then publish against
     * the feed the write was started for, even if feedId has changed since.
     */
    private fun interactionScope(feedId: String): Pair<String, TeacherFeedContext> =
        feedId to TeacherFeedContext(studentId, kindergartenId, userId)

    /**
     * Set just before a like or dislike request and consumed by onLiked or onDisLiked. When it is
     * null, those callbacks skip the scoped publish.
     */
    private var likeWriteScope: Pair<String, TeacherFeedContext>? = null
    /**
     * Set in onActionSendClick and consumed once by onAddComment.
     */
    private var commentWriteScope: Pair<String, TeacherFeedContext>? = null
    /**
     * Set by both comment-delete paths and consumed once by onDeleteComment.
     */
    private var deleteCommentScope: Pair<String, TeacherFeedContext>? = null

    /**
     * Built with a no-op callback. The write callbacks call its publish methods with the scope
     * captured when each write started.
     */
    private val interactionUpdates =
        FeedInteractionUpdates({ _, _ -> })

    /**
     * Created on first access, which happens in onCreate when the view is attached.
     */
    private val mInterActivePresenter by lazy { InterActivePresenterProvider() }
    private val mPresenter by lazy { DetailPresenterProvider() }
    /**
     * Last loaded feed. Share and edit read it, so before the first load the share long-click does
     * nothing.
     */
    private var feedData: FeedQuery.Data? = null

    /**
     * Inflated from its stub on the first NO_INTERNET result and reused afterwards, because a
     * ViewStub can be inflated only once.
     */
    private var defaultNoInternet: View? = null
    /**
     * Holds the no-permission stub itself. On a ViewStub, the first call to setVisibility(VISIBLE)
     * inflates its layout.
     */
    private var defaultNoPermissionLayout: View? = null
    /**
     * Comment row last tapped for a reply. When the keyboard opens, that row is scrolled above the
     * input, and the reference is cleared when the keyboard closes.
     */
    private var lastClickCommentView: View? = null

    companion object {
        /**
         * Starts the screen directly. Its extra keys and value forms must stay the same as
         * newIntent's and as what initData reads.
         */
        fun openActivity(
            position: Int,
            id: String,
            type: FeedTypeEnum,
            context: Context,
            fromTaskDetailActivity: Boolean,
            fromTaskBoxFeedsActivity: Boolean
        ) {
            // The type travels as its string form and is parsed back with FeedTypeEnum.safeValueOf
            // in initData.
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("position", position)
            intent.putExtra("type", type.toString())
            intent.putExtra("fromTaskDetailActivity", fromTaskDetailActivity)
            intent.putExtra("fromTaskBoxFeedsActivity", fromTaskBoxFeedsActivity)
            context.startActivity(intent)
        }

        /**
         * Builds the same intent as openActivity without starting it, so the caller decides how to
         * launch. Both origin flags default to false.
         */
        fun newIntent(
            context: Context,
            id: String,
            position: Int,
            type: FeedTypeEnum,
            fromTaskDetailActivity: Boolean = false,
            fromTaskBoxFeedsActivity: Boolean = false,
        ): Intent {
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("position", position)
            intent.putExtra("type", type.toString())
            intent.putExtra("fromTaskDetailActivity", fromTaskDetailActivity)
            intent.putExtra("fromTaskBoxFeedsActivity", fromTaskBoxFeedsActivity)
            return intent
        }
    }

    /**
     * Order matters here. The binding must exist before the presenters can call back, and initData
     * must run before initView, which reads type. initLikeAndComment must set the input target and
     * the input method manager before requestData can trigger a load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        mPresenter.attachView(this)
        mInterActivePresenter.attachView(this)
        // Registers onMessageEvent for RefreshDetailData. onDestroy unregisters it.
        RxBus.get().register(this)
        initData()
        initView()
        initLikeAndComment()
        initListener()
        requestData()
    }

    /**
     * Connects the comment input and the comment list to this activity and keeps the input layout
     * told about keyboard insets. It also installs a drag gesture on the scroll view that closes
     * the keyboard.
     */
    private fun initLikeAndComment() {
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        guardianTaskInputLayout.setInputEventListener(this)
        // Starts the input aimed at the feed itself, with no reply target. An empty string stands
        // in when feedId is null.
        guardianTaskInputLayout.selectTarget(feedId ?: "")
        viewBinding.root.applyImeInsets { visible ->
            guardianTaskInputLayout.updateImeVisibility(visible)
        }
        guardianTaskCommentLayout.setCommentClickListener(this)
        // Closes the keyboard once a drag covers 100 px or more in either direction. For example,
        // a touch-down at y=400 followed by a move to y=520 gives dy=120, which hides the keyboard
        // if it is shown, while a move to y=460 (dy=60) does not.
        scrollGuardianTask?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startTouchY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val dy = abs(event.y - startTouchY)
                    if (dy >= 100 && isInputMethodShown) {
                        inputMethodManager.hideSoftInputFromWindow(
                            guardianTaskInputLayout.editText.windowToken,
                            0
                        )
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Reset on lift so the next gesture measures from its own touch-down.
                    startTouchY = 0f
                }
                else -> {

                }
            }
            // Returning false leaves the event unconsumed, so the NestedScrollView still scrolls
            // normally.
            return@setOnTouchListener false
        }
    }

    /**
     * Loads the current feed for childId. It does nothing until feedId is known and runs again for
     * each refresh event and for the no-internet retry.
     */
    private fun requestData() {
        feedId?.let { mPresenter.getFeedDetail(childId, it) }
    }

    /**
     * Runs on the main thread. A RefreshDetailData event may carry a new feed id as a String and
     * then switches the screen to that feed; without data, the current feed is simply reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.RefreshDetailData -> {
                event.data?.let {
                    val newFeedId = it as String
                    // The input target is reset only when the id actually changes.
                    if (feedId != newFeedId) {
                        feedId = newFeedId
                        guardianTaskInputLayout.selectTarget(newFeedId)
                    }
                }
                requestData()
            }
        }
    }

    /**
     * Reads the extras written by openActivity and newIntent. A missing position becomes 0, a
     * missing flag becomes false, and the type string goes through safeValueOf.
     */
    private fun initData() {
        feedId = intent.getStringExtra("id")
        position = intent.getIntExtra("position", 0)
        fromTaskDetailActivity = intent.getBooleanExtra("fromTaskDetailActivity", false)
        fromTaskBoxFeedsActivity = intent.getBooleanExtra("fromTaskBoxFeedsActivity", false)
        type = FeedTypeEnum.safeValueOf(intent.getStringExtra("type"))
    }

    /**
     * Delegates to afterDeleteFeed, which is shared with collection deletes.
     */
    override fun onDeleteResult(result: Boolean) {
        afterDeleteFeed(result)
    }

    /**
     * On success, posts DeleteFeedsItem with JSON such as {"position":"3","feedId":"abc"} so list
     * screens can drop the item, then closes. The task-box branch adds teacherTaskFeedId to the
     * same map after that first post, so the second payload has three keys. On failure, the screen
     * stays open with a toast.
     */
    private fun afterDeleteFeed(result: Boolean) {
        if (result) {
            ToastUtils.toast(getString(R.string.delete_success))
            val map = HashMap<String, String>()
            map["position"] = "${position}"
            map["feedId"] = "${feedId}"
            RxBus.get().post(CommonEvent(CommonEvent.DeleteFeedsItem, Gson().toJson(map)))
            if (fromTaskBoxFeedsActivity) {
                map["teacherTaskFeedId"] = "${teacherTaskFeedId}"
                val taskBoxGson = Gson().toJson(map)
                RxBus.get().post(CommonEvent(CommonEvent.ReloadTaskDetailData, false))
                RxBus.get().post(CommonEvent(CommonEvent.DeleteTaskBoxFeedsItem, taskBoxGson))
            }
            finish()
        } else {
            ToastUtils.toast(getString(R.string.delete_failed))
        }
    }

    /**
     * RefreshClazzFeeds is posted before the result is checked, so it goes out even when the
     * delete failed.
     */
    override fun onDeleteCollectionFeedResult(result: Boolean) {
        RxBus.get().post(CommonEvent(CommonEvent.RefreshClazzFeeds))
        afterDeleteFeed(result)
    }

    /**
     * Called by the presenter when loading ends. It hides the progress bar and switches between
     * the main content and the placeholder views.
     */
    override fun onLoadResult(result: ListResult) {
        dismissLoading()
        when (result) {
            ListResult.NO_DATA -> {
                // Making a ViewStub visible inflates it the first time.
                stubNoData?.visibility = View.VISIBLE
                contentMainActivityDetail?.visibility = View.GONE
                defaultNoInternet?.visibility = View.GONE
            }
            ListResult.NO_PERMISSION -> {
                if (defaultNoPermissionLayout == null) {
                    defaultNoPermissionLayout = stubNoPermission
                }
                defaultNoPermissionLayout?.visibility = View.VISIBLE
                contentMainActivityDetail?.visibility = View.GONE
            }
            ListResult.NO_INTERNET -> {
                contentMainActivityDetail?.visibility = View.GONE
                // Inflated once, with the retry button wired to requestData, so retries reuse the
                // same view.
                if (defaultNoInternet == null) {
                    defaultNoInternet =
                        stubNoInternetDetail?.inflate()?.apply {
                            findViewById<TextView>(R.id.reload_data).setClick {
                                requestData()
                            }
                        }
                }
                defaultNoInternet?.visibility = View.VISIBLE
            }
            ListResult.NORMAL -> {
                // Shows the content again and hides the no-internet view after a retry that
                // succeeds.
                contentMainActivityDetail?.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
            }
        }
    }

    /**
     * Stores the feed first, because share and edit read feedData later. Like/comment data and the
     * style page apply to every type. GUARDIAN_ACTIVITY and any other unmatched type fall to
     * setGuardianActivityData, which casts metadata to AsGuardianActivityFeed.
     */
    override fun loadFeedDetail(feed: FeedQuery.Data) {
        feedData = feed
        loadLikeAndComment(feed)
        displayStylePage(feed)
        when (type) {
            FeedTypeEnum.GUARDIAN_TASK -> {
                setGuardianTaskData(feed)
            }
            FeedTypeEnum.GUARDIAN_COLLECTION -> {
                setGuardianCollectionData(feed)
            }
            FeedTypeEnum.TEACHER_COLLECTION -> {
                setTeacherCollectionData(feed)
            }
            FeedTypeEnum.COMPANION_FEED -> {
                setCompanionFeedData(feed)
            }
            FeedTypeEnum.GUARDIAN_HABIT_CLOCK -> {
                setGuardianHabitFeedData(feed)
            }
            else -> {
                setGuardianActivityData(feed)
            }
        }
    }

    /**
     * Hides the style page when the feed has no albumPageStyle. The first image and the click
     * handler are set only when the style has images, and the click opens uri in WebActivity only
     * when it is non-null.
     */
    private fun displayStylePage(feed: FeedQuery.Data) {
        val style = feed.feed()?.albumPageStyle() ?: run {
            guardianStylePage?.visibility = View.GONE
            return
        }
        guardianStylePage?.visibility = View.VISIBLE
        val images = style.images()
        if (!images.isNullOrEmpty()) {
            styleImg?.loadUrl(
                this,
                images[0].url()
            )
            guardianStylePage?.setOnClickListener {
                style.uri()?.let { url ->
                    WebActivity.start(url, this)
                }
            }
        }
    }

    /**
     * Only guardian task, guardian activity, companion and habit-clock feeds get the like and
     * comment bars; every other type hides both layouts.
     */
    private fun loadLikeAndComment(feed: FeedQuery.Data) {
        if (arrayOf(
                FeedTypeEnum.GUARDIAN_TASK,
                FeedTypeEnum.GUARDIAN_ACTIVITY,
                FeedTypeEnum.COMPANION_FEED,
                FeedTypeEnum.GUARDIAN_HABIT_CLOCK
            ).contains(type)
        ) {
            // Marked liked only when personalLike reports isLiked true; a null personalLike counts
            // as not liked.
            guardianTaskInputLayout?.setIsLiked(feed.feed()?.personalLike()?.isLiked == true)
            likeId = feed.feed()?.personalLike()?.likeId()
            // Cleared before refilling so that reloads, such as after RefreshDetailData, don't
            // duplicate entries.
            mLikedList.clear()
            // like.id() fills both the first and the last Like argument.
            feed.feed()?.likeList()?.forEach { like ->
                mLikedList.add(
                    Like(
                        like.id(),
                        like.creatorName(),
                        like.creatorId(),
                        like.id()
                    )
                )
            }
            guardianTaskInputLayout?.setLikes(mLikedList)
            guardianTaskCommentLayout?.setLikes(mLikedList)

            // Rebuilt the same way as the likes. Its order becomes the index order used by comment
            // clicks and deletes.
            mCommentList.clear()
            feed.feed()?.commentList()?.forEach { comm ->
                mCommentList.add(
                    Comment(
                        comm.id(), comm.content(), comm.creatorId(), comm.creatorAvatar(),
                        comm.creatorName(), comm.createdAt(), comm.targetName()
                    )
                )
            }

            guardianTaskCommentLayout.setComments(mCommentList)
            guardianTaskInputLayout.setComments(mCommentList)
        } else {
            guardianTaskInputLayout?.visibility = View.GONE
            guardianTaskCommentLayout?.visibility = View.GONE
        }
    }

    /**
     * Renders a companion feed. The metadata cast assumes the type extra matches the feed, and the
     * edit row appears only when the feed's child id equals childId.
     */
    private fun setCompanionFeedData(feed: FeedQuery.Data) {
        val feedData = feed.feed()
        val data = feedData?.metadata() as FeedQuery.AsCompanionFeed
        val fragment = data.fragments().companionFeedFragment()
        createdTime = feedData.happenedAt()
        llEditActivityDetail.visibility =
            if (fragment.child()?.id() == childId) View.VISIBLE else View.GONE
        tvNameActivityDetail.text = "${fragment.child()?.name()}${fragment.creator()?.nickname()}"

        tvTitleActivityDetail.visibility = if (
            fragment.title().toString().isNullOrBlank()
        ) View.GONE else View.VISIBLE
        tvContentActivityDetail.visibility =
            if (fragment.content().toString().isNullOrBlank()) View.GONE else View.VISIBLE
        tvTitleActivityDetail.text = fragment.title()

        tvContentActivityDetail.text = fragment.content()
        setDateVisibleDetail(feed)

        ivHeadActivityDetail.loadUrl(
            this, fragment.creator()?.avatarUrl(),
            placeholder = IApplication.getInstance().placeCircle,
            circleCrop = true
        )
        ivHeadActivityDetail.setOnClickListener {
            fragment.creator()?.studentId()?.apply {
                GuardianProfileNavigator.open(this@DetailActivity, this, EnterType.GuardianActivityDetail)
            }
        }
        // The audio row shows whenever audio exists, but a clip is set only when it has a
        // duration, converted to Long. Progress interaction is disabled.
        if (fragment.audio() != null) {
            alAudioActivityDetail.visibility = View.VISIBLE
            fragment.audio()!!.duration()?.toLong()?.let {
                alAudioActivityDetail.setAudio(fragment.audio()!!.url(), it)
            }
            alAudioActivityDetail.setProgressEnable(false)
        } else {
            alAudioActivityDetail.visibility = View.GONE
        }
        // A video, when present, is the only media item and carries its cover image. Only when
        // there is no video does each image become its own Media entry.
        val listMedia = ArrayList<Media>()
        fragment.video()?.let {
            listMedia.add(
                Media(
                    null,
                    Video(
                        it.id(), it.duration(), it.url(), 0,
                        Image(
                            it.image().id(), it.image().url(), it.image().rotation(), false,
                            it.image().width().toInt(), it.image().height().toInt()
                        ), true
                    )
                )
            )
        } ?: run {
            fragment.images()?.forEach {
                listMedia.add(
                    Media(
                        Image(
                            it.id(), it.url(), it.rotation(), false,
                            it.width().toInt(), it.height().toInt(), true
                        ), null
                    )
                )
            }
        }

        // A new adapter is created on every load, so the diff runs against its empty current items
        // and amounts to a full insert. The grid is three columns wide.
        val adapter = CommonMediaAdapter(this)
        rvPicsDetail.layoutManager = GridLayoutManager(this, 3)
        rvPicsDetail.adapter = adapter
        adapter.setItems(listMedia, AnyDiffCallback(adapter.currentItems, listMedia))

        // The companion card is shown for every companion feed, even when companionInfo is
        // missing, in which case the image, title and link stay empty.
        layoutFeedCompanion?.visibility = View.VISIBLE
        val companion = fragment.companionInfo()?.fragments()?.companionFragment()
        itemCompanionImg?.loadUrl(
            this,
            (companion)?.image()?.url(),3f
        )
        // Color.parseColor throws for a missing or malformed color string. The failure is logged
        // and sent to Sentry, and the tint keeps its previous value.
        try {
            val getColorStateList =
                ColorStateList.valueOf(Color.parseColor((companion)?.backgroundColor()))
            //设置控件的背景色
            itemCompanionImg?.backgroundTintList = getColorStateList
        } catch (e: Exception) {
            LogUtils.d("解析背景色失败")
            Sentry.capture(e)
        }
        itemCompanionTitle?.text = companion?.title()
        // Opens the companion's h5Url in WebActivity only when it is non-null.
        itemCompanionLayout?.setClick {
            companion?.h5Url()?.let { url ->
                WebActivity.start(url, this@DetailActivity)
            }
        }
    }

    /**
     * Renders a guardian activity feed, which is also the fallback for unknown types. Each media
     * fragment pair goes through transFormMediaList, and null results are skipped.
     */
    private fun setGuardianActivityData(feed: FeedQuery.Data) {
        val feedData = feed.feed()
        val data = feedData?.metadata() as FeedQuery.AsGuardianActivityFeed
        val fragment = data.fragments().guardianActivityFeedFragment()
        createdTime = feedData.happenedAt()
        llEditActivityDetail.visibility =
            if (fragment.child()?.id() == childId) View.VISIBLE else View.GONE
        tvNameActivityDetail?.text = "${fragment.child()?.name()}${fragment.creator()?.nickname()}"

        tvTitleActivityDetail.visibility = if (
            fragment.title().toString().isBlank()
        ) View.GONE else View.VISIBLE
        tvContentActivityDetail.visibility =
            if (fragment.content().toString().isBlank()) View.GONE else View.VISIBLE
        tvTitleActivityDetail.text = fragment.title()

        tvContentActivityDetail.text = fragment.content()
        setDateVisibleDetail(feed)

        ivHeadActivityDetail.loadUrl(
            this, fragment.creator()?.avatarUrl(),
            placeholder = IApplication.getInstance().placeCircle,
            circleCrop = true
        )
        ivHeadActivityDetail.setOnClickListener {
            fragment.creator()?.studentId()?.apply {
                GuardianProfileNavigator.open(this@DetailActivity, this, EnterType.GuardianActivityDetail)
            }
        }
        if (fragment.audio() != null) {
            alAudioActivityDetail.visibility = View.VISIBLE
            fragment.audio()!!.duration()?.toLong()?.let {
                alAudioActivityDetail.setAudio(fragment.audio()!!.url(), it)
            }
            alAudioActivityDetail.setProgressEnable(false)
        } else {
            alAudioActivityDetail.visibility = View.GONE
        }
        val listMedia = ArrayList<Media>()

        fragment.medias()?.forEach {
            transFormMediaList(
                it.fragments().mediaFragment().fragments().imageFragment(),
                it.fragments().mediaFragment().fragments().videoFragment()
            )?.let { media ->
                listMedia.add(media)
            }
        }

        val adapter = CommonMediaAdapter(this)
        rvPicsDetail.layoutManager = GridLayoutManager(this, 3)
        rvPicsDetail.adapter = adapter
        adapter.setItems(listMedia, AnyDiffCallback(adapter.currentItems, listMedia))
    }

    //习惯打卡的 Feed 详情
    private fun setGuardianHabitFeedData(feed: FeedQuery.Data) {
        val feedData = feed.feed()
        val data = feedData?.metadata() as FeedQuery.AsHabitClockGuardianFeed
        val fragment = data.fragments().guardianHabitFragment()
        createdTime = feedData.happenedAt()
        llEditActivityDetail.visibility = if (data.fragments().guardianHabitFragment()?.child()?.id() == childId) {
            ivDeleteActivityDetail.visibility = View.GONE
            View.VISIBLE
        } else View.GONE
        tvNameActivityDetail?.text = "${fragment.child()?.name()}${fragment.creator()?.nickname()}"

        tvTitleActivityDetail.visibility = if (fragment.title().toString().isBlank()) {
            View.GONE
        } else View.VISIBLE
        tvContentActivityDetail.visibility = if (fragment.content().toString().isBlank()) {
            View.GONE
        } else View.VISIBLE
        tvTitleActivityDetail.text = fragment.title()
        tvContentActivityDetail.text = fragment.content()
        setDateVisibleDetail(feed)

        ivHeadActivityDetail.loadUrl(
            this, fragment.creator()?.avatarUrl(),
            placeholder = IApplication.getInstance().placeCircle,
            circleCrop = true
        )
        ivHeadActivityDetail.setOnClickListener {
            fragment.creator()?.studentId()?.apply {
                GuardianProfileNavigator.open(this@DetailActivity, this, EnterType.GuardianActivityDetail)
            }
        }

        if (fragment.audio() != null) {
            alAudioActivityDetail.visibility = View.VISIBLE
            fragment.audio()!!.duration()?.toLong()?.let {
                alAudioActivityDetail.setAudio(fragment.audio()!!.url(), it)
            }
            alAudioActivityDetail.setProgressEnable(false)
        } else {
            alAudioActivityDetail.visibility = View.GONE
        }

        val listMedia = ArrayList<Media>()

        fragment.medias()?.forEach {
            transFormMediaList(
                it.fragments().mediaFragment().fragments().imageFragment(),
                it.fragments().mediaFragment().fragments().videoFragment()
            )?.let { media ->
                listMedia.add(media)
            }
        }

        val adapter = CommonMediaAdapter(this)
        rvPicsDetail.layoutManager = GridLayoutManager(this, 3)
        rvPicsDetail.adapter = adapter
        adapter.setItems(listMedia, AnyDiffCallback(adapter.currentItems, listMedia))
        // The description combines finishedNumber and the title in the habit_my_des string and is
        // parsed as legacy HTML, so markup in that resource is rendered.
        guardianHabitDes?.visibility = View.VISIBLE
        val content =
            getString(
                R.string.habit_my_des,
                fragment.finishedNumber(), fragment.title()
            )
        guardianHabitDes?.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)

        // Opens the habit screen for the parent habit-clock feed, only when its id is present.
        guardianHabitDes?.setOnClickListener {
            fragment.habitClockFeed()?.id()?.let {
                TeacherHabitActivity.start(this@DetailActivity, it)
            }
        }
    }

    /**
     * Renders a teacher collection. It keeps sourceFeedId for the open-moment row and turns the
     * edit area into delete-only. The date is set directly without the visibility-range row, and
     * the avatar opens the teacher's contact info.
     */
    private fun setTeacherCollectionData(feed: FeedQuery.Data) {
        val feedData = feed.feed()
        val data = feedData?.metadata() as FeedQuery.AsTeacherCollectionFeed
        val fragment = data.fragments().teacherCollectionFeedFragment()
        createdTime = feedData.happenedAt()
        sourceFeedId = fragment.sourceFeedId()
        prepareForDeleteCollection(feedData)

        llOpenMomentActivityDetail.visibility = View.VISIBLE
        tvNameActivityDetail?.text = fragment.creator()?.nickname()

        tvTitleActivityDetail.visibility = if (
            fragment.title().toString().isBlank()
        ) View.GONE else View.VISIBLE
        tvContentActivityDetail.visibility =
            if (fragment.content().toString().isBlank()) View.GONE else View.VISIBLE
        tvTitleActivityDetail.text = fragment.title()

        tvContentActivityDetail.text = fragment.content()
        tvDateActivityDetail.text = createdTime?.toTimeString(true)
        ivHeadActivityDetail.loadUrl(
            this, fragment.creator()?.avatarUrl(),
            placeholder = IApplication.getInstance().placeCircle,
            circleCrop = true
        )
        ivHeadActivityDetail.setOnClickListener {
            fragment.creator()?.id()?.let { teacherId ->
                ContactInfoActivity.openActivity(
                    this,
                    ContactType.Teacher,
                    teacherId,
                    EnterType.TeacherCollectionActivityDetail
                )
            }
        }

        if (fragment.audio() != null) {
            alAudioActivityDetail.visibility = View.VISIBLE
            fragment.audio()!!.duration()?.toLong()?.let {
                alAudioActivityDetail.setAudio(fragment.audio()!!.url(), it)
            }
            alAudioActivityDetail.setProgressEnable(false)
        } else {
            alAudioActivityDetail.visibility = View.GONE
        }
        val listMedia = ArrayList<Media>()

        fragment.medias()?.forEach {
            transFormMediaList(
                it.fragments().mediaFragment().fragments().imageFragment(),
                it.fragments().mediaFragment().fragments().videoFragment()

            )?.let { media ->
                listMedia.add(media)
            }
        }

        val adapter = CommonMediaAdapter(this)
        rvPicsDetail.layoutManager = GridLayoutManager(this, 3)
        rvPicsDetail.adapter = adapter
        adapter.setItems(listMedia, AnyDiffCallback(adapter.currentItems, listMedia))
    }

    /**
     * Shows the edit row with only the delete icon. This listener replaces the generic delete
     * handler set in initListener, because rendering happens after onCreate, so collections are
     * removed through deleteCollectionFeed rather than deleteFeed.
     */
    private fun prepareForDeleteCollection(feedData: FeedQuery.Feed?) {
        llEditActivityDetail.visibility = View.VISIBLE
        ivEditActivityDetail?.visibility = View.GONE
        ivDeleteActivityDetail?.setOnClickListener {
            deleteCollectionFeed(feedData?.id())
        }
    }

    /**
     * Renders a guardian collection. It differs from the teacher version only in showing the
     * guardian nickname and opening the guardian profile with the collection entry type.
     */
    private fun setGuardianCollectionData(feed: FeedQuery.Data) {
        val feedData = feed.feed()
        val data = feedData?.metadata() as FeedQuery.AsGuardianCollectionFeed
        val fragment = data.fragments().guardianCollectionFeedFragment()
        createdTime = feedData.happenedAt()
        sourceFeedId = fragment.sourceFeedId()
        prepareForDeleteCollection(feedData)

        llOpenMomentActivityDetail.visibility = View.VISIBLE
        tvNameActivityDetail?.text = fragment.creator()?.nickname()

        tvTitleActivityDetail.visibility = if (
            fragment.title().toString().isBlank()
        ) View.GONE else View.VISIBLE
        tvContentActivityDetail.visibility =
            if (fragment.content().toString().isBlank()) View.GONE else View.VISIBLE
        tvTitleActivityDetail.text = fragment.title()

        tvContentActivityDetail.text = fragment.content()
        tvDateActivityDetail.text = createdTime?.toTimeString(true)
        ivHeadActivityDetail.loadUrl(
            this, fragment.creator()?.avatarUrl(),
            placeholder = IApplication.getInstance().placeCircle,
            circleCrop = true
        )
        ivHeadActivityDetail.setOnClickListener {
            fragment.creator()?.studentId()?.apply {
                GuardianProfileNavigator.open(this@DetailActivity, this, EnterType.GuardianCollectionActivityDetail)
            }
        }

        if (fragment.audio() != null) {
            alAudioActivityDetail.visibility = View.VISIBLE
            fragment.audio()!!.duration()?.toLong()?.let {
                alAudioActivityDetail.setAudio(fragment.audio()!!.url(), it)
            }
            alAudioActivityDetail.setProgressEnable(false)
        } else {
            alAudioActivityDetail.visibility = View.GONE
        }
        val listMedia = ArrayList<Media>()

        fragment.medias()?.forEach {
            transFormMediaList(
                it.fragments().mediaFragment().fragments().imageFragment(),
                it.fragments().mediaFragment().fragments().videoFragment()
            )?.let { media ->
                listMedia.add(media)
            }
        }

        val adapter = CommonMediaAdapter(this)
        rvPicsDetail.layoutManager = GridLayoutManager(this, 3)
        rvPicsDetail.adapter = adapter
        adapter.setItems(listMedia, AnyDiffCallback(adapter.currentItems, listMedia))
    }

    /**
     * Writes the formatted happenedAt and shows a visibility badge only for family-and-teachers or
     * family-only feeds; any other value, including null, hides it.
     */
    private fun setDateVisibleDetail(feed: FeedQuery.Data) {
        val time = createdTime?.toTimeString(true)
        tvDateActivityDetail.text = time
        when (feed.feed()?.visibleType()) {
            FeedVisibleTypeEnum.GUARDIANS_TEACHERS -> {
                llVisibleRange?.visibility = View.VISIBLE
                ivVisibleRange.setImageResource(R.drawable.ic_visible_range)
                tvVisibleRange.text = getString(R.string.visible_only_family_teacher)
            }
            FeedVisibleTypeEnum.ONLY_GUARDIANS -> {
                llVisibleRange?.visibility = View.VISIBLE
                ivVisibleRange.setImageResource(R.drawable.icon_lock)
                tvVisibleRange.text = getString(R.string.family_alone)
            }
            else -> {
                llVisibleRange?.visibility = View.GONE
            }
        }
    }

    /**
     * A null id shows no dialog. The dialog is 70% of the screen width (1080 px gives 756), and
     * dialog is declared before building so the cancel lambda can refer to it.
     */
    private fun deleteCollectionFeed(id: String?) {
        id?.let {
            var dialog: CommonDialog? = null
            dialog = CommonDialog.Builder(this).style(R.style.CommonDialog)
                .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
                .content(getString(R.string.realy_delete))
                .addViewClick(R.id.dialog_cancel) {
                    dialog?.dismiss()
                }.addViewClick(R.id.dialog_ok) {
                    mPresenter.deleteCollectionFeed(id)
                }.build()
            dialog.show()
        }
    }

    /**
     * Renders a guardian task. The header shows the parent teacher task's title and a count of its
     * students, which is null when the task or student list is missing.
     */
    private fun setGuardianTaskData(feed: FeedQuery.Data) {
        val feedData = feed.feed()
        val data = feedData?.metadata() as FeedQuery.AsGuardianTaskFeed
        val fragment = data.fragments().guardianTaskFeedFragment()
        val task = fragment.teacherTaskFeed()
        teacherTaskFeedId = task?.id()
        tvTaskTitleActivityDetail.text = task?.title()
        tvTaskFinishNumActivityDetail.text =
            String.format(getString(R.string.task_finish_num), task?.students()?.count())
        createdTime = feedData.happenedAt()
        llOpenMomentActivityDetail.visibility = View.GONE
        // 任务栏不应当有title
        tvTitleActivityDetail.visibility = View.GONE
        tvContentActivityDetail.visibility =
            if (fragment.content().toString().isBlank()) View.GONE else View.VISIBLE
        tvContentActivityDetail.text = fragment.content()
        llEditActivityDetail.visibility =
            if (fragment.child()?.id() == childId) View.VISIBLE else View.GONE
        tvNameActivityDetail.text =
            "${fragment.child()?.name()}${fragment.creator()?.nickname()}"
        setDateVisibleDetail(feed)
        // The avatar shows the child, not the creator, while the click still uses the creator's
        // studentId.
        ivHeadActivityDetail.loadUrl(
            this, fragment.child()?.avatarUrl(),
            placeholder = IApplication.getInstance().placeCircle,
            circleCrop = true
        )
        ivHeadActivityDetail.setOnClickListener {
            fragment.creator()?.studentId()?.apply {
                // Profiles opened from tasks that carry a growthPlanTaskTag use the growth-plan
                // entry type; all other tasks use the task entry type.
                val type = if (task?.growthPlanTaskTag() != null) EnterType.GrowthPlanDetail
                else EnterType.GuardianTaskDetail
                GuardianProfileNavigator.open(this@DetailActivity, this, type)
            }
        }

        if (fragment.audio() != null) {
            alAudioActivityDetail.visibility = View.VISIBLE
            fragment.audio()!!.duration()?.let {
                alAudioActivityDetail.setAudio(fragment.audio()!!.url(), it.toLong())
            }
            alAudioActivityDetail.setProgressEnable(false)
        } else {
            alAudioActivityDetail.visibility = View.GONE
        }
        val listMedia = ArrayList<Media>()
        fragment.medias()?.forEach {
            transFormMediaList(
                it.fragments().mediaFragment().fragments().imageFragment(),
                it.fragments().mediaFragment().fragments().videoFragment()
            )?.let { media ->
                listMedia.add(media)
            }
        }
        val adapter = CommonMediaAdapter(this)
        rvPicsDetail.layoutManager = GridLayoutManager(this, 3)
        rvPicsDetail.adapter = adapter
        adapter.setItems(listMedia, AnyDiffCallback(adapter.currentItems, listMedia))
    }

    override fun showLoading() {
        pbActivityDetail.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        pbActivityDetail.visibility = View.GONE
    }


    /**
     * Runs before any data arrives, so it can only depend on the type extra. Edit and delete icons
     * get 30 px of extra touch area on each side.
     */
    private fun initView() {
        titleActivityDetail.paint.isFakeBoldText = true
        tvTitleActivityDetail.paint.isFakeBoldText = true
        tvNameActivityDetail.paint.isFakeBoldText = true
        tvOpenMomentActivityDetail.paint.isFakeBoldText = true

        ViewUtils.expandViewTouchDelegate(ivEditActivityDetail, 30, 30, 30, 30)
        ViewUtils.expandViewTouchDelegate(ivDeleteActivityDetail, 30, 30, 30, 30)

        // The open-task button exists only for guardian task feeds.
        svOpenTaskActivityDetail.visibility =
            if (type == FeedTypeEnum.GUARDIAN_TASK) View.VISIBLE else View.GONE

        if (scrollGuardianTask != null) {
            scrollGuardianTask.isNestedScrollingEnabled = false
        }

        when (type) {
            FeedTypeEnum.GUARDIAN_HABIT_CLOCK -> {
                ivShare.visibility = View.GONE
            }
            else -> {
                ivShare.visibility = View.VISIBLE
            }
        }

        // Sharing is on long-press and needs a loaded feed. Before the first load, or when the
        // query has no feed, nothing happens.
        ivShare.setLongClick {
            feedData?.let {
                val feed = it.feed() ?: return@let
                ShareMomentDialog(this, feed).customAlert()
            }
        }
    }


    /**
     * Wires handlers that don't depend on loaded data. The collection renderers later replace the
     * delete handler.
     */
    private fun initListener() {
        llOpenMomentActivityDetail.setOnClickListener {
            sourceFeedId?.let { it1 -> TeacherDetailActivity.start(this, it1) }
        }
        ivBackActivityDetail.setOnClickListener {
            finish()
        }

        ivEditActivityDetail.setOnClickListener {
            // Task drafts are stored per feed id, and every other type reads the draft under "0".
            // Any draft found leads to the overwrite prompt instead of opening the editor
            // directly.
            publishData = if (type == FeedTypeEnum.GUARDIAN_TASK) {
                feedId?.let {
                    SpManager.getPublishDataDraft(userId, it)
                }
            } else {
                SpManager.getPublishDataDraft(userId, "0")
            }
            if (publishData != null) {
                showDraftNotNullDialog()
            } else {
                jumpEditFeed()
            }
        }

        ivDeleteActivityDetail.setOnClickListener {
                var dialog: CommonDialog? = null
                dialog = CommonDialog.Builder(this)
                    .style(R.style.CommonDialog)
                    .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
                    .content(getString(R.string.realy_delete))
                    .addViewClick(R.id.dialog_cancel) {
                        dialog?.dismiss()
                    }.addViewClick(R.id.dialog_ok) {
                        // feedId is passed through toString, so the presenter always receives a
                        // String.
                        mPresenter.deleteFeed(feedId.toString())
                    }.build()
                dialog.show()
        }

        // Coming from the task detail screen, finishing returns to it; otherwise a new task screen
        // opens for teacherTaskFeedId when it is known.
        svOpenTaskActivityDetail.setOnClickListener {
            if (!fromTaskDetailActivity) {
                teacherTaskFeedId?.let { it1 ->
                    TaskActivity.start(this, it1, true)
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Serializes the type's metadata fragment to JSON with Gson and passes it with the feed id,
     * the time, the position and the visibility to PublishActivity.editFeed. Task edits use the
     * feed's happenedAt and forward fromTaskBoxFeedsActivity, activity edits pass isWorksShow, and
     * other types only report to Sentry.
     */
    private fun jumpEditFeed() {
        val feedData = feedData?.feed()
        when (type) {
            FeedTypeEnum.GUARDIAN_TASK -> {
                val data = feedData?.metadata() as FeedQuery.AsGuardianTaskFeed
                val fragment = Gson().toJson(data.fragments().guardianTaskFeedFragment())
                position?.let {
                    PublishActivity.editFeed(
                        this,
                        feedId,
                        FeedTypeEnum.GUARDIAN_TASK,
                        feedData?.happenedAt(),
                        fragment,
                        it.toInt(),
                        feedData?.visibleType(),
                        fromTaskBoxFeedsActivity
                    )
                }
            }
            FeedTypeEnum.COMPANION_FEED -> {
                val data = feedData?.metadata() as FeedQuery.AsCompanionFeed
                val fragment = Gson().toJson(data.fragments().companionFeedFragment())
                position?.let {
                    PublishActivity.editFeed(
                        this,
                        feedId,
                        FeedTypeEnum.COMPANION_FEED,
                        createdTime,
                        fragment,
                        it.toInt(),
                        feedData?.visibleType()
                    )
                }
            }
            FeedTypeEnum.GUARDIAN_HABIT_CLOCK -> {
                val data = feedData?.metadata() as FeedQuery.AsHabitClockGuardianFeed
                val fragment = Gson().toJson(data.fragments().guardianHabitFragment())
                position?.let {
                    PublishActivity.editFeed(
                        this,
                        feedId,
                        FeedTypeEnum.GUARDIAN_HABIT_CLOCK,
                        createdTime,
                        fragment,
                        it.toInt(),
                        feedData?.visibleType()
                    )
                }
            }
            FeedTypeEnum.GUARDIAN_ACTIVITY -> {
                val data = feedData?.metadata() as FeedQuery.AsGuardianActivityFeed
                val fragment = Gson().toJson(data.fragments().guardianActivityFeedFragment())
                position?.let {
                    PublishActivity.editFeed(
                        this,
                        feedId,
                        FeedTypeEnum.GUARDIAN_ACTIVITY,
                        createdTime,
                        fragment,
                        it.toInt(),
                        feedData?.visibleType(),
                        isWorkShow = feedData?.isWorksShow(),
                    )
                }
            }
            else -> {
                // Collections and any other type have no edit path. Reaching this branch is
                // reported as an error and nothing opens.
                Sentry.capture(IllegalArgumentException("该动态类型无法编辑！！！"))
            }
        }
    }

    /**
     * Confirming goes on to edit before the dialog is dismissed; cancel just closes it.
     */
    private fun showDraftNotNullDialog() {
        var dialog: CommonDialog? = null
        dialog = CommonDialog.Builder(this).style(R.style.CommonDialog)
            .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
            .content(getString(R.string.draft_not_null))
            .addViewClick(R.id.dialog_cancel) {
                dialog?.dismiss()
            }.addViewClick(R.id.dialog_ok) {
                jumpEditFeed()
                dialog?.dismiss()
            }.build()
        dialog.show()
    }

    /**
     * Takes and clears the like scope first so that later callbacks can't reuse it. The local UI
     * is updated only when there was no scope or it matches the current feedId, so a result for a
     * feed the screen has since left doesn't change the visible likes.
     */
    override fun onLiked(result: Wrapper<Like>?) {
        val editScope = likeWriteScope
        likeWriteScope = null
        if (result?.data != null) {
            if (editScope == null || editScope.first == feedId) {
                likeId = result.data!!.id
                guardianTaskInputLayout?.setIsLiked(true)
                mLikedList.add(result.data!!)
                guardianTaskCommentLayout?.setLikes(mLikedList)
                guardianTaskInputLayout?.setLikes(mLikedList)
            }
            // The scope's feed id wins over the current one, with an empty string as the last
            // fallback, so RxBus listeners receive the feed the like was made on.
            result.data!!.feedId = editScope?.first ?: feedId ?: ""
            editScope?.let { (listId, context) ->
                interactionUpdates.publishLegacyLike(
                    listId,
                    context,
                    liked = true,
                    myLikeId = result.data!!.id,
                    likes = mLikedList
                )
            }
            // Posted even when the UI was not updated, so list screens still sync.
            RxBus.get().post(CommonEvent(CommonEvent.LikeEvent, result.data!!))
        } else toast(result?.errorCode)
    }

    /**
     * On success, removes the like whose id equals likeId, marks it deleted with the current
     * feedId and posts it. If no entry matches, only the button state and likeId change.
     */
    override fun onDisLiked(result: Wrapper<Boolean>) {
        val editScope = likeWriteScope
        likeWriteScope = null
        if (result.data == true) {
            guardianTaskInputLayout?.setIsLiked(false)
            mLikedList.firstOrNull {
                it.id == likeId
            }?.let {
                likeId = null
                mLikedList.remove(it)
                it.feedId = feedId ?: ""
                it.isDeleted = true
                RxBus.get().post(CommonEvent(CommonEvent.LikeEvent, it))
                guardianTaskCommentLayout?.setLikes(mLikedList)
                guardianTaskInputLayout?.setLikes(mLikedList)
            }
            likeId = null
            // Publishes the unliked state and the remaining like list against the scoped feed.
            editScope?.let { (listId, context) ->
                interactionUpdates.publishLegacyLike(
                    listId,
                    context,
                    liked = false,
                    myLikeId = null,
                    likes = mLikedList
                )
            }
        } else toast(result.errorCode)
    }

    /**
     * finishSubmission gets the success flag, and its return value decides whether the keyboard
     * closes. A comment joins the visible list only when its feedId equals the current feed, but
     * it is still published and posted.
     */
    override fun onAddComment(result: Wrapper<Comment>?) {
        val editScope = commentWriteScope
        commentWriteScope = null
        val data = result?.data
        if (guardianTaskInputLayout.finishSubmission(data != null)) {
            showKeyboard(false)
        }
        if (data != null) {
            if (data.feedId == feedId) {
                mCommentList.add(data)
                guardianTaskCommentLayout?.setComments(mCommentList)
                guardianTaskInputLayout?.setComments(mCommentList)
            }
            editScope?.let { (listId, context) ->
                interactionUpdates.publishCommentAdded(listId, context, data)
            }
            RxBus.get().post(CommonEvent(CommonEvent.CommentEvent, data))
        } else toast(result?.errorCode)
    }

    /**
     * position is the index passed to deleteComment by the click handlers, so the list and the
     * comment layout drop the same entry. The removed comment is marked deleted and carries feedId
     * for RxBus listeners.
     */
    override fun onDeleteComment(position: Int, result: Wrapper<Boolean>) {
        val editScope = deleteCommentScope
        deleteCommentScope = null
        if (result.data == true) {
            val comm = mCommentList[position]
            comm.isDeleted = true
            comm.feedId = feedId
            mCommentList.removeAt(position)
            guardianTaskCommentLayout?.deleteComment(position)
            guardianTaskInputLayout?.setComments(mCommentList)
            editScope?.let { (listId, context) ->
                interactionUpdates.publishCommentDeleted(listId, context, comm.id)
            }
            RxBus.get().post(CommonEvent(CommonEvent.CommentEvent, comm))
            ToastUtils.toast(getString(R.string.delete_success))
        } else toast(result.errorCode)
    }

    /**
     * On opening, either lifts the tapped reply target above the input or scrolls to the bottom
     * before the next draw. On closing, it forgets the reply target, and the flag update feeds
     * drag-to-dismiss.
     */
    override fun onKeyboardStateChanged(isShown: Boolean) {
        if (isShown) {
            lastClickCommentView?.let {
                InterActiveHelper.scrollCommentAboveInputLayoutImmediately(
                    it,
                    guardianTaskInputLayout,
                    scrollGuardianTask
                )
            } ?: scrollGuardianTask?.doOnPreDraw { scrollDown() }
        } else {
            lastClickCommentView = null
        }
        isInputMethodShown = isShown
    }

    /**
     * A null result from beginSubmission means there is nothing to send and nothing is recorded.
     * The scope comes from the target's feed id rather than feedId, so the result is published
     * against the feed actually commented on.
     */
    override fun onActionSendClick(commentContent: String) {
        val edit = guardianTaskInputLayout.beginSubmission() ?: return
        commentWriteScope = interactionScope(edit.target.feedId)
        mInterActivePresenter.addComment(edit.target.feedId, edit.target.receiverId, edit.text, childId)
    }

    /**
     * Resets the reply target to the feed itself and scrolls to the bottom only if the content can
     * still scroll down.
     */
    override fun onActionCommentClick() {
        showKeyboard()
        guardianTaskInputLayout.selectTarget(feedId ?: "")
        if (scrollGuardianTask?.canScrollVertically(1) == true) {
            scrollGuardianTask?.doOnPreDraw { scrollDown() }
        }
    }

    /**
     * isLiked is the current state, so true means unlike. An unlike without a known likeId returns
     * before a scope is recorded, so no stale scope is left behind.
     */
    override fun onActionLikeClick(isLiked: Boolean) {
        if (isWaiting) {
            return
        }
        feedId?.run {
            if (isLiked && likeId.isNullOrBlank()) {
                return
            }
            likeWriteScope = interactionScope(this)
            if (isLiked) {
                likeId?.run {
                    mInterActivePresenter.disLike(this)
                }
            } else {
                feedId?.let { mInterActivePresenter.like(it, childId) }
            }
        }
    }

    /**
     * The user's own comment (creatorId equals userId) offers deletion; anyone else's starts a
     * reply aimed at that comment's id and author name and scrolls the row above the input.
     */
    override fun onCommentClick(view: View, itemPosition: Int, commPosition: Int) {
        val comm = mCommentList.get(commPosition)
        if (comm.creatorId == userId) {
            DialogUtil.showDeleteCommentDialog(this@DetailActivity) {
                if (!isWaiting) {
                    feedId?.let {
                        deleteCommentScope = interactionScope(it)
                        mInterActivePresenter.deleteComment(
                            commPosition,
                            comm.id
                        )
                    }
                }
            }
        } else {
            showKeyboard()
            lastClickCommentView = view
            guardianTaskInputLayout.selectTarget(feedId ?: "", comm.id, comm.creatorName)
            InterActiveHelper.scrollCommentAboveInputLayout(view, guardianTaskInputLayout, scrollGuardianTask)
        }
    }

    /**
     * The long-press offers the delete dialog for any comment, with the same waiting check and
     * scope as the tap path.
     */
    override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) {
        DialogUtil.showDeleteCommentDialog(this@DetailActivity) {
            if (!isWaiting) {
                feedId?.let {
                    deleteCommentScope = interactionScope(it)
                    mInterActivePresenter.deleteComment(
                            commPosition,
                            mCommentList[commPosition].id
                    )
                }
            }
        }
    }

    /**
     * Focus is requested before showSoftInput so the keyboard attaches to the comment field.
     * Hiding uses the field's window token.
     */
    private fun showKeyboard(isShown: Boolean = true) {
        if (isShown) {
            guardianTaskInputLayout?.editText?.let {
                it.requestFocus()
            }
            inputMethodManager.showSoftInput(guardianTaskInputLayout.editText, 0)
        } else {
            inputMethodManager.hideSoftInputFromWindow(
                guardianTaskInputLayout.editText.windowToken,
                0
            )
        }
    }

    /**
     * Scrolls to the bottom edge of the scroll view's last child, then refocuses the input. Both
     * keyboard paths call it from doOnPreDraw so layout has settled first.
     */
    fun scrollDown() {
        if (scrollGuardianTask != null && scrollGuardianTask.childCount != 0) {
            scrollGuardianTask?.smoothScrollTo(
                0,
                scrollGuardianTask.getChildAt(
                    scrollGuardianTask.childCount - 1
                ).bottom
            )
        }
        guardianTaskInputLayout?.editText?.let {
            it.requestFocus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any audio started from this screen before the presenters detach and the RxBus
        // registration is removed.
        IAudioManager.stopPlay()
        mPresenter.detachView(this)
        mInterActivePresenter.detachView(this)
        RxBus.get().unRegister(this)
    }

}
