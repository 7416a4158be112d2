/*
 * Inflates one row of a directory list from a string map: a number, a title and an optional icon.
 * Type "1" gives the row a black, larger style, and any other type gives a grey, smaller one. Icon
 * "1" or "2" picks a background image, then widens the icon to that image's aspect ratio once its
 * height is known.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.DensityUtil;

import java.util.Map;

public class DirectoryItemView extends FrameLayout {
    public DirectoryItemView(Context context) {
        super(context);
    }

    /**
     * The map must be non-null, since init reads it right away.
     */
    public DirectoryItemView(Context context, Map<String, String> json) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.booket_directory_item, this);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.init(json);

    }

    static class ViewHolder {
        @Bind(R.id.tv_names)
        TextView mTvPageNums;
        @Bind(R.id.tv_page_abstract)
        TextView mTvPageAbstract;
        @Bind(R.id.iv_icon)
        ImageView iv_icon;
        /**
         * Index 0 is shown for icon "1" and index 1 for icon "2".
         */
        private int[] icons = {R.mipmap.icon_audio, R.mipmap.icon_weilaixin};

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * type "1" 使用选中样式；icon "1"/"2" 分别显示 icons 中的两个图标
         */
        public void init(Map<String, String> json) {

            String type = json.get("type");
            String index = json.get("index");
            String title = json.get("title");
            String icon = json.get("icon");

            // Appending "" turns a missing value into the text "null" instead of failing.
            mTvPageNums.setText(index + "");
            mTvPageAbstract.setText(title + "");

            // Compared with the constant on the right, after a null check, so a missing type falls
            // into the grey style.
            if (type != null && type.equals("1")) {
                mTvPageNums.setTextColor(Color.parseColor("#000000"));
                mTvPageAbstract.setTextColor(Color.parseColor("#000000"));
                // The dip2px result is passed as the text size, and setTextSize(float) reads that
                // number as sp.
                mTvPageAbstract.setTextSize(DensityUtil.dip2px(mTvPageAbstract.getContext(), 3.8f));
                mTvPageNums.setTextSize(DensityUtil.dip2px(mTvPageAbstract.getContext(), 5.3f));

                // These padding values are raw pixels, not converted from dp.
                mTvPageAbstract.setPadding(0, 9, 0, 13);
                mTvPageNums.setPadding(0, 10, 0, 6);

            } else {
                mTvPageAbstract.setPadding(0, 5, 0, 5);
                mTvPageNums.setPadding(0, 5, 0, 5);
                mTvPageNums.setTextColor(Color.parseColor("#5c5c5c"));
                mTvPageAbstract.setTextColor(Color.parseColor("#5c5c5c"));
                mTvPageAbstract.setTextSize(DensityUtil.dip2px(mTvPageAbstract.getContext(), 2.7f));
                mTvPageNums.setTextSize(DensityUtil.dip2px(mTvPageAbstract.getContext(), 2.7f));
            }

            if (icon != null) {
                if (icon.equals("1")) {
                    iv_icon.setBackgroundResource(icons[0]);

                    // Posting defers the resize until after layout, when getHeight is no longer 0;
                    // a height of 50 px gives a width of 57.
                    iv_icon.post(new Runnable() {
                        @Override
                        public void run() {

                            iv_icon.getLayoutParams().width = (int) (iv_icon.getHeight() * 1.14f);
                            iv_icon.requestLayout();
                        }
                    });

                } else if (icon.equals("2")) {
                    iv_icon.setBackgroundResource(icons[1]);
                    iv_icon.post(new Runnable() {
                        @Override
                        public void run() {

                            // Truncation to int: a height of 40 px gives 100.4, so the width
                            // becomes 100.
                            iv_icon.getLayoutParams().width = (int) (iv_icon.getHeight() * 2.51f);
                            iv_icon.requestLayout();
                        }
                    });
                }
            }

        }
    }
}
