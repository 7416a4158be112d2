/*
 * Renders Checked<String> roles as checkboxes that act as a single choice. A click clears every
 * item's checked flag, checks the clicked item, redraws all rows and then calls onSelected with
 * its string. DiffCallback treats no two items as the same, so setItems replaces every row.
 */
package com.obviro.parent.ui.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.bean.Checked
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter

class SelectRoleAdapter(val context: Context, val onSelected : (String)->Unit) : BaseRecyclerListAdapter<Checked<String>>(context){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_select_role, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder( view: View) : BaseRecyclerListAdapter<Checked<String>>.ViewHolder(view) {
        private val role: CheckBox = view.findViewById(R.id.item_select_role)

        override fun bindItem(item: Checked<String>, position: Int) {
            role.text = item.item
            role.isChecked = item.checked
            // The listener is set again on each bind, so it always uses the item currently bound
            // to this row.
            role.setOnClickListener {
                itemList.forEach {
                    it.checked = false
                }
                item.checked = true
                role.isChecked = true
                // A full refresh is needed so the previously checked row redraws unchecked;
                // without it, that row would stay checked on screen.
                notifyDataSetChanged()
                onSelected(item.item)
            }
        }
    }

    class DiffCallback(private val oldItems: ArrayList<Checked<String>>, private val newItems: ArrayList<Checked<String>>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        /**
         * This always returns false, so DiffUtil sees each old item as removed and each new one as
         * inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
    }

}
