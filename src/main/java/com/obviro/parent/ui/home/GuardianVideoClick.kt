/*
 * Starts PlayVideoActivity for a feed video, passing its cover image URL and video URL.
 */
package com.obviro.parent.ui.home

import com.obviro.parent.bean.HomeFeedVideo
import com.obviro.parent.ui.common.PlayVideoActivity

class GuardianVideoClick(private val adapter: HomeFeedsAdapter,private val video:HomeFeedVideo):()->Unit{
    override fun invoke() {
        PlayVideoActivity.actionStart(adapter.mContext, video.image.url, video.url)
    }
}
