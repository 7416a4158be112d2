// Stand-in for leochuan's RecyclerViewLayoutManager (com.leochuan): a carousel that keeps one item
// centred and lays the items before and after it out in one row (or column), itemSpace apart (a
// negative space overlaps them). Subclasses style each item by its distance from the centre.
package com.leochuan;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    private final int itemSpace;
    private final int orientation;
    private final int maxVisibleItemCount;
    /** How far the row has moved, in pixels; 0 centres the first item. */
    private float offset;
    private int itemSize;

    protected ViewPagerLayoutManager(int itemSpace, int orientation, int maxVisibleItemCount) {
        this.itemSpace = itemSpace;
        this.orientation = orientation;
        this.maxVisibleItemCount = maxVisibleItemCount;
    }

    /** Styles an item whose centre is distance pixels from the centre; interval is the distance between neighbours. */
    protected abstract void setItemViewProperty(View itemView, float distance, float interval);

    public int getCurrentPosition() {
        return getItemCount() == 0 ? RecyclerView.NO_POSITION : Math.round(offset / interval());
    }

    /** Pixels the row has to move to centre position. */
    int distanceTo(int position) {
        return Math.round(position * interval() - offset);
    }

    private float interval() {
        return Math.max(itemSize + itemSpace, 1);
    }

    private boolean horizontal() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemSize = horizontal() ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        recycler.recycleView(first);
        offset = Math.max(0, Math.min(offset, (state.getItemCount() - 1) * interval()));
        layoutItems(recycler);
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int current = getCurrentPosition();
        int side = maxVisibleItemCount > 0 ? maxVisibleItemCount / 2 : 2;
        // The farthest items are added first, so the centred one is drawn over its neighbours.
        List<Integer> positions = new ArrayList<>();
        for (int i = Math.max(0, current - side); i <= Math.min(getItemCount() - 1, current + side); i++) {
            positions.add(i);
        }
        positions.sort((a, b) -> Math.abs(b - current) - Math.abs(a - current));
        for (int position : positions) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            float distance = position * interval() - offset;
            int left = (getWidth() - width) / 2 + (horizontal() ? Math.round(distance) : 0);
            int top = (getHeight() - height) / 2 + (horizontal() ? 0 : Math.round(distance));
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            setItemViewProperty(view, distance, interval());
        }
        // Views that scrolled out of range are left in the scrap; they go back to the pool.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getItemCount() == 0) {
            return 0;
        }
        float target = Math.max(0, Math.min(offset + delta, (getItemCount() - 1) * interval()));
        int consumed = Math.round(target - offset);
        offset = target;
        layoutItems(recycler);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        offset = position * interval();
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        float direction = Math.signum(targetPosition * interval() - offset);
        return horizontal() ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Centres the target instead of aligning an edge.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /** The builder's settings, shared by the subclasses. */
    protected abstract static class BaseBuilder<T extends BaseBuilder<T>> {
        protected final Context context;
        protected final int itemSpace;
        protected int orientation = RecyclerView.HORIZONTAL;
        protected int maxVisibleItemCount = -1;

        protected BaseBuilder(Context context, int itemSpace) {
            this.context = context;
            this.itemSpace = itemSpace;
        }

        @SuppressWarnings("unchecked")
        public T setOrientation(int orientation) {
            this.orientation = orientation;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setMaxVisibleItemCount(int count) {
            maxVisibleItemCount = count;
            return (T) this;
        }
    }
}
