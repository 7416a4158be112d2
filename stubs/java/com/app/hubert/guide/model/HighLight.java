// Stand-in for NewbieGuide (com.app.hubert.guide): a spot of the screen left uncovered by the guide.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        ROUND_RECTANGLE
    }

    private final View view;
    private final RectF rect;
    final Shape shape;
    final int round;
    final int padding;
    final RelativeGuide relativeGuide;

    HighLight(View view, RectF rect, Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.rect = rect;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }

    public View getView() {
        return view;
    }

    public int getRound() {
        return round;
    }

    /** Where the spot is in the guide's own coordinates: a view's bounds (grown by the padding) or the given rectangle. */
    public RectF getRectF(View guide) {
        if (view == null) {
            return rect != null ? rect : new RectF();
        }
        int[] viewLocation = new int[2];
        int[] guideLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        guide.getLocationInWindow(guideLocation);
        float left = viewLocation[0] - guideLocation[0];
        float top = viewLocation[1] - guideLocation[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }
}
