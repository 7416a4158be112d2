/*
 * Builds OSS thumbnail URLs for one fixed size and supplies the image loader settings to use with
 * them.
 */
package com.bridelin.parent.adapter;

import android.graphics.Bitmap;

import com.bridelin.parent.utils.OssImgUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片字段的绑定规则：按给定宽高取 OSS 缩略图（高为 0 时只限宽），并给出加载参数。
 */
public class OssImg {

    public final int width;
    public final int height;
    /**
     * Each instance builds its own options. RGB_565 drops alpha and uses half the memory of
     * ARGB_8888.
     */
    public DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public OssImg(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 如宽 180、高 180 时 "a.jpg" 得到 前缀 + "a.jpg@1o_180w_180h_1e_1c"。
     */
    public String getImgUrl(String key) {
        String size = height == 0 ? width + "w_1e_1c" : width + "w_" + height + "h_1e_1c";
        // A key that already has an "@" part gets "|" instead, e.g. width 100, height 0 and
        // "a.jpg@x" give pre + "a.jpg@x|100w_1e_1c".
        return OssImgUtil.pre + key + (key.contains("@") ? "|" : "@1o_") + size;
    }
}
