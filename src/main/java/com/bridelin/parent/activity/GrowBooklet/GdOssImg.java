/*
 * A subclass of OssImg that passes width and height through unchanged.
 */
package com.bridelin.parent.activity.GrowBooklet;

import com.bridelin.parent.adapter.OssImg;

/**
 * 纪念册活动页的固定尺寸图片规则（宽、高，高为 0 时按宽等比）。
 */
public class GdOssImg extends OssImg {

    public GdOssImg(int width, int height) {
        super(width, height);
    }
}
