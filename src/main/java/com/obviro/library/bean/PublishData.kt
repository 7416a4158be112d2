/*
 * Holds one post to publish: the user and teacher task feed ids, optional text, image, audio and
 * video lists, time and authority.
 */
package com.obviro.library.bean

import java.io.Serializable
import java.util.ArrayList

data class PublishData(
    var userId: String,
    var teacherTaskFeedId: Int,
    var content: String?,
    var title: String?,
    var imageList: ArrayList<PublishImageData>?,
    var audioList: ArrayList<PublishAudioData>?,
    var videoList: ArrayList<PublishVideoData>?,
    var happenedTime: String?,
    var authority: String?
) : Serializable{

}
