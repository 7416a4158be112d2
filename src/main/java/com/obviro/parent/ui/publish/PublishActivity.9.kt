package com.obviro.parent.ui.publish

import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.obviro.library.api.fragment.CompanionFeedFragment
import com.obviro.library.api.fragment.GuardianActivityFeedFragment
import com.obviro.library.api.fragment.GuardianTaskFeedFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.PublishAudioData
import com.obviro.library.bean.PublishData
import com.obviro.library.bean.PublishImageData
import com.obviro.library.bean.PublishVideoData
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.widgets.drag.OnItemTouchListener

/**
 * This is the publish screen. Each inner EditPolicy fills it from an existing feed's JSON and
 * intent extras so the feed can be edited and saved.
 */
class PublishActivity : BasePublishActivity(),
    OnItemTouchListener {

    /**
     * This holds -1 after an edit policy runs without a "position" extra.
     */
    private var homeEditItemPosition: Int = 0

    private var feedId: String? = null

    private var publishTime: String? = null
    private var editPublishTime: String? = null

    /**
     * Only the task edit policy sets this, from the "fromTaskBox" extra, and it defaults to false.
     */
    private var fromTaskBox: Boolean = false

    /**
     * These four flags are set only by the task edit policy, from teacherTaskFeed, and stay false
     * otherwise.
     */
    private var imageRequired: Boolean = false
    private var audioRequired: Boolean = false
    private var textRequired: Boolean = false
    private var videoRequired: Boolean = false


    //可见范围-全部成员
    private var feedVisibleTypeEnum = FeedVisibleTypeEnum.ALL_CHILDREN

    /**
     * 伙伴动态编辑
     */
    inner class EditCompanionFeedPolicy : EditPolicy() {
        /**
         * Editing keeps no draft. saveDraft does nothing and readDraft always returns null.
         */
        override fun saveDraft(data: PublishData) {
        }

        override fun readDraft(): PublishData? {
            return null
        }

        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {
            // Gson returns null for an empty JSON string, which is why every read of the feed
            // below goes through ?.
            var morment =
                Gson().fromJson(nodeJson, CompanionFeedFragment::class.java)
            // This is -1 when the caller passes no "position" extra.
            homeEditItemPosition = intent.getIntExtra("position", -1)
            // A missing "id" extra leaves feedId empty rather than null.
            feedId = intent.getStringExtra("id") ?: ""
            publishTime = intent.getStringExtra("happenedAt")
            // The "visibleType" extra must be present and hold a FeedVisibleTypeEnum. If it is
            // missing or of another type, this cast throws.
            feedVisibleTypeEnum = intent.getSerializableExtra("visibleType") as FeedVisibleTypeEnum
            // Both times start equal to the original happenedAt and are set before
            // initFeedPublishTime() runs.
            editPublishTime = publishTime
            //发布时间
            initFeedPublishTime()
            //可见范围
            initFeedVisibleTypeView()

            val video = morment?.video()
            if (video != null) {
                // If publishData or its videoList is null, nothing is added. The video view is
                // still marked uploaded and the cover is still drawn.
                publishData?.videoList?.apply {
                    this.add(
                        PublishVideoData(
                            null,
                            null,
                            video.url(),
                            video.id().toInt(),
                            100,
                            true,
                            video.duration(),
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
                refreshVideoCover(video_cover, imageRatio, imageURL)
            }
            val imageList = morment?.images()
            if (imageList != null) {
                val addCount = imageList.size
                // The picture count is set from the list size before the images are appended.
                setEditPicSize(addCount)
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
                publishData?.audioList?.apply {
                    // An audio entry is added only when duration is non-null. The audio view is
                    // still marked uploaded either way.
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
                // A null duration is shown as 0 seconds.
                audio_time.text = TimeUtils.secToMinuteTime(audio.duration()?.toLong() ?: 0L)
            }
            publishData?.content = morment?.content()
            content.setText(morment?.content())
            publishData?.title = morment?.title()
            input_title.setText(morment?.title())
            input_title.visibility = View.VISIBLE
            // This runs only after content and title are filled, so the button state reflects the
            // loaded feed.
            refreshPublishBtnStatus()
            // In edit mode the publish button reads "save".
            btn_publish.text = getString(R.string.save)
            page_title.text = getString(R.string.edit_moment)
        }

    }

    /**
     * 园所/班级活动编辑
     */
    inner class EditGuardianActivityPolicy : EditPolicy() {
        /**
         * Editing keeps no draft. saveDraft does nothing and readDraft always returns null.
         */
        override fun saveDraft(data: PublishData) {
        }

        override fun readDraft(): PublishData? {
            return null
        }

        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {
            val guardianActivityPhoto =
                Gson().fromJson(nodeJson, GuardianActivityFeedFragment::class.java)
            homeEditItemPosition = intent.getIntExtra("position", -1)
            feedId = intent.getStringExtra("id") ?: ""
            publishTime = intent.getStringExtra("happenedAt")
            feedVisibleTypeEnum = intent.getSerializableExtra("visibleType") as FeedVisibleTypeEnum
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
                            video.duration(),
                            publishImageData
                        )
                    )
                }
                setVideoViewUploadedStatus()
                val imageURL = video.image().url()
                val imageRatio = (video.image().height() / video.image().width()).toFloat()
                refreshVideoCover(video_cover, imageRatio, imageURL)
            }
            val imageList = guardianActivityPhoto?.images()
            if (imageList != null) {
                val addCount = imageList.size
                setEditPicSize(addCount)
                //3.添加图片到集合中
                imageList.forEach {
                    // Unlike the other policies, this one passes each image's width and height
                    // along.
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
                audio_time.text = TimeUtils.secToMinuteTime(audio.duration()?.toLong() ?: 0L)
            }
            publishData?.content = guardianActivityPhoto?.content()
            content.setText(guardianActivityPhoto?.content())
            publishData?.title = guardianActivityPhoto?.title()
            input_title.setText(guardianActivityPhoto?.title())
            input_title.visibility = View.VISIBLE
            refreshPublishBtnStatus()
            btn_publish.text = getString(R.string.save)
            // Work-show feeds get their own edit page title.
            if (isWorkShow()) {
                page_title.text = getString(R.string.edit_work_show)
            } else {
                page_title.text = getString(R.string.edit_moment)
            }
        }

    }

    /**
     * 任务活动编辑
     */
    inner class EditGuardianTaskPolicy : EditPolicy() {
        /**
         * Editing keeps no draft. saveDraft does nothing and readDraft always returns null.
         */
        override fun saveDraft(data: PublishData) {
        }

        override fun readDraft(): PublishData? {
            return null
        }

        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {
            // This policy reads "fromTaskBox" and never sets feedId.
            homeEditItemPosition = intent.getIntExtra("position", -1)
            fromTaskBox = intent.getBooleanExtra("fromTaskBox", false)
            val guardianTaskPhoto = Gson().fromJson(nodeJson, GuardianTaskFeedFragment::class.java)
            publishTime = intent.getStringExtra("happenedAt")
            feedVisibleTypeEnum = intent.getSerializableExtra("visibleType") as FeedVisibleTypeEnum
            editPublishTime = publishTime
            //发布时间
            initFeedPublishTime()
            //可见范围
            initFeedVisibleTypeView()
            val teacherTaskFeed = guardianTaskPhoto?.teacherTaskFeed()
            // Each required flag falls back to false when the feed has no teacherTaskFeed.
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
                audio_time.text = TimeUtils.secToMinuteTime(audio.duration()?.toLong() ?: 0L)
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
                            video.duration(),
                            coverImage
                        )
                    )
                }
                setVideoViewUploadedStatus()
                val imageURL = video.image().url()
                val imageRatio = (video.image().height() / video.image().width()).toFloat()
                refreshVideoCover(video_cover, imageRatio, imageURL)
            }

            val imageList = guardianTaskPhoto?.images()
            if (imageList != null) {
                setEditPicSize(imageList.size)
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
            // The title belongs to the teacher's task, so it is greyed out and cannot be edited
            // here.
            input_title.isEnabled = false
            input_title.setTextColor(
                ContextCompat.getColor(
                    this@PublishActivity, R.color
                        .color_acacac
                )
            )
            //任务的条件
            setTaskConditionText()
            publishData?.content = guardianTaskPhoto?.content()
            content.setText(guardianTaskPhoto?.content())
            // The title comes from teacherTaskFeed, while the content comes from the feed itself.
            publishData?.title = guardianTaskPhoto?.teacherTaskFeed()?.title()
            input_title.setText(guardianTaskPhoto?.teacherTaskFeed()?.title())
            // task_condition may be absent from the layout, hence the safe call.
            task_condition?.visibility = View.VISIBLE
            refreshPublishBtnStatus()
            btn_publish.text = getString(R.string.save)
            page_title.text = getString(R.string.edit_moment)
        }

    }

}
