/*
 * Callback that takes interaction data and a flag and does nothing with either.
 */
package com.obviro.parent.ui.detail.child

import com.obviro.parent.bean.TeacherFeedInteractions

// Interaction updates are ignored
object InteractionUpdatesCallback : (TeacherFeedInteractions, Boolean) -> Unit {

    override fun invoke(p1: TeacherFeedInteractions, p2: Boolean) {
    }
}
