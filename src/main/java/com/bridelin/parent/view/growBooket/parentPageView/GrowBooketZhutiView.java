/*
 * Builds a themed page view by inflating the booket_zhuti layout into itself, binding its children
 * through ViewHolder, and, when data is given, filling them from a PageViewMode. Colors in the
 * data are hex strings without a leading '#'. Images are relative paths joined to Config.img_url.
 * Any empty field leaves the layout's default in place. A shadow is added last in both cases.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.TextView.HuaYiXiaoMaiTextView;
import com.bridelin.parent.view.TextView.YouYuanFontTextView;

public class GrowBooketZhutiView extends BaseParentPageView {


    public GrowBooketZhutiView(Context context) {
        // With null data, only the layout and the shadow are set up and no view is filled.
        this(context, null);
    }

    public GrowBooketZhutiView(Context c, PageViewMode data) {
        super(c);
        // Stored before inflation in the inherited pageViewMode field, even when it is null.
        pageViewMode = data;
        View view = LayoutInflater.from(c).inflate(R.layout.booket_zhuti, this);
        ViewHolder viewHolder = new ViewHolder(view);
        if (data != null) {
            viewHolder.initData(data);
        }
        addShadow();
    }

    static class ViewHolder {


        @Bind(R.id.iv_bg)
        HttpImageView mIvBg;
        @Bind(R.id.tv_during)
        TextView mTvDuring;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_title)
        HuaYiXiaoMaiTextView mTvTitle;
        @Bind(R.id.fl_content)
        RelativeLayout mFlContent;
        @Bind(R.id.fl_date)
        FrameLayout fl_date;
        @Bind(R.id.iv_title_iamge)
        HttpImageView iv_title_iamge;
        @Bind(R.id.tv_content)
        YouYuanFontTextView mTvContent;
        @Bind(R.id.iv_flower)
        HttpImageView mIvFlower;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void initData(PageViewMode data) {
            mTvTitle.setText(data.title);
            // The '#' is added here, so "ff8800" becomes "#ff8800"; Color.parseColor throws
            // IllegalArgumentException for a string it cannot read as a color.
            if (!TextUtils.isEmpty(data.background_color)) {
                mFlContent.setBackgroundColor(Color.parseColor("#" + data.background_color));
            }

            if(!TextUtils.isEmpty(data.background_image)){
                mIvBg.setPath(Config.img_url + data.background_image, 2);
            }

            if (!TextUtils.isEmpty(data.title_color)) {
                // The single title_color also colors the content text.
                mTvTitle.setTextColor(Color.parseColor("#" + data.title_color));
                mTvContent.setTextColor(Color.parseColor("#" + data.title_color));
            }

            // Tracks whether either date field was shown, so the whole date strip can be removed
            // only when both are empty.
            boolean haveData = false;
            if (!TextUtils.isEmpty(data.days)) {
                mTvDuring.setText("" + data.days);
                haveData = true;
            }

            if (!TextUtils.isEmpty(data.start_time)) {
                // Only start_time is tested, and end_time is appended as is; a null end_time
                // prints as "null".
                mTvDate.setText(data.start_time + "-" + data.end_time);
                haveData = true;
            }

            if (!haveData) {
                fl_date.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.title_background_image)) {
                iv_title_iamge.setPath(Config.img_url + data.title_background_image, 2);
            }
            if (!TextUtils.isEmpty(data.bottom_background_image)) {
                mIvFlower.setPath(Config.img_url + data.bottom_background_image, 2);
            }

            if (!TextUtils.isEmpty(data.content)) {
                // The four leading spaces indent the first line of the content.
                mTvContent.setText("    " + data.content);
            } else {
                // INVISIBLE rather than GONE, so the text and the bottom image still take their
                // space in the layout.
                mIvFlower.setVisibility(INVISIBLE);
                mTvContent.setVisibility(INVISIBLE);
            }

        }
    }
}
