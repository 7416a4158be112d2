/*
 * An ImageView for one booklet item. It keeps the data bean it was built with and shows a
 * translucent colored background.
 */
package com.bridelin.parent.view.growBooket;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bridelin.parent.mode.growBooklet.PageViewMode;

/**
 * desc: booket单页view, booketView需要加载,绘制宝贝内容的信息
 * remark:
 */

public class GrowBooketView extends ImageView {
    private PageViewMode.SubviewsBean mSubviewsBean;

    public GrowBooketView(Context context, PageViewMode.SubviewsBean data) {
        super(context);
        mSubviewsBean = data;

        setBackgroundColor(Color.parseColor("#99ff000f"));
    }
}
