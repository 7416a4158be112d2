/*
 * Draws ruled horizontal lines behind the text, one per text line or enough to fill the view's
 * height, whichever is more, then draws the text over them. Line color, stroke width and the extra
 * gap come from styleable attributes read by index.
 */
package com.obviro.parent.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obviro.parent.R;

public class LinedTextView extends AppCompatTextView {

    /**
     * 画笔
     */
    private Paint linePaint;

    /**
     * 背景颜色
     */
    private int paperColor;

    /**
     * 额外增加的间隔
     */
    private int mLineExtra;

    public LinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinedTextView);
        int color = a.getColor(0, Color.WHITE);
        int width = (int) a.getDimension(2, 1f);
        mLineExtra = (int) a.getDimension(1, 10f);
        linePaint.setColor(color);
        linePaint.setStrokeWidth(width);
        a.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(paperColor);

        int lineNumber = this.getLineCount();
        int height = this.getHeight();
        int lineHeight = this.getLineHeight();
        // Example: a height of 500 and a line height of 60 give 8 + 1 = 9 ruled lines, even when
        // the text is shorter.
        int lines = (height / lineHeight) + 1;

        if (lineNumber < lines) {
            lineNumber = lines;
        }

        int baseLine = this.getCompoundPaddingTop();

        int smallSpacing = (int) (this.getLineHeight() - this.getTextSize()) - mLineExtra;
        for (int i = 0; i < lineNumber; i++) {
            baseLine += lineHeight;
            // The y works out to the row's top plus the text size plus twice the extra gap. With
            // line height 60, text size 48 and gap 10, smallSpacing is 2 and the first line sits
            // 68 below the top padding.
            canvas.drawLine(0, baseLine - smallSpacing + mLineExtra, this.getRight(),
                    baseLine - smallSpacing + mLineExtra, linePaint);

            canvas.save();
        }

        super.onDraw(canvas);
        canvas.restore();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
