/*
 * Binds Comment items into either a compact single-text row or a detailed row with avatar, author,
 * time and content, picking the layout once per adapter from isSimple. Both forms colour the reply
 * target's name, and the compact form also colours the author's name, using spans on a built
 * string. The shared ViewHolder base wires item click and long click to the CommentClickListener,
 * each skipped while isBanned() is true. Subclasses call super.bindItem first so these listeners
 * are in place before their own.
 */
package com.obviro.parent.ui.interactive.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import com.obviro.library.bean.Comment
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.interactive.widget.CommentClickListener
import com.obviro.parent.utils.toTimeString
import com.obviro.parent.utils.loadUrl

class CommentAdapter(val mContext: Context, private val isSimple: Boolean) : BaseRecyclerListAdapter<Comment>(mContext) {
    /**
     * Null until setCommentClickListener is called; clicks before then are ignored by the safe
     * calls.
     */
    private var mItemClickListener: CommentClickListener? = null

    fun setCommentClickListener(listener: CommentClickListener){
        mItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (isSimple) {
            return SimpleViewHolder(mInflater.inflate(R.layout.item_comment_simple, parent, false))
        } else {
            return DetailViewHolder(mInflater.inflate(R.layout.item_comment_detail, parent, false))
        }
    }

    inner class SimpleViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * The compact layout's root must be a TextView, otherwise this cast throws when the holder
         * is created.
         */
        private val textView: TextView = itemView as TextView
        override fun bindItem(item: Comment, position: Int) {
            super.bindItem(item, position)
            val targetName = item.targetName
            val creatorName = item.creatorName
            val s = if (targetName != null && targetName.isNotEmpty()){
                "${creatorName}回复${targetName}：${item.content}"
            } else {
                "${creatorName}：${item.content}"
            }
            val spannable = SpannableStringBuilder(s)
            // Example: creator Ann, target Bo and content hi give "Ann回复Bo：hi", and this span
            // covers 0..3, the first match of the creator name.
            spannable.setSpan(ForegroundColorSpan(
                ContextCompat.getColor(mContext, R.color.color_6287b7)),
                s.indexOf(creatorName),
                s.indexOf(creatorName) + creatorName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (targetName != null && targetName.isNotEmpty()){
                // The target's offset is computed from lengths because the string starts with the
                // creator name: in the example above 3 + 2 = 5, so the span covers 5..7.
                spannable.setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(mContext, R.color.color_6287b7)),
                    creatorName.length + "回复".length,
                    creatorName.length + "回复".length + targetName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = spannable
            // textView is itemView itself, so this replaces the click listener set in
            // super.bindItem with one of the same behaviour; the long-click listener stays.
            textView.setOnClickListener {
                if (!isBanned()){
                    // itemPosition is always 0 from this adapter; only commPosition carries the
                    // bound position.
                    mItemClickListener?.onCommentClick(itemView, itemPosition = 0, commPosition = position)
                }
            }
        }
    }

    inner class DetailViewHolder(itemView: View) : ViewHolder(itemView) {
        private val itemAvatar: ImageView = itemView.findViewById(R.id.avatar)
        private val itemCreator: TextView = itemView.findViewById(R.id.creator)
        private val itemDate: TextView = itemView.findViewById(R.id.datetime)
        private val itemContent: EmojiAppCompatTextView = itemView.findViewById(R.id.content)
        override fun bindItem(item: Comment, position: Int) {
            super.bindItem(item, position)
            val creatorName = item.creatorName
            val targetName = item.targetName
            // Without a target the raw content is shown with no span; with target Bo, the name in
            // "回复Bo：hi" is coloured at 2..4.
            val s = if (targetName != null && targetName.isNotEmpty()){
                "回复$targetName：${item.content}"
            } else {
                item.content
            }
            val spannable = SpannableStringBuilder(s)
            if (targetName != null && targetName.isNotEmpty()){
                spannable.setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(mContext, R.color.color_6287b7)),
                    s.indexOf(targetName),
                    s.indexOf(targetName) + targetName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            itemContent.text = spannable
            itemAvatar.loadUrl(mContext, item.creatorAvatar, placeholder = IApplication.instance.placeCircle, circleCrop = true)
            itemCreator.text = creatorName
            itemDate.text = item.createAt.toTimeString()

            // Content clicks apply the same isBanned() check that the whole-item
            // click applies.
            itemContent.setOnClickListener {
                if (!isBanned()){
                    mItemClickListener?.onCommentClick(itemView, itemPosition = 0, commPosition = position)
                }
            }
        }
    }

    inner open class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Comment>.ViewHolder(itemView) {
        override fun bindItem(item: Comment, position: Int) {

            // Set again on every bind so the captured position matches the item now bound to this
            // recycled holder.
            itemView.setOnClickListener {
                if (!isBanned()){
                    mItemClickListener?.onCommentClick(itemView, itemPosition = 0, commPosition = position)
                }
            }

            itemView.setOnLongClickListener {
                // Returning false while banned leaves the long press unconsumed.
                if (isBanned()){
                    return@setOnLongClickListener false
                }
                mItemClickListener?.onCommentLongClick(itemView, itemPosition = 0, commPosition = position)
                // Returns true after notifying, so the long press is consumed.
                return@setOnLongClickListener true
            }
        }
    }
}
