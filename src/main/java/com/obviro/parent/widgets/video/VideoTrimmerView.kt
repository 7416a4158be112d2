/*
 * Plays a video above a horizontal strip of thumbnails, both views built in code, and turns the
 * strip's scroll offset into the start of the range to keep. initVideoByURI must run first: once
 * the player is prepared, it records the duration, starts thumbnail extraction, starts playback
 * and posts loopRange. The scroll listener keeps startPosition current, and endPosition follows
 * from it. loopRange and the completion listener hold playback to that range. trimVideo hands the
 * same two positions to VideoTrimmerUtil. startPlayer, pausePlayer and stopVideo each pair a
 * player call with posting or removing loopRange.
 */
package com.obviro.parent.widgets.video

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.utils.UiThreadExecutor
import com.obviro.parent.databinding.VideoThumbItemLayoutBinding
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.SingleCallback
import com.obviro.parent.utils.VideoTrimListener
import com.obviro.parent.utils.VideoTrimmerUtil
import java.io.File

/**
 * 视频裁剪：上方播放视频，下方是视频的缩略图条。缩略图条的可见宽度（VIDEO_FRAMES_WIDTH）代表
 * MAX_SHOOT_DURATION，左右滑动缩略图条选择裁剪的起点，裁剪长度为视频剩余长度与最长时长中较短的一个。
 */
class VideoTrimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val videoView = VideoView(context)
    /**
     * Filled only on the UI thread as bitmaps arrive; each addition is followed by
     * notifyItemInserted at its index.
     */
    private val thumbs = ArrayList<Bitmap>()
    private val thumbAdapter = ThumbAdapter()
    private val thumbList = RecyclerView(context)
    private var videoUri: Uri? = null
    private var duration = 0L
    private var startPosition = 0L
    /**
     * The strip's horizontal offset in pixels, summed from scroll deltas, starting at 0 with the
     * first thumbnail in place.
     */
    private var scrolledX = 0

    /**
     * Ends MAX_SHOOT_DURATION after the start, or at the video's end if that comes first. For an
     * 8000 ms video with a start at 6000, the end is 8000 whenever the limit is 2000 ms or more.
     */
    private val endPosition: Long
        get() = minOf(duration, startPosition + VideoTrimmerUtil.MAX_SHOOT_DURATION)

    private val loopRange = object : Runnable {
        override fun run() {
            // Until the video is prepared there is no range; onPrepared posts this again.
            if (duration == 0L) return
            // With start 1000, end 5000 and playback at 4200, the range is checked again in 800
            // ms. At or past 5000, playback seeks back to 1000 and the next check waits the whole
            // 4000 ms range.
            val remaining = endPosition - videoView.currentPosition
            if (remaining <= 0) {
                videoView.seekTo(startPosition.toInt())
                // A start at or past the end makes the range zero or negative; the floor of 1 ms
                // keeps the delay positive.
                videoView.postDelayed(this, (endPosition - startPosition).coerceAtLeast(1L))
            } else {
                videoView.postDelayed(this, remaining)
            }
        }
    }

    init {
        // The strip is twice the padding high, and the same height is kept free below the video by
        // its bottom margin.
        val thumbHeight = VideoTrimmerUtil.RECYCLER_VIEW_PADDING * 2
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
            .apply { bottomMargin = thumbHeight })
        thumbList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        thumbList.setPadding(VideoTrimmerUtil.RECYCLER_VIEW_PADDING, 0, VideoTrimmerUtil.RECYCLER_VIEW_PADDING, 0)
        thumbList.clipToPadding = false
        thumbList.adapter = thumbAdapter
        thumbList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledX += dx
                // Maps pixels to time at VIDEO_FRAMES_WIDTH per MAX_SHOOT_DURATION. Scrolling half
                // that width sets the start to half the longest clip length.
                startPosition = scrolledX * VideoTrimmerUtil.MAX_SHOOT_DURATION / VideoTrimmerUtil.VIDEO_FRAMES_WIDTH
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    videoView.seekTo(startPosition.toInt())
                }
            }
        })
        addView(thumbList, LayoutParams(LayoutParams.MATCH_PARENT, thumbHeight, Gravity.BOTTOM))
    }

    fun initVideoByURI(uri: Uri) {
        videoUri = uri
        videoView.setVideoURI(uri)
        videoView.setOnPreparedListener { player ->
            duration = player.duration.toLong()
            // One thumbnail for each tenth of the longest clip, so the visible strip spans it.
            val count = maxOf(2, (duration * VideoTrimmerUtil.MAX_COUNT_RANGE / VideoTrimmerUtil.MAX_SHOOT_DURATION).toInt())
            // count scales with the video: a video as long as MAX_SHOOT_DURATION gets
            // MAX_COUNT_RANGE thumbnails, and one twice as long gets twice as many. Very short
            // videos still get 2.
            VideoTrimmerUtil.shootVideoThumbInBackground(uri, count, 0, duration, object : SingleCallback<Bitmap, Any?> {
                override fun onSingleCallback(t: Bitmap, v: Any?) {
                    UiThreadExecutor.runTask("", {
                        thumbs.add(t)
                        thumbAdapter.notifyItemInserted(thumbs.size - 1)
                    }, 0L)
                }
            })
            videoView.start()
            // Removing before posting keeps a single loopRange chain, even if the player is
            // prepared again.
            videoView.removeCallbacks(loopRange)
            videoView.post(loopRange)
        }
        // Playback loops over the chosen range.
        videoView.setOnCompletionListener { videoView.seekTo(startPosition.toInt()); videoView.start() }
    }

    /** 裁剪选中的片段，写入裁剪目录 */
    fun trimVideo(listener: VideoTrimListener) {
        // Without a video, onError is reported and onStartTrim is never called.
        val uri = videoUri ?: return listener.onError()
        listener.onStartTrim()
        val dir = File(FileUtils.geCropVideoPath()).apply { mkdirs() }
        // The output is named after the current time in ms, inside the crop folder, which is
        // created if absent.
        val output = File(dir, "${System.currentTimeMillis()}.mp4").path
        VideoTrimmerUtil.trimAndCombineVideoAndAudio(context, uri, output, startPosition, endPosition, listener)
    }

    fun startPlayer() {
        videoView.start()
        videoView.removeCallbacks(loopRange)
        videoView.post(loopRange)
    }

    fun pausePlayer() {
        videoView.pause()
        videoView.removeCallbacks(loopRange)
    }

    fun stopVideo() {
        videoView.stopPlayback()
        videoView.removeCallbacks(loopRange)
    }

    private inner class ThumbAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = VideoThumbItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Each cell is VIDEO_FRAMES_WIDTH / MAX_COUNT_RANGE wide, so MAX_COUNT_RANGE cells
            // span the strip width that the scroll mapping treats as the longest clip.
            binding.root.layoutParams.width = VideoTrimmerUtil.VIDEO_FRAMES_WIDTH / VideoTrimmerUtil.MAX_COUNT_RANGE
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            VideoThumbItemLayoutBinding.bind(holder.itemView).videoThumb.setImageBitmap(thumbs[position])
        }

        override fun getItemCount() = thumbs.size
    }
}
