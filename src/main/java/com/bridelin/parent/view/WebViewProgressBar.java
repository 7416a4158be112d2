/*
 * Draws a horizontal bar: a background fill across the whole view, then a progress fill from the
 * left edge whose width is the stored percentage of the view width.
 */
package com.bridelin.parent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条，百分比 0 到 100。
 */
public class WebViewProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;
    private int progressColor = Color.parseColor("#65c7b2");
    private int backgroundColor = Color.TRANSPARENT;

    public WebViewProgressBar(Context context) {
        super(context);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(float percent) {
        // Clamps to 0 to 100 and redraws. For example, 130 becomes 100.
        this.percent = Math.max(0, Math.min(percent, 100));
        invalidate();
    }

    public void setPercent(int percent) {
        setPercent((float) percent);
    }

    public void setProgressBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(progressColor);
        // For example, a width of 600 at 25% fills 150 px from the left.
        canvas.drawRect(0, 0, getWidth() * percent / 100f, getHeight(), paint);
    }
}
