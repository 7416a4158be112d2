/*
 * Identifies one class feed within a feed context. Data-class equality compares both fields.
 */
package com.obviro.parent.ui.home

import com.obviro.parent.bean.TeacherFeedContext

data class HomeFeedQuery(
    val context: TeacherFeedContext,
    val clazzId: String
)
