/*
 * Parcelable event record with defaults; writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.obviro.library.bean

import android.os.Parcel
import android.os.Parcelable

data class Event(
    var id: String = "",
    var title: String = "",
    var subTitle: String = "",
    var content: String = "",
    var star: Int = 3,
    var isFinished: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(subTitle)
        writeString(content)
        writeInt(star)
        // The boolean travels as an int, 1 for true, 0 for false.
        writeInt((if (isFinished) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            override fun createFromParcel(source: Parcel): Event = Event(source)
            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }

    /**
     * Null strings read back as empty; any int other than 1 reads as false.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt(),
        1 == source.readInt()
    )
}
