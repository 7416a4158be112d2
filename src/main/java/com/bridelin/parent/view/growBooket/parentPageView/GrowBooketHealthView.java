/*
 * Builds a booklet page that shows up to two dated health records, each with height, weight, their
 * evaluation texts, and left and right vision. The constructor inflates booket_physical_index into
 * this view and binds its views through ViewHolder. When a model is given, initData copies its
 * background color and the entries of its data list into the text views. The model is also kept in
 * the inherited pageViewMode field.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;

import java.util.List;
import java.util.Map;

/**
 * 身高标准
 */

public class GrowBooketHealthView extends BaseParentPageView {
    /**
     * Holds the bound views for the lifetime of the page; it is created once in the constructor.
     */
    private ViewHolder mViewHolder;

    /**
     * Passes a null model, so the page is inflated but left unfilled.
     */
    public GrowBooketHealthView(Context context) {
        this(context, null);
    }

    /**
     * A non-null model needs a non-null data list, because initData reads both straight away.
     */
    public GrowBooketHealthView(Context context, PageViewMode model) {
        super(context);
        this.pageViewMode = model;
        // Passing this as the root attaches the inflated layout directly to this view. The
        // returned view is therefore this page itself, and the holder finds its ids among its
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.booket_physical_index, this);
        mViewHolder = new ViewHolder(view);
        if (model != null) {
            mViewHolder.initData(model);
        }
        // Runs whether or not a model was given, after the content is in place.
        addShadow();
    }

    /**
     * Static, so it keeps no reference to the page and only sees the views bound from the inflated
     * layout.
     */
    static class ViewHolder {

        @Bind(R.id.iv_bg)
        ImageView mIvBg;
        @Bind(R.id.tv_date_first)
        TextView mTvDateFirst;
        @Bind(R.id.tv_height_first)
        TextView mTvHeightFirst;
        @Bind(R.id.tv_height_first_comment)
        TextView mTvHeightFirstComment;
        @Bind(R.id.tv_weight_first)
        TextView mTvWeightFirst;
        @Bind(R.id.tv_weight_first_comment)
        TextView mTvWeightFirstComment;
        @Bind(R.id.tv_sight_first)
        TextView mTvSightFirst;
        @Bind(R.id.tv_sight_first_comment)
        TextView mTvSightFirstComment;

        @Bind(R.id.tv_date_second)
        TextView mTvDateSecond;
        @Bind(R.id.tv_height_second)
        TextView mTvHeightSecond;
        @Bind(R.id.tv_height_second_comment)
        TextView mTvHeightSecondComment;
        @Bind(R.id.tv_weight_second)
        TextView mTvWeightSecond;
        @Bind(R.id.tv_weight_second_comment)
        TextView mTvWeightSecondComment;
        @Bind(R.id.tv_sight_second)
        TextView mTvSightSecond;
        @Bind(R.id.tv_sight_second_comment)
        TextView mTvSightSecondComment;

        ViewHolder(View view){
            ButterKnife.bind(this, view);

        }

        /**
         * Fills the first record from data[0] and, when there are exactly two entries, the second
         * record from data[1]. Any other size, including zero, leaves the text views as inflated.
         * Each entry is a map read by the keys yymmdd, tall, tall_status, weigh, weigh_status,
         * leftvision and rightvision, with labels and units added around the values.
         */
        public void initData(PageViewMode model){
            List<Map<String, String>> mData = model.data;
            if (!TextUtils.isEmpty(model.background_color)){
                // The model stores the color without the leading hash, so "3A8FD2" becomes
                // "#3A8FD2". Color.parseColor throws IllegalArgumentException for text it cannot
                // parse. An empty or null value keeps the layout's background.
                mIvBg.setBackgroundColor(Color.parseColor('#' + model.background_color));
            }
            if (mData.size() == 1){
                mTvDateFirst.setText(mData.get(0).get("yymmdd"));
                mTvHeightFirst.setText("身高：" + mData.get(0).get("tall") + "cm");
                mTvHeightFirstComment.setText("评价" + mData.get(0).get("tall_status"));
                mTvWeightFirst.setText("体重：" + mData.get(0).get("weigh") + "kg");
                mTvWeightFirstComment.setText("评价" + mData.get(0).get("weigh_status"));
                mTvSightFirst.setText("视力：" + mData.get(0).get("leftvision") + "（左）");
                // The right-vision value goes into the comment view of the sight row, so one view
                // shows left vision and its partner shows right vision.
                mTvSightFirstComment.setText(mData.get(0).get("rightvision") + "（右）");
            } else if (mData.size() == 2){
                mTvDateFirst.setText(mData.get(0).get("yymmdd"));
                mTvHeightFirst.setText("身高：" + mData.get(0).get("tall") + "cm");
                mTvHeightFirstComment.setText("评价" + mData.get(0).get("tall_status"));
                mTvWeightFirst.setText("体重：" + mData.get(0).get("weigh") + "kg");
                mTvWeightFirstComment.setText("评价" + mData.get(0).get("weigh_status"));
                mTvSightFirst.setText("视力：" + mData.get(0).get("leftvision") + "（左）");
                mTvSightFirstComment.setText(mData.get(0).get("rightvision") + "（右）");

                mTvDateSecond.setText(mData.get(1).get("yymmdd"));
                mTvHeightSecond.setText("身高：" + mData.get(1).get("tall") + "cm");
                mTvHeightSecondComment.setText("评价" + mData.get(1).get("tall_status"));
                mTvWeightSecond.setText("体重：" + mData.get(1).get("weigh") + "kg");
                mTvWeightSecondComment.setText("评价" + mData.get(1).get("weigh_status"));
                mTvSightSecond.setText("视力：" + mData.get(1).get("leftvision") + "（左）");
                mTvSightSecondComment.setText(mData.get(1).get("rightvision") + "（右）");
            }

        }
    }


}
