package com.obviro.parent.ui.message

import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.fragment.MessageFragment

/**
 * Diff for message rows: a row is its message id, and its content is the generated fragment's value.
 */
class MessageDiffCallback(
    private val oldItems: ArrayList<MessageFragment>,
    private val newItems: ArrayList<MessageFragment>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].node()?.id() == newItems[newItemPosition].node()?.id()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
