/*
 * Binds MailBean rows for a recycler list built on BaseRecyclerListAdapter. onCreateViewHolder
 * inflates the inbox row, and InboxHolder fills its avatar, sender, text, time and unread dot from
 * the bean. A tap reports the mail's id and current position to the single listener set through
 * setOnItemClickListener. DiffCallback decides which rows a new list rebinds.
 */
package com.obviro.parent.ui.chat.mailbox.list

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.bean.MailBean
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemDirectorInboxBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.descriptionDetail
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.toDate

/**
 * The replies to the guardian's mail; an unread reply carries a dot until it is opened. The outbox
 * adapter shares its click and diff handling.
 */
open class DirectorInboxAdapter(val mContext: Context) : BaseRecyclerListAdapter<MailBean>(mContext) {

    /**
     * Protected so subclass holders report through it too; while it is null, taps are dropped.
     */
    protected var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(id: String, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return InboxHolder(ItemDirectorInboxBinding.inflate(mInflater, parent, false))
    }

    inner class InboxHolder(private val binding: ItemDirectorInboxBinding) : ViewHolder(binding.root) {

        override fun bindItem(item: MailBean, position: Int) {
            binding.ivAvatar.loadUrl(mContext, item.creatorAvatarUrl,
                placeholder = IApplication.getInstance().getPlaceCircle(), circleCrop = true)
            binding.tvName.text = item.creatorName
            binding.tvContent.text = item.content
            // A null createdAt, or a null from toDate, leaves the time blank.
            binding.tvTime.text = item.createdAt?.toDate()?.descriptionDetail()
            // isRead is nullable and only an explicit true hides the dot, so null counts as
            // unread.
            binding.unreadView.visibility = if (item.isRead == true) View.GONE else View.VISIBLE
            itemView.setOnClickListener {
                // The position is read at tap time, so a row moved since binding reports where it
                // is now, or RecyclerView.NO_POSITION if it was removed; a null id is sent as an
                // empty string.
                listener?.onClick(item.id.orEmpty(), bindingAdapterPosition)
            }
        }
    }

    /**
     * Mails are matched by id and compared by all their fields, so a change in read state rebinds
     * the row.
     */
    open class DiffCallback(private val oldItems: ArrayList<MailBean>, private val newItems: ArrayList<MailBean>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        /**
         * Ids alone decide identity, so two mails with null ids count as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
