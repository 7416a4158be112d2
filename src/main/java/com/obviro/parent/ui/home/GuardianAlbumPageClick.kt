/*
 * Opens the album page style's uri in WebActivity when invoked; a null node, albumPageStyle or uri
 * leaves the tap without effect.
 */
package com.obviro.parent.ui.home

import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.ui.web.WebActivity

class GuardianAlbumPageClick(private val item:HomeFeedItem,private val adapter:HomeFeedsAdapter):()->Unit{
    override fun invoke() {
        item.node?.let {
            it.albumPageStyle?.let { style ->
                style.uri?.let { url ->
                    WebActivity.start(url, adapter.mContext)
                }
            }
        }
    }
}
