package com.obviro.parent.ui.publish

import android.text.Html
import android.widget.LinearLayout
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.obviro.library.api.fragment.GuardianHabitFragment
import com.obviro.library.api.fragment.HabitFeedFragment
import com.obviro.library.api.fragment.TeacherTaskFeedFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.PublishAudioData
import com.obviro.library.bean.PublishData
import com.obviro.library.bean.PublishImageData
import com.obviro.library.bean.PublishVideoData
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.manager.SpManager
import com.obviro.parent.widgets.drag.OnItemTouchListener
import java.util.ArrayList

/**
 * Screen for publishing and editing feeds. The nested policies set up the screen and its data
 * for each kind of feed.
 */
class PublishActivity : BasePublishActivity(), OnItemTouchListener {

    /**
     * 当前要编辑的教师反馈的id
     */
    private var teacherTaskFeedId: String? = null
    // 是否完善宝宝信息引导
    private var isGuideCompleteBabyInfo: Boolean = false
    //评测编辑
    private var homeEditItemPosition: Int = 0
    private var editPublishTime: String? = null //编辑之前发布时间
    private var publishTime: String? = null //发布时间
    private var feedId: String? = null
    private var feedVisibleTypeEnum: FeedVisibleTypeEnum = FeedVisibleTypeEnum.ALL_CHILDREN // 可见范围
    private var audioRequired: Boolean = false
    private var imageRequired: Boolean = false
    private var textRequired: Boolean = false
    private var videoRequired: Boolean = false

    /**
     * 默认策略，其他策略在此基础上覆盖
     */
    open inner class EditPolicy {

        open fun readDraft(): PublishData? {
            // With no task id, all plain drafts for this user share the key "0".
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
            return PublishData(
                userId = userId,
                teacherTaskFeedId = 0,
                title = null,
                content = null,
                imageList = ArrayList(),
                audioList = ArrayList(),
                videoList = ArrayList(),
                feedId = null,
                feedVisibleTypeEnum = null
            )
        }

        /**
         * 保存草稿
         *
         * @param data
         */
        open fun saveDraft(data: PublishData) {
            // The draft key is the data's teacherTaskFeedId as text. Data from the default policy
            // carries 0, so it lands under "0", the key readDraft uses when no task id is set.
            SpManager.savePublishDataDraft(userId, data.teacherTaskFeedId.toString(), data)
        }

        open fun initData(nodeJson: String, feedType: FeedTypeEnum){

        }
    }


    /**
     * 教师任务状态的策略
     */
    inner class PublishTaskPolicy : EditPolicy() {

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
            // Runs before the title is set below, so the field ends up showing the task's title
            // rather than one from the draft.
            loadDraft()
            // The view references are null-checked here, so a layout without them skips these
            // steps.
            if (input_title != null) {
                input_title!!.setText(title)
                input_title!!.isEnabled = false
                input_title!!.setTextColor(
                    ContextCompat.getColor(
                        this@PublishActivity,
                        R.color.color_acacac
                    )
                )
            }

            if (task_condition != null) {
                task_condition!!.visibility = View.VISIBLE
            }

        }

        override fun generatePublishData(): PublishData {
            // teacherTaskFeedId must hold a decimal integer here, or toInt() throws
            // NumberFormatException.
            return if (teacherTaskFeedId != null) {
                PublishData(
                    userId = userId,
                    teacherTaskFeedId = teacherTaskFeedId!!.toInt(),
                    title = null,
                    content = null,
                    imageList = ArrayList(),
                    audioList = ArrayList(),
                    videoList = ArrayList(),
                    feedId = null,
                    feedVisibleTypeEnum = null
                )
            } else {
                // Without a task id the data matches the default policy, so its draft is kept
                // under "0" too.
                super.generatePublishData()
            }
        }

    }

    /**
     * 习惯的策略
     */
    inner class EditHabitPolicy : EditPolicy(){
        /**
         * Habit records keep no drafts. Nothing is read, and saveDraft does nothing.
         */
        override fun readDraft(): PublishData? = null

        override fun saveDraft(data: PublishData) {
        }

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
                    intent.getSerializableExtra("visibleType") as FeedVisibleTypeEnum

            // Keeps the time from before editing next to publishTime, which may change while
            // editing.
            editPublishTime = publishTime
            initFeedPublishTime()
            initFeedVisibleTypeView()

            //5.image/video/audio

            fragment?.medias()?.forEach {
                val videoFragment = it.fragments().mediaFragment().fragments().videoFragment()
                val imageFragment  =  it.fragments().mediaFragment().fragments().imageFragment()
                // The image is checked first, so a media with both an image and a video part
                // counts as an image only.
                if(imageFragment != null){
                    // The ids must be numeric, or toInt() throws.
                    publishData?.imageList?.add(PublishImageData(null,
                            imageFragment.url(), imageFragment.id().toInt(),
                            imageFragment.rotation(),PublishImageAdapter.IMAGE_TYPE,100L,true,true,imageFragment.width(),imageFragment.height()))
                }else if(videoFragment != null){
                    // A video's cover goes into imageList too, and the same PublishImageData
                    // object is shared by the video entry.
                    val imageFragment = videoFragment.image().fragments().imageFragment()
                    val picImage = PublishImageData(null,
                            imageFragment.url(), imageFragment.id().toInt(),
                            imageFragment.rotation(),PublishImageAdapter.VIDEO_TYPE,100L,true,true,imageFragment.width(),imageFragment.height())
                    publishData?.videoList?.add(PublishVideoData(null, null,
                            videoFragment.url(), videoFragment.id().toInt(),
                            100L, true, videoFragment.duration(), picImage))
                    publishData?.imageList?.add(picImage)
                }
            }

            val audio = fragment?.audio()
            if(audio != null){
                val duration = audio.duration()
                // The audio is added to the list only when its duration is known. The uploaded
                // status and the time label below are set either way, and a null duration shows as
                // 0 seconds.
                if (duration != null) {
                    publishData?.audioList?.add(PublishAudioData(audio.url(), audio.url(),  audio.id().toInt(),
                        100L, true, duration.toLong()))
                }
                setAudioViewUploadedStatus()
                audio_time.text = TimeUtils.secToMinuteTime(audio.duration()?.toLong() ?: 0L)
            }

            publishData?.content = fragment?.content()
            content.setText(fragment?.content())

            publishData?.title = fragment?.title()
            input_title.setText(fragment?.title())
            input_title.visibility = View.VISIBLE
            input_title.isEnabled = false
            input_title.setTextColor(ContextCompat.getColor(this@PublishActivity, R.color.color_acacac))
            refreshPublishBtnStatus()

            btn_publish.text = getString(R.string.save)
            page_title.text = getString(R.string.habit_clock_record)
            select_authority_layout.visibility = View.GONE
            select_time_layout.visibility = View.GONE
            input_habit_days?.visibility = View.VISIBLE
            // Editing shows finishedNumber as it is, while publishing shows finishedCount + 1.
            input_habit_days?.text = getString(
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
         * Publishing a habit keeps no draft either.
         */
        override fun saveDraft(data: PublishData) {
        }

        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {
            val fragment = Gson().fromJson<HabitFeedFragment>(
                nodeJson,
                HabitFeedFragment::class.java
            )
            val title = fragment.title()
            select_authority_layout.visibility = View.GONE
            input_title.setText(title)
            input_title.isEnabled = false
            input_title.setTextColor(ContextCompat.getColor(this@PublishActivity, R.color.color_acacac))
            if (input_habit_days != null) {
                input_habit_days!!.visibility = View.VISIBLE
            }
            if (input_habit_days != null) {
                input_habit_days!!.text = getString(
                    R.string.habit_clock_day,
                    fragment.finishedCount() + 1
                )
            }

            content?.requestFocus()
            content?.hint = getString(R.string.input_habit_hint)
            select_authority_layout.visibility = View.GONE
            select_time_layout.visibility = View.GONE
        }


    }


    /**
     * 发布状态的策略
     */
    inner class PublishActivityPolicy : EditPolicy() {

        override fun initData(nodeJson: String, feedType: FeedTypeEnum) {

            // Defaults to false, so an intent without the extra gets the normal publish screen.
            isGuideCompleteBabyInfo = intent.getBooleanExtra("isGuideCompleteBabyInfo", false)
            if (isGuideCompleteBabyInfo) {
                select_authority_layout.visibility = View.GONE
                select_time_layout.visibility = View.GONE
                finish_page.visibility = View.GONE
                page_title.text = getString(R.string.self_introduce)
                input_title.visibility = View.GONE
                publish_guide.visibility = View.VISIBLE
                // The string resource is rendered as HTML with the child's name filled in.
                publish_guide.text = Html.fromHtml(
                    getString(R.string.complete_baby_info_guide, currentChildName)
                )
                divider.visibility = View.GONE
                content.visibility = View.GONE
                guide_content.visibility = View.VISIBLE
                toolbar.setBackgroundColor(ContextCompat.getColor(this@PublishActivity, R.color.color_ffe239))
                nest_view.setBackgroundColor(ContextCompat.getColor(this@PublishActivity, R.color.color_ffe239))
                content_layout.setBackgroundResource(R.drawable.bg_corner_10_ffffff)
                divide_line.visibility = View.GONE
                divider_select.visibility = View.GONE
                iv_introduce.visibility = View.VISIBLE
                // This cast needs content_layout to sit in a LinearLayout, or it throws
                // ClassCastException.
                val params = content_layout.layoutParams as LinearLayout.LayoutParams
                // Margins of 16, 14, 16 and 10 dp, converted to pixels for the current screen
                // density.
                params.setMargins(
                        DensityUtil.dip2px(16f), DensityUtil.dip2px(14f),
                        DensityUtil.dip2px(16f), DensityUtil.dip2px(10f))
                content_layout.layoutParams = params
                content_layout.setPadding(0,0,0, DensityUtil.dip2px(30f))
                btn_publish.setBackgroundResource(R.drawable.bg_btn_circle_radius_14_selector_introduce)
                // The status bar takes the same yellow as the toolbar, with dark icons.
                ImmersionBar.with(this@PublishActivity)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.color_ffe239)
                        .fitsSystemWindows(true)
                        .init()
            } else {
                // Only the normal publish screen loads a draft. The guide screen always starts
                // empty.
                loadDraft()
                if (isWorkShow) {
                    page_title.text = getString(R.string.publish_work_show)
                } else {
                    page_title.text = getString(R.string.publish_condition)
                }

                btn_publish.text = getString(R.string.publish)
                input_title.visibility = View.VISIBLE
                publish_guide.visibility = View.GONE
                divider.visibility = View.VISIBLE
                content.visibility = View.VISIBLE
                guide_content.visibility = View.GONE
            }
        }


    }


}
