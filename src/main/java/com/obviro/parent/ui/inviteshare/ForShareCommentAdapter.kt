/*
 * Shows a fixed array of comment strings in a RecyclerView, one inflated row per entry, and passes
 * a tapped row's text to the onItemClick callback. The adapter keeps no selection state; each bind
 * sets the row text and replaces the row's click listener.
 */
package com.obviro.parent.ui.inviteshare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.obviro.parent.R

class ForShareCommentAdapter(val mContext: Context, val comments: Array<String>,
                             val onItemClick: (String) -> Unit) : RecyclerView.Adapter<ForShareCommentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_for_share_comment, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = comments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(comments[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mText: EmojiAppCompatTextView = itemView.findViewById(R.id.text);

        /**
         * The listener reads comments at the position given at bind time, so a tap sends the same
         * string that this bind put into the row.
         */
        fun bindView(item: String, position: Int) {
            mText.text = item
            itemView.setOnClickListener { onItemClick(comments[position]) }
        }
    }
}
