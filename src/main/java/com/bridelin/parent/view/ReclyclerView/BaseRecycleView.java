/*
 * Wraps whatever adapter is set in an inner WrapAdapter that lists header views first, then the
 * wrapped adapter's items, then footer views. Wrapper positions are shifted from the wrapped
 * adapter's positions by the header count. Header and footer rows get a FrameLayout holder, and
 * the real View is moved into it at bind time. The header and footer lists are read live on each
 * count, type and bind call. The wrapper also observes the wrapped adapter and forwards its change
 * notifications shifted by the header count.
 */
package com.bridelin.parent.view.ReclyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加头部和尾部的 RecyclerView：setAdapter 的适配器被包在一层里，头部排在最前、尾部排在最后，
 * 都占满整行。头尾可在 setAdapter 前后添加；直接改 mHeaderList 后再调 addHeaderView 即可刷新。
 */
public class BaseRecycleView extends RecyclerView {

    /**
     * Header types are TYPE_HEADER + 2i and footer types are TYPE_FOOTER + 2j, so headers take
     * even offsets from Integer.MIN_VALUE and footers take odd ones. For example, the second
     * header is MIN_VALUE + 2 and the first footer is MIN_VALUE + 1. The wrapped adapter's own
     * view types must stay outside this range.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    /**
     * Because these lists are read live, a direct change shows up only after the wrapper is
     * notified, which addHeaderView and addFooterView do.
     */
    public final List<View> mHeaderList = new ArrayList<>();
    public final List<View> mFooterList = new ArrayList<>();
    private WrapAdapter wrapAdapter;

    public BaseRecycleView(Context context) {
        super(context);
    }

    public BaseRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        // If no adapter has been set yet, no notify is needed, because the wrapper reads the list
        // when it is created later.
        mHeaderList.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        mFooterList.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter drops the wrapper, so later add calls skip the notify.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Each setAdapter call builds a new wrapper, and each wrapper registers its own
            // observer on the adapter it wraps.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // For example, with two headers, a change at wrapped position 3 is reported at
                    // wrapper position 5.
                    notifyItemRangeChanged(positionStart + mHeaderList.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderList.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderList.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + mHeaderList.size(), toPosition + mHeaderList.size());
                }
            });
        }

        @Override
        public int getItemCount() {
            // For example, 2 headers, 5 items and 1 footer give 8 rows.
            return mHeaderList.size() + inner.getItemCount() + mFooterList.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderList.size()) {
                // With the 2 + 5 + 1 example, position 1 returns MIN_VALUE + 2, position 4 returns
                // the wrapped type of item 2, and position 7 has an inner position of 5, which is
                // footer 0, so it returns MIN_VALUE + 1.
                return TYPE_HEADER + 2 * position;
            }
            int innerPosition = position - mHeaderList.size();
            if (innerPosition < inner.getItemCount()) {
                return inner.getItemViewType(innerPosition);
            }
            return TYPE_FOOTER + 2 * (innerPosition - inner.getItemCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The subtraction is done in long because in int, MIN_VALUE subtracted from a type of
            // 0 or higher overflows to a negative number. For example, 0 - MIN_VALUE would wrap to
            // MIN_VALUE and be wrongly taken as a header.
            if ((long) viewType - TYPE_HEADER < 10000) {
                FrameLayout holderView = new FrameLayout(parent.getContext());
                // StaggeredGridLayoutManager.LayoutParams extends RecyclerView's LayoutParams, so
                // the holder also works under other layout managers; full span is set at bind
                // time.
                holderView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(holderView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A negative inner position means the row is a header; a value at or past the item
            // count means it is a footer.
            int innerPosition = position - mHeaderList.size();
            if (innerPosition >= 0 && innerPosition < inner.getItemCount()) {
                inner.onBindViewHolder(holder, innerPosition);
                return;
            }
            // For example, with 2 headers and 5 items, position 7 gives inner position 5, which is
            // footer index 0.
            View view = innerPosition < 0 ? mHeaderList.get(position) : mFooterList.get(innerPosition - inner.getItemCount());
            FrameLayout holderView = (FrameLayout) holder.itemView;
            // A View can have only one parent, so a header or footer still attached to an earlier
            // holder is detached first; otherwise addView would throw.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Clears whatever view a recycled holder held before adding this row's view.
            holderView.removeAllViews();
            holderView.addView(view);
            ViewGroup.LayoutParams lp = holderView.getLayoutParams();
            // Full span only applies under a staggered grid; other layout managers leave the
            // parameters unchanged.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
