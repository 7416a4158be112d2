/*
 * Receives the first-frame bitmap of a picked video, saves it as the cover in the cache, stores
 * the video and cover in the activity's draft, then starts the upload and shows the video box.
 */
package com.obviro.parent.ui.publish

import android.graphics.Bitmap

import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.SingleCallback
import com.zhihu.matisse.internal.entity.Item

class PublishVideoFrameCallback(
    private val activity: PublishTermFeedActivity,
    private val data: Item,
    private val duration: Long
) : SingleCallback<Bitmap, Any?> {
    override fun onSingleCallback(t: Bitmap, v: Any?) {
        val path = FileUtils.saveBitmapToCache(activity, t)

        activity.initPublishVideoData(
            videoUri = data.uri.toString(),
            duration = duration,
            coverPath = path
        )

        activity.uploadVideo()
        activity.refreshPublishBtnStatus()
        activity.refreshVideoView()
    }
}
