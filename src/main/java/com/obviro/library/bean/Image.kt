package com.obviro.library.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 图片: path is the url or local path, rotation in degrees; inBook marks an image collected into
 * the growth book.
 */
data class Image(
    var id: String,
    var path: String,
    var rotation: Float,
    var isChecked: Boolean = false,
    var width: Int = 0,
    var height: Int = 0,
    var inBook: Boolean = false
) : Parcelable {

    constructor(id: String, path: String, rotation: Int, isChecked: Boolean, width: Int, height: Int, inBook: Boolean = false) :
            this(id, path, rotation.toFloat(), isChecked, width, height, inBook)

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the parcel constructor.
        parcel.writeString(id)
        parcel.writeString(path)
        parcel.writeFloat(rotation)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeByte(if (inBook) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
