/*
 * Relays one AudioLayout's playback callbacks onto RxBus as the other audio listeners do. The
 * difference is that it reads the duration from an optional Audio3 object only when playback
 * starts. Stop and finish both post the same payload-free close event.
 */
package com.obviro.parent.ui.growupbook

import com.google.gson.Gson
import com.obviro.library.api.AlbumFeeds
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.widgets.AudioLayout

class GuardianTaskAudioStateListener(private val position: Int, private val audios: AlbumFeeds.Audio3?) : AudioLayout.AudioStateChangeListener {
    override fun onAudioStart() {
        val map = HashMap<String, String>()
        map.put("position", "$position")
        // When audios is null, the template writes the word "null" as the duration. A null inside
        // a Kotlin string template prints as that text.
        map.put("duration", "${audios?.duration()}")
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
