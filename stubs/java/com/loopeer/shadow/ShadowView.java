// Stand-in for loopeer's ShadowView: a FrameLayout that draws a soft shadow around a white card
// holding its children; the shadow margins are the room the shadow takes around the card.
package com.loopeer.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {
    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerRadius;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 4 * density;
        cardPaint.setColor(Color.WHITE);
        cardPaint.setShadowLayer(4 * density, 0, density, 0x33000000);
        // The shadow layer is drawn in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    public void setShadowMarginTop(int margin) {
        setPadding(getPaddingLeft(), margin, getPaddingRight(), getPaddingBottom());
    }

    public void setShadowMarginBottom(int margin) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), margin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom(), cornerRadius, cornerRadius, cardPaint);
    }
}
