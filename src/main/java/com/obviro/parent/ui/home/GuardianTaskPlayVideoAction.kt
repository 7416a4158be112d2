/*
 * Invoked as a no-argument callback, it opens PlayVideoActivity for one feed video, passing its
 * URL, its cover image URL and the adapter's context.
 */
package com.obviro.parent.ui.home

import com.obviro.parent.bean.HomeFeedVideo
import com.obviro.parent.ui.common.PlayVideoActivity

internal class GuardianTaskPlayVideoAction(private val adapter: HomeFeedsAdapter, private val video: HomeFeedVideo) : Function0<Unit> {
    override fun invoke() {
        PlayVideoActivity.actionStart(
                context = (adapter.mContext),
                videoCoverUrl = video.image.url,
                videoUrl = video.url
        )
    }
}
