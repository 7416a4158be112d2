/*
 * Plays one audio URL at a time through a single shared MediaPlayer and tracks a three-value state
 * that playAudio toggles. preparePlay resets the player, starts asynchronous preparation and moves
 * to PREPARING; the prepared callback calls startPlay, which starts the player and a countdown
 * over the caller-supplied length that drives onPlaying and onFinish. stopPlay or the end of the
 * countdown returns the state to IDLE. All state lives in this object, so only the most recently
 * set AudioListener receives events.
 */
package com.obviro.parent.utils

import android.media.MediaPlayer

object IAudioManager {
    private var mAudioUrl: String? = null
    internal var mState = State.IDLE
    internal var mLength : Long = 0
    /**
     * One player is reused for every URL, and reset() in preparePlay returns it to idle before
     * each new data source.
     */
    private val mMediaPlayer=MediaPlayer()
    internal var mAudioListener: AudioListener? = null

    private var timer: CountDownTimerUtil? = null

    fun getState(): State = mState

    /**
     * In IDLE or PREPARING a call starts a new preparation that replaces any pending one; in
     * PLAYING it stops instead, so calling twice toggles playback.
     */
    fun playAudio(url: String?, length: Long) {
        when (mState) {
            IAudioManager.State.IDLE -> preparePlay(url, length)
            IAudioManager.State.PREPARING -> preparePlay(url, length)
            IAudioManager.State.PLAYING -> stopPlay()
        }
    }

    private fun preparePlay(url: String?, length: Long) {
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.stop()
        }
        // With a null url the player may already be stopped, but mState is left unchanged.
        if (url == null) return

        mAudioUrl = url
        mLength = length
        mMediaPlayer.reset()

        mMediaPlayer.setDataSource(mAudioUrl)

        mAudioListener?.onPrepare()

        // Comparing with the latest URL means playback starts only if no other URL was requested
        // in between.
        mMediaPlayer.setOnPreparedListener { if (mAudioUrl == url) startPlay() }
        mMediaPlayer.setOnErrorListener { mp, what, extra ->
            mAudioListener?.onError()
            // The state is not changed on error, so it keeps its current value until playAudio or
            // stopPlay runs.
            false
        }

        mMediaPlayer.prepareAsync()

        mState = IAudioManager.State.PREPARING

    }

    private fun startPlay() {
        mMediaPlayer.start()

        mAudioListener?.onStart()

        mState = IAudioManager.State.PLAYING
        // The countdown uses the caller's length, not the player's duration; elapsed time is
        // mLength minus the time remaining, so with 30000 and 12000 remaining the listener gets
        // onPlaying(18000, 30000).
        timer=object : CountDownTimerUtil(mLength,10){
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                mAudioListener?.onPlaying(mLength-millisUntilFinished,mLength)
            }

            // The end of playback is taken from the countdown; the player itself is not stopped
            // here.
            override fun onFinish() {
                mAudioListener?.onFinish()
                mState = IAudioManager.State.IDLE
            }
        }
        timer?.start()
    }

    fun stopPlay() {
        mMediaPlayer.stop()

        mAudioListener?.onStop()
        timer?.cancel()
        mState = IAudioManager.State.IDLE
    }

    fun setAudioListener(listener: AudioListener) {
        // The old listener is told to stop, and any playback in progress is stopped with it.
        mAudioListener?.onStop()
        timer?.cancel()
        if (mState == IAudioManager.State.PLAYING) {
            mMediaPlayer.stop()
            mState = IAudioManager.State.IDLE
        }
        mAudioListener = listener
    }

    enum class State {
        IDLE, PLAYING, PREPARING
    }

    interface AudioListener {
        fun onPrepare()
        fun onStart()
        fun onPlaying(current: Long, all: Long)
        fun onStop()
        fun onFinish()
        fun onError()
    }
}
