/*
 * Serializable record of one image's id, link, original pixel size and cover flag.
 */
package com.bridelin.parent.utils;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class ImageData implements Serializable {
    public String subject_id;   //图片id
    public String rs;           //图片颜值最大尺寸
    public String url;          //图片链接
    public int width;           //图片的原始宽度
    public int height;          //图片的原始高度
    /**
     * Compare with COVER_IMAGE (1) or NOT_COVER_IMAGE (0).
     */
    public int is_cover;        //1是、0否
    public final static int COVER_IMAGE = 1;     //封面图
    public final static int NOT_COVER_IMAGE = 0; //非封面图
}
