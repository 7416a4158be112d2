/*
 * Shows one notice or shared post, chosen by the isShare extra, fetched by id. onCreate attaches
 * the presenter and requests the detail; the presenter answers through the contract View methods
 * loadNotificationDetail, loadConfirmBoard, showLoading and dismissLoading. loadNotificationDetail
 * fills the header, confirmation status, text, link card, media and file list, and sends a read
 * confirmation for unread, unconfirmed items. Tapping the confirm button sends a receive
 * confirmation, and its reply in loadConfirmBoard switches the status to confirmed and posts a
 * RefreshBoardList event on RxBus. The id and teacherId fields carry state from the load callback
 * to the click handlers.
 */
package com.obviro.parent.ui.clazz.notification.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.RelativeGuide
import com.bumptech.glide.Glide
import com.obviro.library.api.BoardQuery
import com.obviro.library.api.ConfirmBoard
import com.obviro.library.api.type.BoardConfirmEnum
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.Media
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.common.AnyDiffCallback
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityNotificationDetailBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.chat.contactinfo.ContactInfoActivity
import com.obviro.parent.ui.chat.contactinfo.ContactType
import com.obviro.parent.ui.clazz.notification.FileAdapter
import com.obviro.parent.ui.clazz.notification.FileItem
import com.obviro.parent.ui.clazz.notification.FilePreviewHelper
import com.obviro.parent.ui.detail.child.CommonMediaAdapter
import com.obviro.parent.ui.media.MyMediaPreviewActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toTimeString
import com.obviro.parent.utils.transFormMediaList

class NotificationDetailActivity : BaseActivity(), NotificationDetailContract.View {

    /**
     * Notification id from the intent. It stays null when the extra is missing, which makes the
     * confirm button do nothing and skips both confirm calls.
     */
    private var id: String? = null
    /**
     * Creator id copied from the loaded board. The avatar click opens contact info only after a
     * successful load has set it.
     */
    private var teacherId: String? = null
    /**
     * Switches to share behaviour: share no-data text, read instead of confirmed, no confirm
     * button and EnterType.ShareDetail for the contact screen.
     */
    private var isShare = false

    /**
     * Created on first use in onCreate, with NotificationDetailModel as its data source; attached
     * in onCreate and detached in onDestroy.
     */
    private val mPresenter by lazy {
        NotificationDetailPresenter(NotificationDetailModel)
    }

    /**
     * Assigned in onCreate. Every view getter below reads through it, so none may be used before
     * it is inflated.
     */
    private lateinit var viewBinding: ActivityNotificationDetailBinding

    private val contentLayout: NestedScrollView get() = viewBinding.contentLayout

    private val fileListHomeland: RecyclerView get() = viewBinding.fileListHomeland

    private val flSingleVideo: FrameLayout get() = viewBinding.flSingleVideo

    private val ivBackActivityNotificationDetail: SquareImageView get() = viewBinding.ivBackActivityNotificationDetail

    private val ivCover: ImageView get() = viewBinding.ivCover

    private val ivHeadActivityNotificationDetail: ImageView get() = viewBinding.ivHeadActivityNotificationDetail

    /**
     * The link card is an included layout; landLinkImage and landLinkText reach into the same
     * included binding.
     */
    private val linkCardLayout: ConstraintLayout get() = viewBinding.linkCardLayout.root

    private val noDataLayout: LinearLayout get() = viewBinding.noDataLayout

    private val pbProgressActivityNotificationDetail: ProgressBar get() = viewBinding.pbProgressActivityNotificationDetail

    private val rvNotificationDetail: RecyclerView get() = viewBinding.rvNotificationDetail

    private val tvConfirmActivityNotificationDetail: TextView get() = viewBinding.tvConfirmActivityNotificationDetail

    private val tvContentActivityNotificationDetail: EmojiTextView get() = viewBinding.tvContentActivityNotificationDetail

    private val tvDateActivityNotificationDetail: TextView get() = viewBinding.tvDateActivityNotificationDetail

    private val tvNameActivityNotificationDetail: EmojiTextView get() = viewBinding.tvNameActivityNotificationDetail

    private val tvNoDataActivityNotificationDetail: TextView get() = viewBinding.tvNoDataActivityNotificationDetail

    private val tvStatusActivityNotificationDetail: TextView get() = viewBinding.tvStatusActivityNotificationDetail

    private val tvTitleActivityNotificationDetail: EmojiTextView get() = viewBinding.tvTitleActivityNotificationDetail

    private val landLinkImage: ImageView get() = viewBinding.linkCardLayout.landLinkImage

    private val landLinkText: EmojiAppCompatTextView get() = viewBinding.linkCardLayout.landLinkText

    companion object {
        /**
         * Starts the screen with the intent from newIntent and adds no extra flags.
         */
        fun openActivity(id: String?, isShare: Boolean?, context: Context) {
            context.startActivity(newIntent(context, id, isShare))
        }

        /**
         * Packs the extras that onCreate reads back under the keys id and isShare. A null isShare
         * reads back as false.
         */
        fun newIntent(context: Context, id: String?, isShare: Boolean?): Intent {
            val intent = Intent(context, NotificationDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isShare", isShare)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityNotificationDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Attached before the request is made, so the presenter has a view to send the result and
        // loading state to.
        mPresenter.attachView(this)
        isShare = intent.getBooleanExtra("isShare", false)
        // Without an id extra no request is made, and the screen keeps its initial layout.
        intent.getStringExtra("id")?.let {
            id = it
            mPresenter.getNotificationDetail(it, getStudentId(), getChildId())
        }
        // initView reads isShare, so it must run after the extra is read above.
        initView()
        initListener()
    }

    /**
     * Sets the not-found message that loadNotificationDetail reveals when the board comes back
     * null.
     */
    private fun initView() {
        tvNoDataActivityNotificationDetail.text = getString(if (isShare) com.obviro.parent.R.string.share_no_exist else com.obviro.parent.R.string.notification_no_exist)
    }

    /**
     * Each handler reads id, isShare and teacherId when clicked, so values set by a later load
     * take effect without binding the listeners again.
     */
    private fun initListener() {
        tvConfirmActivityNotificationDetail.setOnClickListener {
            // The receive confirmation is sent only on this tap; its reply arrives in
            // loadConfirmBoard.
            id?.let { mPresenter.confirmBoard(it, getStudentId(), BoardConfirmEnum.RECEIVE_CONFIRM) }
        }
        ivBackActivityNotificationDetail.setOnClickListener {
            finish()
        }
        ivHeadActivityNotificationDetail.setOnClickListener {
            val type = if (isShare) EnterType.ShareDetail else EnterType.AnnouncementDetail
            teacherId?.let { tId ->
                ContactInfoActivity.openActivity(
                    this,
                    ContactType.Teacher,
                    tId,
                    type
                )
            }
        }
    }

    /**
     * Handles the reply to either confirm call. Replies to the automatic READ_CONFIRM sent from
     * loadNotificationDetail fall through with no visible change, and so does a reply with a null
     * board.
     */
    override fun loadConfirmBoard(confirmBoard: ConfirmBoard.Data) {
        val board = confirmBoard.confirmBoard()
        val bce = board?.confirmType()
        //仅非分享且为接收确认时更新状态
        if (!isShare && bce == BoardConfirmEnum.RECEIVE_CONFIRM) {
            tvConfirmActivityNotificationDetail.visibility = View.GONE
            tvStatusActivityNotificationDetail.text = getString(com.obviro.parent.R.string.confirmed)
            tvStatusActivityNotificationDetail.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.obviro.parent.R.color.color_45C53E
                )
            )
            ToastUtils.toast(getString(com.obviro.parent.R.string.notice_confirmed))
            // Broadcasts RefreshBoardList with this id on RxBus so subscribers can reload the
            // board list.
            RxBus.get().post(CommonEvent(CommonEvent.RefreshBoardList, id))
        }
    }

    /**
     * A null board shows the no-data layout. Otherwise the content is filled in this order:
     * header, status, text, link card, media, files.
     */
    override fun loadNotificationDetail(data: BoardQuery.Data) {
        if (data.board() == null) {
            noDataLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
        } else {
            noDataLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
            data.board()?.let { board ->
                ivHeadActivityNotificationDetail.loadUrl(
                    this, board.creator().avatarUrl(),
                    placeholder = IApplication.getInstance().placeCircle, circleCrop = true
                )
                tvNameActivityNotificationDetail.text = board.creator().nickname()
                tvDateActivityNotificationDetail.text = board.createdAt().toTimeString(true)
                // Saved for the avatar click handler set in initListener.
                teacherId = board.creator().id()

                // Confirmed items hide the confirm button and show green status text, labelled
                // read for shares and confirmed otherwise.
                if (board.isConfirmed) {
                    tvConfirmActivityNotificationDetail.visibility = View.GONE
                    tvStatusActivityNotificationDetail.text = if (isShare) getString(
                        com.obviro.parent.R.string.read
                    ) else getString(com.obviro.parent.R.string.confirmed)
                    tvStatusActivityNotificationDetail.setTextColor(
                        ContextCompat.getColor(
                            this,
                            com.obviro.parent.R.color.color_45C53E
                        )
                    )
                } else {
                    // The if has no braces, so only the next call depends on it: an unread item
                    // gets a READ_CONFIRM on each load, and the status shown below does not wait
                    // for its reply.
                    if (!board.isRead)
                    id?.let { mPresenter.confirmBoard(it, getStudentId(), BoardConfirmEnum.READ_CONFIRM) }

                    // Shares have no receive step. An unconfirmed share is shown as read straight
                    // away, and a list refresh is posted on every such load.
                    if (isShare) {
                        tvConfirmActivityNotificationDetail.visibility = View.GONE
                        tvStatusActivityNotificationDetail.setTextColor(
                            ContextCompat.getColor(
                                this,
                                com.obviro.parent.R.color.color_45C53E
                            )
                        )
                        tvStatusActivityNotificationDetail.text = getString(com.obviro.parent.R.string.read)
                        RxBus.get().post(CommonEvent(CommonEvent.RefreshBoardList, id))
                    } else {
                        // Unconfirmed notices show the confirm button, orange unconfirmed text and
                        // a guide that highlights that button.
                        tvConfirmActivityNotificationDetail.visibility = View.VISIBLE
                        tvStatusActivityNotificationDetail.setTextColor(
                            ContextCompat.getColor(
                                this,
                                com.obviro.parent.R.color.color_ff5313
                            )
                        )
                        tvStatusActivityNotificationDetail.text = getString(com.obviro.parent.R.string.unconfirmed)
                        displayGuideLayout()
                    }
                }
                tvTitleActivityNotificationDetail.text = board.title()
                val contentText = board.content()
                tvContentActivityNotificationDetail.apply {
                    // Null or empty content hides the text view instead of leaving a blank gap.
                    visibility = if (!contentText.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    text = contentText
                }

                // The link card appears only for a non-empty linkUrl; its title and image come
                // from the same board, with ic_link_cover shown until the image loads.
                if (!board.linkUrl().isNullOrEmpty()) {
                    linkCardLayout.visibility = View.VISIBLE
                    linkCardLayout.apply {
                        landLinkText.text = board.linkTitle()
                        // Inside apply, this is the card view, so Glide is scoped to the card and
                        // the click listener covers the whole card.
                        Glide.with(this).load(board.linkImageUrl())
                            .placeholder(com.obviro.parent.R.drawable.ic_link_cover).into(landLinkImage)
                        setOnClickListener { WebActivity.start(board.linkUrl() ?: "", this@NotificationDetailActivity) }
                    }
                } else {
                    linkCardLayout.visibility = View.GONE
                }

                // Each media entry is converted by transFormMediaList, and entries for which it
                // returns null are dropped, so the list can be shorter than board.medias().
                val medias = ArrayList<Media>()

                board.medias()?.forEach {
                    it.fragments().mediaFragment().run {
                        transFormMediaList(fragments().imageFragment(), fragments().videoFragment())?.let { media ->
                            medias.add(media)
                        }
                    }
                }

                // Exactly one item that is a video gets the large cover view. Any other case,
                // including zero items or a single image, goes to the three-column grid.
                if (medias.size == 1 && medias.first().video != null) {
                    flSingleVideo.visibility = View.VISIBLE
                    val matchMedia = medias.first().video
                    matchMedia?.run {
                        ivCover.loadUrl(
                            this@NotificationDetailActivity, cover?.path,
                            placeholder = IApplication.getInstance().placeSquareCorner)

                        flSingleVideo.setClick {
                            // Opens the preview at index 0 of the same list, which holds only this
                            // video.
                            MyMediaPreviewActivity.startActivity(
                                this@NotificationDetailActivity, medias, 0)
                        }

                        // 按最大宽高等比缩放封面尺寸
                        var coverWidth = cover?.width ?: DensityUtil.dip2px(100f)
                        // The fallback is 100dp when cover?.width or cover?.height yields null.
                        // Example with maxWidth 900 and maxHeight 660 px: a 1800x1200 cover
                        // becomes 900x600 after the width step and passes the height step, and a
                        // 600x1200 cover skips the width step and becomes 330x660.
                        var coverHeight = cover?.height ?: DensityUtil.dip2px(100f)
                        val maxWidth = DensityUtil.dip2px(300f)
                        val maxHeight = DensityUtil.dip2px(220f)

                        // The division cannot hit zero, because this branch runs only when
                        // coverWidth exceeds a positive limit. The same holds for coverHeight
                        // below. The float ratio is applied before toInt, which truncates.
                        if (coverWidth > maxWidth) {
                            coverHeight = (maxWidth.toFloat() / coverWidth * coverHeight).toInt()
                            coverWidth = maxWidth
                        }

                        // Runs after the width step, so a cover too large both ways is shrunk
                        // twice: 3000x3000 becomes 900x900, then 660x660, within both limits and
                        // keeping its aspect up to truncation.
                        if (coverHeight > maxHeight) {
                            coverWidth = (maxHeight.toFloat() / coverHeight * coverWidth).toInt()
                            coverHeight = maxHeight
                        }

                        ivCover.updateLayoutParams {
                            width = coverWidth
                            height = coverHeight
                        }
                    }
                } else {
                    // A new adapter and layout manager are set on every load, so a reload replaces
                    // the previous grid instead of updating it.
                    val commonMediaAdapter = CommonMediaAdapter(this@NotificationDetailActivity, true)
                    rvNotificationDetail.layoutManager = GridLayoutManager(this@NotificationDetailActivity, 3)
                    rvNotificationDetail.adapter = commonMediaAdapter
                    commonMediaAdapter.setItems(medias, AnyDiffCallback(commonMediaAdapter.getCurrentItems(), medias))
                }
                initFileListView(board)
            }
        }
    }

    /**
     * Builds the attachment list. A null or empty files() hides the list, a null uri becomes an
     * empty string, and each tap passes the item to FilePreviewHelper.previewFile.
     */
    private fun initFileListView(data: BoardQuery.Board) {
        val fileAdapter = FileAdapter(this) { fileItem -> FilePreviewHelper.previewFile(this, fileItem) }
        fileListHomeland?.layoutManager = LinearLayoutManager(this)
        fileListHomeland?.adapter = fileAdapter
        val files =  data.files()?.map {
            FileItem(
                uri = it?.uri() ?: "",
                name = it.name(),
                size = it.size().toLong(),
                id = it.id(),
                bucket = it.bucket(),
                url = it.url()
            )
        }.orEmpty()
        fileAdapter.setFiles(files)
        fileListHomeland?.visibility = if (files.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The label identifies this guide to NewbieGuide. It highlights the confirm button as a
     * rounded rectangle with a 20dp corner radius and no padding, and places
     * view_task_relative_guide above it.
     */
    private fun displayGuideLayout() {
        NewbieGuide.with(this)
            .setLabel("task_guide")
            .addGuidePage(
                GuidePage.newInstance().addHighLight(
                    tvConfirmActivityNotificationDetail,
                    HighLight.Shape.ROUND_RECTANGLE,
                    DensityUtil.dip2px(20f),
                    0,
                    RelativeGuide(
                        com.obviro.parent.R.layout.view_task_relative_guide,
                        Gravity.TOP
                    )
                )
            ).show()
    }

    /**
     * Loading state changes only the progress bar; the content and no-data layouts keep their
     * visibility.
     */
    override fun showLoading() {
        pbProgressActivityNotificationDetail.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        pbProgressActivityNotificationDetail.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        mPresenter.detachView(this)
    }

}
