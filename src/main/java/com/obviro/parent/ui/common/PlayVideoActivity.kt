/*
 * Plays one video, whose URL comes from the launching intent, full screen with ExoPlayer and a
 * custom controller bar, and lets the user save it to the gallery with a long press. onCreate
 * builds the player, a polling Handler loop and the listeners; each onResume then prepares the
 * source from the intent extras and starts playback, and onPause stops the loop and pauses. A
 * Runnable reposted every 30 ms copies the player's position and duration into the seek bar and
 * time labels, and the seek bar listener writes drags back into the player, so the loop is stopped
 * while the user drags. Taps toggle the controller bar, a fling past a threshold closes the
 * screen, and saving first asks for storage permission through EasyPermissions, then writes the
 * file and sends a tracking record.
 */
package com.obviro.parent.ui.common

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment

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
import com.google.gson.Gson
import com.obviro.library.bean.RiskDownload
import com.obviro.library.bean.TrackCategory
import com.obviro.library.bean.TrackType
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.DensityUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityPlayVideoBinding
import com.obviro.parent.utils.AppUtil
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.ActionSheetDialog

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Started through actionStart, which puts both URLs into the extras that setVideoData reads on
 * every resume and at the end of playback.
 */
class PlayVideoActivity : BaseActivity() {
    /**
     * These view getters read viewBinding on each access, so they can only be used after onCreate
     * has assigned it.
     */
    private val btSwitch: ImageView
        get() = viewBinding.btSwitch
    private val exitPlay: ImageView
        get() = viewBinding.exitPlay
    private val ivStartPause: ImageView
        get() = viewBinding.ivStartPause
    private val ivStartPlay: ImageView
        get() = viewBinding.ivStartPlay
    private val llVideoController: LinearLayout
        get() = viewBinding.llVideoController
    private val progressBarPlayVideo: ProgressBar
        get() = viewBinding.progressBarPlayVideo
    private val sbVideoProgress: SeekBar
        get() = viewBinding.sbVideoProgress
    private val tvTimeCurrent: TextView
        get() = viewBinding.tvTimeCurrent
    private val tvTimeTotal: TextView
        get() = viewBinding.tvTimeTotal
    private val videoView: PlayerView
        get() = viewBinding.videoView
    private val videoCover: ImageView
        get() = viewBinding.videoCover


    /**
     * Kept so hidePermissionDescriptionDialog can dismiss whichever description dialog was last
     * shown.
     */
    private var permissionDialog: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window starts full screen; onConfigurationChanged later swaps this flag with
        // FLAG_FORCE_NOT_FULLSCREEN by orientation.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        viewBinding = ActivityPlayVideoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Replaces the default 30 with 30 dp in pixels, the minimum fling travel that closes the
        // screen.
        distance = DensityUtil.dip2px(30f)
        // initExoPlayer must run before initListener, because the end-of-playback listener is
        // added through exoPlayer?.addListener and would be skipped while exoPlayer is still null.
        initHandler()
        initExoPlayer()
        syncScrollSeekBarAndTime()
        initListener()
    }

    private lateinit var viewBinding: ActivityPlayVideoBinding
    private var videoUrl: String? = null
    private var videoCoverUrl: String? = null

    // 标志是否全屏
    private var isFullScreen = false

    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable

    private var distance = 30

    /**
     * Adaptive track selection lets the player pick among quality tracks; the built-in controller
     * is hidden because llVideoController is used instead.
     */
    private fun initExoPlayer() {
        val selectionFactory = AdaptiveTrackSelection.Factory()
        // 创建播放器
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector(selectionFactory))
        videoView.player = exoPlayer
        videoView.hideController()
    }

    private fun initHandler() {
        mHandler = Handler()
        // Reads the player lazily on each run, so it works whether or not the player exists yet; a
        // missing player shows 00:00 for both times.
        mRunnable = Runnable {
            val currentPosition = exoPlayer?.currentPosition ?: 0
            val totalDuration = exoPlayer?.duration ?: 0
            updateTime(tvTimeCurrent, currentPosition.toInt())
            updateTime(tvTimeTotal, totalDuration.toInt())
            sbVideoProgress.max = totalDuration.toInt()
            sbVideoProgress.progress = currentPosition.toInt()
            // Reposts itself, so one post keeps the labels and seek bar updating every 30 ms until
            // removeCallbacks is called in pausePlayer, onPause, at playback end or when a drag
            // begins.
            mHandler.postDelayed(mRunnable, 30)
        }
    }

    private fun initListener() {
        exitPlay?.setClick {
            finish()
        }

        // Whenever PlayerView tries to show its own controller it is hidden again, so only the
        // custom bar ever appears.
        videoView?.setControllerVisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                videoView.hideController()
            }
        }

        // Toggles by the player's state, not the button icon; pausePlayer and startPlayer each set
        // the matching icon.
        ivStartPause.setClick {
            if (isPlaying()) {       //判断是否是播放状态
                pausePlayer()
            } else {
                startPlayer()
            }
        }

        // The large centre play button is only for starting; it hides itself and leaves pausing to
        // ivStartPause.
        ivStartPlay.setClick {
            startPlayer()
            ivStartPlay.visibility = View.GONE
        }

        // Requests the opposite of the current orientation; isFullScreen itself only changes in
        // onConfigurationChanged once the new orientation arrives.
        btSwitch.setClick {
            requestedOrientation = if (isFullScreen) {
                //设置切换方向按钮
                btSwitch.setImageResource(R.drawable.ic_icon_turn_right)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                btSwitch.setImageResource(R.drawable.ic_icon_turn_left)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        // Only onPlayerStateChanged is overridden; ExoPlayerListener supplies empty bodies for
        // every other callback.
        exoPlayer?.addListener(object : ExoPlayerListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    ivStartPause.setImageResource(R.drawable.ic_play_white)
                    // Prepares the source again so the centre play button can restart the video
                    // after it ends; pausing and removing the loop keep the UI from advancing
                    // while the zeroed times below are shown.
                    setVideoData()
                    pausePlayer()
                    mHandler.removeCallbacks(mRunnable)
                    //使进度条及时间归零
                    val totalDuration = exoPlayer?.duration ?: 0
                    updateTime(tvTimeCurrent, 0)
                    updateTime(tvTimeTotal, totalDuration.toInt())
                    sbVideoProgress.progress = 0
                    llVideoController.visibility = View.GONE
                    ivStartPlay.visibility = View.VISIBLE
                }
            }
        })

        // Created last, so until initListener has run mGestureDetector is null and onTouchEvent
        // returns false.
        mGestureDetector = GestureDetector(this@PlayVideoActivity, mGestureListener)
    }


    private var mGestureDetector: GestureDetector? = null
    private val mGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return super.onDown(e)
        }

        // Each single tap flips the controller bar, e.g. VISIBLE becomes GONE and a second tap
        // brings it back; returning true marks the tap as handled.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            llVideoController.visibility = if (llVideoController.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            return true
        }

        // Scrolls are not handled; only a completed fling can close the screen.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            // Saving is offered only when guardianIsbank is false and videoUrl starts with "http";
            // the controller bar is hidden so it doesn't stay over the sheet.
            if (!guardianIsbank && videoUrl?.startsWith("http") == true) {
                llVideoController.visibility = View.GONE
                showSaveDialog()
            }
        }

        // Any direction closes the screen once travel exceeds distance, checked up, down, left,
        // right in that order; with distance at 90 px, a fling from y 500 to y 400 moves up 100 px
        // and finishes, while one from x 100 to x 150 returns false.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) {
                return false
            }

            if (e1.y - e2.y > distance) {
                //向上滑动
                finish()
                return true
            }

            if (e2.y - e1.y > distance) {
                //向下滑动
                finish()
                return true
            }

            if (e1.x - e2.x > distance) {
                //向左滑动
                finish()
                return true
            }

            if (e2.x - e1.x > distance) {
                //向右滑动
                finish()
                return true
            }
            return false
        }
    }


    /**
     * Every touch the activity receives goes to the gesture detector, and the result is whether it
     * handled the event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return (mGestureDetector?.onTouchEvent(event) == true)
    }

    private fun showSaveDialog() {
        // Declared before building so the item's click listener can dismiss the same dialog after
        // saveVideo runs.
        var dialog: ActionSheetDialog? = null
        dialog = ActionSheetDialog.Builder(this)
                .addItem(getString(R.string.save_video), null, object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        saveVideo()
                        dialog?.dismiss()
                    }
                }).canTouchOut(true)
                .style(R.style.ActionSheetDialogStyle)
                .build()
        // A sheet is not shown while the activity is finishing.
        if (!isFinishing) {
            dialog?.show()
        }
    }

    /**
     * save video to album
     *
     */
    @AfterPermissionGranted(SAVE)
    private fun saveVideo() {
        // With storage access the file is saved and tracked; otherwise an explanation dialog is
        // scheduled and permission is requested with code SAVE, and EasyPermissions calls this
        // method again once both permissions are granted.
        if (MediaPermissionUtils.canWriteSharedStorage(this)) {
            hidePermissionDescriptionDialog()
            //save as Album
            FileUtils.saveImgVideoToGallery(videoUrl, isVideo = true)
            // risk download data tracking
            trackRiskDownloadData()
        } else {
            //show permission dialog or not
            showPermissionDescriptionDialog(WRITE_EXTERNAL_STORAGE)
            //ask permission
            EasyPermissions.requestPermissions(this, getString(R.string.need_write_storage), SAVE,
                    WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        }
    }

    private var hadDeniedList = arrayListOf<String>()
    /**
     * Posted 300 ms later on videoView; permissions already denied on this screen get no dialog,
     * and only the two storage permissions have one.
     */
    private fun showPermissionDescriptionDialog(permission: String) {
        videoView?.postDelayed({

            if (!hadDeniedList.contains(permission)) {
                when (permission) {
                    WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE -> {
                        permissionDialog = DialogUtil.showPermissionDescriptionDialog(supportFragmentManager, getString(R.string.storage_permission_description))
                    }
                }
            }
        }, 300L)
    }

    /**
     * Safe to call when no dialog was shown, because permissionDialog is only touched when not
     * null.
     */
    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    /**
     * Recording the denied permissions stops showPermissionDescriptionDialog from explaining them
     * again for the rest of this activity's life.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
    }


    /**
     * Builds one Contents entry, marked "VIDEO" with videoUrl as its last value, wraps it in a
     * RiskDownload of the RiskDownload type and Guardian category, and hands the Gson JSON to
     * TrackUtil.trackData.
     */
    private fun trackRiskDownloadData() {
        val contentItem: MutableList<RiskDownload.Contents> = mutableListOf()
        contentItem.add(RiskDownload.Contents(ipAddress, androidId, AppUtil.getSystemModel(),
                userId,
                childId,
                "",
                "",
                "VIDEO",//图片为IMAGE，视频为VIDEO
                "$videoUrl"))
        //tracking risk download
        val riskDownload = RiskDownload(TrackType.RiskDownload.type, TrackCategory.Guardian.type, contentItem)
        //send track data
        TrackUtil.trackData(Gson().toJson(riskDownload))
    }


    /**
     * 监听屏幕方向变化
     * */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Landscape sizes the video to full height with width by content and sets the full-screen
        // flag; portrait gives full width with height by content and forces the window out of full
        // screen.
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置横屏

            setVideoViewScale(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            isFullScreen = true
            //清除非全屏的标记
            this@PlayVideoActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)

            //设置全屏的相关属性，获取 activity 窗口.
            this@PlayVideoActivity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)

        } else {
            //设置竖屏
            setVideoViewScale(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            isFullScreen = false
            //清除全屏标记
            this@PlayVideoActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            this@PlayVideoActivity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        }
    }

    /**
     * Reassigning layoutParams makes the view apply the new width and height.
     */
    private fun setVideoViewScale(width: Int, height: Int) {
        val videoViewParam = videoView.layoutParams
        videoViewParam.width = width
        videoViewParam.height = height
        videoView.layoutParams = videoViewParam
    }


    /**
     * Formats a time in milliseconds, adding the hour field only when it is non-zero; e.g. 3725000
     * gives 3725 s, hh 1, mm 2, ss 5 and "01:02:05", while 65000 gives "01:05".
     */
    fun updateTime(textView: TextView, millisecond: Int) {
        val second = millisecond / 1000
        val hh = second / 3600
        val mm = second % 3600 / 60
        val ss = second % 60
        val timeText: String

        timeText = if (0 != hh) {
            String.format("%02d:%02d:%02d", hh, mm, ss)
        } else {
            String.format("%02d:%02d", mm, ss)
        }
        textView.text = timeText
    }

    /**
     * 同步滚动条及时间
     */
    private fun syncScrollSeekBarAndTime() {
        //设置拖动条监听器
        sbVideoProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is in milliseconds because the polling loop sets max to the duration; the
            // first value above zero means playback has moved, so the spinner, centre button and
            // cover are hidden.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 当 progress 产生变化时触发
                updateTime(tvTimeCurrent, progress)
                //第一次播放时，当设置了progress之后，另外三个设为Gone
                if (progress > 0) {
                    progressBarPlayVideo.visibility = View.GONE
                    ivStartPlay.visibility = View.GONE
                    videoCover.visibility = View.GONE
                }
            }

            // Stops the polling loop so it does not move the thumb back while the user drags.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 开始触摸 seekBar 瞬间触发：
                mHandler.removeCallbacks(mRunnable)
            }

            // Seeks to the dragged position in milliseconds and restarts the polling loop 500 ms
            // later.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 停止触摸 seekBar 瞬间触发：
                val position = seekBar.progress
                exoPlayer?.seekTo(position.toLong())
                mHandler.postDelayed(mRunnable, 500)
            }
        })
    }

    /**
     * Reads both URLs from the intent each time, so every call builds a fresh source from the same
     * extras and prepares the player with it.
     */
    private fun setVideoData() {
        videoUrl = intent.getStringExtra("videoUrl")
        videoCoverUrl = intent.getStringExtra("videoCoverUrl")

        // 测量播放过程中的带宽。
        val bandwidthMeter = DefaultBandwidthMeter()

        // Produces DataSource instances through which media data is loaded.
        val dataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)), bandwidthMeter)

        // 这是表示要播放的媒体的媒体源。
        val videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl))

        // 准备带源的播放器。
        exoPlayer?.prepare(videoSource)

        // 如果有封面则展示
        videoCoverUrl?.also {
            // The cover stays over the video until the seek bar first reports progress above zero.
            videoCover.visibility = View.VISIBLE
            videoCover.loadUrl(this, it)
        }
    }

    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Counts buffering and ready states as playing when playWhenReady is set; ended and idle
     * players count as not playing.
     */
    private fun isPlaying(): Boolean {

        // 4 即 Player.STATE_ENDED
        return exoPlayer != null && exoPlayer!!.playbackState != Player.STATE_ENDED && exoPlayer!!.playbackState != Player.STATE_IDLE && exoPlayer!!.playWhenReady;
    }

    /**
     * Removing the runnable freezes the time labels and seek bar at their current values.
     */
    private fun pausePlayer() {
        exoPlayer?.playWhenReady = false
        ivStartPause.setImageResource(R.drawable.ic_play_white)
        mHandler.removeCallbacks(mRunnable)
    }

    /**
     * Shows the spinner until progress starts, and starts the polling loop after 500 ms.
     */
    private fun startPlayer() {
        exoPlayer?.playWhenReady = true
        progressBarPlayVideo.visibility = View.VISIBLE
        ivStartPause.setImageResource(R.drawable.ic_pause_white)
        mHandler.postDelayed(mRunnable, 500)
    }

    /**
     * Gives every Player.EventListener callback an empty default so an anonymous listener only
     * overrides what it needs.
     */
    interface ExoPlayerListener: Player.EventListener{
        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}
        override fun onPositionDiscontinuity(reason: Int) {}
        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
        override fun onPlayerError(error: ExoPlaybackException) {}
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        override fun onSeekProcessed() {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
    }

    /**
     * Stops the loop and pauses so nothing plays or updates while the activity is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacks(mRunnable)
        pausePlayer()
    }

    /**
     * Every resume, including the first one after onCreate, prepares the source again and starts
     * playback.
     */
    override fun onResume() {
        super.onResume()
        setVideoData()
        startPlayer()
    }

    /**
     * Releases the player's resources; the player is not used after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayer?.release()
    }

    companion object {
        private const val SAVE = 4402
        /**
         * videoCoverUrl may be left out, in which case no cover is shown; videoUrl is what
         * setVideoData parses into the media source.
         */
        fun actionStart(context: Context, videoCoverUrl: String? = null, videoUrl: String?) {
            val intent = Intent(context, PlayVideoActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("videoCoverUrl", videoCoverUrl)
            context.startActivity(intent)
        }
    }
}
