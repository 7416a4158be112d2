/*
 * Pairs an optional image and video and makes the pair Parcelable, writing and reading both as
 * nested parcelables through the CREATOR companion.
 */
package com.obviro.library.bean

import android.os.Parcel
import android.os.Parcelable

data class Media(var image: Image?,
                 var video: Video?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(Image::class.java.classLoader),
            parcel.readParcelable(Video::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Image goes first because the Parcel constructor reads it first; swapping the order
        // breaks unparceling.
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(video, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(parcel)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
