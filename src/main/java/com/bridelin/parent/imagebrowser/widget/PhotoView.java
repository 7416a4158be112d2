/*
 * ImageView that carries an imgUrl string and one ImageInfo created along with the view. getInfo
 * returns that same instance each time, so changes made through it stay with the view.
 */
package com.bridelin.parent.imagebrowser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 列表里可点开放大的图片：imgUrl 为原图地址，getInfo 为交给图片浏览页的信息。
 */
public class PhotoView extends ImageView {

    public String imgUrl;
    private final ImageInfo info = new ImageInfo();

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageInfo getInfo() {
        return info;
    }
}
