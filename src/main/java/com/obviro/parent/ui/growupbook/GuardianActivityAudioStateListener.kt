package com.obviro.parent.ui.growupbook

import com.google.gson.Gson
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.widgets.AudioLayout
import kotlin.jvm.internal.Ref

class GuardianActivityAudioStateListener(private val position: Int, private val audioDuration: Ref.LongRef) : AudioLayout.AudioStateChangeListener {
    override fun onAudioStart() {
        val map = HashMap<String, String>()
        map.put("position", "$position")
        // The shared ref is read at start, so a duration set after construction is still reported.
        map.put("duration", "${audioDuration.element}")
        val json = Gson().toJson(map)
        // 80011: audio started, payload carries position and duration
        RxBus.get().post(CommonEvent(80011, json))
    }

    override fun onAudioStop() {
        // 80012: audio stopped
        RxBus.get().post(CommonEvent(80012))
    }

    override fun onAudioFinish() {
        // Same 80012 as stop, so subscribers cannot tell a finish from a stop.
        RxBus.get().post(CommonEvent(80012))
    }
}
