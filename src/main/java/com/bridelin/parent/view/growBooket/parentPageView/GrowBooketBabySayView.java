/*
 * Builds a "baby says" page from PageViewMode. With more than one entry in babysaylist, it
 * inflates a layout and adds one BabySayItemView per entry into a container. Otherwise it inflates
 * the single-record layout and fills the title, content, a code image and a date-and-name line
 * from the first entry. Either holder also applies the optional background image and color, and
 * the shadow strip is added last so it sits above the content.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.ImageView.CodeHttpImageView;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.TextView.YouYuanFontTextView;
import com.bridelin.parent.view.growBooket.subPageView.BabySayItemView;

import java.util.Map;

/**
 * desc: 宝贝说
 * remark:
 */

public class GrowBooketBabySayView extends BaseParentPageView {
    public GrowBooketBabySayView(Context context) {
        super(context);
        addShadow();
    }

    public GrowBooketBabySayView(Context context, PageViewMode data) {
        super(context);
        pageViewMode = data;

        // The list must be non-null here. A size of 2 or more picks the multi layout, while 0 or 1
        // picks the single layout, whose init returns early when the list is empty.
        if (data.babysaylist.size() > 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.booket_baby_say, this);
            ViewHolderMultipItem viewHolder = new ViewHolderMultipItem(view);
            viewHolder.init(data);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.booket_baby_say_only_one_record, this);
            ViewHolderSingleItem viewHolder = new ViewHolderSingleItem(view);
            viewHolder.init(data);
        }

        // Added after inflation so the shadow is the top child.
        addShadow();
    }

    static class ViewHolderMultipItem {
        @Bind(R.id.iv_page_bg)
        HttpImageView mIvPageBg;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.fl_content)
        FrameLayout mFlContent;

        ViewHolderMultipItem(View view) {
            ButterKnife.bind(this, view);
        }

        public void init(final PageViewMode data) {
            // The constructor only creates this holder when the list has more than one entry, so
            // this branch is the one taken there.
            if (data.babysaylist.size() > 1) {
                InitMultipItem(data);
            } else {
                initSingleItem(data);
            }
        }

        private void initSingleItem(PageViewMode data) {
            //TODO:单条记录排版
        }

        private void InitMultipItem(PageViewMode data) {
            for (int i = 0; i < data.babysaylist.size(); i++) {
                // Items are added in list order, so the first entry appears first in the
                // container.
                mLlContainer.addView(new BabySayItemView(mLlContainer.getContext(), data.babysaylist.get(i)));
            }
            if (!TextUtils.isEmpty(data.background_image)) {
                mIvPageBg.setPath(Config.img_url + data.background_image, 2);
            }
            if (!TextUtils.isEmpty(data.background_color)) {
                // The stored color has no leading #, so "ff8800" becomes "#ff8800".
                // Color.parseColor throws IllegalArgumentException for text it cannot read, such
                // as a wrong length.
                mFlContent.setBackgroundColor(Color.parseColor("#" + data.background_color));
            }
        }

    }

    static class ViewHolderSingleItem {
        @Bind(R.id.iv_page_bg)
        HttpImageView mIvPageBg;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_date_time_and_name)
        YouYuanFontTextView mTvDateTimeAndName;
        @Bind(R.id.tv_content)
        YouYuanFontTextView mTvContent;
        @Bind(R.id.iv_code)
        CodeHttpImageView mIvCode;
        @Bind(R.id.fl_content)
        FrameLayout mFlContent;

        ViewHolderSingleItem(View view) {
            ButterKnife.bind(this, view);
        }

        public void init(PageViewMode data) {
            if (data.babysaylist == null || data.babysaylist.size() == 0) {
                return;
            }

            if (!TextUtils.isEmpty(data.background_image)) {
                mIvPageBg.setPath(Config.img_url + data.background_image, 2);
            }
            if (!TextUtils.isEmpty(data.background_color)) {
                mFlContent.setBackgroundColor(Color.parseColor("#" + data.background_color));
            }
            // Only the first map is read; a key it lacks gives a null value.
            Map<String, String> singleBabySay = data.babysaylist.get(0);

            String roleName = singleBabySay.get("role");
            String create_time = singleBabySay.get("create_time");
            String babyName = singleBabySay.get("subject_name");
            String appeared_image = singleBabySay.get("erweima");
            String title = singleBabySay.get("title");
            String content = singleBabySay.get("content");

            // The code image is set from the erweima value without the Config.img_url prefix used
            // for backgrounds.
            mIvCode.setPath(appeared_image);

            //填入数据
            if (!TextUtils.isEmpty(content)) {
                // A null or empty content hides its view with GONE, and the title below is handled
                // the same way, so the layout closes up instead of showing blank text.
                mTvContent.setText(content);
            } else {
                mTvContent.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            } else {
                mTvTitle.setVisibility(GONE);
            }
            // The three values are joined with single spaces, so "t", "r" and "n" give "t r n".
            mTvDateTimeAndName.setText(create_time + " " + roleName + " " + babyName);
        }

    }
}
