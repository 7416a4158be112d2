/*
 * Lists names in a RecyclerView, one row per WorkShowLikeData. Each row's tv_name shows the item's
 * name and is hidden when the name is null or blank. DiffCallback compares an old and a new list
 * for DiffUtil by name.
 */
package com.obviro.parent.ui.growupbook.workshow

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter

import java.util.ArrayList

class WorkShowLikeAdapter(val mContext: Context) : BaseRecyclerListAdapter<WorkShowLikeData>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_work_show_like, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseRecyclerListAdapter<WorkShowLikeData>.ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bindItem(item, position)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<WorkShowLikeData>.ViewHolder(itemView) {
        override fun bindItem(item: WorkShowLikeData, position: Int) {

            // tv_name binds the row view through ItemWorkShowLikeBinding each time it is read.
            itemView.tv_name.text = item.name

            // A null, empty or whitespace-only name hides the text view, so it takes no space in
            // the row.
            if(item.name.isNullOrBlank()) {
                itemView.tv_name.visibility = View.GONE
            } else {
                itemView.tv_name.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Gives DiffUtil the sizes and per-position comparisons of the two lists passed in.
     */
    inner class DiffCallback(private val oldItems: ArrayList<WorkShowLikeData>, private val newItems: ArrayList<WorkShowLikeData>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * With false here, DiffUtil matches no old item to any new one, so every change is handled
         * as removals and insertions and areContentsTheSame is not consulted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        /**
         * Only the name is compared; two items with equal names count as having the same contents.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return when {
                oldItem.name != newItem.name -> {
                    false
                }
                else -> true
            }
        }
    }
}
