/*
 * onResize rebuilds one cached Path from the bounds: a rounded body inset by arrowWidth on the
 * arrow side, united with a triangle reaching that side's edge. draw fills that path, then strokes
 * it when strokeWidth is positive.
 */
package com.obviro.library.widgets.bubble;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * 聊天气泡形状: a rounded rectangle with a triangular arrow on its start or end side, filled with
 * solidColor and outlined with strokeColor. Lengths are in pixels; the arrow's top edge sits
 * arrowOffset below the top corner radius.
 */
public class BubbleShape extends Shape {

    public enum DIRECTION {
        START, END
    }

    private DIRECTION arrowDirection;
    private int solidColor;
    private final int strokeColor;
    private final int strokeWidth;
    private final int cornerRadius;
    private final int arrowWidth;
    private final int arrowHeight;
    private final int arrowOffset;
    private Path path = new Path();

    public BubbleShape(DIRECTION arrowDirection, int solidColor, int strokeColor, int strokeWidth,
                       int cornerRadius, int arrowWidth, int arrowHeight, int arrowOffset) {
        this.arrowDirection = arrowDirection;
        this.solidColor = solidColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
        this.arrowOffset = arrowOffset;
    }

    @Override
    protected void onResize(float width, float height) {
        path.reset();
        // Half the stroke is inset on every side because the stroke is centred on the path and
        // would otherwise be clipped.
        float half = strokeWidth / 2f;
        boolean start = arrowDirection == DIRECTION.START;
        // E.g. width 100, arrowWidth 6, no stroke, START: the body spans x 6 to 100, leaving 0 to
        // 6 for the arrow.
        RectF body = new RectF(half + (start ? arrowWidth : 0), half,
                width - half - (start ? 0 : arrowWidth), height - half);
        path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        // cornerRadius 8, arrowOffset 0, arrowHeight 10 place the arrow at y 8 to 18 with its tip
        // at 13, clear of the corner curve.
        float top = half + cornerRadius + arrowOffset;
        float edge = start ? body.left : body.right;
        float tip = start ? half : width - half;
        Path arrow = new Path();
        arrow.moveTo(edge, top);
        arrow.lineTo(tip, top + arrowHeight / 2f);
        arrow.lineTo(edge, top + arrowHeight);
        arrow.close();
        // The union forms one outline, so the stroke does not cross the join.
        path.op(arrow, Path.Op.UNION);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(solidColor);
        canvas.drawPath(path, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public BubbleShape clone() throws CloneNotSupportedException {
        BubbleShape shape = (BubbleShape) super.clone();
        // super.clone shares the Path reference; a copy keeps the two shapes from rebuilding one
        // path.
        shape.path = new Path(path);
        return shape;
    }

    public DIRECTION getArrowDirection() {
        return arrowDirection;
    }

    /**
     * Shows only after the next onResize; the path is not rebuilt here.
     */
    public void setArrowDirection(DIRECTION arrowDirection) {
        this.arrowDirection = arrowDirection;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getArrowWidth() {
        return arrowWidth;
    }
}
