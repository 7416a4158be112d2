/*
 * Function object that passes the interactions and the refreshed flag unchanged to the activity's
 * applyInteractions, as a two-argument callback.
 */
package com.obviro.parent.ui.detail.teacher

import com.obviro.parent.bean.TeacherFeedInteractions

internal class ApplyInteractionsRef(
    private val activity: TeacherDetailActivity
) : (TeacherFeedInteractions, Boolean) -> Unit {
    override fun invoke(interactions: TeacherFeedInteractions, refreshed: Boolean) {
        activity.applyInteractions(interactions, refreshed)
    }
}
