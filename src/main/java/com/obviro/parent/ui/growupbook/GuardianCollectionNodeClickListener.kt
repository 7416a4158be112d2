/*
 * Opens the detail screen for a guardian collection node on click, passing the row position, the
 * node id and the guardian collection feed type.
 */
package com.obviro.parent.ui.growupbook

import android.view.View
import com.obviro.library.api.AlbumFeeds
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.parent.ui.detail.child.DetailActivity
import com.obviro.parent.utils.NoDoubleClickListener

class GuardianCollectionNodeClickListener(private val holder: GrowUpBookAdapter.GuardianCollectionViewHolder, private val node: AlbumFeeds.Node, private val adapter: GrowUpBookAdapter) : NoDoubleClickListener() {
    override fun onDoDoubleClick(view: View) {
        // Read when the click happens, not when the listener is built, so it follows the holder's
        // current place.
        val position = holder.adapterPosition
        val nodeId = node.id()
        DetailActivity.openActivity(position, nodeId, FeedTypeEnum.GUARDIAN_COLLECTION, adapter.context, false, false)
    }
}
