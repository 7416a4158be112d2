package com.obviro.parent.ui.publish

import android.view.View
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.MediaInput
import com.obviro.library.api.type.VideoInput
import com.obviro.library.bean.PublishImageData
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.parent.R
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.SpManager
import com.obviro.parent.utils.BitmapUtils
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.obviro.parent.widgets.drag.OnItemTouchListener
import com.zhihu.matisse.ui.MatisseActivity
import pub.devrel.easypermissions.AfterPermissionGranted

class PublishActivity : BasePublishActivity(), OnItemTouchListener {
    private var isRecordCompanion = false
    private var feedId: String? = null
    private var isGuideCompleteBabyInfo = false
    private var teacherTaskFeedId: String? = null
    private var feedVisibleTypeEnum = FeedVisibleTypeEnum.ALL_CHILDREN
    private var imageRequired = false
    private var videoRequired = false
    private var audioRequired = false
    private var textRequired = false
    private var mEditFeedType = FeedTypeEnum.`$UNKNOWN`
    private var editPublishTime: String? = null
    private var publishTime: String? = null
    private var matisseActivity: MatisseActivity? = null
    private fun publish(publishAt: String? = this.publishAt) {
        // Edits send a null time when the publish time was not changed, so the stored time is
        // kept. The teacher-task and new-feed paths below take publishAt as is.
        val sendPublishAt = if (editPublishTime == publishTime) null else publishAt
        val imageIdList = imgIdList
        val audioId = audioId
        val videoList = publishData?.videoList
        val videoCount = videoList?.size ?: 0
        // In the complete-baby-info guide at least one image, audio or video is required. Without
        // one, a dialog is shown and nothing is sent.
        if (isGuideCompleteBabyInfo && imageIdList.size == 0 && audioId == null && videoCount <= 0) {
            NoImageAndAudioDialogFragment.newInstance().show(supportFragmentManager, "NoImageAndAudio")
            return
        }
        var videoInput: VideoInput? = null
        // Only the first video in the list is sent.
        if (videoCount > 0) {
            val video = publishData?.videoList?.get(0)
            videoInput = VideoInput.builder()
                    .id(video?.remoteId.toString())
                    .coverImageId(video?.cover?.remoteId.toString())
                    .build()
        }
        val content = publishContent
        val title = publishTitle
        // An unknown or unmatched type creates a new feed. HABIT_CLOCK creates a habit, and the
        // other types edit or finish an existing item. Habit paths send habitMediaList instead of
        // image ids and a video.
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
        // A missing "id" extra is sent as an empty string.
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
        // Without a feedId no request is made and the publish button stays enabled.
        if (feedId != null) {
            mPresenter.editCompanion(feedId as String, title, content, imageIdList, audioId, videoInput,
                    feedVisibleTypeEnum, publishAt)
            // Disabling the button keeps a second tap from sending the request again.
            btn_publish.setEnabled(false)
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
            btn_publish.setEnabled(false)
        }
    }

    private fun editGuardianActivity(
            title: String?,
            content: String,
            imageIdList: ArrayList<String>,
            audioId: String?,
            videoInput: VideoInput?,
            publishAt: String?,
    ) {
        if (feedId != null) {
            mPresenter.edit(feedId as String, title, content, imageIdList, audioId, videoInput,
                    feedVisibleTypeEnum, publishAt)
            btn_publish.setEnabled(false)
        }
    }

    private fun editGuardianTask(
            imageIdList: ArrayList<String>,
            audioId: String?,
            videoInput: VideoInput?,
            content: String,
            publishAt: String?,
    ) {
        // If a required image, audio, text or video is missing, a dialog lists it instead of
        // sending.
        val isConfirmPublishRequire = isConfirmPublishRequire(imageIdList, audioId, videoInput)
        if (isConfirmPublishRequire) {
            mPresenter.editTask(intent.getStringExtra("id") ?: "", content, imageIdList, audioId,
                    videoInput, publishAt, feedVisibleTypeEnum)
            btn_publish.setEnabled(false)
        } else {
            showUnConfirmPublishRequireDialog(imageIdList, audioId, videoInput)
        }
    }

    private fun publishFeed(
            title: String?,
            content: String,
            imageIdList: ArrayList<String>,
            audioId: String?,
            videoInput: VideoInput?,
            publishAt: String?,
    ) {
        // Both branches delete the locally saved draft keyed by the teacher task feed id once the
        // request is sent.
        if (isRecordCompanion) {
            mPresenter.createCompanion(title, content, imageIdList, audioId, videoInput,
                    feedVisibleTypeEnum, publishAt, intent.getStringExtra("companionId") ?: "")
            btn_publish?.setEnabled(false)
            publishData?.let {
                SpManager.deletePublishDataDraft(userId, it.teacherTaskFeedId.toString())
            }
        } else {
            mPresenter.publish(title, content, imageIdList, audioId, videoInput,
                    feedVisibleTypeEnum, publishAt, childId, studentId, isWorkShow)
            btn_publish.setEnabled(false)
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
            publishAt: String?,
    ) {
        val isConfirmPublishRequire = isConfirmPublishRequire(imageIdList, audioId, videoInput)
        if (isConfirmPublishRequire) {
            // The button is disabled and the draft deleted even when teacherTaskFeedId is null and
            // no request was made.
            if (teacherTaskFeedId != null) {
                mPresenter.finishTask(content, imageIdList, audioId, videoInput, publishAt,
                        childId, studentId, teacherTaskFeedId as String, feedVisibleTypeEnum)
            }
            btn_publish.isEnabled = false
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
        // The message is the required items followed by the missing ones, each item ending in "、".
        // For example, with picture and text required and the picture missing: require +
        // "picture、text" + unfinished + "picture". The dialog is only shown when something
        // required is missing, so both buffers end in "、" and the substring calls below drop
        // exactly that separator.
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
        // Declared before the builder so the click lambda can dismiss the built dialog.
        var dialog: CommonDialog? = null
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

    /**
     * Returns false as soon as any required kind of content is missing. Text counts as missing
     * when it is empty after trimming.
     */
    private fun isConfirmPublishRequire(
            imageIdList: ArrayList<String>,
            audioId: String?,
            videoInput: VideoInput?,
    ): Boolean {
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

    /**
     * Unregisters from RxBus so events stop reaching this finished activity, and stops any audio
     * still playing.
     */
    override fun onDestroy() {
        hidePermissionDescriptionDialog()
        super.onDestroy()
        RxBus.get().unRegister(this)
        IAudioManager.stopPlay()
    }

    /**
     * Bus events are delivered on the main thread because most branches touch views. Each branch
     * handles one message code and returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            80002 -> {
                chooseImage()
                return
            }

            80003 -> {
                // for the make image delete
                deleteSelectedImage(event.data as Int)
                refreshBtnData()
                refreshPublishBtnStatus()
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                }
                return
            }

            80004 -> {
                record()
                return
            }

            80063 -> {
                updateImageRotation(event.data as HashMap<*, *>)
                return
            }

            80016 -> {
                updateImageUploadStatus()
                refreshPublishBtnStatus()
                return
            }

            80017 -> {
                updateImageUploadProgress(event.data as PublishImageData)
                return
            }

            80018 -> {
                updateUploadRemoteId(event)
                return
            }

            80020 -> {
                updateAudioUploadStatus(event)
                refreshPublishBtnStatus()
                setAudioViewUploadedStatus()
                return
            }

            80019 -> {
                val progress = event.data as Long
                publishData?.audioList?.firstOrNull()?.let { audio ->
                    audio.progress?.let {
                        // The audio progress view is redrawn only when progress moves by more than
                        // 10. For example, from 20, a value of 31 updates it but 30 does not. The
                        // stored value only advances when the view is redrawn. If no progress was
                        // stored yet, nothing is shown.
                        if (progress - it > 10) {
                            audio.progress = progress
                            audio_progress.text = String.format("%s%%", progress.toString())
                            audio_progress_bar.progress = progress.toInt()
                        }
                    }
                }
                return
            }

            80051 -> {
                // The picker is closed before the chosen video is read and its upload started.
                matisseActivity?.finish()
                getVideoData(event)
                uploadVideo()
                refreshPublishBtnStatus()
                setVideoViewUploadingStatus()
                return
            }

            80052 -> {
                publishData?.videoList?.let {
                    // The remote id goes to the first video not yet uploaded. If another one is
                    // still pending, its upload starts next.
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
                        if (hasPendingVideoUpload()) {
                            uploadVideo()
                            setVideoViewUploadingStatus()
                        }
                    }
                }
                return
            }

            80053 -> {
                publishData?.videoList?.let {
                    (it.firstOrNull { !it.isUpload })?.let { video ->
                        val progress = event.data as Long
                        val lastProgress = video.progress
                        // Progress is applied when it moves by at least 1 or reaches 100. A video
                        // with no stored progress is never updated here.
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
                                video_progress.text = String.format("%s%%", progress.toInt())
                                // The bar shows the remaining part, so 30% upload sets it to 70.
                                // It starts at 100 with "0%" when the upload begins.
                                video_progress_bar.progress = 100 - progress.toInt()
                            }
                        }
                    }
                }
                return
            }
        }
    }

    private fun setVideoViewUploadingStatus() {
        // When images and videos share the adapter, the separate video layout is hidden and the
        // list shows the video instead.
        if (supportImageVideoMixedInAdapter()) {
            video_layout.visibility = View.GONE
            refreshBtnData()
            if (mAdapter != null) {
                mAdapter!!.notifyDataSetChanged()
            }
            return
        }

        video_layout.visibility = View.VISIBLE
        play_video.visibility = View.GONE
        video_progress_layout.visibility = View.VISIBLE
        video_progress_bar.progress = 100
        video_progress.text = "0%"
        // Deleting is blocked while the upload runs and is enabled again once it is confirmed.
        delete_video.isEnabled = false
        refreshBtnData()
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
        val localUrl = publishData?.videoList?.firstOrNull()?.cover?.localUrl
        val coverImage = localUrl.toString()
        val imageSacle = BitmapUtils.getImageScale(coverImage)
        refreshVideoCover(video_cover, imageSacle, coverImage)
    }

    private fun setVideoViewUploadedStatus() {
        if (supportImageVideoMixedInAdapter()) {
            video_layout.visibility = View.GONE
            refreshBtnData()
            if (mAdapter != null) {
                mAdapter!!.notifyDataSetChanged()
            }
            return
        }
        video_layout.visibility = View.VISIBLE
        play_video.visibility = View.VISIBLE
        video_progress_layout.visibility = View.GONE
        delete_video.isEnabled = true
    }

    private fun setAudioViewUploadingStatus() {
        audio_layout.visibility = View.VISIBLE
        audio_progress_layout.visibility = View.VISIBLE
        // Deleting audio is blocked while it uploads.
        delete_audio.isEnabled = false
    }

    private fun setAudioViewUploadedStatus() {
        audio_layout.visibility = View.VISIBLE
        audio_progress_layout.visibility = View.GONE
        delete_audio.isEnabled = true
    }

    /**
     * EasyPermissions calls this once the permissions requested with this code are granted.
     */
    @AfterPermissionGranted(10082)
    private fun onChooseImagePermissionGranted() {
        hidePermissionDescriptionDialog()
        chooseImage(false)
    }
}
