/*
 * Describes one image to publish, with its local and remote location, upload state, rotation and
 * size.
 */
package com.obviro.library.bean

import java.io.Serializable

/**
 * isUpload and isEdit have no defaults, so every construction must pass both.
 */
data class PublishImageData(
    var localUrl: String? = null,
    var remoteUrl: String? = null,
    var remoteId: Int? = null,
    var rotation: Int? = null,
    var type: Int? = null,
    var progress: Long? = null,               //当前进度
    var isUpload: Boolean,            //是不是上传过
    var isEdit: Boolean,       //是否是编辑进入
    var width: Double? = null,
    var height: Double? = null
) : Serializable{

}
