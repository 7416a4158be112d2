/*
 * Plays a full-screen guide video from the Uri in the launching intent, then moves on to a
 * follow-up screen. onCreate calls initView, which builds and prepares the player, before
 * initListener, because the listener is attached through a nullable reference and would silently
 * not be added if the player did not yet exist. The skip text, the close button added once
 * playback is ready, and the end of playback all run finishPlay then toMain. These record the
 * watched seconds, pause playback, open the next screen and finish the activity. onDestroy
 * releases the player and clears the shared reference.
 */
package com.obviro.parent.ui.guide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.obviro.library.bean.LaunchScreenTrack
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityGuideVideoBinding
import com.obviro.parent.ui.common.PlayVideoActivity
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.utils.setClick

class GuideVideoActivity : BaseActivity() {

    private val guide_content_view get() = viewBinding.root
    private val tv_jump get() = viewBinding.tvJump
    private val video_activity_guide get() = viewBinding.videoActivityGuide
    /**
     * Created in initExoPlayer and set back to null in onDestroy, so every use goes through a null
     * check or a safe call.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    private lateinit var viewBinding: ActivityGuideVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen flags are set before the content view is attached.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        viewBinding = ActivityGuideVideoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)


        RxBus.get().post(CommonEvent(CommonEvent.FinishLoginActivityEvent))
        // Must run before initListener so that exoPlayer is non-null when the listener is added.
        initView()
        initListener()
    }

    private fun initListener() {
        tv_jump.setClick {
            finishPlay()
            toMain()
        }

        exoPlayer?.addListener(object : PlayVideoActivity.ExoPlayerListener {

            // Holds the last state handled, so a repeated callback with the same state does
            // nothing; for example, READY reported twice adds only one close button.
            var lastState = 0

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // Reaching the end leaves the page the same way the skip text does.
                if (playbackState == Player.STATE_ENDED && lastState != playbackState) {
                    lastState = playbackState
                    finishPlay()
                    toMain()
                } else if (playbackState == Player.STATE_READY && lastState != playbackState) {
                    lastState = playbackState
                    val color = ContextCompat.getColor(this@GuideVideoActivity, R.color.black)
                    video_activity_guide.setShutterBackgroundColor(color)
                    val quitButton = ImageView(this@GuideVideoActivity)
                    quitButton.setImageResource(R.drawable.icon_close_video)
                    quitButton.setOnClickListener {
                        finishPlay()
                        toMain()
                    }
                    // Converts 16 dp to pixels for the device density and uses it for both the
                    // left and top margins.
                    val margin = DensityUtil.dip2px( 16f)
                    val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.leftMargin = margin
                    layoutParams.topMargin = margin
                    guide_content_view.addView(quitButton, layoutParams)
                }
            }
        })
    }

    //退出视频播放页
    private fun finishPlay() {
        // Tracking runs first, so the reported position is taken before the seek below changes it.
        trackLaunchScreenData()
        // Only when playback is still set to play, the player seeks to one second before the end
        // and then pauses; for a 30000 ms video it seeks to 29000.
        if (exoPlayer != null && exoPlayer!!.playWhenReady) {
            exoPlayer?.seekTo(exoPlayer!!.duration - 1000)
            exoPlayer?.playWhenReady = false
        }
    }

    private fun initExoPlayer() {
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        //创建SimpleExoPlayer实例
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector)
        // Fills the view and crops the overflow instead of letting the video sit in bars.
        exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        //设置自动播放
        exoPlayer?.playWhenReady = true
        video_activity_guide.player = exoPlayer
        video_activity_guide.hideController()
    }

    private fun initView() {
        initExoPlayer()
        // Read from the "uri" extra that newIntent puts in.
        val uri: Uri? = intent.getParcelableExtra("uri")
        val bandwidthMeter = DefaultBandwidthMeter()
        val dataSourceFactory = DefaultDataSourceFactory(
            this, Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter)
        val mediaSource: MediaSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        // Playback starts on its own once prepared, because playWhenReady was already set to true
        // in initExoPlayer.
        exoPlayer?.prepare(mediaSource)
    }

    private fun toMain() {
        val isWelcomeVideo = intent.getBooleanExtra("isWelcomeVideo", false)
        //结束时有页面需要跳转
        val target: Intent? = intent.getParcelableExtra("target")
        // An explicit target wins. Otherwise the checks run in order, and when the child info and
        // first moment are both done and this is not the welcome video, nothing is started and the
        // activity just finishes.
        if (null != target) {
            startActivity(target)
        } else {
            if (!isCompleteChildInfo()) {
                CompleteChildInfoActivity.start(this)
            } else if (!isPublishFirstMoment()) {
                PublishActivity.introduceActivity(this)
            } else if (isWelcomeVideo) {
                MainActivity.start(this)
            }
        }
        // The welcome flag is set whichever branch above ran.
        if (isWelcomeVideo) {
            isWelcomeGuideShown = true
        }
        finish()

    }

    private fun trackLaunchScreenData() {
        if (null != exoPlayer) {
            // The position in milliseconds is turned into whole seconds by integer division; for
            // example, 12750 ms becomes 12.
            val track = LaunchScreenTrack(userId, exoPlayer!!.currentPosition.toInt() / 1000)
            TrackUtil.trackEvent(track, TrackType.LaunchScreen.type)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop then release, and clearing the reference makes later safe calls do nothing.
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
    }


    /**
     * The empty body ignores the back key, so only skip, close or the end of the video leave this
     * page.
     */
    override fun onBackPressed() {

    }

    companion object {
        fun start(context: Context?, videoUri: Uri, isWelcomeVideo: Boolean, target: Intent?) {
            val intent = newIntent(context,videoUri,isWelcomeVideo,target)
            context?.startActivity(intent)
        }
         /**
          * The extra keys here must match the ones read in initView and toMain.
          */
         fun newIntent(context: Context?, videoUri: Uri, isWelcomeVideo: Boolean, target: Intent?): Intent {
            return Intent(context, GuideVideoActivity::class.java).apply {
                putExtra("uri", videoUri)
                putExtra("isWelcomeVideo", isWelcomeVideo)
                putExtra("target", target)
            } }
    }

}
