/*
 * Builds a grow-star page: the layout is inflated into the page and, when a model is given, a
 * holder adds one item view per growstardata entry to a container, then optionally sets a remote
 * background image and a solid background colour. The shadow is added last, after all children
 * exist.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.growBooket.subPageView.GrowStarItemView;

public class GrowBooketGrowStarView extends BaseParentPageView {


    public GrowBooketGrowStarView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the grow-star layout and fills it from pageViewMode when one is given; its
     * growstardata list must then be non-null.
     */
    public GrowBooketGrowStarView(Context context, PageViewMode pageViewMode) {
        super(context);
        this.pageViewMode = pageViewMode;
        View view = LayoutInflater.from(context).inflate(R.layout.booket_grow_star, this);
        ViewHolder viewHolder = new ViewHolder(view);
        if (pageViewMode != null) {
            viewHolder.init(pageViewMode);
        }
        addShadow();
    }

    static class ViewHolder {

        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.iv_page_bg)
        HttpImageView mIvPageBg;

        @Bind(R.id.fl_content)
        FrameLayout mFlContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Items are added in list order, so the container shows them in that order; an empty list
         * adds none, and a null list fails at size().
         */
        public void init(PageViewMode pageViewMode) {

            for (int i = 0; i < pageViewMode.growstardata.size(); i++) {
                mLlContainer.addView(new GrowStarItemView(mLlContainer.getContext(), pageViewMode.growstardata.get(i)));
            }
            // Each of the two background settings is skipped when its string is null or empty,
            // which leaves the layout's default.
            if(!TextUtils.isEmpty(pageViewMode.background_image)){
                mIvPageBg.setPath(Config.img_url + pageViewMode.background_image,2);
            }

            // background_color is stored without the leading hash, so for example "FF8800" becomes
            // "#FF8800" before parsing; a string that is not a valid colour makes parseColor
            // throw.
            if(!TextUtils.isEmpty(pageViewMode.background_color)){
                mFlContent.setBackgroundColor(Color.parseColor("#"+pageViewMode.background_color));
            }

        }
    }
}
