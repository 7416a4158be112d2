/*
 * Shows one teacher feed's photos and videos full screen in a pager, with a thumbnail strip and a
 * button that puts the current item into the growth book or takes it out. The feed is fetched
 * through the presenter on creation and on a refresh event. setTeacherFeed then rebuilds medias,
 * orders it by mediaOrder, restores the selected item by key, and rebuilds the pager and
 * thumbnails. currentPosition is the shared cursor: page selection writes it, and the title,
 * collect button, saving, tracking and original-image loading all read it. Collect toggles are
 * sent to the presenter, and onCollectedFinish applies the reported outcome to the media flags,
 * button, thumbnail and counter. finish hands the collected items back to the caller.
 */
package com.obviro.parent.ui.detail.teacher.preview

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Media
import com.obviro.library.bean.RiskDownload
import com.obviro.library.bean.TrackCategory
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.PhotoViewPager
import com.obviro.library.widgets.SmoothScroller
import com.obviro.library.widgets.SquareImageView
import com.obviro.library.widgets.bubble.BubbleTextView
import com.obviro.parent.R
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.bean.TeacherFeedDetail
import com.obviro.parent.bean.teacherMediaKey
import com.obviro.parent.ui.detail.teacher.orderTeacherMedia
import com.obviro.parent.ui.detail.teacher.teacherMediaPosition
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.common.DataListener
import com.obviro.parent.common.MediaType
import com.obviro.parent.databinding.ActivityActionBookBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.common.PlayVideoActivity
import com.obviro.parent.ui.detail.teacher.TeacherDetailContract
import com.obviro.parent.ui.detail.teacher.TeacherDetailModel
import com.obviro.parent.ui.detail.teacher.TeacherDetailPresenter
import com.obviro.parent.ui.detail.teacher.collected.CollectedVideoImageActivity
import com.obviro.parent.ui.detail.teacher.orderTeacherMedia
import com.obviro.parent.ui.detail.teacher.teacherMediaPosition
import com.obviro.parent.utils.AppUtil
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.Position
import com.obviro.parent.utils.SingleCallback
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.setCustomDrawable
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.obviro.parent.widgets.dialogs.CustomDialogFragment

import java.io.Serializable

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the View of TeacherDetailContract, receiving setTeacherFeed and onCollectedFinish, and
 * is also an RxBus subscriber from onCreate until onDestroy.
 */
class ActionBookActivity : BaseActivity(), TeacherDetailContract.View {
    /**
     * Created on first use in onCreate, where it is attached to this view before any request is
     * made; it is detached in onDestroy.
     */
    private val presenter by lazy {
        TeacherDetailPresenter(TeacherDetailModel)
    }

    /**
     * Index into medias of the page on screen. It starts from the intent and may be overridden by
     * saved state. It is re-resolved by key when a feed arrives and then follows every page
     * selection.
     */
    private var currentPosition = 0
    private var feedId: String = ""
    /**
     * Media keys that give the order in which the feed is laid out; kept across recreation so the
     * same order is applied to a refreshed feed.
     */
    private var mediaOrder: List<String> = emptyList()
    /**
     * Key of the media to open on. It is consulted only while medias has no item at
     * currentPosition, that is, before the first feed arrives.
     */
    private var selectedMediaKey: String? = null
    /**
     * Replaced wholesale in setTeacherFeed. Its items' inBook and isCollected flags are changed in
     * place by onCollectedFinish, and those flags feed the counter, the collected page and the
     * result of finish.
     */
    private var medias: ArrayList<Media> = arrayListOf()
    private var photoAdapter: PhotoFragmentPagerAdapter? = null;
    private var thumbAdapter: ThumbAdapter? = null
    /**
     * Selects the feed's AI image list instead of its ordinary media list.
     */
    private var isAiImage: Boolean = false
    /**
     * Pixel size of the 20dp icon drawn to the left of the collect button text.
     */
    private val width20 = DensityUtil.dip2px(20f)
    /**
     * When true, the list is filtered to collected items, the growth-book entry is hidden,
     * collecting skips the fly animation, and finish returns the collected items.
     */
    private var isOnlyDisplayInBookImage: Boolean = false
    /**
     * Measure of the curved path of the latest collect animation; read on each frame by that
     * animation's update listener.
     */
    private var mPathMeasure: PathMeasure? = null
    /**
     * Reused x/y buffer that getPosTan fills on each animation frame.
     */
    private val mCurrentPosition = FloatArray(2)
    private var lastRefreshKidPageIndex = -1
    private var mScreenWidthPixels = 0
    private var layoutManager: CenterLayoutManager? = null
    /**
     * Permissions the user denied during this activity's life; the storage explanation dialog is
     * not shown again for them.
     */
    private val hadDeniedList = ArrayList<String>()
    private var permissionDialog: DialogFragment? = null
    /**
     * Keys of images whose original is being downloaded. It blocks a second download of the same
     * image and keeps the preview button disabled while one runs.
     */
    private val loadingOriginImages = mutableSetOf<String>()

    /**
     * Assigned in onCreate before any of the view getters below is used; each getter reads
     * straight through this binding.
     */
    private lateinit var viewBinding: ActivityActionBookBinding

    private val actionBook: TextView
        get() = viewBinding.actionBook

    private val collectImageGuide: BubbleTextView
        get() = viewBinding.collectImageGuide

    private val contentLayout: ConstraintLayout
        get() = viewBinding.contentLayout

    private val finishActionBook: SquareImageView
        get() = viewBinding.finishActionBook

    private val flGrowthBook: FrameLayout
        get() = viewBinding.flGrowthBook

    private val ivGrowthBook: SquareImageView
        get() = viewBinding.ivGrowthBook

    private val openCollectedImagePageGuide: BubbleTextView
        get() = viewBinding.openCollectedImagePageGuide

    private val pageLayout: ConstraintLayout
        get() = viewBinding.root

    private val photoPager: PhotoViewPager
        get() = viewBinding.photoPager

    private val previewMediaAction: TextView
        get() = viewBinding.previewMediaAction

    private val thumbnailActionBook: RecyclerView
        get() = viewBinding.thumbnailActionBook

    private val titleActionBook: TextView
        get() = viewBinding.titleActionBook

    private val tvCollectedCount: TextView
        get() = viewBinding.tvCollectedCount

    companion object {
        /**
         * Largest number of items that may be in the book at once. Reaching it blocks adding more
         * but still allows removing.
         */
        const val MAX_COLLECT_COUNT = 9
        /**
         * Request code for the storage permission request, which ties a grant back to savePhoto
         * through AfterPermissionGranted.
         */
        private const val SAVE = 21201
        /**
         * Bundle keys written in onSaveInstanceState and read back in onCreate.
         */
        private const val STATE_MEDIA_ORDER = "teacher_preview_saved_order"
        private const val STATE_SELECTED_MEDIA = "teacher_preview_saved_selection"
        private const val STATE_MEDIA_POSITION = "teacher_preview_saved_position"
        /**
         * Intent extra keys written by start and read in initData.
         */
        private const val EXTRA_MEDIA_ORDER = "teacher_preview_media_order"
        private const val EXTRA_SELECTED_MEDIA = "teacher_preview_selected_media"
        // 收藏图片引导显示三次后就不在显示。
        private const val COLLECT_IMAGE_GUIDE_MAX_DISPLAY_COUNT = 3

        /**
         * Launches the preview for a result. position is the page to open on. The optional
         * mediaOrder and selectedMediaKey let the caller fix the item order and choose the
         * selected item by key rather than by index.
         */
        fun start(
            context: Activity,
            feedId: String,
            position: Int,
            requestCode: Int,
            isOnlyDisplayInBookImage: Boolean,
            isAiImage: Boolean = false,
            mediaOrder: ArrayList<String>? = null,
            selectedMediaKey: String? = null,
        ) {
            val intent = Intent(context, ActionBookActivity::class.java)
            intent.putExtra("position", position)
            intent.putStringArrayListExtra(EXTRA_MEDIA_ORDER, mediaOrder)
            intent.putExtra(EXTRA_SELECTED_MEDIA, selectedMediaKey)
            intent.putExtra("feedId", feedId)
            intent.putExtra("isOnlyDisplayInBookImage", isOnlyDisplayInBookImage)
            intent.putExtra("isAiImage", isAiImage)
            // Started for a result because finish may hand the collected items back in the intent.
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Persisted counter behind the Preference delegate; initGuideView raises it each time the
     * collect guide is shown.
     */
    private var collectImageGuideDisplayCount by Preference("collectImageGuideDisplayCount", 0)
    /**
     * Persisted flag, set once the user opens the collected page while its guide is visible.
     */
    private var isDisplayedOpenCollectImagePageGuide by Preference(
        "isDisplayedOpenCollectImagePageGuide",
        false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityActionBookBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Registered before the first request and unregistered in onDestroy.
        RxBus.get().register(this)
        presenter.attachView(this)
        // Intent values are read first so that saved state, applied right after, overrides them on
        // recreation.
        initData()
        if (savedInstanceState != null) {
            mediaOrder = savedInstanceState.getStringArrayList(STATE_MEDIA_ORDER) ?: mediaOrder
            selectedMediaKey = savedInstanceState.getString(STATE_SELECTED_MEDIA)
                ?: selectedMediaKey
            // The restored index is only a fallback; setTeacherFeed resolves the final page from
            // the saved media key.
            currentPosition = savedInstanceState.getInt(STATE_MEDIA_POSITION, currentPosition)
        }
        // Views are set up before the request, so the feed callback finds the thumbnail adapter
        // and layout manager already in place.
        initView()
        initListener()
        initGuideView()
        // Passing the current student, kindergarten and user lets setTeacherFeed discard a
        // response that was made for another context.
        presenter.getTeacherFeed(
            feedId,
            TeacherFeedContext(studentId, kindergartenId, userId),
        )
    }

    private fun initGuideView() {
        // With the counter at 0, 1 or 2 the guide is shown and the counter raised; at 3 it stays
        // hidden. Once shown, it hides on the first page scroll state change or collect tap.
        if (collectImageGuideDisplayCount < COLLECT_IMAGE_GUIDE_MAX_DISPLAY_COUNT) {
            collectImageGuide.visibility = View.VISIBLE
            collectImageGuideDisplayCount += 1
        }
        // Shown until the user opens the collected page once through the growth-book icon.
        if (!isDisplayedOpenCollectImagePageGuide) {
            openCollectedImagePageGuide.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        finishActionBook?.setOnClickListener {
            finish()
        }
        previewMediaAction?.setOnClickListener {
            onPreviewActionClick()
        }
        // Opens the collected page with the images flagged inBook and the videos flagged
        // isCollected, in medias order.
        ivGrowthBook?.setOnClickListener {
            if (openCollectedImagePageGuide.visibility == View.VISIBLE) {
                openCollectedImagePageGuide.visibility = View.GONE
                isDisplayedOpenCollectImagePageGuide = true
            }
            val collections = arrayListOf<Media>()
            medias.forEach {
                if (it.image?.inBook == true || it.video?.isCollected == true) {
                    collections.add(it)
                }
            }
            feedId?.let {
                CollectedVideoImageActivity.start(this, it, collections)
            }
        }
    }

    private fun initData() {
        // Defaults are page 0, no order, no selected key, an empty feed id and both flags false.
        currentPosition = intent.getIntExtra("position", 0)
        mediaOrder = intent.getStringArrayListExtra(EXTRA_MEDIA_ORDER) ?: emptyList()
        selectedMediaKey = intent.getStringExtra(EXTRA_SELECTED_MEDIA)
        feedId = intent.getStringExtra("feedId") ?: ""
        isOnlyDisplayInBookImage = intent.getBooleanExtra("isOnlyDisplayInBookImage", false)
        isAiImage = intent.getBooleanExtra("isAiImage", false)
    }

    /**
     * Moves the pager with animation and scrolls the strip so the item sits twice dip2px(78f) from
     * its start; if dip2px(78f) is 234 px, that offset is 468 px.
     */
    private fun jumpToOriginPosition() {
        photoPager?.setCurrentItem(currentPosition, true)
        layoutManager?.scrollToPositionWithOffset(
            currentPosition,
            DensityUtil.dip2px(78f) * 2
        )
    }

    private fun initView() {
        // The screen width is cached so onPageSelected can centre the selected thumbnail.
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        mScreenWidthPixels = dm.widthPixels
        initTab()
        initAction()
        // The growth-book entry is hidden when only in-book items are shown.
        flGrowthBook?.isVisible = !isOnlyDisplayInBookImage
    }

    /**
     * Builds the thumbnail strip; it has no items until setTeacherFeed calls setItems.
     */
    private fun initTab() {
        thumbAdapter = ThumbAdapter(this)
        thumbnailActionBook?.adapter = thumbAdapter
        layoutManager = CenterLayoutManager(this)
        layoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        thumbnailActionBook?.layoutManager = layoutManager
        (thumbnailActionBook.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        val count = thumbAdapter?.itemCount
        // Aligns the pager with currentPosition if they differ; jumpToOriginPosition repeats the
        // alignment once the feed is loaded.
        if (count != 0 && photoPager?.currentItem != currentPosition) {
            photoPager?.setCurrentItem(currentPosition)
        }
        layoutManager?.scrollToPositionWithOffset(
            currentPosition,
            DensityUtil.dip2px(78f) * 2
        )
        // A thumbnail tap only moves the pager. onPageSelected then updates currentPosition, the
        // title and the highlight, which keeps the strip and pager in step. Tapping the current
        // page does nothing.
        thumbAdapter?.setItemClickListener(object : ThumbAdapter.OnItemCLickListener {
            override fun onItemClick(parent: View, position: Int, data: Any) {
                val currentItem = photoPager?.currentItem ?: -1
                if (currentItem == position) {
                    return
                }
                photoPager?.setCurrentItem(position, true)
            }
        })
    }

    /**
     * Runs on every feed load and builds a fresh adapter over the new medias list.
     */
    private fun initPager() {
        photoAdapter = PhotoFragmentPagerAdapter(supportFragmentManager, medias)
        // Clearing first stops each refresh from adding another page listener, which would make
        // every selection run twice or more.
        photoPager?.clearOnPageChangeListeners()
        photoPager?.offscreenPageLimit = 1
        photoPager?.adapter = photoAdapter
        photoPager.isNestedScrollingEnabled = true
        setScroller()
        photoPager.requestDisallowInterceptTouchEvent(false)
        photoPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // This is where currentPosition follows the user; the title, collect button and
            // preview action are refreshed for the new item.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateTitle()
                // Centres the selected thumbnail using half of what remains of the screen after
                // 62dp plus 16dp. With a 1080 px screen and dip2px(78f) = 234 px, the offset is
                // (1080 - 234) / 2 = 423 px.
                layoutManager?.scrollToPositionWithOffset(
                    position,
                    (mScreenWidthPixels - DensityUtil.dip2px(16f + 62f)) / 2
                )
                thumbAdapter?.setCurrent(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                //停止滚动
                if (state == 0) {
                    // State 0 is ViewPager.SCROLL_STATE_IDLE; the settled page index is recorded
                    // in lastRefreshKidPageIndex.
                    if (currentPosition != lastRefreshKidPageIndex) {
                        lastRefreshKidPageIndex = currentPosition
                    }
                }
                // Any drag or settle hides the collect guide.
                if (collectImageGuide.visibility == View.VISIBLE) {
                    collectImageGuide.visibility = View.GONE
                }
            }
        })
        photoAdapter?.setOnPhotoLongClickListener(object :
            PhotoFragmentPagerAdapter.OnPhotoLongClickListener {
            // A long press opens the save sheet, but only when guardianIsbank is false.
            override fun onLongClick(photo: View, position: Int) {
                if (!guardianIsbank)
                    showSaveDialog()
            }
        })
    }

    /**
     * Builds one RiskDownload record for the item at currentPosition, serializes it with Gson and
     * passes the JSON to TrackUtil; savePhoto calls this after each save.
     */
    private fun trackRiskDownloadData() {
        val media = medias[currentPosition]
        // The video wins when both are set. An item with neither yields three empty strings, and
        // the record is still sent.
        val (mediaId, mediaType, remoteUrl) = media.run {
            if (video != null) {
                Triple(video?.id ?: "", "VIDEO", video?.url ?: "")
            } else if (image != null) {
                Triple(image?.id ?: "", "IMAGE", image?.path ?: "")
            } else {
                Triple("", "", "")
            }
        }
        val contentsList = mutableListOf<RiskDownload.Contents>()
        val contents = RiskDownload.Contents(
            ip = ipAddress,
            deviceId = androidId,
            deviceModel = AppUtil.systemModel,
            userId = userId,
            childId = childId,
            feedId = feedId.toString(),
            mediaId = mediaId.toString(),
            mediaType = mediaType.toString(),
            mediaUrl = remoteUrl,
        )
        contentsList.add(contents)
        val riskDownload = RiskDownload(
            track_type = TrackType.RiskDownload.type,
            category = TrackCategory.Guardian.type,
            contents = contentsList,
        )
        val data = Gson().toJson(riskDownload)
        TrackUtil.trackData(data)
    }

    /**
     * The collect button handler reads the current state and enforces the limit, then either plays
     * the animation or calls the presenter directly.
     */
    private fun initAction() {
        actionBook.setClick {
            // The bounds check ignores taps made before the feed has loaded, while medias is still
            // empty.
            if (medias.size > currentPosition && currentPosition >= 0) {
                val inBook = if (medias[currentPosition].video != null) {
                    medias[currentPosition].video?.isCollected ?: false
                } else {
                    // An item with neither a video nor an image is ignored.
                    if (medias[currentPosition].image == null) {
                        return@setClick
                    }
                    medias[currentPosition].image?.inBook ?: false
                }
                val collections = arrayListOf<Media>()
                medias.forEach {
                    if (it.image?.inBook == true || it.video?.isCollected == true) {
                        collections.add(it)
                    }
                }
                val size = collections.size
                // Only adding is blocked at the limit. With 9 items in the book and the current
                // one not among them, the dialog appears; if it is one of the 9, the tap removes
                // it.
                if (size == MAX_COLLECT_COUNT && !inBook) {
                    // lateinit lets the OK click handler refer to the dialog before the builder
                    // has returned it.
                    lateinit var dialog: CommonDialog
                    // The dialog width is 70% of the screen width, for example 756 px on a 1080 px
                    // screen.
                    val builder = CommonDialog.Builder(this)
                        .style(R.style.CommonDialog)
                        .width(
                            (IApplication.instance.resources.displayMetrics.widthPixels * 0.7).toInt()
                        )
                    dialog = builder.content(getString(R.string.has_max_collect))
                        .addViewClick(R.id.dialog_ok) {
                            dialog.dismiss()
                        }
                        .setViewVisible(R.id.dialog_line, false)
                        .setViewVisible(R.id.dialog_cancel, false)
                        .build()
                    dialog.show()
                    return@setClick
                }
                if (collectImageGuide.visibility == View.VISIBLE) {
                    collectImageGuide.visibility = View.GONE
                }
                // Only an add in the full view plays the fly animation first. A removal, or any
                // tap in the in-book-only view, goes to the presenter at once.
                if (!inBook && !isOnlyDisplayInBookImage) {
                    startCollectAnimation(size, inBook, currentPosition)
                } else {
                    updateAction(size, inBook, currentPosition)
                }
            }
        }
    }

    /**
     * 开始收藏动画
     */
    private fun startCollectAnimation(
        currentCollectSize: Int,
        inBook: Boolean,
        position: Int,
    ) {
        // Adds a temporary 16dp square to the root layout that flies along a curve from the
        // collect button to the collected counter, then sends the collect request when it lands.
        val iv = ImageView(this)
        iv.setImageResource(R.drawable.bg_corner_8_ff3232)
        val width = DensityUtil.dip2px(16f)
        val layoutParams = ConstraintLayout.LayoutParams(
            width,
            width
        )
        pageLayout.addView(iv, layoutParams)
        val rootLoc = IntArray(2)
        pageLayout.getLocationInWindow(rootLoc)
        val sourceLoc = IntArray(2)
        actionBook.getLocationInWindow(sourceLoc)
        // Start x comes out as the button's left edge plus 16dp, because shifting left by half the
        // width minus 16dp and later adding half the width cancel out. For a 400 px button at x
        // 300 with 16dp = 48 px: 300 - 152 = 148, then 148 + 200 = 348 = 300 + 48, before the root
        // offset is subtracted.
        val actionWidth = actionBook.width / 2 - DensityUtil.dip2px(16f)
        sourceLoc[0] -= actionWidth
        val targetLoc = IntArray(2)
        tvCollectedCount.getLocationInWindow(targetLoc)

        // Coordinates are made relative to pageLayout so they can be used directly as translations
        // of the square added to it.
        val startX = (sourceLoc[0] - rootLoc[0] + actionBook.width / 2).toFloat()
        val startY = (sourceLoc[1] - rootLoc[1] + actionBook.height / 2).toFloat()
        val endX = (targetLoc[0] - rootLoc[0] + tvCollectedCount.width / 2).toFloat()
        // The path ends at the counter's top edge, centred horizontally.
        val endY = (targetLoc[1] - rootLoc[1]).toFloat()
        val path = Path()
        path.moveTo(startX, startY) //到起点

        // The control point sits straight above or below the start, at mid height, so the square
        // first moves vertically and then bends toward the counter. For example, a start of (348,
        // 1800) and an end of (900, 200) give a control point of (348, 1000).
        val insertPointX = startX
        val insertPointY = (startY + endY) / 2
        path.quadTo(insertPointX, insertPointY, endX, endY)
        mPathMeasure = PathMeasure(path, false)
        // The animation runs over distance along the path rather than over x and y, which keeps
        // the motion on the curve; on each frame getPosTan turns the distance back into a point.
        val valueAnimator = ValueAnimator.ofFloat(0f, mPathMeasure!!.length)
        valueAnimator.duration = 500
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            mPathMeasure!!.getPosTan(value, mCurrentPosition, null)
            iv.translationX = mCurrentPosition[0]
            iv.translationY = mCurrentPosition[1]
        }
        valueAnimator.start()
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // onAnimationCancel does nothing, so only a completed run sends the request and
            // removes the square.
            override fun onAnimationEnd(animation: Animator) {
                updateAction(currentCollectSize, inBook, position)
                pageLayout.removeView(iv)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    /**
     * Sends a toggle for the item at position. inBook is its state before the tap and
     * hasCollectedSize the count before the tap. The media type is VIDEO when a video is present
     * and IMAGE otherwise. Missing ids are sent as an empty string.
     */
    private fun updateAction(
        hasCollectedSize: Int,
        inBook: Boolean,
        position: Int,
    ) {
        val mediaId = if (medias[position].image != null) {
            medias[position].image?.id ?: ""
        } else if (medias[position].video != null) {
            medias[position].video?.id ?: ""
        } else {
            ""
        }
        presenter.putInBook(
            feedId,
            mediaId,
            if (medias[position].video != null) MediaType.VIDEO else MediaType.IMAGE,
            childId,
            studentId,
            inBook,
            hasCollectedSize,
            position
        )
    }

    /**
     * Restyles the collect button for the given state by swapping its text, text colour, left icon
     * and background between the in-book set and the put-in-book set.
     */
    private fun updateAction(inBook: Boolean) {
        if (inBook) {
            actionBook.text = getString(R.string.has_in_book)
            actionBook.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
            actionBook.setCustomDrawable(
                R.drawable.ic_big_already_in_book,
                Position.LEFT,
                width20,
                width20
            )
            actionBook.setBackgroundResource(R.drawable.bg_corner_20_white)
        } else {
            actionBook.text = getString(R.string.put_in_book)
            actionBook.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            actionBook.setCustomDrawable(
                R.drawable.ic_big_put_in_book_white,
                Position.LEFT,
                width20,
                width20
            )
            actionBook.setBackgroundResource(R.drawable.bg_corner_20_collect_image)
        }
    }


    /**
     * Opens a full-width bottom sheet with save, save-and-collect and cancel actions for the
     * current item; its contents are bound when the root view is ready.
     */
    @SuppressLint("SetTextI18n")
    private fun showSaveDialog() {
        val builder = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_save_collec_photo)
            .setNoTitle(true)
            .setAnimationId(R.anim.dialog_enter_bottom)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setWidthPercentage(1f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    view: View,
                    savedInstanceState: Bundle?,
                    dialog: DialogFragment,
                ) {
                    // Dismisses at once when currentPosition does not point into medias.
                    if (medias.size <= currentPosition || currentPosition < 0) {
                        dialog.dismiss()
                        return
                    }
                    val inBook = if (medias[currentPosition].video != null) {
                        medias[currentPosition].let {
                            it.video?.isCollected ?: false
                        }
                    } else if (medias[currentPosition].image != null) {
                        medias[currentPosition].let {
                            it.image?.inBook ?: false
                        }
                    } else {
                        dialog.dismiss()
                        false
                    }


                    val actionCollect = view.findViewById<CheckBox>(R.id.action_collect)
                    val actionSave = view.findViewById<TextView>(R.id.action_save)
                    // The labels switch between the video strings and the picture strings.
                    if (medias[currentPosition].video != null) {
                        actionSave.text = getString(R.string.save_video)
                        actionCollect.text = getString(R.string.save_and_collect_video)
                    } else {
                        actionSave.text = getString(R.string.save_pic)
                        actionCollect.text = getString(R.string.save_and_collect_photo)
                    }
                    // The save-and-collect box is hidden for an item already in the book, so the
                    // sheet can only add.
                    if (inBook) {
                        actionCollect?.visibility = View.GONE
                    }
                    // Saving always runs. When the box is checked, the current count is passed
                    // with inBook false, which asks the presenter to add the item.
                    actionSave?.setOnClickListener {
                        savePhoto()
                        if (actionCollect?.isChecked == true) {
                            val collectList = arrayListOf<Media>()
                            medias.forEach { photo ->
                                if (photo.image?.inBook == true || photo.video?.isCollected == true) {
                                    collectList.add(photo)
                                }
                            }
                            updateAction(
                                collectList.size,
                                false,
                                currentPosition
                            )
                        }
                        dialog.dismiss()
                    }
                    val actionCancel = view.findViewById<TextView>(R.id.action_cancel)
                    actionCancel?.setOnClickListener { dialog.dismiss() }
                }

            })
        builder.show(supportFragmentManager)
    }

    /**
     * EasyPermissions calls this method again after the SAVE request is granted, so saving resumes
     * without another tap.
     */
    @AfterPermissionGranted(SAVE)
    private fun savePhoto() {
        // With write access, the explanation dialog is closed, the file is saved and a download
        // record is sent.
        if (MediaPermissionUtils.canWriteSharedStorage(this)) {
            hidePermissionDescriptionDialog()
            if (medias[currentPosition].video != null) {
                FileUtils.saveImgVideoToGallery(medias[currentPosition].video?.url, 0, true)
            } else if (medias[currentPosition].image != null) {
                // Images pass their rotation converted to Int, or 0 when it is absent; videos pass
                // 0 and true for the last flag.
                FileUtils.saveImgVideoToGallery(
                    medias[currentPosition].image?.path,
                    medias[currentPosition].image?.rotation?.toInt() ?: 0,
                    false,
                )
            }
            trackRiskDownloadData()
        } else {
            // Without access, the explanation dialog is scheduled and both storage permissions are
            // requested under SAVE.
            showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_write_storage),
                SAVE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }
    }

    /**
     * Shows the storage explanation 300 ms later. It is skipped for permissions already denied in
     * this activity and for any permission other than the two storage ones.
     */
    private fun showPermissionDescriptionDialog(permission: String) {
        contentLayout.postDelayed({
            if (hadDeniedList.contains(permission) ||
                permission != Manifest.permission.WRITE_EXTERNAL_STORAGE &&
                permission != Manifest.permission.READ_EXTERNAL_STORAGE
            ) return@postDelayed
            // Kept so hidePermissionDescriptionDialog can close it after a grant or a denial.
            permissionDialog = DialogUtil.showPermissionDescriptionDialog(
                supportFragmentManager,
                getString(R.string.storage_permission_description)
            )
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    /**
     * Denied permissions are remembered so their explanation is not shown on the next attempt, and
     * any explanation already open is closed.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
    }

    /**
     * Replaces ViewPager's private mScroller field through reflection with a SmoothScroller, which
     * then drives the pager's animated scrolls.
     */
    private fun setScroller() {
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField?.isAccessible = true
            scrollerField?.set(photoPager, SmoothScroller(this, 500))
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Refreshes the header for currentPosition. With no item, the title is blanked and the preview
     * action hidden; otherwise the button state, a position title and the preview action follow
     * the item.
     */
    private fun updateTitle() {
        val media = medias.getOrNull(currentPosition)
        if (media == null) {
            titleActionBook.text = ""
            previewMediaAction.visibility = View.GONE
            return
        }
        if (media.video != null) {
            updateAction(media.video?.isCollected ?: false)
        } else if (media.image != null) {
            updateAction(media.image?.inBook ?: false)
        }
        // The arguments are the 1-based page and the total, so the third of five items passes 3
        // and 5.
        titleActionBook.text =
            getString(R.string.title_action_book, currentPosition + 1, medias.size)
        updatePreviewAction(media)
    }

    /**
     * Videos always offer full-screen viewing; images offer the original only while it is not yet
     * cached locally.
     */
    private fun updatePreviewAction(media: Media) {
        if (media.video != null) {
            previewMediaAction.isEnabled = true
            previewMediaAction.text = getString(R.string.full_screen_view)
            previewMediaAction.visibility = View.VISIBLE
            return
        }
        val image = media.image
        if (image == null) {
            previewMediaAction.visibility = View.GONE
            return
        }
        // An image is keyed by its id, or by its path when the id is null or blank;
        // onPreviewActionClick and isCurrentImage use the same rule.
        val imageKey = image.id.takeUnless { it.isNullOrBlank() } ?: image.path
        previewMediaAction.text = getString(R.string.look_origin_image)
        previewMediaAction.isEnabled = !loadingOriginImages.contains(imageKey)
        // While a download runs, the button stays visible but disabled and no cache lookup is
        // made.
        if (loadingOriginImages.contains(imageKey)) {
            previewMediaAction.visibility = View.VISIBLE
            return
        }
        // The lookup answers asynchronously, so its result is dropped if the user has moved to
        // another item meanwhile. A blank result means no cached original, so the action stays
        // visible.
        FileUtils.getImageFromCache(this, image.path, object : DataListener<String> {
            override fun onComplete(result: String) {
                if (!isCurrentImage(imageKey)) {
                    return
                }
                previewMediaAction.visibility =
                    if (result.isNullOrBlank()) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Videos open in PlayVideoActivity with their cover and url; images start a download of the
     * original into the cache.
     */
    private fun onPreviewActionClick() {
        val media = medias.getOrNull(currentPosition) ?: return
        media.video?.let { video ->
            PlayVideoActivity.actionStart(this, video.cover?.path, video.url)
            return
        }
        val image = media.image ?: return
        val imageKey = image.id.takeUnless { it.isNullOrBlank() } ?: image.path
        // add returns false for a key that is already loading, so a second tap cannot start a
        // second download.
        if (!loadingOriginImages.add(imageKey)) {
            return
        }
        previewMediaAction.isEnabled = false
        // On failure the key is freed even if the user has moved on, so a later tap can retry; the
        // button is restored and a toast shown only for the current item.
        FileUtils.saveImageToCache(this, image.path, object : SingleCallback<String, Int> {
            // Below 100, the button shows the percentage if the item is still current. At 100, the
            // key is freed and, if the item is still current, the pager's primary page shows the
            // original with its rotation and the action hides.
            override fun onSingleCallback(path: String, progress: Int) {
                if (progress < 100) {
                    if (isCurrentImage(imageKey)) {
                        previewMediaAction.text =
                            String.format(getString(R.string.percent), progress)
                    }
                } else {
                    loadingOriginImages.remove(imageKey)
                    if (isCurrentImage(imageKey)) {
                        photoAdapter?.getPrimaryItemView()?.showOriginImage(path, image.rotation)
                        previewMediaAction.visibility = View.GONE
                    }
                }
            }
        }, onFailed = {
            loadingOriginImages.remove(imageKey)
            if (!isCurrentImage(imageKey)) {
                return@saveImageToCache
            }
            previewMediaAction.isEnabled = true
            previewMediaAction.text = getString(R.string.look_origin_image)
            previewMediaAction.visibility = View.VISIBLE
            ToastUtils.toast(getString(R.string.origin_image_load_failed))
        })
    }

    /**
     * Tells async callbacks whether they may still touch the views. It returns false once the
     * activity is finishing or destroyed, when no item is current, or when the current item is not
     * an image with this key.
     */
    private fun isCurrentImage(imageKey: String): Boolean {
        if (isFinishing || isDestroyed) {
            return false
        }
        val media = medias.getOrNull(currentPosition) ?: return false
        val image = media.image ?: return false
        // Elvis binds tighter than ==, so the whole id-or-path key is compared.
        return image.id.takeUnless { it.isNullOrBlank() } ?: image.path == imageKey
    }

    /**
     * Puts the items currently in the book, in medias order, under the extra "medias" of the
     * launching intent. That intent is returned as data only in in-book-only mode; otherwise
     * RESULT_OK is set with no data.
     */
    override fun finish() {
        val collectedImages = arrayListOf<Media>()
        medias.forEach {
            if (it.image?.inBook == true || it.video?.isCollected == true) {
                collectedImages.add(it)
            }
        }
        val data = intent
        data.putExtra("medias", collectedImages as Serializable)
        setResult(
            Activity.RESULT_OK,
            if (!isOnlyDisplayInBookImage) null else data,
        )
        super.finish()
    }

    /**
     * Left empty; this screen shows no loading state and ignores list results.
     */
    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun onLoadResult(result: ListResult) {
    }

    /**
     * Applies a fetched feed. A response whose context no longer matches the current student,
     * kindergarten and user is dropped.
     */
    override fun setTeacherFeed(feed: TeacherFeedDetail) {
        if (feed.interactions.context != TeacherFeedContext(
                studentId,
                kindergartenId,
                userId
            )
        ) {
            return
        }
        // The selection survives a refresh by key: the item on screen now wins, and before the
        // first load the key from the intent or saved state is used.
        val selectedKey = medias.getOrNull(currentPosition)?.let(Media::teacherMediaKey)
            ?: selectedMediaKey
        val baseMedia = if (isAiImage) {
            feed.studentAiImages
        } else {
            feed.media
        }
        // In in-book-only mode, uncollected items are removed before ordering, so indices differ
        // from those of the full list.
        medias = ArrayList(
            if (isOnlyDisplayInBookImage) {
                orderTeacherMedia(
                    baseMedia.filter { it.image?.inBook == true || it.video?.isCollected == true },
                    mediaOrder
                )
            } else {
                orderTeacherMedia(baseMedia, mediaOrder)
            },
        )
        // Finds the index for selectedKey in the new list, with currentPosition as the fallback.
        currentPosition = teacherMediaPosition(medias, selectedKey, currentPosition)
        // Order matters here. The pager is rebuilt before the title reads currentPosition, the
        // thumbnails are diffed against their old list, and only then are both scrolled to the
        // page.
        initPager()
        updateTitle()
        thumbAdapter?.setItems(medias, ThumbAdapter.ImageDiffCallback(thumbAdapter!!.getCurrentItems(), medias))
        jumpToOriginPosition()
        refreshInBookImageSize()
    }

    /**
     * Shows the number of in-book items on the counter badge and hides the badge at zero.
     */
    private fun refreshInBookImageSize() {
        val collections = arrayListOf<Media>()
        medias.forEach {
            if (it.image?.inBook == true || it.video?.isCollected == true) {
                collections.add(it)
            }
        }
        if (collections.size > 0) {
            tvCollectedCount.visibility = View.VISIBLE
            tvCollectedCount.text = "${collections.size}"
        } else {
            tvCollectedCount.visibility = View.GONE
        }
    }

    /**
     * Applies the outcome of a collect toggle. A given mediaKey locates the item by key, because
     * the list may have been refreshed or reordered since the request; otherwise position is used.
     */
    override fun onCollectedFinish(
        position: Int,
        isDelete: Boolean,
        isAiImage: Boolean,
        mediaKey: String?,
    ) {
        // A key that matches nothing gives -1, which is not null, so position is not used and
        // nothing is updated.
        val resolvedPosition = mediaKey?.let { key ->
            medias.indexOfFirst { it.teacherMediaKey() == key }
        } ?: position
        if (resolvedPosition in medias.indices) {
            // isDelete false means the item is now in the book. When an item has both an image and
            // a video, the image flag is the one changed.
            if (medias[resolvedPosition].image != null) {
                medias[resolvedPosition].image?.inBook = !isDelete
            } else if (medias[resolvedPosition].video != null) {
                medias[resolvedPosition].video?.isCollected = !isDelete
            }
            // The button is restyled only if the changed item is on screen; the thumbnail and
            // counter refresh either way.
            if (resolvedPosition == currentPosition) {
                updateAction(!isDelete)
            }
            thumbAdapter?.notifyItemChanged(resolvedPosition, resolvedPosition)
            refreshInBookImageSize()
            if (isDelete) {
                ToastUtils.toast(getString(R.string.cancelled_put_in_book))
            }
        }
    }

    /**
     * Runs on the main thread. A refresh event reloads the same feed, which reruns setTeacherFeed
     * with the selection kept by key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.RefreshTeacherActivityData -> {
                feedId?.let { feedId ->
                    presenter.getTeacherFeed(
                        feedId,
                        TeacherFeedContext(studentId, kindergartenId, userId),
                    )
                }
            }
        }
    }

    /**
     * Releases the presenter's reference to this view and the RxBus registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)
        RxBus.get().unRegister(this)
    }

    /**
     * Saves the order, the key of the item on screen and its index, so recreation can reopen the
     * same media even if the refreshed list shifts.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArrayList(STATE_MEDIA_ORDER, ArrayList(mediaOrder))
        val selectedKey = medias.getOrNull(currentPosition)?.let(Media::teacherMediaKey)
            ?: selectedMediaKey
        outState.putString(STATE_SELECTED_MEDIA, selectedKey)
        outState.putInt(STATE_MEDIA_POSITION, currentPosition)
        super.onSaveInstanceState(outState)
    }

}
