package com.obviro.parent.ui.publish

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.DialogFragment
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.ui.video.CropVideoActivity
import com.obviro.parent.utils.AppUtil
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.GlideLoader
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.SingleCallback
import com.obviro.parent.utils.VideoTrimmerUtil
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.toDateOrNull
import com.obviro.parent.widgets.drag.OnItemTouchListener
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.VideoClickListener
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class PublishActivity :
    BasePublishActivity(),
    OnItemTouchListener {
    private var feedVisibleTypeEnum: FeedVisibleTypeEnum = FeedVisibleTypeEnum.ALL_CHILDREN

    /**
     * Null means the post uses the current time.
     */
    private var publishTime: String? = null

    private var hadDeniedList = arrayListOf<String>()

    private var permissionDialog: DialogFragment? = null

    private var permissionDescriptionTask: Runnable? = null

    /**
     * Opens the media picker, or asks for media permission first. With requestPermissions false it
     * never asks again: it opens the picker on whatever access exists, or shows a toast.
     */
    private fun chooseImage(requestPermissions: Boolean = true) {
        val hasAudio = publishData?.audioList?.isNotEmpty() ?: false
        var hasEditImage = false
        // return@forEach only skips to the next element, so the loop still runs over every item.
        // hasEditImage ends true if any item is an image.
        publishData?.imageList?.forEach {
            if (it.type == PublishImageAdapter.IMAGE_TYPE) {
                hasEditImage = true
                return@forEach
            }
        }
        val oldImgSize =
            if (supportImageVideoMixedInAdapter()) {
                publishData?.imageList?.count {
                    // && binds tighter than ||, so this counts edited images plus every video.
                    it.type == PublishImageAdapter.IMAGE_TYPE && it.isEdit || it.type == PublishImageAdapter.VIDEO_TYPE
                } ?: 0
            } else {
                editPicSize
            }

        // Remaining picker slots. For example, a choosePicSize of 9 with 3 already taken allows 6
        // more; at 0 or below the picker is not opened.
        val canEndEdit = choosePicSize - oldImgSize
        if (canEndEdit <= 0) return

        val supportMixedMedia =
            if (supportImageVideoMixedInAdapter()) {
                !isWorkShow()
            } else {
                // Outside the mixed adapter, videos are offered only when nothing is attached yet
                // and this is not a work show.
                !(oldImgSize != 0 || hasAudio || isWorkShow() || hasEditImage)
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
        // Asks for full image/video access at most once per activity instance, and only when the
        // current access is partial.
        val shouldRequestPermission =
            supportMixedMedia &&
            !MediaPermissionUtils.hasFullImageVideoAccess(this) &&
                !hasRequestedImageVideoPermission

        // The denial path calls with requestPermissions false, so the picker opens on partial
        // access instead of asking again.
        if (hasPermission && (!shouldRequestPermission || !requestPermissions)) {
            hidePermissionDescriptionDialog()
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

                            handleSelectedVideo(
                                uri = data.uri,
                                durationSeconds = data.duration / 1000,
                                sourceActivity = activity
                            )
                        }
                    }
                ).forResult(10082)
        } else if (requestPermissions) {
            // The flag is set before asking, so a denial does not lead to a second request for
            // full access.
            if (supportMixedMedia) {
                hasRequestedImageVideoPermission = true
            }
            hidePermissionDescriptionDialog()
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_read_storage),
                10082,
                *permissions,
            )
        } else {
            ToastUtils.toast(getString(R.string.need_read_storage))
        }
    }

    /**
     * EasyPermissions calls record() again under this code once RECORD_AUDIO is granted.
     */
    @AfterPermissionGranted(10083)
    private fun record() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.RECORD_AUDIO,
            )
        ) {
            hidePermissionDescriptionDialog()
            RecordPublishActivity.openActivity(this, 30003)
        } else {
            showPermissionDescriptionDialog(Manifest.permission.RECORD_AUDIO)
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.record_permission),
                10083,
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

        // Every handler below needs a successful result; a cancelled pick or crop changes nothing.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            Crop.REQUEST_CROP -> {
                handleCorp()
            }
            10082 -> {
                if (isWorkShow()) {
                    obtainWorkShowUri(data)
                } else {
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
            30001 -> {
                feedVisibleTypeEnum = data?.getSerializableExtra("feedVisibleType") as FeedVisibleTypeEnum
                initFeedVisibleTypeView()
            }

            30002 -> {
                publishTime = data?.getStringExtra("publishTime")
                initFeedPublishTime()
            }

            30003 -> {
                getAudioData(data)
                refreshBtnData()
                mAdapter?.notifyDataSetChanged()
                uploadAudio()
                refreshPublishBtnStatus()
                setAudioViewUploadingStatus()
                val audioTimeSec = publishData?.audioList?.firstOrNull()?.duration ?: 0L
                // Uses the first audio's duration in seconds, and shows 0 when there is none.
                audio_time.text = TimeUtils.secToMinuteTime(audioTimeSec)
            }
        }
    }

    /**
     * A URI with no known MIME type does not count as a video.
     */
    private fun isVideoUri(uri: Uri): Boolean = contentResolver.getType(uri)?.startsWith("video/") == true

    /**
     * MediaStore gives the duration in milliseconds. A failed query, an empty cursor or a missing
     * column all give 0.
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
        // 4K videos are rejected before anything else, so the picker stays open and
        // matisseActivity is left unchanged.
        if (FileUtils.is4KVideo(this, uri)) {
            ToastUtils.toast(getString(R.string.video_not_support))
            return
        }

        matisseActivity = sourceActivity

        // More than 300 seconds (5 minutes) goes to cropping, or only a toast on isHuaweiBelowQ.
        // The picker is not finished here, so the user can choose again.
        if (durationSeconds > 300) {
            if (AppUtil.isHuaweiBelowQ) {
                ToastUtils.toast(getString(R.string.select_video_duration_limit))
            } else {
                CropVideoActivity.actionStart(this, uri.toString())
            }
            return
        }

        // The picker is closed only once the video is accepted.
        sourceActivity?.finish()
        VideoTrimmerUtil.getFirstFrameBitmap(this, uri, object :
            SingleCallback<Bitmap, Any> {
            override fun onSingleCallback(
                bitmap: Bitmap,
                v: Any?
            ) {
                val coverPath = FileUtils.saveBitmapToCache(this@PublishActivity, bitmap)
                initPublishVideoData(
                    videoPath = uri.toString(),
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
        // Only the first selected URI is used for a work show.
        selectWorkShowUri = Matisse.obtainResult(data)[0]
        selectWorkShowUri?.apply {
            if (MediaPermissionUtils.canWriteSharedStorage(this@PublishActivity)) {
                hidePermissionDescriptionDialog()
                startCorp()
            } else {
                showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                EasyPermissions.requestPermissions(
                    this@PublishActivity,
                    getString(R.string.need_write_storage),
                    30004,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }
        }
    }

    private fun showPermissionDescriptionDialog(permission: String) {
        val descriptionRes =
            when (permission) {
                Manifest.permission.RECORD_AUDIO -> R.string.record_permission_description
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                -> R.string.storage_permission_description
                else -> return
            }
        // Cancels any pending or visible description first, so only one exists at a time.
        hidePermissionDescriptionDialog()
        permissionDescriptionTask =
            Runnable {
                permissionDescriptionTask = null
                // Skipped for permissions already denied, and when the activity is ending or its
                // fragment state is already saved.
                if (permission !in hadDeniedList && !isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
                    permissionDialog =
                        DialogUtil.showPermissionDescriptionDialog(
                            supportFragmentManager,
                            getString(descriptionRes),
                        )
                }
            }
        // Shown after 300 ms. A grant or denial that arrives sooner cancels it through
        // hidePermissionDescriptionDialog.
        nest_view.postDelayed(permissionDescriptionTask, 300L)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDescriptionTask?.let { nest_view.removeCallbacks(it) }
        permissionDescriptionTask = null
        permissionDialog?.dismiss()
        permissionDialog = null
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        perms: MutableList<String>,
    ) {
        // Denied permissions stay listed for the life of the activity and never get a description
        // again.
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
        // A denied picker request falls back to partial access or a toast, without asking again.
        if (requestCode == 10082) {
            chooseImage(false)
        } else {
            super.onPermissionsDenied(requestCode, perms)
        }
    }

    private var selectWorkShowUri: Uri? = null

    private var targetWorkShowUri: Uri? = null

    private var matisseActivity: MatisseActivity? = null

    private var hasRequestedImageVideoPermission = false

    private fun handleCorp() {
        getImageDataFromCrop(targetWorkShowUri)
        refreshBtnData()
        mAdapter?.notifyDataSetChanged()
        uploadImage()
        refreshPublishBtnStatus()
    }

    /**
     * Runs again automatically once the storage permissions for request 30004 are granted.
     */
    @AfterPermissionGranted(30004)
    private fun startCorp() {
        // The timestamped name keeps each crop target separate.
        val file =
            File(
                externalCacheDir?.absolutePath + File.separator +
                    System.currentTimeMillis() + ".jpg",
            )
        // Any existing file is removed and an empty one is created as the crop destination.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        targetWorkShowUri = Uri.fromFile(file)

        // Crops to a 1:1 square capped at 600×600.
        Crop.of(selectWorkShowUri, targetWorkShowUri)
            .withAspect(1, 1)
            .withMaxSize(600, 600)
            .withAspectController(true)
            .asSquare()
            .start(this)
    }

    private fun initFeedPublishTime() {
        val publishTime = this.publishTime
        select_time.text =
            if (publishTime != null) {
                // A time that cannot be parsed shows as empty text.
                val date = publishTime.toDateOrNull()
                (date?.formatBy("yyyy-MM-dd HH:mm") ?: "")
            } else {
                getString(R.string.current_time)
            }
    }

    private fun initFeedVisibleTypeView() {
        select_authority.text =
            when (feedVisibleTypeEnum) {
                FeedVisibleTypeEnum.ALL_CHILDREN -> getString(R.string.open)
                FeedVisibleTypeEnum.GUARDIANS_TEACHERS -> getString(R.string.open_for_family_teacher)
                else -> getString(R.string.secret)
            }
    }
}
