/*
 * Lets a user edit an already published feed entry: it loads the entry through the presenter,
 * shows its title, content, optional audio clip and a grid of images and videos, and writes the
 * edited object back. initData reads the extras set by start and picks either the
 * observed-feedback load or the regular load. The presenter answers through loadFeedDetail,
 * onLoadResult and loadUpdateFeedDetail. feedDetail is the live object that checkboxes, drags,
 * rotation events and text saves all change in place, while originFeedDetail is a copy from the
 * first load that onBackPressed uses to detect unsaved edits. Every save runs
 * isConfirmPublishRequire first, and a successful update posts RxBus events and finishes the
 * screen.
 */
package com.obviro.parent.ui.book.edit.detail

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.emoji.widget.EmojiEditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.joooonho.SelectableRoundedImageView
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.base.ListResult
import com.obviro.library.bean.BookAudio
import com.obviro.library.bean.BookFeedItem
import com.obviro.library.bean.BookImage
import com.obviro.library.bean.BookMedium
import com.obviro.library.bean.BookResource
import com.obviro.library.bean.BookVideo
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityEditFeedDetailBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.common.PlayVideoActivity
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.ui.image.rotate.ImageRotateActivity
import com.obviro.parent.ui.publish.PublishResultDialogFragment
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.ImageUtils
import com.obviro.parent.utils.SizeFilter
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import com.obviro.parent.widgets.drag.ItemTouchCallback
import com.obviro.parent.widgets.drag.OnItemTouchListener

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * Implements OnItemTouchListener so the ItemTouchCallback built in initItemTouch can report drag
 * moves to onMove.
 */
class EditFeedDetailActivity : BaseActivity(), EditFeedDetailContract.View, OnItemTouchListener  {
    /**
     * Created lazily on first use. onCreate attaches it before any load call, and onDestroy
     * detaches it.
     */
    private val mPresenter: EditFeedDetailPresenter by lazy { EditFeedDetailPresenter(EditFeedDetailModel) }
    private var feedId: String? = null
    /**
     * The view properties are getters over viewBinding, so they may only be read after onCreate
     * has assigned viewBinding.
     */
    private val type_edit_feed: TextView get() = viewBinding.typeEditFeed
    private val audio_layout : LinearLayout get() = viewBinding.audioLayout
    private val audio_time : TextView get() = viewBinding.audioTime
    /**
     * Set only when the loaded feed has at least one audio, taken from index 0. Until then it
     * stays null, which the audio checkbox listener relies on.
     */
    private var audioUrl : String? = null
    /**
     * Seconds, as shown by its use with secToMinuteTime. audioPlay multiplies it by 1000 before
     * playing.
     */
    private var audioDuration : Int = 0
    /**
     * When false, loadUpdateFeedDetail also posts an event that carries the edited feed.
     */
    private var fromWeb = false
    private val images : RecyclerView get() = viewBinding.images
    private var imagesAdapter : EditFeedDetailImageAdapter? = null
    private var itemTouchHelper : ItemTouchHelper? = null
    private val line1 : ImageView get() = viewBinding.line1
    private val line2 : ImageView get() = viewBinding.line2
    private val message : TextView get() = viewBinding.message
    private val divide_line : ImageView get() = viewBinding.divideLine
    private val tips_layout : LinearLayout get() = viewBinding.tipsLayout
    private val tips : TextView get() = viewBinding.tips
    private val close_tips : ImageView get() = viewBinding.closeTips
    /**
     * Live object that all edits change in place. It is what updateFeedDetail sends, and it stays
     * null until the first loadFeedDetail.
     */
    private var feedDetail : BookFeedItem? = null
    private var defaultNoInternet: View? = null
    private val scrollView : NestedScrollView get() = viewBinding.scrollView
    private val progress_bar : ProgressBar get() = viewBinding.progressBar
    private val back_activity : SquareImageView get() = viewBinding.backActivity
    private val go_origin_feed : TextView get() = viewBinding.goOriginFeed  //查看原动态
    /**
     * Set once, on the first loadFeedDetail, as a copy of the loaded feed. Later reloads do not
     * replace it, so it keeps the first loaded state.
     */
    private var originFeedDetail : BookFeedItem? = null  //原动态
    /**
     * Stored through Preference, so closing the tips once hides them on later visits as well.
     */
    private var isDisplayedTips by Preference("isDisplayedTips", false)
    /**
     * Stored through Preference, so the two-page removal walkthrough appears only before its first
     * confirmation.
     */
    private var isDisplayedRemoveMomentTips by Preference("isDisplayedRemoveMomentTips", false)
    /**
     * Recorded by each updateFeedDetail call so that loadUpdateFeedDetail knows whether to show
     * the success dialog before finishing.
     */
    private var isDisplayUpdateResultDialog = false
    private val ll_no_data_activity : LinearLayout get() = viewBinding.llNoDataActivity
    private val stub_no_internet : ViewStub get() = viewBinding.stubNoInternet

    /**
     * Together with feedType, feedSort and mCurrentTermId, chooses the load and update calls. The
     * last three are read only by the observed load.
     */
    private var isObseved = false //是否是观察反馈
    private var feedType : String? = null //反馈类型
    private var feedSort = 0 //反馈排序
    private var mCurrentTermId : Int = 0 //学期id
    companion object {
        /**
         * termId is passed as a String and parsed in initData. A null fromWeb or isObseved is put
         * as a null extra, which reads back as false.
         */
        fun start(context: Context?, feedId: String?,
                  fromWeb: Boolean? = false,
                  isObseved: Boolean?=false,
                  feedType: String? = null,
                  termId:String?=null,
                  feedSort:Int = 0) {
            val intent = Intent(context, EditFeedDetailActivity::class.java)
            intent.putExtra("feedId", feedId)
            intent.putExtra("fromWeb", fromWeb)
            intent.putExtra("isObseved", isObseved)
            intent.putExtra("termId",termId)
            intent.putExtra("feedType",feedType)
            intent.putExtra("feedSort",feedSort)
            context?.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate before any view getter below is used.
     */
    private lateinit var viewBinding: ActivityEditFeedDetailBinding
    private val titleEdit : EmojiEditText get() = viewBinding.titleEditFeed
    private val contentEdit : EmojiEditText get()=viewBinding.contentEditFeed
    private val audioCheck: CheckBox get() = viewBinding.audioCheck
    private val audioPlay: ImageView get() = viewBinding.audioPlay
    private val saveBtn: Button get() = viewBinding.save
    private val removeBtn: LinearLayout get() = viewBinding.removeThisMoment

    /**
     * Order matters here. The adapter must exist before initListener registers its callbacks,
     * because the ?. calls would silently skip a null adapter. The presenter must also be attached
     * before initData starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditFeedDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        RxBus.get().register(this)
        mPresenter.attachView(this)
        initImageRecyclerView()
        initListener()
        initView()
        initData()
    }
    private fun initView(){
        val tipsStr = getString(R.string.book_edit_tips)
        tips.text = Html.fromHtml(tipsStr,Html.FROM_HTML_MODE_LEGACY)
        // Shows the tips unless the user has closed them before.
        tips_layout.visibility = if(isDisplayedTips) View.GONE else View.VISIBLE
        // SizeFilter(30) caps what can be typed into the title.
        titleEdit.filters = arrayOf(SizeFilter(30))
    }

    /**
     * Only replaces the tips text for observed feeds. Whether the tips are visible still depends
     * on isDisplayedTips.
     */
    private fun initObservedTips(){
        val tipsStr = getString(R.string.book_edit_observed_tips)
        tips.text = Html.fromHtml(tipsStr,Html.FROM_HTML_MODE_LEGACY)
    }

    private fun initImageRecyclerView(){
        imagesAdapter = EditFeedDetailImageAdapter(this)
        // Three columns. Drag support is attached later by initItemTouch, once the feed type is
        // known.
        images.layoutManager = GridLayoutManager(this,3)
        images.itemAnimator = DefaultItemAnimator()
        images.adapter = imagesAdapter
    }
    /**
     * Detaches any earlier helper first, because loadFeedDetail can run again after a reload.
     * Without this, two helpers would handle touches on the same list.
     */
    private fun initItemTouch(isDragEnable : Boolean) {
        itemTouchHelper?.attachToRecyclerView(null)
        val callback = ItemTouchCallback(this, isDragEnable)
        itemTouchHelper = ItemTouchHelper(callback).also { it.attachToRecyclerView(images) }
    }

    private fun initListener(){
        // The audio checkbox only changes audios[0].show when audioUrl is set, which happens only
        // if the loaded feed had audio.
        audioCheck.setClick {
            if (audioUrl!=null){
                feedDetail?.resource?.audios?.get(0)?.show = audioCheck.isChecked
            }
        }
        audioPlay.setClick {
            // Converts seconds to milliseconds: a 75-second clip is played with 75000.
            IAudioManager.playAudio(audioUrl, audioDuration.toLong()*1000)
            // The listener is set after playback is requested. onStart swaps in the animated
            // drawable and starts it, and onFinish restores the play icon.
            IAudioManager.setAudioListener(object: IAudioManager.AudioListener {
                override fun onPrepare() {
                }

                override fun onStart() {
                    audioPlay.setImageResource(R.drawable.bg_anim_audio)
                    val drawable = audioPlay.drawable
                    (drawable as AnimationDrawable).start()
                }

                override fun onPlaying(currentDuration: Long, allDuration: Long) {
                }

                override fun onFinish() {
                    audioPlay.setImageResource(R.drawable.ic_play)
                }

                override fun onError() {
                }

                override fun onStop() {
                }
            })
        }
        // Persists the dismissal through the isDisplayedTips preference.
        close_tips.setClick {
            isDisplayedTips = true
            tips_layout.visibility = View.GONE
        }
        back_activity.setClick {
            onBackPressed()
        }
        // The texts are copied into feedDetail before validation, because isConfirmPublishRequire
        // reads content from feedDetail and not from the field. Passing true makes a success show
        // the result dialog.
        saveBtn.setClick {
            feedDetail?.title = titleEdit.text.toString()
            feedDetail?.content = contentEdit.text.toString()
            if (isConfirmPublishRequire()){
                updateFeedDetail(true)
            }
        }
        // Items are matched by media id, not by position, so the check state lands on the right
        // item even after drag reordering.
        imagesAdapter?.setOnImageCheckListener(object : EditFeedDetailImageAdapter.OnItemImageCheckListener {
            override fun onClick(isCheck: Boolean, imageId: Int?) {
                feedDetail?.resource?.medias?.forEach {
                    if (imageId != null) {
                        if (it.id == imageId){
                            it.show = isCheck
                        }
                    }
                }
            }
        })
        imagesAdapter?.setOnImageClickListener(object : EditFeedDetailImageAdapter.OnItemClickListener{
            // position indexes medias in its current order, which onMove keeps aligned with the
            // adapter.
            override fun onClick(position: Int) {
                feedDetail?.resource?.medias?.let {
                    when (it[position]?.type){
                        "image" -> {
                            // Builds a list holding only images. For medias [video, A, B], tapping
                            // position 2 finds B and opens the viewer at index 1 of [A, B].
                            val medias = it.filter { item -> item.type == "image" }.mapTo(ArrayList()) { BookImage(it.id , it.url , it.show , it.width , it.height , it.rotation) }
                            // The last flag is true only when the feed type is none of the eleven
                            // observed types and isWorksShow is false. A null isWorksShow makes it
                            // false.
                            ImageRotateActivity.openActivity(
                                medias, medias.indexOf(medias.find { item -> item.id == it[position].id }), this@EditFeedDetailActivity, false,
                                feedDetail?.feedType != FeedType.ObservedContent.toString() &&
                                        feedDetail?.feedType != FeedType.ObservedSuggest.toString() &&
                                        feedDetail?.feedType != FeedType.ObservedCustomContent.toString() &&
                                        feedDetail?.feedType != FeedType.ObservedCustomSuggest.toString() &&
                                        feedDetail?.feedType != FeedType.ObservedCustomTitle.toString() &&
                                        feedDetail?.feedType != FeedType.ObservedCustomText.toString() &&
                                        feedDetail?.feedType != FeedType.ObservedCustomChecked.toString() &&
                                        feedDetail?.feedType != FeedType.ObservedCustomBehaviorAnalysis.toString() &&
                                        feedDetail?.feedType != FeedType.ObservedCustomEducationalSupport.toString() &&
                                        feedDetail?.feedType != FeedType.ObservedBehaviorAnalysis.toString() &&
                                        feedDetail?.feedType != FeedType.ObservedEducationalSupport.toString() &&
                                        (feedDetail?.isWorksShow?.not() ?: false)
                            )
                        }
                        "video" -> {
                            // Passes the video's poster image URL and then the video URL.
                            PlayVideoActivity.actionStart(this@EditFeedDetailActivity,it[position].image.url,it[position].url)
                        }
                    }
                }
            }
        })
        // Removing does not delete anything. It marks feedDetail.show false and saves through the
        // normal update path.
        removeBtn.setOnClickListener {
            var dialog: CommonDialog? = null
            dialog = CommonDialog.Builder(this)
                .style(R.style.CommonDialog)
                .width((IApplication.instance.resources.displayMetrics.widthPixels * 0.7).toInt())
                .title(getString(R.string.submit_remove))
                .setViewVisible(R.id.dialog_title,true)
                .content(getString(R.string.submit_remove_tips))
                .addViewClick(R.id.dialog_ok) {
                    dialog?.dismiss()
                    feedDetail?.show = false
                    // The first removal routes through the walkthrough dialog, which sends the
                    // update itself once confirmed.
                    if (!isDisplayedRemoveMomentTips) {
                        displayRemoveMomentDialog()
                    } else {
                        // Uses the default flag false, so a successful update finishes without the
                        // result dialog.
                        updateFeedDetail()
                    }
                }.addViewClick(R.id.dialog_cancel){
                    dialog?.dismiss()
                }.build()
            dialog.show()
        }
        //查看原动态
        go_origin_feed.setOnClickListener {
            // Opens the detail screen only when both the id and the type are known. The string
            // type is mapped to FeedTypeEnum by transformFeedType.
            feedId?.let { itId ->
                feedDetail?.feedType?.let { itType ->
                    DetailActivity.openActivity(0,itId,transformFeedType(itType),this,false, false)
                }
            }
        }
    }

    /**
     * Maps by constant name. "GuardianTaskFeed" gives GUARDIAN_TASK, while an unlisted type such
     * as "TeacherTaskFeed" or an observed type gives $UNKNOWN.
     */
    private fun transformFeedType(type: String): FeedTypeEnum {
        return when (type) {
            FeedType.TeacherActivityFeed.toString() -> FeedTypeEnum.TEACHER_ACTIVITY
            FeedType.GuardianActivityFeed.toString() -> FeedTypeEnum.GUARDIAN_ACTIVITY
            FeedType.CompanionFeed.toString() -> FeedTypeEnum.COMPANION_FEED
            FeedType.TeacherCollectionFeed.toString() -> FeedTypeEnum.TEACHER_COLLECTION
            FeedType.GuardianCollectionFeed.toString() -> FeedTypeEnum.GUARDIAN_COLLECTION
            FeedType.GuardianTaskFeed.toString() -> FeedTypeEnum.GUARDIAN_TASK
            else -> FeedTypeEnum.`$UNKNOWN`
        }
    }

    /**
     * Leaves at once only when the title and content fields equal the snapshot's, and the snapshot
     * is either null or equal to feedDetail. Otherwise it asks whether to save.
     */
    override fun onBackPressed() {
        val title = titleEdit.text.toString()
        val content = contentEdit.text.toString()
        // If the snapshot is null, the title comparison is against null and fails, so the dialog
        // is shown. Graduation titles compare equal because loadFeedDetail adds the "#" marks
        // before taking the snapshot.
        if ((originFeedDetail==null || originFeedDetail==feedDetail) &&
            originFeedDetail?.title==title && originFeedDetail?.content==content){
            super.onBackPressed()
            return
        }
        var dialog: CommonDialog? = null
        dialog = CommonDialog.Builder(this)
            .style(R.style.CommonDialog)
            .width((IApplication.instance.resources.displayMetrics.widthPixels * 0.7).toInt())
            .content(getString(R.string.is_save_update))
            .setTextViewText(R.id.dialog_cancel, getString(R.string.no_save))
            .setTextViewText(R.id.dialog_ok, getString(R.string.save))
            .addViewClick(R.id.dialog_cancel) {
                dialog?.dismiss()
                // Calls the activity's own back handling, bypassing this override so the dialog
                // does not open again.
                superOnBackPressed()
            }.addViewClick(R.id.dialog_ok) {
                dialog?.dismiss()
                feedDetail?.title = titleEdit.text.toString()
                feedDetail?.content = contentEdit.text.toString()
                // If validation fails, the dialog is already dismissed and the user stays on the
                // screen to correct the entry.
                if (isConfirmPublishRequire()){
                    updateFeedDetail(true)
                }
            }.build()
        dialog.show()
    }

    private fun superOnBackPressed(){
        super.onBackPressed()
    }

    /**
     * Observed feeds go through a separate presenter call that also takes the feed type. Nothing
     * is sent while feedDetail is null.
     */
    private fun updateFeedDetail(isDisplayUpdateResultDialog: Boolean = false) {
        this.isDisplayUpdateResultDialog = isDisplayUpdateResultDialog
        //观察反馈走单独的更新接口
        if (isObseved){
            feedDetail?.let { mPresenter.updateObservedDetail(studentId,feedId.toString(),it.feedType,it) }
        }else{
            feedDetail?.let { mPresenter.updateFeedDetail(studentId, feedId.toString(), it) }
        }
    }

    /**
     * A two-page walkthrough that cannot be cancelled. The ok button is visible only on the second
     * page, and pressing it records the walkthrough as seen before sending the removal update.
     */
    private fun displayRemoveMomentDialog(){
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setCancelable(false)
            .setNoTitle(true)
            .setResId(R.layout.remove_moment_dialog)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object: CustomDialogFragment.OnRootViewReadyListener(){
                override fun rootView(view: View, savedInstanceState: Bundle?, dialogFragment: DialogFragment) {
                    val nextStep = view.findViewById<TextView>(R.id.next_step)
                    val lastStep = view.findViewById<TextView>(R.id.last_step)
                    val ok = view.findViewById<TextView>(R.id.ok)
                    val image = view.findViewById<SelectableRoundedImageView>(R.id.image)
                    val tips = view.findViewById<TextView>(R.id.tips)
                    image.setImageResource(R.mipmap.bg_remove_moment_tips_1)
                    val tipsStr = getString(R.string.remove_moment_tips)
                    tips.text = Html.fromHtml(tipsStr,Html.FROM_HTML_MODE_LEGACY)
                    nextStep.setOnClickListener {
                        image.setImageResource(R.mipmap.bg_remove_moment_tips_2)
                        nextStep.visibility = View.GONE
                        lastStep.visibility = View.VISIBLE
                        ok.visibility = View.VISIBLE
                    }
                    lastStep.setOnClickListener {
                        image.setImageResource(R.mipmap.bg_remove_moment_tips_1)
                        nextStep.visibility = View.VISIBLE
                        lastStep.visibility = View.GONE
                        ok.visibility = View.GONE
                    }
                    ok.setOnClickListener {
                        dialogFragment.dismiss()
                        isDisplayedRemoveMomentTips = true
                        updateFeedDetail()
                    }
                }
            }).show(supportFragmentManager)
    }

    /**
     * Moves the item by repeated neighbour swaps so the list matches the adapter's move. For
     * example, from 0 to 2 on [A, B, C] gives [B, A, C] and then [B, C, A].
     */
    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(feedDetail?.resource?.medias, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo (toPosition + 1)) {
                Collections.swap(feedDetail?.resource?.medias, i, i - 1)
            }
        }
        // Notifies only the move rather than a full refresh, so the drag animation continues while
        // the item is held.
        imagesAdapter?.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Returns whether the current feedDetail may be saved, and shows a toast when it may not.
     * image is the first shown media of either kind, and audio is the first shown audio.
     */
    private fun isConfirmPublishRequire() :Boolean {
        val audios  =  feedDetail?.resource?.audios
        val medias  =  feedDetail?.resource?.medias
        val content = feedDetail?.content?:""
        val audio = audios?.firstOrNull {
            it.show
        }
        val image = medias?.firstOrNull {
            it.show
        }
        // The graduation image rule runs first and applies to every feed type.
        if (!checkGraduationPictureLimit(medias)){
            ToastUtils.toast(getString(R.string.publish_special_limit_toast))
            return false
        }
        // Teacher activity, teacher collection and guardian collection need at least one shown
        // image or video. Guardian activity, companion and guardian task need content, a shown
        // media or a shown audio. Observed types always pass, and any other type returns false
        // without a toast.
        return when(feedDetail?.feedType){
            FeedType.TeacherCollectionFeed.toString() ->{
                if (image == null) {
                    ToastUtils.toast(getString(R.string.at_least_select_one_image_video))
                    false
                } else {
                    true
                }
            }
            FeedType.GuardianCollectionFeed.toString() -> {
                if (image == null) {
                    ToastUtils.toast(getString(R.string.at_least_select_one_image_video))
                    false
                } else {
                    true
                }
            }
            FeedType.TeacherActivityFeed.toString() -> {
                if (image == null) {
                    ToastUtils.toast(getString(R.string.at_least_select_one_image_video))
                    false
                } else {
                    true
                }
            }
            //内容、图片/视频、语音中，三者必须要有其一
            FeedType.GuardianActivityFeed.toString()->{
                if (content.isBlank() && image==null&& audio==null) {
                    ToastUtils.toast(getString(R.string.content_cannot_blank))
                    false
                } else {
                    true
                }
            }
            FeedType.CompanionFeed.toString()->{
                if (content.isBlank() && image==null&& audio==null) {
                    ToastUtils.toast(getString(R.string.content_cannot_blank))
                    false
                } else {
                    true
                }
            }
            FeedType.GuardianTaskFeed.toString()->{
                if (content.isBlank() && image==null&& audio==null) {
                    ToastUtils.toast(getString(R.string.content_cannot_blank))
                    false
                } else {
                    true
                }
            }
            // Observed feedback is not checked here.
            FeedType.ObservedContent.toString(),
            FeedType.ObservedSuggest.toString(),
            FeedType.ObservedCustomContent.toString(),
            FeedType.ObservedCustomSuggest.toString(),
            FeedType.ObservedCustomTitle.toString(),
            FeedType.ObservedCustomText.toString(),
            FeedType.ObservedCustomChecked.toString(),
            FeedType.ObservedCustomBehaviorAnalysis.toString(),
            FeedType.ObservedCustomEducationalSupport.toString(),
            FeedType.ObservedBehaviorAnalysis.toString(),
            FeedType.ObservedEducationalSupport.toString()
            ->{
                 //观察反馈不在此处校验
                true
            }
            else -> false
        }
    }

    //毕业季相册：必须是两张已展示的图片，且两张图片的尺寸比例一致
    private fun checkGraduationPictureLimit(medias: ArrayList<BookMedium>?): Boolean {
        // Applies only when the trimmed title equals that exact tag. Any other title returns true
        // at once.
        titleEdit.text.toString().trim().let {
            if(it=="#入园第一天VS我毕业啦#"){
                // Only shown media with positive width and height count. Items without known
                // dimensions are dropped before counting.
                medias?.filter {
                    //只验证已展示的
                    it.show
                }
                    ?.filter {
                    it.width>0 && it.height>0
                }
                    ?.let { medias ->
                        if (medias.size != 2) return false
                        // Exactly two qualifying items must remain. One or three gives false.
                        val media0 = medias[0]
                        val media1 = medias[1]
                        val calcPair0 = ImageUtils.calcImageSizeRate(media0.width.toDouble(), media0.height.toDouble(), media0.rotation)
                        val calcPair1 = ImageUtils.calcImageSizeRate(media1.width.toDouble(), media1.height.toDouble(), media1.rotation)
                        // A result of -1 from either item fails the check, and otherwise the two
                        // results must be equal. Rotation is passed in so that rotated images are
                        // compared the way they are displayed.
                        if (calcPair0 == -1 || calcPair1 == -1 || calcPair0 != calcPair1) return false
                        return true
                    } ?: run {
                    return false
                }
            } else {
                return true
            }
        }
    }

    /**
     * Reads every start extra and then loads. The presenter must already be attached.
     */
    private fun initData() {
        feedId = intent.getStringExtra("feedId")
        fromWeb = intent.getBooleanExtra("fromWeb", false)
        isObseved = intent.getBooleanExtra("isObseved", false)
        feedType = intent.getStringExtra("feedType")
        feedSort = intent.getIntExtra("feedSort",0)
        // A missing termId becomes "0", and text that does not parse, such as "abc", also falls
        // back to 0.
        mCurrentTermId = (intent.getStringExtra("termId") ?: "0").toIntOrNull() ?: 0
        loadData()
    }

    /**
     * Also called by the no-internet reload button and by the RefreshDetailData event, so the same
     * feed can load more than once.
     */
    private fun loadData(){
        if (isObseved){
            feedId?.let {
                mPresenter.getObservedDetail(studentId,it,mCurrentTermId,feedType?:"",feedSort)
            }
        }else{
            feedId?.let {
                mPresenter.getFeedDetail(studentId,it)
            }
        }
    }

    /**
     * Called by the presenter with the loaded feed. It fills the fields, adjusts the layout per
     * type, and sets up dragging.
     */
    override fun loadFeedDetail(feed: BookFeedItem) {
        //毕业季动态的标题前后补上"#"
        if(feed.contentType=="graduation"){
            // A graduation title "Spring" becomes "#Spring#". The hash check below then makes it
            // read-only, and loadUpdateFeedDetail strips the marks after a successful save.
            feed.title = "#${feed.title}#"
        }
        // The snapshot is taken before feedDetail is assigned. Only the first call stores one.
        setOriginFeedDetail(feed)
        feedDetail = feed
        // Types not listed here, such as TeacherTaskFeed, keep the default layout.
        when(feed.feedType){
            FeedType.GuardianActivityFeed.toString() ->{
                title_edit_feed_visible()
            }
            FeedType.CompanionFeed.toString()->{
                title_edit_feed_visible()
            }
            FeedType.GuardianTaskFeed.toString()->{
                //任务，title只能看，不能编辑
                titleEdit.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
                // The title is disabled for tasks, but the content can still be edited.
                titleEdit.isEnabled = false
            }
            //老师发布的内容、收集反馈和观察反馈不允许编辑
            FeedType.TeacherCollectionFeed.toString(),
            FeedType.GuardianCollectionFeed.toString(),
            FeedType.ObservedContent.toString(),
            FeedType.ObservedSuggest.toString(),
            FeedType.ObservedCustomContent.toString(),
            FeedType.ObservedCustomSuggest.toString(),
            FeedType.ObservedCustomTitle.toString(),
            FeedType.ObservedCustomText.toString(),
            FeedType.ObservedCustomChecked.toString(),
            FeedType.ObservedCustomBehaviorAnalysis.toString(),
            FeedType.ObservedCustomEducationalSupport.toString(),
            FeedType.ObservedBehaviorAnalysis.toString(),
            FeedType.ObservedEducationalSupport.toString(),
            FeedType.TeacherActivityFeed.toString() -> {
                // These types show a message in place of the text fields. Media visibility is
                // still handled further down.
                line1.visibility = View.GONE
                line2.visibility = View.GONE
                contentEdit.visibility = View.GONE
                titleEdit.visibility = View.GONE
                message.visibility = View.VISIBLE
                divide_line.visibility = View.GONE
                message.text = getString(R.string.teacher_content_cannot_edit)
            }
        }
        // Shows the feed's role string in the type label.
        type_edit_feed.text = feed.role
        titleEdit.setText(feed.title)
        //标题前后带"#"时不可编辑
        if (feed.title.trimStart().startsWith("#") && feed.title.trimEnd().endsWith("#")){
            titleEdit.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
            titleEdit.isFocusable = false
            titleEdit.setClick {
                ToastUtils.toast(getString(R.string.graduation_feed_not_edit_title))
            }
        }
        contentEdit.setText(feed.content)
        //没有音频时不显示音频层
        val audios = feed.resource.audios
        // A feed without audio hides the audio row and leaves audioUrl null.
        if(audios.isNullOrEmpty()) {
            audio_layout.visibility = View.GONE
        }else{
            audio_layout.visibility = View.VISIBLE
            audioUrl = audios[0].url
            audioDuration = audios[0].duration
            audio_time.text = TimeUtils.secToMinuteTime(audioDuration.toLong())
            audioCheck.isChecked = audios[0].show
        }
        // These are the same list objects as feed's, so check and rotation changes made through
        // feedDetail apply to them directly.
        val medias = feedDetail?.resource?.medias
        if (medias.isNullOrEmpty()) {
            images.visibility = View.GONE
        } else {
            images.visibility = View.VISIBLE
            // DiffCallback compares the adapter's current items with the new list, so a reload
            // updates only the rows that changed.
            imagesAdapter?.setItems(
                items = medias,
                diffCallback = EditFeedDetailImageAdapter.DiffCallback(
                    imagesAdapter!!.currentItems,
                    medias
                )
            )
        }
        //收集反馈和观察反馈不显示“查看原动态”
        if(feed.feedType == FeedType.GuardianCollectionFeed.toString()
            || feed.feedType == FeedType.TeacherCollectionFeed.toString()
            || feed.feedType == FeedType.ObservedContent.toString()
            || feed.feedType == FeedType.ObservedSuggest.toString()
            || feed.feedType == FeedType.ObservedCustomContent.toString()
            || feed.feedType == FeedType.ObservedCustomSuggest.toString()
            || feed.feedType == FeedType.ObservedCustomTitle.toString()
            || feed.feedType == FeedType.ObservedCustomText.toString()
            || feed.feedType == FeedType.ObservedCustomChecked.toString()
            || feed.feedType == FeedType.ObservedCustomBehaviorAnalysis.toString()
            || feed.feedType == FeedType.ObservedCustomEducationalSupport.toString()
            || feed.feedType == FeedType.ObservedBehaviorAnalysis.toString()
            || feed.feedType == FeedType.ObservedEducationalSupport.toString()){
            // Collection and observed feeds hide the link to the original entry. Every other type
            // shows it.
            go_origin_feed.visibility = View.GONE
        }else{
            go_origin_feed.visibility = View.VISIBLE
        }
        //观察反馈不允许拖动排序
        if(feed.feedType == FeedType.ObservedContent.toString()
            || feed.feedType == FeedType.ObservedSuggest.toString()
            || feed.feedType == FeedType.ObservedCustomContent.toString()
            || feed.feedType == FeedType.ObservedCustomSuggest.toString()
            || feed.feedType == FeedType.ObservedCustomTitle.toString()
            || feed.feedType == FeedType.ObservedCustomText.toString()
            || feed.feedType == FeedType.ObservedCustomChecked.toString()
            || feed.feedType == FeedType.ObservedCustomBehaviorAnalysis.toString()
            || feed.feedType == FeedType.ObservedCustomEducationalSupport.toString()
            || feed.feedType == FeedType.ObservedBehaviorAnalysis.toString()
            || feed.feedType == FeedType.ObservedEducationalSupport.toString()){
            // Observed feeds get their own tips text and a touch helper with dragging turned off.
            initObservedTips()
            initItemTouch(false)
        }else{
            initItemTouch(true)
        }
    }

    private fun title_edit_feed_visible() {
        titleEdit.visibility = View.VISIBLE
    }

    /**
     * Builds new resource item objects so that later in-place changes to show or rotation on
     * feedDetail's items do not alter the snapshot.
     */
    private fun setOriginFeedDetail(feed: BookFeedItem) {
        val resource = BookResource(
            feed.resource.images.orEmpty().map {
                it.let{bookImage -> BookImage(bookImage.id,bookImage.url,bookImage.show,bookImage.width,bookImage.height,bookImage.rotation) }
            }.toCollection(ArrayList()),
            feed.resource.audios.orEmpty().map {
                it.let{bookAudio-> BookAudio(bookAudio.id,bookAudio.url,bookAudio.show,bookAudio.duration) }
            }.toCollection(ArrayList()),
            feed.resource.videos.orEmpty().map {
                it.let { bookVideo ->BookVideo(bookVideo.id,bookVideo.url,bookVideo.show,bookVideo.duration,bookVideo.image)  }
            }.toCollection(ArrayList()),
            feed.resource.medias.orEmpty().map {
                it.let { bookMedium ->BookMedium(bookMedium.id,bookMedium.url,bookMedium.show,bookMedium.width,bookMedium.height,bookMedium.rotation, bookMedium.duration,bookMedium.image,bookMedium.type)  }
            }.toCollection(ArrayList())
        )
        // Only the first load sets the snapshot, so after a reload, comparisons in onBackPressed
        // still use the first loaded state.
        if (originFeedDetail == null) {
            originFeedDetail = BookFeedItem(feed.contentType,feed.type,feed.feedType,feed.id,feed.role,feed.title,feed.image,feed.content,feed.subjectID,feed.subject,feed.happenedAt,feed.show, resource,feed.isWorksShow,feed.feed_sort)
        }
    }


    /**
     * Does nothing when the update fails, so the screen stays open.
     */
    override fun loadUpdateFeedDetail(isSuccess: Boolean) {
        if (isSuccess) {
            // Removes at most one leading and one trailing "#": "#Spring#" becomes "Spring", and
            // "##A##" becomes "#A#".
            if (feedDetail?.contentType=="graduation"){
                feedDetail?.title?.let {
                    var result = it

                    if (result.startsWith("#")){
                        result = result.drop(1)
                    }

                    if (result.endsWith("#")) {
                        result = result.dropLast(1)
                    }
                    feedDetail?.title = result
                }
            }
            // When not opened from the web, an event carrying the edited feed is posted first. A
            // second event with null data is posted in every case.
            if (!fromWeb) {
                RxBus.get().post(CommonEvent(CommonEvent.ModifyContentBackToWeb, feedDetail))
            }
            RxBus.get().post(CommonEvent(CommonEvent.ModifyContentBackToWeb, null))
            // The result dialog is added with commitAllowingStateLoss and closed after 2000 ms
            // together with the activity. Without the dialog, the activity finishes at once.
            if(isDisplayUpdateResultDialog){
                val resultDialog = PublishResultDialogFragment.newInstance(getString(R.string.edit_success))
                supportFragmentManager.beginTransaction().run {
                    add(resultDialog, "editFeed")
                    commitAllowingStateLoss()
                }
                @Suppress("DEPRECATION")
                Handler().postDelayed (
                    {
                        resultDialog.dismissAllowingStateLoss()
                        finish()
                    }, 2000L
                )
            }else{
                finish()
            }
        }
    }


    /**
     * Switches between the content, no-internet and no-data views. Any other result leaves the
     * views unchanged.
     */
    override fun onLoadResult(result: ListResult) {
        when (result) {
            ListResult.NO_INTERNET -> {
                scrollView.visibility = View.GONE
                // A ViewStub can be inflated only once, so the inflated view is kept and reused on
                // later no-internet results.
                if (defaultNoInternet == null) {
                    defaultNoInternet = stub_no_internet.inflate()?.apply {
                        findViewById<TextView>(R.id.reload_data).setClick {
                            loadData()
                        }
                    }
                }
                defaultNoInternet?.visibility = View.VISIBLE
                ll_no_data_activity.visibility = View.GONE
            }
            ListResult.NORMAL -> {
                scrollView.visibility = View.VISIBLE
                defaultNoInternet?.visibility = View.GONE
                ll_no_data_activity.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                ll_no_data_activity.visibility = View.VISIBLE
                scrollView.visibility = View.GONE
                defaultNoInternet?.visibility = View.GONE
            }
            else -> {
            }
        }
    }


    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        progress_bar.visibility = View.GONE
    }

    /**
     * Receives RxBus events on the main thread, because the activity is registered in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when {
            event.msg == CommonEvent.RefreshImageCheckStatus -> {
                // Expects a map with "imageId" and "isChecked". Only the item whose id matches is
                // updated and redrawn.
                val map = event.data as HashMap<*, *>
                feedDetail?.resource?.medias?.forEachIndexed{index,bookMedium ->
                    if (bookMedium.id == map["imageId"] as? Int){
                        bookMedium.show = map["isChecked"] as Boolean
                        imagesAdapter?.notifyItemChanged(index)
                    }
                }
            }
            event.msg == CommonEvent.RefreshImageRotation -> {
                // Expects "imageId" and "rotation". The rotation is stored on the media so that
                // later graduation ratio checks and saves use it.
                val map = event.data as HashMap<*,*>
                feedDetail?.resource?.medias?.forEachIndexed { index, bookMedium ->
                    if (bookMedium.id == map["imageId"] as? Int){
                        bookMedium.rotation = map["rotation"] as Int
                        imagesAdapter?.notifyItemChanged(index)
                    }
                }
            }
            // Reloads from the presenter. The first snapshot in originFeedDetail is kept.
            event.msg == CommonEvent.RefreshDetailData -> {
                loadData()
            }
        }
    }

    /**
     * Unregisters from RxBus and detaches the presenter so that no more callbacks reach this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        mPresenter.detachView(this)
    }

    /**
     * Feed types are compared through toString(), meaning the constant name, with the feedType
     * strings from the server. Renaming a constant changes which feeds match it.
     */
    enum class FeedType {
        TeacherActivityFeed, //老师活动反馈
        GuardianActivityFeed, //家长活动反馈
        CompanionFeed, //伴随
        TeacherCollectionFeed, //老师发布的收集反馈
        GuardianCollectionFeed, //家长发布的收集反馈
        TeacherTaskFeed, //老师发布的任务反馈
        GuardianTaskFeed, //家长完成的任务反馈
        GuardianEvaluationFeed, //家长评价反馈
        EvaluationRemarkFeed, //评价人备注
        ObservedContent, //观察反馈正文
        ObservedSuggest, //观察反馈指导建议
        ObservedCustomContent, //观察反馈定制模版
        ObservedCustomSuggest, //观察反馈定制模版
        ObservedCustomTitle, //观察反馈定制模版
        ObservedCustomText, //观察反馈定制模版
        ObservedCustomChecked, //观察反馈定制模版
        ObservedCustomBehaviorAnalysis, //观察反馈定制模版
        ObservedCustomEducationalSupport, //观察反馈定制模版
        ObservedBehaviorAnalysis, //行为分析
        ObservedEducationalSupport, //支持策略
        UnKnown
    }
}
