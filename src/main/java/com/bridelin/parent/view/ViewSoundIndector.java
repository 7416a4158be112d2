/*
 * Shows a sound level indicator: it inflates sound_indector and keeps its ll_indector group. Each
 * initIndector call repositions every child bar so that its top sits at a randomized height scaled
 * by the given level. onLayout caches this view's height for initIndector, so calls made before
 * the first layout use height 0.
 */
package com.bridelin.parent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bridelin.parent.R;

/**
 *
 *声音指示器
 */
public class ViewSoundIndector extends FrameLayout{

    private ViewGroup view;
    private int height;
    public ViewSoundIndector(Context context) {
        this(context, null);
    }

    public ViewSoundIndector(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.sound_indector, this)
                .findViewById(R.id.ll_indector);
    }

    public void initIndector(float index) {
        Log.i("initIndector","index "+index);
        // Zero is skipped because the top calculation below divides by it.
        if (index != 0) {
            for (int i = 0; i < view.getChildCount(); i++) {
                View childview = view.getChildAt(i);
                // The top is height times a random factor in (0.7, 1], divided by index. For
                // example, height 100, index 2 and factor 0.85 give top 42, a bar from 42 to 100.
                // A larger index gives a smaller top and taller bars.
                int top = (int) Math.abs(height*(1-0.3*Math.random())/index);
                childview.layout(childview.getLeft(),top,childview.getRight(),height);
                Log.i("getChildCount","getChildCount "+top);
            }
        }
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached after each layout pass for initIndector.
        height = getHeight();
    }
}
