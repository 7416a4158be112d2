package com.obviro.parent.ui.publish

import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import com.obviro.library.api.Config
import com.obviro.library.api.CreateGuardianTask
import com.obviro.library.api.CreateHabitFeedMutation
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.api.model.CreateCompanionFeedResponse
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.bean.PublishImageData
import com.obviro.library.bean.PublishVideoData
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityPublishBinding
import com.obviro.parent.ui.accompany.TeachersDayCopyWriting
import com.obviro.parent.ui.accompany.list.finish.FinishCompanionActivity
import com.obviro.parent.ui.accompany.list.finish.FinishCompanionInfo
import com.obviro.parent.ui.common.PlayVideoActivity
import com.obviro.parent.ui.detail.teacher.habitclock.TeacherHabitActivity
import com.obviro.parent.ui.web.CompanionMedalNavigator
import com.obviro.parent.widgets.drag.OnItemTouchListener
import java.text.SimpleDateFormat
import java.util.Locale

class PublishActivity : BasePublishActivity(), OnItemTouchListener {

    private lateinit var viewBinding: ActivityPublishBinding

    private var mEditFeedType: FeedTypeEnum = FeedTypeEnum.`$UNKNOWN`

    private var publishTime: String? = null
    private var editPublishTime: String? = null

    private var homeEditItemPosition: Int = 0

    private var fromHomeFragment: Boolean = false
    private var fromTaskBox:Boolean = false

    private var teacherTaskFeedId: String? = null

    private var editPolicy : EditPolicy? = null

    private var isDisplayedPublishTips by Preference("isDisplayedPublishTip", false)

    /**
     * Mixed image and video items are allowed only for the two habit clock feed types.
     */
    override fun supportImageVideoMixedInAdapter(): Boolean {
        return mEditFeedType == FeedTypeEnum.HABIT_CLOCK || mEditFeedType == FeedTypeEnum.GUARDIAN_HABIT_CLOCK
    }

    /**
     * Picks the video whose cover matches targetCover, by remote URL first and then by local URL.
     * With no target, or no match, it plays the first video.
     */
    private fun playCurrentVideo(targetCover: PublishImageData? = null) {
        var data: PublishVideoData ?= null
        if (targetCover == null) {
            data = getPublishData()?.videoList?.firstOrNull()
        } else {
            data = getPublishData()?.let { publishData ->
                publishData.videoList?.let { videoList ->
                    for (it in videoList) {
                        // Empty URLs are skipped so that two covers with no remote URL are not
                        // taken as a match.
                        if (targetCover.remoteUrl.isNullOrEmpty().not() && targetCover.remoteUrl == it.cover.remoteUrl) {
                            return@let it
                        }
                        if (targetCover.localUrl.isNullOrEmpty().not() && targetCover.localUrl == it.cover.localUrl) {
                            return@let it
                        }
                    }
                    return@let null
                }
            } ?: getPublishData()?.videoList?.firstOrNull()
        }

        // A local file is preferred over the remote copy. A remote value starting with "http"
        // (including "https") is used as is. Any other remote value is treated as a relative path
        // and prefixed with Config.remoteUrlHost.
        if (data != null) {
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
        // False when there is no publish data or no video list.
        return getPublishData()?.videoList?.any { !it.isUpload } ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPublishBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        RxBus.get().register(this)

        initData()
        initView()
        initListener()
    }

    private fun initView() {
        // Publish tips are shown only before this date
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2019-08-16")
        val isToadyBeforeTheDay = TimeUtils.isToadyBeforeTheDay(date)
        if (!isDisplayedPublishTips && isToadyBeforeTheDay) {
            publish_tips_layout.visibility = View.VISIBLE
            val tips_content = getString(R.string.publish_tips)
            publish_tips.text = Html.fromHtml(tips_content,  Html.FROM_HTML_MODE_LEGACY)
        } else {
            publish_tips_layout.visibility = View.GONE
        }

        initWorkShowTypeView()
        initTeachersDayCompanyView()
    }

    private fun initWorkShowTypeView() {
        if (isWorkShow()) {
            setChoosePicSize(1)
            input_title.hint = getString(R.string.publish_work_show_title_hint)
            content.hint = getString(R.string.publish_work_show_content_hint)

            refreshBtnData()
        }
    }

    private fun initTeachersDayCompanyView() {
        val isTeachersDay = intent.getBooleanExtra("isTeachersDay", false)
        if (isTeachersDay) {
            ll_change_bless_text.visibility = View.VISIBLE
            ll_change_bless_text.setOnClickListener {
                // Grade levels 2, 3 and 4 add their own texts to the common list. Any other level
                // picks only from the common texts.
                val mList: List<String> = when(currentGradeLevel) {
                    2 -> TeachersDayCopyWriting.juniorClazz + TeachersDayCopyWriting.commonClazz
                    3 -> TeachersDayCopyWriting.middleClazz + TeachersDayCopyWriting.commonClazz
                    4 -> TeachersDayCopyWriting.seniorClazz + TeachersDayCopyWriting.commonClazz
                    else -> TeachersDayCopyWriting.commonClazz
                }
                content.setText(mList.random())
                // Puts the cursor after the inserted text; a null text gives position 0.
                content.setSelection(content.text?.length ?: 0)
            }

            // Without a draft, fill in a random blessing text
            if (editPolicy?.readDraft() == null) {
                // The click is posted 200 ms later, and both references are null-safe because the
                // view may be gone by then.
                ll_change_bless_text?.postDelayed({
                    ll_change_bless_text?.performClick()
                }, 200)
            }
        }

    }

    override fun onPublishCompanionFinished(result: CreateCompanionFeedResponse) {
        val feed = result.feed
        val feedId = feed.id.toString()
        RxBus.get().post(CommonEvent(80080))
        publishFeedFinished(feedId)

        val fromCompanionDetail = intent.getBooleanExtra("fromCompanionDetail", false)
        // The 80024 event is not posted when this screen was opened from the companion detail.
        if (fromCompanionDetail.not()) {
            RxBus.get().post(CommonEvent(80024, 3))
        }
        val companionFeed = feed.companionFeed
        val companion = companionFeed?.companion
        // Only feeds of type 12 with a companion open a follow-up page. A positive medal id goes
        // to the medal page; otherwise the finish-companion page opens.
        if (feed.type == 12 && companionFeed != null && companion != null) {
            val medalId = companion.medal?.id?.takeIf { it > 0 }
            if (medalId != null) {
                CompanionMedalNavigator.open(
                    context = this,
                    medalId = medalId,
                    feedId = feed.id,
                    partyId = companion.id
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
        // The activity finishes in every case, including after starting a follow-up page.
        finish()
    }

    override fun onPublishHabitFinished(result: CreateHabitFeedMutation.Data?) {
        val feed = result?.createHabitClockGuardianFeed()
        val feedId = feed?.createdHabitClockGuardianFeed()?.id()
        // The event and finish dialog happen only when a non-empty feed id came back. Otherwise
        // the screen stays open.
        if (result != null && feed != null && !feedId.isNullOrEmpty() && feedId.isNotEmpty()) {
            RxBus.get().post(CommonEvent(80088))
            showFinishDialog {
                // A missing "id" extra is passed as an empty string.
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
        val args = hashMapOf<String, Any?>(
            "position" to homeEditItemPosition,
            "result" to result,
            "fromHomeFragment" to fromHomeFragment
        )
        // A changed publish time posts 80021 with the updated feed id; an unchanged one posts
        // 80081 with the edit args.
        if (editPublishTime != publishTime) {
            RxBus.get().post(CommonEvent(80021, result.updateFeed()?.updatedFeed()?.id()))
        } else {
            RxBus.get().post(CommonEvent(80081, args))
        }
        // This runs independently of the branch above, so from the home fragment 80081 and 80021
        // are posted in addition to it.
        if (fromHomeFragment) {
            RxBus.get().post(CommonEvent(80081, args))
            RxBus.get().post(CommonEvent(80021))
        } else {
            RxBus.get().post(CommonEvent(80024, 3))
            RxBus.get().post(CommonEvent(80028))
        }

        // The result dialog stays up for 2000 ms before it is dismissed and the activity finishes.
        // State loss is allowed because this can run after onSaveInstanceState.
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

        RxBus.get().post(CommonEvent(80094, homeEditItemPosition))
        RxBus.get().post(CommonEvent(80028))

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
        // The task box takes priority over the home fragment. The publish-time comparison applies
        // only when neither is the source.
        if (fromTaskBox) {
            RxBus.get().post(CommonEvent(80033, args))
            RxBus.get().post(CommonEvent(80036))
        } else if (fromHomeFragment) {
            RxBus.get().post(CommonEvent(80030, args))
            RxBus.get().post(CommonEvent(80021))
        } else {
            if (editPublishTime != publishTime) {
                RxBus.get().post(CommonEvent(80021, result.updateFeed()?.updatedFeed()?.id()))
            } else {
                RxBus.get().post(CommonEvent(80030, args))
            }
        }
        // 80028 is posted on every path.
        RxBus.get().post(CommonEvent(80028))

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
        // A null teacherTaskFeedId is sent as the string "null", because toString() is called on
        // the nullable value.
        val args = hashMapOf<String, Any?>("teacherTaskFeedId" to teacherTaskFeedId.toString(), "result" to result)
        RxBus.get().post(CommonEvent(80029, args))
        Handler().postDelayed({
            dialog.dismissAllowingStateLoss()
            finish()
        }, 2000)
    }

}
