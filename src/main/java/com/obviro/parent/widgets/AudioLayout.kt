/*
 * A compound view that shows a play button, a preparing spinner, a duration label and a progress
 * bar for one audio clip, and drives playback through the shared IAudioManager. The constructors
 * read style attributes first and then inflate the layout and apply the icons, background and text
 * color. Clicking the button either stops the current clip or registers callbacks and asks
 * IAudioManager to play this view's URL. Those callbacks feed onAudioPrepare, onAudioStart,
 * onAudioPlaying, onAudioStop and onAudioFinish, which update the UI and the isPlaying flag and
 * forward events to an optional AudioStateChangeListener.
 */
package com.obviro.parent.widgets

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.LogUtils

class AudioLayout : RelativeLayout {

    private lateinit var mAudioState: ImageView
    private lateinit var mAudioLength: TextView
    private lateinit var mAudioProgress: ProgressBar
    private lateinit var mAudioPrepare: ProgressBar
    private lateinit var mAudioWorkShow: TextView
    private lateinit var mAudioLayout: RelativeLayout
    private var mAudioUrl: String? = null
    private var mLength: Long = 0
    private var animator: AnimationDrawable? = null
    /**
     * The view's own flag, set only by the callback handlers, and the sole input of the click
     * listener's stop-or-play choice; it is separate from IAudioManager.getState().
     */
    private var isPlaying: Boolean = false
    private var mStateChangeListener: AudioStateChangeListener? = null
    private var mProgressEnable = true
    private var mContext: Context? = null

    /**
     * Property initializers run before the secondary constructor body, so these defaults apply
     * only when initFromAttributes finds no matching attribute.
     */
    private var mTextColor: Int = ContextCompat.getColor(context, R.color.color_1D1D1E)
    private var mbackgroundRes = R.drawable.bg_home_audio_layout
    private var mPlayRes = R.drawable.ic_play
    private var mPlayingRes = R.drawable.bg_anim_audio

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        // Attributes must be read before init, because init applies mPlayRes, mbackgroundRes and
        // mTextColor to the inflated views.
        initFromAttributes(context, attrs)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)


    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AudioView)
        // Indices into R.styleable.AudioView: 3 text color, 2 background, 0 play icon, 1 playing animation
        mTextColor = array.getInt(3,
            ContextCompat.getColor(context, R.color.color_1D1D1E))
        mbackgroundRes =
            array.getResourceId(2,
                R.drawable.bg_home_audio_layout)
        mPlayRes = array.getResourceId(0, R.drawable.ic_play)
        mPlayingRes =
            array.getResourceId(1, R.drawable.bg_anim_audio)
        // The TypedArray is released only after every value has been read from it.
        array.recycle()


    }

    private fun init(context: Context) {
        mContext = context
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_audio_layout, this, true)
        mAudioState = view.findViewById(R.id.audio_state)
        mAudioLength = view.findViewById(R.id.audio_length)
        mAudioProgress = view.findViewById(R.id.audio_progress)
        mAudioPrepare = view.findViewById(R.id.audio_prepare)
        mAudioLayout = view.findViewById(R.id.audio_relative_layout)
        mAudioWorkShow = view.findViewById(R.id.audio_work_show)
        mAudioState.setImageResource(mPlayRes)
        mAudioLayout.setBackgroundResource(mbackgroundRes)
        mAudioLength.setTextColor(mTextColor)
        mAudioState.setOnClickListener {
            // The stop branch calls onAudioStop and then onAudioFinish, so the listener gets both
            // events and the bar first resets to 0 and is then filled if progress is enabled.
            if (isPlaying) {  //记录播放状态，不涉及机制，手动控制
                //停止播放
                IAudioManager.stopPlay()
                onAudioStop()
                onAudioFinish()
                return@setOnClickListener
            }
            //开始播放
            IAudioManager.setAudioListener(object : IAudioManager.AudioListener {
                override fun onPrepare() {
                    onAudioPrepare()
                }

                override fun onError() {
                    LogUtils.d("播放音频出现问题")
                    // The error path restores the play button itself, because onAudioStart, which
                    // normally hides the spinner, will not run.
                    mAudioPrepare.visibility = View.GONE
                    mAudioState.visibility = View.VISIBLE
                    onAudioStop()
                }

                override fun onStart() {
                    onAudioStart()
                }

                override fun onStop() {
                    onAudioStop()
                }

                override fun onFinish() {
                    onAudioFinish()
                }

                override fun onPlaying(current: Long, all: Long) { //播放进度
                    onAudioPlaying(all, current)
                }
            })

            // With isPlaying false, a PLAYING state belongs to some other playback, so that
            // playback is stopped before this URL starts. PREPARING and IDLE start this URL
            // directly, and any other state makes the click do nothing.
            when (IAudioManager.getState()) {  //播放状态，机制，切换控制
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

    /**
     * The onPlaying callback passes (current, all) and is swapped into this order here. For
     * example, all=5000 and current=1200 give a bar with max 5000 at 1200, and both values are
     * narrowed with toInt.
     */
    internal fun onAudioPlaying(all: Long, current: Long) {  //播放中
        isPlaying = true
        mAudioProgress.max = all.toInt()
        mAudioProgress.progress = current.toInt()
    }

    /**
     * Finishing fills the bar only when progress is enabled, while onAudioStop always resets it to
     * 0.
     */
    internal fun onAudioFinish() {  //播放结束
        isPlaying = false
        mStateChangeListener?.onAudioFinish()
        animator?.stop()
        mAudioState.setImageResource(mPlayRes)
        if (mProgressEnable) {
            mAudioProgress.progress = mAudioProgress.max
        }
    }

    //播放停止
    internal fun onAudioStop() {
        isPlaying = false
        mStateChangeListener?.onAudioStop()
        animator?.stop()
        mAudioState.setImageResource(mPlayRes)
        mAudioProgress.progress = 0
    }

    //播放开始
    internal fun onAudioStart() {
        isPlaying = true
        mStateChangeListener?.onAudioStart()
        mAudioPrepare.visibility = View.GONE
        mAudioState.visibility = View.VISIBLE
        mAudioState.setImageResource(mPlayingRes)
        // The cast requires mPlayingRes to resolve to an AnimationDrawable, or it throws
        // ClassCastException. The stored animator is what the stop and finish handlers halt.
        animator = mAudioState.drawable as AnimationDrawable
        animator?.start()
    }

    //准备播放
    internal fun onAudioPrepare() {
        // While preparing, the button is hidden and the spinner shown, and isPlaying stays false
        // so the controls are reset by a later start or error.
        isPlaying = false
        mAudioState.visibility = View.INVISIBLE
        mAudioPrepare.visibility = View.VISIBLE
    }

    /**
     * 是否显示进度条
     *
     * @param isEnable
     */
    fun setProgressEnable(isEnable: Boolean) {
        mProgressEnable = isEnable
        mAudioProgress.visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    /**
     * 切换播放状态 :true播放 ,false 暂停
     *
     * @param isPlaying
     */
    fun setAudioPlayState(isPlaying: Boolean) {
        // This changes only the icon and animation; it neither touches isPlaying nor calls
        // IAudioManager, and the false branch does not stop a running animator.
        if (isPlaying) {
            mAudioState.setImageResource(mPlayingRes)
            animator = mAudioState.drawable as AnimationDrawable
            animator?.start()
        } else {
            mAudioState.setImageResource(mPlayRes)
        }
    }

    /**
     * 音频资源
     *
     * @param url
     * @param length   秒
     */
    fun setAudio(url: String, length: Long) {
        mAudioUrl = url
        // The length arrives in seconds and is stored in milliseconds for playAudio. For example,
        // 90 becomes 90000, while the label is formatted from the original 90.
        mLength = length * 1000
        mAudioLength.text = TimeUtils.secToMinuteTime(length)
    }

    /**
     * 播放状态  开始播放 停止播放的时候回调
     *
     * @param listener
     */
    fun setOnAudioStateChangeListener(listener: AudioStateChangeListener) {
        mStateChangeListener = listener
    }

    /**
     * This replaces the background and text color set from attributes. mContext is assigned in
     * init, so the let blocks run for any constructed view.
     */
    fun setWorkShow(isWorkShow: Boolean, showWhiteBackground: Boolean) {
        if (isWorkShow) {
            mAudioWorkShow.visibility = View.VISIBLE
            mContext?.let {
                if (showWhiteBackground) {
                    mAudioLayout.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_corner_28_white)
                    mAudioLength.setTextColor(ContextCompat.getColor(it, R.color.color_D08812))
                } else {
                    mAudioLayout.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_audio_layout)
                    mAudioLength.setTextColor(ContextCompat.getColor(it, R.color.color_1D1D1E))
                }
            }
        } else {
            mAudioWorkShow.visibility = View.GONE
            mContext?.let {
                mAudioLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_audio_layout)
                mAudioLength.setTextColor(ContextCompat.getColor(it, R.color.color_1D1D1E))
            }
        }
    }

    fun showWorkShowText(text: String) {
        mAudioWorkShow.text = text
    }

    /**
     * Events reach this interface from the handlers above, and one stop click delivers onAudioStop
     * followed by onAudioFinish.
     */
    interface AudioStateChangeListener {
        fun onAudioStart()

        fun onAudioStop()

        fun onAudioFinish()
    }

}
