// Stand-in for common-ui's BackTitleBar (no registry serves it): a title bar with a back arrow, a centred title and an action at the end.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class BackTitleBar extends FrameLayout {
    private final ImageView backImageView;
    private final TextView titleTextView;
    private final TextView rightTextView;
    private final ImageView rightImageView;

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(size);
        backImageView = new ImageView(context);
        backImageView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backImageView.setScaleType(ImageView.ScaleType.CENTER);
        addView(backImageView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleTextView = new TextView(context);
        titleTextView.setTextSize(17);
        titleTextView.setTextColor(0xFF333333);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightTextView = new TextView(context);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        rightImageView = new ImageView(context);
        rightImageView.setVisibility(GONE);
        addView(rightImageView, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setOnBackIconClickListener(View.OnClickListener listener) {
        backImageView.setOnClickListener(listener);
    }

    public void setRightTextViewVisible(int visibility) {
        rightTextView.setVisibility(visibility);
    }

    public void setActionImg(int resId) {
        rightImageView.setImageResource(resId);
        rightImageView.setVisibility(VISIBLE);
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public ImageView getBackImageView() {
        return backImageView;
    }
}
