/*
 * Hosts the screen for writing a new moment, finishing a teacher task, posting a habit check-in,
 * recording a companion and editing existing feeds of those kinds. The launch extras choose an
 * EditPolicy, which loads a draft or parses the feed JSON into publishData and sets up the views.
 * Images, audio and video are picked or recorded, then uploaded; progress and remote ids come back
 * as RxBus events that update publishData and the upload views. Pressing publish reads the remote
 * ids out of publishData and dispatches to the presenter method for the current feed type. The
 * presenter's result callbacks post refresh events, show a timed result dialog and then close or
 * navigate.
 */
package com.obviro.parent.ui.publish

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.obviro.library.api.AlbumPageStyleCategories
import com.obviro.library.api.Config
import com.obviro.library.api.CreateChildFeed
import com.obviro.library.api.CreateGuardianTask
import com.obviro.library.api.CreateHabitFeedMutation
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.api.fragment.CompanionFeedFragment
import com.obviro.library.api.fragment.GuardianActivityFeedFragment
import com.obviro.library.api.fragment.GuardianHabitFragment
import com.obviro.library.api.fragment.GuardianTaskFeedFragment
import com.obviro.library.api.fragment.HabitFeedFragment
import com.obviro.library.api.fragment.TeacherTaskFeedFragment
import com.obviro.library.api.model.CreateCompanionFeedResponse
import com.obviro.library.api.model.FeedTaskRequirements
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.ImageInput
import com.obviro.library.api.type.MediaEnum
import com.obviro.library.api.type.MediaInput
import com.obviro.library.api.type.VideoInput
import com.obviro.library.bean.Image
import com.obviro.library.bean.Media
import com.obviro.library.bean.PublishAudioData
import com.obviro.library.bean.PublishData
import com.obviro.library.bean.PublishImageData
import com.obviro.library.bean.PublishVideoData
import com.obviro.library.bean.TrackType
import com.obviro.library.bean.Video
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.track.BubblePublishTrack
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.JsonToMapList
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TaskUtils
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.HomeFeedContent
import com.obviro.parent.bean.MomentShareData
import com.obviro.parent.databinding.ActivityPublishBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.accompany.TeachersDayCopyWriting
import com.obviro.parent.ui.accompany.list.finish.FinishCompanionActivity
import com.obviro.parent.ui.accompany.list.finish.FinishCompanionInfo
import com.obviro.parent.ui.common.PlayVideoActivity
import com.obviro.parent.ui.detail.teacher.habitclock.TeacherHabitActivity
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.media.MyMediaPreviewActivity
import com.obviro.parent.ui.video.CropVideoActivity
import com.obviro.parent.ui.web.CompanionMedalNavigator
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.AppUtil
import com.obviro.parent.utils.BitmapUtils
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.GlideLoader
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.ImageUtils
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.SingleCallback
import com.obviro.parent.utils.SizeFilter
import com.obviro.parent.utils.VideoTrimmerUtil
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.getRealPath
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDateOrNull
import com.obviro.parent.utils.toDateStr
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.obviro.parent.widgets.drag.OnItemTouchListener
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.VideoClickListener
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements OnItemTouchListener so that PublishItemTouchCallback can route drag moves in the
 * image grid to onMove.
 */
class PublishActivity : BasePublishActivity(), OnItemTouchListener {
    private lateinit var viewBinding: ActivityPublishBinding

    /**
     * -1 means no term was passed. Any value above -1 sends publish through a term date check
     * first, and changes how publishFeedFinished refreshes and navigates.
     */
    private var termId = -1
    /**
     * Starts at ALL_CHILDREN for new posts. The edit paths replace it with the "visibleType"
     * extra, or with GUARDIANS_TEACHERS when that extra is missing.
     */
    private var feedVisibleTypeEnum = FeedVisibleTypeEnum.ALL_CHILDREN
    private var fromTaskBox = false
    private var fromHomeFragment = false

    /**
     * Overrides the base class hook with the root view of the included video layout.
     */
    override fun getVideoLayoutView(): View = viewBinding.videoLayout.root

    private val audioLayout get() = viewBinding.audioLayout.root
    private val content get() = viewBinding.content
    private val contentLayout get() = viewBinding.contentLayout
    private val inputTitle get() = viewBinding.inputTitle
    private val videoLayout get() = viewBinding.videoLayout.root
    private val llChangeBlessText get() = viewBinding.llChangeBlessText
    private val dividerSelect get() = viewBinding.dividerSelect
    private val ivIntroduce get() = viewBinding.ivIntroduce
    private val guideContent get() = viewBinding.guideContent
    private val pageTitle get() = viewBinding.pageTitle
    private val publishTipsLayout get() = viewBinding.publishTipsLayout
    private val publishTips get() = viewBinding.publishTips
    private val closePublishTips get() = viewBinding.closePublishTips

    private val toolbar get() = viewBinding.toolbar

    private val finishPage get() = viewBinding.finishPage

    private val videoProgressLayout get() = viewBinding.videoLayout.videoProgressLayout

    private val videoProgressBar get() = viewBinding.videoLayout.videoProgressBar

    private val videoCover get() = viewBinding.videoLayout.videoCover

    private val videoProgress get() = viewBinding.videoLayout.videoProgress

    private val playVideo get() = viewBinding.videoLayout.playVideo

    private val deleteVideo get() = viewBinding.videoLayout.deleteVideo

    private val audioProgressLayout get() = viewBinding.audioLayout.audioProgressLayout

    private val audioProgressBar get() = viewBinding.audioLayout.audioProgressBar

    private val audioProgress get() = viewBinding.audioLayout.audioProgress

    private val audioTime get() = viewBinding.audioLayout.audioTime

    val play_audio get() = viewBinding.audioLayout.playAudio

    private val deleteAudio get() = viewBinding.audioLayout.deleteAudio

    private val imageList get() = viewBinding.imageList

    private val divideLine get() = viewBinding.divideLine

    private val divider get() = viewBinding.divider

    private val btnPublish get() = viewBinding.btnPublish

    private val publishGuide get() = viewBinding.publishGuide

    val select_time_layout get() = viewBinding.selectTimeLayout

    private val selectTime get() = viewBinding.selectTime

    private val taskCondition get() = viewBinding.taskCondition

    private val nestView get() = viewBinding.nestView

    private val selectAuthorityLayout get() = viewBinding.selectAuthorityLayout

    private val selectAuthority get() = viewBinding.selectAuthority

    private val inputHabitDays get() = viewBinding.inputHabitDays

    /**
     * Holds the picker screen that sent a long video to cropping, so that the
     * CLOSE_CROP_VIDEO_PAGE event can finish it once the trimmed video comes back.
     */
    private var matisseActivity: MatisseActivity? = null

    /**
     * Null means "publish now": publishAt then falls back to the current time and the time row
     * shows the current-time label. The time picker result or the edited feed's happenedAt sets
     * it.
     */
    private var publishTime: String? = null
    /**
     * Snapshot of publishTime taken when an edit is loaded. publish() and the edit result handlers
     * compare it with publishTime to tell whether the user changed the time.
     */
    private var editPublishTime: String? = null

    /**
     * True when the "companionId" extra is present. publishFeed then creates a companion record,
     * and publishFeedFinished leaves closing the screen to onPublishCompanionFinished.
     */
    private var isRecordCompanion = false

    /**
     * The pending delayed task that shows the permission explanation. It is kept so
     * hidePermissionDescriptionDialog can cancel it before it runs.
     */
    private var permissionDescriptionTask: Runnable? = null
    private var permissionDialog: DialogFragment? = null
    /**
     * Set the first time image-and-video access is requested. After that, a partial grant opens
     * the picker instead of asking again.
     */
    private var hasRequestedImageVideoPermission = false
    /**
     * Permissions the user has denied. They are never removed, so no explanation dialog is shown
     * again for them while this screen lives.
     */
    private var hadDeniedList = ArrayList<String>()
    private var isGuideCompleteBabyInfo = false

    private var feedId: String? = null

    /**
     * Adapter position of the edited item in the calling list, defaulting to -1. It is sent back
     * in refresh events so that caller can update just that row.
     */
    private var homeEditItemPosition = 0

    /**
     * Parsed from the "feedType" extra. $UNKNOWN (no extra) selects the plain publish policy and
     * the publishFeed path.
     */
    private var mEditFeedType = FeedTypeEnum.`$UNKNOWN`

    /**
     * Set only for TEACHER_TASK, from the "id" extra. It also keys that task's draft.
     */
    private var teacherTaskFeedId: String? = null

    private var editPolicy: EditPolicy? = null

    // Persisted flag: whether the publish tips have already been shown
    private var isDisplayedPublishTips by Preference("isDisplayedPublishTip", false)

    /**
     * Media kinds the task requires. They are filled by the task policies and the GUARDIAN_TASK
     * home-feed edit, and checked by isConfirmPublishRequire and the condition texts.
     */
    private var textRequired = false
    private var audioRequired = false
    private var videoRequired = false
    private var imageRequired = false

    /**
     * Image picked for a work show. It is the source of the square crop.
     */
    private var selectWorkShowUri: Uri? = null
    /**
     * File URI the crop writes to. handleCorp later reads the cropped image from it.
     */
    private var targetWorkShowUri: Uri = Uri.EMPTY

    companion object {
        private const val COMPANION_FEED_TYPE = 12
        const val CORP = 30004
        const val RECORD = 30003
        const val SELECT_PUBLISH_TIME = 30002
        const val SELECT_PUBLISH_VISIBLE_TYPE = 30001

        /**
         * @param isWorkShow 是否是作品
         * @param title 发布内容标题
         */
        @JvmStatic
        fun openActivity(
            context: Context,
            termId: Int? = -1,
            isChooseImage: Boolean? = false,
            isRecordAudio: Boolean? = false,
            isWorkShow: Boolean? = false,
            title: String? = null,
        ) {
            // Both nullable Booleans are stored as-is. A null extra reads back as false through
            // getBooleanExtra, and a null termId reads back as the -1 default through getIntExtra.
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("termId", termId)
            intent.putExtra("isChooseImage", isChooseImage)
            intent.putExtra("isRecordAudio", isRecordAudio)
            intent.putExtra("isWorkShow", isWorkShow)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

        @JvmStatic
        fun newIntent(
            context: Context,
            isChooseImage: Boolean,
            isRecordAudio: Boolean,
            isWorkShow:Boolean? = false,
            title: String? = null,
        ): Intent {
            // Stores the title under "editTitle", not "title". initData fills it into the title
            // field but leaves the field editable, while "title" from openActivity also locks it.
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("isChooseImage", isChooseImage)
            intent.putExtra("isRecordAudio", isRecordAudio)
            intent.putExtra("isWorkShow", isWorkShow)
            intent.putExtra("editTitle", title)
            return intent
        }


        @JvmStatic
        fun introduceActivity(context: Context) {
            context.startActivity(introduceIntent(context))
        }

        @JvmStatic
        fun introduceIntent(context: Context?): Intent {
            val intent = Intent(context, PublishActivity::class.java)
            // Only this flag is set. PublishActivityPolicy then switches to the self-introduction
            // guide layout, and publish() demands at least one image, audio or video.
            intent.putExtra("isGuideCompleteBabyInfo", true)
            return intent
        }

        @JvmStatic
        fun startRecordCompanion(
            context: Context?,
            companionId: String,
            fromCompanionDetail: Boolean  = false,
            isTeachersDay: Boolean = false
        ) {
            val intent = Intent(context, PublishActivity::class.java)
            // No feedType is passed, so the plain publish policy runs. The presence of
            // "companionId" alone makes publishFeed create a companion record.
            intent.putExtra("companionId", companionId)
            intent.putExtra("fromCompanionDetail", fromCompanionDetail)
            intent.putExtra("isTeachersDay", isTeachersDay)
            context?.startActivity(intent)
        }

        @JvmStatic
        fun editFeed(
            context: Context?,
            id: String?,
            feedType: FeedTypeEnum,
            happenedAt: String?,
            nodeJson: String,
            position: Int,
            visibleType: FeedVisibleTypeEnum?,
            fromTaskBox: Boolean = false,
            fromHomeFragment:Boolean = false,
            isWorkShow: Boolean? = false,
            homeFeedJson:String?=null,
        ) {
            // The node JSON is parsed by the policy for the feed type. When homeFeedJson is given,
            // initData uses initHomeFeedEdit instead and the node JSON is ignored.
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("feedType", feedType.rawValue())
            intent.putExtra("node", nodeJson)
            homeFeedJson?.let {
                intent.putExtra("homeFeedJson", homeFeedJson)
            }
            intent.putExtra("happenedAt", happenedAt)
            intent.putExtra("isChooseImage", false)
            intent.putExtra("isRecordAudio", false)
            intent.putExtra("position", position)
            intent.putExtra("visibleType", visibleType)
            intent.putExtra("fromTaskBox", fromTaskBox)
            intent.putExtra("fromHomeFragment", fromHomeFragment)
            intent.putExtra("isWorkShow", isWorkShow)
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }


    override fun supportImageVideoMixedInAdapter(): Boolean {
        // Only habit feeds show videos inside the image grid. Every other type uses the separate
        // video layout, and the picker, preview and upload views branch on this.
        return mEditFeedType == FeedTypeEnum.HABIT_CLOCK || mEditFeedType == FeedTypeEnum.GUARDIAN_HABIT_CLOCK
    }

    private fun playCurrentVideo(targetCover: PublishImageData? = null) {
        // With no target cover, the first video plays. With a target, the video whose cover
        // matches by remote URL or else by local URL is chosen, falling back to the first video
        // when none matches.
        var data: PublishVideoData ?= null
        if (targetCover == null) {
            data = publishData?.videoList?.firstOrNull()
        } else {
            data = publishData?.let { publishData ->
                publishData.videoList?.let { videoList ->
                    for (it in videoList) {
                        if (targetCover.remoteUrl.isNullOrEmpty().not() && targetCover.remoteUrl == it.cover.remoteUrl) {
                            return@let it
                        }
                        if (targetCover.localUrl.isNullOrEmpty().not() && targetCover.localUrl == it.cover.localUrl) {
                            return@let it
                        }
                    }
                    return@let null
                }
            } ?: publishData?.videoList?.firstOrNull()
        }

        if (data != null) {
            // A local URI wins. A remote URL already starting with "http" is used as-is, and any
            // other remote path is prefixed with Config.remoteUrlHost. The cover passed along is
            // always the remote cover URL.
            if (data.localUri != null) {
                PlayVideoActivity.actionStart(this, data.cover.remoteUrl, data.localUri)
                return
            }
            if (data.remoteUrl?.startsWith("http") == true) {
                PlayVideoActivity.actionStart(this, data.cover.remoteUrl, data.remoteUrl)
                return
            }
            PlayVideoActivity.actionStart(this, data.cover.remoteUrl, Config.remoteUrlHost + data.remoteUrl)
        }
    }

    private fun hasPendingVideoUpload(): Boolean {
        // True when any video in the list has not finished uploading. Null lists count as false.
        return publishData?.videoList?.any { !it.isUpload } ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPublishBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        RxBus.get().register(this)

        // The order matters. initData creates editPolicy and publishData, which initView's
        // Teachers' Day check reads, and initListener hooks the views filled by then.
        initData()
        initView()
        initListener()
    }

    private fun initView() {
        // Publish tips are shown only before this date
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2019-08-16")
        // The tips appear only while that check passes and the user has not closed them before.
        val isToadyBeforeTheDay = TimeUtils.isToadyBeforeTheDay(date)
        if (!isDisplayedPublishTips && isToadyBeforeTheDay) {
            publishTipsLayout.visibility = View.VISIBLE
            val tips_content = getString(R.string.publish_tips)
            publishTips.text = Html.fromHtml(tips_content,  Html.FROM_HTML_MODE_LEGACY)
        } else {
            publishTipsLayout.visibility = View.GONE
        }

        initWorkShowTypeView()
        initTeachersDayCompanyView()
    }

    private fun initWorkShowTypeView() {
        if (isWorkShow) {
            // Work shows allow exactly one image, so chooseImage computes room as 1 minus the
            // images already counted.
            choosePicSize = 1
            inputTitle.hint = getString(R.string.publish_work_show_title_hint)
            content.hint = getString(R.string.publish_work_show_content_hint)

            refreshBtnData()
        }
    }

    private fun initTeachersDayCompanyView() {
        val isTeachersDay = intent.getBooleanExtra("isTeachersDay", false)
        if (isTeachersDay) {
            llChangeBlessText.visibility = View.VISIBLE
            llChangeBlessText.setOnClickListener {
                // Grade levels 2, 3 and 4 add their own lines to the common list. Any other level,
                // including unknown ones, draws only from the common list.
                val mList: List<String> = when(currentGradeLevel) {
                    2 -> TeachersDayCopyWriting.juniorClazz + TeachersDayCopyWriting.commonClazz
                    3 -> TeachersDayCopyWriting.middleClazz + TeachersDayCopyWriting.commonClazz
                    4 -> TeachersDayCopyWriting.seniorClazz + TeachersDayCopyWriting.commonClazz
                    else -> TeachersDayCopyWriting.commonClazz
                }
                content.setText(mList.random())
                // Moves the cursor to the end of the new text, or to 0 when the text is null.
                content.setSelection(content.text?.length ?: 0)
            }

            // Without a draft, fill in a random blessing text
            if (editPolicy?.readDraft() == null) {
                // Runs 200 ms later through performClick, so the first text comes from the same
                // random pick as a user tap.
                llChangeBlessText?.postDelayed({
                    llChangeBlessText?.performClick()
                }, 200)
            }
        }

    }

    override fun onPublishCompanionFinished(result: CreateCompanionFeedResponse) {
        val feed = result.feed
        // The feed id goes through publishFeedFinished. Because isRecordCompanion is true on this
        // path, that call posts refreshes but shows no dialog and does not finish.
        val feedId = feed.id.toString()
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAccompany))
        publishFeedFinished(feedId)

        val fromCompanionDetail = intent.getBooleanExtra("fromCompanionDetail", false)
        if (fromCompanionDetail.not()) {
            RxBus.get().post(CommonEvent(CommonEvent.SetMainViewPagerCurrentPosition, MainActivity.TAB_GROWTH_BOOK))
        }
        val companionFeed = feed.companionFeed
        val companion = companionFeed?.companion
        // Only feeds of COMPANION_FEED_TYPE with a companion open a follow-up page. A positive
        // medal id goes to the medal page; otherwise the finish-companion page opens.
        if (feed.type == COMPANION_FEED_TYPE && companionFeed != null && companion != null) {
            val medalId = companion.medal?.id?.takeIf { it > 0 }
            if (medalId != null) {
                CompanionMedalNavigator.open(
                    context = this,
                    medalId = medalId,
                    feedId = feed.id,
                    companionId = companion.id
                )
            } else {
                FinishCompanionActivity.start(
                    this, FinishCompanionInfo(
                        companion.id.toString(), companion.title, companion.h5Url,
                        companion.backgroundColor, companion.image?.url,
                        companionFeed.finishedCompanionsCount, companionFeed.finishedCount
                    )
                )
            }
        }
        // The screen always closes here, whether or not a medal or finish page was opened.
        finish()
    }

    override fun onPublishHabitFinished(result: CreateHabitFeedMutation.Data?) {
        val feed = result?.createHabitClockGuardianFeed()
        val feedId = feed?.createdHabitClockGuardianFeed()?.id()
        // Needs a non-empty created feed id. Otherwise nothing happens and the screen stays open
        // with no message.
        if (result != null && feed != null && !feedId.isNullOrEmpty() && feedId.isNotEmpty()) {
            RxBus.get().post(CommonEvent(CommonEvent.RefreshEducationList))
            showFinishDialog {
                TeacherHabitActivity.start(this, intent.getStringExtra("id") ?: "")
                finish()
            }
        }
    }

    override fun loadEditCompanionResult(result: UpdateFeedMutation.Data) {
        val dialog = PublishResultDialogFragment.newInstance(getString(R.string.edit_success))
        supportFragmentManager.beginTransaction().apply {
            add(dialog, "edit")
            commitAllowingStateLoss()
        }
        // Sent with the refresh events so the list can replace the item at homeEditItemPosition
        // with the updated feed.
        val args = hashMapOf<String, Any?>(
            "position" to homeEditItemPosition,
            "result" to result,
            "fromHomeFragment" to fromHomeFragment
        )
        // A changed time can move the feed elsewhere in the album, so the album tab reloads around
        // the updated id. Otherwise only the item at its position is refreshed.
        if (editPublishTime != publishTime) {
            RxBus.get().post(CommonEvent(CommonEvent.RefreshAlbumTabFeed, result.updateFeed()?.updatedFeed()?.id()))
        } else {
            RxBus.get().post(CommonEvent(CommonEvent.RefreshBookCompanionByPosition, args))
        }
        // This check does not depend on the time check above, so both can post. From home, the
        // position refresh and an album reload are both sent.
        if (fromHomeFragment) {
            RxBus.get().post(CommonEvent(CommonEvent.RefreshBookCompanionByPosition, args))
            RxBus.get().post(CommonEvent(CommonEvent.RefreshAlbumTabFeed))
        } else {
            RxBus.get().post(CommonEvent(CommonEvent.SetMainViewPagerCurrentPosition, MainActivity.TAB_GROWTH_BOOK))
            RxBus.get().post(CommonEvent(CommonEvent.RefreshDetailData))
        }

        // Keeps the result dialog up for 2 seconds, then dismisses it and closes the screen.
        Handler().postDelayed({
            dialog.dismissAllowingStateLoss()
            finish()
        }, 2000)
    }

    override fun loadEditHabitResult(result: UpdateFeedMutation.Data) {
        val dialog = PublishResultDialogFragment.newInstance(getString(R.string.edit_success))
        supportFragmentManager.beginTransaction().apply {
            add(dialog, "edit")
            commitAllowingStateLoss()
        }

        // Only the position is sent, so the habit list refreshes that row.
        RxBus.get().post(CommonEvent(CommonEvent.RefreshMyHabitClockList, homeEditItemPosition))
        RxBus.get().post(CommonEvent(CommonEvent.RefreshDetailData))

        Handler().postDelayed({
            dialog.dismissAllowingStateLoss()
            finish()
        }, 2000)
    }

    override fun loadEditTaskResult(result: UpdateFeedMutation.Data) {
        val dialog = PublishResultDialogFragment.newInstance(getString(R.string.edit_success))
        supportFragmentManager.beginTransaction().apply {
            add(dialog, "editTask")
            commitAllowingStateLoss()
        }

        val args = hashMapOf<String, Any?>(
            "position" to homeEditItemPosition,
            "result" to result,
            "fromHomeFragment" to fromHomeFragment
        )
        // The routes are exclusive: task box first, then home, then the default path. The default
        // path again chooses between an album reload and a position refresh by whether the time
        // changed. RefreshDetailData is posted in every case.
        if (fromTaskBox) {
            RxBus.get().post(CommonEvent(CommonEvent.RefreshTaskBoxItemByPosition, args))
            RxBus.get().post(CommonEvent(CommonEvent.ReloadTaskDetailData))
        } else if (fromHomeFragment) {
            RxBus.get().post(CommonEvent(CommonEvent.RefreshHomeTaskItemByPosition, args))
            RxBus.get().post(CommonEvent(CommonEvent.RefreshAlbumTabFeed))
        } else {
            if (editPublishTime != publishTime) {
                RxBus.get().post(CommonEvent(CommonEvent.RefreshAlbumTabFeed, result.updateFeed()?.updatedFeed()?.id()))
            } else {
                RxBus.get().post(CommonEvent(CommonEvent.RefreshHomeTaskItemByPosition, args))
            }
        }
        RxBus.get().post(CommonEvent(CommonEvent.RefreshDetailData))

        Handler().postDelayed({
            dialog.dismissAllowingStateLoss()
            finish()
        }, 2000)
    }

    override fun loadFinishTaskResult(result: CreateGuardianTask.Data) {
        val dialog = PublishResultDialogFragment.newInstance(getString(R.string.publish_success))
        supportFragmentManager.beginTransaction().apply {
            add(dialog, "publish")
            commitAllowingStateLoss()
        }
        // teacherTaskFeedId goes through toString, so a null id is sent as the text "null".
        val args = hashMapOf<String, Any?>("teacherTaskFeedId" to teacherTaskFeedId.toString(), "result" to result)
        RxBus.get().post(CommonEvent(CommonEvent.RefreshTaskDetailData, args))
        Handler().postDelayed({
            dialog.dismissAllowingStateLoss()
            finish()
        }, 2000)
    }

    override fun loadPublishResult(result: CreateChildFeed.Data) {
        trackBubblePublish(result.createChildFeed()?.feed()?.id())
        // Tracks first, then refreshes and navigates, and last checks whether the
        // graduation-season page should open.
        publishFeedFinished(result.createChildFeed()?.feed()?.id())
        graduationSeasonRouter()
    }

    private fun graduationSeasonRouter() {
        val graduationSeasonLotteryTerm: String by Preference("GUARDIAN_GRADUATION_SEASON_LOTTERY_TERM", "")
        val graduationSeasonSpecialTitle: String by Preference("GUARDIAN_GRADUATION_SEASON_SPECIAL_TITLE", "")
        // The special titles are stored as one ";"-separated string, so "a;b" becomes ["a", "b"]
        // and the current title must equal one of them exactly.
        val titleList = graduationSeasonSpecialTitle.split(";")// 命中标题的情况下才跳转
        // All three must hold: the season flag, the stored lottery term equal to the current term,
        // and a matching title. Only then is the category query made, and its answer arrives in
        // onAlbumPageStyleCategories.
        if (isShowGraduationSeason() && graduationSeasonLotteryTerm == currentTermId && titleList.contains(publishTitle)) {
            mPresenter.albumPageStyleCategories(kindergartenId, currentTermId)
        }
    }

    override fun onAlbumPageStyleCategories(data: AlbumPageStyleCategories.Data) {
        // The web page opens only when the blacklist flag is false. A null flag or null response
        // does nothing.
        data.albumPageStyleCategoriesV1()?.inKindergartenCouponBlackList()?.let {
            if (!it) {
                val graduationSeasonActivityList: String by Preference("GUARDIAN_GRADUATION_SEASON_ACTIVITY_LIST", "")
                WebActivity.start(graduationSeasonActivityList, this)
            }
        }
    }

    private fun showFinishDialog(dialogEndAction: () -> Unit) {
        val dialogContent = getString(R.string.publish_success)
        val fragment = PublishResultDialogFragment.newInstance(dialogContent)
        // commitAllowingStateLoss lets the dialog be added even after state was saved. After 2
        // seconds the dialog is dismissed and the caller's action runs.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(fragment, "publish")
        transaction.commitAllowingStateLoss()
        Handler().postDelayed({
            fragment.dismissAllowingStateLoss()
            dialogEndAction()
        }, 2000L)
    }

    private fun trackBubblePublish(feedId: String?) {
        val bubbleId = intent.getStringExtra("bubbleId")
        // Tracking happens only when the launch carried a non-blank "bubbleId". The event is
        // handed to TaskUtils.execute.
        if (!bubbleId.isNullOrBlank()) {
            TaskUtils.execute {
                val bubblePublishTrack = BubblePublishTrack(userId, studentId, bubbleId, feedId)
                TrackUtil.trackEvent(bubblePublishTrack, TrackType.BubbleContentPublish.type)
            }
        }
    }

    private fun publishFeedFinished(feedId: String?) {
        // The class feed refresh is posted 4 seconds later. The album refresh below is posted at
        // once.
        Handler().postDelayed({
            RxBus.get().post(CommonEvent(CommonEvent.RefreshClazzFeeds))
        }, 4000L)
        // The new feed id is attached only when a term was given or a custom time was chosen.
        // Otherwise the event carries null.
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAlbumTabFeed, if (termId > -1 || publishTime != null) feedId else null))

        if (isGuideCompleteBabyInfo) {
            isPublishFirstMoment = true
        }

        // The three branches are exclusive: guide mode goes to the growth book tab without
        // finishing, term mode tells the web page the content changed and closes, and ordinary
        // publishes switch tabs and close. Companion records fall through to
        // onPublishCompanionFinished.
        if (isGuideCompleteBabyInfo) {
            showFinishDialog {
                MainActivity.start(this@PublishActivity, MainActivity.TAB_GROWTH_BOOK, true)
            }
        } else if (termId > -1) {
            RxBus.get().post(CommonEvent(CommonEvent.ModifyContentBackToWeb))
            showFinishDialog {
                finish()
            }
        } else if (!isRecordCompanion) {
            RxBus.get().post(CommonEvent(CommonEvent.SetMainViewPagerCurrentPosition, MainActivity.TAB_GROWTH_BOOK))
            showFinishDialog {
                finish()
            }
        }
        // Marks, per user and student, that a work show has been created.
        if (isWorkShow) {
            SpManager.setCreateWorkshowFlag(userId, studentId, true)
        }
    }

    override fun loadEditResult(result: UpdateFeedMutation.Data) {
        val dialogContent = getString(R.string.edit_success)
        val fragment = PublishResultDialogFragment.newInstance(dialogContent)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(fragment, "edit")
        transaction.commitAllowingStateLoss()
        // Carries the same position, result and origin fields as the companion edit, so list
        // screens can refresh one row.
        val msgInfo = HashMap<String, Any>()
        msgInfo["position"] = homeEditItemPosition
        msgInfo["result"] = result
        msgInfo["fromHomeFragment"] = fromHomeFragment
        if (editPublishTime != publishTime) {// 编辑发布时间圈变化
            RxBus.get().post(CommonEvent(CommonEvent.RefreshAlbumTabFeed, result.updateFeed()?.updatedFeed()?.id()))
        } else {
            RxBus.get().post(CommonEvent(CommonEvent.RefreshHomeItemByPosition, msgInfo))
        }
        if (fromHomeFragment) {
            RxBus.get().post(CommonEvent(CommonEvent.RefreshHomeItemByPosition, msgInfo))
            RxBus.get().post(CommonEvent(CommonEvent.RefreshAlbumTabFeed))
        } else {
            RxBus.get().post(CommonEvent(CommonEvent.SetMainViewPagerCurrentPosition, MainActivity.TAB_GROWTH_BOOK))
            RxBus.get().post(CommonEvent(CommonEvent.RefreshDetailData))
        }
        // Sent in addition to the refreshes above, so work show screens can react to the edit.
        if (isWorkShow) {
            RxBus.get().post(CommonEvent(CommonEvent.UpdateWorkShowSuccess))
        }
        Handler().postDelayed({
            fragment.dismissAllowingStateLoss()
            finish()
        }, 2000L)
    }

    override fun loadTermData(result: JsonObject?) {
        // The term JSON is turned into a map, and startTime and endTime are parsed to dates.
        // Either being missing or unparsable shows a retry toast.
        val normalMap = JsonToMapList.getMap(result.toString())
        val startTime = normalMap?.get("startTime")?.toString().toDateOrNull()
        val endTime = normalMap?.get("endTime")?.toString().toDateOrNull()
        if (startTime != null && endTime != null) {
            val publishDateString = publishAt
            val publishDate = publishDateString.toDateOrNull()
            // Both bounds are strict: a time equal to the start or end of the term is rejected and
            // the guide is shown instead.
            if (publishDate != null && publishDate.before(endTime) && publishDate.after(startTime)) {
                publish(publishDateString)
            } else {
                // When the term has not ended yet, the upper bound in the message reads "up to
                // now". Otherwise it is the end date.
                val currentTerm = if (Date().before(endTime)) getString(R.string.up_to_now) else endTime.toDateStr()
                val needUpdateDateString = getString(R.string.need_update_publish_date, startTime.toDateStr(), currentTerm)
                showTimeErrorGuide(needUpdateDateString)
            }
        } else {
            val error = getString(R.string.request_fail_and_try_again)
            ToastUtils.toast(error)
        }
    }

    private fun showTimeErrorGuide(tipsHtml: String) {
        // The highlight spans the time row, offset by nestView.top, with an 8 dp inset on the left
        // and right. The guide text is then placed 186 dp above the row's top.
        val y1 = select_time_layout.top + nestView.top
        val y2 = y1 + select_time_layout.height
        val rectF = RectF(DensityUtil.dip2px(8f).toFloat(), y1.toFloat(), (select_time_layout.width - DensityUtil.dip2px(8f)).toFloat(), y2.toFloat())
        // alwaysShow(true) shows the guide each time, so it reappears for every rejected time.
        NewbieGuide.with(this)
            .setLabel("book_publish_history_feeds_3.3.65")
            .alwaysShow(true)
            .addGuidePage(
                GuidePage.newInstance().addHighLight(rectF, HighLight.Shape.ROUND_RECTANGLE, 20)
                    .setLayoutRes(R.layout.guide_book_history_feeds_publish, R.id.tv_change_time)
                    .setOnLayoutInflatedListener { view, controller ->
                        val contentLayout = view.findViewById<ConstraintLayout>(R.id.ll_guide_book_history_feed_content)
                        val tvContent = view.findViewById<TextView>(R.id.tv_publish_history_feed_guide_content)
                        val changeTip = view.findViewById<TextView>(R.id.tv_change_time)
                        tvContent.text = tipsHtml
                        // The cast assumes the guide layout's content sits in a LinearLayout.
                        val lp = contentLayout.layoutParams
                        (lp as LinearLayout.LayoutParams).topMargin = y1 - DensityUtil.dip2px(186f)
                        contentLayout.layoutParams = lp
                        changeTip.setClick {
                            PublishTimeErrorGuideAction(this@PublishActivity, controller)()
                        }
                    }
            ).show()
    }

    private fun loadDraft() {
        // Fills the inputs from a draft. Draft images that never finished uploading start an
        // upload before the grid is built.
        inputTitle.setText(publishData?.title)
        content.setText(publishData?.content)
        publishData?.imageList?.let { dataList ->
            // 存在未上传的图片时先上传
            val unUploadedList = ArrayList<PublishImageData>()
            // Only image entries are checked. Video covers in the list are not re-uploaded here.
            for (data in dataList) {
                if (data.type == PublishImageAdapter.IMAGE_TYPE && !data.isUpload) {
                    unUploadedList.add(data)
                }
            }
            if (unUploadedList.isNotEmpty()) {
                uploadImage()
            }

            // Rebuilds pics from the local URLs so the picker can preselect them. Images without a
            // local URL are left out.
            for (data in dataList) {
                if (data.type == PublishImageAdapter.IMAGE_TYPE) {
                    data.localUrl?.let { url ->
                        pics.add(Uri.parse(url))
                    }
                }
            }
        }
        publishData?.audioList?.let { dataList ->
            if (dataList.size > 0) {
                val audioData = dataList[0]
                audioTime.text = TimeUtils.secToMinuteTime(audioData.duration)
                if (audioData.isUpload) {
                    setAudioViewUploadedStatus()
                } else {
                    uploadAudio()
                    setAudioViewUploadingStatus()
                }
            } else {
                audioLayout.visibility = View.GONE
            }
        }
        publishData?.videoList?.let { dataList ->
            if (dataList.size > 0) {
                val videoData = dataList[0]
                // An uploaded video gets its cover ratio from the local cover file. An unfinished
                // one restarts its upload.
                if (videoData.isUpload) {
                    setVideoViewUploadedStatus()
                    val localUrl = videoData.cover.localUrl.toString()
                    val videoWHRatio = BitmapUtils.getImageScale(localUrl)
                    refreshVideoCover(videoCover, videoWHRatio, localUrl)
                } else {
                    uploadVideo()
                    setVideoViewUploadingStatus()
                }
            }
        }
        refreshPublishBtnStatus()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Reads every launch extra, creates the policy and publishData, then lets the policy or
        // the home-feed JSON fill the views.
        termId = intent.getIntExtra("termId", -1)
        val feedTypeStr = intent.getStringExtra("feedType")
        mEditFeedType = FeedTypeEnum.safeValueOf(feedTypeStr)
        // hasExtra only checks that the key exists, so any companionId, even empty, counts as a
        // companion record.
        isRecordCompanion = intent.hasExtra("companionId")

        val node = intent.getStringExtra("node") ?: ""
        val isChooseImage = intent.getBooleanExtra("isChooseImage", false)
        val isRecordAudio = intent.getBooleanExtra("isRecordAudio", false)

        val title = intent.getStringExtra("title") ?: ""
        val editTitle = intent.getStringExtra("editTitle") ?: ""
        isWorkShow = intent.getBooleanExtra("isWorkShow", false)
        if (mEditFeedType == FeedTypeEnum.TEACHER_TASK) {
            teacherTaskFeedId = intent.getStringExtra("id") ?: ""
        }
        // teacherTaskFeedId must be set before this call, because readDraft and
        // PublishTaskPolicy.generatePublishData key the draft by it.
        editPolicy = generatePolicy()
        publishData = editPolicy?.readDraft()

        // Without a draft, a fresh PublishData is made. Policies with no drafts always take this
        // path.
        if (publishData == null) {
            publishData = editPolicy?.generatePublishData()
        }
        // The adapter and later code use these lists with !! or add to them directly, so null
        // lists become empty ones here.
        if (publishData?.imageList == null) {
            publishData?.imageList = ArrayList()
        }
        if (publishData?.audioList == null) {
            publishData?.audioList = ArrayList()
        }
        if (publishData?.videoList == null) {
            publishData?.videoList = ArrayList()
        }

        // Cleared so new posts start as "publish now". The edit paths below set it again.
        publishTime = null
        // Opens the picker or the recorder right at launch when the caller asked for it.
        if (isChooseImage) {
            chooseImage()
        }
        if (isRecordAudio) {
            record()
        }

        fromHomeFragment = intent.getBooleanExtra("fromHomeFragment", false)
        val homeFeedJson = intent.getStringExtra("homeFeedJson")
        // A home-feed edit fills everything from HomeFeedContent and skips policy.initData.
        if (homeFeedJson != null) {
            val parseObject =
                Gson().fromJson(homeFeedJson, HomeFeedContent::class.java)
            initHomeFeedEdit(parseObject)
        } else {
            editPolicy?.initData(node, mEditFeedType)
        }
        // Set after the policy has run, so it replaces any title the policy or draft put in.
        if (editTitle.isNotEmpty()) {
            inputTitle.setText(editTitle)
        }

        // A fixed title from openActivity overrides editTitle and is locked in grey.
        if (title.isNotEmpty()) {
            inputTitle.setText(title)
            inputTitle.isEnabled = false
            inputTitle.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_acacac
                )
            )
        }
        val titleText = inputTitle.text.toString().trim()
        // A title wrapped in "#" on both ends cannot be changed. Tapping it only shows a toast.
        if (titleText.startsWith("#") && titleText.endsWith("#")) {
            inputTitle.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
            inputTitle.isFocusable = false
            inputTitle.setClick {
                ToastUtils.toast(getString(R.string.graduation_feed_not_edit_title))
            }
        }
        refreshBtnData()

        // Images are laid out four per row.
        imageList.layoutManager = GridLayoutManager(this, 4)
        imageList.itemAnimator = DefaultItemAnimator()
        // Item taps go to the mixed preview for habit feeds, and straight to video playback for
        // all other types.
        mAdapter = PublishImageAdapter(
            this,
            publishData?.imageList!!,
            isWorkShow,
            supportImageVideoMixedInAdapter(),
            {
                if (supportImageVideoMixedInAdapter()) {
                    openMixedMediaPreview(it)
                } else {
                    playCurrentVideo(it)
                }
            }
        )
        // Stable ids let the RecyclerView keep track of items across the notifyDataSetChanged
        // calls used throughout.
        mAdapter?.setHasStableIds(true)
        imageList.adapter = mAdapter

        // The callback reports drags to this activity's onMove.
        val callback: ItemTouchHelper.Callback = PublishItemTouchCallback(this)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(imageList)
    }

    /**
     * 打开预览页面（用于 mixed 模式）
     */
    private fun openMixedMediaPreview(target: PublishImageData) {
        // Builds one preview list in grid order: images become image media and videos become video
        // media, and targetIdx records where the tapped item landed.
        val list = arrayListOf<Media>()
        var targetIdx = -1
        publishData?.imageList?.forEach { img ->
            if (img.type == PublishImageAdapter.IMAGE_TYPE) {
                // Images without a remote URL (not uploaded yet) are skipped, so they do not take
                // a slot in the preview.
                val url = img.remoteUrl ?: return@forEach
                val imageUrl = if (url.startsWith("http")) url else Config.remoteUrlHost + url
                val image = Image(
                    id = img.remoteId?.toString() ?: "",
                    path = imageUrl,
                    rotation = img.rotation?.toFloat() ?: 0f,
                    width = img.width?.toInt() ?: 0,
                    height = img.height?.toInt() ?: 0,
                )
                list.add(Media(image = image, video = null))
                if (img == target) {
                    targetIdx = list.lastIndex
                }
            } else if (img.type == PublishImageAdapter.VIDEO_TYPE) {
                // A video grid entry is matched to its video by cover URL, remote first and then
                // local. An unmatched entry is skipped.
                val video = publishData?.videoList?.firstOrNull { v ->
                    ((!img.remoteUrl.isNullOrEmpty() && img.remoteUrl == v.cover.remoteUrl)) ||
                            ((!img.localUrl.isNullOrEmpty() && img.localUrl == v.cover.localUrl))
                } ?: return@forEach

                val videoUrl = video.remoteUrl?.let { url ->
                    if (url.startsWith("http")) url else Config.remoteUrlHost + url
                }
                val cover = video.cover
                val coverImage = Image(
                    id = cover.remoteId?.toString() ?: "",
                    path = cover.remoteUrl ?: cover.localUrl ?: "",
                    rotation = cover.rotation?.toFloat() ?: 0f,
                    width = cover.width?.toInt() ?: 0,
                    height = cover.height?.toInt() ?: 0,
                )
                val videoItem = Video(
                    id = video.remoteId?.toString() ?: "",
                    duration = video.duration,
                    url = videoUrl,
                    rotation = 0L,
                    cover = coverImage,
                    isCollected = false,
                )
                list.add(Media(image = null, video = videoItem))
                if (img == target) {
                    targetIdx = list.lastIndex
                }
            }
        }
        // With nothing uploaded there is nothing to preview. A target that was skipped opens at
        // index 0.
        if (list.isEmpty()) return
        val currentPosition = if (targetIdx >= 0) targetIdx else 0
        MyMediaPreviewActivity.startActivity(
            this,
            list,
            currentPosition,
            true,
        )
    }


    /**
     * 生成对应不同发布的要求的调用协议实现类
     * @see [PublishHabitPolicy]
     * @see [PublishActivityPolicy]
     */
    private fun generatePolicy(): EditPolicy {
        // TEACHER_TASK and HABIT_CLOCK are new submissions. The GUARDIAN_* and COMPANION_FEED
        // types are edits of existing feeds. Everything else, including $UNKNOWN, is a plain
        // publish.
        return when (mEditFeedType) {
            FeedTypeEnum.TEACHER_TASK -> {
                PublishTaskPolicy()
            }

            FeedTypeEnum.HABIT_CLOCK -> {
                PublishHabitPolicy()
            }

            FeedTypeEnum.GUARDIAN_HABIT_CLOCK -> {
                EditHabitPolicy()
            }

            FeedTypeEnum.GUARDIAN_ACTIVITY -> {
                EditGuardianActivityPolicy()
            }

            FeedTypeEnum.GUARDIAN_TASK -> {
                EditGuardianTaskPolicy()
            }

            FeedTypeEnum.COMPANION_FEED -> {
                EditCompanionFeedPolicy()
            }

            else -> {
                PublishActivityPolicy()
            }
        }
    }

    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        // A drag counts only when both the source and target positions are images, so items of
        // other types never move or get dropped onto.
        val canMoveTo =
            mAdapter?.getItemViewType(toPosition) == PublishImageAdapter.IMAGE_TYPE
        val isImage =
            mAdapter?.getItemViewType(fromPosition) == PublishImageAdapter.IMAGE_TYPE
        var result = false
        if (canMoveTo && isImage) {
            if (fromPosition < toPosition) {
                // Adjacent swaps carry the item step by step: moving from 1 to 3 swaps (1,2) and
                // then (2,3), leaving the others in order.
                for (i in fromPosition until toPosition) {
                    Collections.swap(publishData?.imageList, i, i + 1)
                    sortPics()
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(publishData?.imageList, i, i - 1)
                    sortPics()
                }
            }
            mAdapter?.notifyItemMoved(fromPosition, toPosition)
            result = true
        }
        return result
    }

    private fun sortPics() {
        // Rebuilds pics in the new grid order from image entries that have a local URL.
        pics.clear()
        publishData?.imageList?.filter {
            it.type == PublishImageAdapter.IMAGE_TYPE && !it.localUrl.isNullOrEmpty()
        }?.forEach {
            pics.add(Uri.parse(it.localUrl))
        }
    }

    /**
     * 设置完成任务方式的文案
     */
    private fun setTaskConditionText() {
        // Appends each required kind followed by "、". With none required, the "all methods" text
        // is shown instead.
        val sb = StringBuilder(getString(R.string.finish_task_method))
        var isAll = true
        if (imageRequired) {
            sb.append(getString(R.string.picture))
            sb.append("、")
            isAll = false
        }
        if (textRequired) {
            sb.append(getString(R.string.text))
            sb.append("、")
            isAll = false
        }
        if (audioRequired) {
            sb.append(getString(R.string.audio))
            sb.append("、")
            isAll = false
        }
        if (videoRequired) {
            sb.append(getString(R.string.video))
            sb.append("、")
            isAll = false
        }
        if (isAll) {
            taskCondition.text = getString(R.string.finish_task_method_all)
        } else {
            // Drops the trailing "、". For example, with image and audio required the text becomes
            // the prefix, then picture、audio.
            val end = sb.length
            taskCondition.text = sb.substring(0, end - 1)
        }
    }

    override fun updatePublishBtnStatus(isEnablePublish: Boolean) {
        btnPublish.isEnabled = isEnablePublish
    }

    private fun initListener() {
        // SizeFilter(30) limits what the title accepts.
        inputTitle?.let { inputTitle ->
            inputTitle.filters = arrayOf<InputFilter>(SizeFilter(30))
        }

        // Closing the tips stores the flag, so they stay hidden on later visits.
        closePublishTips?.let { closeImage ->
            closeImage.setOnClickListener { v ->
                isDisplayedPublishTips = true
                publishTipsLayout.visibility = View.GONE
            }
        }


        playVideo.setClick {
            playCurrentVideo()
        }


        deleteVideo.setClick {

            var commonDialog: CommonDialog? = null

            // Confirming clears every video and refreshes the buttons, the publish state and the
            // whole grid. Cancel only closes the dialog.
            commonDialog = CommonDialog.Builder(this@PublishActivity)
                    .style(R.style.CommonDialog)
                    .width(
                            (IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
                    .content(getString(R.string.delete_video))
                    .addViewClick(R.id.dialog_cancel) { v -> commonDialog?.dismiss() }
                    .addViewClick(R.id.dialog_ok) { v ->
                        commonDialog?.dismiss()

                        // Only the separate video layout is hidden here. In mixed mode the grid
                        // refresh below drops the tile.
                        videoLayout.visibility = View.GONE

                        //关闭按钮
                        publishData?.videoList = ArrayList()
                        refreshBtnData()
                        refreshPublishBtnStatus()

                        //删除视频，重新刷新一下全部
                        mAdapter?.notifyDataSetChanged()

                    }.build()
            commonDialog.show()
        }

        content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Keeps publishData.content in sync on every edit, so the publish button state and a
            // saved draft see the latest text.
            override fun afterTextChanged(s: Editable) {
                publishData?.content = content?.text?.toString()
                refreshPublishBtnStatus()
            }
        })

        guideContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The guide input writes to the same content field. Only one of the two inputs is
            // visible at a time.
            override fun afterTextChanged(s: Editable) {
                publishData?.content = guideContent.text?.toString()
                refreshPublishBtnStatus()
            }
        })

        select_time_layout.setOnClickListener {
            // SELECT_PUBLISH_TIME identifies the time picker's result and must stay distinct from
            // SELECT_PUBLISH_VISIBLE_TYPE below.
            SelectPublishTimeActivity.openActivity(this, publishTime, SELECT_PUBLISH_TIME)
        }

        selectAuthorityLayout.setOnClickListener {
            // The result returns under SELECT_PUBLISH_VISIBLE_TYPE in onActivityResult.
            SelectAuthorityActivity.openActivity(this, feedVisibleTypeEnum, SELECT_PUBLISH_VISIBLE_TYPE,mEditFeedType)
        }

        finishPage.setOnClickListener {
            onBackPressed()
        }

        play_audio.setOnClickListener {
            // audioIsPlay is the toggle. Tapping while playing clears it, stops playback and
            // resets the icon.
            if (!audioIsPlay) {
                audioIsPlay = true

                // A remote URL not starting with "http" is prefixed with the host. A null remote
                // URL still goes through the prefix branch.
                publishData?.audioList?.let { audioList ->
                    audioList.firstOrNull()?.let { audio ->
                        var url: String? = if (audio.remoteUrl?.startsWith("http") == true) {
                            audio.remoteUrl
                        } else {
                            Config.getRemoteUrlHost() + audio.remoteUrl
                        }
                        // Duration is stored in seconds, so it is multiplied by 1000 for the
                        // player, e.g. 12 s becomes 12000.
                        IAudioManager.playAudio(url, audio.duration * 1000)
                    }
                }
                IAudioManager.setAudioListener(object : IAudioManager.AudioListener {
                    override fun onPrepare() {}
                    override fun onStart() {}
                    override fun onStop() {}

                    override fun onFinish() {
                        audioIsPlay = false
                        play_audio.setImageResource(R.drawable.ic_play)
                    }

                    // Stops playback on the next progress tick if the flag was cleared elsewhere.
                    override fun onPlaying(current: Long, all: Long) {
                        if (!audioIsPlay) {
                            IAudioManager.stopPlay()
                            play_audio.setImageResource(R.drawable.ic_play)
                        }
                    }

                    override fun onError() {
                        audioIsPlay = false
                        play_audio.setImageResource(R.drawable.ic_play)
                    }
                })
            } else {
                audioIsPlay = false
                IAudioManager.stopPlay()
                play_audio.setImageResource(R.drawable.ic_play)
            }
        }

        deleteAudio.setOnClickListener {

            var commonDialog: CommonDialog? = null

            commonDialog = CommonDialog.Builder(this@PublishActivity)
                    .style(R.style.CommonDialog)
                    .width(
                            (IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
                    .content(getString(R.string.delete_audio))
                    .addViewClick(R.id.dialog_cancel) { v -> commonDialog?.dismiss() }
                    .addViewClick(R.id.dialog_ok) { v ->
                        commonDialog?.dismiss()

                        // Stops any playback before the audio is dropped.
                        IAudioManager.stopPlay()

                        publishData?.audioList = ArrayList();

                        audioLayout.visibility = View.GONE

                        //关闭按钮
                        refreshBtnData()
                        refreshPublishBtnStatus()

                        mAdapter?.notifyDataSetChanged()

                    }.build()
            commonDialog.show()
        }


        // Offline, nothing is sent and a toast is shown. The graduation check runs before any term
        // or publish call.
        btnPublish.setClick{
            if (NetworkUtil.isNetworkAvailable()) {
                if(!checkGraduationPictureLimit()){
                    ToastUtils.toast(getString(R.string.publish_special_limit_toast))
                    return@setClick
                }
                // With a term, publishing waits for the term dates. loadTermData publishes only if
                // the chosen time falls inside the term.
                if (termId > -1) {
                    mPresenter.getTermData(termId);
                } else {
                    publish()
                }
            } else {
                ToastUtils.toast(getString(R.string.no_net_save_draft))
            }
            // Runs on every tap, whether or not publishing started.
            hideKeyBoard()
        }
    }

    // 毕业照限制两张宽高比一致的。
    private fun checkGraduationPictureLimit(): Boolean {
        // Titles other than this exact one always pass. For this title, exactly two images with
        // equal size ratios are required.
        if (inputTitle.text?.toString()?.trim() == "#入园第一天VS我毕业啦#") {
            // Counts image entries that have a local or remote URL.
            val list = (publishData?.imageList?.filter { data ->
                (data.type == PublishImageAdapter.IMAGE_TYPE && (data.localUrl != null || data.remoteUrl != null))
            } )
            if (list?.size == 2) {
                val first = list[0]
                val second = list[1]
                // Uses the stored width and height when both are positive, otherwise reads the
                // local file. -1 marks an image whose ratio cannot be found.
                val ratio1 = run {
                    if((first.width ?: 0.0) > 0.0 && (first.height ?: 0.0) > 0.0){
                        ImageUtils.calcImageSizeRate(first.width ?: 0.0, first.height ?: 0.0, first.rotation ?: 0)
                    } else if (first.localUrl != null) {
                        val path = Uri.parse(first.localUrl!!).getRealPath()
                        BitmapUtils.getImageSizeRate(path, first.rotation ?: 0)
                    }else{
                        -1
                    }
                }
                val ratio2 = run {
                    if((second.width ?: 0.0) > 0.0 && (second.height ?: 0.0) > 0.0){
                        ImageUtils.calcImageSizeRate(second.width ?: 0.0, second.height ?: 0.0, second.rotation ?: 0)
                    } else if (second.localUrl != null) {
                        val path = Uri.parse(second.localUrl!!).getRealPath()
                        BitmapUtils.getImageSizeRate(path, second.rotation ?: 0)
                    }else{
                        -1
                    }
                }
                // Both ratios must be known and equal. Any -1 fails the check.
                return if(ratio1 != -1 && ratio2 != -1){
                    ratio1  == ratio2
                }else{
                    false
                }
            }else{
                return false
            }
        } else {
            return true
        }
    }


    private val publishContent: String get() {
        // Guide mode takes its text from the guide input, every other mode from the main content
        // input.
        return if (isGuideCompleteBabyInfo) {
            return guideContent.text.toString()
        } else {
            "${content.text}"

        }
    }

    private val publishTitle: String get() {
        // Guide mode hides the title, so it publishes an empty title.
        return if (!isGuideCompleteBabyInfo) {
            "${inputTitle.text}"
        } else {
            ""
        }
    }


    private val publishAt: String get() {
        // Null means publish now, so the current time from TimeUtils is used.
        return if (publishTime == null) {
            TimeUtils.getCurrentTime()
        } else {
            publishTime ?: ""
        }
    }





    //图片id组list
    private val imgIdList: ArrayList<String> get() {
        // Only uploaded images (those with a remote id) are included. Video covers and pending
        // uploads are left out.
        var imgIds = ArrayList<String>()
        publishData?.imageList?.let { images ->
            for (m in images) {
                if (m.type == PublishImageAdapter.IMAGE_TYPE) {
                    m.remoteId?.let {
                        imgIds.add(it.toString())
                    }
                }
            }
        }
        return imgIds
    }

    //图片url组list
    private fun getImgUrlList(): ArrayList<MomentShareData.Image> {
        // Every remote URL here is prefixed with the host, and the image's rotation is carried
        // along.
        var shares = ArrayList<MomentShareData.Image>()
        publishData?.imageList?.let { images ->
            for (m in images) {
                if (m.type == PublishImageAdapter.IMAGE_TYPE) {
                    m.remoteUrl?.let {
                        val image = MomentShareData.Image(Config.getRemoteUrlHost() + it, m.rotation)
                        shares.add(image)
                    }
                }
            }
        }
        return shares
    }

    //基础习惯媒体list
    private val habitMediaList: ArrayList<MediaInput> get() {
        // Keeps grid order across images and videos, which habit feeds need because they mix both
        // in one list.
        var media = ArrayList<MediaInput>()
        publishData?.imageList?.let { images ->
            for (m in images) {
                if (m.type == PublishImageAdapter.IMAGE_TYPE) {
                    m.remoteId?.let {
                        val imageInput = ImageInput.builder().id(it.toString()).build()
                        val mediaInput = MediaInput.builder().type(MediaEnum.IMAGE).image(imageInput).build()
                        media.add(mediaInput)
                    }
                } else if (m.type == PublishImageAdapter.VIDEO_TYPE) {
                    // A video tile is matched to its video by cover URL, remote first and then
                    // local.
                    val currentVideo = publishData?.videoList?.firstOrNull { video ->
                        if (!m.remoteUrl.isNullOrEmpty() && m.remoteUrl == video.cover.remoteUrl) {
                            true
                        } else !m.localUrl.isNullOrEmpty() && m.localUrl == video.cover.localUrl
                    }
                    val videoId = currentVideo?.remoteId
                    // A video is sent only once both the video and its cover have remote ids, so a
                    // video still uploading is omitted.
                    if (currentVideo != null && videoId != null && currentVideo.cover.remoteId != null) {
                        val videoInput = VideoInput.builder().id(videoId.toString())
                                .coverImageId(currentVideo.cover.remoteId.toString()).build()
                        val mediaInput = MediaInput.builder().type(MediaEnum.VIDEO).video(videoInput).build()
                        media.add(mediaInput)
                    }

                }
            }
        }
        return media
    }


    private val audioId: String? get() {
        // Uses the first audio only. No audio gives null, which the requirement checks treat as
        // missing.
        publishData?.audioList?.let { audioList ->
            audioList.firstOrNull()?.let { audio ->
                return audio.remoteId.toString()
            }
        }
        return null
    }

    private fun publish(publishAt: String = this.publishAt) {
        // When an edit keeps the original time, null is sent. New-post paths ignore this value and
        // use publishAt.
        val sendPublishAt = if (editPublishTime == publishTime) null else publishAt
        val imageIdList = imgIdList
        val audioId = audioId
        val videoList = publishData?.videoList
        val videoCount = videoList?.size ?: 0
        // Guide mode requires at least one uploaded image, an audio or a video. Otherwise a dialog
        // explains this and nothing is sent.
        if (isGuideCompleteBabyInfo && imageIdList.size == 0 && audioId == null && videoCount <= 0) {
            NoImageAndAudioDialogFragment.newInstance().show(supportFragmentManager, "NoImageAndAudio")
            return
        }
        var videoInput: VideoInput? = null
        // Only the first video is sent. Its ids pass through toString, so a missing id becomes the
        // text "null".
        if (videoCount > 0) {
            val video = publishData?.videoList?.get(0)
            videoInput = VideoInput.builder()
                    .id(video?.remoteId.toString())
                    .coverImageId(video?.cover?.remoteId.toString())
                    .build()
        }
        val content = publishContent
        val title = publishTitle
        // TEACHER_TASK and the plain publish receive the full publishAt. The edit branches receive
        // sendPublishAt, and HABIT_CLOCK sends no time at all.
        when (mEditFeedType) {
            FeedTypeEnum.GUARDIAN_ACTIVITY -> editGuardianActivity(title, content, imageIdList, audioId, videoInput, sendPublishAt)
            FeedTypeEnum.COMPANION_FEED -> editCompanion(title, content, imageIdList, audioId, videoInput, sendPublishAt)
            FeedTypeEnum.GUARDIAN_TASK -> editGuardianTask(imageIdList, audioId, videoInput, content, sendPublishAt)
            FeedTypeEnum.TEACHER_TASK -> finishTeacherTask(imageIdList, audioId, videoInput, content, publishAt)
            FeedTypeEnum.HABIT_CLOCK -> publishHabit(content, habitMediaList, audioId)
            FeedTypeEnum.GUARDIAN_HABIT_CLOCK -> editHabit(title, content, habitMediaList, audioId, sendPublishAt)
            else -> publishFeed(title, content, imageIdList, audioId, videoInput, publishAt)
        }
    }

    private fun publishHabit(content: String, mediaInput: ArrayList<MediaInput>, audioId: String?) {
        // The habit is identified by the "id" extra, or "" when it is missing.
        mPresenter.createHabit(content, mediaInput, audioId, childId, studentId, intent.getStringExtra("id")
                ?: "")
    }

    private fun editCompanion(
            title: String,
            content: String,
            imageIdList: ArrayList<String>,
            audioId: String?,
            videoInput: VideoInput?,
            publishAt: String?,
    ) {
        // Sends nothing when feedId was never set. The button is disabled so a second tap cannot
        // send the same edit again.
        if (feedId != null) {
            mPresenter.editCompanion(feedId as String, title, content, imageIdList, audioId, videoInput,
                    feedVisibleTypeEnum, publishAt)
            btnPublish.setEnabled(false)
        }
    }

    private fun editHabit(
            title: String,
            content: String,
            mediaInput: ArrayList<MediaInput>,
            audioId: String?,
            publishAt: String?,
    ) {
        if (feedId != null) {
            mPresenter.editHabit(feedId as String, title, content, mediaInput, audioId,
                    feedVisibleTypeEnum, publishAt)
            btnPublish.setEnabled(false)
        }
    }

    private fun editGuardianActivity(
            title: String,
            content: String,
            imageIdList: ArrayList<String>,
            audioId: String?,
            videoInput: VideoInput?,
            publishAt: String?,
    ) {
        if (feedId != null) {
            mPresenter.edit(feedId as String, title, content, imageIdList, audioId, videoInput,
                    feedVisibleTypeEnum, publishAt)
            btnPublish.setEnabled(false)
        }
    }

    private fun editGuardianTask(
            imageIdList: ArrayList<String>,
            audioId: String?,
            videoInput: VideoInput?,
            content: String,
            publishAt: String?,
    ) {
        // Missing required media shows a dialog listing what is missing instead of sending.
        val isConfirmPublishRequire = isConfirmPublishRequire(imageIdList, audioId, videoInput)
        if (isConfirmPublishRequire) {
            mPresenter.editTask(intent.getStringExtra("id") ?: "", content, imageIdList, audioId,
                    videoInput, publishAt, feedVisibleTypeEnum)
            btnPublish.setEnabled(false)
        } else {
            showUnConfirmPublishRequireDialog(imageIdList, audioId, videoInput)
        }
    }

    private fun publishFeed(
            title: String,
            content: String,
            imageIdList: ArrayList<String>,
            audioId: String?,
            videoInput: VideoInput?,
            publishAt: String,
    ) {
        // Both branches delete the draft as soon as the request is sent, keyed by the draft's task
        // id ("0" for plain posts), before any result arrives.
        if (isRecordCompanion) {
            mPresenter.createCompanion(title, content, imageIdList, audioId, videoInput,
                    feedVisibleTypeEnum, publishAt, intent.getStringExtra("companionId") ?: "")
            btnPublish?.setEnabled(false)
            publishData?.let {
                // The draft key is the same one readDraft uses, so the next launch starts empty.
                SpManager.deletePublishDataDraft(userId, it.teacherTaskFeedId.toString())
            }
        } else {
            mPresenter.publish(title, content, imageIdList, audioId, videoInput,
                    feedVisibleTypeEnum, publishAt, childId, studentId, isWorkShow)
            btnPublish.setEnabled(false)
            publishData?.let {
                SpManager.deletePublishDataDraft(userId, it.teacherTaskFeedId.toString())
            }
        }
    }

    private fun finishTeacherTask(
            imageIdList: ArrayList<String>,
            audioId: String?,
            videoInput: VideoInput?,
            content: String,
            publishAt: String,
    ) {
        // The request is sent only with a task id, but the button is disabled and the draft
        // deleted either way once requirements pass.
        val isConfirmPublishRequire = isConfirmPublishRequire(imageIdList, audioId, videoInput)
        if (isConfirmPublishRequire) {
            if (teacherTaskFeedId != null) {
                mPresenter.finishTask(content, imageIdList, audioId, videoInput, publishAt,
                        childId, studentId, teacherTaskFeedId as String, feedVisibleTypeEnum)
            }
            btnPublish.isEnabled = false
            publishData?.let {
                SpManager.deletePublishDataDraft(userId, it.teacherTaskFeedId.toString())
            }
        } else {
            showUnConfirmPublishRequireDialog(imageIdList, audioId, videoInput)
        }
    }

    private fun showUnConfirmPublishRequireDialog(
            imageIdList: ArrayList<String>,
            audioId: String?,
            videoInput: VideoInput?,
    ) {
        // buffer lists every required kind and bufferNot only the missing ones. This runs only
        // after isConfirmPublishRequire failed, so bufferNot always has at least one item.
        val buffer = StringBuilder(getString(R.string.teacher_task_require))
        val bufferNot = StringBuilder(getString(R.string.unfinished))
        if (imageRequired) {
            buffer.append(getString(R.string.picture))
            buffer.append("、")
        }
        if (imageIdList.size == 0 && imageRequired) {
            bufferNot.append(getString(R.string.picture))
            bufferNot.append("、")
        }
        if (textRequired) {
            buffer.append(getString(R.string.text))
            buffer.append("、")
        }
        if (content.text.toString().trim().length == 0 && textRequired) {
            bufferNot.append(getString(R.string.text))
            bufferNot.append("、")
        }
        if (audioRequired) {
            buffer.append(getString(R.string.audio))
            buffer.append("、")
        }
        if (audioId == null && audioRequired) {
            bufferNot.append(getString(R.string.audio))
            bufferNot.append("、")
        }
        if (videoRequired) {
            buffer.append(getString(R.string.video))
            buffer.append("、")
        }
        if (videoInput == null && videoRequired) {
            bufferNot.append(getString(R.string.video))
            bufferNot.append("、")
        }
        var dialog: CommonDialog? = null
        // Each substring drops the trailing "、" from its buffer before the two parts are joined.
        dialog = CommonDialog.Builder(this)
                .style(R.style.CommonDialog)
                .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
                .content(buffer.substring(0, buffer.length - 1) + bufferNot.substring(0, bufferNot.length - 1))
                .setViewVisible(R.id.dialog_cancel, false)
                .setViewVisible(R.id.dialog_line, false)
                .setTextViewText(R.id.dialog_ok, getString(R.string.know))
                .addViewClick(R.id.dialog_ok) { view: View? -> dialog?.dismiss() }
                .build()
        dialog!!.show()
    }

    private fun isConfirmPublishRequire(
            imageIdList: ArrayList<String>,
            audioId: String?,
            videoInput: VideoInput?,
    ): Boolean {
        // Fails on the first missing required kind. The text check reads the content input
        // directly, not the content string passed to publish.
        if (imageIdList.size == 0 && imageRequired) {
            return false
        }
        if (audioId == null && audioRequired) {
            return false
        }
        if (content.text.toString().trim().length == 0 && textRequired) {
            return false
        }
        return !(videoInput == null && videoRequired)
    }

    override fun onDestroy() {
        // Pending permission dialogs are cleared before the base teardown. Unregistering stops
        // RxBus events from reaching a destroyed screen, and audio playback is stopped.
        hidePermissionDescriptionDialog()
        super.onDestroy()
        RxBus.get().unRegister(this)
        IAudioManager.stopPlay()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        // Events arrive on the main thread. Each branch returns after it is handled, and unlisted
        // messages are ignored.
        when (event.msg) {
            CommonEvent.SelectPictureEvent -> {
                chooseImage()
                return
            }

            // The event carries the index of the image to remove. The buttons, publish state and
            // grid are then refreshed.
            CommonEvent.DeleteSelectPictureEvent -> {
                // for the make image delete
                deleteSelectedImage(event.data as Int)
                refreshBtnData()
                refreshPublishBtnStatus()
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                }
                return
            }

            CommonEvent.RecordEvent -> {
                record()
                return
            }

            CommonEvent.RefreshImageRotation -> {
                updateImageRotation(event.data as HashMap<*, *>)
                return
            }

            CommonEvent.UploadSucess -> {
                // An image finished uploading, so the entries and the publish button state are
                // updated.
                updateImageUploadStatus()
                refreshPublishBtnStatus()
                return
            }

            CommonEvent.UploadProgress -> {
                updateImageUploadProgress(event.data as PublishImageData)
                return
            }

            CommonEvent.UploadId -> {
                // Stores the remote id that the upload assigned to an image.
                updateUploadRemoteId(event)
                return
            }

            CommonEvent.UploadAudioId -> {
                updateAudioUploadStatus(event)
                refreshPublishBtnStatus()
                setAudioViewUploadedStatus()
                return
            }

            CommonEvent.UploadAudioProgress -> {
                // Applies only when the first audio already has a progress value. A null progress
                // is never updated here.
                val progress = event.data as Long
                publishData?.audioList?.firstOrNull()?.let { audio ->
                    audio.progress?.let {
                        // Changes of 10 points or less are skipped, so last 20 then 25 is ignored,
                        // but 31 is shown and stored.
                        if (progress - it > 10) {
                            audio.progress = progress
                            audioProgress.text = String.format("%s%%", progress.toString())
                            audioProgressBar.progress = progress.toInt()
                        }
                    }
                }
                return
            }

            CommonEvent.CLOSE_CROP_VIDEO_PAGE -> {
                // The trimmed video replaces the picker flow: the held picker is closed, the video
                // data is read from the event, and its upload starts.
                matisseActivity?.finish()
                getVideoData(event)
                uploadVideo()
                refreshPublishBtnStatus()
                setVideoViewUploadingStatus()
                return
            }

            CommonEvent.UploadVideoId -> {
                publishData?.videoList?.let {
                    // Only the first video still uploading is marked done, taking the remote id
                    // from the event. Its cover is marked done too.
                    val videoUploadStatus = it.firstOrNull { !it.isUpload }
                    videoUploadStatus?.let {
                        it.isUpload = true
                        it.progress = 100
                        it.remoteId = (event.data as Int)
                        videoUploadStatus.cover.isUpload = true
                        videoUploadStatus.cover.progress = 100

                        refreshPublishBtnStatus()
                        setVideoViewUploadedStatus()
                        if (supportImageVideoMixedInAdapter()) {
                            mAdapter?.notifyDataSetChanged()
                        }
                        // Videos upload one at a time. When another is still pending, its upload
                        // starts now.
                        if (hasPendingVideoUpload()) {
                            uploadVideo()
                            setVideoViewUploadingStatus()
                        }
                    }
                }
                return
            }

            CommonEvent.UploadVideoProgress -> {
                publishData?.videoList?.let {
                    (it.firstOrNull { !it.isUpload })?.let { video ->
                        val progress = event.data as Long
                        val lastProgress = video.progress
                        // An update needs a rise of at least 1 point or a value of exactly 100.
                        // Updates before any progress is stored are dropped.
                        if (lastProgress != null && (progress - lastProgress >= 1 || progress.toInt() == 100)) {
                            video.progress = progress
                            video.cover.progress = progress
                            // until the upload is confirmed, the shown progress stays at 99
                            if (progress >= 100 && !video.isUpload) {
                                video.progress = 99
                                video.cover.progress = 99
                            }
                            if (supportImageVideoMixedInAdapter()) {
                                mAdapter?.notifyDataSetChanged()
                            } else {
                                videoProgress.text = String.format("%s%%", progress.toInt())
                                // The bar is filled with the remainder, so 40% uploaded sets it to
                                // 60.
                                videoProgressBar.progress = 100 - progress.toInt()
                            }
                        }
                    }
                }
                return
            }
        }
    }

    private fun setVideoViewUploadingStatus() {
        // In mixed mode the separate layout stays hidden and the grid tile shows the upload
        // instead.
        if (supportImageVideoMixedInAdapter()) {
            videoLayout.visibility = View.GONE
            refreshBtnData()
            if (mAdapter != null) {
                mAdapter!!.notifyDataSetChanged()
            }
            return
        }

        videoLayout.visibility = View.VISIBLE
        playVideo.visibility = View.GONE
        videoProgressLayout.visibility = View.VISIBLE
        // The bar starts full and the text at 0%, to match the remainder shown by
        // UploadVideoProgress. Delete is disabled until the upload ends.
        videoProgressBar.progress = 100
        videoProgress.text = "0%"
        deleteVideo.isEnabled = false
        refreshBtnData()
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
        // The cover ratio and image come from the first video's local cover file.
        val localUrl = publishData?.videoList?.firstOrNull()?.cover?.localUrl
        val coverImage = localUrl.toString()
        val imageSacle = BitmapUtils.getImageScale(coverImage)
        refreshVideoCover(videoCover, imageSacle, coverImage)
    }

    private fun setVideoViewUploadedStatus() {
        // Mixed mode again shows only the grid. Otherwise the play button returns and delete is
        // enabled.
        if (supportImageVideoMixedInAdapter()) {
            videoLayout.visibility = View.GONE
            refreshBtnData()
            if (mAdapter != null) {
                mAdapter!!.notifyDataSetChanged()
            }
            return
        }
        videoLayout.visibility = View.VISIBLE
        playVideo.visibility = View.VISIBLE
        videoProgressLayout.visibility = View.GONE
        deleteVideo.isEnabled = true
    }

    private fun setAudioViewUploadingStatus() {
        // Delete stays disabled while uploading and is enabled again in
        // setAudioViewUploadedStatus.
        audioLayout.visibility = View.VISIBLE
        audioProgressLayout.visibility = View.VISIBLE
        deleteAudio.isEnabled = false
    }

    private fun setAudioViewUploadedStatus() {
        audioLayout.visibility = View.VISIBLE
        audioProgressLayout.visibility = View.GONE
        deleteAudio.isEnabled = true
    }

    @AfterPermissionGranted(CHOOSE_IMAGE_PERMISSIONS_CODE)
    private fun onChooseImagePermissionGranted() {
        hidePermissionDescriptionDialog()
        chooseImage(false)
    }

    private fun chooseImage(requestPermissions: Boolean = true) {
        // Works out how many more items may be picked and of what types, then either opens Matisse
        // or asks for the media permissions.
        val hasAudio = publishData?.audioList?.isNotEmpty() ?: false
        var hasEditImage = false
        publishData?.imageList?.forEach {
            if (it.type == PublishImageAdapter.IMAGE_TYPE) {
                hasEditImage = true
                return@forEach
            }
        }
        // Mixed mode counts edited images plus all videos, because && binds tighter than ||. Other
        // modes use the edited feed's image count.
        val oldImgSize =
            if (supportImageVideoMixedInAdapter()) {
                publishData?.imageList?.count {
                    it.type == PublishImageAdapter.IMAGE_TYPE && it.isEdit || it.type == PublishImageAdapter.VIDEO_TYPE
                } ?: 0
            } else {
                editPicSize
            }

        // The remaining room: with choosePicSize 9 and 3 images counted, the picker allows 6. At 0
        // or below, nothing opens.
        val canEndEdit = choosePicSize - oldImgSize
        if (canEndEdit <= 0) return

        // Outside mixed mode, videos are offered only when nothing is attached yet and this is not
        // a work show, since a video replaces the images.
        val supportMixedMedia =
            if (supportImageVideoMixedInAdapter()) {
                !isWorkShow
            } else {
                !(oldImgSize != 0 || hasAudio || isWorkShow || hasEditImage)
            }

        val mimeTypes =
            if (supportMixedMedia) {
                MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP, MimeType.HEIC, MimeType.MP4)
            } else {
                MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP, MimeType.HEIC)
            }
        val permissions =
            if (supportMixedMedia) {
                MediaPermissionUtils.imageVideoPermissions
            } else {
                MediaPermissionUtils.imagePermissions
            }
        val hasPermission =
            if (supportMixedMedia) {
                MediaPermissionUtils.hasImageVideoAccess(this)
            } else {
                MediaPermissionUtils.hasImageAccess(this)
            }
        // Asks again only for video-capable picking, only without full access, and only once.
        val shouldRequestPermission =
            supportMixedMedia &&
            !MediaPermissionUtils.hasFullImageVideoAccess(this) &&
                !hasRequestedImageVideoPermission

        // With some access and no new request needed, or when asking is turned off, the picker
        // opens with the access it has.
        if (hasPermission && (!shouldRequestPermission || !requestPermissions)) {
            hidePermissionDescriptionDialog()
            // pics preselects images that are already chosen, and maxSelectable caps the new picks
            // at the room computed above.
            Matisse.from(this)
                .choose(mimeTypes)
                .showSingleMediaType(true)
                .groupByDate(true)
                .countable(true)
                .maxSelectable(canEndEdit)
                .spanCount(4)
                .selectedUris(pics)
                .theme(R.style.Matisse)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.55f)
                .slideSelect(false)
                .imageEngine(GlideLoader())
                .applyString(getString(R.string.ok))
                .setVideoClickListener(
                    object : VideoClickListener {
                        override fun onClick(
                            data: Item,
                            activity: MatisseActivity,
                        ) {

                            // Tapping a video in the picker handles it at once. The duration is
                            // turned into seconds by dividing by 1000.
                            handleSelectedVideo(
                                uri = data.uri,
                                durationSeconds = data.duration / 1000,
                                sourceActivity = activity
                            )
                        }
                    }
                ).forResult(CHOOSE_IMAGE_PERMISSIONS_CODE)
        } else if (requestPermissions) {
            // The request result returns under the same CHOOSE_IMAGE_PERMISSIONS_CODE. A grant
            // reruns through onChooseImagePermissionGranted and a denial through
            // onPermissionsDenied.
            if (supportMixedMedia) {
                hasRequestedImageVideoPermission = true
            }
            hidePermissionDescriptionDialog()
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_read_storage),
                CHOOSE_IMAGE_PERMISSIONS_CODE,
                *permissions,
            )
        } else {
            // Reached only when asking is turned off and no access was granted, such as after a
            // denial.
            ToastUtils.toast(getString(R.string.need_read_storage))
        }
    }

    @AfterPermissionGranted(RECORD_PERMISSIONS_CODE)
    private fun record() {
        // @AfterPermissionGranted reruns this method after the grant, which then opens the
        // recorder.
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.RECORD_AUDIO,
            )
        ) {
            hidePermissionDescriptionDialog()
            RecordPublishActivity.openActivity(this, RECORD)
        } else {
            // The explanation is queued before the system prompt so both appear together.
            showPermissionDescriptionDialog(Manifest.permission.RECORD_AUDIO)
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.record_permission),
                RECORD_PERMISSIONS_CODE,
                Manifest.permission.RECORD_AUDIO,
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for every request.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            Crop.REQUEST_CROP -> {
                handleCorp()
            }
            CHOOSE_IMAGE_PERMISSIONS_CODE -> {
                if (isWorkShow) {
                    obtainWorkShowUri(data)
                } else {
                    // For non-work-show picks, the first video found wins and any images picked
                    // alongside it are dropped.
                    val selectedUris = Matisse.obtainResult(data)
                    // A selected video takes precedence over any selected images
                    val selectedVideoUri = selectedUris.firstOrNull { isVideoUri(it) }
                    if (selectedVideoUri != null) {
                        handleSelectedVideo(
                            uri = selectedVideoUri,
                            durationSeconds = getVideoDurationSeconds(selectedVideoUri)
                        )
                    } else {
                        getImagesDataFromMatisse(data)
                        refreshBtnData()
                        mAdapter?.notifyDataSetChanged()
                        uploadImage()
                        refreshPublishBtnStatus()
                    }
                }
            }
            SELECT_PUBLISH_VISIBLE_TYPE -> {
                // The picker returns the chosen visibility, which is then shown in the row.
                feedVisibleTypeEnum = data?.getSerializableExtra("feedVisibleType") as FeedVisibleTypeEnum
                initFeedVisibleTypeView()
            }

            SELECT_PUBLISH_TIME -> {
                // A missing extra resets the time to null, which means publish now.
                publishTime = data?.getStringExtra("publishTime")
                initFeedPublishTime()
            }

            RECORD -> {
                // The recording becomes the audio, is shown as uploading, and its duration is
                // displayed.
                getAudioData(data)
                refreshBtnData()
                mAdapter?.notifyDataSetChanged()
                uploadAudio()
                refreshPublishBtnStatus()
                setAudioViewUploadingStatus()
                // Shows 0 when no audio was recorded.
                val audioTimeSec = publishData?.audioList?.firstOrNull()?.duration ?: 0L
                audioTime.text = TimeUtils.secToMinuteTime(audioTimeSec)
            }
        }
    }

    /**
     * Decides by the MIME type the content resolver reports. A null type counts as not a video.
     */
    private fun isVideoUri(uri: Uri): Boolean = contentResolver.getType(uri)?.startsWith("video/") == true

    /**
     * Reads the duration from MediaStore in milliseconds and converts it to seconds, so 125400 ms
     * gives 125. A missing row, column or any exception gives 0.
     */
    private fun getVideoDurationSeconds(uri: Uri): Long =
        runCatching {
            contentResolver.query(uri, arrayOf(MediaStore.Video.Media.DURATION), null, null, null)?.use { cursor ->
                if (!cursor.moveToFirst()) return@use 0L

                val durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
                if (durationIndex >= 0) cursor.getLong(durationIndex) / 1000 else 0L
            } ?: 0L
        }.getOrDefault(0L)

    private fun handleSelectedVideo(
        uri: Uri,
        durationSeconds: Long,
        sourceActivity: MatisseActivity? = null
    ) {
        // 4K videos are turned down with a toast before anything else is stored.
        if (FileUtils.is4KVideo(this, uri)) {
            ToastUtils.toast(getString(R.string.video_not_support))
            return
        }

        // Kept so that, if the video goes to cropping, the crop-close event can finish this picker
        // screen.
        matisseActivity = sourceActivity

        // Longer than 300 seconds (300 exactly passes) goes to cropping. When
        // AppUtil.isHuaweiBelowQ is set, a duration-limit toast is shown instead.
        if (durationSeconds > 300) {
            if (AppUtil.isHuaweiBelowQ) {
                ToastUtils.toast(getString(R.string.select_video_duration_limit))
            } else {
                CropVideoActivity.actionStart(this, uri.toString())
            }
            return
        }

        // Short videos close the picker right away. The first frame is then saved as the cover
        // before the upload starts.
        sourceActivity?.finish()
        VideoTrimmerUtil.getFirstFrameBitmap(this, uri, object :
            SingleCallback<Bitmap, Any?> {
            override fun onSingleCallback(
                bitmap: Bitmap,
                v: Any?
            ) {
                // The cover bitmap is written to the cache, and its path goes into the new video
                // entry.
                val coverPath = FileUtils.saveBitmapToCache(this@PublishActivity, bitmap)
                initPublishVideoData(
                    videoUri = uri.toString(),
                    duration = durationSeconds,
                    coverPath = coverPath
                )
                uploadVideo()
                refreshPublishBtnStatus()
                setVideoViewUploadingStatus()
            }

        })
    }

    private fun obtainWorkShowUri(data: Intent?) {
        // Work shows use only the first picked image.
        selectWorkShowUri = Matisse.obtainResult(data)[0]
        selectWorkShowUri?.apply {
            // Without storage write access, the crop waits for the CORP permission grant, which
            // reruns startCorp.
            if (MediaPermissionUtils.canWriteSharedStorage(this@PublishActivity)) {
                hidePermissionDescriptionDialog()
                startCorp()
            } else {
                showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                EasyPermissions.requestPermissions(
                    this@PublishActivity,
                    getString(R.string.need_write_storage),
                    CORP,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }
        }
    }

    private fun showPermissionDescriptionDialog(permission: String) {
        // Only audio and storage permissions have an explanation. Any other permission returns
        // without showing one.
        val descriptionRes =
            when (permission) {
                Manifest.permission.RECORD_AUDIO -> R.string.record_permission_description
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                -> R.string.storage_permission_description
                else -> return
            }
        hidePermissionDescriptionDialog()
        permissionDescriptionTask =
            Runnable {
                permissionDescriptionTask = null
                // The dialog is skipped when this permission was denied before, the screen is
                // closing, or state was saved, which would make showing a fragment fail.
                if (permission !in hadDeniedList && !isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
                    permissionDialog =
                        DialogUtil.showPermissionDescriptionDialog(
                            supportFragmentManager,
                            getString(descriptionRes),
                        )
                }
            }
        // Shown 300 ms later, so a quick grant can cancel it first.
        nestView.postDelayed(permissionDescriptionTask, 300L)
    }

    private fun hidePermissionDescriptionDialog() {
        // Cancels a queued explanation and closes any shown one.
        permissionDescriptionTask?.let { nestView.removeCallbacks(it) }
        permissionDescriptionTask = null
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        perms: List<String>,
    ) {
        // Recorded so the explanation is not shown again for these permissions.
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
        // A denial for the image picker falls back to opening it without asking, which shows a
        // toast when no access exists.
        if (requestCode == CHOOSE_IMAGE_PERMISSIONS_CODE) {
            chooseImage(false)
        } else {
            super.onPermissionsDenied(requestCode, perms)
        }
    }





    private fun handleCorp() {
        // Reads the cropped image from targetWorkShowUri, adds it to the grid and starts its
        // upload.
        getImageDataFromCrop(targetWorkShowUri)
        refreshBtnData()
        mAdapter?.notifyDataSetChanged()
        uploadImage()
        refreshPublishBtnStatus()
    }

    /**
     * Runs again automatically once the storage permissions for request CORP are granted.
     */
    @AfterPermissionGranted(CORP)
    private fun startCorp() {
        // Each crop gets a new file in the external cache named by the current time in
        // milliseconds. Any existing file with that name is replaced.
        val file =
            File(
                externalCacheDir?.absolutePath + File.separator +
                    System.currentTimeMillis() + ".jpg",
            )
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        targetWorkShowUri = Uri.fromFile(file)

        // A square crop of at most 600 by 600 pixels, returned through Crop.REQUEST_CROP.
        Crop.of(selectWorkShowUri, targetWorkShowUri)
            .withAspect(1, 1)
            .withMaxSize(600, 600)
            .asSquare()
            .start(this)
    }

    private fun initFeedPublishTime() {
        val publishTime = this.publishTime
        // An unparsable time shows as empty text, not the current-time label.
        selectTime.text =
            if (publishTime != null) {
                val date = publishTime.toDateOrNull()
                (date?.formatBy("yyyy-MM-dd HH:mm") ?: "")
            } else {
                getString(R.string.current_time)
            }
    }

    private fun initFeedVisibleTypeView() {
        // ALL_CHILDREN and GUARDIANS_TEACHERS have their own labels. Every other value is shown as
        // private.
        selectAuthority.text =
            when (feedVisibleTypeEnum) {
                FeedVisibleTypeEnum.ALL_CHILDREN -> getString(R.string.open)
                FeedVisibleTypeEnum.GUARDIANS_TEACHERS -> getString(R.string.open_for_family_teacher)
                else -> getString(R.string.secret)
            }
    }

    override fun onBackPressed() {
        // Work shows leave at once and delete their draft without asking.
        if (isWorkShow) {
            this.publishData?.let {
                SpManager.deletePublishDataDraft(userId, it.teacherTaskFeedId.toString())
            }
            super.onBackPressed()
            return
        }
        // Every type in this list uses a policy whose saveDraft does nothing, so leaving only asks
        // whether to give up the edit. Confirming deletes any draft and goes back.
        if (mEditFeedType in arrayOf(
                FeedTypeEnum.GUARDIAN_TASK,
                FeedTypeEnum.GUARDIAN_ACTIVITY,
                FeedTypeEnum.COMPANION_FEED,
                FeedTypeEnum.HABIT_CLOCK,
                FeedTypeEnum.GUARDIAN_HABIT_CLOCK

            ))
         {
            val width = IApplication.getInstance().resources.displayMetrics.widthPixels
            var commonDialog: CommonDialog? = null
            commonDialog = CommonDialog.Builder(this@PublishActivity)
                .style(R.style.CommonDialog)
                .width((width * 0.7).toInt())
                .title(this.getString(R.string.app_name))
                .content(
                    this@PublishActivity.getString(R.string.giveup_edit)
                )
                .addViewClick(R.id.dialog_cancel) {_ ->
                    commonDialog?.dismiss()
                }.addViewClick(R.id.dialog_ok) { _ ->
                    this.publishData?.let {
                        SpManager.deletePublishDataDraft(userId, it.teacherTaskFeedId.toString())
                    }
                    commonDialog?.dismiss()
                    super.onBackPressed()
                }.build()
            commonDialog.show()

            return
        }
        // hasContent looks only at the main content input, not the guide input.
        val hasVideo: Boolean = this@PublishActivity.publishData?.videoList?.isNullOrEmpty()?.not() ?: false
        val hasAudio: Boolean = this@PublishActivity.publishData?.audioList?.isNullOrEmpty()?.not() ?: false
        val hasImage: Boolean =  this@PublishActivity.publishData?.imageList?.any { it.type == PublishImageAdapter.IMAGE_TYPE } ?: false
        val hasContent: Boolean = this@PublishActivity.content.text?.isNotBlank() ?: false
        val hasEditTitle: Boolean = this@PublishActivity.inputTitle.text?.isNotBlank() ?: false
        // With nothing entered, the draft is removed and the screen closes without asking.
        if (!hasVideo && !hasAudio && !hasImage && !hasContent && !hasEditTitle) {
            this.publishData?.let {
                SpManager.deletePublishDataDraft(userId, it.teacherTaskFeedId.toString())
            }
            super.onBackPressed()
            return
        }
        val width = IApplication.getInstance().resources.displayMetrics.widthPixels
        var commonDialog: CommonDialog? = null
        // Cancel throws the draft away and leaves. OK saves the current text and media through the
        // policy and then leaves.
        commonDialog = CommonDialog.Builder(this@PublishActivity)
            .style(R.style.CommonDialog)
            .width((width * 0.7).toInt())
            .title(this.getString(R.string.app_name))
            .content(
                this@PublishActivity.getString(R.string.is_save_draft)
            )
            .addViewClick(R.id.dialog_cancel) {_ ->
                commonDialog?.dismiss()
                this@PublishActivity.publishData?.let {
                    SpManager.deletePublishDataDraft(userId, it.teacherTaskFeedId.toString())
                }
                super.onBackPressed()
            }.addViewClick(R.id.dialog_ok) { _ ->
                this@PublishActivity.publishData?.content = this@PublishActivity.content.text.toString()
                this@PublishActivity.publishData?.title = this@PublishActivity.inputTitle.text.toString()
                // The video's progress is saved as 0, so it shows a fresh upload state when the
                // draft is loaded again.
                this@PublishActivity.publishData?.videoList?.firstOrNull()?.progress = 0
                this@PublishActivity.publishData?.let {
                    editPolicy?.saveDraft(it )
                }
                commonDialog?.dismiss()
                super.onBackPressed()
            }.build()
        commonDialog.show()
    }

    private fun initHomeFeedEdit(homeFeedContent: HomeFeedContent) {
        // Gathers every image, audio, video and video cover id to check them before anything is
        // shown.
        val ids: List<String> = mutableListOf<String>().apply {
            addAll(homeFeedContent.images.map { it.id })
            addAll(
                listOfNotNull(
                    homeFeedContent.audio?.id,
                    homeFeedContent.video?.id,
                    homeFeedContent.video?.image?.id
                )
            )
        }
        // Every media id must be a positive number, otherwise the feed cannot be edited
        ids.forEach {
            // An id that is not a positive whole number, such as "0" or "abc", shows a toast and
            // closes the screen.
            if (it.toIntOrNull()?.let { it > 0 } != true) {
                ToastUtils.toast(getString(R.string.request_fail_and_try_again))
                finish()
                return
            }
        }
        homeEditItemPosition =  intent.getIntExtra("position", -1)
        feedId = intent.getStringExtra("id")?:""
        publishTime = intent.getStringExtra("happenedAt")
        // A missing or wrongly typed extra falls back to GUARDIANS_TEACHERS.
        feedVisibleTypeEnum = intent.getSerializableExtra("visibleType") as? FeedVisibleTypeEnum?: FeedVisibleTypeEnum.GUARDIANS_TEACHERS
        // Taken after publishTime is set, so an unchanged time makes publish() send null.
        editPublishTime = publishTime
        initFeedPublishTime()
        initFeedVisibleTypeView()
        if (homeFeedContent.video != null ) {
            // The video's cover is stored as an uploaded image entry so the video counts as
            // already uploaded.
            val pic = PublishImageData(
                localUrl = null,
                remoteUrl = homeFeedContent.video!!.image.url,
                remoteId = homeFeedContent.video!!.image.id.toInt(),
                rotation = homeFeedContent.video!!.image.rotation,
                type = PublishImageAdapter.IMAGE_TYPE,
                progress = 100,
                isUpload = true,
                isEdit = true
            )
            this@PublishActivity.publishData?.videoList?.add(
                PublishVideoData(
                    localPath = null,
                    remoteUrl = homeFeedContent.video!!.url,
                    remoteId = homeFeedContent.video!!.id.toInt(),
                    progress = 100,
                    isUpload = true,
                    duration = homeFeedContent.video!!.duration,
                    cover = pic
                )
            )
            setVideoViewUploadedStatus()
            // Height over width, so a 1080 by 1920 cover gives about 1.78. A zero side falls back
            // to 1.0.
            val ratio: Float = (if (homeFeedContent.video!!.image.width > 0 && homeFeedContent.video!!.image.height > 0) {
                (homeFeedContent.video!!.image.height.toFloat() / homeFeedContent.video!!.image.width.toFloat())
            } else  {
                1.0f
            })
            refreshVideoCover(
                videoCoverView = videoCover,
                imageScale = ratio,
                videoCoverImageUrl = homeFeedContent.video!!.image.url,
            )
        }
        // Counts the feed's existing images so the picker can subtract them from the room left.
        editPicSize = homeFeedContent.images.size
        homeFeedContent.images.forEach {
            this@PublishActivity.publishData?.imageList?.add(
                PublishImageData(
                    localUrl = null,
                    remoteUrl = it.url,
                    remoteId = it.id.toInt(),
                    rotation = it.rotation,
                    type = PublishImageAdapter.IMAGE_TYPE,
                    progress = 100,
                    isUpload = true,
                    isEdit = true,
                    width = it.width.toDouble(),
                    height = it.height.toDouble()
                )
            )
        }
        // The remote URL also serves as the local URL, and the audio is marked uploaded.
        if (homeFeedContent.audio != null) {
            this@PublishActivity.publishData?.audioList?.add(
                PublishAudioData(
                    localUrl = homeFeedContent.audio!!.url,
                    remoteUrl = homeFeedContent.audio!!.url,
                    remoteId = homeFeedContent.audio!!.id.toInt(),
                    progress = 100,
                    isUpload = true,
                    duration = homeFeedContent.audio!!.duration,
                )
            )
            setAudioViewUploadedStatus()
            audioTime.text = TimeUtils.secToMinuteTime(homeFeedContent.audio!!.duration )
        }
        this@PublishActivity.publishData?.content = homeFeedContent.content
        this@PublishActivity.content.setText(homeFeedContent.content)
        // Task edits show the teacher task's title. All other feeds show their own title.
        val title: String? = if (mEditFeedType == FeedTypeEnum.GUARDIAN_TASK) {
            homeFeedContent.teacherTaskFeed?.title
        } else  {
            homeFeedContent.title
        }
        this@PublishActivity.publishData?.title = title
        inputTitle.setText(title)
        inputTitle.visibility = View.VISIBLE
        // Task edits load the requirements, lock the title and show the condition text.
        if (mEditFeedType == FeedTypeEnum.GUARDIAN_TASK) {
            val task: FeedTaskRequirements? = homeFeedContent.teacherTaskFeed?.task
            textRequired = task?.textRequired ?: false
            videoRequired = task?.videoRequired ?: false
            audioRequired = task?.audioRequired ?: false
            imageRequired = task?.imageRequired ?: false
            inputTitle.isEnabled = false
            inputTitle.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
            setTaskConditionText()
            taskCondition.visibility = View.VISIBLE
        }
        refreshPublishBtnStatus()
        // The button becomes "save" for every edit loaded this way.
        btnPublish.text = this@PublishActivity.getString(R.string.save)
        pageTitle.text = if (isWorkShow) {
            getString(R.string.edit_work_show)
        }else {
            getString(R.string.edit_moment)
        }
    }

    override fun dismissLoading() {}

    override fun showLoading() {}

    /**
     * 伙伴动态编辑
     */
    inner class EditCompanionFeedPolicy : EditPolicy() {
        /**
         * Companion edits never read or save drafts, so readDraft's null makes initData start from
         * fresh data.
         */
        override fun saveDraft(data: PublishData) {
        }

        override fun readDraft(): PublishData? {
            return null
        }

        /**
         * Parses a CompanionFeedFragment and fills the views. The fields read from the intent
         * match the other edit policies.
         */
        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {
            var morment =
                Gson().fromJson(nodeJson, CompanionFeedFragment::class.java)
            homeEditItemPosition = intent.getIntExtra("position", -1)
            feedId = intent.getStringExtra("id") ?: ""
            publishTime = intent.getStringExtra("happenedAt")
            // A missing "visibleType" extra falls back to GUARDIANS_TEACHERS.
            feedVisibleTypeEnum = intent.getSerializableExtra("visibleType") as? FeedVisibleTypeEnum ?: FeedVisibleTypeEnum.GUARDIANS_TEACHERS
            editPublishTime = publishTime
            //发布时间
            initFeedPublishTime()
            //可见范围
            initFeedVisibleTypeView()

            // The video is added with its cover as an uploaded image entry, and the cover ratio
            // comes from the fragment's image sizes.
            val video = morment?.video()
            if (video != null) {
                publishData?.videoList?.apply {
                    this.add(
                        PublishVideoData(
                            null,
                            null,
                            video.url(),
                            video.id().toInt(),
                            100,
                            true,
                            video.duration().toLong(),
                            PublishImageData(
                                null,
                                video.image().url(),
                                video.image().id().toInt(),
                                0,
                                PublishImageAdapter.IMAGE_TYPE,
                                100,
                                true,
                                true,
                            )
                        )
                    )
                }
                setVideoViewUploadedStatus()
                val imageURL = video.image().url()
                val imageRatio = (video.image().height() / video.image().width()).toFloat()
                refreshVideoCover(videoCover, imageRatio, imageURL)
            }
            // The existing images become uploaded, edited entries, and their count sets
            // editPicSize.
            val imageList = morment?.images()
            if (imageList != null) {
                val addCount = imageList.size
                editPicSize = addCount
                //3.添加图片到集合中
                imageList.forEach {
                    publishData?.imageList?.add(
                        PublishImageData(
                            null,
                            it.url(),
                            it.id().toInt(),
                            it.rotation(),
                            PublishImageAdapter.IMAGE_TYPE,
                            100,
                            true,
                            true,
                        )
                    )
                }
            }
            val audio = morment?.audio()
            if (audio != null) {
                // An audio with no duration is not added, but the audio view is still shown as
                // uploaded.
                publishData?.audioList?.apply {
                    audio.duration()?.let { duration ->
                        this.add(
                            PublishAudioData(
                                audio.url(),
                                audio.url(),
                                audio.id().toInt(),
                                100,
                                true,
                                duration.toLong(),
                            )
                        )
                    }
                }
                setAudioViewUploadedStatus()
                audioTime.text = TimeUtils.secToMinuteTime(audio.duration()?.toLong() ?: 0L)
            }
            // The model and the inputs are filled together, so later edits start from the stored
            // values.
            publishData?.content = morment?.content()
            content.setText(morment?.content())
            publishData?.title = morment?.title()
            inputTitle.setText(morment?.title())
            inputTitle.visibility = View.VISIBLE
            refreshPublishBtnStatus()
            btnPublish.text = getString(R.string.save)
            pageTitle.text = getString(R.string.edit_moment)
        }

    }

    /**
     * 园所/班级活动编辑
     */
    inner class EditGuardianActivityPolicy : EditPolicy() {
        /**
         * Edits of activity feeds skip drafts in both directions.
         */
        override fun saveDraft(data: PublishData) {
        }

        override fun readDraft(): PublishData? {
            return null
        }

        /**
         * Matches the companion edit, except that image widths and heights are stored too. The
         * graduation picture check can use them without reading files.
         */
        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {
            val guardianActivityPhoto =
                Gson().fromJson(nodeJson, GuardianActivityFeedFragment::class.java)
            homeEditItemPosition = intent.getIntExtra("position", -1)
            feedId = intent.getStringExtra("id") ?: ""
            publishTime = intent.getStringExtra("happenedAt")
            feedVisibleTypeEnum = intent.getSerializableExtra("visibleType") as? FeedVisibleTypeEnum ?: FeedVisibleTypeEnum.GUARDIANS_TEACHERS
            editPublishTime = publishTime
            //发布时间
            initFeedPublishTime()
            //可见范围
            initFeedVisibleTypeView()
            val video = guardianActivityPhoto?.video()
            if (video != null) {
                val publishImageData =
                    PublishImageData(
                        null,
                        video.image().url(),
                        video.image().id().toInt(),
                        0,
                        PublishImageAdapter.IMAGE_TYPE,
                        100,
                        true,
                        true,
                    )
                publishData?.videoList?.apply {
                    this.add(
                        PublishVideoData(
                            null,
                            null,
                            video.url(),
                            video.id().toInt(),
                            100,
                            true,
                            video.duration().toLong(),
                            publishImageData
                        )
                    )
                }
                setVideoViewUploadedStatus()
                val imageURL = video.image().url()
                val imageRatio = (video.image().height() / video.image().width()).toFloat()
                refreshVideoCover(videoCover, imageRatio, imageURL)
            }
            // Width and height come from the fragment, so ratios need no local file.
            val imageList = guardianActivityPhoto?.images()
            if (imageList != null) {
                val addCount = imageList.size
                editPicSize = addCount
                //3.添加图片到集合中
                imageList.forEach {
                    publishData?.imageList?.add(
                        PublishImageData(
                            null,
                            it.url(),
                            it.id().toInt(),
                            it.rotation(),
                            PublishImageAdapter.IMAGE_TYPE,
                            100,
                            true,
                            true,
                            it.width(),
                            it.height(),
                        )
                    )
                }
            }
            val audio = guardianActivityPhoto?.audio()
            if (audio != null) {
                publishData?.audioList?.apply {
                    audio.duration()?.let { duration ->
                        this.add(
                            PublishAudioData(
                                audio.url(),
                                audio.url(),
                                audio.id().toInt(),
                                100,
                                true,
                                duration.toLong(),
                            )
                        )
                    }
                }
                setAudioViewUploadedStatus()
                audioTime.text = TimeUtils.secToMinuteTime(audio.duration()?.toLong() ?: 0L)
            }
            publishData?.content = guardianActivityPhoto?.content()
            content.setText(guardianActivityPhoto?.content())
            publishData?.title = guardianActivityPhoto?.title()
            inputTitle.setText(guardianActivityPhoto?.title())
            inputTitle.visibility = View.VISIBLE
            refreshPublishBtnStatus()
            btnPublish.text = getString(R.string.save)
            // Work shows get their own page title.
            if (isWorkShow) {
                pageTitle.text = getString(R.string.edit_work_show)
            } else {
                pageTitle.text = getString(R.string.edit_moment)
            }
        }

    }

    /**
     * 任务活动编辑
     */
    inner class EditGuardianTaskPolicy : EditPolicy() {
        /**
         * Task edits skip drafts.
         */
        override fun saveDraft(data: PublishData) {
        }

        override fun readDraft(): PublishData? {
            return null
        }

        /**
         * The feed id is not stored here. editGuardianTask reads the "id" extra directly when
         * sending.
         */
        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {
            homeEditItemPosition = intent.getIntExtra("position", -1)
            // Decides in loadEditTaskResult whether the task box gets the refresh.
            fromTaskBox = intent.getBooleanExtra("fromTaskBox", false)
            val guardianTaskPhoto = Gson().fromJson(nodeJson, GuardianTaskFeedFragment::class.java)
            publishTime = intent.getStringExtra("happenedAt")
            feedVisibleTypeEnum = intent.getSerializableExtra("visibleType") as? FeedVisibleTypeEnum ?: FeedVisibleTypeEnum.GUARDIANS_TEACHERS
            editPublishTime = publishTime
            //发布时间
            initFeedPublishTime()
            //可见范围
            initFeedVisibleTypeView()
            val teacherTaskFeed = guardianTaskPhoto?.teacherTaskFeed()
            // A missing teacher task means no kind is required.
            imageRequired = teacherTaskFeed?.imageRequired() ?: false
            audioRequired = teacherTaskFeed?.audioRequired() ?: false
            textRequired = teacherTaskFeed?.textRequired() ?: false
            videoRequired = teacherTaskFeed?.videoRequired() ?: false
            val audio = guardianTaskPhoto?.audio()
            if (audio != null) {
                publishData?.audioList?.apply {
                    audio.duration()?.let { duration ->
                        this.add(
                            PublishAudioData(
                                audio.url(),
                                audio.url(),
                                audio.id().toInt(),
                                100,
                                true,
                                duration.toLong(),
                            )
                        )
                    }
                }
                setAudioViewUploadedStatus()
                audioTime.text = TimeUtils.secToMinuteTime(audio.duration()?.toLong() ?: 0L)
            }

            val video = guardianTaskPhoto?.video()
            if (video != null) {
                val coverImage = PublishImageData(
                    null,
                    video.image().url(),
                    video.image().id().toInt(),
                    0,
                    PublishImageAdapter.IMAGE_TYPE,
                    100,
                    true,
                    true,
                )
                publishData?.videoList?.apply {
                    this.add(
                        PublishVideoData(
                            null,
                            null,
                            video.url(),
                            video.id().toInt(),
                            100,
                            true,
                            video.duration().toLong(),
                            coverImage
                        )
                    )
                }
                setVideoViewUploadedStatus()
                val imageURL = video.image().url()
                val imageRatio = (video.image().height() / video.image().width()).toFloat()
                refreshVideoCover(videoCover, imageRatio, imageURL)
            }

            val imageList = guardianTaskPhoto?.images()
            if (imageList != null) {
                editPicSize = imageList.size
                imageList.forEach {
                    publishData?.imageList?.add(
                        PublishImageData(
                            null,
                            it.url(),
                            it.id().toInt(),
                            it.rotation(),
                            PublishImageAdapter.IMAGE_TYPE,
                            100,
                            true,
                            true,
                        )
                    )
                }
            }
            // The task title belongs to the teacher's task, so the user cannot change it.
            inputTitle.isEnabled = false
            inputTitle.setTextColor(
                ContextCompat.getColor(
                    this@PublishActivity, R.color
                        .color_acacac
                )
            )
            //任务的条件
            setTaskConditionText()
            publishData?.content = guardianTaskPhoto?.content()
            content.setText(guardianTaskPhoto?.content())
            publishData?.title = guardianTaskPhoto?.teacherTaskFeed()?.title()
            inputTitle.setText(guardianTaskPhoto?.teacherTaskFeed()?.title())
            // taskCondition may be absent from the layout, hence the safe call.
            taskCondition?.visibility = View.VISIBLE
            refreshPublishBtnStatus()
            btnPublish.text = getString(R.string.save)
            pageTitle.text = getString(R.string.edit_moment)
        }

    }

    /**
     * 默认策略，其他策略在此基础上覆盖
     */
    open inner class EditPolicy {

        /**
         * Drafts are stored per user. Plain posts use the key "0", which matches the task id 0 set
         * by generatePublishData, and tasks use their task id.
         */
        open fun readDraft(): PublishData? {
            return if (teacherTaskFeedId == null) SpManager.getPublishDataDraft(userId, "0") else
                SpManager.getPublishDataDraft(
                    userId,
                    teacherTaskFeedId.toString()
                )
        }

        /**
         * 生成PublishData数据
         *
         * @return
         */
        open fun generatePublishData(): PublishData {
            // A fresh model with empty lists and task id 0, so saveDraft and the delete calls use
            // the "0" key.
            return PublishData(
                userId = userId,
                teacherTaskFeedId = 0,
                title = null,
                content = null,
                imageList = ArrayList(),
                audioList = ArrayList(),
                videoList = ArrayList(),
                happenedTime = null,
                authority = null
            )
        }

        /**
         * 保存草稿
         *
         * @param data
         */
        open fun saveDraft(data: PublishData) {
            // Keyed by the model's task id, so readDraft finds it on the next launch of the same
            // task or plain post.
            SpManager.savePublishDataDraft(userId, data.teacherTaskFeedId.toString(), data)
        }

        /**
         * Does nothing by default. Policies that fill views from JSON override it.
         */
        open fun initData(nodeJson: String, feedType: FeedTypeEnum){

        }
    }


    /**
     * 教师任务状态的策略
     */
    inner class PublishTaskPolicy : EditPolicy() {

        /**
         * Requirements are set before loadDraft, so the condition text and the publish state match
         * the task.
         */
        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {
            val fragment = Gson().fromJson<TeacherTaskFeedFragment>(
                nodeJson,
                TeacherTaskFeedFragment::class.java
            )
            audioRequired = fragment.audioRequired()
            imageRequired = fragment.imageRequired()
            textRequired = fragment.textRequired()
            videoRequired = fragment.videoRequired()
            val title = fragment.title()
            setTaskConditionText()
            // The draft fills the inputs first, then the task title overwrites the draft's title
            // and locks it.
            loadDraft()
            if (inputTitle != null) {
                inputTitle!!.setText(title)
                inputTitle!!.isEnabled = false
                inputTitle!!.setTextColor(
                    ContextCompat.getColor(
                        this@PublishActivity,
                        R.color.color_acacac
                    )
                )
            }

            if (taskCondition != null) {
                taskCondition!!.visibility = View.VISIBLE
            }

        }

        override fun generatePublishData(): PublishData {
            // Uses the teacher task id as the draft key. It falls back to the base model when no
            // id was set.
            return if (teacherTaskFeedId != null) {
                PublishData(
                    userId = userId,
                    teacherTaskFeedId = teacherTaskFeedId!!.toInt(),
                    title = null,
                    content = null,
                    imageList = ArrayList(),
                    audioList = ArrayList(),
                    videoList = ArrayList(),
                    happenedTime = null,
                    authority = null
                )
            } else {
                super.generatePublishData()
            }
        }

    }

    /**
     * 习惯的策略
     */
    inner class EditHabitPolicy : EditPolicy(){
        /**
         * Habit edits never read or save drafts.
         */
        override fun readDraft(): PublishData? = null

        override fun saveDraft(data: PublishData) {
        }

        /**
         * Fills the views from a GuardianHabitFragment. Time and visibility rows are hidden, since
         * habit edits send only content, media and audio.
         */
        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {
            val fragment = Gson().fromJson<GuardianHabitFragment>(
                    nodeJson,
                    GuardianHabitFragment::class.java
            )
            //1.item position
            homeEditItemPosition = intent.getIntExtra("position", -1)
            //2.feedId
            feedId = intent.getStringExtra("id") ?: ""
            //3.publish Time
            publishTime = intent.getStringExtra("happenedAt")
            //4.visibleType
            feedVisibleTypeEnum =
                    intent.getSerializableExtra("visibleType") as? FeedVisibleTypeEnum ?: FeedVisibleTypeEnum.GUARDIANS_TEACHERS

            editPublishTime = publishTime
            initFeedPublishTime()
            initFeedVisibleTypeView()

            //5.image/video/audio

            fragment?.medias()?.forEach {
                // Each media item holds either an image or a video fragment. Images take priority
                // when both are present.
                val videoFragment = it.fragments().mediaFragment().fragments().videoFragment()
                val imageFragment  =  it.fragments().mediaFragment().fragments().imageFragment()
                if(imageFragment != null){
                    publishData?.imageList?.add(PublishImageData(null,
                            imageFragment.url(), imageFragment.id().toInt(),
                            imageFragment.rotation(),PublishImageAdapter.IMAGE_TYPE,100L,true,true,imageFragment.width(),imageFragment.height()))
                }else if(videoFragment != null){
                    // The cover is added to both lists as the same object of VIDEO_TYPE. The mixed
                    // grid shows it as a tile, and cover-URL matching links the tile back to its
                    // video.
                    val imageFragment = videoFragment.image().fragments().imageFragment()
                    val picImage = PublishImageData(null,
                            imageFragment.url(), imageFragment.id().toInt(),
                            imageFragment.rotation(),PublishImageAdapter.VIDEO_TYPE,100L,true,true,imageFragment.width(),imageFragment.height())
                    publishData?.videoList?.add(PublishVideoData(null, null,
                            videoFragment.url(), videoFragment.id().toInt(),
                            100L, true, videoFragment.duration().toLong(), picImage))
                    publishData?.imageList?.add(picImage)
                }
            }

            val audio = fragment?.audio()
            if(audio != null){
                val duration = audio.duration()
                // An audio with no duration is skipped, yet the audio view is still shown as
                // uploaded.
                if (duration != null) {
                    publishData?.audioList?.add(PublishAudioData(audio.url(), audio.url(),  audio.id().toInt(),
                        100L, true, duration.toLong()))
                }
                setAudioViewUploadedStatus()
                audioTime.text = TimeUtils.secToMinuteTime(audio.duration()?.toLong() ?: 0L)
            }

            publishData?.content = fragment?.content()
            content.setText(fragment?.content())

            publishData?.title = fragment?.title()
            inputTitle.setText(fragment?.title())
            inputTitle.visibility = View.VISIBLE
            inputTitle.isEnabled = false
            inputTitle.setTextColor(ContextCompat.getColor(this@PublishActivity, R.color.color_acacac))
            refreshPublishBtnStatus()

            btnPublish.text = getString(R.string.save)
            pageTitle.text = getString(R.string.habit_clock_record)
            // Both rows are hidden.
            selectAuthorityLayout.visibility = View.GONE
            select_time_layout.visibility = View.GONE
            // Shows the finished day count straight from the fragment.
            inputHabitDays?.visibility = View.VISIBLE
            inputHabitDays?.text = getString(
                    R.string.habit_clock_day,
                    fragment.finishedNumber()
            )
        }

    }


    /**
     * 发布习惯反馈
     */
    inner class PublishHabitPolicy : EditPolicy() {
        /**
         * 读取草稿
         */
        override fun readDraft(): PublishData? = null

        /**
         * New habit check-ins skip drafts.
         */
        override fun saveDraft(data: PublishData) {
        }

        /**
         * Locks the habit's title and focuses the content input.
         */
        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {
            val fragment = Gson().fromJson<HabitFeedFragment>(
                nodeJson,
                HabitFeedFragment::class.java
            )
            val title = fragment.title()
            selectAuthorityLayout.visibility = View.GONE
            inputTitle.setText(title)
            inputTitle.isEnabled = false
            inputTitle.setTextColor(ContextCompat.getColor(this@PublishActivity, R.color.color_acacac))
            if (inputHabitDays != null) {
                inputHabitDays!!.visibility = View.VISIBLE
            }
            if (inputHabitDays != null) {
                // The day shown is the next one: with 4 days done it shows 5.
                inputHabitDays!!.text = getString(
                    R.string.habit_clock_day,
                    fragment.finishedCount() + 1
                )
            }

            content?.requestFocus()
            content?.hint = getString(R.string.input_habit_hint)
            selectAuthorityLayout.visibility = View.GONE
            select_time_layout.visibility = View.GONE
        }


    }


    /**
     * 发布状态的策略
     */
    inner class PublishActivityPolicy : EditPolicy() {

        /**
         * Guide mode restyles the screen for the self-introduction. Other launches load a draft
         * and show the normal publish layout.
         */
        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {

            // Read only here, so guide mode is possible only for feed types that use this policy.
            isGuideCompleteBabyInfo = intent.getBooleanExtra("isGuideCompleteBabyInfo", false)
            if (isGuideCompleteBabyInfo) {
                selectAuthorityLayout.visibility = View.GONE
                select_time_layout.visibility = View.GONE
                finishPage.visibility = View.GONE
                pageTitle.text = getString(R.string.self_introduce)
                inputTitle.visibility = View.GONE
                publishGuide.visibility = View.VISIBLE
                publishGuide.text = Html.fromHtml(
                    getString(R.string.complete_baby_info_guide, currentChildName)
                )
                divider.visibility = View.GONE
                content.visibility = View.GONE
                guideContent.visibility = View.VISIBLE
                toolbar.setBackgroundColor(ContextCompat.getColor(this@PublishActivity, R.color.color_ffe239))
                nestView.setBackgroundColor(ContextCompat.getColor(this@PublishActivity, R.color.color_ffe239))
                contentLayout.setBackgroundResource(R.drawable.bg_corner_10_ffffff)
                divideLine.visibility = View.GONE
                dividerSelect.visibility = View.GONE
                ivIntroduce.visibility = View.VISIBLE
                // This cast needs contentLayout to sit in a LinearLayout, or it throws
                // ClassCastException.
                val params = contentLayout.layoutParams as LinearLayout.LayoutParams
                params.setMargins(
                        DensityUtil.dip2px(16f), DensityUtil.dip2px(14f),
                        DensityUtil.dip2px(16f), DensityUtil.dip2px(10f))
                contentLayout.layoutParams = params
                contentLayout.setPadding(0,0,0, DensityUtil.dip2px(30f))
                btnPublish.setBackgroundResource(R.drawable.bg_btn_circle_radius_14_selector_introduce)
                // Gives the status bar the guide colour with dark icons.
                ImmersionBar.with(this@PublishActivity)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.color_ffe239)
                        .fitsSystemWindows(true)
                        .init()
            } else {
                // Loads any draft before the titles and buttons are set.
                loadDraft()
                if (isWorkShow) {
                    pageTitle.text = getString(R.string.publish_work_show)
                } else {
                    pageTitle.text = getString(R.string.publish_condition)
                }

                btnPublish.text = getString(R.string.publish)
                inputTitle.visibility = View.VISIBLE
                publishGuide.visibility = View.GONE
                divider.visibility = View.VISIBLE
                content.visibility = View.VISIBLE
                guideContent.visibility = View.GONE
            }
        }


    }
}
