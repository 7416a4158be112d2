/*
 * Inflates an audio row for a growth plan and plays its clip through IAudioManager when tapped.
 * setAudio stores the URL, the length in milliseconds and the plan id, and shows the length label.
 * A tap either stops playback, or logs an analytics event and registers a listener whose callbacks
 * drive onAudioPrepare, onAudioStart, onAudioPlaying, onAudioStop and onAudioFinish. Those
 * handlers swap the play or pause icon, spinner, hint text and progress bar, and notify an
 * optional AudioStateChangeListener. The isPlaying flag they set decides what the next tap does.
 */
package com.obviro.parent.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.LogUtils
import com.umeng.analytics.MobclickAgent
import com.obviro.parent.databinding.ViewAudioLayoutPlanBinding

class GrowthPlanAudioLayout : RelativeLayout {
    private lateinit var mAudioState: ImageView
    private lateinit var mAudioLength: TextView
    private lateinit var mAudioProgress: ProgressBar
    private lateinit var mAudioPrepare: ProgressBar

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // Inflating with attachToRoot true returns this layout itself, so the click listener below
        // covers the whole row.
        val view = LayoutInflater.from(context).inflate(R.layout.view_audio_layout_plan, this, true)
        mAudioState = view.findViewById(R.id.audio_state_plan)
        mAudioLength = view.findViewById(R.id.audio_length_plan)
        mAudioProgress = view.findViewById(R.id.audio_progress_plan)
        mAudioPrepare = view.findViewById(R.id.audio_prepare_plan)
        view.setOnClickListener {
            // A tap while playing runs both handlers in turn: the progress bar is reset to 0 and
            // then, if progress is enabled, set to its maximum.
            if (isPlaying) {
                IAudioManager.stopPlay()
                onAudioStop()
                onAudioFinish()
            } else {
                //友盟统计，成长计划播放视频
                val map: MutableMap<String, String> = HashMap()
                map["PlanId"] = "" + mPlanId
                MobclickAgent.onEvent(context, "g_app_growthplan_video_click", map)

                // The listener is registered before playback starts, so prepare and start
                // callbacks for this clip reach this view.
                IAudioManager.setAudioListener(object : IAudioManager.AudioListener {
                    override fun onStart() {
                        onAudioStart()
                    }

                    override fun onStop() {
                        onAudioStop()
                    }

                    override fun onFinish() {
                        onAudioFinish()
                    }

                    override fun onError() {
                        LogUtils.d("播放音频出现问题")
                        // On error the spinner is hidden and the icon shown again before the
                        // normal stop handling runs.
                        mAudioPrepare.visibility = View.GONE
                        mAudioState.visibility = View.VISIBLE
                        onAudioStop()
                    }

                    override fun onPrepare() {
                        onAudioPrepare()
                    }

                    override fun onPlaying(current: Long, all: Long) {
                        // IAudioManager reports current first and total second, while
                        // onAudioPlaying takes them in the opposite order.
                        onAudioPlaying(all, current)
                    }
                })
                // A clip already playing is stopped before this one starts; when preparing or idle
                // it plays at once, and any other state ignores the tap.
                when (IAudioManager.getState()) {
                    IAudioManager.State.PLAYING -> {
                        IAudioManager.stopPlay()
                        IAudioManager.playAudio(mAudioUrl, mLength)
                    }
                    IAudioManager.State.PREPARING -> IAudioManager.playAudio(mAudioUrl, mLength)
                    IAudioManager.State.IDLE -> IAudioManager.playAudio(mAudioUrl, mLength)
                    else -> {}
                }
            }
        }
    }

    internal fun onAudioPlaying(all: Long, current: Long) {
        isPlaying = true
        // Both values are cut to Int, and the maximum is reset from the total on every update; for
        // example, a total of 90000 with a current of 45000 shows the bar half full.
        mAudioProgress.max = all.toInt()
        mAudioProgress.progress = current.toInt()
    }

    internal fun onAudioFinish() {
        isPlaying = false
        mStateChangeListener?.onAudioFinish()
        mAudioState.setImageResource(R.drawable.ic_plan_audio_play)
        // Each read of audio_play_state binds the layout again; here it shows the hint text once
        // playback has ended.
        audio_play_state.visibility = View.VISIBLE
        // When setProgressEnable has hidden the bar, its progress is left where it was.
        if (mProgressEnable) {
            mAudioProgress.progress = mAudioProgress.max
        }
    }

    internal fun onAudioStop() {
        isPlaying = false
        mStateChangeListener?.onAudioStop()
        mAudioState.setImageResource(R.drawable.ic_plan_audio_play)
        audio_play_state.visibility = View.VISIBLE
        mAudioProgress.progress = 0
    }

    internal fun onAudioStart() {
        isPlaying = true
        mStateChangeListener?.onAudioStart()
        mAudioPrepare.visibility = View.GONE
        mAudioState.visibility = View.VISIBLE
        mAudioState.setImageResource(R.drawable.ic_plan_audio_pause)
        audio_play_state.visibility = View.GONE
    }

    /**
     * Hides the play icon and shows the spinner while the clip loads; onAudioStart or onError
     * swaps them back.
     */
    internal fun onAudioPrepare() {
        isPlaying = false
        mAudioState.visibility = View.INVISIBLE
        mAudioPrepare.visibility = View.VISIBLE
    }

    /**
     * Set only by the on* handlers; the click listener reads it to choose between stopping and
     * starting.
     */
    private var isPlaying = false
    private var mAudioUrl: String? = null
    private var mLength: Long = 0
    private var mProgressEnable = true
    private var mPlanId: String? = null

    fun setProgressEnable(isEnable: Boolean) {
        mProgressEnable = isEnable
        mAudioProgress.visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    fun setAudio(url: String?, length: Long, planId: String) {
        mAudioUrl = url
        // Length arrives in seconds and is passed on to playAudio in milliseconds, so 90 becomes
        // 90000; the label is still formatted from the seconds.
        mLength = length * 1000
        mAudioLength.text = TimeUtils.secToMinuteTime(length)
        mPlanId = planId
    }

    interface AudioStateChangeListener {
        fun onAudioStop()
        fun onAudioStart()
        fun onAudioFinish()
    }

    private var mStateChangeListener: AudioStateChangeListener? = null
    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    fun setOnAudioStateChangeListener(listener: AudioStateChangeListener) {
        mStateChangeListener = listener
    }
}

private val View.audio_state_plan: ImageView
    get() = ViewAudioLayoutPlanBinding.bind(this).audioStatePlan

private val View.audio_prepare_plan: ProgressBar
    get() = ViewAudioLayoutPlanBinding.bind(this).audioPreparePlan

private val View.audio_progress_plan: ProgressBar
    get() = ViewAudioLayoutPlanBinding.bind(this).audioProgressPlan

private val View.audio_length_plan: TextView
    get() = ViewAudioLayoutPlanBinding.bind(this).audioLengthPlan

/**
 * Binds the generated view binding to this view on each read and returns its play-state TextView;
 * the private properties above do the same for the other views.
 */
val View.audio_play_state: TextView
    get() = ViewAudioLayoutPlanBinding.bind(this).audioPlayState
