// Stand-in for the chat kit's RoundFrameLayout (no registry serves the kit): a frame for rounded content; it lays its child out like a FrameLayout.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
