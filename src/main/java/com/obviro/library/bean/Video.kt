package com.obviro.library.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 视频: cover is the cover image; isCollected marks a video collected into the growth book.
 */
data class Video(
    var id: String,
    var duration: Long,
    var url: String?,
    var rotation: Long,
    var cover: Image?,
    var isCollected: Boolean
) : Parcelable {

    constructor(id: String, duration: Int, url: String?, rotation: Int, cover: Image?, isCollected: Boolean) :
            this(id, duration.toLong(), url, rotation.toLong(), cover, isCollected)

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readParcelable(Image::class.java.classLoader),
        parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the parcel constructor.
        parcel.writeString(id)
        parcel.writeLong(duration)
        parcel.writeString(url)
        parcel.writeLong(rotation)
        parcel.writeParcelable(cover, flags)
        parcel.writeByte(if (isCollected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
