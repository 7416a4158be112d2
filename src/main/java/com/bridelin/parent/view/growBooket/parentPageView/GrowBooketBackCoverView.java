/*
 * Builds the back cover page. It inflates the same layout as the big-image page, shows the
 * background color and image from PageViewMode when data is given, and adds two shadow strips at
 * the right edge. It overrides the base padding so the content fills the whole page, and that
 * override runs inside the base constructor.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.view.ImageView.HttpImageView;

/**
 * desc: 封底
 * remark:
 */

public class GrowBooketBackCoverView extends BaseParentPageView {
    public GrowBooketBackCoverView(Context context) {
        this(context, null);
    }

    public GrowBooketBackCoverView(Context context, PageViewMode data) {
        super(context);
        pageViewMode = data;
        View view = LayoutInflater.from(context).inflate(R.layout.booket_preface_view, this);
        ViewHolder viewHolder = new ViewHolder(view);
        // The one-argument constructor passes null, which leaves the image unset.
        if (pageViewMode != null) {
            viewHolder.initData(pageViewMode);
        }

        addShadow();
    }

    @Override
    protected void addShadow() {
        //右阴影
        View shadowR = new View(getContext());
        shadowR.setBackgroundResource(R.mipmap.bg_page_shadow_l);
        addView(shadowR);
        FrameLayout.LayoutParams paramsR = (LayoutParams) shadowR.getLayoutParams();
        // With these sizes this strip spans from 30dp to 20dp left of the right edge, just left of
        // the 20dp strip added below, which sits flush right.
        paramsR.width = DensityUtil.dip2px(getContext(), 10);
        paramsR.height = LayoutParams.MATCH_PARENT;
        paramsR.setMargins(0, 0, DensityUtil.dip2px(getContext(), 20), 0);
        paramsR.gravity = Gravity.RIGHT;
        shadowR.setLayoutParams(paramsR);

        //左阴影
        View shadowL = new View(getContext());
        shadowL.setBackgroundResource(R.mipmap.bg_page_back_shadow);
        addView(shadowL);
        FrameLayout.LayoutParams paramsL = (LayoutParams) shadowL.getLayoutParams();
        paramsL.width = DensityUtil.dip2px(getContext(), 20);
        paramsL.height = LayoutParams.MATCH_PARENT;
        paramsL.setMargins(0, 0, 0, 0);
        paramsL.gravity = Gravity.RIGHT;
        shadowL.setLayoutParams(paramsL);

    }

    @Override
    protected void initPaddingAndAddBg() {
        //0) 添加背景
        setBackgroundResource(R.mipmap.bg_shadow);

        //1) 设置背景的padding
        setPadding(0, 0, 0, 0);
    }

    static class ViewHolder {
        @Bind(R.id.iv_bg)
        HttpImageView mIvBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void initData(PageViewMode data) {
            if (!TextUtils.isEmpty(data.background_color)) {
                // Set on the image view itself, so the color shows wherever the image does not
                // cover it.
                mIvBg.setBackgroundColor(Color.parseColor("#" + data.background_color));
            }

            mIvBg.setPath(Config.img_url + data.background_image);
        }
    }
}
