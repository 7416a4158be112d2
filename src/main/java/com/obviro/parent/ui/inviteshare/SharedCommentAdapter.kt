/*
 * Lists a share's comments in a RecyclerView, one text row per Comment showing the creator name in
 * a highlight color, a full-width colon and the content. The item count is inflated for three or
 * more comments, and onBindViewHolder folds each position back onto the real list by modulo.
 */
package com.obviro.parent.ui.inviteshare

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import com.obviro.library.bean.Comment
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter

class SharedCommentAdapter(val mContext: Context) : BaseRecyclerListAdapter<Comment>(mContext) {

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Comment>.ViewHolder(itemView) {
        private val mText: EmojiAppCompatTextView = itemView.findViewById(R.id.text)

        override fun bindItem(item: Comment, position: Int) {
            // The span runs from 0 to creatorName.length, so only the name before the colon takes
            // the color resource.
            val text = SpannableString("${item.creatorName}\uff1a${item.content}")
            text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FFE239)),
                0, item.creatorName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mText.text = text
        }
    }

    // With three or more comments the list repeats so it can scroll on and on
    override fun getItemCount(): Int {
        return if (itemList.size == 0 || itemList.size == 1 || itemList.size == 2) {
            itemList.size
        } else{
            // With 3 comments this gives 30000 rows.
            itemList.size * 10000
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_shared_comment, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseRecyclerListAdapter<Comment>.ViewHolder, position: Int) {
        // Positions wrap back onto the list: with 3 comments, position 7 maps to 7 % 3 = 1 and
        // position 29999 to 2. An empty list never reaches this line, because a count of 0 binds
        // nothing.
        val item = itemList[position % itemList.size]
        holder.bindItem(item, holder.adapterPosition)
    }
}
