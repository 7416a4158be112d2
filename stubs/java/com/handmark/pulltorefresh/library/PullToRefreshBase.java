// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh): a vertical layout holding the
// refreshable view between a loading row at its start and one at its end. The callers switch pulling
// off (Mode.DISABLED), so the rows stay hidden and the refreshable view does its own work.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        DISABLED
    }

    private final LoadingRow startRow;
    private final LoadingRow endRow;
    private final T refreshableView;
    private Mode mode = Mode.DISABLED;

    protected PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        startRow = new LoadingRow(context);
        refreshableView = createRefreshableView(context, attrs);
        endRow = new LoadingRow(context);
        addView(startRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(endRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /** The labels of the start row, the end row, or both (a proxy setting each). */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                each(row -> row.setText(label));
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                each(row -> row.refreshingLabel = label);
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                each(row -> row.releaseLabel = label);
            }

            private void each(java.util.function.Consumer<LoadingRow> change) {
                if (includeStart) {
                    change.accept(startRow);
                }
                if (includeEnd) {
                    change.accept(endRow);
                }
            }
        };
    }

    /** Ends a refresh: both loading rows are hidden again. */
    public void onRefreshComplete() {
        startRow.setVisibility(GONE);
        endRow.setVisibility(GONE);
    }

    /** A loading row: it shows its pull label, and keeps the labels for refreshing and release. */
    private static class LoadingRow extends TextView {
        CharSequence refreshingLabel;
        CharSequence releaseLabel;

        LoadingRow(Context context) {
            super(context);
            setVisibility(GONE);
        }
    }
}
