/*
 * Routes a tapped album card to a screen chosen by its category string: a stored web page, the
 * work-show list, a badge web page, or the card's own feed as the fallback. Each branch except the
 * badge one passes the fragment's current term id, while the badge page instead gets start time,
 * end time and term info as query parameters built into its URL.
 */
package com.obviro.parent.ui.growupbook

import android.content.Context
import android.view.View

import com.obviro.library.bean.AlbumCard
import com.obviro.library.utils.Preference
import com.obviro.parent.ui.growupbook.feed.AlbumFeedsActivity
import com.obviro.parent.ui.growupbook.workshow.WorkShowActivity
import com.obviro.parent.ui.web.WebActivity

internal class AlbumCardClickAction(
    private val adapter: AlbumCardAdapter,
    private val fragment: GrowUpBookFragment,
    private val context: Context
) : (AlbumCard) -> Unit {

    override fun invoke(item: AlbumCard) {
        val category = item.category
        when (category) {
            "activities_view" -> {
                // The target URL is read from the TERM_RECORD_ACTIVITY preference each time such a
                // card is tapped.
                val webUrl by Preference("TERM_RECORD_ACTIVITY", "")
                WebActivity.start(webUrl, adapter.mContext, termId = fragment.curAlbumTermId)
                // Opening the activity page also hides a visible guide and marks it as already
                // shown.
                if (fragment.ll_guide?.visibility == View.VISIBLE) {
                    fragment.hadShowActivityGuide = true
                    fragment.ll_guide?.visibility = View.GONE
                }
            }
            "album_works_show_num" -> WorkShowActivity.start(context, termId = fragment.curAlbumTermId)
            "album_flower_num" -> {
                var badgeUrl by Preference("MY_BADGE_JUMP_ADDRESS", "")
                var addBadgeRecord by Preference("addBadgeRecord", false)
                val url = "${badgeUrl}?start_time=${fragment.badgeStartTime}&end_time=${fragment.badgeEndTime}&term_name=${fragment.badgeTermInfo}"
                WebActivity.start(url, adapter.mContext)
                // Assigning through the Preference delegate resets addBadgeRecord to false after
                // the badge page has been started.
                addBadgeRecord = false
            }
            else -> AlbumFeedsActivity.start(context, fragment.curAlbumTermId, item)
        }
    }
}
