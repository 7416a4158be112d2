/*
 * Builds an empty-list placeholder in code: a vertical, centred LinearLayout holding an icon and a
 * hint-coloured text.
 */
package com.bridelin.parent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;

/**
 * 列表为空时显示的占位：图标加“暂无数据”。
 */
public class NoDataLayout extends LinearLayout {

    public NoDataLayout(Context context) {
        this(context, null);
    }

    public NoDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Centres both children in whatever space the layout is given.
        setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.icon_empty_normal);
        addView(icon);
        TextView text = new TextView(context);
        text.setText("暂无数据");
        text.setTextColor(getResources().getColor(R.color.txt_hint_color));
        addView(text);
    }
}
