package com.obviro.parent.widgets.drag

/**
 * Receives the drags of ItemTouchCallback; returns whether the item was moved.
 */
interface OnItemTouchListener {
    fun onMove(fromPosition: Int, toPosition: Int): Boolean
}
