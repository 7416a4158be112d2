/*
 * Default send for FeedInteractionUpdates: posts the payload on RxBus as a
 * TeacherFeedInteractionsUpdated event.
 */
@file:JvmName("FeedInteractionUpdatesKt")

package com.obviro.parent.bean

import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus

fun postFeedInteractionUpdate(data: Any) {
    RxBus.get().post(CommonEvent(CommonEvent.TeacherFeedInteractionsUpdated, data))
}
