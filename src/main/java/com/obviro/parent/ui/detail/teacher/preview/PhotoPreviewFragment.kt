/*
 * Shows one Media item inside the preview pager: an image goes into an image view, and a video
 * plays in a loop through ExoPlayer. The item arrives through the arguments bundle and is read in
 * onViewCreated, which picks the image or video path. The player is built there, paused and
 * resumed with the fragment, and released together with the view binding. Because the binding can
 * be cleared while loads or player events are still pending, every view is reached through a
 * nullable getter. The host's tap and long-press listeners are stored here and forwarded from the
 * view clicks. onFinish, called when a photo load ends, swaps the image background from its
 * loading colour to white.
 */
package com.obviro.parent.ui.detail.teacher.preview

import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Priority
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.obviro.library.bean.Media
import com.obviro.parent.R
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.common.DataListener
import com.obviro.parent.databinding.FragmentImagePreviewBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.common.PlayVideoActivity
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.PhotoLoadFinishListener
import com.obviro.parent.utils.loadUrl

class PhotoPreviewFragment: BaseFragment(), PhotoLoadFinishListener {
    private var _viewBinding: FragmentImagePreviewBinding? = null
    /**
     * These getters return null once onDestroyView clears the binding, so load results or player
     * events arriving afterwards do nothing instead of touching dead views.
     */
    private val imageTouch get() = _viewBinding?.imageTouch
    private val videoPreview get() = _viewBinding?.videoPreview
    private val videoLoading get() = _viewBinding?.videoLoading
    private val mediaContent get() = _viewBinding?.root
    private var exoPlayer: SimpleExoPlayer? = null
    private var screenWidthPixels = 0
    private var mSingleTapListener: View.OnClickListener? = null
    private var mLongClickListener: View.OnLongClickListener? = null
    /**
     * Reset to false when a load starts and set true in onFinish. It is volatile so a write from
     * the load callback's thread is visible to other threads.
     */
    @Volatile private var photoLoadFinish: Boolean = false

    companion object {
        const val ITEM = "ITEM"

        /**
         * Keeping the Media in the arguments lets it survive the state pager adapter recreating
         * the fragment; refreshRotation reads it back from there.
         */
        fun newInstance(media: Media): PhotoPreviewFragment {
            val fragment = PhotoPreviewFragment()
            val args = Bundle()
            args.putParcelable(ITEM, media)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _viewBinding = FragmentImagePreviewBinding.inflate(inflater, container, false)
        return _viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment has no activity, the metrics stay zero and 0 is later passed as the load
        // width.
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        screenWidthPixels = dm.widthPixels
        imageTouch?.setBackgroundColor(ContextCompat.getColor(IApplication.instance, R.color.color_F8FAFC))
        // The stored listeners are looked up at click time, so the setters take effect even after
        // the view exists.
        imageTouch?.setOnClickListener {
            mSingleTapListener?.onClick(it)
        }

        // Long presses on the image, the video view and the root all go to one listener. A missing
        // listener yields false, so the press is not consumed.
        imageTouch?.setOnLongClickListener {
            return@setOnLongClickListener mLongClickListener?.onLongClick(it) == true
        }
        videoPreview?.setOnLongClickListener {
            return@setOnLongClickListener mLongClickListener?.onLongClick(it) == true
        }
        mediaContent?.setOnLongClickListener {
            return@setOnLongClickListener mLongClickListener?.onLongClick(it) == true
        }

        val media: Media? = arguments?.getParcelable(ITEM)
        if (media != null) {
            photoLoadFinish = false
            if (media.image != null) {
                // A non-blank cache result is loaded with isLoadOriginImage set. A blank result,
                // for example when nothing is cached, falls back to the media path sized to
                // screenWidthPixels. The same rotation is applied in both cases.
                FileUtils.getImageFromCache(IApplication.context, media.image?.path ?: "", object : DataListener<String> {
                    override fun onComplete(data: String) {
                        if (data.isNotBlank()) {
                            imageTouch?.loadUrl(
                                IApplication.context, data,
                                rotation = media.image?.rotation ?: 0f,
                                priority = Priority.HIGH,
                                isLoadOriginImage = true
                            )
                        } else {
                            imageTouch?.loadUrl(
                                IApplication.context, media.image?.path ?: "",
                                rotation = media.image?.rotation ?: 0f,
                                priority = Priority.HIGH,
                                width = screenWidthPixels
                            )
                        }
                    }
                })
                // An item carrying both an image and a video is treated as an image, and the video
                // view stays hidden.
                videoPreview?.visibility = View.GONE
            } else if (media.video != null) {
                videoPreview?.visibility = View.VISIBLE
                initVideoPlay(media.video?.url)
            }
        }
    }

    /**
     * Builds the player with adaptive track selection, wraps the URL's extractor source in a
     * LoopingMediaSource so the clip repeats without end, and prepares it. Nothing plays until
     * onResume sets playWhenReady. Without a context, no player is created.
     */
    private fun initVideoPlay(videoUrl: String?) {
        val context = context ?: return
        //1.创建一个默认的 TrackSelector
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        //2.创建ExoPlayer
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
        videoPreview?.setPlayer(exoPlayer)
        videoPreview?.hideController()
        //3.创建一个默认的DataSource
        val bandwidthMeter = DefaultBandwidthMeter()
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, getString(R.string.app_name)), bandwidthMeter
        )
        //5.创建MediaSource
        val mediaSource = ExtractorMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(videoUrl))
        //设置循环播放
        val loopingSource = LoopingMediaSource(mediaSource)
        //6.准备播放
        exoPlayer?.addListener(object : PlayVideoActivity.ExoPlayerListener {
            // While buffering, the loading indicator and the image view stay visible over the
            // video. At STATE_READY both are hidden so the video shows. Other states leave
            // visibility unchanged.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        videoLoading?.visibility = View.VISIBLE
                        imageTouch?.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        videoLoading?.visibility = View.GONE
                        imageTouch?.visibility = View.GONE
                    }
                }
            }
        })
        exoPlayer?.prepare(loopingSource)
    }

    /**
     * Loads localPath at the given rotation with isLoadOriginImage set, using the same path as a
     * non-blank cache hit.
     */
    fun showOriginImage(localPath: String, rotation: Float) {
        imageTouch?.loadUrl(
            IApplication.context, localPath,
            rotation = rotation,
            priority = Priority.HIGH,
            isLoadOriginImage = true
        )
    }

    /**
     * Sets the new rotation on the Media read from the arguments, then reloads its path at screen
     * width. With no arguments nothing happens.
     */
    fun refreshRotation(rotation: Float) {
        val media: Media? = arguments?.getParcelable(ITEM)
        if (media != null) {
            media.image?.rotation = rotation
            imageTouch?.loadUrl(
                IApplication.context, media.image?.path ?: "",
                rotation = rotation,
                priority = Priority.HIGH,
                width = screenWidthPixels
            )
        }
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        mSingleTapListener = listener
    }

    fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        mLongClickListener = listener
    }

    /**
     * The background change is posted to the UI thread and is skipped when the fragment has no
     * activity, but the flag is still set.
     */
    override fun onFinish() {
        photoLoadFinish = true
        activity?.runOnUiThread {
            imageTouch?.setBackgroundColor(
                ContextCompat.getColor(
                    IApplication.instance,
                    R.color.color_white
                )
            )
        }
    }

    /**
     * The adapter resumes only the current page, so pausing here keeps off-screen pages from
     * playing video.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        exoPlayer?.setPlayWhenReady(true)
    }

    /**
     * The player is released and nulled before the binding is cleared, so later onPause or
     * onDestroy calls find no player to touch.
     */
    override fun onDestroyView() {
        exoPlayer?.release()
        exoPlayer = null
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mSingleTapListener = null
        // The player is normally already freed with the view.
        exoPlayer?.release()
    }
}
