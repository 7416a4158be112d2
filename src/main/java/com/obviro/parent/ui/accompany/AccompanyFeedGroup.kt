/*
 * Groups class feed edges under one companion's title, with mutable icon-visibility and expand
 * flags.
 */
package com.obviro.parent.ui.accompany

import com.obviro.parent.bean.ClazzFeedEdge

class AccompanyFeedGroup(
    val companionId: String,
    val groupTitle: String,
    val groupSubTitle: String?,
    val groupCount: Int,
    var iconVisible: Boolean,
    val feeds: ArrayList<ClazzFeedEdge>,
    var isExpand: Boolean = false
) {

}
