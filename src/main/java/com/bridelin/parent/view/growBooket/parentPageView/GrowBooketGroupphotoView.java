/*
 * Shows a group-photo page: the constructor inflates the layout into this page, binds a holder to
 * its two image views and, only when a model is present, has the holder load them, then adds the
 * shadow.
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
import com.bridelin.parent.view.ImageView.HttpGrowPhotoImageView;
import com.bridelin.parent.view.ImageView.HttpImageView;

public class GrowBooketGroupphotoView extends BaseParentPageView {

    public GrowBooketGroupphotoView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the group photo layout and fills it from pageViewMode when one is given.
     */
    public GrowBooketGroupphotoView(Context context, PageViewMode pageViewMode) {
        super(context);
        this.pageViewMode = pageViewMode;
        View view = LayoutInflater.from(context).inflate(R.layout.booket_group_photo, this);
        ViewHolder viewHolder = new ViewHolder(view);
        if (pageViewMode != null) {
            viewHolder.initData(pageViewMode);
        }
        addShadow();
    }

    static class ViewHolder {
        @Bind(R.id.iv_bg)
        HttpImageView mIvBg;
        @Bind(R.id.iv_group_photo)
        HttpGrowPhotoImageView mIvGroupPhoto;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The background always loads from one fixed address whatever the model holds, with the
         * same extra argument 2 the other pages pass; only the photo depends on the model, as src
         * appended to the Config.img_url prefix.
         */
        public void initData(PageViewMode pageViewMode) {
            mIvBg.setPath("http://img.booklet.example/book3/jitizhao.png",2);
            mIvGroupPhoto.setPath(Config.img_url + pageViewMode.src);
        }
    }
}
