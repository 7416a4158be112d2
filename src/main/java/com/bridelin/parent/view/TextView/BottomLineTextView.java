/*
 * Draws the text and then a line along the bottom edge, grey by default; the setters change the
 * paint and invalidate so the next draw uses it.
 */
package com.bridelin.parent.view.TextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class BottomLineTextView extends TextView {
    private Paint paint = new Paint();
    private int oneDp;
    public BottomLineTextView(Context context) {
        this(context,null);
    }

    public BottomLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#bdbdbd"));
        // oneDp holds 1 pixel, not a density-scaled value.
        oneDp = 1;
        paint.setStrokeWidth(oneDp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line sits at height minus half of oneDp, centering a 1-pixel stroke on the last
        // pixel row.
        canvas.drawLine(0,getHeight()-oneDp*0.5f,getWidth(),getHeight()-oneDp*0.5f,paint);
    }

    public void setBottomLineColor(int color){
        paint.setColor(color);
        invalidate();
    }
    /**
     * The stroke is dp scaled by the screen density, in pixels.
     */
    public void setBottomLineWidthDp(int dp){
        paint.setStrokeWidth(dp*getResources().getDisplayMetrics().density);
        invalidate();
    }
}
