/*
 * Holds one image queued for sending, as four separately settable fields with no link between
 * them. Which of path, drawable or bitmap applies is left to whoever reads type. Until set, the
 * fields are null or 0.
 */
package com.bridelin.parent.activity.commActivity.sendSmAdapt;

import android.graphics.Bitmap;

/**
 * 待发送的一张图片：type 为路径类型（如 "drawable"、本地文件、base64），path 为路径，drawable 为资源 id，bitmap 为已加载的图。
 */
public class PhotoMode {
    private String type;
    private String path;
    private Bitmap bitmap;
    private int drawable;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
