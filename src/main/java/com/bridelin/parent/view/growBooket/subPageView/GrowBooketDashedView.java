/*
 * Draws a horizontal dashed line in a fixed light blue that can be recolored. The dash count and
 * the vertical position are worked out in onSizeChanged from the view's size, and onDraw only
 * repeats the dashes across the width.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.utils.DensityUtil;

public class GrowBooketDashedView extends View {
    private int dotNum;
    private int dotWidth;
    private int dotHeight;
    private int dotTop;
    private int dotBottom;
    private Paint paint = new Paint();
    private int oneDp;
    private int dotPading;


    public GrowBooketDashedView(Context context, PageViewMode.SubviewsBean subviewsBean) {
        super(context);

        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#bfe6f0"));
        oneDp = DensityUtil.dip2px(context, 1);
        // Each dash slot is 7 dp wide: 4 dp of dash followed by a 3 dp gap.
        dotPading = oneDp*3;
        dotWidth = oneDp*7;
        dotHeight = oneDp * 1;
        paint.setStrokeWidth(oneDp*2);
        paint.setStyle(Paint.Style.FILL);
        // A plain View skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Slot i spans from dotWidth*i to dotWidth*(i+1) minus the gap. With oneDp 2, the first
        // dash runs from x 0 to x 8.
        for (int i = 0; i < dotNum; i++) {
            canvas.drawRect(dotWidth * i, dotTop, dotWidth*(i+1) - dotPading, dotBottom, paint);
        }


    }

    /**
     * invalidate makes the new color show on the next draw.
     */
    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division drops any partial slot. A width of 100 px with oneDp 2 gives 100/14 = 7
        // dashes.
        dotNum = w / dotWidth;
        // Centers the dash on the view's height.
        dotTop = h / 2 - dotHeight/2;// oneDp * 1  是 dot的高度
        dotBottom = dotTop + dotHeight;

    }
}
