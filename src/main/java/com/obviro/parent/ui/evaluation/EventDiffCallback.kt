/*
 * Tells DiffUtil how two Event lists differ: rows are matched by id, and a matched row counts as
 * changed when its title, subTitle, content or star differs.
 */
package com.obviro.parent.ui.evaluation

import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.bean.Event

class EventDiffCallback(val old: ArrayList<Event>, val new: ArrayList<Event>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].id == new[newItemPosition].id
    }

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    /**
     * Fields other than these four are ignored, so a change only in them does not rebind the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (old[oldItemPosition].title != new[newItemPosition].title) {
            return false
        }
        if (old[oldItemPosition].subTitle != new[newItemPosition].subTitle) {
            return false
        }
        if (old[oldItemPosition].content != new[newItemPosition].content) {
            return false
        }
        if (old[oldItemPosition].star != new[newItemPosition].star) {
            return false
        }
        return true
    }

}
