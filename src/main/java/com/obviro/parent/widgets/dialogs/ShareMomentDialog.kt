/*
 * Builds a full-screen bottom dialog that draws a shareable card for one feed moment and exports
 * that card as an image. Each constructor turns its input (a growth feed, a class feed edge or a
 * ready MomentShareData) into momentShareData. On the first show, onCreate inflates the binding,
 * lays out either the media card or the text-only card, draws a QR code for video or audio, and
 * asks for storage permission. Callers show it through customAlert, which downloads and blurs a
 * backdrop into finalBitmap before calling show. The share and save buttons render shareView into
 * a bitmap and hand the file to WXSocialShare or the gallery, then dismiss.
 */
package com.obviro.parent.widgets.dialogs

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.joooonho.SelectableRoundedImageView
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.obviro.library.api.FeedQuery
import com.obviro.library.api.fragment.AlbumShareFeedFragment
import com.obviro.library.api.fragment.CompanionFeedFragment
import com.obviro.library.api.fragment.GuardianActivityFeedFragment
import com.obviro.library.api.fragment.GuardianCollectionFeedFragment
import com.obviro.library.api.fragment.GuardianTaskFeedFragment
import com.obviro.library.api.fragment.TeacherActivityFeedHomeFragment
import com.obviro.library.api.fragment.TeacherCollectionFeedFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.library.utils.UiThreadExecutor
import com.obviro.library.utils.ViewUtils
import com.obviro.parent.R
import com.obviro.parent.bean.ClazzFeedEdge
import com.obviro.parent.bean.MomentShareData
import com.obviro.parent.databinding.DialogShareMomentBinding
import com.obviro.parent.utils.BlurBitmapUtil
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.ImageUtils
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.isDestroy
import com.obviro.parent.utils.loadNormalUrl
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.share.ShareTarget
import com.obviro.parent.utils.share.SocialShare
import com.obviro.parent.utils.share.WXSocialShare
import com.obviro.parent.utils.toDateOrNull
import com.permissionx.guolindev.PermissionX
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

class ShareMomentDialog : Dialog {

    /**
     * Assigned in onCreate, and every view getter below reads through it, so touching any of those
     * views before the dialog is first shown throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogShareMomentBinding
    private val flexView: LinearLayout get() = viewBinding.flexView
    private val ivAvatar: SelectableRoundedImageView get() = viewBinding.ivAvatar
    private val ivBlur: ImageView get() = viewBinding.ivBlur
    private val ivImageAvatar: SelectableRoundedImageView get() = viewBinding.ivImageAvatar
    private val ivQrcode: ImageView get() = viewBinding.ivQrcode
    private val ivSaveAlbum: ImageView get() = viewBinding.ivSaveAlbum
    private val ivShareWechatChat: ImageView get() = viewBinding.ivShareWechatChat
    private val ivShareWechatMoment: ImageView get() = viewBinding.ivShareWechatMoment
    private val llHasImageCard: LinearLayout get() = viewBinding.llHasImageCard
    private val llImage: LinearLayout get() = viewBinding.llImage
    private val llNoImageCard: LinearLayout get() = viewBinding.llNoImageCard
    private val llQrcode: LinearLayout get() = viewBinding.llQrcode
    private val llSlogan: LinearLayout get() = viewBinding.llSlogan
    private val shareView: RelativeLayout get() = viewBinding.shareView
    private val tvCancel: TextView get() = viewBinding.tvCancel
    private val tvContent: TextView get() = viewBinding.tvContent
    private val tvDate: TextView get() = viewBinding.tvDate
    private val tvGoMsg: TextView get() = viewBinding.tvGoMsg
    private val tvGoTitle: TextView get() = viewBinding.tvGoTitle
    private val tvImageContent: TextView get() = viewBinding.tvImageContent
    private val tvImageDate: TextView get() = viewBinding.tvImageDate
    private val tvImageName: TextView get() = viewBinding.tvImageName
    private val tvImageTitle: TextView get() = viewBinding.tvImageTitle
    private val tvName: TextView get() = viewBinding.tvName
    private val tvQrcodeInfo: TextView get() = viewBinding.tvQrcodeInfo
    private val tvTitle: TextView get() = viewBinding.tvTitle

    /**
     * Holds all the card content. The two feed constructors fill a fresh instance through the
     * transform methods; the third constructor keeps the caller's object as given.
     */
    private var momentShareData: MomentShareData
    /**
     * Blurred backdrop set by initBackgroundImage before show. It stays null when the moment has
     * no image or video, or when the download or decode fails, and ivBlur then gets a null image.
     */
    private var finalBitmap: Bitmap? = null
    /**
     * True when the moment has images or a video. It chooses between the media card and the text
     * card, and it sets the top margin of flexView and the height of the blur image.
     */
    private var hasImageView: Boolean = false

    private val mContext: FragmentActivity
    /**
     * Created lazily. onCreate calls its onCreate with the activity, and dismiss calls its
     * onDestroy with the same activity.
     */
    private val socialShare: SocialShare by lazy { WXSocialShare() }

    /**
     * Explanation dialog shown while the system permission prompt is up; the PermissionX callback
     * dismisses it.
     */
    private var permissionDialog: DialogFragment? = null
    /**
     * Permissions denied during this dialog's lifetime; showPermissionDescriptionDialog skips its
     * explanation for any permission in this list.
     */
    private val hadDeniedList = ArrayList<String>()

    /**
     * Kept as a field because the GUARDIAN_TASK and GUARDIAN_COLLECTION branches of
     * transformGrowthFeed read metadata from this field rather than from their parameter.
     */
    private var feedData: FeedQuery.Feed? = null
    private var clazzFeedEdge: ClazzFeedEdge? = null

    constructor(mContext: FragmentActivity, data: FeedQuery.Feed) : super(
        mContext,
        R.style.ActionSheetDialogStyle
    ) {
        this.mContext = mContext
        this.momentShareData = MomentShareData()
        this.feedData = data
        // feedData must already be assigned here, because two branches of transformGrowthFeed read
        // it.
        transformGrowthFeed(data)
    }

    constructor(mContext: FragmentActivity, clazzFeedEdge: ClazzFeedEdge) : super(
        mContext,
        R.style.ActionSheetDialogStyle
    ) {
        this.mContext = mContext
        this.momentShareData = MomentShareData()
        this.clazzFeedEdge = clazzFeedEdge
        transformClazzFeed(clazzFeedEdge)
    }

    constructor(mContext: FragmentActivity, data: MomentShareData) : super(
        mContext,
        R.style.ActionSheetDialogStyle
    ) {
        this.mContext = mContext
        this.momentShareData = data
    }

    /**
     * Runs on the first show. The binding must exist before any view is touched, and the window is
     * sized before the content is laid out. The permission request comes last, and a refusal
     * closes the dialog again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogShareMomentBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        //设置触摸弹出框以外的地方可取消
        setCanceledOnTouchOutside(true)

        // Zero decor padding, bottom gravity and MATCH_PARENT in both directions make the dialog
        // layout cover the whole screen instead of the default centred box.
        val params = window?.attributes
        val view = window?.decorView
        view?.setPadding(0, 0, 0, 0)
        params?.gravity = Gravity.BOTTOM
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        socialShare.onCreate(mContext)

        initView()
        initListener()
        requestPermission()
    }

    private fun initView() {
        // When keywords are present, the recommend title is used and the keywords are inserted
        // into the message; otherwise the message line is hidden.
        if (!momentShareData.keywords.isNullOrEmpty()) {
            tvGoTitle.text = mContext.getString(R.string.recommend_share)
            tvGoMsg.text =
                mContext.getString(R.string.recommend_share_msg, momentShareData.keywords)
            tvGoMsg.visibility = View.VISIBLE
        } else {
            tvGoMsg.visibility = View.GONE
        }

        var hasImage = momentShareData.images.isNotEmpty()
        val hasVideo = momentShareData.video != null
        // Image views are only added while the activity is not destroyed. hasImageView below is
        // still derived from the data alone.
        if (hasImage && !mContext.isDestroy()) {
            // The image count picks the layout. One or two images show the first image large, and
            // two also shows a "2" badge. Three images use the three-grid. Four or more use the
            // four-grid, which shows the first four; for example, seven images show a "7" badge.
            when (momentShareData.images.size) {
                1, 2 -> addImageView(
                    momentShareData.images[0].url,
                    momentShareData.images[0].rotation,
                    momentShareData.images.size
                )
                3 -> addThreeImageView(momentShareData.images)
                else -> addFourImageView(momentShareData.images)
            }
        }
        // The video's remote URL is encoded as a 48dp-square QR code with zero quiet margin. The
        // cover is then added with rotation 0, so it always loads.
        if (hasVideo) {
            val barcodeEncoder = BarcodeEncoder()
            val hints: HashMap<EncodeHintType, Any?> = HashMap()
            hints[EncodeHintType.MARGIN] = 0 //边距
            val bitmap = barcodeEncoder.encodeBitmap(
                momentShareData.video?.remoteUrl,
                BarcodeFormat.QR_CODE,
                DensityUtil.dip2px(48f),
                DensityUtil.dip2px(48f),
                hints
            )
            ivQrcode.setImageBitmap(bitmap)
            tvQrcodeInfo.text = mContext.getString(R.string.scan_to_play_video)
            llQrcode.visibility = View.VISIBLE

            val videoImageUrl = momentShareData.video?.image
            videoImageUrl?.let {
                addVideoImageView(it, 0)
            }
        }
        // This runs after the video block and writes to the same ivQrcode and tvQrcodeInfo. A
        // moment with both video and audio therefore ends up showing the audio QR code and the
        // audio text.
        if (momentShareData.audioRemoteUrl != null) {

            val barcodeEncoder = BarcodeEncoder()
            val hints: HashMap<EncodeHintType, Any?> = HashMap()
            hints[EncodeHintType.MARGIN] = 0 //边距
            val bitmap = barcodeEncoder.encodeBitmap(
                momentShareData.audioRemoteUrl,
                BarcodeFormat.QR_CODE,
                DensityUtil.dip2px(48f),
                DensityUtil.dip2px(48f),
                hints
            )
            ivQrcode.setImageBitmap(bitmap)
            tvQrcodeInfo.text = mContext.getString(R.string.scan_to_listen_audio)
            llQrcode.visibility = View.VISIBLE
        }
        // With no QR code shown, the slogan is centred horizontally; otherwise it keeps the
        // position given by the layout.
        if (llQrcode.visibility != View.VISIBLE) {
            val logoParam = llSlogan.layoutParams as RelativeLayout.LayoutParams
            logoParam.addRule(RelativeLayout.CENTER_HORIZONTAL)
            llSlogan.layoutParams = logoParam
        }
        // Must be set before initVisibleView and initShareLayoutParams, which both branch on it.
        hasImageView = hasImage || hasVideo
        initVisibleView()
        initShareLayoutParams()

        // Delayed 100 ms so flexView has been measured. The blur image becomes flexView's height
        // plus 97dp on the media card or 80dp on the text card, and finalBitmap was prepared
        // before show.
        ivBlur.postDelayed({
            if (hasImageView) {
                ivBlur.layoutParams.height = flexView.height + DensityUtil.dip2px(97f)
            } else {
                ivBlur.layoutParams.height = flexView.height + DensityUtil.dip2px(80f)
            }
            ivBlur.setImageBitmap(finalBitmap)
        }, 100)
    }

    private fun initVisibleView() {
        // A null or unparsable createdAt gives a null date, so the date text is empty. Month and
        // day are written without zero padding.
        val date = momentShareData.createdAt.toDateOrNull()?.formatBy("yyyy.M.d")
        if (hasImageView) {
            llHasImageCard.visibility = View.VISIBLE
            llNoImageCard.visibility = View.GONE

            ivImageAvatar.loadUrl(mContext, momentShareData.creatorAvatar)
            tvImageName.text = momentShareData.creatorName
            tvImageDate.text = date
            tvImageTitle.text = momentShareData.title
            tvImageContent.text = momentShareData.content
            tvImageContent.visibility =
                if (momentShareData.content.isNullOrBlank()) View.GONE else View.VISIBLE
            // With no title, the content gets one extra line: 3 instead of 2 on the media card,
            // and 8 instead of 7 on the text card below.
            if (momentShareData.title.isNullOrBlank()) {
                tvImageTitle.visibility = View.GONE
                tvImageContent.maxLines = 3
            } else {
                tvImageTitle.visibility = View.VISIBLE
                tvImageContent.maxLines = 2
            }
        } else {
            llHasImageCard.visibility = View.GONE
            llNoImageCard.visibility = View.VISIBLE
            // The text card's height is the screen width minus 32dp. This matches the media height
            // set in the add methods and the 16dp side margins of flexView.
            llNoImageCard.layoutParams.height = DensityUtil.getScreenWidth() -
                DensityUtil.dip2px(32f)

            ivAvatar.loadUrl(mContext, momentShareData.creatorAvatar)
            tvName.text = momentShareData.creatorName
            tvDate.text = date
            tvTitle.text = momentShareData.title
            tvContent.text = momentShareData.content
            tvContent.visibility =
                if (momentShareData.content.isNullOrBlank()) View.GONE else View.VISIBLE

            if (momentShareData.title.isNullOrBlank()) {
                tvTitle.visibility = View.GONE
                tvContent.maxLines = 8
            } else {
                tvTitle.visibility = View.VISIBLE
                tvContent.maxLines = 7
            }
        }
    }

    private fun initShareLayoutParams() {
        // Side margins are 16dp on each side. The top margin is 49dp with media and 40dp without;
        // requestLayout applies the change.
        val layoutParams = flexView.layoutParams as ViewGroup.MarginLayoutParams
        if (hasImageView) {
            layoutParams.setMargins(
                DensityUtil.dip2px(16f),
                DensityUtil.dip2px(49f),
                DensityUtil.dip2px(16f),
                0
            )
        } else {
            layoutParams.setMargins(
                DensityUtil.dip2px(16f),
                DensityUtil.dip2px(40f),
                DensityUtil.dip2px(16f),
                0
            )
        }
        flexView.requestLayout()
    }

    /**
     * Without an image or video, the dialog is shown at once and finalBitmap stays null. Otherwise
     * a worker thread downloads the backdrop and the UI thread shows the dialog, so show always
     * ends up being called.
     */
    private fun initBackgroundImage() {
        val hasImage = momentShareData.images.isNotEmpty()
        val hasVideo = momentShareData.video != null
        if (!hasImage && !hasVideo) {
            show()
            return
        }
        Thread {
            var url: URL? = null
            try {
                // The first image takes precedence over the video cover. A malformed URL leaves
                // url null, which leads to a plain show with no backdrop.
                url = if (hasImage) URL(momentShareData.images[0].url) else URL(
                    momentShareData.video?.image
                )
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }

            var bitmap: Bitmap? = null
            try {
                // use closes the stream. decodeStream yields null for data it cannot decode, which
                // also leads to a plain show.
                bitmap = url?.openStream()?.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Posted back to the UI thread with no delay, because show and the views must be used
            // there. The bitmap is blurred with radius 20 before show, so it is ready when
            // initView reads it.
            UiThreadExecutor.runTask("", {
                bitmap?.also {
                    finalBitmap =
                        BlurBitmapUtil.blurBitmap(mContext, it, 20f)
                    show()
                } ?: show()
            }, 0L)
        }.start()
    }

    /**
     * Inflates the single-image layout at full width and a height of the screen width minus 32dp.
     * The badge shows the total count only when there is more than one image.
     */
    private fun addImageView(url: String?, rotation: Int?, imagesSize: Int) {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_share_moment_image_one, null)
        val ivImage = view.findViewById<ImageView>(R.id.iv_image)
        // A null rotation leaves the image view unloaded, and the other add methods follow the
        // same rule.
        rotation?.let {
            ivImage.loadNormalUrl(mContext, url, rotation.toFloat())
        }
        val tvPicCount = view.findViewById<TextView>(R.id.tv_pic_count)
        if (imagesSize > 1) {
            tvPicCount.visibility = View.VISIBLE
            tvPicCount.text = "$imagesSize"
        } else {
            tvPicCount.visibility = View.GONE
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ViewUtils.getScreenWidth(mContext) - DensityUtil.dip2px(32f)
        )
        llImage.addView(view, layoutParams)
    }

    /**
     * Same size as the image layouts. initView always passes rotation 0, so the cover is always
     * requested.
     */
    private fun addVideoImageView(url: String, rotation: Int?) {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_share_moment_video_cover, null)
        val ivImage = view.findViewById<ImageView>(R.id.iv_image)
        rotation?.let {
            ivImage.loadNormalUrl(mContext, url, rotation.toFloat())
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ViewUtils.getScreenWidth(mContext) - DensityUtil.dip2px(32f)
        )
        llImage.addView(view, layoutParams)
    }

    private fun addThreeImageView(list: ArrayList<MomentShareData.Image>) {
        // Adds nothing unless the list holds exactly three images.
        if (list.size != 3) return
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.dialog_share_moment_image_three, null)

        val ivImage1 = view.findViewById<ImageView>(R.id.iv_image_1)
        list[0].rotation?.let {
            ivImage1.loadNormalUrl(mContext, list[0].url, it.toFloat())
        }

        val ivImage2 = view.findViewById<ImageView>(R.id.iv_image_2)
        list[1].rotation?.let {
            ivImage2.loadNormalUrl(mContext, list[1].url, it.toFloat())
        }

        val ivImage3 = view.findViewById<ImageView>(R.id.iv_image_3)
        list[2].rotation?.let {
            ivImage3.loadNormalUrl(mContext, list[2].url, it.toFloat())
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ViewUtils.getScreenWidth(mContext) - DensityUtil.dip2px(32f)
        )
        llImage.addView(view, layoutParams)
    }

    /**
     * Fills the four-grid from the first four entries; any entries beyond four appear only in the
     * count badge.
     */
    private fun addFourImageView(list: ArrayList<MomentShareData.Image>) {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.dialog_share_moment_image_four, null)

        // With fewer than four entries, nothing is added to llImage.
        if (list.size < 4) return
        if (list.size == 4) {
            view.findViewById<TextView>(R.id.tv_pic_count).visibility = View.GONE
        } else if (list.size > 4) {
            val tvPicCount = view.findViewById<TextView>(R.id.tv_pic_count)
            tvPicCount.text = "${list.size}"
            tvPicCount.visibility = View.VISIBLE
        }

        val ivImage1 = view.findViewById<ImageView>(R.id.iv_image_1)
        list[0].rotation?.let {
            ivImage1.loadNormalUrl(mContext, list[0].url, it.toFloat())
        }

        val ivImage2 = view.findViewById<ImageView>(R.id.iv_image_2)
        list[1].rotation?.let {
            ivImage2.loadNormalUrl(mContext, list[1].url, it.toFloat())
        }

        val ivImage3 = view.findViewById<ImageView>(R.id.iv_image_3)
        list[2].rotation?.let {
            ivImage3.loadNormalUrl(mContext, list[2].url, it.toFloat())
        }

        val ivImage4 = view.findViewById<ImageView>(R.id.iv_image_4)
        list[3].rotation?.let {
            ivImage4.loadNormalUrl(mContext, list[3].url, it.toFloat())
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ViewUtils.getScreenWidth(mContext) - DensityUtil.dip2px(32f)
        )
        llImage.addView(view, layoutParams)
    }

    /**
     * Each share button renders shareView, as currently laid out, into a bitmap. If rendering
     * gives null, nothing happens and the dialog stays open. The image is shared only when the
     * file save returns a file, but the dialog is dismissed either way.
     */
    private fun initListener() {
        ivShareWechatMoment.setOnClickListener {
            val bitmap = ImageUtils.createBitmap(shareView)
            bitmap?.let {
                FileUtils.saveImgToExternalFilesDir(it)?.let { image ->
                    socialShare.shareImage(image, ShareTarget.TIMELINE)
                }
                dismiss()
            }
        }

        ivShareWechatChat.setOnClickListener {
            val bitmap = ImageUtils.createBitmap(shareView)
            bitmap?.let {
                FileUtils.saveImgToExternalFilesDir(it)?.let { image ->
                    socialShare.shareImage(image, ShareTarget.CHAT)
                }
                dismiss()
            }
        }

        // The toast appears only when saveImgToGallery returns a non-blank path; the dialog is
        // dismissed in both cases.
        ivSaveAlbum.setOnClickListener {
            val bitmap = ImageUtils.createBitmap(shareView)
            bitmap?.let {
                val path = FileUtils.saveImgToGallery(it)
                if (path.isNotBlank()) {
                    val message = mContext.getString(R.string.save_success)
                    ToastUtils.toast(message)
                }
                dismiss()
            }
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Copies the common fields and then the type-specific fields from the node's metadata
     * fragment. A null node leaves everything null. Any type not listed leaves the creator, text
     * and media unset, which produces the text card.
     */
    private fun transformClazzFeed(clazzFeedEdge: ClazzFeedEdge) {
        momentShareData.id = clazzFeedEdge.node?.id
        momentShareData.createdAt = clazzFeedEdge.node?.createdAt
        momentShareData.happenedAt = clazzFeedEdge.node?.happenedAt
        momentShareData.type = clazzFeedEdge.node?.type
        when (clazzFeedEdge.node?.type) {
            FeedTypeEnum.GUARDIAN_ACTIVITY -> setGuardianActivityData(clazzFeedEdge.node?.metaData?.fragments()?.guardianActivityFeedFragment())
            FeedTypeEnum.TEACHER_ACTIVITY -> setTeacherActivityData(clazzFeedEdge.node?.metaData?.fragments()?.teacherActivityFeedHomeFragment())
            FeedTypeEnum.GUARDIAN_TASK -> setGuardianTaskData(clazzFeedEdge.node?.metaData?.fragments()?.guardianTaskFeedFragment())
            FeedTypeEnum.ALBUM_SHARE -> setAlbumShareData(clazzFeedEdge.node?.metaData?.fragments()?.albumShareFeedFragment())
            FeedTypeEnum.COMPANION_FEED -> setCompanionFeedData(clazzFeedEdge.node?.metaData?.fragments()?.companionFeedFragment())
            else -> {}
        }
    }

    /**
     * The metadata is cast to the class matching feed.type(), so metadata of any other class
     * throws ClassCastException. TEACHER_ACTIVITY and ALBUM_SHARE are not handled here and leave
     * the content fields unset.
     */
    private fun transformGrowthFeed(feed: FeedQuery.Feed) {
        momentShareData.id = feed.id()
        momentShareData.createdAt = feed.createdAt()
        momentShareData.happenedAt = feed.happenedAt()
        momentShareData.type = feed.type()
        when (feed.type()) {
            FeedTypeEnum.GUARDIAN_ACTIVITY -> setGuardianActivityData((feed.metadata() as FeedQuery.AsGuardianActivityFeed).fragments().guardianActivityFeedFragment())
            FeedTypeEnum.GUARDIAN_TASK -> setGuardianTaskData((this@ShareMomentDialog.feedData?.metadata() as FeedQuery.AsGuardianTaskFeed).fragments().guardianTaskFeedFragment())
            FeedTypeEnum.COMPANION_FEED -> setCompanionFeedData((feed.metadata() as FeedQuery.AsCompanionFeed).fragments().companionFeedFragment())
            FeedTypeEnum.GUARDIAN_COLLECTION -> setGuardianCollectionData((this@ShareMomentDialog.feedData?.metadata() as FeedQuery.AsGuardianCollectionFeed).fragments().guardianCollectionFeedFragment())
            FeedTypeEnum.TEACHER_COLLECTION -> setTeacherCollectionData((feed.metadata() as FeedQuery.AsTeacherCollectionFeed).fragments().teacherCollectionFeedFragment())
            else -> {}
        }
    }

    /**
     * creatorName joins the child's name and the creator's nickname with no separator, and a
     * missing part becomes empty. Images are appended to the existing list rather than replacing
     * it.
     */
    private fun setGuardianActivityData(feed: GuardianActivityFeedFragment?) {
        feed?.let {
            momentShareData.creatorName =
                (feed.child()?.name() ?: "") + (feed.creator()?.nickname() ?: "")
            momentShareData.creatorAvatar = feed.creator()?.avatarUrl()
            momentShareData.title = feed.title()
            momentShareData.content = feed.content()
            momentShareData.audioRemoteUrl = feed.audio()?.url()

            feed.video()?.let {
                momentShareData.video =
                    MomentShareData.Video(image = it.image().url(), remoteUrl = it.url())
            }

            feed.images()?.forEach { image ->
                momentShareData.images.add(
                    MomentShareData.Image(
                        url = image.url(),
                        rotation = image.rotation()
                    )
                )
            }
        }
    }

    private fun setTeacherActivityData(feed: TeacherActivityFeedHomeFragment?) {
        feed?.let {
            momentShareData.creatorName = feed.creator()?.nickname()
            momentShareData.creatorAvatar = feed.creator()?.avatarUrl()
            momentShareData.title = feed.title()
            momentShareData.content = feed.content()
            momentShareData.audioRemoteUrl = feed.audio()?.url()

            // If the first media node is a video, it becomes the video, and return leaves the
            // whole method (forEachIndexed is inline), so later nodes are ignored. For example,
            // video-image-image gives only the video. Otherwise each node adds an image entry from
            // its image fragment, with a null url and rotation when it has none.
            feed.mediasV1().nodes()?.forEachIndexed { index, node ->
                val imageFragment =
                    node.fragments().mediaFragment().fragments().imageFragment()
                val videoFragment =
                    node.fragments().mediaFragment().fragments().videoFragment()
                if (index == 0 && videoFragment != null) {
                    momentShareData.video =
                        MomentShareData.Video(
                            image = videoFragment.image().fragments().imageFragment().url(),
                            remoteUrl = videoFragment.url()
                        )
                    return
                }
                momentShareData.images.add(
                    MomentShareData.Image(
                        url = imageFragment?.url(),
                        rotation = imageFragment?.rotation()
                    )
                )
            }
        }
    }

    /**
     * The title comes from the linked teacher task feed, not from this feed.
     */
    private fun setGuardianTaskData(feed: GuardianTaskFeedFragment?) {
        feed?.let {
            momentShareData.creatorName =
                (it.child()?.name() ?: "") + (it.creator()?.nickname() ?: "")
            momentShareData.creatorAvatar = it.creator()?.avatarUrl()
            momentShareData.title = it.teacherTaskFeed()?.title()
            momentShareData.content = it.content()
            momentShareData.audioRemoteUrl = it.audio()?.url()

            it.video()?.let { video ->
                momentShareData.video =
                    MomentShareData.Video(image = video.image().url(), remoteUrl = video.url())
            }

            it.images()?.forEach { image ->
                momentShareData.images.add(
                    MomentShareData.Image(
                        url = image.url(),
                        rotation = image.rotation()
                    )
                )
            }
        }
    }

    /**
     * Adds at most one image, taken from the share config with rotation 0. No title, audio or
     * video is set, so the card shows a single image with no badge.
     */
    private fun setAlbumShareData(feed: AlbumShareFeedFragment?) {
        feed?.let {
            momentShareData.creatorName =
                (it.child()?.name() ?: "") + (it.creator()?.nickname() ?: "")
            momentShareData.creatorAvatar = it.creator()?.avatarUrl()
            momentShareData.content = it.content()

            val imageUrl = it.shareConfig()?.value()?.fragments()
                ?.albumShareConfigFragment()?.imageUri()

            imageUrl?.let { url ->
                momentShareData.images.add(
                    MomentShareData.Image(
                        url = url,
                        rotation = 0
                    )
                )
            }
        }
    }

    private fun setCompanionFeedData(feed: CompanionFeedFragment?) {
        feed?.let {
            momentShareData.creatorName =
                (it.child()?.name() ?: "") + (it.creator()?.nickname() ?: "")
            momentShareData.creatorAvatar = it.creator()?.avatarUrl()
            momentShareData.title = it.title()
            momentShareData.content = it.content()
            momentShareData.audioRemoteUrl = it.audio()?.url()

            it.video()?.let { video ->
                momentShareData.video =
                    MomentShareData.Video(image = video.image().url(), remoteUrl = video.url())
            }

            it.images()?.forEach { image ->
                momentShareData.images.add(
                    MomentShareData.Image(
                        url = image.url(),
                        rotation = image.rotation()
                    )
                )
            }
        }
    }

    /**
     * Same media rule as setTeacherActivityData: a video at index 0 is taken alone and ends the
     * method.
     */
    private fun setGuardianCollectionData(feed: GuardianCollectionFeedFragment?) {
        feed?.let {
            momentShareData.creatorName = it.creator()?.nickname()
            momentShareData.creatorAvatar = it.creator()?.avatarUrl()
            momentShareData.title = it.title()
            momentShareData.content = it.content()
            momentShareData.audioRemoteUrl = it.audio()?.url()

            it.medias()?.forEachIndexed { index, node ->
                val imageFragment =
                    node.fragments().mediaFragment().fragments().imageFragment()
                val videoFragment =
                    node.fragments().mediaFragment().fragments().videoFragment()
                if (index == 0 && videoFragment != null) {
                    momentShareData.video =
                        MomentShareData.Video(
                            image = videoFragment.image().fragments().imageFragment().url(),
                            remoteUrl = videoFragment.url()
                        )
                    return
                }
                momentShareData.images.add(
                    MomentShareData.Image(
                        url = imageFragment?.url(),
                        rotation = imageFragment?.rotation()
                    )
                )
            }
        }
    }

    /**
     * Same media rule as setGuardianCollectionData.
     */
    private fun setTeacherCollectionData(feed: TeacherCollectionFeedFragment?) {
        feed?.let {
            momentShareData.creatorName = it.creator()?.nickname()
            momentShareData.creatorAvatar = it.creator()?.avatarUrl()
            momentShareData.title = it.title()
            momentShareData.content = it.content()
            momentShareData.audioRemoteUrl = it.audio()?.url()

            it.medias()?.forEachIndexed { index, node ->
                val imageFragment =
                    node.fragments().mediaFragment().fragments().imageFragment()
                val videoFragment =
                    node.fragments().mediaFragment().fragments().videoFragment()
                if (index == 0 && videoFragment != null) {
                    momentShareData.video =
                        MomentShareData.Video(
                            image = videoFragment.image().fragments().imageFragment().url(),
                            remoteUrl = videoFragment.url()
                        )
                    return
                }
                momentShareData.images.add(
                    MomentShareData.Image(
                        url = imageFragment?.url(),
                        rotation = imageFragment?.rotation()
                    )
                )
            }
        }
    }

    /**
     * Releases socialShare after the window closes. The share, save and cancel buttons and a
     * refused permission all close the dialog through this method.
     */
    override fun dismiss() {
        super.dismiss()
        socialShare.onDestroy(mContext)
    }

    /**
     * Throttles customAlert: a call is ignored unless more than 2000 ms have passed since the last
     * accepted call. For example, calls at 0, 1500 and 2500 ms start at 0 and 2500.
     */
    private var lastAlertTime = 0L
    /**
     * Entry point for showing the dialog. It goes through initBackgroundImage rather than calling
     * show directly.
     */
    fun customAlert() {
        if (System.currentTimeMillis() - lastAlertTime > 2000L) {
            lastAlertTime = System.currentTimeMillis()
            initBackgroundImage()
        }
    }

    /**
     * Does nothing when shared storage is already writable. Otherwise the explanation is
     * scheduled, and then the system request runs. In the callback, the explanation is dismissed,
     * this dialog closes unless every permission was granted, and the denials are recorded.
     */
    private fun requestPermission() {
        if (MediaPermissionUtils.canWriteSharedStorage(mContext).not()) {
            showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            PermissionX.init(mContext)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request { allGranted, _, deniedList ->
                    permissionDialog?.dismiss()
                    if (allGranted.not()) dismiss()
                    hadDeniedList.addAll(deniedList)
                }
        }
    }

    /**
     * Posted 300 ms later and checked at that moment. If the request is denied within those 300
     * ms, the permission is already in hadDeniedList and no explanation appears.
     */
    private fun showPermissionDescriptionDialog(permission: String) {
        shareView.postDelayed({
            if (hadDeniedList.contains(permission)) return@postDelayed
            val message = mContext.getString(R.string.storage_permission_description)
            permissionDialog =
                DialogUtil.showPermissionDescriptionDialog(
                    mContext.supportFragmentManager,
                    message
                )
        }, 300)
    }
}
