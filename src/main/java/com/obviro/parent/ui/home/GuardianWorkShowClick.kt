/*
 * Opens WorkShowActivity with the node's id as the album id; a null node or id makes the tap do
 * nothing.
 */
package com.obviro.parent.ui.home

import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.ui.growupbook.workshow.WorkShowActivity

class GuardianWorkShowClick(private val item:HomeFeedItem,private val adapter:HomeFeedsAdapter):()->Unit{
    override fun invoke() {
        item.node?.let {
            it.id?.let { albumId ->
                WorkShowActivity.start(adapter.mContext, albumId)
            }
        }
    }
}
