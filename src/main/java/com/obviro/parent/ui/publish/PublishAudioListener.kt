package com.obviro.parent.ui.publish

import android.graphics.drawable.AnimationDrawable

import com.obviro.parent.R
import com.obviro.parent.utils.IAudioManager

internal class PublishAudioListener(
    private val activity: PublishActivity
) : IAudioManager.AudioListener {

    override fun onPrepare() {}

    /**
     * Swaps in the animated drawable before starting it; the cast fails unless bg_anim_audio is an
     * AnimationDrawable.
     */
    override fun onStart() {
        activity.run {
            play_audio.setImageResource(R.drawable.bg_anim_audio)
            (play_audio.drawable as AnimationDrawable).start()
        }
    }

    /**
     * Resets to the static play icon.
     */
    override fun onFinish() {
        activity.play_audio.setImageResource(R.drawable.ic_play)
    }

    override fun onStop() {}
    override fun onError() {}
    override fun onPlaying(current: Long, all: Long) {}
}
