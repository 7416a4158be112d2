package com.obviro.parent.ui.publish

import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.utils.Preference
import com.obviro.parent.databinding.ActivityPublishBinding
import com.obviro.parent.widgets.drag.OnItemTouchListener
import com.zhihu.matisse.ui.MatisseActivity

class PublishActivity : BasePublishActivity(), OnItemTouchListener {
    private lateinit var viewBinding: ActivityPublishBinding

    /**
     * Starts at -1 until a term id is assigned.
     */
    private var termId = -1
    private var feedVisibleTypeEnum = FeedVisibleTypeEnum.ALL_CHILDREN
    private var fromTaskBox = false
    private var fromHomeFragment = false

    /**
     * Resolves to the same view as videoLayout below; both read viewBinding.videoLayout.root.
     */
    override fun getVideoLayoutView(): View = viewBinding.videoLayout.root

    /**
     * Every view getter reads viewBinding on each access, so none of them may be used before
     * viewBinding is assigned, or the lateinit access throws.
     */
    private val audioLayout get() = viewBinding.audioLayout.root
    private val content get() = viewBinding.content
    private val contentLayout get() = viewBinding.contentLayout
    private val inputTitle get() = viewBinding.inputTitle
    private val videoLayout get() = viewBinding.videoLayout.root
    private val llChangeBlessText get() = viewBinding.llChangeBlessText
    private val dividerSelect get() = viewBinding.dividerSelect
    private val ivIntroduce get() = viewBinding.ivIntroduce
    private val guideContent get() = viewBinding.guideContent
    private val pageTitle get() = viewBinding.pageTitle
    private val publishTipsLayout get() = viewBinding.publishTipsLayout
    private val publishTips get() = viewBinding.publishTips
    private val closePublishTips get() = viewBinding.closePublishTips

    private val toolbar get() = viewBinding.toolbar

    private val finishPage get() = viewBinding.finishPage

    private val videoProgressLayout get() = viewBinding.videoLayout.videoProgressLayout

    private val videoProgressBar get() = viewBinding.videoLayout.videoProgressBar

    private val videoCover get() = viewBinding.videoLayout.videoCover

    private val videoProgress get() = viewBinding.videoLayout.videoProgress

    private val playVideo get() = viewBinding.videoLayout.playVideo

    private val deleteVideo get() = viewBinding.videoLayout.deleteVideo

    private val audioProgressLayout get() = viewBinding.audioLayout.audioProgressLayout

    private val audioProgressBar get() = viewBinding.audioLayout.audioProgressBar

    private val audioProgress get() = viewBinding.audioLayout.audioProgress

    private val audioTime get() = viewBinding.audioLayout.audioTime

    val play_audio get() = viewBinding.audioLayout.playAudio

    private val deleteAudio get() = viewBinding.audioLayout.deleteAudio

    private val imageList get() = viewBinding.imageList

    private val divideLine get() = viewBinding.divideLine

    private val divider get() = viewBinding.divider

    private val btnPublish get() = viewBinding.btnPublish

    private val publishGuide get() = viewBinding.publishGuide

    val select_time_layout get() = viewBinding.selectTimeLayout

    private val selectTime get() = viewBinding.selectTime

    private val taskCondition get() = viewBinding.taskCondition

    private val nestView get() = viewBinding.nestView

    private val selectAuthorityLayout get() = viewBinding.selectAuthorityLayout

    private val selectAuthority get() = viewBinding.selectAuthority

    private val inputHabitDays get() = viewBinding.inputHabitDays

    private var matisseActivity: MatisseActivity? = null

    private var publishTime: String? = null
    private var editPublishTime: String? = null

    private var isRecordCompanion = false

    private var permissionDescriptionTask: Runnable? = null
    private var permissionDialog: DialogFragment? = null
    private var hasRequestedImageVideoPermission = false
    private var hadDeniedList = ArrayList<String>()
    private var isGuideCompleteBabyInfo = false

    private var feedId: String? = null

    private var homeEditItemPosition = 0

    /**
     * Backticks are needed because the constant's name contains a dollar sign. It is the starting
     * value until an edit feed type is set.
     */
    private var mEditFeedType = FeedTypeEnum.`$UNKNOWN`

    private var teacherTaskFeedId: String? = null

    private var editPolicy: EditPolicy? = null

    // Persisted flag: whether the publish tips have already been shown
    private var isDisplayedPublishTips by Preference("isDisplayedPublishTip", false)

    /**
     * All four requirement flags start false, so no content kind is required until one is set.
     */
    private var textRequired = false
    private var audioRequired = false
    private var videoRequired = false
    private var imageRequired = false

    private var selectWorkShowUri: Uri? = null
    /**
     * Unlike selectWorkShowUri, this stays non-null and starts as Uri.EMPTY, so callers compare
     * against Uri.EMPTY rather than checking for null.
     */
    private var targetWorkShowUri: Uri = Uri.EMPTY

    /**
     * The four public codes 30001 to 30004 are all different, so each one can be matched on its
     * own. COMPANION_FEED_TYPE is private and separate from them.
     */
    companion object {
        private const val COMPANION_FEED_TYPE = 12
        const val CORP = 30004
        const val RECORD = 30003
        const val SELECT_PUBLISH_TIME = 30002
        const val SELECT_PUBLISH_VISIBLE_TYPE = 30001
    }
}
