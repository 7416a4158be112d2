/*
 * Tags a media item as either an image or a video.
 */
package com.obviro.parent.common

enum class MediaType {
    IMAGE, VIDEO
}
