/*
 * Holds a push notification payload of six strings and makes it Parcelable, so it can be passed
 * between Android components. The Parcel constructor reads the fields back in the same order that
 * writeToParcel writes them.
 */
package com.obviro.parent.push

import android.os.Parcel
import android.os.Parcelable

data class PushMessage(
        val id: String,
        val title: String,
        val content: String,
        val type: String,
        val url: String,
        val param1: String
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly. A null string becomes "", so rebuilt
     * messages never hold null.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(content)
        writeString(type)
        writeString(url)
        writeString(param1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessage> = object : Parcelable.Creator<PushMessage> {
            override fun createFromParcel(source: Parcel): PushMessage = PushMessage(source)
            override fun newArray(size: Int): Array<PushMessage?> = arrayOfNulls(size)
        }
    }
}
