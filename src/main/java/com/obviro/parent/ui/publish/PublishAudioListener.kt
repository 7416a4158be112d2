package com.obviro.parent.ui.publish

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView

import com.obviro.parent.R
import com.obviro.parent.utils.IAudioManager

/**
 * Animates the play icon of a publisher while its audio plays: PublishActivity's play_audio or
 * PublishTermFeedActivity's getPlayAudio().
 */
@SuppressLint("UseCompatLoadingForDrawables")
class PublishAudioListener private constructor(
    private val playAudio: () -> ImageView
) : IAudioManager.AudioListener {

    internal constructor(activity: PublishActivity) : this({ activity.play_audio })

    constructor(activity: PublishTermFeedActivity) : this({ activity.getPlayAudio() })

    override fun onPrepare() {}

    /**
     * Swaps in the animated drawable before starting it; the cast fails unless bg_anim_audio is an
     * AnimationDrawable.
     */
    override fun onStart() {
        playAudio().setImageResource(R.drawable.bg_anim_audio)
        (playAudio().drawable as AnimationDrawable).start()
    }

    /**
     * Resets to the static play icon. Only start and finish change the icon.
     */
    override fun onFinish() {
        playAudio().setImageResource(R.drawable.ic_play)
    }

    override fun onStop() {}
    override fun onError() {}
    override fun onPlaying(current: Long, all: Long) {}
}
