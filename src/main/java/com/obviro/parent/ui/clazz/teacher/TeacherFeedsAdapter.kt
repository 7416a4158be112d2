/*
 * A RecyclerView adapter that draws one card per teacher activity, with up to three media
 * thumbnails, a collection or reading status, an optional AI image count and a like and comment
 * bar. New lists go through setItems, which runs TeacherFeedDiffCallback and dispatches the
 * result. When only an item's interactions differ, the callback produces a FeedInteractionPayload,
 * and the payload bind refreshes just likes or comments. Any other change leads to a full
 * bindItem. Comment and like events from each card go to the single listener set by
 * setCommentClickListener, carrying the holder's adapter position at the time of the event.
 */
package com.obviro.parent.ui.clazz.teacher

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.bean.EnterType
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.bean.TeacherActivityListItem
import com.obviro.parent.bean.TeacherActivityReadStatus
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.chat.contactinfo.ContactInfoActivity
import com.obviro.parent.ui.chat.contactinfo.ContactType
import com.obviro.parent.ui.detail.teacher.TeacherDetailActivity
import com.obviro.parent.ui.interactive.widget.FeedInteractionPayload
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleLikeAndCommentLayout
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.toTimeString

class TeacherFeedsAdapter(
    private val mContext: Context,
    private var showAiStatistics: Boolean
) : BaseRecyclerListAdapter<TeacherActivityListItem>(mContext) {

    /**
     * Delegated to Preference under the key "currentChildName" and read at each bind, so the AI
     * count text uses whatever name is stored when a card is bound.
     */
    private var currentChildName by Preference("currentChildName", "")
    private val margin4 = DensityUtil.dip2px(4f)
    /**
     * Thumbnail side length: the screen width minus the pixel value DensityUtil gives for 108dp,
     * split in three with integer division. For example, if that value is 324 on a 1080px-wide
     * screen, each square thumbnail is 252px. The value is fixed when the adapter is created.
     */
    private val photoHeight =
        (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(96f + 12f)) / 3

    private var mCommentClickListener: ListCommentClickListener? = null

    /**
     * Every visible card's AI mark depends on this flag and no item data changes, so a diff would
     * find nothing; a full refresh forces every row to rebind.
     */
    fun setShowAiStatistics(show: Boolean) {
        showAiStatistics = show
        notifyDataSetChanged()
    }

    fun setCommentClickListener(listener: ListCommentClickListener) {
        mCommentClickListener = listener
    }

    /**
     * The diff runs before itemList is replaced because the callback carries its own old and new
     * lists. It is dispatched only after the assignment, so the item counts already match the new
     * list when the notifications arrive. For that reason items must correspond to the callback's
     * new list.
     */
    override fun setItems(items: ArrayList<TeacherActivityListItem>, diffCallback: DiffUtil.Callback) {
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        itemList = items
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_teacher_feed, parent, false)
        return ViewHolder(view)
    }

    /** Compares items ignoring previousFeedId; changes limited to interactions produce a payload. */
    class TeacherFeedDiffCallback(
        private val oldItems: ArrayList<TeacherActivityListItem>,
        private val newItems: ArrayList<TeacherActivityListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            newItems[newItemPosition].id == oldItems[oldItemPosition].id

        /**
         * The old item is copied with the new previousFeedId before the data-class equality check,
         * so a change in that field alone never counts as a content change.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].copy(previousFeedId = newItems[newItemPosition].previousFeedId) ==
                newItems[newItemPosition]

        /**
         * Returning null makes RecyclerView fall back to a full bindItem. A payload is returned
         * only when the two items are equal once interactions and previousFeedId are taken from
         * the new item. For example, a new like yields a payload, while a changed title yields
         * null.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // A differing context in the interactions also forces a full rebind, even if the other
            // fields match.
            if (oldItem.interactions.context != newItem.interactions.context) return null
            if (oldItem.copy(interactions = newItem.interactions, previousFeedId = newItem.previousFeedId) != newItem) return null
            return FeedInteractionPayload.between(oldItem.interactions, newItem.interactions)
        }
    }

    inner class ViewHolder(view: View) : BaseRecyclerListAdapter<TeacherActivityListItem>.ViewHolder(view) {

        private val itemRemind: TextView = itemView.findViewById(R.id.feed_teacher_remind)
        private val itemAvatar: ImageView = itemView.findViewById(R.id.feed_teacher_avatar)
        private val itemName: TextView = itemView.findViewById(R.id.feed_teacher_name)
        private val itemTitle: TextView = itemView.findViewById(R.id.feed_teacher_title)
        private val itemContent: TextView = itemView.findViewById(R.id.feed_teacher_content)
        private val itemImages: LinearLayout = itemView.findViewById(R.id.feed_teacher_images)
        private val itemMore: TextView = itemView.findViewById(R.id.feed_teacher_more)
        private val itemAction: TextView = itemView.findViewById(R.id.feed_teacher_action)
        private val itemAiMark: TextView = itemView.findViewById(R.id.feed_ai_mark)
        val itemComment: SimpleLikeAndCommentLayout = itemView.findViewById(R.id.feed_comment_layout)

        override fun bindItem(item: TeacherActivityListItem, position: Int) {
            itemName.text = item.teacherName

            itemTitle.text = item.title?.trim()
            itemContent.text = item.content?.trim()
            // Only an empty string hides the content; a null content leaves the view visible with
            // no text.
            itemContent.visibility = if (item.content?.length == 0) View.GONE else View.VISIBLE
            // The item is looked up by bindingAdapterPosition when the click happens, not captured
            // at bind time, so a row that moved after binding still opens its current item.
            // getOrNull skips the click when the position is NO_POSITION (-1) or out of range.
            itemView.setOnClickListener {
                currentItems.getOrNull(bindingAdapterPosition)?.let {
                    TeacherDetailActivity.start(mContext, it.id)
                }
            }
            itemAvatar.loadUrl(
                itemView.context,
                item.teacherAvatar,
                placeholder = IApplication.instance.placeCircle,
                circleCrop = true
            )
            // Unlike the card click, this listener captures the item from bind time.
            itemAvatar.setOnClickListener {
                ContactInfoActivity.openActivity(
                    mContext,
                    ContactType.Teacher,
                    item.teacherId,
                    EnterType.TeacherActivityList
                )
            }

            itemMore.text = itemView.context.getString(R.string.all_pic_count_teacher, item.mediaCount)
            // At most three thumbnails are drawn, so the count label appears only when there is
            // media beyond them.
            itemMore.visibility = if (item.mediaCount > 3) View.VISIBLE else View.GONE
            // Holders are recycled, so old thumbnails must be cleared first; otherwise each bind
            // would append more.
            itemImages.removeAllViews()

            // The mark needs both the adapter-wide flag and a positive count for this item; a
            // count of zero hides it even when the flag is on.
            if (showAiStatistics && item.studentAiImagesCount > 0) {
                itemAiMark.visibility = View.VISIBLE
                itemAiMark.text = mContext.getString(
                    R.string.feed_ai_count,
                    item.studentAiImagesCount, currentChildName
                )
            } else {
                itemAiMark.visibility = View.GONE
            }

            if (item.media.isNotEmpty()) {
                (0 until item.media.size).filter { it < 3 }.forEach { index ->
                    val params = ConstraintLayout.LayoutParams(photoHeight, photoHeight)
                    // Only the second and third thumbnails get a left margin, giving a gap between
                    // neighbours but none before the first.
                    if (index != 0) {
                        params.leftMargin = margin4
                    }
                    val container = RelativeLayout(itemView.context)
                    val videoMark = ImageView(itemView.context).apply {
                        setImageResource(R.drawable.icon_video_mark)
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            marginStart = DensityUtil.dip2px(4f)
                            bottomMargin = DensityUtil.dip2px(2f)
                        }
                    }
                    // A video entry takes precedence: its cover is loaded and the play mark shown.
                    // Otherwise the image path is used. A missing rotation falls back to 0.
                    val image = if (item.media[index].video != null) {
                        videoMark.visibility = View.VISIBLE
                        ImageView(itemView.context).apply {
                            loadUrl(
                                context,
                                item.media[index].video?.cover?.path,
                                corner = 4f,
                                placeholder = IApplication.instance.placeSquareCorner,
                                rotation = item.media[index].video?.cover?.rotation ?: 0f
                            )
                        }
                    } else {
                        videoMark.visibility = View.GONE
                        ImageView(itemView.context).apply {
                            loadUrl(
                                context,
                                item.media[index].image?.path,
                                corner = 4f,
                                placeholder = IApplication.instance.placeSquareCorner,
                                rotation = item.media[index].image?.rotation ?: 0f
                            )
                        }
                    }
                    // The image is added before the mark, so the mark is drawn on top of it,
                    // pinned to the bottom-left corner of the container.
                    container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    container.addView(videoMark)
                    itemImages.addView(container, params)
                }
            }
            setCollectionStatus(item)

            itemComment.initPosition(position)
            itemComment.setComments(ArrayList(item.interactions.comments))
            itemComment.setLikes(ArrayList(item.interactions.likes))
            itemComment.setIsLiked(item.interactions.isLiked)
            itemComment.setDateString(item.happenedAt.toTimeString())
            // A fresh listener is attached on every bind. It ignores the positions passed in by
            // the layout and forwards bindingAdapterPosition instead, which stays correct after
            // items shift without a rebind.
            itemComment.setCommentClickListener(object : ListCommentClickListener {
                override fun onCommentClick(
                    view: View, itemPosition: Int, commPosition: Int
                ) {
                    // During removal or animation the holder may have no adapter position; the
                    // event is then dropped rather than forwarded as -1.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
                    mCommentClickListener?.onCommentClick(view, bindingAdapterPosition, commPosition)
                }

                override fun onCommentLongClick(
                    view: View, itemPosition: Int, commPosition: Int
                ) {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
                    mCommentClickListener?.onCommentLongClick(view, bindingAdapterPosition, commPosition)
                }

                override fun onActionLikeClick(position: Int, isLiked: Boolean) {
                    if (mCommentClickListener != null) {
                        mCommentClickListener!!.onActionLikeClick(bindingAdapterPosition, isLiked)
                    }
                }

                override fun onActionCommentClick(view: View, position: Int) {
                    if (mCommentClickListener != null) {
                        mCommentClickListener!!.onActionCommentClick(view, bindingAdapterPosition)
                    }
                }

                // Share actions are not forwarded to the outer listener.
                override fun onActionShareClick(view: View, position: Int) {}
            })
        }

        private fun setCollectionStatus(item: TeacherActivityListItem) {
            // Any item with a video is already non-empty, so in practice the action is visible
            // whenever the item has any media.
            itemAction.visibility =
                if (item.media.isNotEmpty() || item.media.any { mediaItem -> mediaItem.video != null }) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            val drawable: Drawable?
             val resId: Int
             val colorRes: Int
            // The branches are checked in order, so a collected item shows the collected state
            // even if it also needs reading.
            when {
                item.isCollected -> {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_already_in_book)
                    resId = R.string.has_in_book
                    colorRes = R.color.color_8f8f8f
                }
                item.needsReading -> {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_put_in_book)
                    resId = R.string.to_put_in_book
                    colorRes = R.color.color_3e3c46
                }
                else -> {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_not_in_book_unread)
                    resId = R.string.not_in_book
                    colorRes = R.color.color_8f8f8f
                }
            }
            itemAction.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            itemAction.text = mContext.getString(resId)
            itemAction.setTextColor(ContextCompat.getColor(mContext, colorRes))
            // The reminder badge appears only for items that need reading. readStatus chooses
            // between the updated and unread text and background; any status other than UPDATED
            // uses the unread style.
            itemRemind.visibility = if (item.needsReading) View.VISIBLE else View.GONE
            val isUpdated = item.readStatus == TeacherActivityReadStatus.UPDATED
            itemRemind.setText(if (isUpdated) R.string.teacher_activity_updated else R.string.unread_sample)
            itemRemind.setBackgroundResource(
                if (isUpdated) R.drawable.bg_teacher_feed_updated else R.drawable.bg_teacher_feed_unread
            )
        }

        /**
         * Refreshes collection state and interactions without rebuilding thumbnails, avatar or
         * text.
         */
        override fun bindItemPayload(item: TeacherActivityListItem, position: Int) {
            setCollectionStatus(item)
            itemComment.setComments(ArrayList(item.interactions.comments))
            itemComment.setLikes(ArrayList(item.interactions.likes))
            itemComment.setIsLiked(item.interactions.isLiked)
        }

        /**
         * Payloads are produced only when nothing but interactions changed, so collection status
         * is not refreshed here. If merge returns null, the holder falls back to a full bindItem.
         * Likes and comments are updated independently according to the merged flags.
         */
        override fun bindItemPayload(item: TeacherActivityListItem, position: Int, payloads: List<Any>) {
            val merged = FeedInteractionPayload.merge(payloads) ?: run {
                bindItem(item, position)
                return
            }
            if (merged.likesChanged) {
                itemComment.setIsLiked(item.interactions.isLiked)
                itemComment.setLikes(ArrayList(item.interactions.likes))
            }
            if (merged.commentsChanged) {
                itemComment.setComments(ArrayList(item.interactions.comments))
            }
        }
    }
}
