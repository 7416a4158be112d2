/*
 * Limits dragging in the publish list to image rows.
 */
package com.obviro.parent.ui.publish

import androidx.recyclerview.widget.RecyclerView
import com.obviro.parent.widgets.drag.ItemTouchCallback
import com.obviro.parent.widgets.drag.OnItemTouchListener

class PublishItemTouchCallback(val listener: OnItemTouchListener) : ItemTouchCallback(listener) {
  
  override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
    // Any other holder, including videos and add tiles, gets zero flags and cannot be dragged or
    // swiped.
    return if (viewHolder is PublishImageAdapter.ImageViewHolder) {
      super.getMovementFlags(recyclerView, viewHolder)
    } else {
      makeMovementFlags(0, 0)
    }
  }
  
}
