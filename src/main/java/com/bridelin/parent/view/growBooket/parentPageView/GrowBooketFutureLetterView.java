/*
 * Shows a future-letter page: the layout is inflated into the page, a holder binds its two image
 * views, and when a model is given the holder loads a code image and a background image from it
 * before the shadow is added.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.ImageView.CodeHttpImageView;
import com.bridelin.parent.view.ImageView.HttpImageView;

public class GrowBooketFutureLetterView extends BaseParentPageView {

    public GrowBooketFutureLetterView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the future-letter layout into this page and fills it from pageViewMode when one
     * is given.
     */
    public GrowBooketFutureLetterView(Context context, PageViewMode pageViewMode) {
        super(context);
        this.pageViewMode = pageViewMode;
        View view = LayoutInflater.from(context).inflate(R.layout.booket_future_letter, this);
        ViewHolder viewHolder = new ViewHolder(view);
        if (pageViewMode != null) viewHolder.init(pageViewMode);
        addShadow();
    }

    static class ViewHolder {
        @Bind(R.id.iv_bg)
        HttpImageView mIvBg;
        @Bind(R.id.iv_code)
        CodeHttpImageView mIvCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The code image takes erweima exactly as given, while the background path is
         * background_image appended to the Config.img_url prefix; the extra argument 2 is passed
         * through to HttpImageView.setPath.
         */
        public void init(PageViewMode pageViewMode) {
            mIvCode.setPath(pageViewMode.erweima);
            mIvBg.setPath(Config.img_url + pageViewMode.background_image,2);
        }
    }
}
