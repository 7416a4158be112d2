/*
 * Carries an image path and a tag from the constructor. success starts true and changes only by
 * direct assignment.
 */
package com.bridelin.parent.mode.EventBusMode;

/**
 * @描述 选择被剪裁的图片之后
 */
public class PhotoSelectFinishdEvent {
    public String path;
    public boolean success = true;
    public String tag;

    public PhotoSelectFinishdEvent(String imagePath, String tag) {
        path = imagePath;
        this.tag = tag;
    }

}
