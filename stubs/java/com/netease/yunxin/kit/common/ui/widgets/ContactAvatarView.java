// Stand-in for common-ui's ContactAvatarView (no registry serves it): a round avatar showing the first letter of the user's name.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ContactAvatarView extends FrameLayout {
    private final TextView nameView;

    public ContactAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.rgb(0x33, 0x7E, 0xFF));
        setBackground(circle);
        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        nameView.setGravity(Gravity.CENTER);
        addView(nameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * avatarUrl is ignored in this stub, unlike common-ui, which loads that image when a URL is
     * given.
     */
    public void setData(String avatarUrl, String name) {
        nameView.setText(name == null || name.isEmpty() ? "" : name.substring(0, 1));
    }
}
