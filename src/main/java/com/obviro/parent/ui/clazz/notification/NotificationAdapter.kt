/*
 * A RecyclerView adapter that shows board notices or shares from a BoardsQuery as cards, one per
 * edge. onCreateViewHolder inflates item_notification. NotificationHolder.bindItem then fills in
 * the tag icon, the margins, the title, the confirmation status, the time and the creator, and
 * passes the node to bindContent for the text and up to three media thumbnails and to
 * bindFileAndLink for a single file or link card. refreshTime keeps the relative time of recent
 * items current with a Runnable that it stores in the TextView's tag. DiffCallback matches edges
 * by node id, and the View extension properties at the end fetch child views through
 * ItemNotificationBinding.
 */
package com.obviro.parent.ui.clazz.notification

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obviro.library.api.BoardsQuery
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.bean.Image
import com.obviro.library.bean.Media
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemNotificationBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.clazz.notification.detail.NotificationDetailActivity
import com.obviro.parent.utils.StringUtil
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.toDate
import com.obviro.parent.utils.toTimeString
import com.obviro.parent.utils.transFormMediaList
import java.util.Date

/**
 * isShare swaps the confirmed/unconfirmed wording for read/unread and is passed on to the detail
 * screen when a card is clicked.
 */
class NotificationAdapter(private val mContext: Context, private val isShare: Boolean) : BaseRecyclerListAdapter<BoardsQuery.Edge>(mContext) {

    /**
     * Screen width minus 118dp of horizontal spacing, split into three thumbnail columns; for
     * example, a 1080px screen where dip2px(118f) gives 354 yields (1080 - 354) / 3 = 242px per
     * thumbnail.
     */
    private val imageWidth = (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(118f)) / 3
    private val margin8 = DensityUtil.dip2px(8f)
    private val margin4 = DensityUtil.dip2px(4f)
    private val margin12 = DensityUtil.dip2px(12f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_notification, parent, false)
        return NotificationHolder(view)
    }

    inner class NotificationHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The three lists are parallel: index i in each one refers to the same thumbnail slot.
         * Being lazy, each extension-property lookup runs once per holder instead of on every
         * bind.
         */
        private val imageViews: List<ImageView> by lazy {
            listOf(itemView.land_image_0, itemView.land_image_1, itemView.land_image_2)
        }
        private val imageContainers: List<FrameLayout> by lazy {
            listOf(itemView.fl_image_0, itemView.fl_image_1, itemView.fl_image_2)
        }
        private val videoIcons by lazy {
            listOf(itemView.land_video_icon_0, itemView.land_video_icon_1, itemView.land_video_icon_2)
        }

        /**
         * imageWidth is fixed for the adapter, so the containers are made square once when the
         * holder is built rather than on each bind.
         */
        init {
            imageContainers.forEach {
                it.layoutParams.apply {
                    width = imageWidth
                    height = imageWidth
                    it.layoutParams = this
                }
            }
        }

        override fun bindItem(item: BoardsQuery.Edge, position: Int) {

            val node = item.node()

            // A null node, or a tag not listed here, falls through to the else icon.
            when (node?.tag()) {
                BoardTagEnum.DAILY_NOTICE -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.notification_type_daily)
                }
                BoardTagEnum.BILL -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.notification_type_pay)
                }
                BoardTagEnum.ACTIVITY -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.notification_type_activity)
                }
                BoardTagEnum.DAILY_SHARE -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.share_type_daily)
                }
                BoardTagEnum.GOODS -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.notification_type_goods)
                }
                BoardTagEnum.MEETING -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.notification_type_parent_meeting)
                }
                BoardTagEnum.RECIPE -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.share_type_cookbook)
                }
                BoardTagEnum.TIP -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.share_type_bring_up)
                }
                BoardTagEnum.VACATION -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.notification_type_holiday)
                }
                BoardTagEnum.WEEKPLAN -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.share_type_weekly_plan)
                }
                BoardTagEnum.KINDERGARTEN_NEWS -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.share_type_school_news)
                }
                else -> {
                    itemView.item_iv_notification_type.setImageResource(R.mipmap.share_type_cartoon_book)
                }
            }

            (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // The first row gets an 8dp top margin and later rows get 4dp. The margins are set
                // on every bind because a recycled holder can move between position 0 and other
                // positions.
                if (position == 0) {
                    setMargins(margin12, margin8, margin12, 0)
                } else {
                    setMargins(margin12, margin4, margin12, 0)
                }
                // Reassigning the params makes the view pick up the changed margins.
                itemView.layoutParams = this
            }

            itemView.item_tv_notification_title.text = node?.title()
            node?.let {

                // The text colour is set in both branches, so a recycled view never keeps the
                // colour from its previous item.
                if (it.isConfirmed()) {
                    itemView.item_tv_notification_status.text = if (isShare) IApplication.context.getString(R.string.read) else IApplication.context.getString(R.string.confirmed)
                    itemView.item_tv_notification_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_45C53E))
                } else {
                    itemView.item_tv_notification_status.text = if (isShare) IApplication.context.getString(R.string.unread) else IApplication.context.getString(R.string.unconfirmed)
                    itemView.item_tv_notification_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff5313))
                }
            }
            itemView.item_notification_time.text = node?.createdAt()?.toTimeString()
            // Each bind replaces any pending self-refresh on this TextView with one for this item.
            refreshTime(itemView.item_notification_time, item)
            itemView.item_notification_creator.text = "${node?.creator()?.nickname()}${IApplication.context.getString(R.string.publish)}"

            node?.let {
                bindContent(it)
                bindFileAndLink(it)
            }

            itemView.setOnClickListener {
                // node?.id() may be null when the edge has no node; it is passed through as is.
                NotificationDetailActivity.openActivity(node?.id(), isShare, mContext)
            }
        }

        /**
         * Every visibility in this method is set explicitly on each bind, so state left over from
         * a recycled item is overwritten.
         */
        private fun bindContent(node: BoardsQuery.Node) {
            // After StringUtil.replaceBlank, a null or blank result hides the text view
            // completely.
            val content = StringUtil.replaceBlank(node.content())
            if (!content.isNullOrBlank()) {
                itemView.land_text.visibility = View.VISIBLE
                itemView.land_text.text = content
            } else {
                itemView.land_text.visibility = View.GONE
            }
            val medias = arrayListOf<Media>()
            // Entries that transFormMediaList turns into null are skipped, so the thumbnail and
            // count logic below sees only convertible media.
            node.medias()?.forEach { media->
                val mediaInfo = transFormMediaList(media.fragments().mediaFragment().fragments().imageFragment(),
                            media.fragments().mediaFragment().fragments().videoFragment())
                if (mediaInfo != null) {
                    medias.add(mediaInfo)
                }
            }
            if (medias.isEmpty()) {
                itemView.ll_images.visibility = View.GONE
            } else {
                itemView.ll_images.visibility = View.VISIBLE
                // Three slots are always visited. Slots below min(size, 3) are filled, and the
                // rest become INVISIBLE rather than GONE so that they keep their space; for
                // example, 2 media fill slots 0 and 1 and leave slot 2 blank but sized.
                for ((index, _) in imageContainers.withIndex()) {
                    if (index < medias.size.coerceAtMost(3)) {
                        imageContainers[index].visibility = View.VISIBLE
                        val media = medias[index]
                        val image: Image?
                        if (media.video != null) {
                            videoIcons[index].visibility = View.VISIBLE
                            image = media.video?.cover
                        } else {
                            videoIcons[index].visibility = View.GONE
                            image = media.image
                        }
                        // When no rotation is given, 0 degrees is used.
                        imageViews[index].loadUrl(
                            mContext,
                            image?.path,
                            corner = 4f,
                            placeholder = IApplication.instance.placeSquareCorner,
                            rotation = image?.rotation ?: 0f,
                            centerCrop = true
                        )
                    } else {
                        imageContainers[index].visibility = View.INVISIBLE
                    }
                }

                // The badge shows the total count rather than the hidden remainder; for example, 5
                // media show three thumbnails and count_plus formatted with 5.
                if (medias.size > 3) {
                    itemView.land_images_count.let { tv->
                        tv.visibility = View.VISIBLE
                        tv.text = mContext.getString(R.string.count_plus, medias.size)
                    }
                } else {
                    itemView.land_images_count.visibility = View.GONE
                }
            }
        }

        /**
         * Shows one card for the first file or, if there are no files, for the link. The counter
         * and the next arrow appear only when there is more than one item in total.
         */
        private fun bindFileAndLink(node: BoardsQuery.Node) {
            val files = node.files() ?: emptyList()
            val link = node.linkUrl() ?: ""
            val firstFile = files.firstOrNull()
            // Each file counts once, plus one for a non-empty link; for example, 2 files and a
            // link give 3, which shows the counter and the arrow.
            val totalCount = files.size + if (link.isNotEmpty()) 1 else 0
            if (totalCount > 1) {
                itemView.land_count.visibility = View.VISIBLE
                itemView.land_next.visibility = View.VISIBLE
            } else {
                itemView.land_count.visibility = View.GONE
                itemView.land_next.visibility = View.GONE
            }
            // A file takes priority over the link, so the link's title and image appear only when
            // files is null or empty.
            if (firstFile != null) {
                itemView.land_card.visibility = View.VISIBLE
                itemView.land_image.setImageResource(FileHelper.getFileIconRes(firstFile.name()))
                itemView.land_name.text = firstFile.name()
                itemView.land_count.text = mContext.getString(R.string.file_link_count, totalCount)
            } else if (link.isNotEmpty()) {
                itemView.land_card.visibility = View.VISIBLE
                itemView.land_name.text = node.linkTitle()
                itemView.land_count.text = mContext.getString(R.string.file_link_count, totalCount)
                // Glide loads the link preview into the same icon view that file entries use, with
                // ic_link_cover shown until it loads.
                Glide.with(mContext).load(node.linkImageUrl()).placeholder(R.drawable.ic_link_cover).into(itemView.land_image)
            } else {
                itemView.land_card.visibility = View.GONE
            }
        }
    }

    // Re-renders the relative time every minute while the item is less than an hour old
    private fun refreshTime(textView: TextView, node: BoardsQuery.Edge) {
        // Each call measures the item's age against the current time.
        val currentTime = System.currentTimeMillis()
        // A missing or unparsable creation time falls back to now, which gives an age of 0 and so
        // starts the refresh loop.
        val createTime = node.node()?.createdAt()?.toDate() ?: Date()
        (textView.tag as? Runnable)?.let { textView.removeCallbacks(it) }
        // 60 * 60 * 1000 ms is one hour. Once an item passes that age, the last run updates the
        // text and does not schedule another.
        if (currentTime - createTime.time < 60 * 60 * 1000) {
            val task = Runnable {
                // The Runnable refreshes the text and then calls refreshTime again, which removes
                // itself from the tag slot and schedules the next minute.
                textView.text = node.node()?.createdAt()?.toTimeString()
                refreshTime(textView, node)
            }
            // Storing the task in the tag lets the next bind, or the next run, cancel it, so at
            // most one refresh is pending per TextView.
            textView.tag = task
            // Posted to the TextView, so the task runs on the main thread after 60 * 1000 ms (one
            // minute).
            textView.postDelayed(task, 60 * 1000)
        }
    }

    /**
     * Two lists of edges are compared by position. Two edges with null nodes count as the same
     * item because their null ids are equal.
     */
    class DiffCallback(private val oldItems: ArrayList<BoardsQuery.Edge>, private val newItems: ArrayList<BoardsQuery.Edge>) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].node()?.id() == newItems[newItemPosition].node()?.id()
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Only the fields compared here trigger a rebind. A change limited to createdAt, files or
         * the link fields counts as the same content.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            if (oldItem.node()?.id() != newItem.node()?.id()) return false
            if (oldItem.node()?.content() != newItem.node()?.content()) return false
            if (oldItem.node()?.isConfirmed() != newItem.node()?.isConfirmed()) return false
            if (oldItem.node()?.creator() != newItem.node()?.creator()) return false
            if (oldItem.node()?.medias() != newItem.node()?.medias()) return false
            if (oldItem.node()?.title() != newItem.node()?.title()) return false
            if (oldItem.node()?.tag() != newItem.node()?.tag()) return false
            if (oldItem.node()?.type() != newItem.node()?.type()) return false
            return true
        }
    }
}

/**
 * Each getter calls ItemNotificationBinding.bind(this), which looks the child views up again on
 * every access. The receiver must be the root view of an item_notification layout.
 */
val View.item_tv_notification_title: EmojiAppCompatTextView
    get() = ItemNotificationBinding.bind(this).itemTvNotificationTitle
val View.item_notification_creator: TextView
    get() = ItemNotificationBinding.bind(this).itemNotificationCreator
val View.item_notification_time: TextView
    get() = ItemNotificationBinding.bind(this).itemNotificationTime
val View.item_tv_notification_status: EmojiAppCompatTextView
    get() = ItemNotificationBinding.bind(this).itemTvNotificationStatus
val View.item_iv_notification_type: ImageView
    get() = ItemNotificationBinding.bind(this).itemIvNotificationType

val View.ll_images: LinearLayout
    get() = ItemNotificationBinding.bind(this).llImages
val View.fl_image_0: FrameLayout
    get() = ItemNotificationBinding.bind(this).flImage0
val View.land_image_0: ImageView
    get() = ItemNotificationBinding.bind(this).landImage0
val View.land_video_icon_0: ImageView
    get() = ItemNotificationBinding.bind(this).landVideoIcon0
val View.fl_image_1: FrameLayout
    get() = ItemNotificationBinding.bind(this).flImage1
val View.land_image_1: ImageView
    get() = ItemNotificationBinding.bind(this).landImage1
val View.land_video_icon_1: ImageView
    get() = ItemNotificationBinding.bind(this).landVideoIcon1
val View.fl_image_2: FrameLayout
    get() = ItemNotificationBinding.bind(this).flImage2
val View.land_image_2: ImageView
    get() = ItemNotificationBinding.bind(this).landImage2
val View.land_video_icon_2: ImageView
    get() = ItemNotificationBinding.bind(this).landVideoIcon2
val View.land_images_count: TextView
    get() = ItemNotificationBinding.bind(this).landImagesCount
val View.land_text: TextView
    get() = ItemNotificationBinding.bind(this).landText
/**
 * These card views come from the layout included as landCard, so land_card returns that layout's
 * root view.
 */
val View.land_card: LinearLayout
    get() = ItemNotificationBinding.bind(this).landCard.root
val View.land_image: ImageView
    get() = ItemNotificationBinding.bind(this).landCard.landImage
val View.land_name: TextView
    get() = ItemNotificationBinding.bind(this).landCard.landName
val View.land_count: TextView
    get() = ItemNotificationBinding.bind(this).landCard.landCount
val View.land_next: ImageView
    get() = ItemNotificationBinding.bind(this).landCard.landNext
