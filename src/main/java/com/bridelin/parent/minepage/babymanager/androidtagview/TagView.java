/*
 * A TextView tag on a rounded GradientDrawable whose colours come from a three-entry array: index
 * 0 fill, 1 stroke, 2 text. setListener installs touch, click and long-click handlers. The touch
 * handler records the finger's x, so a click can tell the cross area from the label. Positions
 * passed to the listener are read from the parent at click time.
 */
package com.bridelin.parent.minepage.babymanager.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 一个标签：圆角色块上的文字；带删除叉时末尾显示“×”，点到叉的位置回调 onTagCrossClick。
 */
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    /**
     * Kept without the cross suffix, so callbacks receive the bare label.
     */
    private final String text;
    private final boolean showCross;
    /**
     * x of the latest touch event; onClick reads it after the finger lifts.
     */
    private float downX;

    TagView(Context context, String text, int[] colors, boolean showCross) {
        super(context);
        this.text = text;
        this.showCross = showCross;
        // The cross is part of the text, so it adds to the measured width.
        setText(showCross ? text + "  ×" : text);
        setGravity(Gravity.CENTER);
        setTextColor(colors[2]);
        float density = getResources().getDisplayMetrics().density;
        setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(colors[0]);
        // The stroke is 1 dp wide.
        background.setStroke((int) density, colors[1]);
        background.setCornerRadius(15 * density);
        setBackground(background);
    }

    void setListener(final OnTagClickListener listener) {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Records every event, so the value seen by onClick is the lift that ended the
                // tap. Returning false lets normal click and long-click handling run.
                downX = event.getX();
                return false;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener may be given null when no listener has been set on the container, so
                // taps are ignored then.
                if (listener == null) {
                    return;
                }
                int position = ((ViewGroup) getParent()).indexOfChild(TagView.this);
                // The cross zone is a square as wide as the tag's height at its right end.
                // Example: width 200 and height 40 means a tap with x above 160 counts as a cross
                // tap.
                if (showCross && downX > getWidth() - getHeight()) {
                    listener.onTagCrossClick(position);
                } else {
                    listener.onTagClick(position, text);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onTagLongClick(((ViewGroup) getParent()).indexOfChild(TagView.this), text);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }
}
