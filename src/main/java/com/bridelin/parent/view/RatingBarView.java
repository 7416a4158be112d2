/*
 * A row of five star images; tapping a star sets that many stars as the rating through setStar,
 * which updates the images and optionally notifies a listener.
 */
package com.bridelin.parent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridelin.parent.R;

/**
 * 五颗星的评分条：点第 n 颗星评 n 分并回调 onRating。
 */
public class RatingBarView extends LinearLayout {

    /**
     * setStar uses child indexes 0 to 4 as the stars, so no other children should be added to this
     * layout.
     */
    private static final int STAR_COUNT = 5;
    private OnRatingListener onRatingListener;
    private int starCount;

    public interface OnRatingListener {
        void onRating(Object view, int rating);
    }

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied into a final local so each click listener keeps its own 1-based rating.
            final int rating = i + 1;
            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.iconfont_startrans);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap always notifies the listener, while code calling setStar can choose
                    // not to.
                    setStar(rating, true);
                }
            });
            addView(star);
        }
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    /**
     * 显示 count 颗实心星；notify 为 true 时回调 onRating。
     */
    public void setStar(int count, boolean notify) {
        // Clamps the count to the range 0 to 5. For example, 7 becomes 5 and -2 becomes 0, and the
        // listener receives the clamped value.
        starCount = Math.max(0, Math.min(count, STAR_COUNT));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < starCount ? R.drawable.iconfont_star : R.drawable.iconfont_startrans);
        }
        if (notify && onRatingListener != null) {
            onRatingListener.onRating(this, starCount);
        }
    }
}
