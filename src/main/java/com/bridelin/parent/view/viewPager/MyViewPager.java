/*
 * A ViewPager that only intercepts touches whose raw screen Y lies below topArea, so touches
 * higher up go to the child views. topArea defaults to 200dp converted to pixels. Both touch
 * methods catch IllegalArgumentException from ViewPager, print it and report the event as not
 * handled.
 */
package com.bridelin.parent.view.viewPager;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bridelin.parent.utils.DensityUtil;

/**
 * 只在顶部区域以下拦截触摸事件
 */
public class MyViewPager extends ViewPager {

    private int topArea;

    /**
     * Takes pixels, compared against getRawY, and returns this so calls can be chained.
     */
    public MyViewPager setTopArea(int topArea) {
        this.topArea = topArea;
        return this;
    }

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        topArea = DensityUtil.dip2px(context, 200.0F);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            result = super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // getRawY is measured from the screen, not the pager. With topArea 600, a touch at
            // 500, or exactly at 600, is never intercepted.
            if (event.getRawY() > topArea) {
                return super.onInterceptTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
