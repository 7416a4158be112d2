/*
 * Mutable holder for one grid cell: a file path, a type that is either TYPE_PHOTO or TYPE_RECORD,
 * four Drawables and a playing flag, each exposed through a plain getter and setter.
 */
package com.bridelin.parent.mode.publish;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class PublishGridViewMode implements Serializable {
    /**
     * Values for the type field; setType accepts any int, so callers must keep it to these two
     * constants.
     */
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_RECORD = 1;

    private String strPath = "";
    /**
     * A new cell starts as a photo with an empty path, all four drawables null and the playing
     * flag false.
     */
    private int type = TYPE_PHOTO;
    private Drawable imgDrawable = null;
    private Drawable audioDrawable = null;
    private Drawable audioPlay = null;
    private Drawable audioPause = null;
    private boolean isPlay = false;

    public String getStrPath() {
        return strPath;
    }

    public void setStrPath(String strPath) {
        this.strPath = strPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Drawable getImgDrawable() {
        return imgDrawable;
    }

    public void setImgDrawable(Drawable imgDrawable) {
        this.imgDrawable = imgDrawable;
    }

    public Drawable getAudioDrawable() {
        return audioDrawable;
    }

    public void setAudioDrawable(Drawable audioDrawable) {
        this.audioDrawable = audioDrawable;
    }

    public Drawable getAudioPlay() {
        return audioPlay;
    }

    public void setAudioPlay(Drawable audioPlay) {
        this.audioPlay = audioPlay;
    }

    public Drawable getAudioPause() {
        return audioPause;
    }

    public void setAudioPause(Drawable audioPause) {
        this.audioPause = audioPause;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
