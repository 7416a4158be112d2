/*
 * Function object that passes updated interactions and the like flag to the home fragment.
 */
package com.obviro.parent.ui.home

import com.obviro.parent.bean.TeacherFeedInteractions

internal class InteractionsUpdater(
    private val fragment: HomeFragment
) : (TeacherFeedInteractions, Boolean) -> Unit {

    override fun invoke(interactions: TeacherFeedInteractions, isLike: Boolean) {
        fragment.applyInteractions(interactions, isLike)
    }
}
