// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): a layout that wraps one content
// view, refreshes when the content is pulled down from its top and loads more when it is pulled up
// at its end, showing its header or footer and calling the listeners.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final int touchSlop;
    private final int headerHeight = DensityUtil.dp2px(60);
    private final int footerHeight = DensityUtil.dp2px(60);
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableHeaderTranslationContent = true;
    private int state = STATE_NONE;
    /** The pull in pixels: positive shows the header, negative the footer. */
    private int offset;
    private float downY;
    private boolean dragging;
    private ValueAnimator offsetAnimator;
    private final Runnable autoRefreshAction = this::startRefresh;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The library's own default header is a BezierRadarHeader, not a ClassicsHeader, unless a
        // default creator is set; its default footer is also a BallPulseFooter.
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new BallPulseFooter(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header or footer given as a child in XML counts as content here if it comes first,
        // since only the views set through setRefreshHeader and setRefreshFooter are skipped; the
        // library picks out RefreshHeader and RefreshFooter children itself.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView() && child != footer.getView()) {
                content = child;
                break;
            }
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
        return this;
    }

    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enable) {
        enableHeaderTranslationContent = enable;
        return this;
    }

    /** Starts a refresh after delayed milliseconds, as a pull would; false when it can't start. */
    public boolean autoRefresh(int delayed) {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        removeCallbacks(autoRefreshAction);
        postDelayed(autoRefreshAction, delayed);
        return true;
    }

    /**
     * In this stub the header starts closing once header.onFinish's delay has passed; the
     * library's finishRefresh() also waits until at least a second has gone by since the refresh
     * began.
     */
    @Override
    public void finishRefresh() {
        removeCallbacks(autoRefreshAction);
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            postDelayed(() -> animateOffsetTo(0), header.onFinish(this, true));
        }
    }

    @Override
    public void finishLoadmore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            postDelayed(() -> animateOffsetTo(0), footer.onFinish(this, true));
        }
    }

    private void startRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return;
        }
        state = STATE_REFRESHING;
        animateOffsetTo(headerHeight);
        header.onStartAnimator(this, headerHeight, headerHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /**
     * Loading more starts only from a pull up in this stub; the library also starts it by itself
     * when the content is scrolled to its end, as its auto load more is on by default.
     */
    private void startLoadmore() {
        if (state != STATE_NONE || !enableLoadmore) {
            return;
        }
        state = STATE_LOADING;
        animateOffsetTo(-footerHeight);
        footer.onStartAnimator(this, footerHeight, footerHeight);
        if (onLoadmoreListener != null) {
            onLoadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                boolean pullDown = dy > touchSlop && enableRefresh && !canContentScroll(-1);
                boolean pullUp = dy < -touchSlop && enableLoadmore && !canContentScroll(1);
                if (pullDown || pullUp) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return state == STATE_NONE;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_NONE) {
                    // The pull moves the header or footer at half the finger's speed.
                    int pull = (int) ((ev.getY() - downY) / 2);
                    if (pull > 0 && !enableRefresh || pull < 0 && !enableLoadmore) {
                        pull = 0;
                    }
                    setOffset(pull);
                    if (pull > 0) {
                        header.onPulling(pull, headerHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == STATE_NONE) {
                    if (offset >= headerHeight) {
                        startRefresh();
                    } else if (offset <= -footerHeight) {
                        startLoadmore();
                    } else {
                        animateOffsetTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canContentScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    private void animateOffsetTo(int target) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        offsetAnimator = ValueAnimator.ofInt(offset, target);
        offsetAnimator.setDuration(250);
        offsetAnimator.addUpdateListener(a -> setOffset((int) a.getAnimatedValue()));
        offsetAnimator.start();
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        header.getView().setTranslationY(Math.max(offset, 0));
        footer.getView().setTranslationY(Math.min(offset, 0));
        if (content != null) {
            content.setTranslationY(offset > 0 && !enableHeaderTranslationContent ? 0 : offset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int contentHeight = 0;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        header.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footer.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + content.getMeasuredWidth(), top + lp.topMargin + content.getMeasuredHeight());
        }
        // The header waits above the top edge and the footer below the bottom edge until pulled in.
        View headerView = header.getView();
        headerView.layout(left, top - headerHeight, left + headerView.getMeasuredWidth(), top);
        View footerView = footer.getView();
        footerView.layout(left, bottom, left + footerView.getMeasuredWidth(), bottom + footerHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
