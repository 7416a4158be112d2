/*
 * Draws an EditText with a thin line along its bottom edge, one dp thick. The constructor sets up
 * the paint and thickness, onDraw reuses them, and the line color can be changed later.
 */
package com.bridelin.parent.view.editTextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.bridelin.parent.utils.DensityUtil;

/**
 * desc: 底部带横线的EditText
 * remark:
 */

public class BottomLineEditText extends EditText {
    //region const
    private Paint paint;
    private int oneDp;
    //endregion

    //region
    public BottomLineEditText(Context context) {
        this(context, null);
    }

    public BottomLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#bdbdbd"));
        oneDp = DensityUtil.dip2px(context, 1);
        paint.setStrokeWidth(oneDp);
    }
    //endregion

    //region draw
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on y, so raising it by half its width keeps it inside the view.
        // With oneDp = 3 px and height 120, y = 118.5 and the stroke covers 117 to 120.
        canvas.drawLine(0, getHeight() - oneDp * 0.5f, getWidth(), getHeight() - oneDp * 0.5f, paint);//oneDp*0.5f,处理锯齿
    }
    //endregion

    //region public method
    /**
     * 设置底部横线的颜色
     *
     * @param paintColor 目标颜色
     */
    public void setBottomLineColor(int paintColor) {
        paint.setColor(paintColor);
        // invalidate makes onDraw run again so the new color shows.
        invalidate();
    }
    //endregion
}
