/*
 * Turns timed tab re-select messages into bus events: what 1 posts TabReselectEvent, what 2
 * TabDoubleReselectEvent, each carrying the tab from arg1; other codes are ignored.
 */
package com.obviro.parent.ui.main

import android.os.Handler
import android.os.Message

import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus

internal class MainActivityHandler : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val tab = msg.arg1
        when (msg.what) {
            1 ->
                RxBus.get().post(CommonEvent(CommonEvent.TabReselectEvent, tab))
            2 ->
                RxBus.get().post(CommonEvent(CommonEvent.TabDoubleReselectEvent, tab))
            else -> {
            }
        }
    }
}
