package com.obviro.parent.ui.publish

import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.gson.Gson
import com.obviro.library.api.Config
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.bean.Image
import com.obviro.library.bean.Media
import com.obviro.library.bean.PublishImageData
import com.obviro.library.bean.Video
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.HomeFeedContent
import com.obviro.parent.ui.media.MyMediaPreviewActivity
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.drag.OnItemTouchListener
import java.util.Collections

class PublishActivity : BasePublishActivity(), OnItemTouchListener {

    private var editPolicy: EditPolicy? = null
    private var mEditFeedType: FeedTypeEnum = FeedTypeEnum.`$UNKNOWN`

    private var isRecordCompanion = false

    private var termId: Int = -1

    private var teacherTaskFeedId: String? = null

    private var imageRequired = false
    private var textRequired = false
    private var audioRequired = false
    private var videoRequired = false
    private var fromHomeFragment: Boolean = false

    /**
     * 初始化数据
     */
    private fun initData() {
        termId = intent.getIntExtra("termId", -1)
        val feedTypeStr = intent.getStringExtra("feedType")
        mEditFeedType = FeedTypeEnum.safeValueOf(feedTypeStr)
        // Only the presence of the extra matters, not its value.
        isRecordCompanion = intent.hasExtra("companionId")

        val node = intent.getStringExtra("node") ?: ""
        val isChooseImage = intent.getBooleanExtra("isChooseImage", false)
        val isRecordAudio = intent.getBooleanExtra("isRecordAudio", false)

        val title = intent.getStringExtra("title") ?: ""
        val editTitle = intent.getStringExtra("editTitle") ?: ""
        isWorkShow = intent.getBooleanExtra("isWorkShow", false)
        if (mEditFeedType == FeedTypeEnum.TEACHER_TASK) {
            // Set only for TEACHER_TASK; a missing id becomes an empty string.
            teacherTaskFeedId = intent.getStringExtra("id") ?: ""
        }
        editPolicy = generatePolicy()
        // A saved draft wins over freshly generated data.
        publishData = editPolicy?.readDraft()

        if (publishData == null) {
            publishData = editPolicy?.generatePublishData()
        }
        // Lists are made non-null here because the adapter below takes imageList with !!.
        if (publishData?.imageList == null) {
            publishData?.imageList = ArrayList()
        }
        if (publishData?.audioList == null) {
            publishData?.audioList = ArrayList()
        }
        if (publishData?.videoList == null) {
            publishData?.videoList = ArrayList()
        }

        publishTime = null
        if (isChooseImage) {
            chooseImage()
        }
        if (isRecordAudio) {
            record()
        }

        fromHomeFragment = intent.getBooleanExtra("fromHomeFragment", false)
        val homeFeedJson = intent.getStringExtra("homeFeedJson")
        // A home feed being edited takes precedence, and then editPolicy.initData is not called.
        if (homeFeedJson != null) {
            val parseObject =
                Gson().fromJson(homeFeedJson, HomeFeedContent::class.java)
            initHomeFeedEdit(parseObject)
        } else {
            editPolicy?.initData(node, mEditFeedType)
        }
        if (editTitle.isNotEmpty()) {
            input_title.setText(editTitle)
        }

        // This runs after editTitle, so a fixed title overrides it and also locks the field.
        if (title.isNotEmpty()) {
            input_title.setText(title)
            input_title.isEnabled = false
            input_title.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_acacac
                )
            )
        }
        val titleText = input_title.text.toString().trim()
        // A title wrapped in "#" on both ends can't be edited; tapping it only shows a toast.
        if (titleText.startsWith("#") && titleText.endsWith("#")) {
            input_title.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
            input_title.isFocusable = false
            input_title.setClick {
                ToastUtils.toast(getString(R.string.graduation_feed_not_edit_title))
            }
        }
        refreshBtnData()

        image_list.layoutManager = GridLayoutManager(this, 4)
        image_list.itemAnimator = DefaultItemAnimator()
        mAdapter = PublishImageAdapter(
            this,
            publishData?.imageList!!,
            isWorkShow,
            supportImageVideoMixedInAdapter(),
            {
                // In mixed mode a tap opens the combined image/video preview; otherwise it plays
                // that video.
                if (supportImageVideoMixedInAdapter()) {
                    openMixedMediaPreview(it)
                } else {
                    playCurrentVideo(it)
                }
            }
        )
        mAdapter?.setHasStableIds(true)
        image_list.adapter = mAdapter

        val callback: ItemTouchHelper.Callback = PublishItemTouchCallback(this)
        val helper = ItemTouchHelper(callback)
        // Drag events reach onMove through PublishItemTouchCallback, which gets this activity as
        // listener.
        helper.attachToRecyclerView(image_list)
    }

    /**
     * 打开预览页面（用于 mixed 模式）
     */
    private fun openMixedMediaPreview(target: PublishImageData) {
        val list = arrayListOf<Media>()
        var targetIdx = -1
        publishData?.imageList?.forEach { img ->
            if (img.type == PublishImageAdapter.IMAGE_TYPE) {
                // Images not yet uploaded have no remoteUrl and are skipped, so preview indexes
                // can differ from adapter positions.
                val url = img.remoteUrl ?: return@forEach
                // Relative paths are prefixed with Config.remoteUrlHost; values starting with
                // "http" are kept as they are.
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
                // A video tile is matched to its videoList entry by cover remoteUrl, or else by
                // cover localUrl; empty values never match, and with no match the tile is left out
                // of the preview.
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
        // Nothing previewable means no preview is opened.
        if (list.isEmpty()) return
        // If the tapped item was skipped, the preview opens at the first item.
        val currentPosition = if (targetIdx >= 0) targetIdx else 0
        MyMediaPreviewActivity.startActivity(
            this,
            list,
            currentPosition,
            true,
        )
    }

    private var publishTime: String? = null

    /**
     * 生成对应不同发布的要求的调用协议实现类
     * @see [PublishHabitPolicy]
     * @see [PublishActivityPolicy]
     */
    private fun generatePolicy(): EditPolicy {
        // Any type not listed, including `$UNKNOWN`, falls back to PublishActivityPolicy.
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

    /**
     * Only image-to-image moves are accepted: if either end is not IMAGE_TYPE (a video or another
     * item), nothing changes and false is returned.
     */
    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        val canMoveTo =
            mAdapter?.getItemViewType(toPosition) == PublishImageAdapter.IMAGE_TYPE
        val isImage =
            mAdapter?.getItemViewType(fromPosition) == PublishImageAdapter.IMAGE_TYPE
        var result = false
        if (canMoveTo && isImage) {
            // Adjacent swaps walk the item to its target so the items between shift by one,
            // matching notifyItemMoved; e.g. moving 1 to 3 swaps (1,2) then (2,3).
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(publishData?.imageList, i, i + 1)
                    // pics is rebuilt after every swap so its order follows imageList at each
                    // step.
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

    /**
     * Only images with a local path go into pics, in list order; remote-only images and videos are
     * left out.
     */
    private fun sortPics() {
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
            task_condition.text = getString(R.string.finish_task_method_all)
        } else {
            // Every required part adds a trailing "、"; the last one is cut off, e.g. image and
            // audio give "…picture、audio". With none required the "all" text is shown instead.
            val end = sb.length
            task_condition.text = sb.substring(0, end - 1)
        }
    }

    override fun updatePublishBtnStatus(isEnablePublish: Boolean) {
        btn_publish.isEnabled = isEnablePublish
    }
}
