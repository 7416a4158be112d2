package com.obviro.parent.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.obviro.parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可折叠的TextView
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * Taken once from the XML max lines and used as the collapsed line limit. TextView reports -1
     * when the limit is not set in lines, and then expand and collapse do nothing. A value of 0
     * collapses the view to zero height.
     */
    private final int maxLines;

    private final List<OnExpandListener> onExpandListeners;

    private boolean animating;

    private boolean expanded;

    private long animationDuration;

    private int collapsedHeight;

    private int expandedHeight;

    private TimeInterpolator expandInterpolator;

    private TimeInterpolator collapseInterpolator;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyle, 0);
        // Index 0 of the ExpandableTextView styleable is the animation duration, 750 ms by
        // default.
        animationDuration = a.getInt(0, 750);

        a.recycle();

        maxLines = getMaxLines();

        onExpandListeners = new ArrayList<>();
        expandInterpolator = new AccelerateDecelerateInterpolator();
        collapseInterpolator = new AccelerateDecelerateInterpolator();
    }

    /**
     * @return true if the TextView can be expanded, false otherwise
     */
    public boolean canExpand() {
        // Measure the other state first, so the view ends with the max lines of its current state
        // and the visible text does not change.
        if (expanded) {
            calculateCollapsedHeight();
            calculateExpandedHeight();
        } else {
            calculateExpandedHeight();
            calculateCollapsedHeight();
        }
        return collapsedHeight != expandedHeight;
    }

    /**
     * Width stays EXACTLY at the current measured width so the lines wrap as they do on screen.
     * The height is UNSPECIFIED so the parent cannot clip it. This needs an earlier layout pass,
     * because before it the measured width is 0.
     */
    private void calculateExpandedHeight() {
        // height including all the text
        setMaxLines(Integer.MAX_VALUE);
        // do a new measurement
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // get height from the new measurement
        expandedHeight = getMeasuredHeight();
    }

    private void calculateCollapsedHeight() {
        setMaxLines(maxLines);
        // do a new measurement
        measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // get height from the new measurement
        collapsedHeight = getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With maxLines 0, a collapsed and idle view is forced to exactly 0 px. During animation
        // the normal spec is used so the animated height can show.
        super.onMeasure(widthMeasureSpec,
                (maxLines == 0 && !expanded && !animating) ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY) : heightMeasureSpec
        );
    }

    /**
     * Toggle expand and collapse
     */
    public boolean toggle() {
        if (expanded) {
            return collapse();
        } else {
            return expand();
        }
    }

    /**
     * Expand this ExpandableTextView
     */
    public boolean expand() {
        // Returns false instead of queueing, so a tap during an animation is dropped.
        if (expanded || animating) {
            return false;
        }
        if (maxLines >= 0) {
            // Listeners hear about the change before the animation starts, not when it ends.
            notifyOnExpand();

            calculateCollapsedHeight();
            // This measure runs while animating is still false, so with maxLines 0 the forced
            // height makes collapsedHeight 0.
            measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            collapsedHeight = getMeasuredHeight();
            // Set before the next measure so that onMeasure stops forcing zero height and reports
            // the full text height.
            animating = true;
            // set maxLines to MAX Integer, so we can calculate the expanded height
            setMaxLines(Integer.MAX_VALUE);
            // re-measure with new maxLines
            measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );

            final int expandedHeight = getMeasuredHeight();
            ValueAnimator valueAnimator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // setHeight pins both min and max height to this pixel value on every frame.
                    setHeight((Integer) animation.getAnimatedValue());
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clear the pinned min and max heights and go back to WRAP_CONTENT. Without
                    // this, the view keeps the final pixel height if the text changes.
                    setMaxHeight(Integer.MAX_VALUE);
                    setMinHeight(0);
                    // Needs layout params, so the view must already be inside a parent.
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(params);
                    // The state flips only at the end, so toggle() stays rejected for the whole
                    // animation.
                    expanded = true;
                    animating = false;
                }
            });
            valueAnimator.setInterpolator(expandInterpolator);
            valueAnimator.setDuration(animationDuration).start();
            return true;
        }
        return false;
    }

    /**
     * Collapse this ExpandableTextView
     */
    public boolean collapse() {
        if (!expanded || animating) {
            return false;
        }
        if (maxLines >= 0) {
            notifyOnCollapse();

            // Starts from the current measured height and ends at the collapsed height stored by
            // the last expand() or canExpand().
            ValueAnimator valueAnimator = ValueAnimator.ofInt(getMeasuredHeight(), collapsedHeight);
            animating = true;
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setHeight((Integer) animation.getAnimatedValue());
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    expanded = false;
                    animating = false;
                    setMaxHeight(Integer.MAX_VALUE);
                    setMinHeight(0);
                    setMaxLines(maxLines);
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(params);
                }
            });
            valueAnimator.setInterpolator(collapseInterpolator);
            valueAnimator.setDuration(animationDuration).start();
            return true;
        }
        return false;
    }

    /**
     * @param animationDuration the duration of the expand and collapse animations in milliseconds
     */
    public void setAnimationDuration(long animationDuration) {
        // Only animations started afterwards use the new duration.
        this.animationDuration = animationDuration;
    }

    /**
     * Adds an {@link OnExpandListener} to this {@link ExpandableTextView}.
     *
     * @param listener listener to add
     */
    public void addOnExpandListener(OnExpandListener listener) {
        // Duplicates are kept, so a listener added twice is called twice. Each remove drops one
        // occurrence.
        onExpandListeners.add(listener);
    }

    /**
     * Removes a given {@link OnExpandListener} from this {@link ExpandableTextView}
     *
     * @param listener listener to remove
     */
    public void removeOnExpandListener(OnExpandListener listener) {
        onExpandListeners.remove(listener);
    }

    /**
     * @param interpolator the interpolator to use for expand and collapse animations
     */
    public void setInterpolator(TimeInterpolator interpolator) {
        // Both directions share the same interpolator instance.
        this.expandInterpolator = interpolator;
        this.collapseInterpolator = interpolator;
    }

    /**
     * @param interpolator the interpolator to use for expand animation
     */
    public void setExpandInterpolator(TimeInterpolator interpolator) {
        this.expandInterpolator = interpolator;
    }

    /**
     * @return the interpolator used for expand animation
     */
    public TimeInterpolator getExpandInterpolator() {
        return expandInterpolator;
    }

    /**
     * @param interpolator the interpolator to use for collapse animation
     */
    public void setCollapseInterpolator(TimeInterpolator interpolator) {
        this.collapseInterpolator = interpolator;
    }

    /**
     * @return the interpolator used for collapse animation
     */
    public TimeInterpolator getCollapseInterpolator() {
        return collapseInterpolator;
    }

    /**
     * @return <code>true</code> if this {@link ExpandableTextView} is expanded, otherwise <code>false</code>
     */
    public boolean isExpanded() {
        return expanded;
    }

    private void notifyOnCollapse() {
        // Adding or removing listeners from inside a callback throws
        // ConcurrentModificationException.
        for (OnExpandListener listener : onExpandListeners) {
            listener.onCollapse(this);
        }
    }

    private void notifyOnExpand() {
        for (OnExpandListener listener : onExpandListeners) {
            listener.onExpand(this);
        }
    }

    /**
     * Listener which is notified when a {@link ExpandableTextView} is expanded or collapsed.
     */
    public interface OnExpandListener {

        /**
         * Called when a {@link ExpandableTextView} starts expanding.
         *
         * @param view the expanding {@link ExpandableTextView}
         */
        void onExpand(ExpandableTextView view);

        /**
         * Called when a {@link ExpandableTextView} starts collapsing.
         *
         * @param view the collapsing {@link ExpandableTextView}
         */
        void onCollapse(ExpandableTextView view);
    }

    /**
     * No-op base, so a subclass overrides only the callback it needs.
     */
    public static class SimpleOnExpandListener implements OnExpandListener {
        @Override
        public void onExpand(ExpandableTextView view) {}

        @Override
        public void onCollapse(ExpandableTextView view) {}
    }
}
