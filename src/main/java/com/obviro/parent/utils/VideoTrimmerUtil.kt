/*
 * Trims a video and extracts preview frames from it, with each public entry point handing its work
 * to TaskUtils.execute and delivering results through a callback. The trim path reads the source
 * twice with separate MediaExtractor instances, one for video and one for audio, and copies their
 * compressed samples unchanged into a single MP4 MediaMuxer. The thumbnail path asks Glide for one
 * bitmap at each of several evenly spaced timestamps. The width constants are computed once, when
 * the object is first accessed.
 */
package com.obviro.parent.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.TaskUtils
import com.obviro.library.utils.UiThreadExecutor
import com.obviro.parent.global.IApplication

import java.nio.ByteBuffer

object VideoTrimmerUtil {

    /**
     * Five minutes in milliseconds, 300000; VIDEO_MAX_TIME expresses the same limit in seconds,
     * 300.
     */
    const val MAX_SHOOT_DURATION = 5*60 * 1000L
    const val MIN_SHOOT_DURATION = 1 * 1000L
    const val VIDEO_MAX_TIME = 5 * 60
    const val MAX_COUNT_RANGE = 10  //seekBar的区域内一共有多少张图
    val RECYCLER_VIEW_PADDING =  DensityUtil.dip2px(35f)
    private val SCREEN_WIDTH_FULL = DensityUtil.getScreenWidth()
    /**
     * Width left for the frame strip after RECYCLER_VIEW_PADDING is removed from both the left and
     * right edges of the screen.
     */
    val VIDEO_FRAMES_WIDTH = SCREEN_WIDTH_FULL - RECYCLER_VIEW_PADDING*2

    /**
     * Issues totalThumbsCount Glide requests and does not wait for them; callback fires once per
     * bitmap that loads, and a load that fails produces no callback at all.
     */
    fun shootVideoThumbInBackground(
        videoUri: Uri?,
        totalThumbsCount: Int,
        startPosition: Long,
        endPosition: Long,
        callback: SingleCallback<Bitmap, Any?>
    ) {
        TaskUtils.execute {
            val mDiffTotalTime = endPosition - startPosition

            try {
                // Integer division truncates, so the last frame lands at or just before
                // endPosition; for example 0..10000 ms with 10 thumbs gives interval 1111 and a
                // last frame at 9999 ms.
                val interval = mDiffTotalTime / (totalThumbsCount - 1)
                for (i in 0 until totalThumbsCount) {
                    // frame time in microseconds
                    var frameTime = (startPosition + interval * i) * 1000

                    // Glide's frame() takes microseconds, hence the multiplication by 1000. A
                    // frame exactly at the end falls back to time 0: 0..9000 ms with 10 thumbs
                    // gives interval 1000, so i=9 hits 9000 ms and is replaced by 0.
                    if (frameTime >= endPosition * 1000) {
                        frameTime = 0
                    }
                    // Frames are loaded through the application context, so these requests are not
                    // bound to any screen's lifecycle.
                    Glide.with(IApplication.context).asBitmap().load(videoUri)
                        .frame(frameTime)
                        .into(object : CustomTarget<Bitmap>(){
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                callback.onSingleCallback(resource,null)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                        })
                }
            } catch (e: Throwable) {
                // Only exceptions thrown while issuing the requests reach this handler; they go to
                // the thread's default uncaught exception handler, not to callback.
                Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e)
            }
        }
    }

    /**
     * 获取视频中音频和视频track的索引
     */
    private fun getTrackIndex(extractor: MediaExtractor, mineType: String): Int {
        val numTracks: Int = extractor.getTrackCount()
        for (i in 0 until numTracks) {
            val format: MediaFormat = extractor.getTrackFormat(i)
            val mime: String? = format.getString(MediaFormat.KEY_MIME)
            if (mime != null) {
                if (mime.contains(mineType)) {
                    return i
                }
            }
        }
        // -1 signals that no track's MIME contains mineType; the trim method treats it as an
        // error.
        return -1
    }

    /**
     * 裁剪并且合成音频视频
     * @param context
     * @param inputVideoUri  源视频uri
     * @param outputFilePath 需要输出的文件
     * @param startTime      开始时间
     * @param endTime        结束时间
     * @param callback       回调
     */
    fun trimAndCombineVideoAndAudio(
        context: Context,
        inputVideoUri: Uri,
        outputFilePath: String,
        startTime: Long,
        endTime: Long,
        callback: VideoTrimListener
    ) {
        // callback is always invoked on the UI thread through UiThreadExecutor, with onFinishTrim
        // on success or onError on any failure.
        TaskUtils.execute {
            var videoExtractor: MediaExtractor? = null
            var audioExtractor: MediaExtractor? = null
            var muxer: MediaMuxer? = null
            try{
                // Times arrive in milliseconds and MediaExtractor/MediaMuxer use microseconds; for
                // example startTime 2000 and endTime 7000 become 2000000 and 7000000.
                val startUs = startTime * 1000
                val endUs = endTime * 1000
                videoExtractor = MediaExtractor()
                videoExtractor.setDataSource(context, inputVideoUri, null)
                audioExtractor = MediaExtractor()
                audioExtractor.setDataSource(context, inputVideoUri, null)
                val videoTrackIndex = getTrackIndex(videoExtractor, "video")
                val audioTrackIndex = getTrackIndex(audioExtractor, "audio")
                // The source must have both a video and an audio track; a silent video is reported
                // as an error.
                if (videoTrackIndex < 0 || audioTrackIndex < 0) {
                    videoExtractor.release()
                    audioExtractor.release()
                    UiThreadExecutor.runTask("",{callback.onError()},0L)
                    return@execute
                }
                videoExtractor.selectTrack(videoTrackIndex)
                val videoTrackFormat: MediaFormat = videoExtractor.getTrackFormat(videoTrackIndex)
                // Both tracks declare the clip length, endUs - startUs, and the muxer tracks must
                // be added before muxer.start().
                videoTrackFormat.setInteger(MediaFormat.KEY_DURATION, (endUs - startUs).toInt())
                muxer = MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                val videoTrack = muxer.addTrack(videoTrackFormat)
                audioExtractor.selectTrack(audioTrackIndex)
                val audioTrackFormat: MediaFormat = audioExtractor.getTrackFormat(audioTrackIndex)
                audioTrackFormat.setInteger(MediaFormat.KEY_DURATION, (endUs - startUs).toInt())
                val audioTrack = muxer.addTrack(audioTrackFormat)
                // Seeking to the previous sync sample means output may begin slightly before
                // startUs. Timestamps are copied as-is rather than shifted to zero.
                videoExtractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                audioExtractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                var rotation = 0
                if (videoTrackFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                    rotation = videoTrackFormat.getInteger(MediaFormat.KEY_ROTATION)
                }
                // Preserves the source orientation, since samples are copied without re-encoding.
                if (rotation != 0) {
                    muxer.setOrientationHint(rotation)
                }
                //视频一帧最大长度
                val videoMaxInputSize: Int = videoTrackFormat
                    .getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                // One reusable buffer per track, sized to that track's declared maximum sample
                // size.
                val videoBuffer: ByteBuffer = ByteBuffer.allocate(videoMaxInputSize)
                //音频一帧最大长度
                val audioMaxInputSize: Int = audioTrackFormat
                    .getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                val audioBuffer: ByteBuffer = ByteBuffer.allocate(audioMaxInputSize)
                muxer.start()
                var videoEnd = false
                var audioEnd = false
                // Each pass copies at most one video sample and one audio sample, interleaving the
                // two tracks in the output. A track is finished once its extractor has no more
                // data or its next sample lies past endUs.
                while (true) {
                    // Release happens only after both tracks finish, and the reported duration is
                    // endTime - startTime in milliseconds, for example 5000.
                    if (videoEnd && audioEnd) {
                        //停止Extractor
                        videoExtractor.release()
                        audioExtractor.release()
                        //停止和释放Muxer
                        muxer.stop()
                        muxer.release()
                        //裁剪结束
                        UiThreadExecutor.runTask("",{ callback.onFinishTrim(outputFilePath, (endUs - startUs) / 1000) },0L)
                        break
                    }
                    val videoSize = videoExtractor.readSampleData(videoBuffer, 0)
                    // sampleTime is read for the same sample that readSampleData just filled,
                    // before advance() moves the extractor on.
                    if (videoSize >= 0 && videoExtractor.sampleTime <= endUs) {
                        val videoBufferInfo = MediaCodec.BufferInfo()
                        videoBufferInfo.offset = 0
                        videoBufferInfo.size = videoSize
                        videoBufferInfo.flags = videoExtractor.sampleFlags
                        videoBufferInfo.presentationTimeUs = videoExtractor.sampleTime
                        muxer.writeSampleData(videoTrack, videoBuffer, videoBufferInfo)
                        videoExtractor.advance() //移动到视频文件的下一个地址
                    } else {
                        videoEnd = true
                    }
                    val audioSize = audioExtractor.readSampleData(audioBuffer, 0)
                    if (audioSize >= 0 && audioExtractor.sampleTime <= endUs) {
                        val audioBufferInfo = MediaCodec.BufferInfo()
                        audioBufferInfo.offset = 0
                        audioBufferInfo.size = audioSize
                        audioBufferInfo.flags = audioExtractor.sampleFlags
                        audioBufferInfo.presentationTimeUs = audioExtractor.sampleTime
                        muxer.writeSampleData(audioTrack, audioBuffer, audioBufferInfo)
                        audioExtractor.advance() //移动到音频文件的下一个地址
                    } else {
                        audioEnd = true
                    }
                }
            }catch (e:Throwable){
                // Each release is wrapped in runCatching so that a failure on one object does not
                // stop the others from being released or onError from being sent.
                runCatching { videoExtractor?.release() }
                runCatching { audioExtractor?.release() }
                runCatching { muxer?.release() }
                UiThreadExecutor.runTask("",{ callback.onError() },0L)
            }

        }

    }

    /**
     * 获取第一帧图片
     * @param context
     * @param videoUri
     * @param callback
     */
    fun getFirstFrameBitmap(context: Context, videoUri: Uri, callback: SingleCallback<Bitmap, Any?>) {
        // A null frame or any exception leaves callback uncalled; the error is only printed.
        TaskUtils.execute {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context,videoUri)
                val frameImage = retriever.frameAtTime
                // The bitmap is delivered on the UI thread.
                if(frameImage!= null){
                    UiThreadExecutor.runTask("",{callback.onSingleCallback(frameImage,null)},0L)
                }
            }catch (e:Throwable){
                e.printStackTrace()
            }finally {
                // The retriever is released on every path, including after a failed setDataSource.
                retriever.release()
            }

        }
    }

    /**
     * Same flow as the Uri overload, but the source is read from a file path, so no Context is
     * needed.
     */
    fun getFirstFrameBitmap(videoPath: String, callback: SingleCallback<Bitmap, Any?>) {
        TaskUtils.execute {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                val frameImage = retriever.frameAtTime
                if(frameImage!= null){
                    UiThreadExecutor.runTask("",{callback.onSingleCallback(frameImage,null)},0L)
                }
            }catch (e:Throwable){
                e.printStackTrace()
            }finally {
                retriever.release()
            }

        }
    }


}
