/*
 * Relays one AudioLayout's playback callbacks onto RxBus: start posts an open event with a JSON
 * payload, and stop and finish post the same payload-free close event, so subscribers cannot tell
 * them apart.
 */
package com.obviro.parent.ui.growupbook

import com.google.gson.Gson
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.widgets.AudioLayout

class GuardianActivityAudioStateListener(private val position: Int, private val audioDuration: Long) : AudioLayout.AudioStateChangeListener {
    override fun onAudioStart() {
        val map = HashMap<String, String>()
        map.put("position", "$position")
        map.put("duration", "$audioDuration")
        // Both values are stored as strings, so position 2 and duration 8000 give
        // {"position":"2","duration":"8000"}, with key order not fixed by the HashMap.
        val json = Gson().toJson(map)
        // 80011: audio started, payload carries position and duration
        RxBus.get().post(CommonEvent(CommonEvent.OpenAudioLayoutEvent, json))
    }

    override fun onAudioStop() {
        // 80012: audio stopped
        RxBus.get().post(CommonEvent(CommonEvent.CloseAudioLayoutEvent))
    }

    override fun onAudioFinish() {
        RxBus.get().post(CommonEvent(CommonEvent.CloseAudioLayoutEvent))
    }
}
