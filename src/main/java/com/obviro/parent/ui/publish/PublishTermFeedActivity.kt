/*
 * Lets a parent write and publish a term feed for one child and student, made of text, pictures, a
 * video and a recorded audio, and uploads each media item as soon as it is chosen. onCreate builds
 * the page, initData creates an empty PublishData draft, and initView themes the page by the
 * student's grade level and term status. Picker and recorder results arrive in onActivityResult,
 * while upload progress, remote ids and picker requests arrive as CommonEvent messages on RxBus;
 * each one updates publishData and the matching view. Publishing sends the collected remote ids
 * through mPresenter, then confirms the created feed, tells other screens to refresh, and closes.
 */
package com.obviro.parent.ui.publish

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.obviro.library.api.Config
import com.obviro.library.api.CreateChildFeed
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.VideoInput
import com.obviro.library.bean.PublishData
import com.obviro.library.bean.PublishImageData
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityPublishTermFeedBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.common.PlayVideoActivity
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.video.CropVideoActivity
import com.obviro.parent.utils.AppUtil
import com.obviro.parent.utils.BitmapUtils
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.GlideLoader
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.VideoTrimmerUtil
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.VideoClickListener
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

@SuppressLint("UseCompatLoadingForDrawables")
class PublishTermFeedActivity : BasePublishActivity() {

    /**
     * Assigned first thing in onCreate. Every view getter at the bottom of the class reads it, so
     * touching any of them earlier throws an uninitialized-property error.
     */
    private lateinit var viewBinding: ActivityPublishTermFeedBinding

    companion object {

        /**
         * Request code passed to RecordPublishActivity and matched in onActivityResult to pick up
         * the recorded audio.
         */
        const val RECORD = 30004

        fun openActivity(context: Context) {
            context.startActivity(newIntent(context))
        }

        /**
         * Builds an explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PublishTermFeedActivity::class.java)
        }
    }

    /**
     * Returns the same included layout root as the videoLayout getter.
     */
    override fun getVideoLayoutView(): View = viewBinding.videoLayout.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before anything else here, because the later init steps reach
        // views through it.
        viewBinding = ActivityPublishTermFeedBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Makes onMessageEvent receive CommonEvent posts. It is paired with unRegister in
        // onDestroy.
        RxBus.get().register(this)

        //修改状态栏文字颜色
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_white))

        // initData must run before initView, because initView builds the image adapter from
        // publishData's imageList.
        initData()
        initView()
        initListener()
    }

    /**
     * Starts a blank draft with teacherTaskFeedId 0, no text or metadata, and three empty media
     * lists. refreshBtnData is then called against these empty lists, just as it is after every
     * later media change in this class.
     */
    private fun initData() {
        publishData = PublishData(
            userId = userId,
            teacherTaskFeedId = 0,
            content = null, title = null, happenedTime = null, authority = null,
            audioList = arrayListOf(),
            videoList = arrayListOf(),
            imageList = arrayListOf()
        )

        refreshBtnData()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        // The child can be null, so every read below uses ?. and may pass a null avatar URL or
        // name on to the views.
        val child = Gson().fromJson(childJson, ChildFragment::class.java)

        headImage.loadUrl(
            context = this@PublishTermFeedActivity,
            url = child?.avatarUrl(),
            circleCrop = true
        )

        welcomeTip.text = getString(R.string.welcome_tip, child?.name())

        // Takes the first student whose id equals studentId. When there is no match, grade is null
        // and the theming falls to the else branch.
        val student = child?.students()?.firstOrNull { it.id() == studentId }

        val grade = student?.clazz()?.grade()?.level()
        // Falls back to 0 when any link in the chain is missing. 0 selects the *_0 strings, and
        // any other value selects the *_1 strings.
        val semesterStatus = student?.clazz()?.term()?.semesterStatus() ?: 0

        // Each branch below assigns all four values exactly once. The else branch sets them all to
        // null, which leaves the layout's own background, image and texts in place.
        val color: Int?
        val drawable: Int?
        val welcomeTitleRes: Int?
        val welcomeContentRes: Int?

        if (grade == 2) {
            // Grade level 2 with semesterStatus 0 gives small_clazz_welcome_title_0; with status 1
            // it gives small_clazz_welcome_title_1.
            val title = if (semesterStatus == 0) R.string.small_clazz_welcome_title_0
            else R.string.small_clazz_welcome_title_1

            val content = if (semesterStatus == 0) R.string.small_clazz_welcome_content_0
            else R.string.small_clazz_welcome_content_1

            // This colour is used for both the page background and the status bar.
            color = ContextCompat.getColor(this@PublishTermFeedActivity, R.color.color_FEE44D)
            drawable = R.drawable.bg_small_clazz_publish
            welcomeTitleRes = title
            welcomeContentRes = content
        } else if (grade == 3) {
            // Example: grade 3 with status 1 gives middle_clazz_welcome_title_1, color_65CDB5 and
            // bg_middle_clazz_publish.
            val title = if (semesterStatus == 0) R.string.middle_clazz_welcome_title_0
            else R.string.middle_clazz_welcome_title_1

            val content = if (semesterStatus == 0) R.string.middle_clazz_welcome_content_0
            else R.string.middle_clazz_welcome_content_1

            color = ContextCompat.getColor(this@PublishTermFeedActivity, R.color.color_65CDB5)
            drawable = R.drawable.bg_middle_clazz_publish
            welcomeTitleRes = title
            welcomeContentRes = content
        } else if (grade == 4) {
            val title = if (semesterStatus == 0) R.string.big_clazz_welcome_title_0
            else R.string.big_clazz_welcome_title_1

            val content = if (semesterStatus == 0) R.string.big_clazz_welcome_content_0
            else R.string.big_clazz_welcome_content_1

            color = ContextCompat.getColor(this@PublishTermFeedActivity, R.color.color_49ABF1)
            drawable = R.drawable.bg_big_clazz_publish
            welcomeTitleRes = title
            welcomeContentRes = content
        } else {
            color = null
            drawable = null
            welcomeTitleRes = null
            welcomeContentRes = null
        }

        // Only grade levels 2, 3 and 4 reach here with a colour. Other grades keep the white
        // status bar set in onCreate.
        if (color != null) {
            publishTermFeedLayout.setBackgroundColor(color)
            setStatusBarColor(color)
        }

        if (drawable != null) {
            background.setImageResource(drawable)
        }

        if (welcomeTitleRes != null) {
            welcomeTitle.text = getString(welcomeTitleRes)
        }

        if (welcomeContentRes != null) {
            welcomeContent.text = getString(welcomeContentRes)
        }

        // The selected pictures show in a four-column grid.
        imageList.layoutManager = GridLayoutManager(this@PublishTermFeedActivity, 4)
        imageList.itemAnimator = DefaultItemAnimator()
        // The adapter is given publishData's imageList. Later code changes that list and then
        // calls notify* on mAdapter. If publishData or its list is null, mAdapter stays null and
        // every mAdapter?. call becomes a no-op.
        mAdapter = publishData?.imageList?.let {
            PublishImageAdapter(
                context = this@PublishTermFeedActivity,
                imageList = it
            )
        }
        // Stable ids must be turned on before the adapter is attached, which happens on the next
        // line.
        mAdapter?.setHasStableIds(true)
        imageList.adapter = mAdapter
    }

    private fun initListener() {
        // The close icon goes through onBackPressed, so leaving always shows the confirmation
        // dialog.
        finishPage.setOnClickListener {
            onBackPressed()
        }

        content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Copies the whole text into the draft on every edit, so publish() always reads the
            // current text. It then re-evaluates whether the publish button is enabled.
            override fun afterTextChanged(s: Editable?) {
                publishData?.content = content.text?.toString()

                refreshPublishBtnStatus()
            }
        })

        playAudio.setOnClickListener {
            // audioIsPlay toggles between playing and stopped. Only the first entry of audioList
            // is played, and its duration is multiplied by 1000 before being handed to
            // IAudioManager; for example, 60 becomes 60000.
            if (!audioIsPlay) {
                audioIsPlay = true
                publishData?.let {
                    it.audioList?.let { al ->
                        al.firstOrNull()?.let { a ->
                            IAudioManager.playAudio(a.localUrl, a.duration * 1000)
                        }
                    }
                }

                // A new PublishAudioListener bound to this activity is installed on each start.
                IAudioManager.setAudioListener(PublishAudioListener(this))
            } else {
                // A manual stop resets both the flag and the play icon.
                audioIsPlay = false
                IAudioManager.stopPlay()
                playAudio.setImageResource(R.drawable.ic_play)
            }
        }

        deleteAudio.setOnClickListener {
            // Declared as a nullable var before it is built, so the click lambdas in the builder
            // can capture it and dismiss it later.
            var dialog: CommonDialog? = null

            // The dialog is 70% of the screen width; for example, 1080 px gives 756 px.
            dialog = CommonDialog.Builder(this)
                .style(R.style.CommonDialog)
                .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
                .content(getString(R.string.delete_audio))
                .addViewClick(R.id.dialog_cancel) {
                    dialog?.dismiss()
                }
                .addViewClick(R.id.dialog_ok) {
                    // On confirm: stop any playback, replace the audio list with an empty one,
                    // hide the audio row, then refresh the buttons, the publish state and the
                    // grid.
                    dialog?.dismiss()
                    IAudioManager.stopPlay()
                    publishData?.audioList = arrayListOf()
                    audioLayout.visibility = View.GONE

                    refreshBtnData()
                    refreshPublishBtnStatus()

                    mAdapter?.notifyDataSetChanged()
                }
                .build()
            dialog.show()
        }

        playVideo.setClick {
            publishData?.let {
                it.videoList?.let { vl ->
                    vl.firstOrNull()?.let { v ->
                        if (v.localUri != null) {
                            // A local URI wins, so a freshly chosen video plays from the device
                            // before any remote copy is used.
                            PlayVideoActivity.actionStart(this, v.cover.remoteUrl, v.localUri)
                        } else {
                            // A remote URL starting with "http" is used as is. Anything else is
                            // treated as a path and prefixed with Config.remoteUrlHost; for
                            // example, "/v/a.mp4" becomes remoteUrlHost + "/v/a.mp4".
                            if (v.remoteUrl?.startsWith("http") == true)
                                PlayVideoActivity.actionStart(this, v.cover.remoteUrl, v.remoteUrl)
                            else
                                PlayVideoActivity.actionStart(
                                    this,
                                    v.cover.remoteUrl,
                                    Config.remoteUrlHost + v.remoteUrl
                                )
                        }
                    }
                }
            }
        }

        deleteVideo.setClick {
            var dialog: CommonDialog? = null

            dialog = CommonDialog.Builder(this)
                .style(R.style.CommonDialog)
                .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
                .content(getString(R.string.delete_video))
                .addViewClick(R.id.dialog_cancel) {
                    dialog?.dismiss()
                }
                .addViewClick(R.id.dialog_ok) {
                    dialog?.dismiss()

                    // Same cleanup as the audio delete: hide the box, empty videoList, then
                    // refresh the buttons, publish state and grid.
                    videoLayout.visibility = View.GONE
                    publishData?.videoList = arrayListOf()

                    refreshBtnData()
                    refreshPublishBtnStatus()

                    mAdapter?.notifyDataSetChanged()
                }
                .build()
            dialog.show()
        }

        publish.setClick {
            publish()
        }
    }

    /**
     * Never calls super, so back always opens this dialog. It cannot be dismissed by touching
     * outside or pressing back; submit only closes the dialog and keeps the page, while cancel
     * closes it and finishes the activity.
     */
    override fun onBackPressed() {
        val dialog = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setCancelable(false)
            .setNoTitle(true)
            .setResId(R.layout.publish_term_feed_error_layout)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    // findViewById may return null for this layout, hence the safe calls below.
                    val submit = view.findViewById<TextView>(R.id.submit)
                    val cancel = view.findViewById<TextView>(R.id.cancel)

                    submit?.setOnClickListener {
                        dialog.dismiss()
                    }

                    cancel?.setOnClickListener {
                        dialog.dismiss()
                        this@PublishTermFeedActivity.finish()
                    }
                }
            })
        dialog.show(supportFragmentManager)
    }

    @SuppressLint("SetTextI18n")
    private fun publish() {
        val feedTitle = welcomeTitle.text?.toString() ?: ""
        val feedContent = publishData?.content ?: ""

        // Only images that already have a remoteId are sent. For example, with three pictures
        // where one is still uploading, two ids go out.
        val ids: MutableList<String> = mutableListOf()

        publishData?.let {
            it.imageList?.let { il ->
                for (i in il) {
                    i.remoteId?.let { ri ->
                        ids.add(ri.toString())
                    }
                }
            }
        }

        // Only the first audio and the first video are sent. The video goes as a VideoInput
        // carrying the video id and its cover image id.
        val audioId = publishData?.audioList?.firstOrNull()?.let { it.remoteId.toString() }

        var video: VideoInput? = null

        if ((publishData?.videoList?.size ?: 0) > 0) {
            val v = publishData?.videoList?.get(0)

            video =
                VideoInput.builder().id(v?.remoteId.toString()).coverImageId(v?.cover?.remoteId.toString())
                    .build()
        }

        // Visibility, the creation time (now) and isWorksShow=false are fixed for term feeds. The
        // child and student ids come from the activity's state.
        mPresenter.publish(
            title = feedTitle,
            content = feedContent,
            imageList = ids,
            audio = audioId,
            video = video,
            visibleType = FeedVisibleTypeEnum.ALL_CHILDREN,
            createTime = TimeUtils.getCurrentTime(),
            child_id = childId,
            student_id = studentId,
            isWorksShow = false
        )
    }

    /**
     * After the base handling, the created feed is confirmed as a term feed. If the response has
     * no feed id, no confirmation is sent and loadConfirmTermFeed never runs, so the page stays
     * open.
     */
    override fun loadPublishResult(result: CreateChildFeed.Data) {
        super.loadPublishResult(result)

        val feedId = result.createChildFeed()?.feed()?.id()
        feedId?.let { mPresenter.confirmTermFeed(it) }
    }

    override fun loadConfirmTermFeed() {
        // Asks the main screen to switch to the growth-book tab and the album tab to reload,
        // before this page closes.
        RxBus.get().post(CommonEvent(CommonEvent.SetMainViewPagerCurrentPosition, MainActivity.TAB_GROWTH_BOOK))
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAlbumTabFeed))

        ToastUtils.toast(getString(R.string.publish_success))
        this.finish()
    }

    /**
     * Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window
     * paint the status bar itself. The light-status-bar flag draws dark icons over the light
     * colours used here.
     */
    private fun setStatusBarColor(color: Int) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setStatusBarStyle(color, true)
    }

    /**
     * The enabled flag and the background are always switched together, so a grey button never
     * accepts clicks.
     */
    override fun updatePublishBtnStatus(isEnablePublish: Boolean) {
        if (isEnablePublish) {
            publish.isEnabled = true
            publish.setBackgroundResource(R.drawable.bg_corner_16_ff909c_fa4263)
        } else {
            publish.isEnabled = false
            publish.setBackgroundResource(R.drawable.bg_corner_16_4d000000)
        }
    }

    /**
     * Holds the open picker so it can be finished from outside its own flow: when a short video is
     * picked, or when the crop page reports back through CLOSE_CROP_VIDEO_PAGE.
     */
    private var matisseActivity: MatisseActivity? = null

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            // Called with requestPermissions left at its default of true, so missing access leads
            // to a permission request.
            CommonEvent.SelectPictureEvent -> chooseImage()
            CommonEvent.UploadSucess -> {
                updateImageUploadStatus()
                refreshPublishBtnStatus()
            }

            CommonEvent.UploadProgress -> {
                updateImageUploadProgress(event.data as PublishImageData)
            }

            CommonEvent.DeleteSelectPictureEvent -> {
                // The removal is reported by position after deleteSelectedImage, so the grid
                // animates just that cell.
                val index = event.data as Int
                deleteSelectedImage(index)

                refreshBtnData()
                refreshPublishBtnStatus()

                mAdapter?.notifyItemRemoved(index)
            }

            CommonEvent.RefreshImageRotation -> {
                updateImageRotation(event.data as HashMap<*, *>)
            }

            CommonEvent.UploadId -> updateUploadRemoteId(event)
            CommonEvent.RecordEvent -> record()

            CommonEvent.UploadAudioId -> {
                // Audio upload finished: the progress overlay is hidden and delete is re-enabled;
                // it was disabled in onActivityResult while uploading.
                updateAudioUploadStatus(event)

                refreshPublishBtnStatus()

                audioProgressLayout.visibility = View.GONE
                deleteAudio.isEnabled = true
            }

            CommonEvent.UploadAudioProgress -> {
                val progress = event.data as Long

                publishData?.let {
                    it.audioList?.let { al ->
                        al.firstOrNull()?.let { a ->
                            val lastProgress = a.progress
                            // Throttles redraws: the view changes only when progress rises by more
                            // than 10 over the last shown value. For example, stored 20 ignores 25
                            // but shows 31 and stores it.
                            if (lastProgress != null && progress - lastProgress > 10L) {
                                a.progress = progress
                                audioProgress.text = String.format("%s%%", progress.toString())
                                audioProgressBar.progress = progress.toInt()
                            }
                        }
                    }
                }
            }

            // The crop page has closed. The picker behind it is finished, the cropped video is
            // read from the event, its upload starts, and the video box is shown in its uploading
            // state.
            CommonEvent.CLOSE_CROP_VIDEO_PAGE -> {
                matisseActivity?.finish()
                getVideoData(event)
                uploadVideo()

                refreshPublishBtnStatus()
                refreshVideoView()
            }

            CommonEvent.UploadVideoId -> {
                publishData?.let {
                    it.videoList?.let { vl ->
                        vl.firstOrNull()?.let { v ->
                            v.isUpload = true
                            // The upload is marked done with progress pinned at 100. The play
                            // button appears and delete is re-enabled.
                            v.progress = 100L
                            v.remoteId = event.data as Int
                            playVideo.visibility = View.VISIBLE
                            videoProgressLayout.visibility = View.GONE
                            deleteVideo.isEnabled = true
                            refreshPublishBtnStatus()
                        }
                    }
                }
            }

            CommonEvent.UploadVideoProgress -> {
                publishData?.let {
                    it.videoList?.let { vl ->
                        vl.firstOrNull()?.let { v ->
                            val progress = event.data as Long
                            val lastProgress = v.progress
                            // Only forward progress is drawn. The bar is inverted against the
                            // text: at 30 the text reads "30%" and the bar is set to 70.
                            if (lastProgress != null && progress - lastProgress > 0L) {
                                v.progress = progress
                                val p = progress.toInt()
                                videoProgress.text = String.format("%s%%", p)
                                videoProgressBar.progress = 100 - p
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the video box to its uploading state. It is shown with play hidden, the bar full and
     * the text "0%", and delete stays disabled until UploadVideoId arrives.
     */
    fun refreshVideoView() {
        videoLayout.visibility = View.VISIBLE
        playVideo.visibility = View.GONE
        videoProgressLayout.visibility = View.VISIBLE

        videoProgressBar.progress = 100
        videoProgress.text = "0%"

        deleteVideo.isEnabled = false

        refreshBtnData()

        mAdapter?.notifyDataSetChanged()

        // The cover's local path and its measured scale decide how refreshVideoCover sizes
        // videoCover.
        val imagePath = publishData?.videoList?.firstOrNull()?.cover?.localUrl.toString()
        val imageScale = BitmapUtils.getImageScale(imagePath)

        refreshVideoCover(
            videoCoverView = videoCover,
            imageScale = imageScale,
            videoCoverImageUrl = imagePath
        )
    }

    /**
     * EasyPermissions calls record() again once request RECORD_PERMISSIONS_CODE is fully granted,
     * so the code passed below must match this annotation.
     */
    @AfterPermissionGranted(RECORD_PERMISSIONS_CODE)
    private fun record() {
        // With the permissions granted, the recorder opens for a result under RECORD. Otherwise a
        // request is made, and EasyPermissions re-enters this method after a full grant.
        if (EasyPermissions.hasPermissions(this, *MediaPermissionUtils.recordPermissions)) {
            RecordPublishActivity.openActivity(this, RECORD)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.record_permission),
                RECORD_PERMISSIONS_CODE,
                *MediaPermissionUtils.recordPermissions
            )
        }
    }

    /**
     * Ensures the full image-and-video access request is made at most once per activity instance.
     * After that, partial access is accepted.
     */
    private var hasRequestedImageVideoPermission = false

    /**
     * CHOOSE_IMAGE_PERMISSIONS_CODE is used for both the permission request and the picker
     * result. A grant or a denial both come back into chooseImage without asking again, so the
     * second pass either opens the picker or shows a toast.
     */
    @AfterPermissionGranted(CHOOSE_IMAGE_PERMISSIONS_CODE)
    private fun onChooseImagePermissionGranted() {
        chooseImage(requestPermissions = false)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == CHOOSE_IMAGE_PERMISSIONS_CODE) {
            chooseImage(requestPermissions = false)
            return
        }

        super.onPermissionsDenied(requestCode, perms)
    }

    private fun chooseImage(requestPermissions: Boolean = true) {
        // 当前已有音频或图片时, 只允许选择图片
        val isChooseVideo = !(publishData?.let { it.audioList?.isNotEmpty() == true }
            ?: false) && !(publishData?.let { it.imageList?.any { item -> item.type == PublishImageAdapter.IMAGE_TYPE } == true }
            ?: false)

        // Video (MP4) is offered only when the draft has no audio and no entry of IMAGE_TYPE.
        // Otherwise only the four image formats can be picked.
        val mimeTypes: Set<MimeType> = if (isChooseVideo) {
            MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP, MimeType.HEIC, MimeType.MP4)
        } else {
            MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP, MimeType.HEIC)
        }

        // The permission set and the access check both follow the same isChooseVideo decision, so
        // video mode asks for and checks the wider set.
        val requiredPermissions = if (isChooseVideo) {
            MediaPermissionUtils.getImageVideoPermissions()
        } else {
            MediaPermissionUtils.getImagePermissions()
        }

        val hasNecessaryAccess = if (isChooseVideo) {
            MediaPermissionUtils.hasImageVideoAccess(this)
        } else {
            MediaPermissionUtils.hasImageAccess(this)
        }

        // True only in video mode, when full access is missing and no request has been made yet in
        // this activity.
        val shouldRequestFullVideoAccess = isChooseVideo &&
            !MediaPermissionUtils.hasFullImageVideoAccess(this) &&
            !hasRequestedImageVideoPermission

        // Trace: in video mode with partial access on the first call, a request is made and the
        // flag is set. The returning pass uses requestPermissions=false, passes this check, and
        // opens the picker. Without any access, the returning pass falls through to the toast
        // instead.
        if (!hasNecessaryAccess || (shouldRequestFullVideoAccess && requestPermissions)) {
            if (requestPermissions) {
                if (isChooseVideo) {
                    hasRequestedImageVideoPermission = true
                }
                EasyPermissions.requestPermissions(
                    this@PublishTermFeedActivity,
                    getString(R.string.need_read_storage),
                    CHOOSE_IMAGE_PERMISSIONS_CODE,
                    *requiredPermissions
                )
            } else {
                // The second pass never asks again. It only tells the user access is needed.
                ToastUtils.toast(getString(R.string.need_read_storage))
            }
            return
        }

        // 用Matisse打开图像视频混合选择器
        Matisse.from(this@PublishTermFeedActivity)
            /*选择媒体类型*/
            .choose(mimeTypes)
            /*同一屏幕只展示一种媒体类型*/
            .showSingleMediaType(true)
            /*是否按日期分组*/
            .groupByDate(true)
            /*显示选择数量*/
            .countable(true)
            /*最大选择数量*/
            .maxSelectable(choosePicSize)
            /*图片显示列表数量*/
            .spanCount(4)
            /*图片选中*/
            .selectedUris(pics)
            /*主题*/
            .theme(R.style.Matisse)
            /*显示方向*/
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.55f)
            /*是否可以触摸滑动选中删除*/
            .slideSelect(false)
            /*图片加载引擎*/
            .imageEngine(GlideLoader())
            /*将多语言的"确定"使用这个API返回给matisse*/
            .applyString(getString(R.string.ok))
            /*视频点击监听*/
            .setVideoClickListener(object : VideoClickListener {
                override fun onClick(item: Item, activity: MatisseActivity) {
                    // 4K videos are rejected with a toast, and the picker stays open.
                    if (FileUtils.is4KVideo(this@PublishTermFeedActivity, item.uri)) {
                        ToastUtils.toast(getString(R.string.video_not_support))
                    } else {
                        // Kept so that the crop flow can close the picker later.
                        matisseActivity = activity

                        // item.duration is in milliseconds; for example, 301000 gives 301 s, which
                        // needs cropping, while 300000 gives 300 s and is taken directly.
                        val duration = item.duration / 1000

                        if (duration > 300) {// 超过5分钟（300秒）的视频需先裁剪
                            // When AppUtil.isHuaweiBelowQ() is true, long videos only get a toast.
                            // Otherwise the crop page opens, and its close comes back as
                            // CLOSE_CROP_VIDEO_PAGE.
                            if (AppUtil.isHuaweiBelowQ()) {
                                ToastUtils.toast(getString(R.string.select_video_duration_limit))
                            } else {
                                CropVideoActivity.actionStart(this@PublishTermFeedActivity, item.uri.toString())
                            }
                        } else {
                            // Short videos close the picker at once. The first frame is then
                            // handed to PublishVideoFrameCallback, which saves the cover and
                            // starts the upload.
                            matisseActivity?.finish()

                            VideoTrimmerUtil.getFirstFrameBitmap(
                                this@PublishTermFeedActivity, item.uri,
                                PublishVideoFrameCallback(this@PublishTermFeedActivity, item, duration)
                            )
                        }
                    }
                }
            })
            /*回调识别码*/
            .forResult(CHOOSE_IMAGE_PERMISSIONS_CODE)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picker or recorder results are ignored, leaving the draft unchanged.
        if (resultCode != Activity.RESULT_OK) return

        // The picker reports back under the same code used for its permission request.
        if (requestCode == CHOOSE_IMAGE_PERMISSIONS_CODE) {
            getImagesDataFromMatisse(data)

            refreshBtnData()

            mAdapter?.notifyDataSetChanged()

            // The upload starts only after the grid has been refreshed with the new entries.
            uploadImage()
            refreshPublishBtnStatus()
        } else if (requestCode == RECORD) {
            getAudioData(data)

            refreshBtnData()

            mAdapter?.notifyDataSetChanged()

            uploadAudio()
            refreshPublishBtnStatus()

            // The audio row is shown in its uploading state, with delete disabled until
            // UploadAudioId arrives.
            audioLayout.visibility = View.VISIBLE
            // Shows the first audio's duration, or 0 when there is none.
            audioTime.text = TimeUtils.secToMinuteTime(publishData?.audioList?.firstOrNull()?.duration ?: 0L)

            audioProgressLayout.visibility = View.VISIBLE
            deleteAudio.isEnabled = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so no events reach a destroyed activity.
        RxBus.get().unRegister(this)
    }

    /**
     * Exposes the audio play button to other code in the same module.
     */
    internal fun getPlayAudio(): ImageView = playAudio

    /**
     * Each getter reads viewBinding on every call, so these stay valid only after onCreate has
     * assigned it.
     */
    private val publishTermFeedLayout: ConstraintLayout get() = viewBinding.root
    private val background: ImageView get() = viewBinding.background
    private val finishPage: ImageView get() = viewBinding.finishPage
    private val headImage: ImageView get() = viewBinding.headImage
    private val welcomeTitle: TextView get() = viewBinding.welcomeTitle
    private val welcomeContent: TextView get() = viewBinding.welcomeContent
    private val welcomeTip: TextView get() = viewBinding.welcomeTip
    private val content: EmojiAppCompatEditText get() = viewBinding.content
    private val videoLayout: FrameLayout get() = viewBinding.videoLayout.root
    private val videoCover: ImageView get() = viewBinding.videoLayout.videoCover
    private val videoProgressLayout: FrameLayout get() = viewBinding.videoLayout.videoProgressLayout
    private val videoProgressBar: ProgressBar get() = viewBinding.videoLayout.videoProgressBar
    private val videoProgress: TextView get() = viewBinding.videoLayout.videoProgress
    private val playVideo: ImageView get() = viewBinding.videoLayout.playVideo
    private val deleteVideo: ImageView get() = viewBinding.videoLayout.deleteVideo
    private val audioLayout: RelativeLayout get() = viewBinding.audioLayout.root
    private val playAudio: ImageView get() = viewBinding.audioLayout.playAudio
    private val audioTime: TextView get() = viewBinding.audioLayout.audioTime
    private val deleteAudio: ImageView get() = viewBinding.audioLayout.deleteAudio
    private val audioProgressLayout: RelativeLayout get() = viewBinding.audioLayout.audioProgressLayout
    private val audioProgress: TextView get() = viewBinding.audioLayout.audioProgress
    private val audioProgressBar: ProgressBar get() = viewBinding.audioLayout.audioProgressBar
    private val imageList: RecyclerView get() = viewBinding.imageList
    private val publish: TextView get() = viewBinding.publish
}
