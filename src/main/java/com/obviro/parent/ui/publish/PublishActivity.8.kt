package com.obviro.parent.ui.publish

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.obviro.library.api.model.FeedTaskRequirements
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.PublishAudioData
import com.obviro.library.bean.PublishImageData
import com.obviro.library.bean.PublishVideoData
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.HomeFeedContent
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.SpManager
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.obviro.parent.widgets.drag.OnItemTouchListener

/**
 * Screen for publishing a new feed entry or editing an existing one. The back key decides whether
 * a draft is kept, saved or discarded.
 */
class PublishActivity : BasePublishActivity(), OnItemTouchListener {

    private var mEditFeedType: FeedTypeEnum = FeedTypeEnum.`$UNKNOWN`
    private var termId: Int = -1
    private var feedVisibleTypeEnum: FeedVisibleTypeEnum = FeedVisibleTypeEnum.ALL_CHILDREN
    private var feedId: String? = null

    private var homeEditItemPosition: Int = 0
    private var publishTime: String? = null
    private var editPublishTime: String? = null
    private var fromTaskBox: Boolean = false
    private var fromHomeFragment:Boolean = false
    private var editPolicy: EditPolicy? = null

    private var textRequired: Boolean = false
    private var videoRequired: Boolean = false
    private var imageRequired: Boolean = false
    private var audioRequired: Boolean = false

    /**
     * There are three exit paths. A work show always discards its draft. The listed edit types ask
     * before giving up the edit. Everything else offers to save a draft, unless nothing was
     * entered.
     */
    override fun onBackPressed() {
        if (isWorkShow()) {
            this.getPublishData()?.let {
                SpManager.deletePublishDataDraft(getUserId(), it.teacherTaskFeedId.toString())
            }
            super.onBackPressed()
            return
        }
        // These types never reach the save-draft dialog. Confirming here deletes the draft, and
        // cancelling keeps the screen open.
        if (mEditFeedType in arrayOf(
                FeedTypeEnum.GUARDIAN_TASK,
                FeedTypeEnum.GUARDIAN_ACTIVITY,
                FeedTypeEnum.COMPANION_FEED,
                FeedTypeEnum.HABIT_CLOCK,
                FeedTypeEnum.GUARDIAN_HABIT_CLOCK

            ))
         {
            val width = IApplication.getInstance().resources.displayMetrics.widthPixels
            // Declared before it is assigned so the click lambdas can dismiss the dialog they
            // belong to.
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
                    this.getPublishData()?.let {
                        SpManager.deletePublishDataDraft(getUserId(), it.teacherTaskFeedId.toString())
                    }
                    commonDialog?.dismiss()
                    super.onBackPressed()
                }.build()
            commonDialog.show()

            return
        }
        val hasVideo: Boolean = this@PublishActivity.getPublishData()?.videoList?.isNullOrEmpty()?.not() ?: false
        val hasAudio: Boolean = this@PublishActivity.getPublishData()?.audioList?.isNullOrEmpty()?.not() ?: false
        // Only entries of IMAGE_TYPE count as content. Other entries in imageList do not stop the
        // silent exit.
        val hasImage: Boolean =  this@PublishActivity.getPublishData()?.imageList?.any { it.type == PublishImageAdapter.IMAGE_TYPE } ?: false
        val hasContent: Boolean = this@PublishActivity.getContent().text?.isNotBlank() ?: false
        val hasEditTitle: Boolean = this@PublishActivity.getInput_title().text?.isNotBlank() ?: false
        // With no media and only blank text and title, the draft is deleted without asking.
        if (!hasVideo && !hasAudio && !hasImage && !hasContent && !hasEditTitle) {
            this.getPublishData()?.let {
                SpManager.deletePublishDataDraft(getUserId(), it.teacherTaskFeedId.toString())
            }
            super.onBackPressed()
            return
        }
        val width = IApplication.getInstance().resources.displayMetrics.widthPixels
        var commonDialog: CommonDialog? = null
        commonDialog = CommonDialog.Builder(this@PublishActivity)
            .style(R.style.CommonDialog)
            .width((width * 0.7).toInt())
            .title(this.getString(R.string.app_name))
            .content(
                this@PublishActivity.getString(R.string.is_save_draft)
            )
            .addViewClick(R.id.dialog_cancel) {_ ->
                commonDialog?.dismiss()
                // Cancel in this dialog means discard: the stored draft is deleted before leaving.
                this@PublishActivity.getPublishData()?.let {
                    SpManager.deletePublishDataDraft(getUserId(), it.teacherTaskFeedId.toString())
                }
                super.onBackPressed()
            }.addViewClick(R.id.dialog_ok) { _ ->
                this@PublishActivity.getPublishData()?.content = this@PublishActivity.getContent().text.toString()
                this@PublishActivity.getPublishData()?.title = this@PublishActivity.getInput_title().text.toString()
                // The saved draft records the first video with progress 0, whatever its current
                // upload state.
                this@PublishActivity.getPublishData()?.videoList?.firstOrNull()?.progress = 0
                this@PublishActivity.getPublishData()?.let {
                    // When editPolicy is null, nothing is saved, but the screen still closes.
                    editPolicy?.saveDraft(it )
                }
                commonDialog?.dismiss()
                super.onBackPressed()
            }.build()
        commonDialog.show()
    }

    /**
     * Fills the editor from an existing feed. Every restored media item is marked complete at 100%
     * so it is not uploaded again.
     */
    private fun initHomeFeedEdit(homeFeedContent: HomeFeedContent) {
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
            // The check rejects an id that is non-numeric, zero, negative or beyond Int range. For
            // example, "12" passes, while "0" and "abc" end the screen. The later toInt() calls
            // depend on this check.
            if (it.toIntOrNull()?.let { it > 0 } != true) {
                ToastUtils.toast(getString(R.string.request_fail_and_try_again))
                finish()
                return
            }
        }
        // -1 when the caller passed no position.
        homeEditItemPosition =  intent.getIntExtra("position", -1)
        // An absent id becomes an empty string, not null.
        feedId = intent.getStringExtra("id")?:""
        publishTime = intent.getStringExtra("happenedAt")
        // A missing visibleType falls back to GUARDIANS_TEACHERS, not the field default
        // ALL_CHILDREN.
        feedVisibleTypeEnum = intent.getSerializableExtra("visibleType") as? FeedVisibleTypeEnum?: FeedVisibleTypeEnum.GUARDIANS_TEACHERS
        // Keeps the original time so a later change can be compared against it.
        editPublishTime = publishTime
        initFeedPublishTime()
        initFeedVisibleTypeView()
        if (homeFeedContent.video != null ) {
            val pic = PublishImageData(
                imageLocalPath = null,
                imageServerPath = homeFeedContent.video!!.image.url,
                id = homeFeedContent.video!!.image.id.toInt(),
                rotation = homeFeedContent.video!!.image.rotation,
                type = PublishImageAdapter.IMAGE_TYPE,
                progress = 100,
                isComplete = true,
                isScale = true
            )
            this@PublishActivity.getPublishData()?.videoList?.add(
                PublishVideoData(
                    localPath = null,
                    thumbnailPath = null,
                    remoteUrl = homeFeedContent.video!!.url,
                    id = homeFeedContent.video!!.id.toInt(),
                    progress = 100,
                    isComplete = true,
                    duration = homeFeedContent.video!!.duration,
                    videoPicData = pic
                )
            )
            setVideoViewUploadedStatus()
            // The cover ratio is height divided by width, e.g. 1920 / 1080 ≈ 1.78. A zero or
            // negative dimension falls back to a square, 1.0.
            val ratio: Float = (if (homeFeedContent.video!!.image.width > 0 && homeFeedContent.video!!.image.height > 0) {
                (homeFeedContent.video!!.image.height.toFloat() / homeFeedContent.video!!.image.width.toFloat())
            } else  {
                1.0f
            })
            refreshVideoCover(
            imageView = getVideo_cover(),
                ratio = ratio,
                path = homeFeedContent.video!!.image.url,
            )
        }
        // The count is set from the incoming list before the images are added to imageList.
        setEditPicSize(homeFeedContent.images.size)
        homeFeedContent.images.forEach {
            this@PublishActivity.getPublishData()?.imageList?.add(
                PublishImageData(
                    imageLocalPath = null,
                    imageServerPath = it.url,
                    id = it.id.toInt(),
                    rotation = it.rotation,
                    type = PublishImageAdapter.IMAGE_TYPE,
                    progress = 100,
                    isComplete = true,
                    isScale = true,
                    originWidth = it.width.toDouble(),
                    originHeight = it.height.toDouble()
                )
            )
        }
        if (homeFeedContent.audio != null) {
            this@PublishActivity.getPublishData()?.audioList?.add(
                PublishAudioData(
                    localPath = homeFeedContent.audio!!.url,
                    remoteUrl = homeFeedContent.audio!!.url,
                    id = homeFeedContent.audio!!.id.toInt(),
                    progress = 100,
                    isComplete = true,
                    duration = homeFeedContent.audio!!.duration,
                )
            )
            setAudioViewUploadedStatus()
            getAudio_time().text = TimeUtils.secToMinuteTime(homeFeedContent.audio!!.duration )
        }
        this@PublishActivity.getPublishData()?.content = homeFeedContent.content
        this@PublishActivity.getContent().setText(homeFeedContent.content)
        // A guardian task takes its title from the teacher task, not from the feed itself.
        val title: String? = if (mEditFeedType == FeedTypeEnum.GUARDIAN_TASK) {
            homeFeedContent.teacherTaskFeed?.title
        } else  {
            homeFeedContent.title
        }
        this@PublishActivity.getPublishData()?.title = title
        getInput_title().setText(title)
        getInput_title().visibility = View.VISIBLE
        if (mEditFeedType == FeedTypeEnum.GUARDIAN_TASK) {
            val task: FeedTaskRequirements? = homeFeedContent.teacherTaskFeed?.task
            textRequired = task?.textRequired ?: false
            videoRequired = task?.videoRequired ?: false
            audioRequired = task?.audioRequired ?: false
            imageRequired = task?.imageRequired ?: false
            // For a guardian task the title is fixed, and the requirement flags above come from
            // the task. A missing task leaves all four flags false.
            getInput_title().isEnabled = false
            getInput_title().setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
            setTaskConditionText()
            getTask_condition().visibility = View.VISIBLE
        }
        refreshPublishBtnStatus()
        // In edit mode the publish button reads "save".
        getBtn_publish().text = this@PublishActivity.getString(R.string.save)
        getPage_title().text = if (isWorkShow()) {
            getString(R.string.edit_work_show)
        }else {
            getString(R.string.edit_moment)
        }
    }

    override fun dismissLoading() {}

    override fun showLoading() {}

    companion object {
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
            val intent = Intent(context, PublishActivity::class.java)
            // A null termId is stored as a null extra, not as -1.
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
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("isChooseImage", isChooseImage)
            intent.putExtra("isRecordAudio", isRecordAudio)
            intent.putExtra("isWorkShow", isWorkShow)
            // The title goes under the "editTitle" key here, while openActivity uses "title".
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
            // Opens the screen in the guided baby-info flow, with no other extras.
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
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("id", id)
            // The type is passed as its raw value, not as the enum.
            intent.putExtra("feedType", feedType.rawValue())
            intent.putExtra("node", nodeJson)
            // The extra is absent, not null, when no home feed JSON is given.
            homeFeedJson?.let {
                intent.putExtra("homeFeedJson", homeFeedJson)
            }
            intent.putExtra("happenedAt", happenedAt)
            intent.putExtra("isChooseImage", false)
            intent.putExtra("isRecordAudio", false)
            intent.putExtra("position", position)
            // May be null. The receiving side then uses GUARDIANS_TEACHERS.
            intent.putExtra("visibleType", visibleType)
            intent.putExtra("fromTaskBox", fromTaskBox)
            intent.putExtra("fromHomeFragment", fromHomeFragment)
            intent.putExtra("isWorkShow", isWorkShow)
            // Needed because the context may not be an Activity. Android rejects starting an
            // activity from such a context without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }

    }

}
