package com.obviro.parent.ui.publish

import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.google.gson.JsonObject
import com.obviro.library.api.AlbumPageStyleCategories
import com.obviro.library.api.CreateChildFeed
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.bean.PublishImageData
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.track.BubblePublishTrack
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.JsonToMapList
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TaskUtils
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.BitmapUtils
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDateOrNull
import com.obviro.parent.utils.toDateStr
import com.obviro.parent.widgets.drag.OnItemTouchListener
import java.util.Date

class PublishActivity : BasePublishActivity(), OnItemTouchListener {

    private var homeEditItemPosition = 0

    private var publishTime: String? = null

    private var editPublishTime: String? = null

    private var fromHomeFragment = false

    private var termId = -1

    private var isGuideCompleteBabyInfo = false

    private var isRecordCompanion = false

    override fun loadPublishResult(result: CreateChildFeed.Data) {
        trackBubblePublish(result.createChildFeed()?.feed()?.id())
        publishFeedFinished(result.createChildFeed()?.feed()?.id())
        graduationSeasonRouter()
    }

    private fun graduationSeasonRouter() {
        val graduationSeasonLotteryTerm: String by Preference("GUARDIAN_GRADUATION_SEASON_LOTTERY_TERM", "")
        val graduationSeasonSpecialTitle: String by Preference("GUARDIAN_GRADUATION_SEASON_SPECIAL_TITLE", "")
        val titleList = graduationSeasonSpecialTitle.split(";")// 命中标题的情况下才跳转
        // The jump needs the season to be active, the stored lottery term to equal the current
        // term, and the title to match one ;-separated entry exactly.
        if (isShowGraduationSeason() && graduationSeasonLotteryTerm == currentTermId && titleList.contains(publishTitle)) {
            mPresenter.albumPageStyleCategories(kindergartenId, currentTermId)
        }
    }

    override fun onAlbumPageStyleCategories(data: AlbumPageStyleCategories.Data) {
        // Only an explicit false opens the activity page; a null flag does nothing.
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
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(fragment, "publish")
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved.
        transaction.commitAllowingStateLoss()
        Handler().postDelayed({
            fragment.dismissAllowingStateLoss()
            dialogEndAction()
        }, 2000L)
    }

    private fun trackBubblePublish(feedId: String?) {
        val bubbleId = intent.getStringExtra("bubbleId")
        // Tracking runs on a background task and only when a bubble id came with the intent.
        if (!bubbleId.isNullOrBlank()) {
            TaskUtils.execute {
                val bubblePublishTrack = BubblePublishTrack(userId, studentId, bubbleId, feedId)
                TrackUtil.trackEvent(bubblePublishTrack, TrackType.BubbleContentPublish.type)
            }
        }
    }

    private fun publishFeedFinished(feedId: String?) {
        // 80067 fires after 4 s, which is later than the 2 s result dialog below, so it arrives
        // after that dialog has closed.
        Handler().postDelayed({
            RxBus.get().post(CommonEvent(80067))
        }, 4000L)
        // The feed id goes out with 80021 only for a term publish or when a publish time was set;
        // otherwise the event carries null.
        RxBus.get().post(CommonEvent(80021, if (termId > -1 || publishTime != null) feedId else null))

        if (isGuideCompleteBabyInfo) {
            setPublishFirstMoment(true)
        }

        // Branch order matters: the baby-info guide wins over the term case. A companion record
        // with no term gets no dialog and the activity stays open.
        if (isGuideCompleteBabyInfo) {
            showFinishDialog {
                MainActivity.start(this@PublishActivity, 3, true)
            }
        } else if (termId > -1) {
            RxBus.get().post(CommonEvent(80065))
            showFinishDialog {
                finish()
            }
        } else if (!isRecordCompanion) {
            RxBus.get().post(CommonEvent(80024, 3))
            showFinishDialog {
                finish()
            }
        }
        // This runs whichever branch above was taken.
        if (isWorkShow()) {
            SpManager.setCreateWorkshowFlag(userId, studentId, true)
        }
    }

    override fun loadEditResult(result: UpdateFeedMutation.Data) {
        val dialogContent = getString(R.string.edit_success)
        val fragment = PublishResultDialogFragment.newInstance(dialogContent)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(fragment, "edit")
        transaction.commitAllowingStateLoss()
        val msgInfo = HashMap<String, Any>()
        msgInfo["position"] = homeEditItemPosition
        msgInfo["result"] = result
        msgInfo["fromHomeFragment"] = fromHomeFragment
        if (editPublishTime != publishTime) {// 编辑发布时间圈变化
            RxBus.get().post(CommonEvent(80021, result.updateFeed()?.updatedFeed()?.id()))
        } else {
            RxBus.get().post(CommonEvent(80026, msgInfo))
        }
        // These posts come in addition to the 80021/80026 above, so a home-fragment edit receives
        // 80026 or 80021 twice.
        if (fromHomeFragment) {
            RxBus.get().post(CommonEvent(80026, msgInfo))
            RxBus.get().post(CommonEvent(80021))
        } else {
            RxBus.get().post(CommonEvent(80024, 3))
            RxBus.get().post(CommonEvent(80028))
        }
        if (isWorkShow()) {
            RxBus.get().post(CommonEvent(80103))
        }
        Handler().postDelayed({
            fragment.dismissAllowingStateLoss()
            finish()
        }, 2000L)
    }

    override fun loadTermData(result: JsonObject?) {
        val normalMap = JsonToMapList.getMap(result.toString())
        val startTime = normalMap?.get("startTime")?.toString().toDateOrNull()
        val endTime = normalMap?.get("endTime")?.toString().toDateOrNull()
        // If either date is missing or unparseable, nothing is published and only a toast is
        // shown.
        if (startTime != null && endTime != null) {
            val publishDateString = publishAt
            val publishDate = publishDateString.toDateOrNull()
            // before/after are strict, so a publish date exactly equal to the term start or end
            // goes to the error guide.
            if (publishDate != null && publishDate.before(endTime) && publishDate.after(startTime)) {
                publish(publishDateString)
            } else {
                // While the term is still running the tip says "up to now"; otherwise it shows the
                // end date.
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
        // y1 adds the scroll container's top, so the highlight is measured in the guide overlay's
        // coordinates.
        val y1 = select_time_layout.top + nest_view.top
        val y2 = y1 + select_time_layout.height
        // The rectangle is inset 8dp on each side. At density 3 with a 1080px layout, it spans
        // 24px to 1056px.
        val rectF = RectF(DensityUtil.dip2px(8f).toFloat(), y1.toFloat(), (select_time_layout.width - DensityUtil.dip2px(8f)).toFloat(), y2.toFloat())
        // alwaysShow(true) repeats the guide on every failed date check, not only the first time
        // for this label.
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
                        val lp = contentLayout.layoutParams
                        (lp as LinearLayout.LayoutParams).topMargin = y1 - DensityUtil.dip2px(186f)
                        contentLayout.layoutParams = lp
                        changeTip.setClick {
                            hideGuide(controller)
                        }
                    }
            ).show()
    }

    private fun loadDraft() {
        input_title.setText(publishData?.title)
        content.setText(publishData?.content)
        publishData?.imageList?.let { dataList ->
            // 存在未上传的图片时先上传
            val unUploadedList = ArrayList<PublishImageData>()
            for (data in dataList) {
                if (data.type == PublishImageAdapter.IMAGE_TYPE && !data.isUpload) {
                    unUploadedList.add(data)
                }
            }
            // One upload call covers every pending image.
            if (unUploadedList.isNotEmpty()) {
                uploadImage()
            }

            // Every image entry that has a local URL is shown, whether or not it is uploaded.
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
                // Only the first audio is used. An empty list hides the audio row, while a null
                // list leaves it untouched.
                val audioData = dataList[0]
                audio_time.text = TimeUtils.secToMinuteTime(audioData.duration)
                if (audioData.isUpload) {
                    setAudioViewUploadedStatus()
                } else {
                    uploadAudio()
                    setAudioViewUploadingStatus()
                }
            } else {
                audio_layout.visibility = View.GONE
            }
        }
        publishData?.videoList?.let { dataList ->
            if (dataList.size > 0) {
                // Only the first video is used, and an empty list changes nothing.
                val videoData = dataList[0]
                if (videoData.isUpload) {
                    setVideoViewUploadedStatus()
                    val localUrl = videoData.cover.localUrl.toString()
                    val videoWHRatio = BitmapUtils.getImageScale(localUrl)
                    video_cover.refreshVideoCover(videoWHRatio, localUrl)
                } else {
                    uploadVideo()
                    setVideoViewUploadingStatus()
                }
            }
        }
        refreshPublishBtnStatus()
    }

}
