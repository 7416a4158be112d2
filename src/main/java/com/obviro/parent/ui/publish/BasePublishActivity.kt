/*
 * Holds a publish draft in `publishData`: images, one audio clip and videos. The picker, crop,
 * recorder and video results become items marked not uploaded, each with object ids from
 * `UploadUtils`. Pending items go to `TaskServiceUtil` as maps. Progress, remote ids and rotations
 * come back through the update methods, which change those same items and refresh `mAdapter`.
 * `refreshBtnData` rebuilds the add and audio placeholder entries in the image list.
 * `refreshPublishBtnStatus` turns the upload flags and content into the publish button state
 * through the abstract `updatePublishBtnStatus`. The presenter is attached in `onCreate` and
 * detached in `onDestroy`, which also cancels background uploads.
 */
package com.obviro.parent.ui.publish

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.google.gson.JsonObject
import com.obviro.library.api.AlbumPageStyleCategories
import com.obviro.library.api.CreateChildFeed
import com.obviro.library.api.CreateGuardianTask
import com.obviro.library.api.CreateHabitFeedMutation
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.api.model.CreateCompanionFeedResponse
import com.obviro.library.bean.PublishAudioData
import com.obviro.library.bean.PublishData
import com.obviro.library.bean.PublishImageData
import com.obviro.library.bean.PublishVideoData
import com.obviro.library.bean.UMengTrackEventId
import com.obviro.library.events.CommonEvent
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.upload.TaskServiceUtil
import com.obviro.parent.upload.UploadUtils
import com.obviro.parent.utils.getRealPath
import com.obviro.parent.utils.loadUrl
import com.umeng.analytics.MobclickAgent
import com.zhihu.matisse.Matisse

/**
 * Every list access goes through `publishData?`, so until a subclass assigns `publishData` the
 * list methods below do nothing and the counts read as zero.
 */
abstract class BasePublishActivity : BaseActivity(), PublishContract.View {
    override fun onAlbumPageStyleCategories(data: AlbumPageStyleCategories.Data) {
        // The `super<PublishContract.View>` qualifier picks that interface's own
        // `onAlbumPageStyleCategories` body by name.
        super<PublishContract.View>.onAlbumPageStyleCategories(data)
    }

    // 特殊工作坊话题
    var isWorkShow = false

    /**
     * Created on first use. For a banned user `onCreate` returns before `attachView`, so the first
     * access is the `detachView` call in `onDestroy`.
     */
    val mPresenter: PublishPresenter by lazy {
        PublishPresenter(
            PublishModel
        )
    }
    var mAdapter: PublishImageAdapter? = null
    var publishData: PublishData? = null
    var audioIsPlay = false
    /**
     * Uris from the latest Matisse or crop result. Non-edited local images missing from this list
     * are dropped from the image list when a new result arrives.
     */
    var pics: ArrayList<Uri> = arrayListOf()
    /**
     * Number of existing images flagged `isEdit`. In non-mixed mode it uses up slots of
     * `choosePicSize`, and deleting an edited image lowers it, never below 0.
     */
    var editPicSize = 0
    var choosePicSize = 9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ban check runs before `attachView`, so a banned user finishes without the presenter
        // being bound.
        if (isBanned()) {
            ToastUtils.toastDelay(getString(R.string.not_permission_publish), delayMillis = 500L)
            finish()
            return
        }
        mPresenter.attachView(this)
    }

    override fun showLoading() {

    }

    override fun loadEditResult(result: UpdateFeedMutation.Data) {

    }

    override fun loadTermData(result: JsonObject?) {

    }

    override fun loadEditCompanionResult(result: UpdateFeedMutation.Data) {

    }

    override fun loadEditHabitResult(result: UpdateFeedMutation.Data) {

    }

    override fun loadEditTaskResult(result: UpdateFeedMutation.Data) {

    }

    override fun loadFinishTaskResult(result: CreateGuardianTask.Data) {

    }

    override fun loadPublishResult(result: CreateChildFeed.Data) {

    }

    override fun loadConfirmTermFeed() {

    }

    override fun onPublishCompanionFinished(result: CreateCompanionFeedResponse) {

    }

    override fun onPublishHabitFinished(result: CreateHabitFeedMutation.Data?) {

    }

    override fun onPublishCompanionFailed() {
        // Re-enables the button after a failed companion publish so the user can try again.
        updatePublishBtnStatus(true)
    }

    override fun dismissLoading() {

    }


    abstract fun updatePublishBtnStatus(isEnablePublish: Boolean)

    /**
     * When true, images and video covers share `imageList` and the add button counts both. New
     * videos are then appended instead of replacing the current one.
     */
    protected open fun supportImageVideoMixedInAdapter(): Boolean = false

    /**
     * 更新发布按钮图片数据
     */
    protected fun refreshBtnData() {
        // Both placeholders are removed before being re-added, so repeated calls never stack extra
        // buttons.
        var tempAdd = publishData?.imageList?.find { it.type == PublishImageAdapter.ADD_PIC_TYPE || it.type == PublishImageAdapter.ADD_PIC_VIDEO_TYPE }
        var tempAudio = publishData?.imageList?.find { it.type == PublishImageAdapter.ADD_AUDIO_TYPE }
        tempAudio?.let { publishData?.imageList?.remove(it) }
        tempAdd?.let { publishData?.imageList?.remove(it) }
        syncVideoItemInImageList()
        var hasVideo = publishData?.videoList?.isNotEmpty() == true
        val hasAudio = publishData?.audioList?.isNotEmpty() == true

        // 添加按钮
        if (supportImageVideoMixedInAdapter()) {
            // Example: with 8 image or video entries and `choosePicSize` 9, one add button is
            // appended; at 9 entries no button is added.
            val mediaCount = getSelectedMediaCount()
            if (mediaCount < choosePicSize) {
                val addBtnType = if (!isWorkShow) PublishImageAdapter.ADD_PIC_VIDEO_TYPE else PublishImageAdapter.ADD_PIC_TYPE
                publishData?.imageList?.add(
                    PublishImageData(null, null, null, null, addBtnType, null, true, true)
                )
            }
        } else {
            val nowPicSize = pics.size
            // Example: `editPicSize` 2, `pics` 3, no video: 3 < 9 − 2, so a button is added. It is
            // `ADD_PIC_TYPE` because `pics` is not empty; only an empty draft without audio
            // outside workshop mode gets `ADD_PIC_VIDEO_TYPE`.
            if ((nowPicSize < (choosePicSize - editPicSize)) && !hasVideo) {
                val addBtnType = if (editPicSize == 0 && pics.size == 0 && !hasAudio && !isWorkShow) PublishImageAdapter.ADD_PIC_VIDEO_TYPE else PublishImageAdapter.ADD_PIC_TYPE
                publishData?.imageList?.add(
                    PublishImageData(
                        null, null, null, null, addBtnType, null, true, true
                    )
                )
            }
        }

        // 音频按钮，混合图片/视频显示时有视频也可添加音频
        if (!hasAudio && (!hasVideo || supportImageVideoMixedInAdapter())) {
            publishData?.imageList?.add(
                PublishImageData(
                    null, null, null, null, PublishImageAdapter.ADD_AUDIO_TYPE, null, true, true
                )
            )
        }
    }

    /**
     * Only in mixed mode. First it drops cover entries whose video is gone, then copies each
     * video's upload state onto its cover. After that it updates the matching adapter entry or
     * appends the cover.
     */
    private fun syncVideoItemInImageList() {
        if (!supportImageVideoMixedInAdapter()) return
        val adapterList = publishData?.imageList ?: return
        val videoList = publishData?.videoList ?: return

        adapterList.removeAll { adapterItem ->
            adapterItem.type == PublishImageAdapter.VIDEO_TYPE &&
                videoList.none { sameVideoCover(it.cover, adapterItem) }
        }

        videoList.forEach { video ->
            val cover = video.cover
            cover.type = PublishImageAdapter.VIDEO_TYPE
            cover.isUpload = video.isUpload
            // A null video progress leaves the cover's existing progress unchanged.
            cover.progress = video.progress ?: cover.progress
            val adapterCover = adapterList.firstOrNull {
                it.type == PublishImageAdapter.VIDEO_TYPE && sameVideoCover(it, cover)
            }
            if (adapterCover != null) {
                adapterCover.type = PublishImageAdapter.VIDEO_TYPE
                adapterCover.isUpload = cover.isUpload
                adapterCover.progress = cover.progress
                adapterCover.remoteId = cover.remoteId
                adapterCover.remoteUrl = cover.remoteUrl
                adapterCover.localUrl = cover.localUrl
            } else {
                adapterList.add(cover)
            }
        }
    }

    /**
     * Two entries match on an equal non-empty `remoteUrl`, or else on an equal non-empty
     * `localUrl`. Null or empty values never match.
     */
    private fun sameVideoCover(first: PublishImageData?, second: PublishImageData?): Boolean {
        if (first == null || second == null) return false
        if (!first.remoteUrl.isNullOrEmpty() && first.remoteUrl == second.remoteUrl) return true
        if (!first.localUrl.isNullOrEmpty() && first.localUrl == second.localUrl) return true
        return false
    }

    protected fun getSelectedMediaCount(): Int {
        // Placeholder entries (add and audio buttons) are not counted, only real image and video
        // items.
        return publishData?.imageList?.count {
            it.type == PublishImageAdapter.IMAGE_TYPE || it.type == PublishImageAdapter.VIDEO_TYPE
        } ?: 0
    }


    /**
     * Any item in any of the three lists with `isUpload` false blocks publishing.
     */
    private fun inUploading(): Boolean {
        //如果有一个图片没上传完成,则不能发布动态
        val imageInUploading = publishData?.imageList?.any {
            !it.isUpload
        } == true
        val audioInUploading = publishData?.audioList?.any {
            !it.isUpload
        } == true
        val videoInUploading = publishData?.videoList?.any {
            !it.isUpload
        } == true

        return imageInUploading || audioInUploading || videoInUploading
    }

    fun refreshPublishBtnStatus() {

        val hasVideo = publishData?.videoList?.isNotEmpty() == true
        val hasAudio = publishData?.audioList?.isNotEmpty() == true
        // Only real images count, so placeholders and video covers do not make the draft count as
        // having images.
        val hasImage = publishData?.imageList?.any { it.type == PublishImageAdapter.IMAGE_TYPE } == true
        val hasContent = !publishData?.content.isNullOrBlank()


        if (isWorkShow) {//工作坊的要求只能还有得有图片
            // In workshop mode text, audio or video alone cannot enable publishing; an uploaded
            // image is required.
            updatePublishBtnStatus(!inUploading() && hasImage)
            return
        }


        // Example: text only and nothing uploading enables the button; text plus an image still
        // uploading disables it.
        updatePublishBtnStatus(
            !inUploading() && (hasVideo || hasAudio || hasImage || hasContent)
        )
    }

    protected fun getImagesDataFromMatisse(data: Intent?) {
        // The Matisse result replaces `pics` entirely. Uris already present as image items are
        // skipped, and new ones get a fresh ".jpg" object id and start as not uploaded.
        pics = Matisse.obtainResult(data) as ArrayList<Uri>
        pics.forEach { uri ->
            val tempPic = publishData?.imageList?.find {
                it.type == PublishImageAdapter.IMAGE_TYPE && it.localUrl == uri.toString()
            }
            if (tempPic == null) {
                val objectId = UploadUtils.getObjectId(
                    kindergartenId, ".jpg", childId, userId, true
                )
                val data = PublishImageData(uri.toString(), objectId, null, 0, PublishImageAdapter.IMAGE_TYPE, 0L, false, false)
                publishData?.imageList?.add(data)
            }
        }
        // Deselected picks are removed, but edited images and items without a `localUrl` stay.
        // Example: earlier picks A,B and new result A,C gives C added and B removed.
        publishData?.imageList?.removeAll {
            it.type == PublishImageAdapter.IMAGE_TYPE && it.localUrl != null && !it.isEdit && !pics.any { path -> path.toString() == it.localUrl }
        }
    }

    protected fun getImageDataFromCrop(uri: Uri) {
        // The crop result becomes the only entry in `pics`, so `handleImageData` removes every
        // other non-edited local image.
        pics = arrayListOf(uri)
        handleImageData()
    }

    /**
     * Same add-then-prune logic as the Matisse path, driven by the current `pics`.
     */
    private fun handleImageData() {
        pics.forEach { uri ->
            val tempPic = publishData?.imageList?.find {
                it.type == PublishImageAdapter.IMAGE_TYPE && it.localUrl == uri.toString()
            }
            if (tempPic == null) {
                val objectId = UploadUtils.getObjectId(
                    kindergartenId, ".jpg", childId, userId, true
                )
                val data = PublishImageData(uri.toString(), objectId, null, 0, PublishImageAdapter.IMAGE_TYPE, 0L, false, false)
                publishData?.imageList?.add(data)
            }
        }
        publishData?.imageList?.removeAll {
            it.type == PublishImageAdapter.IMAGE_TYPE && it.localUrl != null && !it.isEdit && !pics.any { path -> path.toString() == it.localUrl }
        }
    }

    protected fun getAudioData(data: Intent?) {
        val audioFile = data?.getStringExtra("audioFilePath")
        val audioDuration = data?.getLongExtra("audioDuration", 0) ?: 0

        val objectId = UploadUtils.getObjectId(
            kindergartenId, ".mp3", childId, userId, true
        )
        // A recording is added only when the audio list exists and is empty, so a second recording
        // is ignored while one is present. The duration defaults to 0.
        if (publishData?.audioList?.size == 0) {
            publishData?.audioList?.add(PublishAudioData(audioFile, objectId, 0, 0L, false, audioDuration))
        }
    }

    protected fun getVideoData(event: CommonEvent) {
        val videoMap = event.data as HashMap<*, *>
        val coverImgLocalUrl = videoMap["postVideoCoverImagePath"]
        val videoLocalUrl = videoMap["postCropVideoPath"]
        // The duration goes through `toString()` and then `toLong()`, so the map value must print
        // as a whole number.
        val videoDuration = videoMap["postCropVideoDuration"].toString()
        val coverImgObjectId = UploadUtils.getObjectId(
            kindergartenId, ".jpg", childId, userId, true
        )
        val coverImgData = PublishImageData(
            coverImgLocalUrl.toString(),
            coverImgObjectId,
            null,
            0,
            PublishImageAdapter.VIDEO_TYPE,
            0L,
            false,
            false
        )
        val videoObjectId = UploadUtils.getObjectId(
            kindergartenId, ".mp4", childId, userId, true
        )

        // Outside mixed mode at most one video is kept: the old one is cleared before the add.
        if (!supportImageVideoMixedInAdapter()) {
            publishData?.videoList?.clear()
        }
        publishData?.videoList?.add(
            PublishVideoData(
                null,
                videoLocalUrl.toString(),
                videoObjectId,
                null,
                0L,
                false,
                videoDuration.toLong(),
                coverImgData
            )
        )
    }

    /**
     * Same as `getVideoData`, but from a content uri. The uri is kept as the first field and the
     * local path is resolved with `getRealPath`.
     */
    fun initPublishVideoData(videoUri: String, duration: Long, coverPath: String) {
        val coverImgObjectId = UploadUtils.getObjectId(
            kindergartenId, ".jpg", childId, userId, true
        )
        val coverImgData = PublishImageData(
            coverPath, coverImgObjectId, null, 0, PublishImageAdapter.VIDEO_TYPE, 0L, false, false
        )

        val videoObjectId = UploadUtils.getObjectId(
            kindergartenId, ".mp4", childId, userId, true
        )
        if (!supportImageVideoMixedInAdapter()) {
            publishData?.videoList?.clear()
        }
        publishData?.videoList?.add(
            PublishVideoData(
                videoUri,
                Uri.parse(videoUri).getRealPath(),
                videoObjectId,
                null,
                0L,
                false,
                duration,
                coverImgData
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // After detaching, any upload task still running for this draft is cancelled.
        mPresenter.detachView(this)
        // 取消后台上传任务
        TaskServiceUtil.cancel()
    }

    /**
     * 删除图片
     */
    protected fun deleteSelectedImage(picLocation: Int) {
        // Out-of-range positions and placeholder entries are ignored.
        if (picLocation >= 0 && picLocation < (publishData?.imageList?.size ?: 0)) {
            when (publishData?.imageList?.get(picLocation)?.type) {
                PublishImageAdapter.VIDEO_TYPE -> {
                    val deletedCoverImgLocalPath = publishData?.imageList?.get(picLocation)
                    // 删除视频
                    publishData?.videoList?.removeAll {
                        sameVideoCover(it.cover, deletedCoverImgLocalPath)
                    }
                    // 删除封面图
                    publishData?.imageList?.removeAt(picLocation)
                }
                PublishImageAdapter.IMAGE_TYPE -> {
                    val pic = publishData?.imageList?.get(picLocation)
                    if (pic != null) {
                        if (pic.isEdit) {
                            editPicSize--
                            if (editPicSize < 0) editPicSize = 0
                        } else {
                            // Removing the uri from `pics` frees a slot for the non-mixed
                            // add-button count in `refreshBtnData`.
                            pics.removeAll { it.toString() == pic.localUrl }
                        }
                    }
                    publishData?.imageList?.removeAt(picLocation)
                }
                else -> {

                }
            }
        }
    }

    protected fun updateImageUploadProgress(progressData: PublishImageData) {
        progressData.let { data ->
            val localUrl = data.localUrl
            val progress = data.progress
            publishData?.imageList?.forEach {
                if (it.localUrl == localUrl) {
                    if (it.progress != null && progress != null) {
                        // Progress is throttled. Example: stored 20, incoming 28 is ignored, 31 is
                        // applied, and 100 is always applied. Entries with a null stored progress
                        // are never updated.
                        if ((progress - it.progress!!) > 10 || progress == 100L) {
                            it.progress = progress
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks every image item uploaded at 100 at once. Video covers are left alone because they are
     * `VIDEO_TYPE`.
     */
    protected fun updateImageUploadStatus() {
        publishData?.imageList?.forEach {
            if (it.type == PublishImageAdapter.IMAGE_TYPE) {
                it.isUpload = true
                it.progress = 100
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    protected fun updateImageRotation(hashMap: HashMap<*, *>) {
        publishData?.imageList?.forEach {
            // Matched by `remoteId`; the map's "rotation" value must be an `Int` for the cast.
            if (it.remoteId == hashMap["imageId"]) {
                it.rotation = hashMap["rotation"] as Int
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    protected fun updateUploadRemoteId(event: CommonEvent) {
        val msgData = event.data as PublishImageData
        // Video covers are checked first by `remoteUrl`. A null remote id on a cover is reported
        // as an analytics event.
        val videoCover = publishData?.videoList?.find {
            it.cover.remoteUrl == msgData.remoteUrl
        }?.cover
        if (videoCover != null) {
            videoCover.remoteId = msgData.remoteId
            if (null == msgData.remoteId) {
                MobclickAgent.onEvent(this, UMengTrackEventId.UploadEmptyCover.type)
            }
        } else {
            publishData?.imageList?.forEach {
                // `toString()` turns a null `remoteUrl` into "null" before the comparison.
                if (it.type == PublishImageAdapter.IMAGE_TYPE && it.remoteUrl.toString() == msgData.remoteUrl) {
                    it.remoteId = msgData.remoteId
                }
            }
        }
    }

    /**
     * Builds one type-1 map per image not yet uploaded, with both the uri and its resolved path.
     * The task is started even when the list is empty.
     */
    protected fun uploadImage() {
        val list = ArrayList<HashMap<String, Any?>>()
        publishData?.imageList?.forEach {
            if (it.type == PublishImageAdapter.IMAGE_TYPE) {
                if (it.isUpload) return@forEach
                val map = HashMap<String, Any?>()
                it.localUrl?.apply {
                    map["local_uri"] = this
                    map["local_url"] = Uri.parse(it.localUrl).getRealPath()
                    map["isUpload"] = false
                    map["type"] = 1
                    map["progress"] = 0
                    map["remote_url"] = it.remoteUrl.toString()
                    map["rotation"] = it.rotation.toString()
                    list.add(map)
                }
            }
        }
        TaskServiceUtil.startTask(this, list)
    }

    protected fun uploadAudio() {
        val list = ArrayList<HashMap<String, Any?>>()
        // Only the first audio item is uploaded, as type 2, and only if it is not yet uploaded.
        if (publishData?.audioList?.size ?: 0 > 0) {
            val audio = publishData?.audioList?.get(0)
            if (!audio!!.isUpload) {
                val map = HashMap<String, Any?>()
                map["local_url"] = audio.localUrl.toString()
                map["isUpload"] = audio.isUpload
                map["type"] = 2
                // Progress must hold a `Long` for this cast.
                map["progress"] = audio.progress as Long
                map["duration"] = audio.duration
                map["remote_url"] = audio.remoteUrl.toString()
                list.add(map)
                TaskServiceUtil.startTask(this, list)
            }
        }
    }

    protected fun updateAudioUploadStatus(event: CommonEvent) {
        publishData?.audioList?.firstOrNull()?.apply {
            isUpload = true
            progress = 100
            remoteId = event.data as Int
        }
    }

    fun uploadVideo() {
        val list = ArrayList<HashMap<String, Any?>>()

        // Takes one pending video per call, the first not uploaded that has a uri or path. Its
        // cover map (type 1) is queued before the video map (type 3).
        publishData?.videoList?.firstOrNull {
            !it.isUpload && (it.localUri != null || it.localPath != null)
        }?.apply {
            cover?.let { coverData ->
                if (!coverData.isUpload && coverData.localUrl != null) {
                    val coverMap = HashMap<String, Any?>()
                    coverMap["local_url"] = coverData.localUrl
                    coverMap["isUpload"] = false
                    coverMap["type"] = 1
                    coverMap["progress"] = 0
                    coverMap["rotation"] = coverData.rotation.toString()
                    coverMap["remote_url"] = coverData.remoteUrl.toString()
                    list.add(coverMap)
                }
            }

            val map = HashMap<String, Any?>()
            // `local_uri` is added only for a non-blank uri. `local_url` is always set, and
            // becomes "null" when the path is null.
            localUri?.let {
                if (it.isNotBlank()) {
                    map["local_uri"] = it
                }
            }
            map["local_url"] = localPath.toString()
            map["isUpload"] = isUpload
            map["type"] = 3
            map["progress"] = progress as Long
            map["duration"] = duration
            map["remote_url"] = remoteUrl.toString()
            list.add(map)
        }

        TaskServiceUtil.startTask(this, list)
    }

    protected abstract fun getVideoLayoutView(): View

    /**
     * Fits the cover into a 180 dp box. Example: scale 2 gives 90×180 dp, while scale 0.5 gives
     * 180×90 dp.
     */
    protected fun refreshVideoCover(videoCoverView: ImageView, imageScale: Float, videoCoverImageUrl: String) {
        // 设置封面大小
        getVideoLayoutView().layoutParams.let {
            if (imageScale > 1) {
                it.width = DensityUtil.dip2px(180 / imageScale)
                it.height = DensityUtil.dip2px(180F)
            } else {
                it.width = DensityUtil.dip2px(180F)
                it.height = DensityUtil.dip2px(180 * imageScale)
            }
        }

        // 设置封面
        videoCoverView.loadUrl(
            context = this,
            url = videoCoverImageUrl
        )
    }
}
