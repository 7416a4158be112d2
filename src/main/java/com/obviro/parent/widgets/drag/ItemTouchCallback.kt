/*
 * Adapts ItemTouchHelper to OnItemTouchListener. When enabled, the movement flags allow drags in
 * four directions and no swipes, and each move the helper reports is handed on as two adapter
 * positions.
 */
package com.obviro.parent.widgets.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag in every direction, no swipe; each move goes to the listener.
 */
open class ItemTouchCallback(
    private val listener: OnItemTouchListener,
    private val isDragEnable: Boolean = true
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = if (isDragEnable) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            // When disabled, no drag flags are set and isLongPressDragEnabled is false, so the
            // helper starts no drag at all.
            0
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        // A true result tells ItemTouchHelper that the item moved; false leaves it where it was.
        return listener.onMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = isDragEnable
}
