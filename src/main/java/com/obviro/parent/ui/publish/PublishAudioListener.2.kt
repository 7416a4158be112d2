package com.obviro.parent.ui.publish

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable

import com.obviro.parent.R
import com.obviro.parent.utils.IAudioManager

@SuppressLint("UseCompatLoadingForDrawables")
class PublishAudioListener(
    private val activity: PublishTermFeedActivity
) : IAudioManager.AudioListener {
    /**
     * The cast requires R.drawable.bg_anim_audio to be an animation-list. Any other drawable
     * throws ClassCastException.
     */
    override fun onStart() {
        activity.getPlayAudio().setImageResource(R.drawable.bg_anim_audio)
        val animationDrawable = activity.getPlayAudio().drawable as AnimationDrawable
        animationDrawable.start()
    }

    override fun onStop() {
    }

    override fun onPrepare() {
    }

    override fun onPlaying(currentTime: Long, allTime: Long) {
    }

    override fun onError() {
    }

    /**
     * Only start and finish change the icon. The other callbacks do nothing.
     */
    override fun onFinish() {
        activity.getPlayAudio().setImageResource(R.drawable.ic_play)
    }
}
