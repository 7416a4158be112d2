/*
 * Contract for a view that tracks a ViewPager's page changes, attaches to a pager at an optional
 * starting page, and accepts an extra page-change listener.
 */
package com.bridelin.parent.view.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    public abstract void setViewPager(ViewPager view);
    public abstract void setViewPager(ViewPager view, int initialPosition);
    public abstract void setCurrentItem(int item);
    public abstract void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    public abstract void notifyDataSetChanged();
}
