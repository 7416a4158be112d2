/*
 * Tracks one audio clip's local and remote paths, resource id, upload progress, upload state and
 * duration; only isUpload and duration have no default.
 */
package com.obviro.library.bean

import java.io.Serializable

data class PublishAudioData(
    // 本地路径
    var localUrl: String? = null,
    // 远程路径
    var remoteUrl: String? = null,
    // 资源id
    var remoteId: Int? = null,
    // 上传进度
    var progress: Long? = null,
    // 是否上传成功
    var isUpload: Boolean,
    // 时长
    var duration: Long
): Serializable
