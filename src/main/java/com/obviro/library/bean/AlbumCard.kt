/*
 * Card with a name, category, fixed value and mutable new_value, optionally tied to a term-record
 * activity. It is Parcelable, written and rebuilt field by field through CREATOR.
 */
package com.obviro.library.bean

import android.os.Parcel
import android.os.Parcelable
import com.obviro.library.api.TermRecordActivitiesQuery

data class AlbumCard(
    val name: String = "",  //活动名称
    val category: String = "", //活动类别
    val value: Int = 0,
    var new_value: Int = 0,
    val activityData: TermRecordActivitiesQuery.TermRecordActivities? = null
) :
    Parcelable {
    // activityData is not parcelled and comes back as null
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        null
    )

    /**
     * Write order must match the Parcel constructor's reads (name, category, value, new_value);
     * reordering would swap fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(category)
        parcel.writeInt(value)
        parcel.writeInt(new_value)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumCard> {
        override fun createFromParcel(parcel: Parcel): AlbumCard {
            return AlbumCard(parcel)
        }

        override fun newArray(size: Int): Array<AlbumCard?> {
            return arrayOfNulls(size)
        }
    }
}
