/*
 * Builds a full-page picture. It inflates the layout and, when data is given, sets the image
 * view's background color and loads the image from Config.img_url plus the background path. It
 * keeps the base padding and the base left shadow strip.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.ImageView.HttpImageView;

/**
 * desc: 图片，iv_bg背景图
 * remark:
 */

public class GrowBooketBigImgView extends BaseParentPageView {
    public GrowBooketBigImgView(Context context) {
        this(context, null);
    }

    public GrowBooketBigImgView(Context context, PageViewMode data) {
        super(context);
        pageViewMode = data;

        View view = LayoutInflater.from(context).inflate(R.layout.booket_preface_view, this);
        GrowBooketBigImgView.ViewHolder viewHolder = new GrowBooketBigImgView.ViewHolder(view);
        if (pageViewMode != null) {
            viewHolder.initData(pageViewMode);
        }

        // Added last so the strip lies over the picture.
        addShadow();
    }

    static class ViewHolder {
        @Bind(R.id.iv_bg)
        HttpImageView mIvBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void initData(PageViewMode data) {
            if (!TextUtils.isEmpty(data.background_color)) {
                // background_color holds hex digits without #, so "#" is prefixed before
                // Color.parseColor reads it.
                mIvBg.setBackgroundColor(Color.parseColor("#" + data.background_color));
            }

            mIvBg.setPath(Config.img_url + data.background_image);
        }
    }

}
