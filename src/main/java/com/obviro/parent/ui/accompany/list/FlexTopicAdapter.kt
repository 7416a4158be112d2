/*
 * Shows a list of companion themes as checkbox rows where exactly one row is meant to be checked
 * at a time. Each row binds its theme title and checked flag. A tap only reports the row's
 * position to onTopicSelected. The caller then moves the check with setChecked, which updates the
 * two affected items and refreshes just those rows.
 */
package com.obviro.parent.ui.accompany.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.api.AccompanyThemesQuery.CompanionTheme
import com.obviro.library.bean.Checked
import com.obviro.parent.R
import com.obviro.parent.common.BaseRecyclerListAdapter
import com.obviro.parent.databinding.ItemFlexTopicBinding

import java.util.ArrayList

/**
 * lastCheckPos must always point at the row currently marked checked, because setChecked clears
 * that index before moving it.
 */
class FlexTopicAdapter(val context: Context,
                       var lastCheckPos: Int = 0,
                       val onTopicSelected: (Int) -> Unit
) :
    BaseRecyclerListAdapter<Checked<CompanionTheme>>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_flex_topic, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) :
        BaseRecyclerListAdapter<Checked<CompanionTheme>>.ViewHolder(itemView) {

        override fun bindItem(item: Checked<CompanionTheme>, position: Int) {
            bindItemPayload(item, position)
            itemView.item_content.text = item.item.title()
            // The listener captures the position given at bind time, so a tap reports that
            // position rather than looking it up again.
            itemView.setOnClickListener {
                onTopicSelected(position)
            }
        }

        /**
         * Only updates the checkbox state, so it suits partial rebinds where the title is
         * unchanged.
         */
        override fun bindItemPayload(item: Checked<CompanionTheme>, position: Int) {
            super.bindItemPayload(item, position)
            itemView.item_content.isChecked = item.checked
        }
    }

    /**
     * Both position and lastCheckPos must be valid indices of itemList. For example, with
     * lastCheckPos = 0, calling setChecked(3) checks item 3, unchecks item 0 and leaves
     * lastCheckPos at 3.
     */
    fun setChecked(position: Int) {
        if(position == lastCheckPos) return
        // check new item
        itemList[position].checked = true
        // Passing a non-null payload makes RecyclerView rebind with payloads instead of doing a
        // full bind.
        notifyItemChanged(position, position)
        // unCheck old item
        itemList[lastCheckPos].checked = false
        notifyItemChanged(lastCheckPos, lastCheckPos)
        lastCheckPos = position
    }


    /**
     * Compares two snapshots of the topic list by position for DiffUtil.
     */
    class DiffCallback(
        private val olds: ArrayList<Checked<CompanionTheme>>,
        private val news: ArrayList<Checked<CompanionTheme>>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = olds.size

        override fun getNewListSize() = news.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

    }

}

/**
 * Binds ItemFlexTopicBinding on every access, which requires the row layout's root to be the
 * CheckBox.
 */
private val View.item_content: CheckBox
    get() = ItemFlexTopicBinding.bind(this).root
