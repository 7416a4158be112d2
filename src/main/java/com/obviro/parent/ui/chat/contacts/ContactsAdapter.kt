/*
 * Binds Contact items to item_contacts rows in a RecyclerView and sends row clicks to a single
 * listener. A contact whose isInit is false is drawn on a grey background with its status label
 * shown, and clicks on it are ignored. Initialised contacts get the clickable selector background
 * and reach the listener. DiffCallback lets the activity hand over a new list so that only the
 * rows that changed are updated.
 */
package com.obviro.parent.ui.chat.contacts

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.bean.Contact
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.loadUrl

class ContactsAdapter(val mContext: Context) : BaseRecyclerListAdapter<Contact>(mContext) {

    /**
     * Only one listener is held; each call to setItemClickListener replaces the previous one.
     */
    private var listener: ItemClickListener? = null

    interface ItemClickListener {
        fun onClick(contact: Contact)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ContactHolder(mInflater.inflate(R.layout.item_contacts, parent, false))
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    inner class ContactHolder(view: View) : ViewHolder(view) {

        override fun bindItem(item: Contact, position: Int) {
            itemView.getItem_contacts_head().loadUrl(
                context = mContext,
                url = item.headImg,
                placeholder = IApplication.getInstance().getPlaceCircle(),
                circleCrop = true
            )
            itemView.getItem_contacts_name().text = item.nickname
            // Both branches set the status visibility and the background, so a recycled holder
            // never keeps the look of the contact it showed before.
            if (!item.isInit) {
                itemView.getItem_contacts_status().visibility = View.VISIBLE
                itemView.setBackgroundResource(R.color.color_F1F1F1)
            } else {
                itemView.getItem_contacts_status().visibility = View.GONE
                itemView.setBackgroundResource(R.drawable.bg_contact_item_click_selector)
            }
            // A new listener is set on every bind and captures that item, so a click always acts
            // on the contact now bound to the row.
            itemView.setOnClickListener {
                if (item.isInit) {
                    listener?.onClick(item)
                }
            }
        }

    }

    /**
     * Rows are matched by id, and two null ids count as the same row. Only id, headImg, phone,
     * nickname and isInit are compared for content.
     */
    class DiffCallback(private val oldItems: ArrayList<Contact>, private val newItems: ArrayList<Contact>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition].id == newItems[newItemPosition].id
        /**
         * Because only these five fields are compared, a change to a field such as name alone
         * leaves the row unchanged, while a change to phone alone rebinds it even though the row
         * does not show a phone number.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldContact = oldItems[oldItemPosition]
            val newContact = newItems[newItemPosition]
            if (oldContact.id != newContact.id) return false
            if (oldContact.headImg != newContact.headImg) return false
            if (oldContact.phone != newContact.phone) return false
            if (oldContact.nickname != newContact.nickname) return false
            if (oldContact.isInit != newContact.isInit) return false
            return true
        }
    }

}
