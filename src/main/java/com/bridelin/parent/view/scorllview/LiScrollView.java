package com.bridelin.parent.view.scorllview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时通知 ScrollViewListerner 的 ScrollView。
 */
public class LiScrollView extends ScrollView {

    private ScrollViewListerner listener;

    public LiScrollView(Context context) {
        super(context);
    }

    public LiScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ScrollViewListerner listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
