/*
 * Draws a horizontal pill-shaped progress bar whose filled part grows by one percent per frame
 * toward the value passed to setProgress. onLayout works out the circle radius and centers from
 * the view size, onDraw paints the background and fill, and each draw calls startScroll, which
 * steps the percent and asks for another draw until it reaches the target.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GrowBooketProgressBar extends View {

    private int currentPercent = 0;
    private int destPercent = 0;
    private int left_circle_center;
    private int right_circle_center;
    /**
     * X position of the fill's right cap, kept in step with currentPercent by startScroll and
     * onLayout.
     */
    private int right_progress_center = 0;

    private Paint progressPaint = new Paint();
    private Paint bgPaint;
    private int radius;

    public GrowBooketProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#f3d538"));
        progressPaint.setStyle(Paint.Style.FILL);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor("#7a9f8e"));
        bgPaint.setStyle(Paint.Style.FILL);

        // Makes onDraw run even when no background is set.
        this.setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(radius, radius, radius, bgPaint);
        canvas.drawCircle(right_circle_center, radius, radius, bgPaint);
        canvas.drawRect(radius, 0, right_circle_center, getHeight(), bgPaint);

        // A target of 0 draws no fill, not even the left cap.
        if (destPercent != 0) {
            canvas.drawCircle(radius, radius, radius, progressPaint);
            canvas.drawCircle(right_progress_center, radius, radius, progressPaint);
            canvas.drawRect(radius, 0, right_progress_center, getHeight(), progressPaint);
        }
        // Calling startScroll from onDraw chains frames: each step invalidates, which leads to the
        // next draw, until currentPercent reaches destPercent. currentPercent only increases, so a
        // lower target does not shrink a fill already drawn.
        startScroll();

    }

    // Advances the drawn progress by one percent per frame until the target is reached
    public void startScroll() {
        if (currentPercent < destPercent) {
            currentPercent++;
            right_progress_center = left_circle_center + (getWidth() - getHeight()) * currentPercent / 100;
            invalidate();
        }


    }

    public void setProgress(int percent) {
        destPercent = percent;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The half-height radius makes both ends round caps.
        radius = getHeight() / 2;
        left_circle_center = radius;
        right_circle_center = getWidth() - radius;

        // The fill spans width minus height between the cap centers, so for a 400 by 40 view at
        // 50% the right cap sits at 20 + 360 * 50 / 100 = 200.
        right_progress_center = left_circle_center + (getWidth() - getHeight()) * currentPercent / 100;
    }
}
