/*
 * Singleton function that wraps any event data in a teacher feed interactions updated event and
 * posts it on the shared RxBus.
 */
package com.obviro.parent.ui.home

import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus

internal object CommentEventPoster : (Any) -> Unit {

    override fun invoke(eventData: Any) {
        RxBus.get().post(CommonEvent(CommonEvent.TeacherFeedInteractionsUpdated, eventData))
    }
}
