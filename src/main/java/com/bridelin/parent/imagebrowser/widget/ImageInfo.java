/*
 * Parcelable holder for an image's thumburl and is_local flag, so it can travel in a Bundle or
 * Intent. writeToParcel and the Parcel constructor must keep the same order: the string first,
 * then one byte for the flag.
 */
package com.bridelin.parent.imagebrowser.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一张可放大查看的图片：缩略图地址与是否为本地文件。
 */
public class ImageInfo implements Parcelable {

    public String thumburl;
    /**
     * New instances default to true; a parcel restores whatever value was written.
     */
    public boolean is_local = true;

    public ImageInfo() {
    }

    protected ImageInfo(Parcel in) {
        thumburl = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        is_local = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumburl);
        dest.writeByte((byte) (is_local ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
