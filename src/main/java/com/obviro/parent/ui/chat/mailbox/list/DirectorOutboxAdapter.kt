/*
 * Keeps DirectorInboxAdapter's listener, tap reporting and diff rule but binds the outbox row.
 * OutboxHolder puts the mail's title where the inbox shows the sender's name, and it sets no
 * avatar or unread dot. The nested OnItemClickListener and DiffCallback only extend the inbox ones
 * and add no members.
 */
package com.obviro.parent.ui.chat.mailbox.list

import android.content.Context
import android.view.ViewGroup

import com.obviro.library.bean.MailBean
import com.obviro.parent.databinding.ItemDirectorOutboxBinding
import com.obviro.parent.utils.descriptionDetail
import com.obviro.parent.utils.toDate

/**
 * The mail the guardian has sent to the director.
 */
class DirectorOutboxAdapter(mContext: Context) : DirectorInboxAdapter(mContext) {

    /**
     * Because it is also an inbox listener, an implementation can go straight to
     * setOnItemClickListener.
     */
    interface OnItemClickListener : DirectorInboxAdapter.OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return OutboxHolder(ItemDirectorOutboxBinding.inflate(mInflater, parent, false))
    }

    inner class OutboxHolder(private val binding: ItemDirectorOutboxBinding) : ViewHolder(binding.root) {

        override fun bindItem(item: MailBean, position: Int) {
            binding.tvName.text = item.title
            binding.tvContent.text = item.content
            binding.tvTime.text = item.createdAt?.toDate()?.descriptionDetail()
            itemView.setOnClickListener {
                listener?.onClick(item.id.orEmpty(), bindingAdapterPosition)
            }
        }
    }

    class DiffCallback(oldItems: ArrayList<MailBean>, newItems: ArrayList<MailBean>) :
        DirectorInboxAdapter.DiffCallback(oldItems, newItems)
}
