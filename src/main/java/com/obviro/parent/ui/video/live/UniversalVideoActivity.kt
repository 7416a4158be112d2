/*
 * Plays one video URL full screen in a looping ExoPlayer and shows an optional image that opens a
 * web page when tapped. onCreate reads the intent extras, then builds the player, prepares the
 * media, attaches click and player listeners and creates the tracking record, in that order,
 * because the later steps use the player built first. On the first ready state the listener seeks
 * to a random position unless the "random" extra disabled that, and a later ready state records
 * the play time and hides the mask. onPause and onResume only toggle playWhenReady. onDestroy
 * releases the player and sends the tracking record, whose exit action was set by the back or link
 * handler.
 */
package com.obviro.parent.ui.video.live

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.bean.TrackType
import com.obviro.library.bean.VideoPageTrack
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.Preference
import com.obviro.library.utils.TimeUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityUniversalVideoBinding
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.loadImgOrGif
import com.obviro.parent.utils.setClick
import kotlin.random.Random

class UniversalVideoActivity : BaseActivity() {

    companion object {
        /**
         * Builds the launch intent; only the exact string "false" in random turns off the random
         * start seek, so null or any other value keeps it.
         */
        fun newIntent(context: Context?, videoUrl: String, imageUrl: String?, random: String?): Intent {
            val intent = Intent(context, UniversalVideoActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("imageUrl", imageUrl)
            intent.putExtra("random", random)
            return intent
        }
    }

    /**
     * Page opened by the image link, read through the Preference delegate under the key
     * ALBUM_REDIRECT.
     */
    private var albumRedirectUrl: String by Preference("ALBUM_REDIRECT", "")

    private lateinit var viewBinding: ActivityUniversalVideoBinding

    private val ivFinish: SquareImageView  get() = viewBinding.ivFinish

    private val mask: View  get() = viewBinding.mask

    private val ivLink: ImageView  get() = viewBinding.ivLink

    private val videoView: PlayerView get() = viewBinding.videoView

    /**
     * Null until initExoPlayer runs, so every use goes through a safe call.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * When true, no random seek is pending and ready states take the play-time and mask branch
     * instead.
     */
    private var hadFirstSeek = false

    private var videoUrl: String? = null
    private var imageUrl: String? = null

    private var videoPageTrack: VideoPageTrack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        viewBinding = ActivityUniversalVideoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        if (intent.getStringExtra("random") == "false") {
            hadFirstSeek = true
        }
        imageUrl = intent.getStringExtra("imageUrl")
        videoUrl = intent.getStringExtra("videoUrl")

        imageUrl?.let {
            ivLink.loadImgOrGif(it)
        }
        // initExoPlayer must come first, since initVideoData and initListener both act on
        // exoPlayer and would do nothing while it is null.
        initExoPlayer()
        initVideoData()
        initListener()
        initTrackData()
    }

    private fun initExoPlayer() {
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector)
        videoView.player = exoPlayer
        // Starts with the playback controls hidden.
        videoView.hideController()
    }

    private fun initVideoData() {
        val bandwidthMeter = DefaultBandwidthMeter()
        val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter)
        val mediaSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl))
        exoPlayer?.prepare(mediaSource)
        // Loops forever, so the video keeps replaying until the page is left.
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
    }

    private fun startPlayer() {
        // Only sets the flag; playback begins once the prepared source reaches the ready state.
        exoPlayer?.playWhenReady = true
    }

    private fun pausePlayer() {
        exoPlayer?.playWhenReady = false
    }

    private fun initListener() {
        ivFinish?.setClick {
            onBackPressed()
        }
        ivLink?.setClick {
            // The exit action is set before finish so that the trackData call in onDestroy reports
            // the link exit rather than a back exit.
            WebActivity.start(albumRedirectUrl, this, EnterType.VideoPage, null, false)
            videoPageTrack?.actionType = ExitType.View.type
            finish()
        }

        exoPlayer?.addListener(object: ExoPlayerListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        // First ready state jumps to a random position unless disabled via the "random" extra
                        // or the duration is not known yet
                        if (!hadFirstSeek && (exoPlayer?.duration ?: 0L) < 1) hadFirstSeek = true
                        if (!hadFirstSeek) {
                            hadFirstSeek = true
                            // An unknown duration is reported as a negative value, so the check
                            // covers that case as well as zero. Such a duration is handled before
                            // this branch, which then goes straight to the else branch, so the
                            // return is not reached.
                            val position = if(exoPlayer?.duration ?: 0L >= 1) {
                                // For example, with a duration of 60000 ms this gives a position
                                // in 0 to 59999, such as 42500, which is seeked to and recorded as
                                // "42s" by integer division.
                                Random.nextInt(0, exoPlayer?.duration?.toInt() ?: 0)
                            } else return
                            // hadFirstSeek is already true, so the ready state reached after this
                            // seek goes to the else branch below.
                            exoPlayer?.seekTo(position.toLong())
                            videoPageTrack?.videoStartTime = "${position / 1000}s"
                        }else {
                            // Set only once, at the first ready state after any start seek, so
                            // later loops or seeks do not overwrite it.
                            if (videoPageTrack?.videoPlayTime == null) {
                                videoPageTrack?.videoPlayTime = TimeUtils.getCurrentTime()
                            }
                            // The mask stays visible until that first ready state at the actual
                            // start position.
                            if (mask?.visibility == View.VISIBLE) {
                                mask?.visibility = View.GONE
                            }
                        }
                    }
                }
            }

        })
    }

    private fun initTrackData() {
        // The guard means a record that already exists is kept rather than replaced.
        if (videoPageTrack == null) {
            videoPageTrack = VideoPageTrack(
                    userId = userId,
                    studentId = getStudentId(),
                    videoId = videoUrl
                    )
        }
    }

    private fun trackData() {
        videoPageTrack?.apply {
            // The position is in milliseconds and is cut down to whole seconds, so 12345 ms
            // becomes "12s"; if there is no player, 0 gives "0s".
            videoEndTime = "${(exoPlayer?.currentPosition ?: 0) / 1000}s"
            exitTime = TimeUtils.getCurrentTime()
            TrackUtil.trackEvent(this, TrackType.VideoPage.type)
        }
    }

    /**
     * The close button also comes here, so both ways of leaving record PageBack unless the link
     * handler set View.
     */
    override fun onBackPressed() {
        videoPageTrack?.actionType = ExitType.PageBack.type
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        startPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.stop()
        exoPlayer?.release()
        // The tracking event is sent once per activity, when it is destroyed.
        trackData()
    }

    // No-op defaults so listeners only override the callbacks they need
    interface ExoPlayerListener: Player.EventListener {

        override fun onLoadingChanged(isLoading: Boolean) {

        }

        override fun onSeekProcessed() {

        }

        override fun onPlayerError(error: ExoPlaybackException) {

        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

        }

        /**
         * This is the one callback the activity overrides; the empty defaults let its anonymous
         * listener skip the rest.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {

        }

        override fun onPositionDiscontinuity(reason: Int) {

        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

        }

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {

        }

        override fun onRepeatModeChanged(repeatMode: Int) {

        }
    }
}
