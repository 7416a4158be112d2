/*
 * Relays playback changes from a guardian task row's AudioLayout to the rest of the app over
 * RxBus, and mirrors them in the item's playAudio flag. Start posts an open event carrying a JSON
 * map of the row position and duration. Stop and finish both post the close event and clear the
 * flag.
 */
package com.obviro.parent.ui.home

import com.google.gson.Gson
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.widgets.AudioLayout

 class GuardianTaskAudioStateListener(
        private val holder: HomeFeedsAdapter.GuardianTaskViewHolder,
        private val duration: Long,
        private val item: HomeFeedItem
) : AudioLayout.AudioStateChangeListener {
    override fun onAudioStart() {
        val map = HashMap<String, String>()
        map["position"] = holder.adapterPosition.toString()
        map["duration"] = duration.toString()
        // 80040: home feed audio playback started
        RxBus.get().post(CommonEvent(CommonEvent.OpenHomeAudioLayoutEvent, Gson().toJson(map)))
        item.playAudio = true
    }

    override fun onAudioStop() {
        // 80041: home feed audio playback stopped
        RxBus.get().post(CommonEvent(CommonEvent.CloseHomeAudioLayoutEvent))
        item.playAudio = false
    }

    override fun onAudioFinish() {
        // Finishing is handled exactly like stopping, and the close event carries no payload.
        RxBus.get().post(CommonEvent(CommonEvent.CloseHomeAudioLayoutEvent))
        item.playAudio = false
    }
}
