/*
 * Draws the text, then optionally a row of short filled dashes near the bottom and a small dot
 * centered vertically near the left edge, each switched on by drawDashLine or drawLeftCircle.
 * Sizes are multiples of oneDp, the pixel size of 1dp from DensityUtil; onSizeChanged turns the
 * view's width and height into the dash count and vertical band that onDraw reads, so no dashes
 * are drawn before the first size pass.
 */
package com.bridelin.parent.view.TextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bridelin.parent.utils.DensityUtil;

public class DashedTextView extends TextView {
    private Paint paint = new Paint();
    private int dotWidth;//每个虚线点占的宽度（含间隔）
    private int dotNum;//虚线点数
    private int oneDp;
    private int dotBottom;
    private int dotTop;
    private int dotPading;
    private int dotHeight;
    private int firstDotLeft;
    private boolean drawLeftCircle = false;//是否画每行开始的圆，就是每一条消息开始的那个小点
    private boolean drawDashLine = false;

    public DashedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#99666666"));
        oneDp = DensityUtil.dip2px(context,1);
        dotPading = oneDp*3;
        dotWidth = oneDp*4;
        dotHeight = (int) (oneDp*0.5);
        paint.setStrokeWidth(oneDp*2);
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawDashLine){
            for (int i = 0; i < dotNum; i++) {
                // Each dash spans dotWidth minus dotPading; with oneDp 2 that is 8 minus 6, a
                // 2-pixel dash every 8 pixels.
                canvas.drawRect(dotWidth*i+firstDotLeft,dotTop,(i+1)*dotWidth-dotPading+firstDotLeft,dotBottom,paint);
            }
        }


        if (drawLeftCircle){//画每一行的圆
            canvas.drawCircle(15*oneDp,getHeight()/2,oneDp* 2,paint);
        }
    }

    public void setLineColor(int color){
        paint.setColor(color);
        invalidate();
    }

    /**
     * 重写这个方法，当onMeasure()执行完后执行，在这里使用才能取到控件实际宽度值，只是代码执行顺序的原因
     * @param w Current width of this view.
     * @param h Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // With oneDp 2 and a width of 300, 300/8 gives 37 dashes; the remainder is left blank.
        dotNum = (w- firstDotLeft)/dotWidth;//虚线最大点数
        dotBottom = h-oneDp;//虚线底部高度
        dotTop = dotBottom-dotHeight;//虚线上端，dotHeight虚线高度

    }


    public void drawLeftCircle(boolean b){
        drawLeftCircle = b;

        invalidate();
    }

    public void drawDashLine(boolean b){
        drawDashLine = b;
        invalidate();
    }
}
