/*
 * Screen that loads a video, whose path arrives in the launching intent, into a trimmer view and
 * lets the user trim it. When the trimmed file is ready, it saves the clip's first frame as a
 * cover image, posts the clip path, duration and cover path on the RxBus, and closes. The trimmer
 * view reports back through the VideoTrimListener methods: onStartTrim shows the loading layer and
 * disables Next, and then onFinishTrim or onError ends the trim. The activity registers on the bus
 * in onCreate and unregisters in onDestroy. Playback follows the lifecycle: it starts on resume,
 * pauses on stop and stops on destroy.
 */
package com.obviro.parent.ui.video

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityCropVideoBinding
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.SingleCallback
import com.obviro.parent.utils.VideoTrimListener
import com.obviro.parent.utils.VideoTrimmerUtil
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.video.VideoTrimmerView

/**
 * 视频剪辑
 */
class CropVideoActivity : BaseActivity(), VideoTrimListener {
    private lateinit var viewBinding: ActivityCropVideoBinding

    private val backActivityCropVideo by lazy { viewBinding.backActivityCropVideo }

    private val nextActivityCropVideo by lazy { viewBinding.nextActivityCropVideo }

    private val trimmerView by lazy { viewBinding.trimmerView }

    private val loadingLayout by lazy { viewBinding.loadingLayout }

    private var videoUri: String? = null

    companion object {
        /**
         * The path is stored under the "videoUri" extra, which initData reads back, so the key
         * must match in both places.
         */
        fun actionStart(context: Context, videoPath: String) {
            val intent = Intent(context, CropVideoActivity::class.java).apply {
                putExtra("videoUri", videoPath)
            }
            context.startActivity(intent)
        }

    }

    /**
     * These are filled by onFinishTrim and read again when the cover frame arrives, to build the
     * posted map.
     */
    private var postCropVideoPath: String? = null
    private var postCropVideoDuration: Long? = null
    private var postVideoCoverImagePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        viewBinding = ActivityCropVideoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        RxBus.get().register(this)
        initData()
        initListener()
    }

    private fun initListener() {
        backActivityCropVideo.setClick {
            trimmerView?.stopVideo()
            finish()
        }
        nextActivityCropVideo.setClick {
            // This activity is passed as the listener, so the result comes back through
            // onStartTrim, onFinishTrim or onError.
            trimmerView?.trimVideo(this)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        trimmerView?.stopVideo()
    }

    // 开启裁剪事件监听
    override fun onStartTrim() {
        loadingLayout.visibility = View.VISIBLE
        // This blocks repeated taps on Next while a trim runs; onError turns it back on.
        nextActivityCropVideo.isClickable = false
    }

    // 完成裁剪
    override fun onFinishTrim(path: String, duration: Long) {
        postCropVideoPath = path
        postCropVideoDuration = duration
        loadingLayout.visibility = View.GONE
        // The cover is taken from the trimmed file, not the source video, and the page closes only
        // once this callback fires.
        VideoTrimmerUtil.getFirstFrameBitmap(
            path,
            object : SingleCallback<Bitmap, Any?> {
                override fun onSingleCallback(t: Bitmap, v: Any?) {
                    postVideoCoverImagePath =
                        FileUtils.saveBitmapToCache(this@CropVideoActivity, t)
                    val map = HashMap<String, Any>()
                    // Calling toString on a null path gives the text "null", not a null value.
                    map.put("postVideoCoverImagePath", postVideoCoverImagePath.toString())
                    map.put("postCropVideoPath", postCropVideoPath.toString())
                    // The duration falls back to 0 if it was never set.
                    map.put("postCropVideoDuration", (postCropVideoDuration ?: 0L))
                    // Subscribers read the three values by these keys under the
                    // CLOSE_CROP_VIDEO_PAGE message.
                    RxBus.get().post(CommonEvent(CommonEvent.CLOSE_CROP_VIDEO_PAGE, map))
                    finish()
                }
            })
    }

    // 剪辑出错
    override fun onError() {
        loadingLayout.visibility = View.GONE
        nextActivityCropVideo.isClickable = true
        ToastUtils.toast(getString(R.string.video_trim_error))
    }

    // 裁剪进度
    override fun onProgress(progress: Int) {

    }

    private fun initData() {
        videoUri = intent.getStringExtra("videoUri")
        val uri = Uri.parse(videoUri);
        trimmerView.initVideoByURI(uri)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        //处理事件内容
        when (event.msg) {
            // This reacts to the same message that onFinishTrim posts.
            CommonEvent.CLOSE_CROP_VIDEO_PAGE -> {
                finish()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        trimmerView.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        trimmerView.startPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        trimmerView.stopVideo()
        // Unregistering keeps the bus from holding on to the destroyed activity.
        RxBus.get().unRegister(this)
    }
}
