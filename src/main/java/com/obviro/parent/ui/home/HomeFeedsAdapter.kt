/*
 * Renders the parent home feed in a RecyclerView: position 0 is a header, and every other row is
 * one of seven card kinds chosen by the feed node's type. getItemViewType maps each node type to a
 * view-type constant, onCreateViewHolder inflates the matching holder, and BaseViewHolder binds
 * the shared like, comment, share and relative-time footer before each subclass binds its own
 * body. A list of expand flags runs parallel to itemList by position, and setItems, removeAt and
 * addItemsOnFeet keep it aligned. Comment edits and interaction-only diffs both arrive as
 * FeedInteractionPayload partial refreshes instead of full rebinds.
 */
package com.obviro.parent.ui.home

import com.bumptech.glide.Priority
import kotlin.jvm.internal.Ref
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.model.FeedCompanionCard
import com.obviro.library.api.type.AlbumPageStyleTypeEnum
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.Comment
import com.obviro.library.bean.Image
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SymbolTextView
import com.obviro.parent.R
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.bean.TeacherActivityReadStatus
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemCompanionHomeFeedBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.chat.contactinfo.ContactType
import com.obviro.parent.ui.clazz.education.task.TaskActivity
import com.obviro.parent.ui.detail.teacher.TeacherDetailActivity
import com.obviro.parent.ui.interactive.widget.CommentClickListener
import com.obviro.parent.ui.interactive.widget.FeedAdapterListener
import com.obviro.parent.ui.interactive.widget.FeedInteractionPayload
import com.obviro.parent.ui.interactive.widget.SimpleLikeAndCommentLayout
import com.obviro.parent.ui.inviteshare.BookShareActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.description
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDateOrNull
import com.obviro.parent.utils.toDateStr
import com.obviro.parent.utils.LogUtils
import com.obviro.parent.widgets.AudioLayout
import com.obviro.parent.widgets.AvatarBorderView
import com.obviro.parent.widgets.ExpandableTextView
import com.obviro.parent.widgets.NineGridLayout
import io.sentry.Sentry
import java.util.Date

// 主页面adapter
class HomeFeedsAdapter(
    internal val mContext: Activity,
    private val headerView: View,
    private val mRecyclerView: RecyclerView,
    private var showAiStatistics: Boolean,
    internal val onCompanionClick: (FeedCompanionCard) -> Unit,
) : BaseRecyclerListAdapter<HomeFeedItem>(mContext), FeedAdapterListener {

    /**
     * Width in pixels of each teacher-card thumbnail: a third of the screen width after 108dp is
     * taken off. On a 1080px screen at density 3 that is (1080 - 324) / 3 = 252px, and it is used
     * for both sides of the square.
     */
    private val photoWidth =
        (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(108f)) / 3
    /**
     * Basis for video cover sizing: screen width minus 84dp. The holders use 80% of it for the
     * cover's longer side, so on a 1080px screen at density 3 it is 1080 - 252 = 828px, and the
     * long side becomes 828 * 8 / 10 = 662px.
     */
    private val videoCoverWidth =
        mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(84f)
    /**
     * Gap in pixels placed before every thumbnail except the first in the teacher-card media
     * strip.
     */
    private val margin4 = DensityUtil.dip2px(4f)
    /**
     * Read through the Preference delegate under this key; the teacher card puts it into the
     * AI-count label text.
     */
    var currentChildName by Preference("currentChildName", "")

    var userId by Preference("userId", "")

    var mCommentClickListener: CommentClickListener? = null
    /**
     * Each listener slot starts null, and every call site uses a safe call, so taps on avatars,
     * items or menus do nothing until the matching setter has run.
     */
    private var avatarClickListener: AvatarClickListener? = null
    private var itemClickListener: ItemClickListener? = null
    private var menuClickListener: MenuClickListener? = null

    /**
     * Preference-backed id of the selected child. The guardian activity, task and companion cards
     * compare feed.child.id against it, so only that child's own posts get the overflow menu and
     * the share button.
     */
    var childId by Preference("childId", "")
    var currentStudentId by Preference("studentId", "")

    /**
     * One expand flag per itemList index, true while that row's text is expanded. Click and layout
     * callbacks index it by adapter position, so it has to stay the same length as itemList;
     * setItems, removeAt and addItemsOnFeet keep the two in step, and the callbacks still
     * bounds-check before reading it.
     */
    private var mContentExpandStatus = ArrayList<Boolean>()

    interface AvatarClickListener {
        // Guardian cards pass ContactType.Student with the creator's studentId, and the teacher
        // card passes ContactType.Teacher with the creator's id; the card holders fill createDate
        // with the node's createdAt.
        fun onClickAvatar(contactType: ContactType, recordId: String, feedType: FeedTypeEnum, createDate: String? = null)
    }

    fun setAvatarClickListener(listener: AvatarClickListener) {
        avatarClickListener = listener
    }

    interface ItemClickListener {
        /**
         * feedType is nullable: the task card passes null when the tapped task is not a home task,
         * and the teacher card passes TEACHER_ACTIVITY.
         */
        fun onClickItem(feedType: FeedTypeEnum?)
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    interface MenuClickListener {
        /**
         * position is the holder's adapterPosition read when the menu is tapped, not when the row
         * was bound, so it follows later inserts and moves.
         */
        fun onMenuClick(feedData: HomeFeedItem, position: Int)
    }

    fun setMenuClickListener(listener: MenuClickListener) {
        menuClickListener = listener
    }

    fun setShowAiStatistics(show: Boolean) {
        // Every teacher card reads this flag while binding to show or hide its AI-count label, so
        // the whole list is rebound rather than only some rows.
        showAiStatistics = show
        notifyDataSetChanged()
    }

    fun setCommentClickListener(listener: CommentClickListener) {
        mCommentClickListener = listener
    }

    override fun addComment(itemPosition: Int, comment: Comment) {
        // An out-of-range position is ignored and no refresh is sent.
        if (itemPosition in itemList.indices) {
            // A missing node or a null comment list also returns here without a notify, so the row
            // keeps what it showed.
            val node = itemList[itemPosition].node ?: return
            val commentList = node.commentList ?: return
            // Duplicate guard: a comment whose id is already in the list is not appended again,
            // but the row below is still notified. interactions is replaced by a copy with the
            // longer list rather than changed in place.
            if (commentList.none { c -> c.id == comment.id }) {
                node.interactions = node.interactions.copy(comments = commentList + comment)
            }
            // BaseViewHolder's payload overload merges this payload and then updates only the
            // footer views instead of calling bindItem, so the expand state and media of the row
            // are not rebound.
            notifyItemChanged(itemPosition, FeedInteractionPayload(false, true))
        }
    }

    override fun deleteComment(itemPosition: Int, commentPosition: Int) {
        if (itemPosition in itemList.indices) {
            val node = itemList[itemPosition].node ?: return
            val commentList = node.commentList ?: return
            // commentPosition indexes the node's comment list; an index outside it changes nothing
            // and sends no notify.
            if (commentPosition in commentList.indices) {
                node.interactions =
                    node.interactions.copy(comments = commentList.filterIndexed { i, _ -> i != commentPosition })
                notifyItemChanged(itemPosition, FeedInteractionPayload(false, true))
            }
        }
    }

    override fun setItems(items: ArrayList<HomeFeedItem>, diffCallback: DiffUtil.Callback) {
        // Snapshot of the expand flags keyed by node id, taken from the current list before it is
        // replaced. Rows with no node or no id are dropped, and if two rows share an id, toMap
        // keeps the later row's flag.
        val oldStatus = itemList.withIndex()
            .mapNotNull { (index, item) ->
                item.node?.id?.to(mContentExpandStatus.getOrNull(index) == true)
            }
            .toMap()
        // The diff is computed before itemList is swapped, so the callback must already hold both
        // the old and the new list; calculateDiff does not read itemList.
        val diff = DiffUtil.calculateDiff(diffCallback)
        itemList = items
        // Rebuilds the flags in the new order by id. For example, old [A expanded, B] and new [B,
        // C, A] give [false, false, true]; new ids and null ids start collapsed.
        mContentExpandStatus = ArrayList(items.map { item -> item.node?.id?.let { id -> oldStatus[id] } == true })
        // Dispatch comes last, so any rebind the diff triggers already sees the new itemList and
        // the new flags.
        diff.dispatchUpdatesTo(this)
    }

    override fun removeAt(position: Int) {
        super.removeAt(position)
        // Keeps the flag list the same length as itemList after the base class has removed the
        // row.
        mContentExpandStatus.removeAt(position)
    }

    override fun addItemsOnFeet(items: ArrayList<HomeFeedItem>) {
        super.addItemsOnFeet(items)
        // Rows appended at the end start collapsed, with one false per new item.
        repeat(items.size) { mContentExpandStatus.add(false) }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Only BaseViewHolder subclasses have a time refresh and an avatar border; the header
        // holder skips this. Removing the pending minute-refresh Runnable stops a recycled holder
        // from rewriting the time label of a row it no longer shows.
        if (holder is BaseViewHolder) {
            holder.clearTimeRefresh()
            holder.avatarBorderView?.clear()
        }

        // Each expandable card hides its expand toggle on recycle; the next bind posts a check
        // that shows it again only when the new text can expand.
        if (holder is GuardianActivityViewHolder) {
            holder.itemExpandLayout.isVisible = false
        }

        if (holder is GuardianTaskViewHolder) {
            holder.itemExpandLayout.isVisible = false
        }

        if (holder is CompanionFeedViewHolder) {
            holder.itemExpandLayout.isVisible = false
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Every value getItemViewType can return needs a branch here, and an unknown viewType
        // throws. Each TYPE_HEADER holder wraps the single headerView passed to the constructor.
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(headerView)
            TYPE_GUARDIAN_ACTIVITY -> {
                val view = mInflater.inflate(R.layout.item_guardian_activity_home_feed, parent, false)
                GuardianActivityViewHolder(view)
            }
            TYPE_TEACHER_ACTIVITY -> {
                val view = mInflater.inflate(R.layout.item_teacher_activity_home_feed, parent, false)
                TeacherActivityViewHolder(view)
            }
            TYPE_GUARDIAN_TASK -> {
                val view = mInflater.inflate(R.layout.item_task_home_feed, parent, false)
                GuardianTaskViewHolder(view)
            }
            TYPE_ALBUM_SHARE -> {
                val view = mInflater.inflate(R.layout.item_share_home_feed, parent, false)
                AlbumShareViewHolder(view)
            }
            TYPE_COMPANION -> {
                val view = mInflater.inflate(R.layout.item_companion_home_feed, parent, false)
                CompanionFeedViewHolder(view)
            }
            TYPE_ALBUM_PURCHASE_SHARE -> {
                val view = mInflater.inflate(R.layout.item_purchase_share_home_feed, parent, false)
                AlbumPurchaseShareViewHolder(view)
            }
            TYPE_GUARDIAN_GRADUATION_CLASSMATE_MESSAGE -> {
                val view = mInflater.inflate(R.layout.item_graduation_classmate_message_feed, parent, false)
                GraduationClassmateMessageViewHolder(view)
            }
            else -> throw IllegalArgumentException("Wrong Type of FeedTypeEnum !!!")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header, whatever itemList holds there. Other positions index
        // itemList directly, so the adapter position and the list index are the same number.
        if (position == 0) {
            return TYPE_HEADER
        }
        val item = itemList[position]
        // A null node, or a feed type not listed below, falls back to TYPE_HEADER, which
        // onCreateViewHolder builds as a HeaderViewHolder whose bindItem does nothing.
        return when (item.node?.type) {
            FeedTypeEnum.GUARDIAN_ACTIVITY -> {
                TYPE_GUARDIAN_ACTIVITY
            }
            FeedTypeEnum.TEACHER_ACTIVITY -> {
                TYPE_TEACHER_ACTIVITY
            }
            FeedTypeEnum.GUARDIAN_TASK -> {
                TYPE_GUARDIAN_TASK
            }
            FeedTypeEnum.ALBUM_SHARE -> {
                TYPE_ALBUM_SHARE
            }
            FeedTypeEnum.COMPANION_FEED -> {
                TYPE_COMPANION
            }
            FeedTypeEnum.ALBUM_PURCHASE_SHARE -> {
                TYPE_ALBUM_PURCHASE_SHARE
            }
            FeedTypeEnum.GUARDIAN_GRADUATION_CLASSMATE_MESSAGE -> {
                TYPE_GUARDIAN_GRADUATION_CLASSMATE_MESSAGE
            }
            else -> {
                TYPE_HEADER
            }
        }
    }

    /**
     * Binding shared by every card type: the like and comment footer, the share button, and a
     * relative creation time that keeps updating for recent posts. Subclasses call super.bindItem
     * first and then bind their own body. avatarBorderView defaults to null and is overridden by
     * holders with a bordered avatar, so onViewRecycled can clear it.
     */
    open inner class BaseViewHolder(view: View) : ViewHolder(view) {
        open val avatarBorderView: AvatarBorderView? = null
        /**
         * Looked up in every card layout. Because the property is non-null, a layout used for a
         * BaseViewHolder subclass without this id fails as soon as the holder is constructed.
         */
        val itemComment: SimpleLikeAndCommentLayout = view.findViewById(R.id.item_home_comment_layout)

        /**
         * Parsed creation time of the bound row; null means there is no time to refresh.
         */
        private var createdAt: Date? = null

        override fun bindItem(item: HomeFeedItem, position: Int) {
            // Clearing first cancels any refresh still posted for the previous row before the new
            // createdAt is set.
            clearTimeRefresh()
            val node = item.node
            // A missing or unparseable createdAt leaves this null, and refreshTime then shows an
            // empty date.
            createdAt = node?.createdAt.toDateOrNull()
            refreshTime()
            if (node != null) {
                initShareView(node)
                itemComment.setIsLiked(node.like.isLiked)
                itemComment.setLikes(ArrayList(node.likedList))
                itemComment.setComments(ArrayList(node.commentList))
                // A new listener object tied to this holder and adapter is attached on every bind.
                itemComment.setCommentClickListener(BaseViewHolderCommentListener(this@HomeFeedsAdapter, this))
            } else {
                // Without a node the footer is reset to empty, so likes and comments from a
                // previous row do not stay visible.
                itemComment.setIsLiked(false)
                itemComment.setLikes(arrayListOf())
                itemComment.setComments(arrayListOf())
            }
        }

        fun clearTimeRefresh() {
            // The Runnable is posted on itemComment, so it is removed from the same view.
            itemComment.removeCallbacks(refreshCreatedAt)
            createdAt = null
        }

        /**
         * Set at construction, before any bind can happen, so clearTimeRefresh and refreshTime
         * always find it initialized.
         */
        private val refreshCreatedAt = Runnable { refreshTime() }

        private fun refreshTime() {
            val item = createdAt
            // description() renders the relative time text; with no time the label becomes empty.
            itemComment.setDateString(item?.description() ?: "")
            item?.let {
                val interval = System.currentTimeMillis() - item.time
                // Only posts from the last hour re-post themselves, once a minute. A post 59
                // minutes old is refreshed once more; on that run it is 60 minutes old, outside 0
                // until 3,600,000 ms, so the chain stops. A createdAt in the future gives a
                // negative interval and no refresh.
                if (interval in 0L until 1000 * 60 * 60) { // 60分钟内刷新时间
                    itemComment.postDelayed(refreshCreatedAt, 1000 * 60L)
                }
            }
        }

        /**
         * Places an optional date label over the start of the content. When a date is present, the
         * content is prefixed with enough spaces to leave room for it, so the first text line
         * starts after the date. With no date the label is hidden, and blank content hides the
         * content view as well.
         */
        protected fun bindDatedContent(
            contentView: TextView,
            dateView: TextView,
            content: String,
            dateString: String?,
        ) {
            dateView.text = dateString
            if (dateString.isNullOrEmpty()) {
                dateView.visibility = View.GONE
                contentView.visibility = if (content.isBlank()) View.GONE else View.VISIBLE
                contentView.text = content
            } else {
                dateView.visibility = View.VISIBLE
                contentView.visibility = View.VISIBLE
                // Counts how many space widths cover the date text plus 16dp. A 120px date, plus
                // 16dp = 48px at density 3, with an 8px space gives 168 / 8 = 21, so 22 spaces are
                // prepended. The space width is clamped to at least 1px so the division never
                // divides by zero.
                val lines = (dateView.paint.measureText(dateString) + DensityUtil.dip2px(16f)) / contentView.paint.measureText(" ").coerceAtLeast(1f)
                contentView.text = " ".repeat(lines.toInt() + 1) + content
            }
        }

        /**
         * Refreshes only the footer from the node's data, and does nothing when the node is
         * absent.
         */
        override fun bindItemPayload(item: HomeFeedItem, position: Int) {
            item.node?.let { node ->
                itemComment.setIsLiked(node.like.isLiked)
                itemComment.setLikes(ArrayList(node.likedList))
                itemComment.setComments(ArrayList(node.commentList))
            }
        }

        override fun bindItemPayload(item: HomeFeedItem, position: Int, payloads: List<Any>) {
            // All payloads queued for the row are merged into one; when merge returns null, the
            // holder falls back to a full bindItem.
            val merged = FeedInteractionPayload.merge(payloads)
            if (merged == null) {
                bindItem(item, position)
                return
            }
            val interactions = item.node?.interactions ?: return
            // Each half of the footer is reset only when its flag is set, so a change to likes
            // alone leaves the comment list untouched.
            if (merged.likesChanged) {
                itemComment.setIsLiked(interactions.isLiked)
                itemComment.setLikes(ArrayList(interactions.likes))
            }
            if (merged.commentsChanged) {
                itemComment.setComments(ArrayList(interactions.comments))
            }
        }

        private fun initShareView(node: HomeFeedItem.Node) {
            // The share button is shown only for guardian activity, guardian task and companion
            // cards whose child is the selected childId, and every other type hides it. The task
            // and companion branches assert that feed is non-null, while a guardian activity node
            // with a null feed leaves the button as it was.
            when (itemViewType) {
                TYPE_GUARDIAN_TASK -> {
                    node.feed!!.let {
                        itemComment.showShareView(it.child?.id == childId)
                    }
                }
                TYPE_GUARDIAN_ACTIVITY -> {
                    node.feed?.let {
                        itemComment.showShareView(it.child?.id == childId)
                    }
                }
                TYPE_COMPANION -> {
                    node.feed!!.let {
                        itemComment.showShareView(it.child?.id == childId)
                    }
                }
                else -> {
                    itemComment.showShareView(false)
                }
            }
        }
    }

    /**
     * Binds nothing, because the header view is handed to the adapter already built.
     */
    inner class HeaderViewHolder(view: View) : ViewHolder(view) {
        override fun bindItem(item: HomeFeedItem, position: Int) {

        }
    }

    open inner class GuardianActivityViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Final, so subclasses of this open holder keep the same avatar view that onViewRecycled
         * clears.
         */
        final override val avatarBorderView: AvatarBorderView
        private val itemName: TextView
        private val itemMenu: ImageView
        private val itemLock: TextView
        private val itemRole: TextView
        private val itemTitle: TextView
        private val itemContent: ExpandableTextView
        private val itemAudio: AudioLayout
        private val itemGrid: NineGridLayout
        private val itemWorkshowlayout: FrameLayout
        private val itemWorkshow: ImageView
        private val itemExpandText: TextView
        private val itemExpandImg: ImageView
        private val itemVideoLayout: FrameLayout
        private val itemVideoCover: ImageView
        /**
         * Not private because onViewRecycled hides it when this holder is recycled.
         */
        val itemExpandLayout: LinearLayout
        private val itemGraduationCardLayout: FrameLayout
        private val itemHappyGraduation: ImageView
        private val itemGraduationCover: ImageView
        private val itemGraduationTitle: TextView

        init {
            avatarBorderView = view.findViewById(R.id.item_home_avatar)
            itemName = view.findViewById(R.id.item_home_name)
            itemMenu = view.findViewById(R.id.item_home_feed_parent_menu)
            itemLock = view.findViewById(R.id.item_home_feed_parent_lock)
            itemRole = view.findViewById(R.id.item_home_feed_parent_role)
            itemTitle = view.findViewById(R.id.item_home_feed_parent_title)
            itemContent = view.findViewById(R.id.item_home_feed_parent_content)
            itemAudio = view.findViewById(R.id.item_home_feed_parent_audio)
            itemGrid = view.findViewById(R.id.item_home_feed_parent_grid)
            itemWorkshow = view.findViewById(R.id.iv_work_show)
            itemWorkshowlayout = view.findViewById(R.id.item_home_feed_work_show)
            itemExpandText = view.findViewById(R.id.item_tv_home_feed_home_content)
            itemExpandImg = view.findViewById(R.id.item_iv_home_feed_home_content)
            itemVideoLayout = view.findViewById(R.id.item_home_feed_parent_video_layout)
            itemVideoCover = view.findViewById(R.id.item_home_feed_parent_video_cover)
            itemExpandLayout = view.findViewById(R.id.item_ll_home_feed_home_content)
            itemGraduationCardLayout = view.findViewById(R.id.item_home_feed_graduation_card)
            itemHappyGraduation = view.findViewById(R.id.iv_happy_graduation)
            itemGraduationCover = view.findViewById(R.id.iv_cover)
            itemGraduationTitle = view.findViewById(R.id.tv_title)
        }

        override fun bindItem(item: HomeFeedItem, position: Int) {
            super.bindItem(item, position)
            val happenedAt = item.node?.happenedAt
            // feed is asserted non-null, so binding a guardian activity row whose node or feed is
            // missing throws.
            val feed = item.node?.feed!!
            val creator = feed.creator

            itemName.text = feed.child?.name
            // Only the selected child's own posts show the overflow menu. Other posts hide it
            // explicitly, so a recycled holder does not keep a menu from an earlier row.
            if (feed.child?.id == childId) {
                itemMenu.visibility = View.VISIBLE
                itemMenu.setOnClickListener {
                    // The position is read when the menu is tapped, so the listener gets the row's
                    // current index even after rows are inserted above it.
                    menuClickListener?.onMenuClick(item, adapterPosition)
                }
            } else {
                itemMenu.visibility = View.GONE
            }
            // The lock marker appears only for posts whose visibility is limited to guardians.
            itemLock.isVisible = item.node?.visibleType == FeedVisibleTypeEnum.ONLY_GUARDIANS
            itemRole.text = creator?.nickname
            avatarBorderView.bind(
                creator?.avatarUrl,
                feed.child?.avatarBorderUrl,
                IApplication.getInstance().placeCircle,
            )
            avatarBorderView.setOnClickListener {
                // If the creator has no studentId, tapping the avatar does nothing.
                creator?.studentId?.let {
                    avatarClickListener?.onClickAvatar(ContactType.Student, it, FeedTypeEnum.GUARDIAN_ACTIVITY, item.node?.createdAt)
                }
            }

            val title = feed.title
            if (title.isNullOrBlank()) {
                itemTitle.visibility = View.GONE
            } else {
                itemTitle.visibility = View.VISIBLE
                itemTitle.text = title
            }

            val content = feed.content ?: ""
            val showHappenedAt = feed.showHappenedAt

            // The same animation settings are applied on every bind; ExpandableTextView uses them
            // when it expands or collapses.
            itemContent.setAnimationDuration(750L)
            itemContent.setInterpolator(OvershootInterpolator())
            itemContent.setExpandInterpolator(OvershootInterpolator())
            itemContent.setCollapseInterpolator(OvershootInterpolator())

            // 点击文字展开收起
            itemExpandLayout.setOnClickListener {
                // The tap toggles the flag stored for this position rather than a holder field, so
                // the state survives recycling and list diffs. The two guards drop taps from a
                // holder whose position is invalid or now belongs to a different node id.
                val adapterPosition = adapterPosition
                if (adapterPosition < 0 || adapterPosition >= mContentExpandStatus.size) {
                    return@setOnClickListener
                }
                if (itemList[adapterPosition].node?.id != item.node?.id) {
                    return@setOnClickListener
                }
                // After the flag is flipped, its new value picks the label, the arrow icon and
                // which animation to run.
                mContentExpandStatus[adapterPosition] = !mContentExpandStatus[adapterPosition]
                if (mContentExpandStatus[adapterPosition]) {
                    itemExpandText.text = mContext.getString(R.string.hand_up)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_less)
                    if (!itemContent.isExpanded) {
                        itemContent.expand()
                    }
                } else {
                    itemExpandText.text = mContext.getString(R.string.read_more)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_more)
                    if (itemContent.isExpanded) {
                        itemContent.collapse()
                    }
                }
            }
            // Posted so it runs after layout, when canExpand() can tell whether the text overflows
            // its collapsed height. It then restores the stored state for this row without a tap,
            // and repeats the position and node-id guards because the holder may have been rebound
            // before the post runs.
            itemExpandLayout.post {
                itemExpandLayout.isVisible = itemContent.canExpand()
                val adapterPosition = adapterPosition
                if (adapterPosition < 0 || adapterPosition >= mContentExpandStatus.size) {
                    return@post
                }
                if (itemList[adapterPosition].node?.id != item.node?.id) {
                    return@post
                }
                if (mContentExpandStatus[adapterPosition]) {
                    itemExpandText.text = mContext.getString(R.string.hand_up)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_less)
                    if (!itemContent.isExpanded) {
                        itemContent.expand()
                    }
                } else {
                    itemExpandText.text = mContext.getString(R.string.read_more)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_more)
                    if (itemContent.isExpanded) {
                        itemContent.collapse()
                    }
                }
                // Blank or whitespace-only content never shows the toggle, even if canExpand()
                // reported that it could expand.
                if (content.trim().isBlank()) {
                    itemExpandLayout.isVisible = false
                }
            }
            // The happened-at date appears only when the feed asks for it and the string parses.
            // Otherwise bindDatedContent receives null and hides the date label.
            val dateString = if (showHappenedAt) happenedAt.toDateOrNull()?.let { it.formatBy("yyyy年M月d日") } else null
            bindDatedContent(itemContent, itemView.item_home_feed_parent_calendar, content, dateString)

            feed.audio?.let { audio ->
                itemAudio.visibility = View.VISIBLE
                val duration = audio.duration
                itemAudio.setAudio(audio.url, duration)
                itemAudio.setProgressEnable(false)
                // The play state comes from item.isPlayAudio, so a recycled holder shows the state
                // stored on this row. The listener below also receives the row item and the
                // duration.
                itemAudio.setAudioPlayState(item.isPlayAudio)
                // Works-show posts put the audio layout into its work-show mode; the second
                // argument is false in both calls.
                if (item.node != null && item.node.isWorksShow) {
                    itemAudio.setWorkShow(isWorkShow = true, false)
                } else {
                    itemAudio.setWorkShow(isWorkShow = false, false)
                }

                itemAudio.setOnAudioStateChangeListener(
                    GuardianAudioStateListener(this, duration, item)
                )
            } ?: run {
                itemAudio.visibility = View.GONE
            }

            // Three media layouts exclude each other: a video cover when there is a video and the
            // post is not a works show, a framed first image for works shows, and the image grid
            // otherwise. A works-show post that also has a video still takes the framed-image
            // branch.
            if (feed.video != null && item.node?.isWorksShow == false) {
                itemVideoLayout.visibility = View.VISIBLE
                itemGrid.visibility = View.GONE
                itemWorkshowlayout.isVisible = false
                val media = feed.video.image
                val params = itemVideoLayout.layoutParams
                // Landscape covers fix the width at 80% of videoCoverWidth and scale the height by
                // the media's aspect ratio; portrait and square covers fix the height instead.
                // With a 662px limit, 1920x1080 gives 662x372 and 1080x1920 gives 372x662. Zero
                // sizes are clamped to 1 so the ratio never divides by zero.
                if (media.height < media.width) {
                    params.width = videoCoverWidth * 8 / 10
                    params.height =
                        (params.width * (media.height.coerceAtLeast(1).toFloat() / media.width.coerceAtLeast(
                            1
                        ))).toInt()
                } else {
                    params.height = videoCoverWidth * 8 / 10
                    params.width = (params.height / (media.height.coerceAtLeast(1)
                        .toFloat() / media.width.coerceAtLeast(
                        1
                    ))).toInt()
                }
                itemVideoCover.loadUrl(mContext, media.url, rotation = media.rotation.toFloat())

                itemVideoCover.setClick(GuardianVideoClick(this@HomeFeedsAdapter, feed.video))
            } else if (item.node != null && item.node.isWorksShow) {
                itemVideoLayout.isVisible = false
                itemGrid.isVisible = false
                itemWorkshowlayout.isVisible = true
                itemWorkshowlayout.setClick(GuardianWorkShowClick(item, this@HomeFeedsAdapter))
                // Only the first image is shown in the works-show frame, and the frame is hidden
                // when there are no images.
                val first = feed.images?.firstOrNull()
                if (first != null) {
                    val params = itemWorkshow.layoutParams as FrameLayout.LayoutParams
                    // The frame size and background follow the first image's shape: landscape is
                    // 226x178dp, portrait is 178x227dp and square is 178x178dp.
                    if (first.width > first.height) {//横屏
                        params.width = DensityUtil.dip2px(226f)
                        params.height = DensityUtil.dip2px(178f)
                        itemWorkshow.setBackgroundResource(R.drawable.bg_frame_43)
                    } else if (first.width < first.height) {//竖屏
                        params.width =DensityUtil.dip2px(178f)
                        params.height =DensityUtil.dip2px(227f)
                        itemWorkshow.setBackgroundResource(R.drawable.bg_frame_34)
                    } else {//正方形
                        params.width =DensityUtil.dip2px(178f)
                        params.height =DensityUtil.dip2px(178f)
                        itemWorkshow.setBackgroundResource(R.drawable.bg_frame_11)
                    }
                    itemWorkshow.loadUrl(mContext, first.url)
                } else {
                    itemWorkshowlayout.isVisible = false
                }
            } else {
                itemVideoLayout.visibility = View.GONE
                itemGrid.visibility = View.VISIBLE
                itemWorkshowlayout.isVisible = false
                val images = feed.images
                val itemCount = images?.size ?: 0
                val imagesObj = ArrayList<Image>()
                // Copies each feed image into an Image for the grid, with both boolean fields set
                // to false.
                images?.forEach { imagesObj.add(Image(it.id, it.url, it.rotation, false, it.width, it.height, false)) }
                // With no images the grid is hidden, even though the lines above made it visible.
                itemGrid.isVisible = itemCount != 0
                itemGrid.setDisplayMode(NineGridLayout.DisplayMode.ADAPT)
                // Passed to the grid adapter by reference, so the adapter sees the flag set here
                // when the single image has a zero width or height.
                val singleImageFake = Ref.BooleanRef()
                if (itemCount == 1) {
                    val image = imagesObj.first()
                    if (image.height == 0 || image.width == 0) {
                        singleImageFake.element = true
                    }
                    // For a single image rotated by 90 or 270 degrees, taken after % 360 so that
                    // 450 counts as 90, the grid's single size gets width and height swapped. For
                    // example, a 4000x3000 image rotated 90 is laid out as 3000x4000. Negative
                    // rotations such as -90 keep the unswapped size.
                    if (image.rotation % 360f == 90f || image.rotation % 360f == 270f) { // 此处为了使旋转的单图能够正常显示
                        itemGrid.setSingleSize(image.height, image.width)
                    } else {
                        itemGrid.setSingleSize(image.width, image.height)
                    }
                }

                // A new grid adapter is built on every bind and captures this holder, the feed and
                // the converted image list.
                itemGrid.setNineGridAdapter(
                    GuardianImageGridAdapter(
                        itemCount,
                        this,
                        feed,
                        this@HomeFeedsAdapter,
                        imagesObj,
                        singleImageFake
                    )
                )
            }

            // The graduation card is shown only for the three graduation album-page styles. Any
            // other style, or none, hides the card and itemHappyGraduation.
            val visible = when (item.node?.albumPageStyle?.type) {
                AlbumPageStyleTypeEnum.GRADUATION_FIRST_STEP -> true
                AlbumPageStyleTypeEnum.GRADUATION_CERTIFICATE -> true
                AlbumPageStyleTypeEnum.GRADUATION_LETTER -> true
                else -> false
            }
            if (visible) {
                itemGraduationCardLayout.isVisible = true
                itemHappyGraduation.isVisible = true
                itemGraduationCover.loadUrl(mContext, item.node?.albumPageStyle?.image?.url)
                itemGraduationTitle.text = item.node?.albumPageStyle?.title
                itemGraduationCardLayout.setClick(GuardianAlbumPageClick(item, this@HomeFeedsAdapter))
            } else {
                itemGraduationCardLayout.isVisible = false
                itemHappyGraduation.isVisible = false
            }
        }
    }

    /**
     * Compares two snapshots of the feed by node id. Rows that differ only in interactions or
     * previousFeedId produce an interaction payload, so only their footer is refreshed; any other
     * change leads to a full rebind.
     */
    class ParentFeedDiffCallback(
        private val oldFeeds: ArrayList<HomeFeedItem>,
        private val newFeeds: ArrayList<HomeFeedItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldFeeds.size

        override fun getNewListSize(): Int = newFeeds.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Two rows with null nodes, or with nodes whose ids are both null, count as the same
            // item.
            return oldFeeds[oldItemPosition].node?.id == newFeeds[newItemPosition].node?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldNode = oldFeeds[oldItemPosition].node
            val newNode = newFeeds[newItemPosition].node
            // If only one side lacks a node the contents differ; if both lack one they match.
            if (oldNode == null || newNode == null) return oldNode == newNode
            // previousFeedId is copied from the new node before the data-class comparison, so a
            // change in that field alone never marks the contents as changed and causes no rebind.
            return oldNode.copy(previousFeedId = newNode.previousFeedId) == newNode
        }

        // 除 interactions / previousFeedId 外其余字段都没变时，返回互动变化的 payload 做局部刷新；
        // 其余字段也变了则返回 null 走整项重绘。
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // DiffUtil calls this only for items that are the same but whose contents differ.
            // Returning null asks for a full rebind: when either node is missing, when
            // interactions.context differs, or when any field besides interactions and
            // previousFeedId changed. Otherwise between(old, new) describes the interaction
            // change.
            val oldNode = oldFeeds[oldItemPosition].node ?: return null
            val newNode = newFeeds[newItemPosition].node ?: return null
            if (oldNode.interactions.context != newNode.interactions.context) return null
            // Copying the new interactions and previousFeedId onto the old node isolates the
            // remaining fields; if the copy equals the new node, nothing else has changed.
            val rest = oldNode.copy(interactions = newNode.interactions, previousFeedId = newNode.previousFeedId)
            return if (rest == newNode) FeedInteractionPayload.between(oldNode.interactions, newNode.interactions) else null
        }
    }

    /**
     * Binds a guardian's submission to a teacher task. It shares the header, expand, audio and
     * media handling of the guardian activity card and adds a completion rank, a medal, and a task
     * title that opens the task.
     */
    inner class GuardianTaskViewHolder(view: View) : BaseViewHolder(view) {
        final override val avatarBorderView: AvatarBorderView
        private val itemName: TextView
        private val itemTitle: SymbolTextView
        private val itemContent: ExpandableTextView
        private val itemAudio: AudioLayout
        private val itemGrid: NineGridLayout
        private val itemRole: TextView
        private val itemMenu: ImageView
        private val itemRank: TextView
        private val itemMedal: ImageView
        private val itemExpandText: TextView
        private val itemExpandImg: ImageView
        private val itemVideoLayout: FrameLayout
        private val itemVideoCover: ImageView
        /**
         * Visible to onViewRecycled, which hides it on recycle.
         */
        val itemExpandLayout: LinearLayout

        init {
            avatarBorderView = view.findViewById(R.id.item_home_feed_task_avatar)
            itemName = view.findViewById(R.id.item_home_feed_task_name)
            itemTitle = view.findViewById(R.id.item_home_feed_task_title)
            itemContent = view.findViewById(R.id.item_home_feed_task_content)
            itemAudio = view.findViewById(R.id.item_home_feed_task_audio)
            itemGrid = view.findViewById(R.id.item_home_feed_task_grid)
            itemRole = view.findViewById(R.id.item_home_feed_task_role)
            itemMenu = view.findViewById(R.id.item_home_feed_task_menu)
            itemRank = view.findViewById(R.id.item_home_feed_task_rank)
            itemMedal = view.findViewById(R.id.item_home_feed_task_medal)
            itemExpandText = view.findViewById(R.id.item_tv_home_feed_task_content)
            itemExpandImg = view.findViewById(R.id.item_iv_home_feed_task_content)
            itemVideoLayout = view.findViewById(R.id.item_home_feed_task_video_layout)
            itemVideoCover = view.findViewById(R.id.item_home_task_parent_video_cover)
            itemExpandLayout = view.findViewById(R.id.item_ll_expand_home_feed_task_content)
        }

        override fun bindItem(item: HomeFeedItem, position: Int) {
            super.bindItem(item, position)
            val happenedAt = item.node?.happenedAt
            // Asserts that the feed exists, so a task row without one throws while binding.
            val feed = item.node?.feed!!

            val creator = feed.creator

            itemName.text = feed.child?.name
            if (feed.child?.id == childId) {
                itemMenu.visibility = View.VISIBLE
                itemMenu.setOnClickListener {
                    menuClickListener?.onMenuClick(item, adapterPosition)
                }
            } else {
                itemMenu.visibility = View.GONE
            }
            itemRole.text = creator?.nickname
            avatarBorderView.bind(
                creator?.avatarUrl,
                feed.child?.avatarBorderUrl,
                IApplication.getInstance().placeCircle,
            )
            avatarBorderView.setOnClickListener {
                creator?.studentId?.let {
                    avatarClickListener?.onClickAvatar(ContactType.Student, it, FeedTypeEnum.GUARDIAN_TASK, item.node?.createdAt)
                }
            }

            val teacherTaskFeed = feed.teacherTaskFeed
            val rank = feed.completedSortNumber
            val task = teacherTaskFeed?.task
            // Any taskType other than 2, including a missing task, counts as a home task and uses
            // the home-task strings.
            val isHomeTask = task?.taskType != 2
            // A rank above 10 shows only the plain task label and no medal. A rank of 10 or below,
            // including zero or negative values, shows the ranked string with the medal; for
            // example, rank 3 on a home task formats home_task_complete_sort with 3 and shows the
            // medal.
            if (rank != null) {
                if (rank > 10) {
                    itemRank.text = if(isHomeTask) {
                        mContext.getString(R.string.home_task)
                    } else {
                        mContext.getString(R.string.growth_plan)
                    }
                    itemMedal.isVisible = false
                } else {
                    itemRank.text = if(isHomeTask) {
                        String.format(
                            mContext.getString(R.string.home_task_complete_sort),
                            rank
                        )
                    } else {
                        String.format(
                            mContext.getString(R.string.growth_plan_complete_sort),
                            rank
                        )
                    }
                    itemMedal.isVisible = true
                }
            } else {
                // No rank: the row as inflated, with no rank text and no medal.
                itemRank.text = null
                itemMedal.isVisible = false
            }
            itemTitle.text = "《${teacherTaskFeed?.title}》"
            itemTitle.setOnClickListener {
                // Only visible task feeds open TaskActivity; other feeds show a toast instead.
                // After the activity starts, the item listener receives GUARDIAN_TASK for home
                // tasks and null otherwise.
                if (teacherTaskFeed != null && teacherTaskFeed.visible) {
                    TaskActivity.start(mContext, teacherTaskFeed.id.toString(), false)
                    itemClickListener?.onClickItem(if(isHomeTask) {
                        FeedTypeEnum.GUARDIAN_TASK
                    } else {
                        null
                    })
                } else {
                    ToastUtils.toast(mContext.getString(R.string.teacher_task_assign_click_toast))
                }
            }

            val content = feed.content ?: ""
            val showHappenedAt = feed.showHappenedAt

            itemContent.setAnimationDuration(750L)
            itemContent.setInterpolator(OvershootInterpolator())
            itemContent.setExpandInterpolator(OvershootInterpolator())
            itemContent.setCollapseInterpolator(OvershootInterpolator())

            // 点击文字展开收起
            itemExpandLayout.setOnClickListener {
                // Same toggle as in the guardian activity card: it is keyed by adapter position
                // and guarded against holders whose position has left the list or now holds
                // another node.
                val adapterPosition = adapterPosition
                if (adapterPosition < 0 || adapterPosition >= mContentExpandStatus.size) {
                    return@setOnClickListener
                }
                if (itemList[adapterPosition].node?.id != item.node?.id) {
                    return@setOnClickListener
                }
                mContentExpandStatus[adapterPosition] = !mContentExpandStatus[adapterPosition]
                if (mContentExpandStatus[adapterPosition]) {
                    itemExpandText.text = mContext.getString(R.string.hand_up)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_less)
                    if (!itemContent.isExpanded) {
                        itemContent.expand()
                    }
                } else {
                    itemExpandText.text = mContext.getString(R.string.read_more)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_more)
                    if (itemContent.isExpanded) {
                        itemContent.collapse()
                    }
                }
            }
            // Runs after layout so canExpand() uses measured text, then re-applies the stored
            // state for this position.
            itemExpandLayout.post {
                itemExpandLayout.isVisible = itemContent.canExpand()
                val adapterPosition = adapterPosition
                if (adapterPosition < 0 || adapterPosition >= mContentExpandStatus.size) {
                    return@post
                }
                if (itemList[adapterPosition].node?.id != item.node?.id) {
                    return@post
                }
                if (mContentExpandStatus[adapterPosition]) {
                    itemExpandText.text = mContext.getString(R.string.hand_up)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_less)
                    if (!itemContent.isExpanded) {
                        itemContent.expand()
                    }
                } else {
                    itemExpandText.text = mContext.getString(R.string.read_more)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_more)
                    if (itemContent.isExpanded) {
                        itemContent.collapse()
                    }
                }
                if (content.trim().isBlank()) {
                    itemExpandLayout.isVisible = false
                }
            }

            val dateString = if (showHappenedAt) happenedAt.toDateOrNull()?.let { it.formatBy("yyyy年M月d日") } else null
            // Passes the task layout's own calendar view as the date label.
            bindDatedContent(itemContent, itemView.item_home_feed_task_calendar, content, dateString)

            feed.audio?.let { audio ->
                itemAudio.visibility = View.VISIBLE
                val duration = audio.duration
                itemAudio.setAudio(audio.url, duration)
                itemAudio.setProgressEnable(false)
                // Unlike the guardian activity card, no work-show mode is set on the audio layout
                // here.
                itemAudio.setAudioPlayState(item.isPlayAudio)
                itemAudio.setOnAudioStateChangeListener(
                    GuardianTaskAudioStateListener(this, duration, item)
                )
            } ?: run {
                itemAudio.visibility = View.GONE
            }

            // There is no works-show branch for task cards, so a video always wins over images.
            // The cover is sized as in the guardian activity card: the longer side is 80% of
            // videoCoverWidth and the aspect ratio is kept.
            if (feed.video != null) {
                itemVideoLayout.visibility = View.VISIBLE
                itemGrid.visibility = View.GONE
                val media = feed.video.image
                val params = itemVideoLayout.layoutParams
                if (media.height < media.width) {
                    params.width = videoCoverWidth * 8 / 10
                    params.height =
                            (params.width * (media.height.coerceAtLeast(1).toFloat() / media.width.coerceAtLeast(
                                    1
                            ))).toInt()
                } else {
                    params.height = videoCoverWidth * 8 / 10
                    params.width = (params.height / (media.height.coerceAtLeast(1)
                            .toFloat() / media.width.coerceAtLeast(
                            1
                    ))).toInt()
                }
                itemVideoCover.loadUrl(mContext, media.url, rotation = media.rotation.toFloat())

                itemVideoCover.setClick(GuardianTaskPlayVideoAction(this@HomeFeedsAdapter, feed.video))
            } else {
                itemVideoLayout.visibility = View.GONE
                itemGrid.visibility = View.VISIBLE
                val images = feed.images
                val itemCount = images?.size ?: 0
                val imagesObj = ArrayList<Image>()
                images?.forEach { imagesObj.add(Image(it.id, it.url, it.rotation, false, it.width, it.height, false)) }
                itemGrid.isVisible = itemCount != 0
                itemGrid.setDisplayMode(NineGridLayout.DisplayMode.ADAPT)
                val singleImageFake = Ref.BooleanRef()
                if (itemCount == 1) {
                    val image = imagesObj.first()
                    if (image.height == 0 || image.width == 0) {
                        singleImageFake.element = true
                    }
                    // Same 90/270-degree swap of the single-image size as in the guardian activity
                    // card.
                    if (image.rotation % 360f == 90f || image.rotation % 360f == 270f) { // 此处为了使旋转的单图能够正常显示
                        itemGrid.setSingleSize(image.height, image.width)
                    } else {
                        itemGrid.setSingleSize(image.width, image.height)
                    }
                }

                itemGrid.setNineGridAdapter(
                    GuardianTaskImageGridAdapter(
                        itemCount,
                        this,
                        feed,
                        this@HomeFeedsAdapter,
                        imagesObj,
                        singleImageFake
                    )
                )
            }
        }
    }

    /**
     * Companion card: the same guardian-style header, text, audio and media as the guardian
     * activity card, plus a bottom companion card with its own image, tint, title and click. Views
     * come from findViewById, except the date label, which comes from the view binding.
     */
    inner class CompanionFeedViewHolder(view: View) : BaseViewHolder(view) {
        private val companionBinding = ItemCompanionHomeFeedBinding.bind(itemView)
        override val avatarBorderView: AvatarBorderView = view.findViewById(R.id.item_home_avatar)
        private val itemName: TextView = view.findViewById(R.id.item_home_name)
        private val itemRole: TextView = view.findViewById(R.id.item_home_feed_parent_role)
        private val itemMenu: ImageView = view.findViewById(R.id.item_home_feed_parent_menu)
        private val itemLock: TextView = view.findViewById(R.id.item_home_feed_parent_lock)
        private val itemTitle: TextView = view.findViewById(R.id.item_home_feed_parent_title)
        private val itemContent: ExpandableTextView = view.findViewById(R.id.item_home_feed_parent_content)
        private val itemAudio: AudioLayout = view.findViewById(R.id.item_home_feed_parent_audio)
        private val itemGrid: NineGridLayout = view.findViewById(R.id.item_home_feed_parent_grid)
        private val itemExpandText: TextView = view.findViewById(R.id.item_tv_home_feed_home_content)
        private val itemExpandImg: ImageView = view.findViewById(R.id.item_iv_home_feed_home_content)
        private val itemVideoLayout: FrameLayout = view.findViewById(R.id.item_home_feed_parent_video_layout)
        private val itemVideoCover: ImageView = view.findViewById(R.id.item_home_feed_parent_video_cover)
        /**
         * Visible to onViewRecycled, which hides it on recycle.
         */
        val itemExpandLayout: LinearLayout = view.findViewById(R.id.item_ll_home_feed_home_content)

        override fun bindItem(item: HomeFeedItem, position: Int) {
            super.bindItem(item, position)
            val happenedAt = item.node?.happenedAt
            val feed = item.node?.feed!!
            val creator = feed.creator

            itemName.text = feed.child?.name
            if (feed.child?.id == childId) {
                itemMenu.visibility = View.VISIBLE
                itemMenu.setOnClickListener { menuClickListener?.onMenuClick(item, adapterPosition) }
            } else {
                itemMenu.visibility = View.GONE
            }
            itemLock.isVisible = item.node?.visibleType == FeedVisibleTypeEnum.ONLY_GUARDIANS
            itemRole.text = creator?.nickname
            avatarBorderView.bind(
                creator?.avatarUrl,
                feed.child?.avatarBorderUrl,
                IApplication.getInstance().placeCircle,
            )
            avatarBorderView.setOnClickListener {
                creator?.studentId?.let {
                    // Avatar taps on this card report GUARDIAN_ACTIVITY as the feed type, not
                    // COMPANION_FEED.
                    avatarClickListener?.onClickAvatar(ContactType.Student, it, FeedTypeEnum.GUARDIAN_ACTIVITY, item.node?.createdAt)
                }
            }

            // Visibility is set from the title check here and then set again in the branch below,
            // with the same result.
            itemTitle.isVisible = !feed.title.isNullOrBlank()
            if (!feed.title.isNullOrBlank()) {
                itemTitle.isVisible = true
                itemTitle.text = feed.title
            } else {
                itemTitle.isVisible = false
            }

            val content = feed.content ?: ""

            itemContent.setAnimationDuration(750L)
            itemContent.setInterpolator(OvershootInterpolator())
            itemContent.setExpandInterpolator(OvershootInterpolator())
            itemContent.setCollapseInterpolator(OvershootInterpolator())
            // Same position-keyed toggle with the stale-holder guards as the other expandable
            // cards, written compactly.
            itemExpandLayout.setOnClickListener {
                val pos = adapterPosition
                if (pos < 0 || pos >= mContentExpandStatus.size) return@setOnClickListener
                if (itemList[pos].node?.id != item.node?.id) return@setOnClickListener
                mContentExpandStatus[pos] = !mContentExpandStatus[pos]
                if (mContentExpandStatus[pos]) {
                    itemExpandText.text = mContext.getString(R.string.hand_up)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_less)
                    if (!itemContent.isExpanded) itemContent.expand()
                } else {
                    itemExpandText.text = mContext.getString(R.string.read_more)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_more)
                    if (itemContent.isExpanded) itemContent.collapse()
                }
            }
            // Layout-time pass: shows the toggle only when the text overflows, restores the stored
            // state, and keeps the toggle hidden for blank content.
            itemExpandLayout.post {
                itemExpandLayout.isVisible = itemContent.canExpand()
                val pos = adapterPosition
                if (pos < 0 || pos >= mContentExpandStatus.size) return@post
                if (itemList[pos].node?.id != item.node?.id) return@post
                if (!mContentExpandStatus[pos]) {
                    itemExpandText.text = mContext.getString(R.string.read_more)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_more)
                    if (itemContent.isExpanded) itemContent.collapse()
                } else {
                    itemExpandText.text = mContext.getString(R.string.hand_up)
                    itemExpandImg.setImageResource(R.drawable.ic_expand_less)
                    if (!itemContent.isExpanded) itemContent.expand()
                }
                if (content.trim().isBlank()) itemExpandLayout.isVisible = false
            }

            val dateString = if (feed.showHappenedAt) {
                happenedAt.toDateOrNull()?.let { it.formatBy("yyyy年M月d日") }
            } else {
                null
            }
            // The date label here is taken from the view binding, not from findViewById.
            bindDatedContent(itemContent, companionBinding.itemHomeFeedParentCalendar, content, dateString)

            feed.audio?.let { audio ->
                itemAudio.visibility = View.VISIBLE
                val duration = audio.duration
                itemAudio.setAudio(audio.url, duration)
                itemAudio.setProgressEnable(false)
                itemAudio.setAudioPlayState(item.isPlayAudio)
                itemAudio.setOnAudioStateChangeListener(
                    CompanionAudioStateListener(this, duration, item)
                )
            } ?: run {
                itemAudio.visibility = View.GONE
            }

            // There is no works-show branch: a video wins, and otherwise the image grid is used,
            // sized as in the other cards.
            if (feed.video != null) {
                itemVideoLayout.visibility = View.VISIBLE
                itemGrid.visibility = View.GONE
                val media = feed.video.image
                val params = itemVideoLayout.layoutParams
                if (media.height < media.width) {
                    params.width = videoCoverWidth * 8 / 10
                    params.height = (params.width * (media.height.coerceAtLeast(1).toFloat() / media.width.coerceAtLeast(1))).toInt()
                } else {
                    params.height = videoCoverWidth * 8 / 10
                    params.width = (params.height / (media.height.coerceAtLeast(1).toFloat() / media.width.coerceAtLeast(1))).toInt()
                }
                itemVideoCover.loadUrl(mContext, media.url, rotation = media.rotation.toFloat())
                itemVideoCover.setClick(CompanionVideoClick(this@HomeFeedsAdapter, feed.video))
            } else {
                itemVideoLayout.visibility = View.GONE
                itemGrid.visibility = View.VISIBLE
                val images = feed.images
                val itemCount = images?.size ?: 0
                val imagesObj = ArrayList<Image>()
                images?.forEach { imagesObj.add(Image(it.id, it.url, it.rotation, false, it.width, it.height, false)) }
                itemGrid.isVisible = itemCount != 0
                itemGrid.setDisplayMode(NineGridLayout.DisplayMode.ADAPT)
                val singleImageFake = Ref.BooleanRef()
                if (itemCount == 1) {
                    val image = imagesObj.first()
                    if (image.height == 0 || image.width == 0) singleImageFake.element = true
                    // Same 90/270-degree swap of the single-image size as in the other cards.
                    if (image.rotation % 360f == 90f || image.rotation % 360f == 270f) {
                        itemGrid.setSingleSize(image.height, image.width)
                    } else {
                        itemGrid.setSingleSize(image.width, image.height)
                    }
                }
                itemGrid.setNineGridAdapter(
                    CompanionImageGridAdapter(
                        itemCount,
                        this,
                        feed,
                        this@HomeFeedsAdapter,
                        imagesObj,
                        singleImageFake
                    )
                )
            }

            // 底部 companion 卡片
            val companion = feed.companion
            // The safe calls let a layout without these companion views skip the card quietly.
            itemView.item_companion_img?.loadUrl(mContext, companion?.image?.url, 3f)
            // A null or malformed backgroundColor makes parseColor throw. The catch logs the
            // failure and reports it to Sentry, and the image keeps whatever tint it already had.
            try {
                val colorStateList = ColorStateList.valueOf(Color.parseColor(companion?.backgroundColor))
                itemView.item_companion_img?.backgroundTintList = colorStateList
            } catch (e: Exception) {
                LogUtils.d("解析背景色失败")
                Sentry.capture(e)
            }
            itemView.item_companion_title?.text = companion?.title
            // The click object receives the companion, which may be null, together with the
            // adapter.
            itemView.item_companion_layout?.setClick(CompanionCardClick(companion, this@HomeFeedsAdapter))
        }
    }

    /**
     * Teacher post card: the creator's name and circular avatar, a title, an AI-photo count, the
     * book status, dated text, a strip of up to three thumbnails with a count label, an unread or
     * updated badge, and a tap that opens the post's detail page.
     */
    inner class TeacherActivityViewHolder(view: View) : BaseViewHolder(view) {
        private val itemAvatar = view.findViewById<ImageView>(R.id.item_home_avatar)
        private val itemName = view.findViewById<TextView>(R.id.item_home_name)
        private val itemTitle = view.findViewById<TextView>(R.id.item_home_feed_teacher_title)
        private val itemContent = view.findViewById<TextView>(R.id.item_home_feed_teacher_content)
        private val itemImagesLayout = view.findViewById<RelativeLayout>(R.id.item_rl_home_feed_teacher_images)
        private val itemImages = view.findViewById<LinearLayout>(R.id.item_ll_home_feed_teacher_images)
        private val itemImagesCount = view.findViewById<TextView>(R.id.item_tv_home_feed_teacher_images)
        private val itemStatus = view.findViewById<TextView>(R.id.item_home_feed_teacher_status)
        private val itemLayout = view.findViewById<ConstraintLayout>(R.id.item_home_feed_teacher_cl)
        private val itemHappenedDate = view.findViewById<TextView>(R.id.item_home_feed_teacher_date)
        private val itemBadge = view.findViewById<TextView>(R.id.item_home_feed_teacher_badge)
        private val itemAiMark = view.findViewById<TextView>(R.id.item_home_feed_teacher_ai_mark)

        override fun bindItem(item: HomeFeedItem, position: Int) {
            super.bindItem(item, position)
            val feed = item.node?.feed!!
            val creator = feed.creator

            // Name and avatar are set only when a creator exists; with a null creator these views
            // are left unchanged.
            if (creator != null) {
                itemName.text = creator.nickname
                itemAvatar.loadUrl(
                    itemView.context,
                    creator.avatarUrl,
                    placeholder = IApplication.getInstance().placeCircle,
                    circleCrop = true,
                )
            }

            itemAvatar?.setOnClickListener {
                // Teacher avatars report the creator's id with ContactType.Teacher, whereas
                // guardian cards use the studentId.
                creator?.id?.let {
                    avatarClickListener?.onClickAvatar(ContactType.Teacher, it, FeedTypeEnum.TEACHER_ACTIVITY, item.node?.createdAt)
                }
            }

            val title = feed.title ?: ""
            // A whitespace-only title hides the title view, and a shown title is trimmed.
            if (title.isNotBlank()) {
                itemTitle.visibility = View.VISIBLE
                itemTitle.text = title.trim()
            } else {
                itemTitle.visibility = View.GONE
            }

            // The AI label needs both the adapter flag from setShowAiStatistics and a positive
            // count; its text is filled with the count and currentChildName.
            if (showAiStatistics && feed.studentAiImagesCount > 0) {
                itemAiMark.isVisible = true
                itemAiMark.text =
                    mContext.getString(R.string.feed_ai_count, feed.studentAiImagesCount, currentChildName)
            } else {
                itemAiMark.isVisible = false
            }

            // The first matching state wins. A collected post shows the already-in-book look;
            // otherwise an unread post shows the put-in-book prompt; otherwise a read but
            // uncollected post shows the not-in-book look. A post that is both collected and
            // unread still shows as collected.
            val (drawable, statusTextRes, colorRes) = when {
                feed.isCollected -> Triple(
                    ContextCompat.getDrawable(mContext, R.drawable.ic_already_in_book),
                    R.string.has_in_book,
                    R.color.color_8f8f8f
                )
                !feed.isRead -> Triple(
                    ContextCompat.getDrawable(mContext, R.drawable.ic_put_in_book),
                    R.string.to_put_in_book,
                    R.color.color_3e3c46
                )
                else -> Triple(
                    ContextCompat.getDrawable(mContext, R.drawable.ic_not_in_book_unread),
                    R.string.not_in_book,
                    R.color.color_8f8f8f
                )
            }

            itemStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            itemStatus.text = mContext.getString(statusTextRes)
            itemStatus.setTextColor(ContextCompat.getColor(mContext, colorRes))

            val content = feed.content ?: ""
            val dateString = if (feed.showHappenedAt) {
                // This card formats the date with toDateStr rather than the pattern used by the
                // guardian cards.
                item.node?.happenedAt.toDateOrNull()?.let { date -> date.toDateStr() }
            } else {
                null
            }
            // The content is trimmed before bindDatedContent prepends its spaces, so the padding
            // before the text comes only from the date width.
            bindDatedContent(itemContent, itemHappenedDate, content.trim(), dateString)

            itemImagesLayout?.visibility = View.VISIBLE
            itemImagesCount?.visibility = View.GONE
            // Thumbnails are created as new views on every bind, so the old ones are removed
            // first.
            itemImages.removeAllViews()
            val medias = feed.media
            // With no media the strip is hidden, overriding the VISIBLE set just above.
            itemImagesLayout.isVisible = medias.isNotEmpty()
            // At most the first three media are drawn; for example, five media draw three
            // thumbnails, and the count label below shows 5.
            val displayMedias = medias.take(3)
            displayMedias.forEachIndexed { index, media ->
                val layout = RelativeLayout(itemView.context)
                val params = RelativeLayout.LayoutParams(photoWidth, photoWidth)
                if (index != 0) {
                    params.leftMargin = margin4
                }
                // A photo uses its image and a video uses its cover; if neither exists, loadUrl
                // receives a null path.
                val image = media.image ?: media.video?.cover
                val view = ImageView(itemView.context)
                layout.addView(view, RelativeLayout.LayoutParams(photoWidth, photoWidth))
                view.loadUrl(
                    mContext,
                    image?.path,
                    4f,
                    IApplication.getInstance().placeSquareCorner,
                    image?.rotation ?: 0f,
                    true,
                )

                // Videos get a 28x20dp mark aligned to the bottom, 6dp from the start and 4dp
                // above the bottom edge.
                if (media.video != null) {
                    val videoMark = ImageView(itemView.context)
                    videoMark.setImageResource(R.drawable.icon_video_mark)
                    val markLayoutParams = RelativeLayout.LayoutParams(DensityUtil.dip2px(28f), DensityUtil.dip2px(20f))
                    markLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    markLayoutParams.marginStart = DensityUtil.dip2px(6f)
                    markLayoutParams.bottomMargin = DensityUtil.dip2px(4f)
                    layout.addView(videoMark, markLayoutParams)
                }
                itemImages.addView(layout, params)
            }

            // The label is shown only when there are more than three media, and it shows the full
            // mediaCount, not only the number that is not drawn.
            itemImagesCount.isVisible = feed.mediaCount > 3
            itemImagesCount.text = mContext.getString(R.string.count_plus, feed.mediaCount)

            // The badge appears only on unread posts. Its text and background use the updated
            // variants when readStatus is UPDATED and the unread variants otherwise.
            itemBadge.isVisible = !feed.isRead
            val isActivityUpdated = feed.readStatus == TeacherActivityReadStatus.UPDATED
            itemBadge.setText(
                if (isActivityUpdated) {
                    R.string.teacher_activity_updated
                } else {
                    R.string.unread_sample
                }
            )
            itemBadge.setBackgroundResource(
                if (isActivityUpdated) {
                    R.drawable.bg_teacher_feed_updated
                } else {
                    R.drawable.bg_teacher_feed_unread
                }
            )

            // The listener is notified first, then the detail page opens with the node id; a row
            // without a node id only notifies the listener.
            itemLayout.setOnClickListener {
                itemClickListener?.onClickItem(FeedTypeEnum.TEACHER_ACTIVITY)
                item.node?.id?.let { it1 ->
                    TeacherDetailActivity.start(mContext, it1)
                }
            }
        }
    }

    /**
     * Album share card: the child's name, the creator's nickname, a bordered avatar, content text
     * and a share image. Tapping anywhere on the row opens BookShareActivity for this feed id.
     */
    inner class AlbumShareViewHolder(view: View) : BaseViewHolder(view) {
        override val avatarBorderView: AvatarBorderView = view.findViewById(R.id.item_home_feed_share_avatar)
        private val mName: EmojiAppCompatTextView = view.findViewById(R.id.item_home_feed_share_name)
        private val mRole: TextView = view.findViewById(R.id.item_home_feed_share_role)
        private val mContent: TextView = view.findViewById(R.id.item_share_content)
        private val mCover: ImageView = view.findViewById(R.id.item_share_image)

        override fun bindItem(item: HomeFeedItem, position: Int) {
            super.bindItem(item, position)
            val feed = item.node?.feed!!
            val child = feed.child

            mContent.text = feed.content
            mName.text = child?.name
            mCover.loadUrl(
                mContext,
                feed.shareImageUrl,
                0f,
                null,
                0f,
                false,
                false,
                Priority.NORMAL,
                null,
                1080,
            )
            mRole.text = feed.creator?.nickname
            avatarBorderView.bind(
                feed.creator?.avatarUrl,
                feed.child?.avatarBorderUrl,
                IApplication.getInstance().placeCircle,
            )
            avatarBorderView.setOnClickListener {
                feed.creator?.studentId?.let {
                    avatarClickListener?.onClickAvatar(ContactType.Student, it, FeedTypeEnum.ALBUM_SHARE, item.node?.createdAt)
                }
            }

            // The whole row is the click target, while the avatar keeps its own listener set
            // above.
            itemView.setOnClickListener {
                BookShareActivity.start(mContext, feed.id)
            }
        }
    }

    /**
     * Album purchase share card: shows the feed title as its text and the feed image, and opens
     * the redirect page in WebActivity when the image is tapped.
     */
    open inner class AlbumPurchaseShareViewHolder(view: View) : BaseViewHolder(view) {
        override val avatarBorderView: AvatarBorderView = view.findViewById(R.id.item_home_feed_purchase_avatar)
        private val mName: EmojiAppCompatTextView = view.findViewById(R.id.item_home_feed_purchase_name)
        private val mRole: TextView = view.findViewById(R.id.item_home_feed_purchase_role)
        private val mContent: TextView = view.findViewById(R.id.item_home_feed_purchase_content)
        private val mImageView: ImageView = view.findViewById(R.id.item_home_feed_purchase_image)

        override fun bindItem(item: HomeFeedItem, position: Int) {
            super.bindItem(item, position)
            val feed = item.node?.feed!!
            val child = feed.child

            // This card puts feed.title into the content view, where the album share card uses
            // feed.content.
            mContent.text = feed.title
            mName.text = child?.name
            mRole.text = feed.creator?.nickname
            avatarBorderView.bind(
                feed.creator?.avatarUrl,
                feed.child?.avatarBorderUrl,
                IApplication.getInstance().placeCircle,
            )
            mImageView.loadUrl(
                mContext,
                feed.image.url,
                0f,
                null,
                0f,
                false,
                false,
                Priority.NORMAL,
                null,
                1080,
            )
            avatarBorderView.setOnClickListener {
                feed.creator?.studentId?.let {
                    avatarClickListener?.onClickAvatar(ContactType.Student, it, FeedTypeEnum.ALBUM_SHARE, item.node?.createdAt)
                }
            }

            mImageView.setOnClickListener {
                // A blank or missing redirectUrl makes the image tap do nothing. Otherwise the
                // feed id is appended as an encoded id query parameter, so a redirect whose query
                // is ?a=1 becomes ?a=1&id= followed by the feed id.
                if (!feed.redirectUrl.isNullOrBlank()) {
                    val url = Uri.parse(feed.redirectUrl).buildUpon().appendQueryParameter("id", feed.id).build().toString()
                    WebActivity.start(url, mContext, null, null, false)
                }
            }
        }
    }

    /**
     * Graduation classmate message card: the child's name, the creator's nickname, a bordered
     * avatar, an optional audio duration, and a graduation audio card filled from
     * node.graduationAudio.
     */
    inner class GraduationClassmateMessageViewHolder(view: View) : BaseViewHolder(view) {
        override val avatarBorderView: AvatarBorderView = view.findViewById(R.id.item_classmate_message_avatar)

        override fun bindItem(item: HomeFeedItem, position: Int) {
            super.bindItem(item, position)
            val feed = item.node?.feed!!
            val child = feed.child

            itemView.item_classmate_message_name?.text = child?.name
            itemView.item_classmate_message_role?.text = feed.creator?.nickname
            avatarBorderView.bind(
                feed.creator?.avatarUrl,
                feed.child?.avatarBorderUrl,
                IApplication.getInstance().placeCircle,
            )
            // When the feed has audio, its duration is formatted with TimeUtils.secToMinuteTime;
            // without audio the audio view is hidden.
            feed.audio?.let { audio ->
                itemView.item_classmate_message_audio?.isVisible = true
                itemView.tv_dration.text = TimeUtils.secToMinuteTime(audio.duration)
            } ?: run {
                itemView.item_classmate_message_audio?.isVisible = false
            }

            // The row and the inner graduation card each get their own click: the card's click
            // receives the whole item, while the row's receives only the feed.
            itemView.setClick(GraduationClassmateRedirectClick(feed, this@HomeFeedsAdapter))
            itemView.iv_cover.loadUrl(mContext, item.node?.graduationAudio?.cover)
            itemView.tv_classmate_card_name.text = item.node?.graduationAudio?.desc
            itemView.tv_title.text = item.node?.graduationAudio?.name
            itemView.item_classmate_graduation_card.setClick(GraduationAudioClick(item, this@HomeFeedsAdapter))
        }
    }

    /**
     * View-type ids. Every value getItemViewType returns needs a matching branch in
     * onCreateViewHolder, and TYPE_HEADER also serves as the fallback for unknown or missing feed
     * types.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_GUARDIAN_ACTIVITY = 1
        const val TYPE_TEACHER_ACTIVITY = 2
        const val TYPE_GUARDIAN_TASK = 3
        const val TYPE_ALBUM_SHARE = 4
        const val TYPE_COMPANION = 5
        const val TYPE_ALBUM_PURCHASE_SHARE = 6
        const val TYPE_GUARDIAN_GRADUATION_CLASSMATE_MESSAGE = 7
    }
}
