/*
 * Describes one video to publish, with local and remote locations, upload state and duration.
 */
package com.obviro.library.bean

import java.io.Serializable

/**
 * The cover is a full image entry and keeps its own upload state apart from the video.
 */
data class PublishVideoData(
    var localUri: String? = null,
    var localPath: String? = null,
    var remoteUrl: String? = null,
    var remoteId: Int? = null,
    var progress: Long? = null,
    var isUpload: Boolean,            //是不是上传过
    var duration: Long,
    var cover: PublishImageData
) : Serializable{

}
