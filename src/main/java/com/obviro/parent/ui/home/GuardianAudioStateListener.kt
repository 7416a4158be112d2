/*
 * Reports audio playback in one guardian activity row as bus events and mirrors the playing state
 * in the item's playAudio flag. Starting posts OpenHomeAudioLayoutEvent and sets the flag, while
 * stopping or finishing posts CloseHomeAudioLayoutEvent and clears it.
 */
package com.obviro.parent.ui.home

import com.google.gson.Gson
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.bean.HomeFeedItem
import com.obviro.parent.widgets.AudioLayout

class GuardianAudioStateListener(private val holder: HomeFeedsAdapter.GuardianActivityViewHolder, private val duration: Long,private val item:HomeFeedItem) : AudioLayout.AudioStateChangeListener {
    override fun onAudioStart() {
        // Both values are sent as strings in a JSON object; row 0 with duration 8000 sends
        // position "0" and duration "8000".
        val hashMap = hashMapOf<String, String>().apply {
            put("position", holder.adapterPosition.toString())
            put("duration", duration.toString())
        }
        // audio playback started
        RxBus.get().post(CommonEvent(CommonEvent.OpenHomeAudioLayoutEvent, Gson().toJson(hashMap)))
        item.playAudio = true
    }

    override fun onAudioStop() {
        // audio playback stopped
        RxBus.get().post(CommonEvent(CommonEvent.CloseHomeAudioLayoutEvent))
        item.playAudio = false
    }

    /**
     * Natural completion posts the same close event as a stop, so listeners need not tell them
     * apart.
     */
    override fun onAudioFinish() {
        RxBus.get().post(CommonEvent(CommonEvent.CloseHomeAudioLayoutEvent))
        item.playAudio = false
    }
}
