/*
 * Handles a banner tap by resolving its link to an intent, starting that screen and logging a view
 * event for the home banner.
 */
package com.obviro.parent.ui.home

import androidx.viewpager.widget.ViewPager
import com.obviro.library.bean.Banner
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.track.BannerAction
import com.obviro.library.track.BannerLocation
import com.obviro.parent.utils.resolveRoute

internal class BannerClickHandler(
    private val pager: ViewPager,
    private val fragment: HomeFragment
) : (Banner) -> Unit {

    override fun invoke(banner: Banner) {
        // A link that resolves to no intent ends here, so the exit type, navigation and tracking
        // are all skipped.
        val intent = resolveRoute(pager.context, banner.href, EnterType.HomeCenterBanner) ?: return
        fragment.exitType = ExitType.Banner
        pager.context?.startActivity(intent)
        fragment.trackBannerEvent(banner, BannerLocation.Home, BannerAction.View)
    }
}
