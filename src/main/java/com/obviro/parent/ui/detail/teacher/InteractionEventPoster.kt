/*
 * Singleton callback that posts any value on the RxBus as a TeacherFeedInteractionsUpdated
 * CommonEvent carrying that value.
 */
package com.obviro.parent.ui.detail.teacher

import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus

internal object InteractionEventPoster : (Any) -> Unit {
    override fun invoke(value: Any) {
        RxBus.get().post(CommonEvent(CommonEvent.TeacherFeedInteractionsUpdated, value))
    }
}
