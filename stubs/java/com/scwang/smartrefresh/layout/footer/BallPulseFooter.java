// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the load-more footer with three
// pulsing balls. Its first child is the pulse view; it pulses while the layout loads.
package com.scwang.smartrefresh.layout.footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class BallPulseFooter extends ViewGroup implements RefreshFooter {
    private final PulseView pulseView;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallPulseFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pulseView = new PulseView(context);
        addView(pulseView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * In this stub the color paints all three balls, whether animating or resting. The library's
     * footer keeps a separate normal color (setNormalColor) for balls that are not animating.
     */
    public BallPulseFooter setAnimatingColor(int color) {
        pulseView.paint.setColor(color);
        pulseView.invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : DensityUtil.dp2px(60);
        pulseView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = (getMeasuredWidth() - pulseView.getMeasuredWidth()) / 2;
        int top = (getMeasuredHeight() - pulseView.getMeasuredHeight()) / 2;
        pulseView.layout(left, top, left + pulseView.getMeasuredWidth(), top + pulseView.getMeasuredHeight());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight) {
        pulseView.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        pulseView.stop();
        return 0;
    }

    private static class PulseView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private ValueAnimator animator;
        private float phase;

        PulseView(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
        }

        void start() {
            stop();
            animator = ValueAnimator.ofFloat(0f, 3f);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> {
                phase = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }

        void stop() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            phase = 0f;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int radius = DensityUtil.dp2px(4);
            setMeasuredDimension(resolveSize(radius * 10, widthMeasureSpec), resolveSize(radius * 4, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = getHeight() / 4f;
            float gap = getWidth() / 3f;
            // Unlike the library, whose balls shrink and grow smoothly on staggered delays, this
            // stub enlarges one ball at a time. The phase runs 0 to 3 over 750 ms, so the
            // full-size ball moves on every 250 ms.
            for (int i = 0; i < 3; i++) {
                // The ball whose turn it is (by the animation's phase) is drawn full size.
                float scale = animator != null && (int) phase % 3 == i ? 1f : 0.6f;
                canvas.drawCircle(gap * i + gap / 2, getHeight() / 2f, radius * scale, paint);
            }
        }
    }
}
