/*
 * Predicate that is true for a banner whose id equals the string "-100".
 */
package com.obviro.parent.ui.home

import com.obviro.library.bean.Banner

internal object VipBannerMatcher : (Banner) -> Boolean {

    override fun invoke(banner: Banner): Boolean = banner.id == "-100"
}
