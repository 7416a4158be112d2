/*
 * DiffUtil callback for feed edges. Items match by their node id, or by their cursor when the id
 * is null or blank. Contents match when the edges are equal.
 */
package com.obviro.parent.ui.accompany

import androidx.recyclerview.widget.DiffUtil
import com.obviro.parent.bean.ClazzFeedEdge

class AccompanyFeedDiffCallback(
    private val oldItems: ArrayList<ClazzFeedEdge>,
    private val newItems: ArrayList<ClazzFeedEdge>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A blank id counts as missing, so that edge's cursor is used as its identity.
        val oldId = oldItems[oldItemPosition].node?.id?.takeIf{ it.isNotBlank() } ?: oldItems[oldItemPosition].cursor
        val newId = newItems[newItemPosition].node?.id?.takeIf{ it.isNotBlank() } ?: newItems[newItemPosition].cursor
        return oldId == newId
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses ClazzFeedEdge's equals, so whether changes inside the node trigger a rebind depends
        // on how that type defines equality.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
